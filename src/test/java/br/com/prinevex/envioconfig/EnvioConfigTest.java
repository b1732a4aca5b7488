/*
 * Integration tests that load the real Spring context, stop its listener container, call the queue
 * listener directly and then read back from the queue whatever it re-queues. Each case inserts a
 * historico_envio_config row, optionally with a vehicle position in sasdb. It then delivers the id
 * and checks the row's flags and the queue.
 */
package br.com.prinevex.envioconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.prinevex.envioconfig.bc.UltimaPosicaoViewBC;
import br.com.prinevex.envioconfig.messageListener.HistoricoEnvioConfigQueueListener;
import br.com.prinevex.envioconfig.utils.ConfiguracaoDominio;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.jms.TextMessage;

import org.apache.activemq.command.ActiveMQBytesMessage;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;

/**
 * Os trabalhos do modulo pelo contexto que o programa carrega, com os servicos de .ci/run no ar:
 * PostgreSQL, o sasdb em H2, o broker e o stand-in do portal (placas em stubs/portal-codigos.properties).
 */
public class EnvioConfigTest {

	private static final String CONTEXTO = "applicationContext.xml";
	/**
	 * Portal endpoint key, swapped to an unreachable address in the failure test.
	 */
	private static final String URI_PORTAL = "ws.portalServicos.uri.ws168";
	/**
	 * Compared by equals with the map that estado returns, so the keys must match its column
	 * aliases.
	 */
	private static final Map<String, Object> PENDENTE = Map.of("processado", false, "excluido", false);
	private static final Map<String, Object> PROCESSADO = Map.of("processado", true, "excluido", false);
	private static final Map<String, Object> EXCLUIDO = Map.of("processado", false, "excluido", true);

