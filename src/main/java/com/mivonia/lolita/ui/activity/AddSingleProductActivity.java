/*
 * Collects a product entry (brand, name, pictures and price) and sends it to the server in two
 * stages. Pictures chosen through PictureSelector come back in onActivityResult and become local
 * file paths in mPicList, where a trailing empty string stands for the add cell shown by the grid
 * adapter. The drag, preview and delete listeners keep mPicList and, while it is set, mSelectList
 * in matching order. On commit, submitData checks the fields, submitPic uploads the files one at a
 * time in list order and collects the returned URLs, and only after the last upload does
 * submitContent post the brand id, URLs, price and name.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ContributionPicResponseBean;
import com.mivonia.lolita.mode.bean.SearchBrandProductBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.ContributionPicAdapter;
import com.mivonia.lolita.ui.adapter.EdittextAboutAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddSingleProductActivity extends BaseActivtiy {

    /**
     * Passed to the picker as its maximum selection count, and also used to decide whether the add
     * cell still fits after a selection: with 18 paths no empty entry is appended.
     */
    private static final int MAX_SELECT_PIC = 18;
    /**
     * Request code for the brand screen opened from et_brand; onActivityResult tells its result
     * apart from PictureConfig.CHOOSE_REQUEST by this value.
     */
    private static final int REQUEST_CODE_BRAND = 10;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.et_brand)
    TextView etBrand;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.et_product_name)
    BLEditText etProductName;
    @BindView(R.id.ll3)
    RelativeLayout ll3;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll5)
    RelativeLayout ll5;
    @BindView(R.id.et_price)
    BLEditText etPrice;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.tv_commit)
    BLTextView tvCommit;
    @BindView(R.id.tv_cancel)
    BLTextView tvCancel;

    /**
     * The adapter is built on this same list, so every change here needs notifyDataSetChanged to
     * show; entries are local file paths in display order, and an empty string marks the add cell.
     */
    private List<String> mPicList = new ArrayList<>(); // Pic列表
    /**
     * Filled by submitPic in upload order, so the server URLs keep the grid order; cleared at the
     * start of each submit.
     */
    private List<String> mUrlList = new ArrayList<>(); // Pic上传完成后Url访问列表
    /**
     * Built at submit time from the non-empty entries of mPicList; submitPic reads it by index.
     */
    private List<File> mSelectPic = new ArrayList<>();
    private String mImgUrl;
    /**
     * Last picker result, passed back through selectionMedia so the picker opens with these items
     * checked; null until a first selection returns.
     */
    private List<LocalMedia> mSelectList;  // pic选择
    private LoadingDialog mLoadingDialog;
    private EdittextAboutAdapter mAboutPlatformAdapter;
    /**
     * Brand returned by SelectBrandProductActivity; its id replaces mBrandId.
     */
    private SearchBrandProductBean mSelectBrandBean;
    private ContributionPicAdapter issuedAdapter;

    /**
     * Intent extra keys read in initLoadBefore to preset the brand; when they are absent, mBrandId
     * stays 0 and the label stays empty until a brand is picked.
     */
    public static final String BUNDLE_BRAND_ID = "bundle_brand_id";
    public static final String BUNDLE_BRAND_NAME = "bundle_brand_name";
    private String mBrandName;
    private int mBrandId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_layout;
    }

    /**
     * Sets up what needs only the bound views and the intent: status bar colour, title, a loading
     * dialog and the optional preset brand.
     */
    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        titleSave.setVisibility(View.VISIBLE);
        titleInfo.setText("贡献单品");

        mLoadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed with back, so it stays up while the upload chain runs and
        // closes only in the chain's own callbacks.
        mLoadingDialog.setBackCancelable(false);

        mBrandId = getIntent().getIntExtra(BUNDLE_BRAND_ID,0);
        mBrandName = getIntent().getStringExtra(BUNDLE_BRAND_NAME);

        if (!TextUtils.isEmpty(mBrandName)){
            etBrand.setText(mBrandName);
        }
    }

    @Override
    protected void initView() {
        // Without a logged-in user the screen opens login and closes itself; the early return also
        // skips building the picture grid. initData reads the avatar and nickname from this same
        // object.
        if (App.mUserBean == null) {
            startLogin();
            finish();
            return;
        }
        initPicRv();
    }

    /**
     * Builds the three-column picture grid with drag-to-reorder, plus the click handlers that add,
     * preview and delete pictures.
     */
    private void initPicRv() {
        // Seeding the add cell means an empty grid still shows one tappable cell.
        mPicList.add("");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        issuedAdapter = new ContributionPicAdapter(mPicList);
        recyclerView.setAdapter(issuedAdapter);

        // The callback and ItemTouchHelper let the adapter reorder mPicList while dragging; the
        // listener below repeats each move on mSelectList.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(issuedAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        issuedAdapter.enableDragItem(itemTouchHelper);
        issuedAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // A placeholder stands for the add cell so both lists move in step.
                if (mSelectList != null && mSelectList.size() < mPicList.size()) {
                    // Example: 3 selected pictures plus the add cell give sizes 4 and 3; after the
                    // null is added both lists have 4 entries, so the same swaps fit both.
                    mSelectList.add(null);
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Moves are copied only while the sizes match, so no swap reaches past the end of
                // mSelectList. Adjacent swaps reproduce the move: from 0 to 2 swaps (0,1) and then
                // (1,2), which puts the first item at index 2 and shifts the other two down.
                if (mSelectList == null || mSelectList.size() != mPicList.size()) return;
                if (from < to) {
                    for (int i = from; i < to; i++) Collections.swap(mSelectList, i, i + 1);
                } else {
                    for (int i = from; i > to; i--) Collections.swap(mSelectList, i, i - 1);
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mSelectList != null) {
                    // Drops the placeholder added at drag start; remove(Object) takes out only the
                    // first null.
                    mSelectList.remove(null);
                }
                // The add cell always goes back to the last position.
                if (mPicList.remove("")) {
                    // If the add cell was dragged into the middle, it is taken out and appended
                    // again. With no empty entry, as with 18 pictures, nothing is appended.
                    mPicList.add("");
                }
                // A full refresh is needed because the add cell may have moved.
                issuedAdapter.notifyDataSetChanged();
            }
        });

        issuedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the add cell opens the picker; any other cell opens a preview of the
            // non-empty paths, starting at the tapped position. That position fits the filtered
            // list because the add cell sits last.
            if (TextUtils.isEmpty(mPicList.get(position))) {
                startPhoto();
            } else {
                List<String> listImgUrl = new ArrayList<>();
                for (int i = 0; i < mPicList.size(); i++) {
                    if (!TextUtils.isEmpty(mPicList.get(i))) {
                        listImgUrl.add(mPicList.get(i));
                    }
                }
                SystemUtil.GPreviewBuilder(AddSingleProductActivity.this, position, listImgUrl);
            }
        });
        // 点击删除按钮
        issuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Delete acts only on picture cells and also removes the same index from mSelectList,
            // so the next picker session does not re-check the deleted image.
            if (!TextUtils.isEmpty(mPicList.get(position))) {
                if (mSelectList != null) {
                    mSelectList.remove(position);
                }
                mPicList.remove(position);
                // Example: at 18 pictures there is no add cell, so deleting one leaves 17 ending
                // in a path, and an empty entry is appended to bring the add cell back.
                if (!TextUtils.isEmpty(mPicList.get(mPicList.size() - 1))){
                    mPicList.add(""); // 判断最后一位是否为空，不为空就添加空，防止，点击添加到最大数时添加按钮退出问题
                }
                issuedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the logged-in user's avatar and nickname from App.mUserBean.
        GlideAppUtil.loadImg_Gif_File_RoundCorner(this, App.mUserBean.getMember_avatar(), ivAvatar, 0, 50);
        tvName.setText(App.mUserBean.getMember_nickname());
    }

    @SuppressLint("AutoDispose")
    private void submitData() {
        if (TextUtils.isEmpty(etBrand.getText().toString().trim())){
            ToastUtils.showShort("请选择品牌");
            return;
        }

        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            ToastUtils.showShort("请填写单品名称");
            return;
        }

        // Both lists are cleared so that a retry after a failed upload starts over instead of
        // adding to URLs from the earlier attempt.
        mUrlList.clear();
        mSelectPic.clear();
        for (int i = 0; i < mPicList.size(); i++) {
            if (!TextUtils.isEmpty(mPicList.get(i))){
                mSelectPic.add(new File(mPicList.get(i)));
            }
        }

        if(mSelectPic.isEmpty()){
            ToastUtils.showShort("请选择单品图");
            return;
        }

        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToastUtils.showShort("请填写价格");
            return;
        }

        mLoadingDialog.show();
        submitPic(0);
    }

    /**
     *  上传图片
     * @param mFilePosition
     */
    @SuppressLint("AutoDispose")
    public void submitPic(int mFilePosition) {
        // Uploads mSelectPic at mFilePosition and, on success, calls itself with the next index,
        // so uploads run one after another and URLs arrive in list order. The index must be within
        // mSelectPic; submitData makes sure at least one file exists before calling with 0.
        ServerApi.addContributionProductPic(mSelectPic.get(mFilePosition))
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<ContributionPicResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ContributionPicResponseBean> response) {
                        // Only a success code that carries a result and data counts as uploaded.
                        // Anything else shows the server message and ends the chain with the
                        // dialog closed; the partial URLs stay until the next submit clears them.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null && response.getResult().getData() != null) {
                            mUrlList.add(response.getResult().getData().getUrl());
                            // 只有当最后一张图片上传成功后，才去提交单品信息
                            if (mSelectPic.size() - 1 > mFilePosition) {
                                // With 3 files, positions 0 and 1 pass 2 > position and recurse;
                                // position 2 falls through to submitContent.
                                submitPic(mFilePosition + 1);
                            } else {
                                submitContent();
                            }
                        } else {
                            ToastUtils.showShort("" + response.getMessage());
                            mLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only closes the dialog without a message, and the user
                        // can tap commit again.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *  提交内容
     */
    @SuppressLint("AutoDispose")
    private void submitContent() {
        // Sends the brand id from the intent or the brand screen, the URLs in grid order, and the
        // same trimmed fields that submitData checked.
        String name = etProductName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        ServerApi.addContributionProductData(mBrandId,mUrlList,price,name)
                .compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // On success this screen opens the success screen and closes itself; on a
                        // failure code only the message is shown, and onComplete closes the
                        // dialog.
                        if (response.getCode() == Constant.CODE_SUC) {
                            startActivity(new Intent(AddSingleProductActivity.this,AddWbRetrunPicSuccessActivity.class));
                            finish();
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

    private void startPhoto() {
        // Opens the gallery for multi-select images with compression on. Because
        // selectionMedia(mSelectList) pre-checks earlier picks, the result replaces the whole list
        // instead of adding to it; it comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(MAX_SELECT_PIC) // 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .isGif(false) // 是否显示gif图片
                .previewImage(true) // 是否可预览图片
                .isCamera(false)      // 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .previewEggs(true)
                .minimumCompressSize(10240) // 小于多少kb的图片不压缩
                .selectionMedia(mSelectList)
                .compressQuality(80)
                .fileQualityMaxSize(10 * 1024 * 1024)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Reached through the generated ViewBinding. Back and cancel both just close the screen,
     * commit starts the checks, and the brand field opens the brand search for a result.
     */
    @OnClick({R.id.title_back, R.id.et_brand, R.id.tv_commit, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                submitData();
                break;
            case R.id.et_brand: // 选择品牌
                Intent intent = new Intent(AddSingleProductActivity.this, SelectBrandProductActivity.class);
                intent.putExtra("bundle_search_brand", 1);
                startActivityForResult(intent, REQUEST_CODE_BRAND);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to SystemUtil.keyboardPackUp before normal dispatch; its return value
        // is ignored, so touches still reach the views.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker or brand screen leaves the
        // form as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // pic结果
                    // A new selection replaces mPicList entirely; the first item's mime type
                    // decides whether the list is treated as images.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList == null || mSelectList.isEmpty()) return;
                    if (mSelectList.get(0).getMimeType().contains("image")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        mPicList.clear();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            if (mSelectList.get(i).isCompressed()) {
                                mPicList.add(mSelectList.get(i).getCompressPath());
                            } else {
                                if (mSelectList.get(i).getPath().contains("content://")) {
                                    File file = UriUtils.uri2File(Uri.parse(mSelectList.get(i).getPath()));
                                    String path = file != null ? file.getAbsolutePath() : mSelectList.get(i).getPath();
                                    mPicList.add(path);
                                } else {
                                    mPicList.add(mSelectList.get(i).getPath());
                                }
                            }
                        }
                        if (mSelectList.size() > 0) {
                            // Clears empty paths before the add cell is appended.
                            for (int i = 0; i < mPicList.size(); i++) {
                                if (TextUtils.isEmpty(mPicList.get(i))) {
                                    mPicList.remove(i);
                                }
                            }

                            // With 17 pictures the add cell is appended; with 18 it is not, so the
                            // grid offers no way to go past the cap.
                            if (mPicList.size() < MAX_SELECT_PIC) {
                                mPicList.add("");
                            }
                            issuedAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_CODE_BRAND:
                    // The brand comes back as a Serializable under "bundle_select_data"; the id
                    // and label are set together, so the label that submitData checks matches the
                    // id that gets sent.
                    if (data != null && data.getExtras() != null){
                        mSelectBrandBean = (SearchBrandProductBean) data.getExtras().getSerializable("bundle_select_data");
                        if (mSelectBrandBean != null){
                            mBrandId = mSelectBrandBean.getId();
                            etBrand.setText(mSelectBrandBean.getName());
                        }
                    }
                    break;
            }
        }
    }
}
