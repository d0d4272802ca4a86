/*
 * Fragment with no behaviour of its own: layout id 0, and initView and initData do nothing.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import com.mivonia.lolita.base.BaseFragment;

public class CommonFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initData() {

    }
}
