/*
 * Shows a confirmation screen for adding a reminder about one product's payment, built entirely
 * from Intent extras. initLoadBefore reads the extras and picks the title, button and link texts
 * from the type; initView then fills the image, names, amounts and times from those fields.
 * Tapping save shows a loading dialog and calls getRemind, which sends the request and, on a
 * success code, returns RESULT_OK and closes the screen. The info link forwards the product's
 * identifying extras to SkirtMoneyIssueActivity.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtMoneyRemindActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_dj_time)
    TextView tvDjTime;
    @BindView(R.id.tv_wk)
    TextView tvWk;
    @BindView(R.id.tv_wk_time)
    TextView tvWkTime;
    @BindView(R.id.tv_save)
    BLTextView tvSave;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * 1 selects the deposit-reminder texts and any other value the balance texts; it is also sent
     * to the server and forwarded to the issue screen.
     */
    private int mType;
    private int mId;
    private String mMainImg;
    private String mBrand_name;
    private String mProduct_name;
    /**
     * -1 is the marker for "none" and is shown as a text label; a missing extra gives 0, which is
     * shown as an amount of 0.
     */
    private int mDj;
    private String mDjTime;
    private int mWk;
    private String mWk_time;
    /**
     * These keys are used both to read this screen's extras and to build the extras for
     * SkirtMoneyIssueActivity, so both sides stay in step.
     */
    public static final String TYPE = "TYPE";
    public static final String ID = "ID";
    public static final String MAINIMG = "MAINIMG";
    public static final String BRANDNAME = "BRANDNAME";
    public static final String PRODUCTNAME = "PRODUCTNAME";
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_money_remind;
    }

    /**
     * Sets text on bound views, so the views must already be bound when this runs; the fields read
     * here are used later by initView and onClick.
     */
    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        // A missing type extra falls back to 1, the deposit variant.
        mType = getIntent().getIntExtra(TYPE, 1);
        mId = getIntent().getIntExtra(ID, 0);
        mMainImg = getIntent().getStringExtra(MAINIMG);
        mBrand_name = getIntent().getStringExtra(BRANDNAME);
        mProduct_name = getIntent().getStringExtra(PRODUCTNAME);
        mDj = getIntent().getIntExtra("dj", 0);
        mDjTime = getIntent().getStringExtra("dj_time");
        mWk = getIntent().getIntExtra("wk", 0);
        mWk_time = getIntent().getStringExtra("wk_time");
        if (mType == 1) {
            titleInfo.setText("添加定金提醒");
            tvSave.setText("确认添加到【我的定金提醒】");
            tvInfo.setText("定金信息不对？");
        } else {
            titleInfo.setText("添加尾款提醒");
            tvSave.setText("确认添加到【我的尾款提醒】");
            tvInfo.setText("尾款信息不对？");
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Relies on the fields that initLoadBefore filled; a null image URL is handed to GlideAppUtil
     * as is.
     */
    @Override
    protected void initView() {
        GlideAppUtil.loadImage(this, mMainImg,
                R.mipmap.default_img, rivImg);
        tvBrandName.setText(mBrand_name);
        tvProductName.setText(mProduct_name);
        if (mDj == -1) {
            tvDj.setText("定金：无");
        } else {
            // For example, mDj = 120 shows as "定¥120".
            tvDj.setText("定¥" + mDj);
        }
        if (mWk == -1) {
            tvWk.setText("尾款：无");
        } else {
            tvWk.setText("尾¥" + mWk);
        }
        // A null or empty time hides the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(mDjTime)) {
            tvDjTime.setVisibility(View.GONE);
        } else {
            tvDjTime.setText(mDjTime);
        }
        if (TextUtils.isEmpty(mWk_time)) {
            tvWkTime.setVisibility(View.GONE);
        } else {
            tvWkTime.setText(mWk_time);
        }
    }

    @OnClick({R.id.title_back, R.id.tv_info, R.id.tv_save, R.id.tv_setting_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
                // The dialog is dismissed only by getRemind's onError or onComplete, so every
                // request path must reach one of them.
                mLoadingDialog.show();
                getRemind(mId, mType, 1);
                break;
            case R.id.tv_info:
                // Only type, id, image, brand and product name are forwarded; the amounts and
                // times are not.
                Intent intent = new Intent(this, SkirtMoneyIssueActivity.class);
                intent.putExtra(TYPE, mType);
                intent.putExtra(ID, mId);
                intent.putExtra(MAINIMG, mMainImg);
                intent.putExtra(BRANDNAME, mBrand_name);
                intent.putExtra(PRODUCTNAME, mProduct_name);
                startActivity(intent);
                break;
            case R.id.tv_setting_wx:
                startWeb(URLConstans.ACTIVITYSERVICEWX);
                break;
        }
    }

    /**
     * Subscribes to the server call with bindToLife applied. Only a response whose code equals
     * Constant.CODE_SUC sets RESULT_OK and finishes; tips_status is always 1 from the save button.
     */
    public void getRemind(int moneyTrackId, int type, int tips_status) {
        ServerApi.getRemind(moneyTrackId, type, tips_status).compose(bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    setResult(RESULT_OK);
                    finish();
                }
                // The server message is toasted for both success and failure codes.
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only dismisses the dialog and shows no message to the user.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
