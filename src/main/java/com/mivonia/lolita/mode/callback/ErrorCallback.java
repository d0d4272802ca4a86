/*
 * Supplies LoadSir the error layout resource; LoadSir inflates it when this state is shown.
 */
package com.mivonia.lolita.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.mivonia.lolita.R;

/**
 * 加载失败页（tv_refresh 点击重试）
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
