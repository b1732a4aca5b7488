/*
 * Loads key-value settings once, when the class is first initialized, from an external properties
 * file, and answers lookups by key through a static method. A missing or unreadable file is logged
 * and rethrown as a RuntimeException, so class initialization fails.
 */
package br.com.prinevex.envioconfig.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfiguracaoDominio {
	
	private static Logger logger = Logger.getLogger(ConfiguracaoDominio.class);
	
	/**
	 * The relative path resolves against the JVM's working directory, not the classpath.
	 */
	private static String propertiesFile = "./resources/modulo-envio-config.properties";

	
	private static Properties props = null;
	
	static {
		logger.debug("Carregando as configuracoes externas a partir do arquivo '" + ConfiguracaoDominio.propertiesFile + "'");	
		FileInputStream fis = null;
		
		try {
			fis = new FileInputStream(ConfiguracaoDominio.propertiesFile);
		} catch (FileNotFoundException  e) {
			logger.info("ERROR em ConfiguracaoDominio - propriedade ( FileNotFoundException: " + e.getMessage() +")");
			// Throwing from the static block surfaces as ExceptionInInitializerError, and later
			// uses of the class then fail with NoClassDefFoundError.
			throw new RuntimeException("ERROR em ConfiguracaoDominio - propriedade ( FileNotFoundException: " + e.getMessage() +")");
		}
		
		props = new Properties();
		
		try {
			props.load(fis);
			fis.close();			
		} catch (IOException e) {
			logger.info("ERROR em ConfiguracaoDominio - propriedade ( IOException: " + e.getMessage() +")");
			throw new RuntimeException("ERROR em ConfiguracaoDominio - propriedade ( IOException: " + e.getMessage() +")");
		}
		logger.debug("Arquivo de configuracao externo '" + ConfiguracaoDominio.propertiesFile + "' carregado com sucesso");
	}
	
	public static String propriedade(String nome) {
		if(props != null) {
			// Yields null when the key is absent.
			return props.getProperty(nome);
		}
		return null;
	}

}
