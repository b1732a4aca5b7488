/*
 * Contract for asking the remote portal to resend a configuration. It returns the service's status
 * code.
 */
package br.com.prinevex.envioconfig.service;

import java.math.BigInteger;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public interface EnviarConfiguracao {

	String reenviarConfiguracao(BigInteger codigo_representante,
			String usuario,BigInteger cpf,BigInteger numeroOs, String placa) throws ServiceException, RemoteException;
}
