/*
 * Launch popup that shows the home alert image from the app-wide App.mInitBean and, on tap, opens
 * its URL in WebH5Activity. Both the image and the URL are read directly from that shared static
 * state. That state, including a non-null home alert, must therefore be loaded before the view is
 * created and before any tap. The image view is sized from the screen width at a fixed 275:365
 * width-to-height ratio, and either button logs a TCAgent event and closes the popup.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * app启动弹窗
 */

public class MainDialog extends BaseDialog<MainDialog> {

    @BindView(R.id.riv_dialog_img)
    ImageView rivDialogImg;


    public MainDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_main, null);
        ButterKnife.bind(this, inflate);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100);
        params.width = width;
        // For example, a 720px screen at density 2 gives 720 - 200 = 520px wide, and 365 * 520 /
        // 275 = 690px tall, since integer division drops the .18.
        params.height = 365 * width / 275;


        rivDialogImg.setLayoutParams(params);
        // Unlike MainActivitisDialog, there is no empty check here; the image URL goes straight to
        // GlideAppUtil.
        GlideAppUtil.loadImage(mContext, App.mInitBean.getHome_alert().getImage(), R.mipmap.default_img, rivDialogImg);

        return inflate;
    }


    @OnClick({R.id.iv_dialog_close, R.id.riv_dialog_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_dialog_img:
                // Read again at tap time, so it reflects App.mInitBean as it is at that moment.
                String url = App.mInitBean.getHome_alert().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, WebH5Activity.class);
                    intent.putExtra(WebH5Activity.URL, url);
                    mContext.startActivity(intent);
                }
                // Logged for every image tap, whether or not a URL was opened.
                TCAgent.onEvent(mContext, "启动弹窗点击", "启动弹窗点击");
                dismiss();
                break;
            case R.id.iv_dialog_close:
                TCAgent.onEvent(mContext, "启动弹窗跳过", "启动弹窗跳过");
                dismiss();
                break;

        }

    }


    @Override
    public void setUiBeforShow() {
        // Touches outside the popup don't dismiss it.
        setCanceledOnTouchOutside(false);
    }


}
