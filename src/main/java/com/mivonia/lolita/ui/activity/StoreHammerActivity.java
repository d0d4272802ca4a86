/*
 * Lets the user write text, attach pictures through PictureSelector and post both for the id read
 * from the launching intent. imgList feeds the three-column grid and mSelectList mirrors the
 * picker's last result, so the picker opens with the same pictures checked; each picker result
 * replaces both lists, and deleting a picture removes the same index from each. Submitting needs
 * non-blank text, turns every non-empty path into a File, shows a loading dialog for the upload
 * and closes the screen when the server answers with the success code.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 加锤：adds evidence (text and up to 9 pictures) to the store given by the "ID" extra, from
 * CheckStoreDetailActivity.
 */
public class StoreHammerActivity extends BaseActivtiy {
    public static final String ID = "ID";
    /**
     * Caps one picker session and decides whether the add cell is shown: a full 9 leaves no empty
     * slot.
     */
    private static final int MAX_SELECT_PIC = 9;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_compile)
    EditText etCompile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Picked paths plus a trailing "" that is the add cell while there is room.
     */
    private List<String> imgList = new ArrayList<>();
    private List<LocalMedia> mSelectList;
    private IssuedAdapter mIssuedAdapter;
    private LoadingDialog mLoadingDialog;
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_hammer;
    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("加锤");
        // Restyles the title's save view as an outlined 提交 button; its click reaches onClick
        // through title_save.
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("提交");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable build = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(build);
        // Without the extra, mId is 0 and is still sent on submit.
        mId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with only the empty add cell, so a first tap opens the picker.
        imgList.add("");
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        mIssuedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(imgList.get(position))) {
                startPhoto();
            } else {
                // Only real paths go to the preview; since the add cell is always last, position
                // indexes the same picture in this list.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i))) list.add(imgList.get(i));
                }
                SystemUtil.GPreviewBuilder(this, position, list);
            }
        });
        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only picture cells are removed; the add cell has no picture to delete.
            if (!TextUtils.isEmpty(imgList.get(position))) {
                // mSelectList is built in the same order as imgList, so the same index drops the
                // matching picker entry and the next picker session no longer preselects it.
                if (mSelectList != null) mSelectList.remove(position);
                imgList.remove(position);
                // Restores the add cell when removal from a full grid left none: 9 pictures, one
                // deleted, leaves 8 and a trailing empty cell.
                if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))) imgList.add("");
                mIssuedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                submit();
                break;
        }
    }

    private void submit() {
        // Blank or whitespace-only text stops here with a prompt; pictures are optional.
        if (TextUtils.isEmpty(etCompile.getText().toString().trim())) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        mLoadingDialog.show();
        List<File> files = new ArrayList<>();
        // Skips the add cell, so only picked paths become files; none picked sends an empty list.
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) files.add(new File(imgList.get(i)));
        }
        ServerApi.getStoreAddPost(mId, etCompile.getText().toString(), files)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        ToastUtils.showShort(response.getMessage());
                        // The server message is shown either way; only the success code closes the
                        // screen, otherwise the user can edit and send again.
                        if (response.getCode() == Constant.CODE_SUC) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed on error as on completion, so a failed upload does not leave
                        // the dialog up.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private void startPhoto() {
        // Opens a multi-select image gallery without camera, with compression at quality 75 and
        // mSelectList preselected; the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_SELECT_PIC)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .selectionMedia(mSelectList)
                .compressQuality(75)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The new result replaces both lists, so the picker's selection is the whole set
            // rather than an addition.
            mSelectList = PictureSelector.obtainMultipleResult(data);
            imgList.clear();
            for (int i = 0; i < mSelectList.size(); i++) {
                // Compressed pictures contribute their compressed path, others their original one.
                if (mSelectList.get(i).isCompressed()) {
                    imgList.add(mSelectList.get(i).getCompressPath());
                } else {
                    imgList.add(mSelectList.get(i).getPath());
                }
            }
            // Example: 3 pictures give 3 paths plus the add cell; 9 give 9 cells and no add cell.
            if (imgList.size() < MAX_SELECT_PIC) imgList.add("");
            mIssuedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to SystemUtil.keyboardPackUp; the normal dispatch result is
        // returned unchanged.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
