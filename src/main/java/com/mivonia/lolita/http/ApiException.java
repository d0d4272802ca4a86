/*
 * Runtime exception that carries a server result code with its message; the message-only
 * constructor leaves the code at 0.
 */
package com.mivonia.lolita.http;

/**
 * description: 自定义的一些异常
 */

public class ApiException extends RuntimeException {
    private int mResultCode;

    public ApiException(int resultCode, String msg) {
        this(msg);
        mResultCode = resultCode;
    }

    public ApiException(String msg) {
        super(msg);
    }

    public int getCode() {
        return mResultCode;
    }

}
