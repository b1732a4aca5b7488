/*
 * Calls the portal's reenviarConfiguracao over SOAP through Axis. Each invocation creates a new
 * Call from the service held by the base Stub and targets the endpoint given to the constructor.
 * It then declares the five IN parameters, maps the three reply beans and casts the invoke result
 * to Retorno.
 */
package br.com.prinevex.envioconfig.service.rpc;

import java.math.BigInteger;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis stub do binding do portal: chamada RPC/encoded reenviarConfiguracao no namespace
 * urn:server.portal, com o Retorno e seus tipos mapeados como beans.
 */
public class ServerPortalBindingStub extends org.apache.axis.client.Stub implements ServerPortalPortType {

	private static final String NAMESPACE = "urn:server.portal";

	/**
	 * Only stores the endpoint and the service; no Call is kept between invocations.
	 */
	public ServerPortalBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
			throws org.apache.axis.AxisFault {
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}

	public Retorno reenviarConfiguracao(BigInteger codigo_representante, String usuario, BigInteger cpf,
			BigInteger numeroOs, String placa) throws java.rmi.RemoteException {
		Call _call;
		try {
			_call = (Call) service.createCall();
		} catch (javax.xml.rpc.ServiceException e) {
			// ServiceException is not a RemoteException, so it is wrapped in an AxisFault to fit
			// the throws clause.
			throw new org.apache.axis.AxisFault("Falha ao criar a chamada", e);
		}
		_call.setTargetEndpointAddress(cachedEndpoint);
		_call.setOperationStyle(Style.RPC);
		_call.setOperationUse(Use.ENCODED);
		_call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
		_call.setOperationName(new QName(NAMESPACE, "reenviarConfiguracao"));
		// XML type names are the simple class names in the portal namespace, e.g. Status becomes
		// {urn:server.portal}Status, which matches the xsi:type in the reply.
		for (Class<?> bean : new Class<?>[] { Retorno.class, Header.class, Status.class }) {
			_call.registerTypeMapping(bean, new QName(NAMESPACE, bean.getSimpleName()), BeanSerializerFactory.class,
					BeanDeserializerFactory.class);
		}
		// Declaration order must match the argument array given to invoke below.
		_call.addParameter("codigo_representante", XMLType.XSD_INTEGER, ParameterMode.IN);
		_call.addParameter("usuario", XMLType.XSD_STRING, ParameterMode.IN);
		_call.addParameter("cpf", XMLType.XSD_INTEGER, ParameterMode.IN);
		_call.addParameter("numeroOs", XMLType.XSD_INTEGER, ParameterMode.IN);
		_call.addParameter("placa", XMLType.XSD_STRING, ParameterMode.IN);
		_call.setReturnType(new QName(NAMESPACE, "Retorno"), Retorno.class);

		return (Retorno) _call.invoke(new Object[] { codigo_representante, usuario, cpf, numeroOs, placa });
	}
}
