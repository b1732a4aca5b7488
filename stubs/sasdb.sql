-- Stand-in do sasdb (Oracle), que nao se tem aqui: H2 em MODE=Oracle, servidor TCP.
-- Cria o que a consulta de UltimaPosicaoViewDAOImpl le, com as posicoes gravadas em GMT,
-- e o que falta ao H2 para executa-la como esta: FROM_TZ e SESSIONTIMEZONE.
CREATE SCHEMA IF NOT EXISTS prinevex;

CREATE TABLE IF NOT EXISTS prinevex.ultposicao_view (
	uposveioid BIGINT PRIMARY KEY,
	uposdatahora TIMESTAMP NOT NULL
);

-- FROM_TZ(hora, zona): a hora local de zona como TIMESTAMP WITH TIME ZONE. O CAST para date
-- da consulta a converte para o fuso da sessao, que e o da JVM cliente, como no Oracle.
CREATE ALIAS IF NOT EXISTS FROM_TZ AS $$
java.time.OffsetDateTime fromTz(java.time.LocalDateTime hora, String zona) {
	return hora.atZone(java.time.ZoneId.of(zona)).toOffsetDateTime();
}
$$;

CREATE CONSTANT IF NOT EXISTS SESSIONTIMEZONE VALUE
	(SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS WHERE SETTING_NAME = 'TIME ZONE');
