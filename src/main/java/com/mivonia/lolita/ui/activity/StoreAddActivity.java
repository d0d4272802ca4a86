/*
 * Lets the user enter a store name and a description, pick up to nine images, and submit them to
 * the server as a new store of the type given in the launching intent. imgList backs a
 * three-column image grid and holds an empty string as the "add" cell. Tapping that cell opens the
 * gallery picker, whose result rebuilds both imgList and mSelectList. Child clicks delete an image
 * from both lists at the same index. The submit button in the title bar checks both text fields,
 * sends every non-empty path as a file, and on a success code swaps the button for the success
 * panel.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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

/**
 * 店铺添加
 */
public class StoreAddActivity extends BaseActivtiy {
    /**
     * Intent extra key for the store type; initLoadBefore reads it into mType, which is 0 when the
     * extra is absent.
     */
    public static final String TYPE = "type";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_desc)
    EditText etStoreDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_submit_suc)
    LinearLayout llSubmitSuc;
    private IssuedAdapter mIssuedAdapter;
    /**
     * Last picker result, or null before any pick. It is passed back as the preselection so the
     * gallery reopens with earlier picks, and kept index-aligned with imgList when an image is
     * deleted.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Grid data: each non-empty entry is an image path and the empty string is the add cell, kept
     * last whenever fewer than nine images are shown.
     */
    private List<String> imgList = new ArrayList<>();
    private int mType;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_add;
    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("添加");
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("提交");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        // Outlined rounded rectangle (2dp corners, 1dp stroke) in the same color as the submit
        // text, making the title text look like a button.
        Drawable build = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(build);
        mType = getIntent().getIntExtra(TYPE, 0);
    }

    @Override
    protected void initView() {
        SystemUtil.showSoftEditInput(this, etStoreName);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 空字符串为添加图片的占位项
        imgList.add("");
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        mIssuedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add cell, so it opens the picker; any other entry opens
                // the preview.
                if (TextUtils.isEmpty(imgList.get(position))) {
                    startPhoto();
                } else {
                    // The preview list drops the add cell. Because that cell is last, position
                    // still indexes the same image, e.g. [a, b, ""] tapped at 1 gives [a, b] at
                    // index 1.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!TextUtils.isEmpty(imgList.get(i))) {
                            list.add(imgList.get(i));
                        }
                    }
                    SystemUtil.GPreviewBuilder(StoreAddActivity.this, position, list);
                }
            }
        });
        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imgList.get(position))) {
                if (mSelectList != null) {
                    // Removing the same index keeps the picker's preselection in step with the
                    // grid.
                    mSelectList.remove(position);
                }
                imgList.remove(position);
                // When nine images filled the grid there was no add cell, so after a delete the
                // last entry is a path and the cell is appended, e.g. 9 images become 8 plus "".
                // With fewer images the "" is already last and nothing is added.
                if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1)))
                    imgList.add("");
                mIssuedAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.title_save) {
            submitStore();
        }
    }

    /**
     * Both fields must be non-blank after trimming, but the untrimmed text is what gets sent.
     */
    private void submitStore() {
        if (TextUtils.isEmpty(etStoreName.getText().toString().trim())) {
            ToastUtils.showShort("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(etStoreDesc.getText().toString().trim())) {
            ToastUtils.showShort("请输入店铺具体信息");
            return;
        }
        mLoadingDialog.show();
        // The add cell is skipped, so files is empty when no image was picked.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                File file = new File(imgList.get(i));
                files.add(file);
            }
        }
        ServerApi.getStoreAdd(mType, etStoreName.getText().toString(), etStoreDesc.getText().toString(), files)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // On success the submit button is hidden so it cannot be pressed again,
                        // and the success panel also makes onBackPressed finish directly. Any
                        // other code shows the server's message. The loading dialog is closed only
                        // in onError or onComplete.
                        if (response.getCode() == Constant.CODE_SUC) {
                            titleSave.setVisibility(View.GONE);
                            llSubmitSuc.setVisibility(View.VISIBLE);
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
     * Multi-select of up to nine images with no camera button and compression on, preselecting
     * mSelectList; the result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void startPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)//图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)
                .selectionMedia(mSelectList)
                .compressQuality(75)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was given the previous selection, so its result is the full new
                    // selection and imgList is rebuilt from it rather than appended to.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    imgList.clear();
                    for (int i = 0; i < mSelectList.size(); i++) {
                        // The compressed copy's path is used when one exists; otherwise the
                        // original path is used.
                        if (mSelectList.get(i).isCompressed()) {
                            imgList.add(mSelectList.get(i).getCompressPath());
                        } else {
                            imgList.add(mSelectList.get(i).getPath());
                        }
                    }
                    // An empty result still gets the placeholder and a notify, so the grid shows
                    // only the add cell.
                    if (mSelectList.size() > 0) {
                        // Strips empty entries so that only image paths remain before the add cell
                        // is re-added.
                        for (int i = 0; i < imgList.size(); i++) {
                            if (TextUtils.isEmpty(imgList.get(i))) {
                                imgList.remove(i);
                            }
                        }
                        // The add cell comes back only below the nine-image limit, e.g. 4 picks
                        // give [p1, p2, p3, p4, ""], while 9 picks leave no add cell.
                        if (imgList.size() < 9)
                            imgList.add("");
                        mIssuedAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result still gets the add cell and a notify, so the grid shows
                        // only that cell.
                        imgList.add("");
                        mIssuedAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking once the store was submitted, or when the form is untouched: at
        // most the add cell in imgList and both fields empty (untrimmed). Otherwise a confirmation
        // dialog is shown.
        if (llSubmitSuc.getVisibility() == View.VISIBLE ||
                (imgList.size() <= 1 && TextUtils.isEmpty(etStoreName.getText().toString()) && TextUtils.isEmpty(etStoreDesc.getText().toString()))) {
            finish();
            return;
        }
        NormalDialog dialog = new NormalDialog(StoreAddActivity.this);
        dialog.isTitleShow(false)
                .content("确定退出添加店铺吗？")
                .widthScale(0.7f)
                .cornerRadius(10)
                .btnText("取消", "确定")
                .contentGravity(Gravity.CENTER)
                .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                .show();
        // The first listener belongs to the left "取消" button and only closes the dialog; the
        // second, "确定", finishes the activity.
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        }, () -> {
            finish();
        });
    }
}
