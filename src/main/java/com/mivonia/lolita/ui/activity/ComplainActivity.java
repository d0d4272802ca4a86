/*
 * Lets the user file a complaint about a source identified by intent extras, with text and up to
 * nine picked images, and sends it to the server. On success it swaps the form for a success
 * panel. The image grid is backed by imgList, whose trailing empty string acts as the add cell.
 * Picking, deleting and previewing all read or rewrite that list, and mSelectList is kept
 * alongside it so the picker reopens with the same selection. initLoadBefore reads the extras,
 * initView sets up the grid and the character counter, and submitStore uploads every non-empty
 * path.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.IssuedAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseActivtiy {
    /**
     * Intent extra keys. FROM_TYPE, FROM_ID and TYPE are read as ints defaulting to 0. The two IM_
     * keys are read only when FROM_TYPE is 5.
     */
    public static final String TYPE = "type";
    public static final String FROM_TYPE = "from_type";
    public static final String FROM_ID = "from_id";
    public static final String IM_FROM_CONTENT = "IM_FROM_CONTENT";
    public static final String IM_FROM_CONTENT_TYPE = "IM_FROM_CONTENT_TYPE";
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_complain)
    EditText etComplain;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_submit_suc)
    LinearLayout llSubmitSuc;
    /**
     * Local image paths shown in the grid. An empty string marks the add-picture cell, which
     * normally sits last while fewer than nine images are chosen.
     */
    private List<String> imgList = new ArrayList<>();
    private IssuedAdapter mIssuedAdapter;
    private LoadingDialog mLoadingDialog;
    private int mType;
    private int mFromType;
    private int mFromId;
    /**
     * The last picker result, passed back into the picker so it opens with those images
     * preselected. It stays null until the first pick.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Set only when mFromType is 5; otherwise these stay 0 and null but are still sent with the
     * complaint.
     */
    private int mFromContentType;
    private String mFromContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initLoadBefore() {
        // Created here because submitStore shows this dialog and both stream end callbacks dismiss
        // it.
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("投诉详情");
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("提交");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable build = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2)).setStrokeWidth(SizeUtils.dp2px(1)).setStrokeColor(ContextCompat.getColor(this, R.color.black_3b)).build();
        titleSave.setBackground(build);

        // Missing extras fall back to 0.
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        mFromId = getIntent().getIntExtra(FROM_ID, 0);
        mType = getIntent().getIntExtra(TYPE, 0);
        if (mFromType == 5) {
            mFromContentType = getIntent().getIntExtra(IM_FROM_CONTENT_TYPE, 0);
            mFromContent = getIntent().getStringExtra(IM_FROM_CONTENT);
        }
    }


    @Override
    protected void initView() {
        SystemUtil.showSoftEditInput(this, etComplain);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the grid with a single empty add cell, so the first tap opens the picker.
        imgList.add("");
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        mIssuedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add cell. Any other entry opens a preview of only the real
                // paths. Example: with [a, b, ""], tapping b passes position 1 and the list [a,
                // b]. Positions match because the add cell is last.
                if (TextUtils.isEmpty(imgList.get(position))) {
                    startPhoto();
                } else {
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!TextUtils.isEmpty(imgList.get(i))) {
                            imgs.add(imgList.get(i));
                        }
                    }
                    SystemUtil.GPreviewBuilder(ComplainActivity.this, position, imgs);
                }
            }
        });
        mIssuedAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> {
                    if (!TextUtils.isEmpty(imgList.get(position))) {
                        if (mSelectList != null) {
                            mSelectList.remove(position);
                        }
                        imgList.remove(position);
                        if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                            imgList.add("");
                        }
                        mIssuedAdapter.notifyDataSetChanged();
                    }
                });
        etComplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 300; for example, 42 typed characters display as
                // 42/300.
                tvWordNum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View v) {
        // Bound to the title bar's back and submit buttons. Back is routed through onBackPressed
        // so the leave confirmation still applies.
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_save:
                submitStore();
                break;
        }

    }

    /**
     * 提交
     */
    private void submitStore() {
        // Shown before the request and dismissed in onError or onComplete, so both ways the stream
        // can end close it.
        mLoadingDialog.show();
        List<File> imgs = new ArrayList<>();
        // Skips the empty add cell, so only chosen images become upload files.
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                imgs.add(new File(imgList.get(i)));
            }
        }
        // Sends the source type and id, the complaint type, the text as typed, the image files,
        // and the IM fields, which are 0 and null unless the source type is 5.
        ServerApi.getComplain(mFromType, mFromId, mType, etComplain.getText().toString(), imgs, mFromContentType, mFromContent).compose(this.<SimpleResponse<Void>>bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                // On success, the submit button and form are hidden and llSubmitSuc is shown.
                // onBackPressed checks that panel's visibility to skip its confirmation. Any other
                // code only toasts the server message and leaves the form in place for another
                // try.
                if (response.getCode() == Constant.CODE_SUC) {
                    //成功
                    titleSave.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    llSubmitSuc.setVisibility(View.VISIBLE);
                    // The keyboard was opened for etComplain in initView, so it is hidden once the
                    // form disappears.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 选择/上传图片
     */
    private void startPhoto() {
        // Opens the gallery for up to nine images with compression on. The result comes back
        // through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .maxSelectNum(9)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 图片小于多少kb不压缩
                .selectionMedia(mSelectList)// 传入已选图片
                .compressQuality(75)// 图片压缩后输出质量 0~ 100
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a different request code leaves the grid untouched.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) return;
        // The new selection replaces imgList entirely, add cell included. Compressed images
        // contribute their compressed path, the others their original path.
        mSelectList = PictureSelector.obtainMultipleResult(intent);
        imgList.clear();
        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i).isCompressed()) {
                imgList.add(mSelectList.get(i).getCompressPath());
            } else {
                imgList.add(mSelectList.get(i).getPath());
            }
        }
        // For a non-empty pick, empty paths are removed and an add cell is appended only below
        // nine images. Picking 4 gives 4 paths plus an add cell; picking 9 gives no add cell.
        if (mSelectList.size() > 0) {
            for (int j = 0; j < imgList.size(); j++) {
                if (TextUtils.isEmpty(imgList.get(j))) {
                    imgList.remove(j);
                }
            }
            if (imgList.size() < 9) {
                imgList.add("");
            }
            mIssuedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        //投诉页面显示
        if (llSubmitSuc.getVisibility() != View.VISIBLE) {
            // Before a successful submit, leaving with any image chosen (more than just the add
            // cell) or any typed text asks for confirmation. The dialog's right button finishes
            // the activity and the left one just closes the dialog. After success, or on an
            // untouched form, the activity finishes directly.
            if (imgList.size() > 1 || !TextUtils.isEmpty(etComplain.getText().toString()) || !TextUtils.isEmpty(etComplain.getText().toString())) {
                NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .content("确定退出投诉吗？")
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("取消", "确定")
                        .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                        .show();
                dialog.setOnBtnClickL(
                        () -> dialog.dismiss(),
                        () -> finish()
                );
                return;
            }
        }
        finish();
    }
}
