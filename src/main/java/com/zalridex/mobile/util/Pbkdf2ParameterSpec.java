/*
 * Derives a key from a password and salt by iterated HMAC-SHA256 in the PBKDF2 pattern and returns
 * it Base64-encoded. The constructor only records a salt with 10000 iterations in a
 * PBEParameterSpec and does not feed this derivation.
 */
package com.zalridex.mobile.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.PBEParameterSpec;

public final class Pbkdf2ParameterSpec extends PBEParameterSpec {

	public Pbkdf2ParameterSpec(byte[] salt) {
		super(salt, 10000);
	}

	public static String deriveBase64Key(byte[] password, byte[] salt)
			throws NoSuchAlgorithmException {
		byte[] key = Pbkdf2ParameterSpec.computePbkdf2(password, salt, 10000);
		String str = "";
		// Base64.DEFAULT appends a line break, which trim removes; a 32-byte key gives 44
		// characters.
		for (byte b : Base64.encode(key, Base64.DEFAULT)) {
			str += (char) b;
		}
		return str.trim();
	}

	private static byte[] computePbkdf2(byte[] password, byte[] salt,
			int iterations) throws NoSuchAlgorithmException {
		byte[] U = null;
		byte[] ib = new byte[4];
		byte[] result = null;
		Mac mac = Mac.getInstance("HMACSHA256");
		int macLength = mac.getMacLength();
		int dkLen = macLength;
		// With dkLen equal to macLength this is (2·32−1)/32 = 1, so exactly one block is computed.
		int l = (dkLen + dkLen - 1) / dkLen;
		result = new byte[l * macLength];
		for (int i = 1; i <= l; ++i) {
			ib[0] = (byte) (i >>> 24);
			ib[1] = (byte) (i >>> 16);
			ib[2] = (byte) (i >>> 8);
			ib[3] = (byte) (i);
			int offset = (i - 1) * macLength;
			try {
				U = new byte[mac.getMacLength()];
				Key mk = new HmacSecretKey(password);
				mac.init(mk);
				if (salt != null)
					mac.update(salt);
				mac.update(ib);
				// doFinal resets the Mac but keeps its key, so the iteration loop can reuse it
				// without another init. U is fed in before it is overwritten.
				mac.doFinal(U, 0);
				System.arraycopy(U, 0, result, offset, U.length);
				for (int j = 1; j < iterations; ++j) {
					mac.update(U);
					mac.doFinal(U, 0);
					for (int pos = 0; pos != U.length; ++pos) {
						result[(offset + pos)] = ((byte) (result[(offset + pos)] ^ U[pos]));
					}
				}
			} catch (InvalidKeyException ike) {
				// Errors are only printed, so the caller still receives a key made from whatever
				// result holds.
				ike.printStackTrace();
			} catch (ShortBufferException sbe) {
				sbe.printStackTrace();
			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		}
		byte[] key = new byte[macLength];
		System.arraycopy(result, 0, key, 0, macLength);
		return key;
	}
}
