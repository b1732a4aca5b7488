/*
 * Data access contract for history records: one pending-record lookup and two updates returning
 * row counts.
 */
package br.com.prinevex.envioconfig.dao;

import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

public interface HistoricoEnvioConfigDAO {

	HistoricoEnvioConfig buscarParametrosPorId(Long hecoid);

	Integer atualizarHistorico(Long hecoid);

	Integer deletarHistorico(Long hecoid);

}