	private static ClassPathXmlApplicationContext contexto;
	private static JdbcTemplate portal;
	private static JdbcTemplate sasdb;
	private static JmsTemplate jms;
	private static HistoricoEnvioConfigQueueListener listener;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext(CONTEXTO);
		// Aqui o teste entrega as mensagens ao listener e le da fila o que ele devolve.
		contexto.getBean(DefaultMessageListenerContainer.class).shutdown();
		portal = contexto.getBean("jdbcTemplatePortalServicos", JdbcTemplate.class);
		sasdb = contexto.getBean("jdbcTemplateSasdb", JdbcTemplate.class);
		jms = contexto.getBean(JmsTemplate.class);
		// JmsTemplate's default timeout blocks indefinitely; one second makes the drain loop and
		// devolvida return null on an empty queue.
		jms.setReceiveTimeout(1000);
		while (jms.receive() != null) {
			// esvazia a fila do que uma execucao anterior deixou
		}
		listener = contexto.getBean(HistoricoEnvioConfigQueueListener.class);
	}

	@AfterClass
	public static void encerrar() {
		contexto.close();
	}

	/**
	 * Registro pendente criado ha horas; o veiculo tem posicao (em GMT) minutos depois da criacao,
	 * ou nenhuma quando minutos e null.
	 */
	private static String registro(String placa, int horas, Integer minutos) {
		// nanoTime gives each call a new vehicle id, so the MERGE on uposveioid doesn't collide
		// with positions from other calls.
		long veioid = System.nanoTime();
		if (minutos != null) {
			// Written in UTC relative to the row's age: horas 0 with minutos 1 is one minute after
			// creation, and minutos -10 is ten minutes before it.
			sasdb.update("MERGE INTO prinevex.ultposicao_view KEY (uposveioid) VALUES (?, ?)", veioid,
					LocalDateTime.now(ZoneOffset.UTC).minusHours(horas).plusMinutes(minutos));
		}
		// Creation time is backdated in the database, e.g. horas 25 is past the 24-hour limit; the
		// id is returned as text because that is the message body.
		return String.valueOf(portal.queryForObject("INSERT INTO historico_envio_config (ordoid, veioid, placa, dtcriacao)"
				+ " VALUES (?, ?, ?, now() - ? * interval '1 hour') RETURNING hecoid", Long.class, 4321L, veioid, placa, horas));
	}

	private static Map<String, Object> estado(String hecoid) {
		return portal.queryForMap("SELECT dtprocessamento IS NOT NULL AS processado, excluido"
				+ " FROM historico_envio_config WHERE hecoid = ?", Long.valueOf(hecoid));
	}

	private static void entregar(String texto) throws Exception {
		ActiveMQTextMessage mensagem = new ActiveMQTextMessage();
		mensagem.setText(texto);
		// Synchronous call with no session, so the asserts right after it already see the row
		// update and any re-queued message.
		listener.onMessage(mensagem, null);
	}

	/** O texto que voltou para a fila, ou null. */
	private static String devolvida() throws Exception {
		TextMessage mensagem = (TextMessage) jms.receive();
		return mensagem == null ? null : mensagem.getText();
	}

	private static void configurar(String nome, String valor) throws Exception {
		// Changes the static properties for the whole JVM, so callers restore the value in
		// finally.
		Field props = ConfiguracaoDominio.class.getDeclaredField("props");
		props.setAccessible(true);
		((Properties) props.get(null)).setProperty(nome, valor);
	}

	@Test(timeout = 60000)
	public void mainIniciaEEncerraComSigterm() throws Exception {
		// Runs Inicializacao in a child JVM with the same classpath so that its startup and
		// shutdown log lines can be read.
		Process servico = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Inicializacao.class.getName()).redirectErrorStream(true).start();
		BufferedReader saida = new BufferedReader(new InputStreamReader(servico.getInputStream()));
		StringBuilder log = new StringBuilder();
		// Stops right after the startup line, or at end of stream.
		for (String linha; !log.toString().contains("Inicializada") && (linha = saida.readLine()) != null;) {
			log.append(linha).append('\n');
		}
		assertTrue(log.toString(), log.toString().contains("[MODULO-ENVIO-CONFIG] Aplicacao Inicializada com sucesso."));
		// Requests normal termination; the shutdown line must be written before the output closes.
		servico.toHandle().destroy();
		for (String linha; (linha = saida.readLine()) != null;) {
			log.append(linha).append('\n');
		}
		assertTrue(log.toString(), log.toString().contains("[MODULO-ENVIO-CONFIG] Aplicacao encerrada com sucesso."));
	}

	@Test
	public void mensagemNaFilaReenviaAConfiguracao() throws Exception {
		String id = registro("ABC1234", 0, 1);
		// A second context whose listener container consumes the queue; the loop polls up to 50
		// times at 200 ms, about 10 seconds.
		ClassPathXmlApplicationContext servico = new ClassPathXmlApplicationContext(CONTEXTO);
		try {
			jms.convertAndSend(id);
			for (int i = 0; i < 50 && estado(id).equals(PENDENTE); i++) {
				Thread.sleep(200);
			}
			assertEquals(PROCESSADO, estado(id));
		} finally {
			servico.close();
		}
	}

	@Test
	public void semPosicaoPosteriorDevolveParaFilaSalvoComValidacaoDesligada() throws Exception {
		// No position at all, or one ten minutes before creation: both must be re-queued and stay
		// pending.
		for (Integer minutos : new Integer[] { null, -10 }) {
			String id = registro("ABC1234", 0, minutos);
			entregar(id);
			assertEquals(id, devolvida());
			assertEquals(PENDENTE, estado(id));
		}
		String id = registro("ABC1234", 0, null);
		// With position validation off, the same kind of row is processed and not re-queued.
		configurar("ws.portalServicos.naoValidarPosicao", "true");
		try {
			entregar(id);
		} finally {
			configurar("ws.portalServicos.naoValidarPosicao", "false");
		}
		assertEquals(PROCESSADO, estado(id));
		assertNull(devolvida());
	}

	@Test
	public void falhaDoPortalDevolveParaFilaAte24Horas() throws Exception {
		String id = registro("ERR9999", 0, 1);
		entregar(id);
		assertEquals(id, devolvida());
		assertEquals(PENDENTE, estado(id));

		// The same failure on a row 25 hours old marks it deleted instead of re-queuing it.
		String expirado = registro("ERR9999", 25, 1);
		entregar(expirado);
		assertNull(devolvida());
		assertEquals(EXCLUIDO, estado(expirado));

		String semPortal = registro("ABC1234", 0, 1);
		String uri = ConfiguracaoDominio.propriedade(URI_PORTAL);
		// Loopback port 1 makes the call fail at transport level, which is re-queued like a portal
		// failure.
		configurar(URI_PORTAL, "http://127.0.0.1:1/portal");
		try {
			entregar(semPortal);
		} finally {
			configurar(URI_PORTAL, uri);
		}
		assertEquals(semPortal, devolvida());
		assertEquals(PENDENTE, estado(semPortal));
	}

	@Test
	public void codigoDeNegocioExcluiORegistro() throws Exception {
		// A business code deletes the row, but the id is still re-queued.
		String id = registro("ERR0010", 0, 1);
		entregar(id);
		assertEquals(EXCLUIDO, estado(id));
		assertEquals(id, devolvida());
	}

	@Test
	public void mensagensInvalidasSaoDescartadas() throws Exception {
		String processado = registro("ABC1234", 0, 1);
		portal.update("UPDATE historico_envio_config SET dtprocessamento = now() WHERE hecoid = ?", Long.valueOf(processado));
		String excluido = registro("ABC1234", 0, 1);
		portal.update("UPDATE historico_envio_config SET excluido = true WHERE hecoid = ?", Long.valueOf(excluido));

		// A non-text message, a non-numeric id, id 0 and rows already processed or deleted are all
		// dropped: nothing is re-queued and the rows keep their state.
		listener.onMessage(new ActiveMQBytesMessage(), null);
		for (String texto : new String[] { "abc", "0", processado, excluido }) {
			entregar(texto);
		}
		assertNull(devolvida());
		assertEquals(PROCESSADO, estado(processado));
		assertEquals(EXCLUIDO, estado(excluido));
	}

	@Test
	public void ultimaPosicaoEmGmtVoltaNaHoraLocal() {
		// Stores 15:30 without a zone for vehicle -1; read as GMT, it must equal the instant
		// 15:30Z.
		sasdb.update("MERGE INTO prinevex.ultposicao_view KEY (uposveioid) VALUES (?, ?)", -1L,
				LocalDateTime.parse("2026-12-17T15:30:00"));
		assertEquals(Date.from(Instant.parse("2026-12-17T15:30:00Z")),
				contexto.getBean(UltimaPosicaoViewBC.class).buscarUltimaPosicao(-1L));
	}
}
