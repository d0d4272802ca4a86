/*
 * Shows a bottom dialog that shares an image of a given poster view to QQ, QZone, WeChat, WeChat
 * Moments or Weibo through ShareSDK. The constructor renders the view to a bitmap once and fixes a
 * JPEG path for this dialog. QQ and QZone share from a file, so on first use they render the view
 * again and save it to that path. WeChat, Moments and Weibo share the bitmap from the constructor
 * directly. Each handled share attaches the same listener, which shows a toast only on success.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.SystemUtil;

import java.util.HashMap;

/**
 * 分享海报Dialog
 */
public class SharePosterTodayZhongCaoDialog extends BottomBaseDialog<SharePosterTodayZhongCaoDialog> {
    /**
     * Kept so the QQ and QZone paths can render the view again at click time instead of using the
     * constructor bitmap.
     */
    private View mPosterView;
    /**
     * Rendered once in the constructor; WeChat, Moments and Weibo share this copy, so later
     * changes to the view do not reach them.
     */
    private final Bitmap mPosterBitmap;//海报的bitmap
    /**
     * One file name per dialog instance, built from the construction time in milliseconds, so QQ
     * and QZone write to and read from the same file.
     */
    private final String mPosterPicPath;
    /**
     * Becomes true after a successful save, so later QQ or QZone taps reuse the file; a failed
     * save leaves it false and the next tap tries again.
     */
    private boolean mSavePosterResult;
    private String mShareText = "今天有这么多好看的裙子上新啦，快来和我一起看看吧";
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    public SharePosterTodayZhongCaoDialog(Context context, View posterView) {
        super(context);
        mPosterBitmap = ImageUtils.view2Bitmap(posterView);
        mPosterView = posterView;
        // Environment.getExternalStorageDirectory() is joined to "/Download/" and a millisecond
        // timestamp to form the target file.
        mPosterPicPath = Environment.getExternalStorageDirectory() + "/Download/" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent; ButterKnife then fills tvQq, tvZong and llBtn and attaches the
        // click handlers.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.tv_copy_like, R.id.tv_cancel, R.id.tv_copy_haibao, R.id.tv_wx, R.id.tv_friends, R.id.tv_wb, R.id.tv_qq, R.id.tv_zong})
    public void onClick(View view) {
        // Dismissing before the switch means every bound button closes the dialog; tv_copy_like
        // and tv_copy_haibao have no case and only close it.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_qq:
                // QQ is given a file path, so the poster is saved first; if the save fails nothing
                // is shared and no message is shown.
                if (!mSavePosterResult)
                    mSavePosterResult = SystemUtil.saveBitmapCameraToPath(getContext(), ImageUtils.view2Bitmap(mPosterView), mPosterPicPath, false);
                if (mSavePosterResult) {
                    cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                    sp.setImagePath(mPosterPicPath);
                    sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                    cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(new MyPlatformActionListener());
                    qq.share(sp);
                }
                break;
            case R.id.tv_zong:
                // Same save-then-share-by-path order as QQ, and it reuses the file if QQ already
                // saved it.
                if (!mSavePosterResult)
                    mSavePosterResult = SystemUtil.saveBitmapCameraToPath(getContext(), ImageUtils.view2Bitmap(mPosterView), mPosterPicPath, false);
                if (mSavePosterResult) {
                    cn.sharesdk.framework.Platform.ShareParams sp1 = new cn.sharesdk.framework.Platform.ShareParams();
                    sp1.setImagePath(mPosterPicPath);
                    sp1.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                    cn.sharesdk.framework.Platform qz = ShareSDK.getPlatform(QZone.NAME);
                    qz.setPlatformActionListener(new MyPlatformActionListener());
                    qz.share(sp1);
                }
                break;
            case R.id.tv_wx:
                cn.sharesdk.framework.Platform.ShareParams sp2 = new cn.sharesdk.framework.Platform.ShareParams();
                // WeChat receives the bitmap in memory, so no file is written on this path.
                sp2.setImageData(mPosterBitmap);
                sp2.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);//微信分享的类型；
                Platform wechat1 = ShareSDK.getPlatform(Wechat.NAME);
                // Clears any stored account for this platform before sharing; QQ and QZone skip
                // this step.
                wechat1.removeAccount(true);
                wechat1.SSOSetting(false);
                //微信分享成功或者失败后进行回调
                wechat1.setPlatformActionListener(new MyPlatformActionListener());
                wechat1.share(sp2);
                break;
            case R.id.tv_friends:
                cn.sharesdk.framework.Platform.ShareParams sp3 = new cn.sharesdk.framework.Platform.ShareParams();
                sp3.setImageData(mPosterBitmap);
                sp3.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);//微信分享的类型；
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat.removeAccount(true);
                wechat.SSOSetting(false);
                //微信分享成功或者失败后进行回调
                wechat.setPlatformActionListener(new MyPlatformActionListener());
                wechat.share(sp3);
                break;
            case R.id.tv_wb:
                cn.sharesdk.framework.Platform.ShareParams sp4 = new cn.sharesdk.framework.Platform.ShareParams();
                sp4.setImageData(mPosterBitmap);
                sp4.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.removeAccount(true);
                weibo.SSOSetting(false);
                //微博分享成功或者失败后进行回调
                weibo.setPlatformActionListener(new MyPlatformActionListener());
                weibo.share(sp4);
                break;
        }
    }

    @Override
    public void setUiBeforShow() {
        // Runs before each show and hides the ll_btn row every time.
        llBtn.setVisibility(View.GONE);
    }


    /**
     * Only onComplete reacts; errors and cancellations give the user no feedback.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
        }
    }


}
