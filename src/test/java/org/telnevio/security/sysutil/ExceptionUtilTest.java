/*
 * Pins ExceptionUtil to fixed outputs: encoding the same text must always give the same string,
 * decode must reverse it, null must encode to null, and unencoded input must make decode throw.
 */
package org.telnevio.security.sysutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class ExceptionUtilTest {

	private final ExceptionUtil util = new ExceptionUtil();

	@Test
	public void encodeIsFixedPbeWithMd5AndDes() {
		assertEquals("nuaC1O5qxtTSMOnHdfsihw==", util.encode("my secret"));
	}

	@Test
	public void decodeGivesTheTextBack() throws Exception {
		assertEquals("my secret", util.decode("nuaC1O5qxtTSMOnHdfsihw=="));
		// Umlaut characters check that the round trip keeps text beyond plain ASCII.
		assertEquals("PnqEaq2a3n5HKTSueVnAYw==", util.encode("p\u00e4ssw\u00f6rd"));
		assertEquals("p\u00e4ssw\u00f6rd", util.decode("PnqEaq2a3n5HKTSueVnAYw=="));
	}

	@Test
	public void encodeGivesTheTextBackOnFailure() {
		assertNull(util.encode(null));
	}

	@Test(expected = GeneralSecurityException.class)
	public void decodeThrowsOnTextNotEncoded() throws Exception {
		util.decode("abc");
	}
}
