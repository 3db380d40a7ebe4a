/*
 * An immutable pair of request data and its signature, set once in the constructor and only read
 * afterward.
 */
package com.bratetor.android.security.signature;

/**
 * 签名结果：随请求发送的数据和它的签名
 */
public class SignResult {

    private final String data;
    private final String signature;

    public SignResult(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }
}
