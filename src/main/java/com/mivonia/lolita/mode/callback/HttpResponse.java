package com.mivonia.lolita.mode.callback;

/**
 * Envelope of every server reply: {"code": 200, "message": "...", "result": ...}. code is compared
 * with Constant.CODE_SUC (200); 10003 means the token expired. result is the typed payload.
 */
public class HttpResponse<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    /**
     * Never null: a missing message becomes "", so it can go straight to a toast.
     */
    public String getMessage() { return message == null ? "" : message; }
    public void setMessage(String message) { this.message = message; }
    /**
     * Returned as parsed. It is null whenever the reply carries no result.
     */
    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
}
