/*
 * Remote port for the portal's resend-configuration operation. Its reply is a Retorno, and a
 * transport failure raises RemoteException.
 */
package br.com.prinevex.envioconfig.service.rpc;

public interface ServerPortalPortType extends java.rmi.Remote {
    br.com.prinevex.envioconfig.service.rpc.Retorno reenviarConfiguracao(java.math.BigInteger codigo_representante, java.lang.String usuario, java.math.BigInteger cpf, java.math.BigInteger numeroOs, java.lang.String placa) throws java.rmi.RemoteException;
}
