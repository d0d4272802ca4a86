/* Stand-in for OkGo 3.x (not served here): only the members this app calls. Hands on the reply body as a String. */
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
