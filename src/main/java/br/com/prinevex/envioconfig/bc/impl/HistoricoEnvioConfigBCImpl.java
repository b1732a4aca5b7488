/*
 * Service that checks the id and then delegates to the history DAO. For the two updates it turns
 * the DAO's affected-row count into a boolean, which is true whenever the count is nonzero.
 */
package br.com.prinevex.envioconfig.bc.impl;

import br.com.prinevex.envioconfig.bc.HistoricoEnvioConfigBC;
import br.com.prinevex.envioconfig.dao.HistoricoEnvioConfigDAO;
import br.com.prinevex.envioconfig.exception.EnvioConfigException;
import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HistoricoEnvioConfigBCImpl implements HistoricoEnvioConfigBC {
	
	private static final Logger log = Logger.getLogger(HistoricoEnvioConfigBCImpl.class);
	
	@Autowired
	private HistoricoEnvioConfigDAO envioConfigHistoricoDAO;

	@Override
	public HistoricoEnvioConfig buscarParametrosPorId(Long hecoid) throws EnvioConfigException {
		log.debug("Iniciando HistoricoEnvioConfig buscarParametrosPorId(Long id)");
		// A null id is rejected with EnvioConfigException before any query runs. Otherwise, a row
		// that is missing, already processed or excluded comes back from the DAO as null.
		if(hecoid == null)
			throw new EnvioConfigException("Ordoid invalido.");
		
		return this.envioConfigHistoricoDAO.buscarParametrosPorId(hecoid);
	}
	
	@Override
	public boolean atualizarHistorico(HistoricoEnvioConfig histEnvConfig) {
		log.debug("Iniciando boolean atualizarHistorico(HistoricoEnvioConfig histEnvConfig)");
		// histEnvConfig must be non-null because its id is read directly. A matching hecoid
		// normally updates 1 row, giving true; no matching row gives 0 and false.
		Integer i = this.envioConfigHistoricoDAO.atualizarHistorico(histEnvConfig.getId());
		if(i.intValue() != 0)
			return true;
		
		return false;
	}

	@Override
	public boolean deletarHistorico(HistoricoEnvioConfig histEnvConfig) {
		log.debug("Iniciando boolean deletarHistorico(HistoricoEnvioConfig histEnvConfig)");
		// This is a soft delete: the DAO only flags the row as excluded. If no row matches, the
		// count is 0 and the method returns false.
		Integer i = this.envioConfigHistoricoDAO.deletarHistorico(histEnvConfig.getId());
		if(i.intValue() != 0)
			return true;
		
		return false;
	}
}
