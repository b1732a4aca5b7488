/*
 * Resends a configuration through a remote RPC call and returns the status code from the reply
 * header. It builds a new Axis locator and port on each call, times the call, and logs the
 * duration. ServiceException comes from building the port, and RemoteException comes from the call
 * itself. Both propagate to the caller.
 */
package br.com.prinevex.envioconfig.service.impl;

import br.com.prinevex.envioconfig.service.EnviarConfiguracao;
import br.com.prinevex.envioconfig.service.rpc.Retorno;
import br.com.prinevex.envioconfig.service.rpc.ServerPortal;
import br.com.prinevex.envioconfig.service.rpc.ServerPortalLocator;
import br.com.prinevex.envioconfig.service.rpc.ServerPortalPortType;

import java.math.BigInteger;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class EnviarConfiguracaoImpl implements EnviarConfiguracao{

	private static final Logger log = Logger.getLogger(EnviarConfiguracaoImpl.class);

	@Override
	public String reenviarConfiguracao(BigInteger codigo_representante,
			String usuario,BigInteger cpf,BigInteger numeroOs, String placa) throws ServiceException, RemoteException {
		
		log.debug("Envianco configuracao.. Chamando servico RPC");

		long start = System.currentTimeMillis();
		
		// A new locator on each call means the endpoint address is read again from configuration
		// every time.
		ServerPortal svc = new ServerPortalLocator();
		ServerPortalPortType port = svc.getServerPortalPort();
		Retorno r = port.reenviarConfiguracao(codigo_representante, usuario, cpf, numeroOs, placa);

		// Integer division truncates, so a 1999 ms call is logged as 1s.
		long duracao = (System.currentTimeMillis() - start) / 1000;
		log.debug("Retorno recebido. Demorou: " + duracao + "s");
		// This code string is what the listener compares with "0000".
		return r.getHeader().getStatus().getCodigo();
	}
	
	

}
