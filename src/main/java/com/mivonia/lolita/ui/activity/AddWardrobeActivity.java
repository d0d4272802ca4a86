/*
 * Shows a product passed in through intent extras (id, main image, brand and product name) and
 * adds it to the wardrobe with a remark when save is tapped. initLoadBefore reads the extras and
 * creates the loading dialog, and initView shows them. The save click shows the dialog and calls
 * getWardrobe with type 1. Only a Constant.CODE_SUC response finishes the screen with RESULT_OK.
 * Every response message is shown as a toast, and the dialog is dismissed when the request
 * completes or fails.
 */
package com.mivonia.lolita.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddWardrobeActivity extends BaseActivtiy {

    /**
     * Extras keys the caller must use; ID is read as an int and the other three as strings.
     */
    public static final String ID = "ID";
    public static final String MAINIMG = "MAINIMG";
    public static final String BRANDNAME = "BRANDNAME";
    public static final String PRODUCTNAME = "PRODUCTNAME";

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.et_desc)
    BLEditText etDesc;

    private int mId;
    private String mMain_img;
    private String mBrandName;
    private String mProduct_name;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("添加到衣橱");
        mBrandName = getIntent().getStringExtra(BRANDNAME);
        mProduct_name = getIntent().getStringExtra(PRODUCTNAME);
        mMain_img = getIntent().getStringExtra(MAINIMG);
        // A missing ID extra defaults to 0, and that value is then sent as the item id.
        mId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected void initView() {
        // R.mipmap.default_img is passed along with the image URL as the default image.
        GlideAppUtil.loadImage(AddWardrobeActivity.this, mMain_img,R.mipmap.default_img, rivImg);
        // An empty or missing name leaves whatever text the layout already shows.
        if(!TextUtils.isEmpty(mBrandName)){
            tvBrandName.setText(mBrandName);
        }
        if(!TextUtils.isEmpty(mProduct_name)){
            productName.setText(mProduct_name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wardrobe;
    }

    /**
     * Nothing to load here; all data comes from the extras.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
                // The dialog is shown before the request and is dismissed only in onComplete or
                // onError.
                mLoadingDialog.show();
                // Type 1 is the only value this screen sends; the remark may be an empty string.
                getWardrobe(1, etDesc.getText().toString());
                break;
        }
    }

    private void getWardrobe(int type, String remark) {
        ServerApi.getWardrobe(mId, type, remark)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // Only a success code sets RESULT_OK and finishes. The toast runs either
                        // way, so on a failure code the user stays on the screen and sees the
                        // server's message.
                        if (simpleResponse.getCode() == Constant.CODE_SUC) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        ToastUtils.showShort(simpleResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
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
