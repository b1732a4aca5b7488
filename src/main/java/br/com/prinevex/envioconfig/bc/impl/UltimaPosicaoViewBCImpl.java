/*
 * Service that reads a vehicle's last position as text from the view DAO, parses it into a Date,
 * and compares that Date with a history record's creation time. A missing row and unparsable text
 * both end as null, and the validity check treats null as invalid.
 */
package br.com.prinevex.envioconfig.bc.impl;

import br.com.prinevex.envioconfig.bc.UltimaPosicaoViewBC;
import br.com.prinevex.envioconfig.dao.UltimaPosicaoViewDAO;
import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.stereotype.Service;

@Service
public class UltimaPosicaoViewBCImpl implements UltimaPosicaoViewBC {
	
	private static final Logger log = Logger.getLogger(UltimaPosicaoViewBCImpl.class);
	
	@Autowired
	private UltimaPosicaoViewDAO ultimaPosicaoViewDAO;

	@Override
	public Date buscarUltimaPosicao(Long veioid) {
		log.debug("Iniciando Date buscarUltimaPosicao(Long veioid)");
		String ultimaPosicaoStr = null;
		try{
			ultimaPosicaoStr = this.ultimaPosicaoViewDAO.buscarUltimaPosicao(veioid);
			// a consulta devolve a hora no formato de 24 horas (HH24)
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        	// This pattern must stay aligned with the TO_CHAR mask in the DAO query, or every
        	// parse fails and the method returns null.
        	return sdf.parse(ultimaPosicaoStr);
		}catch (EmptyResultDataAccessException e) {
			log.debug("Nenhum dado encontrado para o veiculo "+veioid);
		} catch (ParseException e) {
			log.debug("Impossivel fazer o parse para a ultima posicao do veiculo "+ veioid);
		}
		return null;
	}
	
	@Override
	public boolean isUltimaPosicaoValida(HistoricoEnvioConfig histEnvConfig) {
		log.debug("Iniciando boolean isUltimaPosicaoValida(HistoricoEnvioConfig histEnvConfig)");
		Date ultimaPosicao = this.buscarUltimaPosicao(histEnvConfig.getVeioid());
		if(ultimaPosicao == null)
			return false;
		
		// The comparison is strict, so a position at exactly the creation instant is not valid.
		// getDtCriacao must be non-null here.
		return ultimaPosicao.after(histEnvConfig.getDtCriacao().getTime());
	}
}
