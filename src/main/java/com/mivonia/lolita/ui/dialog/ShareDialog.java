package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.utils.SystemUtil;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 分享弹窗
 * Bottom sheet that shares a post, a product, a brand or a web page (title, text, cover image and
 * link from the ShareInfoBean) to WeChat, Moments, QQ, QZone or Weibo, or copies the link. A web
 * page that carries a mini-program id goes to WeChat or QQ as a mini-program card. When the bean
 * carries an ApplyChoicenessBean (posts), "分享海报" opens the poster in ApplyJxDialog.
 */
public class ShareDialog extends BottomBaseDialog<ShareDialog> {

    /**
     * Values of ShareInfoBean.share_type_new. Only post shares are counted on the server.
     */
    public static final int SHARE_TYPE_POST = 1;
    /**
     * Product and web-page shares are not counted by postShareNum.
     */
    public static final int SHARE_TYPE_SKIRT = 2;
    public static final int SHARE_TYPE_H5 = 3;

    @BindView(R.id.tv_share_poster)
    TextView tvSharePoster;

    /**
     * Must not be null: onCreateView and every share read it.
     */
    private ShareInfoBean mShareInfo;

    public ShareDialog(Context context, ShareInfoBean shareInfoBean) {
        super(context);
        this.mShareInfo = shareInfoBean;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        // The poster needs the post's card data, which only post shares fill in.
        tvSharePoster.setVisibility(mShareInfo.getApplyChoicenessBean() != null ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tv_dialog_wx, R.id.tv_dialog_pyq, R.id.tv_qq, R.id.tv_qzone, R.id.tv_wb,
            R.id.tv_share_poster, R.id.tv_copy, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_wx:
                share(Wechat.NAME);
                break;
            case R.id.tv_dialog_pyq:
                share(WechatMoments.NAME);
                break;
            case R.id.tv_qq:
                share(QQ.NAME);
                break;
            case R.id.tv_qzone:
                share(QZone.NAME);
                break;
            case R.id.tv_wb:
                share(SinaWeibo.NAME);
                break;
            case R.id.tv_share_poster:
                ApplyJxDialog posterDialog = new ApplyJxDialog(mContext, mShareInfo.getApplyChoicenessBean());
                // The poster's own WeChat buttons count the share the same way as this dialog.
                posterDialog.shareType(mShareInfo.getShare_type_new());
                posterDialog.sharePostId(mShareInfo.getId());
                posterDialog.show();
                break;
            case R.id.tv_copy:
                SystemUtil.copyContent(mShareInfo.getLink());
                break;
            case R.id.tv_cancel:
                break;
        }
        // Every tap closes this sheet. The poster dialog has already been shown by then.
        dismiss();
    }

    private void share(String platformName) {
        // Counted before the share is sent, so a cancelled or failed share still counts.
        postShareNum();
        Platform.ShareParams sp = new Platform.ShareParams();
        String title = mShareInfo.getTitle();
        String content = mShareInfo.getContent();
        String image = mShareInfo.getImage();
        String link = mShareInfo.getLink();
        // The card goes only to WeChat friends. Moments takes the web-page branch below.
        if (Wechat.NAME.equals(platformName) && !TextUtils.isEmpty(mShareInfo.getWxMpId())) {
            // Mini-program card; the web page link is what older WeChat versions open instead.
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
            sp.setWxUserName(mShareInfo.getWxMpId());
            sp.setWxPath(mShareInfo.getMpPath());
            // Always the release build of the mini-program.
            sp.setWxMiniProgramType(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE);
            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(image);
            sp.setUrl(link);
        } else if (QQ.NAME.equals(platformName) && !TextUtils.isEmpty(mShareInfo.getQqMpId())) {
            sp.setShareType(Platform.QQ_MINI_PROGRAM);
            sp.setQQMiniProgramAppid(mShareInfo.getQqMpId());
            sp.setQQMiniProgramPath(mShareInfo.getMpPath());
            sp.setQQMiniProgramType("3");
            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(image);
            // QQ reads the link from titleUrl.
            sp.setTitleUrl(link);
        } else if (SinaWeibo.NAME.equals(platformName)) {
            // Weibo takes one text with the link in it, plus the picture.
            sp.setText(title + " " + link);
            sp.setImageUrl(image);
        } else {
            // Both titleUrl and url carry the link, so one branch serves WeChat friends without a
            // mini-program id, Moments, QQ and QZone.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setTitleUrl(link);
            sp.setText(content);
            sp.setImageUrl(image);
            sp.setUrl(link);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // A fresh listener per share. Being a static class, it holds no reference to this dialog.
        platform.setPlatformActionListener(new MyPlatformActionListener());
        platform.share(sp);
    }

    /**
     * Counts a post share, as ApplyJxDialog does; other kinds and a missing id are not counted.
     */
    private void postShareNum() {
        // An id of 0 is treated as no id.
        if (mShareInfo.getShare_type_new() != SHARE_TYPE_POST || mShareInfo.getId() == 0) {
            return;
        }
        // The result and any error are ignored. The user sees nothing either way.
        ServerApi.postShareNum(mShareInfo.getId()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only success is reported to the user; a cancel or an error closes silently.
     */
    static class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The only feedback the user gets from a share.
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
