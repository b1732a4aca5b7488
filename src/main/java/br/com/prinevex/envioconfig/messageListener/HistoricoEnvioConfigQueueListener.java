/*
 * Processes JMS text messages that each carry the id of a configuration-send history record. It
 * loads the record and, unless a configuration flag turns the check off, requires a valid last
 * position. It then calls the remote resend service and updates the history when the service
 * succeeds. On failure it either sends the id back to the queue through the sender or deletes the
 * record logically once it has expired. The record being processed is kept in the histEnvConfig
 * field, so the catch blocks can requeue it.
 */
package br.com.prinevex.envioconfig.messageListener;

import br.com.prinevex.envioconfig.bc.HistoricoEnvioConfigBC;
import br.com.prinevex.envioconfig.bc.UltimaPosicaoViewBC;
import br.com.prinevex.envioconfig.exception.EnvioConfigException;
import br.com.prinevex.envioconfig.helper.MensagensExcluirFilaEnum;
import br.com.prinevex.envioconfig.messageSender.HistoricoEnvioConfigSender;
import br.com.prinevex.envioconfig.model.HistoricoEnvioConfig;
import br.com.prinevex.envioconfig.service.EnviarConfiguracao;
import br.com.prinevex.envioconfig.utils.ConfiguracaoDominio;
import br.com.prinevex.envioconfig.utils.DateUtil;

import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.Date;

import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.SessionAwareMessageListener;

public class HistoricoEnvioConfigQueueListener implements SessionAwareMessageListener<Message> {
    private static final Logger log = Logger.getLogger(HistoricoEnvioConfigQueueListener.class);
    
    @Autowired
    private UltimaPosicaoViewBC ultimaPosicaoViewBC;
    @Autowired
    private HistoricoEnvioConfigBC historicoEnvioConfigBC;
    @Autowired
    private EnviarConfiguracao enviarConfiguracao;
    @Autowired
    private HistoricoEnvioConfigSender historicoEnvioConfigSender;
    @Autowired
    private JmsTemplate jmsTemplate;

    /**
     * Replaced at the start of each message. The catch blocks read it, so it can still hold only
     * the id, or be null, when an exception is caught.
     */
    private HistoricoEnvioConfig histEnvConfig;

    @Override
    public void onMessage(final Message message, final Session sessao) {

        // Only a text body carries the id, so any other message type is dropped without being
        // requeued.
        if (!(message instanceof TextMessage)) {
            log.warn("Mensagem recebida nao eh do tipo TextMessage. Descartando...");
            return;
        }

        // Boolean.parseBoolean returns false for null and for any text other than "true" in any
        // case, so position validation stays on unless the property says true.
        boolean naoValidarPosicao = Boolean.parseBoolean(ConfiguracaoDominio
                .propriedade("ws.portalServicos.naoValidarPosicao"));

        histEnvConfig = new HistoricoEnvioConfig();
        try {
            // The body must be a decimal long. A NumberFormatException goes to its own catch,
            // which discards the message without requeueing it.
            histEnvConfig.setId(Long.parseLong(((TextMessage) message).getText()));

            log.debug("Mensagem recebida. Processando id : " + histEnvConfig.getId());

            // Replaces the id-only object with the full record. A null result throws
            // EnvioConfigException, which is only logged, so the message is dropped.
            histEnvConfig = historicoEnvioConfigBC.buscarParametrosPorId(histEnvConfig.getId());
            if (histEnvConfig == null) {
                throw new EnvioConfigException("Dados da ordem de servico nao encontrados. Descartando mensagem..");
            }

            // A configuracao so e enviada se a ultima posicao for valida,
            // a menos que a validacao esteja desligada na configuracao
            if (!naoValidarPosicao && !ultimaPosicaoViewBC.isUltimaPosicaoValida(histEnvConfig)) {
                log.debug("Ultima posicao invalida. Devolvendo mensagem para a fila");
                devolverParaFila(histEnvConfig);
                return;
            }

            // Representative, user and cpf are fixed values, and only the service order number and
            // the plate come from the record.
            String codigoRetorno = enviarConfiguracao.reenviarConfiguracao(BigInteger.valueOf(111L), "111",
                    BigInteger.valueOf(111L), BigInteger.valueOf(histEnvConfig.getOrdoid()), histEnvConfig.getPlaca());

            // Any code other than "0000" counts as a failure. Codes in MensagensExcluirFilaEnum
            // first delete the history logically, and every failure then goes on to
            // devolverParaFila.
            if (!"0000".equals(codigoRetorno)) {
                if (MensagensExcluirFilaEnum.contains(codigoRetorno)) {
                    log.warn("Erro de negócio, codigo: " + codigoRetorno + " Registro: " + histEnvConfig.getId()
                            + " deve sair da fila. " + " Deletando logicamente o historico.");
                    historicoEnvioConfigBC.deletarHistorico(histEnvConfig);
                }
                log.debug("Por algum motivo o servico nao concluiu com sucesso. Codigo retornado: " + codigoRetorno
                        + " \nDevolvendo mensagem para a fila");

                devolverParaFila(histEnvConfig);
                return;
            }

            // Only a successful send reaches this update. A false result is only logged, and the
            // message is not requeued.
            if (!historicoEnvioConfigBC.atualizarHistorico(histEnvConfig)) {
                log.debug("O envio de config. foi enviado, porem nao foi possivel atualizar o historico, ou ja esta atualizado.");
            }
        } catch (NumberFormatException e) {
            log.debug("Nao foi possivel parsear a mensagem para Long. Descartando..");
        } catch (EnvioConfigException e) {
            log.debug(e.getMessage(), e);
        } catch (ServiceException e) {
            // ServiceException and RemoteException from the remote call, and any other exception
            // below, all requeue through devolverParaFila.
            log.debug("Falha ao enviar pacote", e);
            devolverParaFila(histEnvConfig);
        } catch (RemoteException e) {
            log.debug("Falha ao enviar pacote", e);
            devolverParaFila(histEnvConfig);
        } catch (Exception e) {
            log.debug("Falha não mapeada. Verificar Log", e);
            devolverParaFila(histEnvConfig);
        }
    }

    /**
     * Decides between expiry and resend. If DateUtil reports that the gap between the record's
     * creation date and now has passed the limit of 24, the history is deleted logically.
     * Otherwise the id is sent back as a string. getDtCriacao must be non-null here. A
     * JmsException while sending is logged as fatal and swallowed, so in that case the id goes
     * back to no queue.
     */
    public void devolverParaFila(HistoricoEnvioConfig histEnvConfig) {
        log.debug("Iniciando devolverParaFila(HistoricoEnvioConfig histEnvConfig)");
        if (DateUtil.verifyDiffBetweenDateMillis(histEnvConfig.getDtCriacao().getTime(), new Date(),
                24)) {
            log.warn("Mensagem expirada. Deletando logicamente o historico..");
            historicoEnvioConfigBC.deletarHistorico(histEnvConfig);
            return;
        } else {
            log.debug("Ainda esta na validade. Devolvendo para a fila..");
            try {
                historicoEnvioConfigSender.sendMessage(String.valueOf(histEnvConfig.getId()));
            } catch (JmsException e) {
                log.fatal("Falha ao devolvendo mensagem.", e);
            }
        }
    }

}
