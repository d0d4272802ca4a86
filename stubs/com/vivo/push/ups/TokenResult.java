/* Stand-in for vivo push (not served here): only the members this app calls. */
package com.vivo.push.ups;

public class TokenResult {
    private int returnCode;
    private String token;

    public int getReturnCode() { return returnCode; }

    public String getToken() { return token; }
}
