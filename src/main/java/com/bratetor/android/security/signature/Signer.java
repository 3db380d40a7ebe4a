/*
 * Builds a request signature by hashing the app id, the caller's data, timestamp and nonce, the
 * app key and the salt, in that order, with SHA-1. The three secrets are fixed at construction,
 * which rejects any null among them. Each sign call makes its own MessageDigest, so one Signer can
 * be shared between callers, and the data is returned unchanged beside the signature.
 */
package com.bratetor.android.security.signature;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 请求签名：签名为 SHA-1(appId + data + timestamp + nonce + appKey + salt) 的十六进制小写串，
 * 数据原样发送。
 */
public class Signer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String appId;
    private final String appKey;
    private final String salt;

    /**
     * Only null is rejected; an empty appId, appKey or salt is accepted as given.
     */
    public Signer(String appId, String appKey, String salt) throws SignException {
        if (appId == null || appKey == null || salt == null) {
            throw new SignException("appId, appKey and salt are required");
        }
        this.appId = appId;
        this.appKey = appKey;
        this.salt = salt;
    }

    public SignResult sign(String data, String timestamp, String nonce) throws SignException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // A null data, timestamp or nonce is joined as the text "null" by string
            // concatenation, so it still yields a signature.
            byte[] hash = digest.digest((appId + data + timestamp + nonce + appKey + salt).getBytes(UTF8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask turns the signed byte into 0..255, so a byte of -1 prints as "ff"; each
                // of the 20 digest bytes gives two digits, 40 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return new SignResult(data, sb.toString());
        } catch (Exception e) {
            throw new SignException("sign failed", e);
        }
    }
}
