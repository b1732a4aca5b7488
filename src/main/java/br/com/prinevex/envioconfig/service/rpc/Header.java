/*
 * Bean wrapping the Status of a portal reply, filled in by Axis bean deserialization.
 */
package br.com.prinevex.envioconfig.service.rpc;

/**
 * Cabecalho do Retorno do portal.
 */
public class Header implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private Status status;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
