/*
 * Business contract for loading a pending history record by id and for marking it processed or
 * deleted, with each update reporting success as a boolean.
 */
package br.com.prinevex.envioconfig.bc;

import br.com.prinevex.envioconfig.exception.EnvioConfigException;
import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

public interface HistoricoEnvioConfigBC {

	HistoricoEnvioConfig buscarParametrosPorId(Long hecoid)throws EnvioConfigException;

	
	boolean atualizarHistorico(HistoricoEnvioConfig histEnvConfig);


	boolean deletarHistorico(HistoricoEnvioConfig histEnvConfig);

}
