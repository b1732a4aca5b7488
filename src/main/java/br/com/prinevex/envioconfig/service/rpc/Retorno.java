package br.com.prinevex.envioconfig.service.rpc;

/**
 * Resposta do portal a reenviarConfiguracao; o codigo do status "0000" e sucesso.
 */
public class Retorno implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private Header header;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
