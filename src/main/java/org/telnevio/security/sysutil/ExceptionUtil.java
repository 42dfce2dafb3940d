/*
 * Encrypts strings with password-based MD5/DES, wraps the ciphertext as Base64 text and reverses
 * that. Each call builds a fresh Cipher from createKey and createParameterSpec, which share one
 * salt source and an iteration count of 20.
 */
package org.telnevio.security.sysutil;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class ExceptionUtil {

	/**
	 * Encrypts the text and returns it Base64 encoded; on any failure the text is returned unchanged.
	 */
	public String encode(String target) {
		String resultString = target;
		try {
			Cipher encryptCipher = Cipher.getInstance("PBEWithMD5AndDES");
			encryptCipher.init(Cipher.ENCRYPT_MODE, createKey(), createParameterSpec());
			byte[] dataByte = target.getBytes("UTF-8");
			byte[] encryptData = encryptCipher.doFinal(dataByte);
			Base64 base64 = new Base64();
			// Base64 output is ASCII, so the platform charset in new String is harmless; trim
			// drops any surrounding whitespace.
			resultString = new String(base64.encode(encryptData)).trim();
		} catch (Exception e) {
		}
		return resultString;
	}

	/**
	 * Unlike encode, every failure reaches the caller as an exception, and text that encode
	 * returned unencrypted will not decode.
	 */
	public String decode(String target) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		Cipher decryptCipher = Cipher.getInstance("PBEWithMD5AndDES");
		decryptCipher.init(Cipher.DECRYPT_MODE, createKey(), createParameterSpec());
		byte[] dataByte = Base64.decodeBase64(target);
		return new String(decryptCipher.doFinal(dataByte), StandardCharsets.UTF_8);
	}

	/**
	 * Any failure returns null, so the caller's Cipher.init then receives a null key.
	 */
	private static Key createKey() {
		try {
			char[] password = new char[] { 'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r' };
			PBEKeySpec keySpec = new PBEKeySpec(password, getSalt(), 20);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
			return keyFactory.generateSecret(keySpec);
		} catch (Exception e) {
		}
		return null;
	}

	private static char[] getPassword() {
		char[] password = new char[] { 'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r' };
		return password;
	}

	// PBEWithMD5AndDES requires an 8-byte salt
	private static byte[] getSalt() {
		byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
		return salt;
	}

	/**
	 * The salt and iteration count must match createKey's spec for encode and decode to agree.
	 */
	private static PBEParameterSpec createParameterSpec() {
		return new PBEParameterSpec(getSalt(), 20);
	}
}
