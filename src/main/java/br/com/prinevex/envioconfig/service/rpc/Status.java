/*
 * Bean holding the reply's status code, filled in by Axis from the codigo element.
 */
package br.com.prinevex.envioconfig.service.rpc;

/**
 * Status do Retorno do portal.
 */
public class Status implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String codigo;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
