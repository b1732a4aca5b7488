/*
 * Checked exception for this module's business errors. Its constructors pass the message and cause
 * straight to Exception.
 */
package br.com.prinevex.envioconfig.exception;

public class EnvioConfigException extends Exception {
	private static final long serialVersionUID = 9153183249758480298L;

	public EnvioConfigException() {
		super();
	}
	
	public EnvioConfigException( String message ) {
		super( message );
	}
	
	public EnvioConfigException( String message, Throwable cause ) {
		super( message, cause );
	}
	
	public EnvioConfigException( Throwable cause ) {
		super( cause );
	}	
}
