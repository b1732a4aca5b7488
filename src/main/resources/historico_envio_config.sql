-- Banco do portal (PostgreSQL): historico de envio de configuracao lido pelo modulo.
CREATE TABLE IF NOT EXISTS historico_envio_config (
	hecoid BIGSERIAL PRIMARY KEY,
	ordoid BIGINT,
	veioid BIGINT,
	placa VARCHAR(10),
	dtcriacao TIMESTAMP NOT NULL DEFAULT now(),
	dtprocessamento TIMESTAMP,
	excluido BOOLEAN NOT NULL DEFAULT false
);
