package com.mivonia.lolita.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信登录、分享回调
 * WeChat opens this screen (its fixed name wxapi.WXEntryActivity) when a login or share started
 * through ShareSDK returns; ShareSDK reports the outcome to the PlatformActionListener that
 * started it, so this screen has nothing to show and closes at once.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set, so finishing in onCreate means nothing is ever drawn.
        finish();
    }
}
