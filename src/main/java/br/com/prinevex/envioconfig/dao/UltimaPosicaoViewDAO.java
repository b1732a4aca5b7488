/*
 * Reads a vehicle's last position time as formatted text.
 */
package br.com.prinevex.envioconfig.dao;

public interface UltimaPosicaoViewDAO {

	String buscarUltimaPosicao(Long veioid);

}
