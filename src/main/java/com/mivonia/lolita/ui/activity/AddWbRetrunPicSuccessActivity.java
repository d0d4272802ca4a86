/*
 * Shows a result-details screen after a finished action. initView sets a white system bar, titles
 * the screen "result details" and turns the title bar's save slot into a visible "done" button.
 * Both the back button and that button call finish, so they behave the same, and no result is
 * returned to the caller. initLoadBefore and initData are empty because the screen shows no data.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.utils.UtilSystemBar;

public class AddWbRetrunPicSuccessActivity extends BaseActivtiy{

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        // The save slot of the shared title bar is made visible and relabeled, so it works as the
        // done button.
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setText("完成");
        titleInfo.setText("结果详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_pic_success_layout;
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both cases fall through to the same finish call, so back and done behave alike and
            // no result is set.
            case R.id.title_back:
            case R.id.title_save:
                finish();
                break;
            default:
                break;
        }
    }
}
