/* Stand-in for vivo push (not served here): the callback the app implements. */
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
