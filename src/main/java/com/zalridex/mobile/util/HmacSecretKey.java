/*
 * Wraps raw key bytes as a SecretKey that reports HmacSHA1 and RAW format, so a byte array can
 * initialize a Mac.
 */
package com.zalridex.mobile.util;

import javax.crypto.SecretKey;

final class HmacSecretKey implements SecretKey {

	private final byte[] keyBytes;

	HmacSecretKey(byte[] keyBytes) {
		this.keyBytes = keyBytes;
	}

	@Override
	public final String getAlgorithm() {
		return "HmacSHA1";
	}

	@Override
	public final byte[] getEncoded() {
		return keyBytes;
	}

	@Override
	public final String getFormat() {
		return "RAW";
	}
}
