/*
 * Shows the user's invite card (avatar, nickname, invite code, a QR code of the share link and a
 * usage count) from ServerApi data, written into ButterKnife-bound views. A loading state covers
 * the content layout until the request ends, and is then replaced by the content or by an error
 * state. Tapping share snapshots that layout into an InviteCodeShareDialog. While the dialog is
 * shown, the on-screen controls are hidden so the shared image holds only the card and the share
 * message. Page start and end go to TCAgent from onResume and onPause.
 */
package com.mivonia.lolita.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.MyInviteCodeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.dialog.InviteCodeShareDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tendcloud.tenddata.TCAgent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyInviteCodeActivity extends BaseActivtiy {

    @BindView(R.id.iv_invite_copy)
    ImageView ivInviteCopy;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.bl_invite)
    BLLinearLayout blInvite;
    @BindView(R.id.tv_share)
    BLTextView tvShare;
    @BindView(R.id.tv_share_msg)
    TextView tvShareMsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Last successful response, read by the share dialog for its share message; it is null until a
     * success arrives, and then the message view is left as it is.
     */
    private MyInviteCodeBean mMyInviteCodeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    protected void initLoadBefore() {
        // Draws content under a translucent status bar with alpha 30, so the title bar needs its
        // own top margin below.
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the title below the status bar; the new LayoutParams replaces any margins or
        // rules the layout gave rlTitle.
        lp.topMargin = BarUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(lp);
        // The content stays under the loading state until initData's request ends in showSuccess
        // or showError.
        showLoading(rlActivity);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ServerApi.getCircleUsers().compose(bindToLife()).subscribe(new Observer<HttpResponse<MyInviteCodeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<MyInviteCodeBean> myInviteCodeBeanHttpResponse) {
                // A response code other than Constant.CODE_SUC gets the same error state as a
                // failed request; only a success stores the bean and fills the views.
                if (myInviteCodeBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    showSuccess();
                    MyInviteCodeBean result = myInviteCodeBeanHttpResponse.getResult();
                    mMyInviteCodeBean = result;
                    setViewData(result);
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setViewData(MyInviteCodeBean result) {
        GlideAppUtil.loadImage(this, result.getUser().getMember_avatar(), R.mipmap.default_head, rivHead);
        tvNikename.setText(result.getUser().getMember_nickname());
        tvInviteCode.setText(result.getCode());
        // Encodes the share URL as a 130 dp square QR bitmap, converted to pixels for this screen,
        // with the launcher icon passed as the centre logo.
        Bitmap bitmap = CodeUtils.createImage(result.getShareUrl(), SizeUtils.dp2px(130), SizeUtils.dp2px(130),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivZxing.setImageBitmap(bitmap);
        // The usage label is followed by used/total, e.g. usenum 3 and allnum 10 show 3/10.
        tvUse.setText("使用次数" + result.getUsenum() + "/" + result.getAllnum());
        titleInfo.setText(result.getMsg());
    }

    @OnClick({R.id.title_back, R.id.iv_invite_copy, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_invite_copy:
                // Copies whatever the code view shows, so before a successful load it copies that
                // view's initial text.
                SystemUtil.copyContent(tvInviteCode.getText().toString());
                break;
            case R.id.tv_share:
                // The first snapshot is taken with the controls still visible so the dialog has an
                // image at once; onShow replaces it.
                Bitmap inviteBitmap = ImageUtils.view2Bitmap(rlActivity);
                InviteCodeShareDialog shareDialog = new InviteCodeShareDialog(this, inviteBitmap);
                shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Hides the title, copy icon, usage line and share button so the second
                        // snapshot holds only the card and share message; onDismiss restores them.
                        rlTitle.setVisibility(View.GONE);
                        ivInviteCopy.setVisibility(View.GONE);
                        tvUse.setVisibility(View.GONE);
                        tvShare.setVisibility(View.GONE);
                        if (mMyInviteCodeBean != null) {
                            tvShareMsg.setText(mMyInviteCodeBean.getShareMsg());
                        }
                        // Taken after the hides and the message text, and replaces the dialog's
                        // first bitmap.
                        Bitmap shareBitmap = ImageUtils.view2Bitmap(rlActivity);
                        shareDialog.setBitmap(shareBitmap);
                    }
                });
                shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Undoes everything onShow changed so the screen returns to its normal
                        // state.
                        tvShareMsg.setText("");
                        rlTitle.setVisibility(View.VISIBLE);
                        ivInviteCopy.setVisibility(View.VISIBLE);
                        tvUse.setVisibility(View.VISIBLE);
                        tvShare.setVisibility(View.VISIBLE);
                    }
                });
                shareDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        // Start is sent before super.onResume and end before super.onPause, bracketing each
        // visible period under TdConstant.MY_YQM.
        TCAgent.onPageStart(this, TdConstant.MY_YQM);
        super.onResume();
    }

    @Override
    public void onPause() {
        TCAgent.onPageEnd(this, TdConstant.MY_YQM);
        super.onPause();
    }
}
