/*
 * Launch popup that shows an image from a MainActivitisBean and, on tap, routes to a destination
 * described by the bean's JSON content. setActivitisBean has to come before onCreateView, because
 * the image is loaded only there; a bean set later changes where a tap leads but not the picture.
 * The image view is sized from the screen width at a fixed 275:365 width-to-height ratio. Both the
 * image and the close button dismiss the popup, and TCAgent events record which was used.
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * app启动弹窗
 */

public class MainActivitisDialog extends BaseDialog<MainActivitisDialog> {

    @BindView(R.id.riv_dialog_img)
    ImageView rivDialogImg;
    private MainActivitisBean activitisBean;


    public MainActivitisDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_main, null);
        ButterKnife.bind(this, inflate);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves 100dp of total horizontal margin. For example, a 1080px screen at density 3 gives
        // 1080 - 300 = 780px wide, and 365 * 780 / 275 = 1035px tall after integer division.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100);
        params.width = width;
        params.height = 365 * width / 275;


        rivDialogImg.setLayoutParams(params);
        // With no bean or an empty image URL, nothing is loaded into the view.
        if (activitisBean != null && !TextUtils.isEmpty(activitisBean.getImage())) {
            GlideAppUtil.loadImage(mContext, activitisBean.getImage(), R.mipmap.default_img, rivDialogImg);
        }
        return inflate;
    }


    @OnClick({R.id.iv_dialog_close, R.id.riv_dialog_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_dialog_img:
                // Missing or empty content skips logging and navigation, but the dismiss below
                // still runs.
                if (activitisBean != null && !TextUtils.isEmpty(activitisBean.getContent())) {
                    try {
                        TCAgent.onEvent(mContext, "启动弹窗点击", "启动弹窗点击");
                        // The content is parsed as a PushBean and handed to IntentSkipUtil with a
                        // fresh Intent; exceptions from parsing or navigation are caught so the
                        // dismiss below still runs.
                        PushBean pushBean = JSON.parseObject(activitisBean.getContent(), PushBean.class);
                        IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                    } catch (Exception e) {

                    }
                }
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

    public void setActivitisBean(MainActivitisBean activitisBean) {
        this.activitisBean = activitisBean;
    }
}
