/*
 * Business contract for a vehicle's last position time and whether it is later than a history
 * record's creation.
 */
package br.com.prinevex.envioconfig.bc;

import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

import java.util.Date;

public interface UltimaPosicaoViewBC {

	Date buscarUltimaPosicao(Long veioid);

	boolean isUltimaPosicaoValida(HistoricoEnvioConfig histEnvConfig);

}
