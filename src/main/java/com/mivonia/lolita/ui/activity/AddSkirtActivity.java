/*
 * Collects a dress submission: brand, product name, optional price and up to MAX_SELECT_PIC
 * pictures, then posts them in one multipart request and closes on success. Pictures come from
 * PictureSelector through onActivityResult, which rebuilds imgList from the whole selection; the
 * grid adapter reads imgList directly, so each change to it is followed by notifyDataSetChanged.
 * mSelectList holds the picked entries in the same order as imgList, which lets a delete remove
 * the same index from both and lets the next gallery launch preselect what is already chosen.
 * submit validates, shows the loading dialog and dismisses it when the request completes or fails.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.IssuedAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投稿Lolita from the dress library (SkirtDataActivityNew): brand, name, price and up to 9
 * pictures, sent in one request (brand_name, product_name, price, image[]).
 */
public class AddSkirtActivity extends BaseActivtiy {
    /**
     * Shared by the gallery's maxSelectNum and the add-cell rule: the trailing "" is left out once
     * this many pictures are chosen.
     */
    private static final int MAX_SELECT_PIC = 9;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Picked paths plus a trailing "" that is the add cell while there is room.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Last gallery selection, null until the first pick; its indexes match the non-empty entries
     * at the front of imgList.
     */
    private List<LocalMedia> mSelectList;
    private IssuedAdapter mIssuedAdapter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_skirt;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        titleInfo.setText("投稿");
        mLoadingDialog = new LoadingDialog(this);
        // Back cannot cancel the dialog, so it stays up until the upload's onError or onComplete
        // dismisses it.
        mLoadingDialog.setBackCancelable(false);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the list with the add cell alone, so an empty grid still shows one tappable item.
        imgList.add("");
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        mIssuedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The empty entry is the add cell and opens the gallery; any other entry is a picture
            // to preview.
            if (TextUtils.isEmpty(imgList.get(position))) {
                startPhoto();
            } else {
                // Preview gets only real paths; because the add cell is always last, position
                // still points at the tapped picture in this shorter list, e.g. tapping index 2 of
                // [a, b, c, ""] previews c from [a, b, c].
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i))) list.add(imgList.get(i));
                }
                SystemUtil.GPreviewBuilder(this, position, list);
            }
        });
        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imgList.get(position))) {
                // Removing the same index from the selection keeps the next gallery launch from
                // preselecting the deleted picture.
                if (mSelectList != null) mSelectList.remove(position);
                imgList.remove(position);
                // Restores the add cell when the list was full: 9 pictures, delete one, 8 remain
                // with a picture last, so "" is appended; with 3 pictures plus "" the last entry
                // is already empty and nothing is added.
                if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))) imgList.add("");
                mIssuedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("AutoDispose")
    private void submit() {
        // Brand and name are checked in that order and the first empty one stops the submit with
        // its own message.
        if (TextUtils.isEmpty(etBrand.getText().toString().trim())) {
            ToastUtils.showShort("请填写品牌");
            return;
        }
        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            ToastUtils.showShort("请填写名称");
            return;
        }
        // Only non-empty entries become files, which skips the add cell; at least one picture is
        // required.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) files.add(new File(imgList.get(i)));
        }
        if (files.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("brand_name", etBrand.getText().toString().trim());
        params.put("product_name", etProductName.getText().toString().trim());
        // Price is not validated and goes out trimmed as typed, possibly as an empty string.
        params.put("price", etPrice.getText().toString().trim());
        // All pictures go under the one array key image[], in grid order.
        params.putFileParams("image[]", files);
        mLoadingDialog.show();
        ServerApi.addSkirt(params)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // The server's message is shown for success and failure alike; only
                        // CODE_SUC closes the screen.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == Constant.CODE_SUC) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed in both onError and onComplete because the
                        // stream ends with one or the other.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private void startPhoto() {
        // selectionMedia(mSelectList) preselects earlier picks, so the result is the full new
        // selection and onActivityResult can replace imgList as a whole.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(MAX_SELECT_PIC)
                .selectionMode(PictureConfig.MULTIPLE)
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

    @OnClick({R.id.title_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the list as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            imgList.clear();
            for (int i = 0; i < mSelectList.size(); i++) {
                // Prefers the compressed file when the selector made one, otherwise the original
                // path.
                if (mSelectList.get(i).isCompressed()) {
                    imgList.add(mSelectList.get(i).getCompressPath());
                } else {
                    imgList.add(mSelectList.get(i).getPath());
                }
            }
            // Adds the add cell only below the cap: 4 picks give 4 paths plus "", 9 picks give 9
            // paths and no add cell.
            if (imgList.size() < MAX_SELECT_PIC) imgList.add("");
            mIssuedAdapter.notifyDataSetChanged();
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
