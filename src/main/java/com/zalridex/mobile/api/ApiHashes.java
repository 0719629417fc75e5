package com.zalridex.mobile.api;

import com.zalridex.mobile.util.Pbkdf2ParameterSpec;
import com.zalridex.mobile.util.Sha1Digest;

import java.security.NoSuchAlgorithmException;

/**
 * <p>
 * 签名
 * </p>
 */
public final class ApiHashes {

    public static String hashString(String input) {
        // getBytes() uses the platform default charset, so non-ASCII input may hash differently
        // between devices.
        return new Sha1Digest().hexDigest(input.getBytes());
    }


    /**
     * A null input or key throws NullPointerException.
     */
    public static String signWithKey(String input, String key) throws NoSuchAlgorithmException {
        // instance is created and discarded; only the static call produces the result
        new Pbkdf2ParameterSpec(key.getBytes());
        return Pbkdf2ParameterSpec.deriveBase64Key(input.getBytes(), key.getBytes());
    }
}
