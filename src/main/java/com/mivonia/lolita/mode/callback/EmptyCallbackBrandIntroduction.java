/*
 * Works like EmptyCallback but returns its own layout resource, so this empty state can look
 * different.
 */
package com.mivonia.lolita.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.mivonia.lolita.R;

/**
 * 品牌介绍空数据页
 */
public class EmptyCallbackBrandIntroduction extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_brand_introduction;
    }
}
