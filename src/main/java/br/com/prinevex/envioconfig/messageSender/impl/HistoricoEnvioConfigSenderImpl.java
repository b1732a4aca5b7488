/*
 * Sends the given id as a message to the JmsTemplate's default destination, logging it at debug
 * first; JMS failures reach the caller as the unchecked JmsException.
 */
package br.com.prinevex.envioconfig.messageSender.impl;

import br.com.prinevex.envioconfig.messageSender.HistoricoEnvioConfigSender;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Component;

/**
 * Devolve o id para a fila padrao do JmsTemplate, a mesma que o listener consome.
 */
@Component
public class HistoricoEnvioConfigSenderImpl implements HistoricoEnvioConfigSender {

	private static final Logger log = Logger.getLogger(HistoricoEnvioConfigSenderImpl.class);

	@Autowired
	private JmsTemplate jmsTemplate;

	@Override
	public void sendMessage(String messageData) throws JmsException {
		log.debug("Enviando para a fila: " + messageData);
		// No destination argument is given, so the template's configured default destination is
		// used.
		this.jmsTemplate.convertAndSend(messageData);
	}
}
