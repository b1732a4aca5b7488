/*
 * Fixed set of four-digit message codes. toString returns the code, and contains checks a string
 * against each code.
 */
package br.com.prinevex.envioconfig.helper;

public enum MensagensExcluirFilaEnum{
	DADOS_NAO_ENCONTRADOS_0010("0010"),
	SCRIPT_FIRMWARE_INVALIDO_2050("2050"),
	FIRMWARE_INVALIDO_2051("2051"),
	SCRIPT_INVALIDO_2052("2052"),
	VERSAO_EQUIPAMENTO_INTRANET_2053("2053");
	
	private String codigo;

	private MensagensExcluirFilaEnum(String value) {
		codigo = value;
	}

	@Override
	public String toString() {
		return codigo;
	}

	/**
	 * A linear scan over the constants; a null value matches none of them, so it returns false.
	 */
	public static boolean contains(String value) {
		for (MensagensExcluirFilaEnum op : MensagensExcluirFilaEnum.values()) {
			if (op.toString().equals(value))
				return true;
		}
		return false;
	}
}
