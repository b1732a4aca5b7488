/*
 * Queries the last-position view through the Sasdb JdbcTemplate and returns the position time
 * already formatted as text.
 */
package br.com.prinevex.envioconfig.dao.impl;

import br.com.prinevex.envioconfig.dao.UltimaPosicaoViewDAO;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class UltimaPosicaoViewDAOImpl implements UltimaPosicaoViewDAO {
	
	private static final Logger log = Logger.getLogger(UltimaPosicaoViewDAOImpl.class);
	
	@Autowired
	private JdbcTemplate jdbcTemplateSasdb;

	@Override
	public String buscarUltimaPosicao(Long veioid) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT\t");
		// UPOSDATAHORA is read as GMT, converted to the session time zone, and formatted with the
		// 24-hour mask that the service's parser expects.
		sql.append("\tTO_CHAR(CAST(FROM_TZ(CAST(UPOSDATAHORA AS TIMESTAMP),'GMT') ");
		sql.append("\tAT TIME ZONE SESSIONTIMEZONE as date), 'DD/MM/YYYY HH24:MI:SS') AS dthora");
		sql.append("\tFROM prinevex.ultposicao_view");
		sql.append("\tWHERE uposveioid = ?");

		log.debug("Executando: " + sql.toString());
		// When no row matches, queryForObject throws EmptyResultDataAccessException, which the
		// service catches. When more than one row matches, it throws
		// IncorrectResultSizeDataAccessException instead.
		return this.jdbcTemplateSasdb.queryForObject(sql.toString(), new Object[] { veioid}, String.class);
	}
}
