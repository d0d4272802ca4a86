/*
 * Shows a bottom sheet card built from an ApplyChoicenessBean: either an image card or a text
 * card, each with the author's head and auth badge, plus a QR code of the bean's URL. The user can
 * share the rendered card to WeChat or Moments, save it as an image, or apply for one of two post
 * features. initView fills the card once from onCreateView, and later actions capture llDialog as
 * a bitmap. Callers set shareType and sharePostId before sharing so postShareNum can report the
 * share, and may register a DialogApplyJxListener to hear the close tap.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ApplyJxDialog extends BottomBaseDialog<ApplyJxDialog> {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.riv_dialog_head)
    RoundedImageView rivDialogHead;
    @BindView(R.id.iv_item_auth_img)
    ImageView ivItemAuthImg;
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.tv_dialog_name)
    TextView tvDialogName;
    @BindView(R.id.tv_dialog_desc)
    TextView tvDialogDesc;
    @BindView(R.id.iv_dialog_img)
    ImageView ivDialogImg;

    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.tv_dialog_tx_name)
    TextView tvDialogTxName;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.ll_dialog_img)
    LinearLayout llDialogImg;
    @BindView(R.id.ll_dialog_tx)
    LinearLayout llDialogTx;
    @BindView(R.id.riv_dialog_tx_head)
    RoundedImageView rivDialogTxHead;
    @BindView(R.id.tv_dialog_state)
    TextView tvDialogState;

    @BindView(R.id.tv_dialog_save)
    BLTextView tvDialogSave;
    /**
     * Set only by the bean constructor and read unconditionally by initView.
     */
    private ApplyChoicenessBean mApplyChoicenessBean;
    /**
     * Both default to 0 until shareType and sharePostId are called. postShareNum reports a share
     * only when shareTypePost equals ShareDialog.SHARE_TYPE_POST and post_id is non-zero.
     */
    private int shareTypePost;
    private int post_id;
    /**
     * mStringItems and mStringKey are parallel: the action sheet position indexes mStringKey, so
     * position 1 sends "repo". Reordering one array without the other sends the wrong key.
     */
    private String[] mStringItems = {"申请私影", "申请REPO"};
    private String[] mStringKey = {"snapshot", "repo"};

    public ApplyJxDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ApplyJxDialog(Context context, ApplyChoicenessBean applyChoicenessBean) {
        super(context);
        this.mApplyChoicenessBean = applyChoicenessBean;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_choiceness, null);

        // Views must be bound before initView, which writes to them straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Types 1 and 0 hide the apply and activity-info views and set a fixed title. Any other
        // type keeps both views and the layout's own title.
        if (mApplyChoicenessBean.getType() == 1) {
            tvDialogSave.setVisibility(View.GONE);
            tvDialogState.setVisibility(View.GONE);
            tvDialogTitle.setText("分享海报");
        } else if (mApplyChoicenessBean.getType() == 0) {
            tvDialogTitle.setText("发帖成功");
            tvDialogSave.setVisibility(View.GONE);
            tvDialogState.setVisibility(View.GONE);
        }
        // An empty image URL selects the text card; otherwise the image card is shown. Each card
        // has its own head, badge and text views, so only the visible card's views are filled.
        if (TextUtils.isEmpty((mApplyChoicenessBean.getImgUrl()))) {
            llDialogImg.setVisibility(View.GONE);
            llDialogTx.setVisibility(View.VISIBLE);
            GlideAppUtil.loadImage(mContext, mApplyChoicenessBean.getHead(), R.mipmap.default_head, rivDialogTxHead);
            UserUtil.setUserAuth(mContext, mApplyChoicenessBean.getMember_auth(), mApplyChoicenessBean.getAuth_image(), ivItemAuth);
            // A non-empty title is shown in bold; without one, the description is shown in normal
            // weight.
            if (!TextUtils.isEmpty(mApplyChoicenessBean.getTitle())) {
                tvDialogContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDialogContent.setText(mApplyChoicenessBean.getTitle());
            } else {
                tvDialogContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDialogContent.setText(mApplyChoicenessBean.getDesc());
            }
            tvDialogTxName.setText(mApplyChoicenessBean.getName());
        } else {
            llDialogImg.setVisibility(View.VISIBLE);
            llDialogTx.setVisibility(View.GONE);
            GlideAppUtil.loadImage(mContext, mApplyChoicenessBean.getHead(), R.mipmap.default_head, rivDialogHead);
            UserUtil.setUserAuth(mContext, mApplyChoicenessBean.getMember_auth(), mApplyChoicenessBean.getAuth_image(), ivItemAuthImg);
            tvDialogName.setText(mApplyChoicenessBean.getName());

            if (!TextUtils.isEmpty(mApplyChoicenessBean.getTitle())) {
                tvDialogDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDialogDesc.setText(mApplyChoicenessBean.getTitle());
            } else {
                tvDialogDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDialogDesc.setText(mApplyChoicenessBean.getDesc());
            }
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The image spans the screen width minus 100dp and keeps the bean's aspect ratio,
            // capped at 750 px. For example, a width of 780 px with a 1000x1500 bean gives 1170,
            // which is capped to 750, while a 1200x800 bean gives 520. Multiplying before dividing
            // keeps integer truncation to one step. getWidth() must be non-zero, since integer
            // division by zero throws ArithmeticException.
            ivParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100);
            if (ivParams.width * mApplyChoicenessBean.getHeight() / mApplyChoicenessBean.getWidth() > 750) {
                ivParams.height = 750;
            } else {
                ivParams.height = ivParams.width * mApplyChoicenessBean.getHeight() / mApplyChoicenessBean.getWidth();
            }
            ivDialogImg.setLayoutParams(ivParams);
            GlideAppUtil.loadImage(mContext, mApplyChoicenessBean.getImgUrl(), R.mipmap.default_img, ivDialogImg);
        }

        // The QR code encodes the bean's URL at 90dp square, with the launcher icon passed as the
        // overlay bitmap.
        Bitmap bitmap = CodeUtils.createImage(mApplyChoicenessBean.getUrl(), SizeUtils.dp2px(90), SizeUtils.dp2px(90),
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        ivZxing.setImageBitmap(bitmap);
    }

    @Override
    public void setUiBeforShow() {
        // With both flags off, neither the back key nor an outside tap closes the dialog; the
        // close icon is the only path in onClick that dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_dialog_wx, R.id.tv_dialog_pyq, R.id.iv_dialog_close, R.id.tv_dialog_state, R.id.tv_save_img,R.id.tv_dialog_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_wx:
                // The share count is posted before the share starts, whatever the share's later
                // outcome.
                postShareNum();
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The card is captured from llDialog as currently drawn and sent as image data, so
                // the shared image matches what the user sees.
                shareParams.setImageData(ImageUtils.view2Bitmap(llDialog));
                shareParams.setShareType(Platform.SHARE_IMAGE);
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                plat.removeAccount(true);
                plat.SSOSetting(false);
                plat.setPlatformActionListener(new MyPlatformActionListener());
                plat.share(shareParams);
                break;
            case R.id.tv_dialog_pyq:
                postShareNum();
                Platform.ShareParams shareParams1 = new Platform.ShareParams();
                shareParams1.setImageData(ImageUtils.view2Bitmap(llDialog));
                shareParams1.setShareType(Platform.SHARE_IMAGE);
                // The Moments path repeats the WeChat setup, differing only in the platform name.
                Platform plat1 = ShareSDK.getPlatform(WechatMoments.NAME);
                plat1.removeAccount(true);
                plat1.SSOSetting(false);
                plat1.setPlatformActionListener(new MyPlatformActionListener());
                plat1.share(shareParams1);
                break;
            case R.id.iv_dialog_close:
                // The listener is told before dismiss; when none is set, the dialog just closes.
                if (mDialogApplyJxListener != null) {
                    mDialogApplyJxListener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_dialog_save:
                ActionSheetDialog dialog = new ActionSheetDialog(mContext, mStringItems, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The button is disabled and relabelled before the request, so this dialog
                        // cannot send a second apply, even if the request fails. The request uses
                        // the bean's post id, not post_id.
                        tvDialogSave.setEnabled(false);
                        tvDialogSave.setText("已申请");
                        getEssenceApply(mApplyChoicenessBean.getPostId(), mStringKey[position]);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_dialog_state:
                Intent intent1 = new Intent(mContext, WebH5Activity.class);
                // Opens URLConstans.ACTIVITYTEST in WebH5Activity and leaves this dialog open.
                intent1.putExtra(WebH5Activity.URL, URLConstans.ACTIVITYTEST);
                mContext.startActivity(intent1);
                break;
            case R.id.tv_save_img:
                // Saves the same llDialog bitmap that the share paths send.
                SystemUtil.saveBitmapCamera(mContext, ImageUtils.view2Bitmap(llDialog));
                break;
        }
    }

    private void getEssenceApply(int postId, String key) {
        ServerApi.getEssenceApply(postId, key).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void shareType(int type) {
        shareTypePost = type;
    }

    public void sharePostId(int postId) {
        post_id = postId;
    }

    private DialogApplyJxListener mDialogApplyJxListener;

    public void setDialogApplyJxListener(DialogApplyJxListener dialogApplyJxListener) {
        mDialogApplyJxListener = dialogApplyJxListener;
    }

    public interface DialogApplyJxListener {
        void cancel();
    }

    /**
     * Only a completed share produces feedback; the error and cancel callbacks do nothing.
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

    /**
     * Sends the share-count request and does nothing with its response or errors.
     */
    private void postShareNum() {
        if (shareTypePost == ShareDialog.SHARE_TYPE_POST) {
            if (post_id != 0) {
                ServerApi.postShareNum(post_id).subscribe(new Observer<SimpleResponse<Void>>() {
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
        }
    }
}
