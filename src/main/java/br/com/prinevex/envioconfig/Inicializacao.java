package br.com.prinevex.envioconfig;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Classe que mostrar o log de inicio e termino de execucao da aplicacao
 * 
 */
@Component
public class Inicializacao {
	private static final Logger log = Logger.getLogger(Inicializacao.class);

	/**
	 * Carrega o contexto; Ctrl-C ou SIGTERM o fecha pelo shutdown hook, registrado antes da carga
	 * para valer tambem durante ela.
	 */
	public static void main(String[] args) {
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext(
				new String[] { "applicationContext.xml" }, false);
		contexto.registerShutdownHook();
		contexto.refresh();
	}
	
	/**
	 * Runs once after Spring builds this bean, so the message means the application context has
	 * started.
	 */
	@PostConstruct
	public void init(){
		log.info("[MODULO-ENVIO-CONFIG] Aplicacao Inicializada com sucesso.");
	}
	
	/**
	 * Runs only on an orderly context shutdown; an abrupt kill skips this message.
	 */
	@PreDestroy
	public void destroy(){
		log.info("[MODULO-ENVIO-CONFIG] Aplicacao encerrada com sucesso.");
	}
}
