/*
 * Bottom sheet dialog that lets the user share one bitmap as an image to WeChat chat or WeChat
 * Moments through ShareSDK, or save it through SystemUtil. The bitmap comes from the constructor
 * and can be swapped with setBitmap. It is read only when a button is tapped, so the last one set
 * before the tap is the one used. Inflation binds the three buttons to onClick through the
 * generated binding class, and a completed share reports back through the inner listener, which
 * closes the dialog.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.HashMap;

public class InviteCodeShareDialog extends BottomBaseDialog<InviteCodeShareDialog> {

    /**
     * Image that each tap shares or saves; it may be replaced after construction.
     */
    private Bitmap mBitmap;

    public InviteCodeShareDialog(Context context, Bitmap bitmap) {
        super(context);
        mBitmap = bitmap;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_invite_code, null);
        // Binding here wires the three buttons to onClick; without it, taps do nothing.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @OnClick({R.id.tv_dialog_wx, R.id.tv_dialog_pyq, R.id.tv_save_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_wx:
                // Each share builds fresh params carrying the current bitmap as raw image data
                // with the image share type.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setImageData(mBitmap);
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Clears any stored authorization for this platform first, so each share starts
                // without a cached account.
                wechat.removeAccount(true);
                wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
                // A new listener is made per share; only its completion callback acts.
                wechat.setPlatformActionListener(new MyPlatformActionListener());
                wechat.share(sp);
                break;
            case R.id.tv_dialog_pyq:
                Platform.ShareParams sp2 = new Platform.ShareParams();
                sp2.setImageData(mBitmap);
                sp2.setShareType(Platform.SHARE_IMAGE);
                Platform weibo2 = ShareSDK.getPlatform(WechatMoments.NAME);
                weibo2.removeAccount(true);
                weibo2.SSOSetting(false);  //设置false表示使用SSO授权方式
                weibo2.setPlatformActionListener(new MyPlatformActionListener());
                weibo2.share(sp2);
                break;
            // Saving leaves the dialog open, unlike a completed share.
            case R.id.tv_save_img:
                SystemUtil.saveBitmapCamera(mContext,mBitmap);
                break;
        }
    }


    /**
     * Non-static inner class, so its callbacks can dismiss this dialog; on error or cancel it does
     * nothing and the dialog stays open.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
            dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }
}
