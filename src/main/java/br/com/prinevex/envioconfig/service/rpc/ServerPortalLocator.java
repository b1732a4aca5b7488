/*
 * Axis client locator for the server.portal SOAP service. It holds an endpoint address read from a
 * configuration property and a WSDD port name, and builds ServerPortalBindingStub proxies for that
 * address. The no-argument getServerPortalPort parses the stored address into a URL and hands it
 * to the URL variant, which creates the stub and sets its port name. The getPort overloads answer
 * generic JAX-RPC lookups through the same stub. The setters change the address and port name used
 * by stubs built afterwards.
 */
package br.com.prinevex.envioconfig.service.rpc;

import br.com.prinevex.envioconfig.utils.ConfiguracaoDominio;

import javax.xml.namespace.QName;

import org.apache.axis.EngineConfiguration;

public class ServerPortalLocator extends org.apache.axis.client.Service implements br.com.prinevex.envioconfig.service.rpc.ServerPortal {

	/**
	 * Every constructor, this empty one included, runs the field initializers below. Each new
	 * locator therefore reads the ws.portalServicos.uri.ws168 property again.
	 */
	public ServerPortalLocator() {
	}

	public ServerPortalLocator(EngineConfiguration config) {
		super(config);
	}

	public ServerPortalLocator(String wsdlLoc, QName sName) throws javax.xml.rpc.ServiceException {
		super(wsdlLoc, sName);
	}

	// Use to get a proxy class for ServerPortalPort
	private String ServerPortalPort_address = ConfiguracaoDominio
			.propriedade("ws.portalServicos.uri.ws168");

	public String getServerPortalPortAddress() {
		return ServerPortalPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String ServerPortalPortWSDDServiceName = "server.portalPort";

	public String getServerPortalPortWSDDServiceName() {
		return ServerPortalPortWSDDServiceName;
	}

	public void setServerPortalPortWSDDServiceName(String name) {
		ServerPortalPortWSDDServiceName = name;
	}

	public ServerPortalPortType getServerPortalPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			// An address that is not a valid URL comes out as a ServiceException that wraps
			// MalformedURLException.
			endpoint = new java.net.URL(ServerPortalPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getServerPortalPort(endpoint);
	}

	/**
	 * An AxisFault while building the stub becomes ServiceException.
	 */
	public ServerPortalPortType getServerPortalPort(
			java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		try {
			ServerPortalBindingStub _stub = new ServerPortalBindingStub(
					portAddress, this);
			// Gives the stub the WSDD service name, which is "server.portalPort" unless the setter
			// changed it.
			_stub.setPortName(getServerPortalPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
	}
	public void setServerPortalPortEndpointAddress(String address) {
		ServerPortalPort_address = address;
	}

	public java.rmi.Remote getPort(Class serviceEndpointInterface)
			throws javax.xml.rpc.ServiceException {
		try {
			// Accepts ServerPortalPortType or any subtype of it. Any failure inside the try, such
			// as a bad address, becomes a ServiceException. A type that does not match falls
			// through to the exception below.
			if (br.com.prinevex.envioconfig.service.rpc.ServerPortalPortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				ServerPortalBindingStub _stub = new ServerPortalBindingStub(
						new java.net.URL(ServerPortalPort_address), this);
				_stub.setPortName(getServerPortalPortWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			throw new javax.xml.rpc.ServiceException(t);
		}
		throw new javax.xml.rpc.ServiceException(
				"There is no stub implementation for the interface:  "
						+ (serviceEndpointInterface == null ? "null"
								: serviceEndpointInterface.getName()));
	}

	public java.rmi.Remote getPort(javax.xml.namespace.QName portName,
			Class serviceEndpointInterface)
			throws javax.xml.rpc.ServiceException {
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		String inputPortName = portName.getLocalPart();
		// The local part "server.portalPort" goes straight to the configured port. Any other name
		// builds the stub by interface and then takes the given QName as its port name.
		if ("server.portalPort".equals(inputPortName)) {
			return getServerPortalPort();
		} else {
			java.rmi.Remote _stub = getPort(serviceEndpointInterface);
			((org.apache.axis.client.Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	public javax.xml.namespace.QName getServiceName() {
		return new javax.xml.namespace.QName("urn:server.portal", "server.portal");
	}

	private java.util.HashSet ports = null;

	/**
	 * The set is built on the first call and reused, and it holds the single port QName.
	 */
	public java.util.Iterator getPorts() {
		if (ports == null) {
			ports = new java.util.HashSet();
			ports.add(new javax.xml.namespace.QName("urn:server.portal", "server.portalPort"));
		}
		return ports.iterator();
	}

	public void setEndpointAddress(String portName, String address)
			throws javax.xml.rpc.ServiceException {

		// Only the exact name "ServerPortalPort" is accepted, and any other name throws
		// ServiceException.
		if ("ServerPortalPort".equals(portName)) {
			setServerPortalPortEndpointAddress(address);
		} else { // Unknown Port Name
			throw new javax.xml.rpc.ServiceException(
					" Cannot set Endpoint Address for Unknown Port" + portName);
		}
	}

	public void setEndpointAddress(javax.xml.namespace.QName portName,
			String address) throws javax.xml.rpc.ServiceException {
		// Only the local part is passed on, so the namespace is ignored. A null QName throws
		// NullPointerException here.
		setEndpointAddress(portName.getLocalPart(), address);
	}

}
