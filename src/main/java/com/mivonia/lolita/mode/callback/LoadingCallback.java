/*
 * Supplies LoadSir the loading layout resource, inflated when this state is shown.
 */
package com.mivonia.lolita.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.mivonia.lolita.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loading;
    }
}
