/*
 * JAX-RPC service interface that supplies the portal port address and builds port proxies.
 */
package br.com.prinevex.envioconfig.service.rpc;

public interface ServerPortal extends javax.xml.rpc.Service {
	public String getServerPortalPortAddress();

	public ServerPortalPortType getServerPortalPort() throws javax.xml.rpc.ServiceException;

	public ServerPortalPortType getServerPortalPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
