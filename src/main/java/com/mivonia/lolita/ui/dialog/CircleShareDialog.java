/*
 * Builds a bottom dialog that renders a share card for a circle from a CircleDetailBean. The card
 * shows a background image, member avatars, a member count, a title, a description and a QR code
 * of the share URL. onCreateView inflates the layout, binds the views and fills them; Glide loads
 * the background asynchronously, so it can appear after the rest. The buttons close the dialog,
 * save a bitmap snapshot of llDialog, or share that snapshot to a WeChat platform through
 * ShareSDK. Saving and sharing capture llDialog as currently drawn, so a snapshot taken before the
 * image arrives lacks it.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.CircleDetailBean;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.SDAvatarListLayout;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

public class CircleShareDialog extends BottomBaseDialog<CircleShareDialog> {

    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.lv_dialog_img)
    ImageView lvDialogImg;
    @BindView(R.id.av_dialog_head_list)
    SDAvatarListLayout avDialogHeadList;
    @BindView(R.id.tv_dialog_person_num)
    TextView tvDiaogPersonNum;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_desc)
    TextView tvDialogDesc;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;

    /**
     * Supplies every displayed value and the share URL; initView reads it, so it must be non-null
     * by the time the view is created.
     */
    private CircleDetailBean mCircleDetailBean;

    public CircleShareDialog(Context context,CircleDetailBean circleDetailBean) {
        super(context);
        this.mCircleDetailBean = circleDetailBean;
    }

    @Override
    public View onCreateView() {
        // mContext is held by the base dialog and set through super(context) in the constructor.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_circle_share, null);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        GlideApp.with(mContext).asBitmap()
                .load(mCircleDetailBean.getBackground())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The width is the screen width minus 100 dp, and the height keeps the
                        // bitmap's aspect ratio. For example, on a 1080 px screen at density 3,
                        // width = 1080 - 300 = 780, and an 800x400 bitmap gives height 780 * 400 /
                        // 800 = 390.
                        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100);
                        // Multiplying before dividing keeps integer precision; dividing first
                        // would truncate the ratio 400 / 800 to 0.
                        layoutParams.height = layoutParams.width * imageHeight / imageWidth;
                        lvDialogImg.setLayoutParams(layoutParams);
                        lvDialogImg.setImageBitmap(resource);
                    }
                });
        avDialogHeadList.setAvatarListListener(mCircleDetailBean.getUsers());
        // The count text is built by concatenation, with user_num and pron placed between fixed
        // words.
        tvDiaogPersonNum.setText("这里有"+mCircleDetailBean.getUser_num()+"名"+mCircleDetailBean.getPron());
        tvDialogTitle.setText(mCircleDetailBean.getTitle());
        tvDialogDesc.setText(mCircleDetailBean.getDescription());
        // 中间带应用图标的二维码
        Bitmap mBitmap = CodeUtils.createImage(mCircleDetailBean.getShareUrl(),
                SizeUtils.dp2px(88), SizeUtils.dp2px(88), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        ivZxing.setImageBitmap(mBitmap);
    }

    @Override
    public void setUiBeforShow() {
        // Touches outside the dialog do not cancel it, so among the shown handlers only
        // iv_dialog_close dismisses it.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.iv_dialog_close, R.id.tv_dialog_wx, R.id.tv_dialog_pyq, R.id.tv_save_img})
    public void onClick(View view) {
        switch (view.getId()) {
            //保存本地
            case R.id.tv_save_img:
                // Captures the card layout as a bitmap and hands it to
                // SystemUtil.saveBitmapCamera; the dialog stays open afterwards.
                SystemUtil.saveBitmapCamera(mContext, ImageUtils.view2Bitmap(llDialog));
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.tv_dialog_wx:
                //微信
                share(Wechat.NAME, 2);
                break;
            case R.id.tv_dialog_pyq:
                //朋友圈
                share(WechatMoments.NAME, 2);
                break;
        }
    }

    /**
     * Shares a fresh snapshot of llDialog as image data, and passes shareType straight into
     * ShareSDK's ShareParams.
     */
    private void share(String plat, int shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(ImageUtils.view2Bitmap(llDialog));
        sp.setShareType(shareType);
        Platform platform = ShareSDK.getPlatform(plat);
        // removeAccount(true) drops the platform's stored account before each share.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        // A new listener is created for each share; only success gives feedback, while errors and
        // cancellations are silent.
        platform.setPlatformActionListener(new MyPlatformActionListener());
        platform.share(sp);
    }

    /**
     * Receives share results; onComplete shows a short toast, and the other two callbacks do
     * nothing.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    }
}
