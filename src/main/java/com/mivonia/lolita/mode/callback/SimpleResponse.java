package com.mivonia.lolita.mode.callback;

/**
 * Envelope of a reply whose payload nobody reads (used as SimpleResponse&lt;Void&gt;): only code and
 * message, as in HttpResponse.
 */
public class SimpleResponse<T> {
    /**
     * The type parameter appears in no member. It only lets call sites name the expected payload.
     */
    private int code;
    private String message;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message == null ? "" : message; }
    public void setMessage(String message) { this.message = message; }
}
