/*
 * Supplies LoadSir the empty-state layout, inflated when the page switches to this callback.
 */
package com.mivonia.lolita.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.mivonia.lolita.R;

/**
 * 空数据页（tv_empty 提示文字，tv_save 按钮默认隐藏）
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
