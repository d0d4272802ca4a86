/* Stand-in for vivo push (not served here): the callback the app implements. */
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
