/* Stand-in for vivo push (not served here): only the members this app calls. */
package com.vivo.push.ups;

public class CodeResult {
    private int returnCode;

    public int getReturnCode() { return returnCode; }
}
