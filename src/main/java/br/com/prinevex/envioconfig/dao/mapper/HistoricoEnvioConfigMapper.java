/*
 * Maps one row of the history query to a HistoricoEnvioConfig, copying id, ordoid, veioid, placa
 * and creation time by column name.
 */
package br.com.prinevex.envioconfig.dao.mapper;

import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class HistoricoEnvioConfigMapper implements RowMapper<HistoricoEnvioConfig>{

	@Override
	public HistoricoEnvioConfig mapRow(ResultSet rs, int rowNum) throws SQLException {
		HistoricoEnvioConfig envioConfig = new HistoricoEnvioConfig();

		// getLong returns 0 for SQL NULL, so a null numeric column becomes 0, not null.
		envioConfig.setId(rs.getLong("hecoid"));
		envioConfig.setOrdoid(rs.getLong("ordoid"));
		envioConfig.setVeioid(rs.getLong("veioid"));
		envioConfig.setPlaca(rs.getString("placa"));
		// JDBC column labels are case-insensitive, so dtCriacao matches the dtcriacao column
		// selected by the DAO.
		envioConfig.setDtCriacao(rs.getTimestamp("dtCriacao"));
		
		return envioConfig;
	}

}
