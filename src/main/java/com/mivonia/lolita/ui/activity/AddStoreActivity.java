/*
 * Collects a brand's shop or account on some platform and posts it with addStoreShopLink; success
 * opens AddWbRetrunPicSuccessActivity and closes this screen. mBrandId and the brand text start
 * from the launch extras and are replaced when SelectBrandProductActivity returns a pick; the logo
 * path comes from a single gallery pick. initData loads every platform into mPlatformList once,
 * and showAboutPlatform filters it into mAboutList on each edit or focus gain of the platform
 * field, so suggestions stay empty until that load succeeds. The platform sent is whatever text
 * the field holds, picked from the list or typed freely.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PlatformBean;
import com.mivonia.lolita.mode.bean.PlatformListBean;
import com.mivonia.lolita.mode.bean.SearchBrandProductBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.EdittextAboutAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加传送门: sends a brand's shop or account on some platform (platform, logo, name, fans, link)
 * for review. The brand comes from the bundle_brand_id / bundle_brand_name extras (the brand
 * page) or is picked in SelectBrandProductActivity. The platform field suggests the platforms the
 * server lists.
 */
public class AddStoreActivity extends BaseActivtiy {
    /**
     * Extra keys read in initLoadBefore; a caller that knows the brand passes both so the picker
     * step can be skipped.
     */
    public static final String BUNDLE_BRAND_ID = "bundle_brand_id";
    public static final String BUNDLE_BRAND_NAME = "bundle_brand_name";
    /**
     * onActivityResult tells the brand picker's answer apart from the gallery's by switching on
     * this and PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_CODE_BRAND = 10;

    @BindView(R.id.title_info)
    TextView titleInfo;
    /**
     * Declared as a TextView because it is not typed into: tapping it opens the brand picker.
     */
    @BindView(R.id.et_brand)
    TextView etBrand;
    @BindView(R.id.et_platform)
    EditText etPlatform;
    @BindView(R.id.rv_platform)
    RecyclerView rvPlatform;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_fans)
    EditText etFans;
    @BindView(R.id.et_link)
    EditText etLink;

    /**
     * 0 when no extra was given and no brand has been picked yet.
     */
    private int mBrandId;
    private String mBrandName;
    /**
     * Null until a logo is picked; submit does not check it and passes it on as it is.
     */
    private String mLogoPath;
    private List<LocalMedia> mSelectList;
    private LoadingDialog mLoadingDialog;
    /**
     * Every platform the server lists; mAboutList is the part that matches the typed text.
     */
    private List<PlatformBean> mPlatformList = new ArrayList<>();
    /**
     * Backing list of the suggestion adapter, refilled in place so the adapter keeps the same
     * reference.
     */
    private List<PlatformBean> mAboutList = new ArrayList<>();
    private EdittextAboutAdapter mAboutPlatformAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_store;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        titleInfo.setText("添加传送门");
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setBackCancelable(false);
        // getIntExtra falls back to 0 when the extra is missing.
        mBrandId = getIntent().getIntExtra(BUNDLE_BRAND_ID, 0);
        mBrandName = getIntent().getStringExtra(BUNDLE_BRAND_NAME);
        // The brand text is only filled from the extra when it is non-empty; otherwise the field
        // waits for a pick.
        if (!TextUtils.isEmpty(mBrandName)) {
            etBrand.setText(mBrandName);
        }
    }

    @Override
    protected void initView() {
        rvPlatform.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mAboutList itself, which is why showAboutPlatform clears and
        // refills it instead of assigning a new list.
        mAboutPlatformAdapter = new EdittextAboutAdapter(mAboutList);
        rvPlatform.setAdapter(mAboutPlatformAdapter);
        mAboutPlatformAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting the text runs showAboutPlatform again through the watcher; the name now
            // matches exactly, so the list empties, and the explicit GONE hides it in any case.
            etPlatform.setText(mAboutList.get(position).getName());
            // Moves the cursor to the end of the chosen name.
            etPlatform.setSelection(etPlatform.getText().length());
            rvPlatform.setVisibility(View.GONE);
        });
        etPlatform.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showAboutPlatform(s.toString().trim());
            }
        });
        // Gaining focus shows suggestions for the current text; losing it hides them.
        etPlatform.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showAboutPlatform(etPlatform.getText().toString().trim());
            } else {
                rvPlatform.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Lists the platforms whose name contains the text (all of them for empty text); an exact
     * match or no match hides the list.
     */
    private void showAboutPlatform(String text) {
        // With platforms "shop A" and "shop B": text "shop" lists both, "shop A" lists none
        // because the exact match is left out, which hides the list, and "" lists every platform
        // with a name. Entries with a null name are skipped.
        mAboutList.clear();
        for (PlatformBean bean : mPlatformList) {
            if (bean.getName() != null && bean.getName().contains(text) && !bean.getName().equals(text)) {
                mAboutList.add(bean);
            }
        }
        mAboutPlatformAdapter.notifyDataSetChanged();
        // The focus test keeps text set while the field is unfocused from popping the list up.
        rvPlatform.setVisibility(mAboutList.isEmpty() || !etPlatform.hasFocus() ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        // Loaded once per screen; on an error or a non-success code mPlatformList keeps its
        // current content, at first empty, and no suggestions appear.
        ServerApi.getAddBrandPlarformList()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<PlatformListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<PlatformListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && response.getResult().getList() != null) {
                            // Clear then addAll replaces the whole list rather than appending to
                            // it.
                            mPlatformList.clear();
                            mPlatformList.addAll(response.getResult().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void submit() {
        // The brand is checked by its displayed text; the fans count is optional and goes out
        // trimmed as typed.
        if (TextUtils.isEmpty(etBrand.getText().toString().trim())) {
            ToastUtils.showShort("请选择品牌");
            return;
        }
        String platform = etPlatform.getText().toString().trim();
        if (TextUtils.isEmpty(platform)) {
            ToastUtils.showShort("请填写平台");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写店铺/账号名称");
            return;
        }
        String link = etLink.getText().toString().trim();
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShort("请填写链接");
            return;
        }
        // Shown only after every check passes, so a failed check never leaves the dialog up.
        mLoadingDialog.show();
        ServerApi.addStoreShopLink(mBrandId, platform, mLogoPath, name, etFans.getText().toString().trim(), link)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // Only CODE_SUC leaves the screen; any other code keeps the form filled
                        // and shows the server's message.
                        if (response.getCode() == Constant.CODE_SUC) {
                            startActivity(new Intent(AddStoreActivity.this, AddWbRetrunPicSuccessActivity.class));
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed in onError and in onComplete because the stream ends with one
                        // or the other.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private void startPhoto() {
        // Single selection of one picture; selectionMedia(mSelectList) preselects the earlier logo
        // when the gallery opens again.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isGif(false)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(10240)
                .selectionMedia(mSelectList)
                .compressQuality(80)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.title_back, R.id.et_brand, R.id.iv_logo, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.et_brand:
                Intent intent = new Intent(this, SelectBrandProductActivity.class);
                // The search type 1 is passed to SelectBrandProductActivity as it stands; the
                // answer comes back under REQUEST_CODE_BRAND.
                intent.putExtra(SelectBrandProductActivity.BUNDLE_SEARCH_TYPE, 1);
                startActivityForResult(intent, REQUEST_CODE_BRAND);
                break;
            case R.id.iv_logo:
                startPhoto();
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and a null data stop here, so every case below can use data.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // An empty pick keeps the previous logo path and preview.
                if (mSelectList == null || mSelectList.isEmpty()) return;
                LocalMedia media = mSelectList.get(0);
                // Prefers the compressed file when the selector made one, otherwise the original
                // path.
                mLogoPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                GlideAppUtil.loadImg_Gif_File_RoundCorner(this, mLogoPath, ivLogo, 0, 5);
                break;
            case REQUEST_CODE_BRAND:
                if (data.getExtras() != null) {
                    // The picker's result is read from its extras under BUNDLE_SELECT_DATA; a
                    // missing bundle or bean leaves the current brand unchanged.
                    SearchBrandProductBean bean = (SearchBrandProductBean) data.getExtras()
                            .getSerializable(SelectBrandProductActivity.BUNDLE_SELECT_DATA);
                    if (bean != null) {
                        // Id and shown name are replaced together, so the id sent always belongs
                        // to the brand on screen after a pick.
                        mBrandId = bean.getId();
                        etBrand.setText(bean.getName());
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // SystemUtil.keyboardPackUp sees each touch first; the event is then dispatched as usual
        // and its result returned.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
