package br.com.prinevex.envioconfig.messageSender;

import org.springframework.jms.JmsException;

/**
 * Puts a history id back on the queue. The listener parses the text as a long.
 */
public interface HistoricoEnvioConfigSender {
    /**
     * Envia a mensagem para a fila
     * 
     * @param messageData - Deve ser a String do ID do historico  
     * @exception JmsException
     */
    void sendMessage(String messageData) throws JmsException;
}
