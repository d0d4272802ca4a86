/*
 * Feedback form in which the user enters a problem description and a contact, and picks one image.
 * startPhoto opens the gallery for a single image. onActivityResult stores that image's local path
 * in mImgUrl and previews it. The save button runs SubmitData, which checks all three inputs
 * before sending them with getFeedbackIndex. A loading dialog stays up from subscription until
 * completion or error, and a success code closes the screen.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 意见反馈
 */
public class IdeaActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_issue)
    EditText etIssue;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_img)
    BLImageView ivImg;
    /**
     * Created in initLoadBefore; shown on subscribe and dismissed on completion or error of the
     * submit request.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Local file path of the chosen image, compressed when available; null until an image is
     * picked, which blocks submitting.
     */
    private String mImgUrl;

    @Override
    protected void initLoadBefore() {
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setText("提交");
        titleInfo.setText("意见反馈");
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initView() {

    }

    private void SubmitData() {
        // The inputs are checked in order, and the first missing one gets a toast and stops the
        // submit. Text is trimmed only for this check; whitespace-only input counts as empty.
        if (TextUtils.isEmpty(etIssue.getText().toString().trim())) {
            ToastUtils.showShort("请填写问题描述");
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShort("请填写联系方式");
        } else if (TextUtils.isEmpty(mImgUrl)) {
            ToastUtils.showShort("请上传图片");
        } else {
            // The text fields are sent untrimmed, along with the local image path.
            ServerApi.getFeedbackIndex(etIssue.getText().toString(), etPhone.getText().toString(), mImgUrl)
                    .compose(bindToLife())
                    .subscribe(new Observer<SimpleResponse<Void>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoadingDialog.show();
                        }

                        @Override
                        public void onNext(SimpleResponse<Void> response) {
                            // The server message is toasted whether or not the code is a success;
                            // only success closes the screen.
                            if (response.getCode() == Constant.CODE_SUC) {
                                finish();
                            }
                            ToastUtils.showShort(response.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed request the dialog is closed without any toast.
                            mLoadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            mLoadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.title_save, R.id.iv_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                SubmitData();
                break;
            case R.id.iv_img:
                startPhoto();
                break;
        }
    }

    private void startPhoto() {
        // Single image, no camera button, no cropping; images of 100 KB or more are compressed at
        // quality 75. The result returns through onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(IdeaActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)//是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)//图片列表点击 缩放效果
                .sizeMultiplier(0.5F)// glide 加载图片大小 0~1之间
                .enableCrop(false)//是否裁剪
                .compress(true)//是否压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .compressQuality(75)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to SystemUtil.keyboardPackUp first; super's result is returned, so
        // normal touch handling is unchanged.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves mImgUrl and the preview as they
        // were.
        if (resultCode == -1 && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                //长度大于0 说明有数据返回
                if (selectList.get(0).isCompressed()) {
                    mImgUrl = selectList.get(0).getCompressPath();
                    GlideAppUtil.loadImage(IdeaActivity.this, mImgUrl, R.mipmap.default_head, ivImg);

                } else {
                    mImgUrl = selectList.get(0).getPath();
                    GlideAppUtil.loadImage(IdeaActivity.this, mImgUrl, R.mipmap.default_head, ivImg);
                }
            }
        }
    }

}
