/*
 * Shows a title passed in through the fragment arguments, with nothing else loaded: newInstance
 * stores it under "title", and initView reads it back and puts it into tvTitle.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;

/**
 * 裙子走线报价
 */

public class SKirtDetailsChartsFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mTitle;

    public static SKirtDetailsChartsFragment newInstance(String title) {
        SKirtDetailsChartsFragment fragment = new SKirtDetailsChartsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // A missing "title" key gives an empty string, but with no arguments at all mTitle
            // stays null when handed to setText.
            mTitle = getArguments().getString("title", "");
        }

        tvTitle.setText(mTitle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skirt_details_charts;
    }
}
