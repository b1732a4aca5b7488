/*
 * Checks the 24-hour boundary of verifyDiffBetweenDateMillis from epoch zero: 25 hours minus one
 * millisecond returns false, and exactly 25 hours returns true.
 */
package br.com.prinevex.envioconfig.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

	private static final long HORA = 60 * 60 * 1000;

	@Test
	public void expiraSoComMaisDeLimiteHorasInteiras() {
		Date criacao = new Date(0);
		assertFalse(DateUtil.verifyDiffBetweenDateMillis(criacao, new Date(25 * HORA - 1), 24));
		assertTrue(DateUtil.verifyDiffBetweenDateMillis(criacao, new Date(25 * HORA), 24));
	}
}
