/*
 * JDBC access to historico_envio_config through the portal services JdbcTemplate. A record is
 * pending while dtprocessamento is null and excluido is false, and the lookup returns only such
 * records. Each update closes the record, by stamping dtprocessamento or by setting excluido, so
 * the lookup no longer returns it afterwards.
 */
package br.com.prinevex.envioconfig.dao.impl;

import br.com.prinevex.envioconfig.dao.HistoricoEnvioConfigDAO;
import br.com.prinevex.envioconfig.dao.mapper.HistoricoEnvioConfigMapper;
import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class HistoricoEnvioConfigDAOImpl implements HistoricoEnvioConfigDAO {
	
	private static final Logger log = Logger.getLogger(HistoricoEnvioConfigDAOImpl.class);
	
	@Autowired
	private JdbcTemplate jdbcTemplatePortalServicos;

	@Override
	public HistoricoEnvioConfig buscarParametrosPorId(Long hecoid) {
		StringBuilder sql = new StringBuilder();
		// Each fragment after the first starts with a tab, so the clauses stay separated once
		// joined into one SQL string.
		sql.append("SELECT hecoid, ordoid, veioid, placa, dtcriacao");
		sql.append("\tFROM historico_envio_config");
		sql.append("\tWHERE hecoid = ?");
		sql.append("\tAND dtprocessamento IS NULL");
		sql.append("\tAND excluido = false");

		log.debug("Executando: " + sql.toString());
		List<HistoricoEnvioConfig> result = this.jdbcTemplatePortalServicos.query(sql.toString(), new Object[] { hecoid},
				new HistoricoEnvioConfigMapper());
		
		// Only the first matching row is used. No match yields null instead of an exception.
		return result != null && !result.isEmpty() ? result.get(0) : null;
	}

	@Override
	public Integer atualizarHistorico(Long hecoid) {
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE historico_envio_config");
		// now() is evaluated by the database, so the stamp uses the server clock. The update has
		// no pending filter, so it also restamps a row that was already processed.
		sql.append("\tSET dtprocessamento = now()");
		sql.append("\tWHERE hecoid = ?");

		log.debug("Executando: " + sql.toString());
		return this.jdbcTemplatePortalServicos.update(sql.toString(), new Object[] {hecoid});
	}

	@Override
	public Integer deletarHistorico(Long hecoid) {
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE historico_envio_config");
		// The row stays in the table and is hidden from buscarParametrosPorId by its excluido
		// filter.
		sql.append("\tSET excluido = true");
		sql.append("\tWHERE hecoid = ?");

		log.debug("Executando: " + sql.toString());
		return this.jdbcTemplatePortalServicos.update(sql.toString(), new Object[] {hecoid});
	}
}
