/*
 * Bean for one historico_envio_config row; every accessor is direct except the creation date,
 * which is set from a Date but held and returned as a Calendar.
 */
package br.com.prinevex.envioconfig.model;

import java.util.Calendar;
import java.util.Date;

/**
 * Registro da tabela historico_envio_config; id e o hecoid.
 */
public class HistoricoEnvioConfig {

	private Long id;
	private Long ordoid;
	private Long veioid;
	private String placa;
	private Calendar dtCriacao;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrdoid() {
		return ordoid;
	}

	public void setOrdoid(Long ordoid) {
		this.ordoid = ordoid;
	}

	public Long getVeioid() {
		return veioid;
	}

	public void setVeioid(Long veioid) {
		this.veioid = veioid;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public Calendar getDtCriacao() {
		return dtCriacao;
	}

	public void setDtCriacao(Date dtCriacao) {
		// Each call builds a new Calendar in the default zone and copies the instant, so later
		// changes to the passed Date don't reach this field.
		this.dtCriacao = Calendar.getInstance();
		this.dtCriacao.setTime(dtCriacao);
	}
}
