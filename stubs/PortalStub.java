/*
 * Stand-in do servico SOAP do portal (urn:server.portal), que comanda os equipamentos dos
 * veiculos e nao se tem aqui. Servidor HTTP so com o JDK: le a chamada reenviarConfiguracao,
 * registra numeroOs e placa e devolve um Retorno cujo status e 0000, ou o codigo que
 * stubs/portal-codigos.properties define para a placa.
 * Uso, da raiz do projeto: java stubs/PortalStub.java [porta]   (padrao 8089)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PortalStub {

	private static final String CODIGOS = "stubs/portal-codigos.properties";

	public static void main(String[] args) throws IOException {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
		servidor.createContext("/", troca -> {
			try {
				responder(troca);
			} catch (Exception e) {
				e.printStackTrace();
				troca.sendResponseHeaders(500, -1);
			} finally {
				troca.close();
			}
		});
		servidor.start();
		System.out.println("Portal stand-in em http://127.0.0.1:" + porta + "/");
	}

	private static void responder(HttpExchange troca) throws Exception {
		Document pedido = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(troca.getRequestBody());
		String numeroOs = valor(pedido, "numeroOs");
		String placa = valor(pedido, "placa");

		Properties codigos = new Properties();
		try (InputStream in = new FileInputStream(CODIGOS)) {
			codigos.load(in);
		}
		String codigo = codigos.getProperty(placa, "0000");
		System.out.println("reenviarConfiguracao numeroOs=" + numeroOs + " placa=" + placa + " -> " + codigo);

		byte[] resposta = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:ns1=\"urn:server.portal\""
				+ " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><SOAP-ENV:Body>"
				+ "<ns1:reenviarConfiguracaoResponse><return xsi:type=\"ns1:Retorno\">"
				+ "<header xsi:type=\"ns1:Header\"><status xsi:type=\"ns1:Status\">"
				+ "<codigo xsi:type=\"xsd:string\">" + codigo + "</codigo>"
				+ "</status></header></return></ns1:reenviarConfiguracaoResponse>"
				+ "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		troca.sendResponseHeaders(200, resposta.length);
		try (OutputStream out = troca.getResponseBody()) {
			out.write(resposta);
		}
	}

	/**
	 * Texto do parametro; no estilo encoded o Axis o envia por referencia (href) a um multiRef.
	 */
	private static String valor(Document pedido, String nome) {
		Element parametro = (Element) pedido.getElementsByTagName(nome).item(0);
		String href = parametro.getAttribute("href");
		NodeList refs = pedido.getElementsByTagName("multiRef");
		for (int i = 0; i < refs.getLength() && href.startsWith("#"); i++) {
			Element ref = (Element) refs.item(i);
			if (ref.getAttribute("id").equals(href.substring(1))) {
				return ref.getTextContent();
			}
		}
		return parametro.getTextContent();
	}
}
