/*
 * A screen for writing a text comment or reply, optionally with images, that is sent through
 * SendCommentPresenter. Intent extras supply the post, target user, comment and reply ids, and a
 * non-zero comment id turns the send into a reply instead of a top-level comment. When images are
 * attached, the presenter uploads them first and calls setIssuedImg, which then posts the text
 * with the returned urls. setComment hands the resulting bean back to the caller through setResult
 * and closes the screen. Typing a single "#" or "@", or tapping the matching icon, opens a picker
 * screen whose choice is inserted at the cursor.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BaseImgResourceBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentImgListBean;
import com.mivonia.lolita.mode.contract.SendCommentContract;
import com.mivonia.lolita.mode.presenter.SendCommentPresenter;
import com.mivonia.lolita.ui.adapter.IssuedAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送评论
 */
public class SendCommentActivity extends BaseActivtiy<SendCommentPresenter> implements SendCommentContract.View {

    /**
     * Intent extra keys read in initLoadBefore; TOUSERID must be put as a long, because it is read
     * with getLongExtra.
     */
    public static final String POSTID = "post_id";
    public static final String TOUSERID = "to_userid";
    public static final String REPLYID = "reply_id";
    public static final String COMMENTID = "comment_id";

    /**
     * Result extra key under which setComment returns the created comment bean to the calling
     * screen.
     */
    public static final String COMMENT = "comment";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String STORE_ID = "STORE_ID";
    public static final String NAME = "name";

    /**
     * Request codes for the person and topic pickers. They share one switch in onActivityResult
     * with PictureConfig.CHOOSE_REQUEST, so all three must differ.
     */
    public static final int PERSON = 100;
    public static final int TOPIC = 101;
    @BindView(R.id.et_compile)
    EditText etCompile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IssuedAdapter mIssuedAdapter;
    /**
     * Image paths shown in the grid, plus a trailing "" entry that renders as the add tile.
     * Adapter positions index straight into this list.
     */
    private List<String> imgList = new ArrayList<>();
    private int mToUserId;
    private int mPostId;
    private int mCommentId;
    private int mReplyId;
    private int mFromType;
    private int mStoreid;
    /**
     * Last list returned by the image picker, null until the first pick; it is handed back through
     * selectionMedia so reopening the picker keeps the current choice.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Uploaded image resources, filled only for replies so setComment can attach them to the
     * returned bean.
     */
    private List<BaseImgResourceBean> mImage = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_comment;
    }

    @Override
    protected void initLoadBefore() {
        loadingDialog = new LoadingDialog(this);
        SystemUtil.showSoftEditInput(this, etCompile);
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        mStoreid = getIntent().getIntExtra(STORE_ID, 0);
        mPostId = getIntent().getIntExtra(POSTID, 0);
        // The long extra is narrowed to int, so an id above Integer.MAX_VALUE wraps to a different
        // value.
        mToUserId = (int) getIntent().getLongExtra(TOUSERID, 0);
        mCommentId = getIntent().getIntExtra(COMMENTID, 0);
        mReplyId = getIntent().getIntExtra(REPLYID, 0);
        // The reply hint is set only when a non-empty name is passed; otherwise the layout's own
        // hint stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(NAME)))
        etCompile.setHint("回复 @" + getIntent().getStringExtra(NAME));
    }

    @Override
    protected void initView() {
        mPresenter = new SendCommentPresenter();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the placeholder so the first tile opens the picker when the list has no images.
        imgList.add("");
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);

        mIssuedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add tile; any other tile opens a preview of only the real
                // paths. Because the placeholder is always last, a real image's position is the
                // same in both lists.
                if (TextUtils.isEmpty(imgList.get(position))) {
                    startPhoto();
                } else {
                    List<String> mPhotoList = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!TextUtils.isEmpty(imgList.get(i))) {
                            mPhotoList.add(imgList.get(i));
                        }
                    }

                    SystemUtil.GPreviewBuilder(SendCommentActivity.this, position, mPhotoList);
                }
            }
        });

        // Delete removes the image from both lists at the same index. If the grid was full (nine
        // images, no placeholder), the last entry is now a path, so a placeholder is appended
        // back.
        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imgList.get(position))) {
                if (mSelectList!=null)
                mSelectList.remove(position);
                imgList.remove(position);
                if (!TextUtils.isEmpty(imgList.get(imgList.size()-1))) {
                    imgList.add("");
                }
                mIssuedAdapter.notifyDataSetChanged();
            }
        });

        etCompile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the text just inserted. It equals "#" or "@" only when exactly that one
                // character is added, and deletions give an empty string, so they open nothing.
                String cursorValue = s.toString().substring(start, start + count);
                if (cursorValue.equals("#")) {
                    setIntentTopic();
                } else if (cursorValue.equals("@")) {
                    setIntentPerson();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.iv_topic, R.id.iv_person, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_topic:
                setIntentTopic();
                break;
            case R.id.iv_person:
                setIntentPerson();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * Rejects whitespace-only text, then collects the real image paths. With no images, the
     * comment or reply is sent at once with null urls; otherwise upload starts, and setIssuedImg
     * finishes the send. The loading dialog shown here is closed by setIssuedErr or onComplete.
     */
    private void send() {

        if (TextUtils.isEmpty(etCompile.getText().toString().trim())){
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        List<File> file = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                file.add(new File(imgList.get(i)));
            }
        }

        loadingDialog.show();
        if (file.isEmpty()) {
            if (mCommentId == 0)
                mPresenter.getComment(mPostId, etCompile.getText().toString(), mToUserId, null, mFromType, mStoreid);
            else
                mPresenter.getReply(mPostId, etCompile.getText().toString(), mToUserId, mCommentId, mReplyId, null, mFromType, mStoreid);
        } else
            mPresenter.getIssuedImg(file, 0);
    }


    /**
     * The chosen name comes back in onActivityResult under the PERSON request code.
     */
    private void setIntentPerson() {
        Intent intent = new Intent(SendCommentActivity.this, IssuedPersonActivity.class);
        startActivityForResult(intent, PERSON);
        SystemUtil.setActivityPushIn(this);
    }

    /**
     * The chosen topic comes back in onActivityResult under the TOPIC request code.
     */
    private void setIntentTopic() {
        Intent intent = new Intent(SendCommentActivity.this, IssuedTopicActivity.class);
        startActivityForResult(intent, TOPIC);
        SystemUtil.setActivityPushIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PERSON:
                    // Inserts the chosen name at the cursor, adding "@" only when the character
                    // before the cursor is not already one. Example: text "hi @" with the cursor
                    // at 4 becomes "hi @name ", while "hi " becomes "hi @name ".
                    int person = etCompile.getSelectionStart();
                    Editable editablePeronId = etCompile.getText();
                    if (person > 0) {
                        String cursorValue = etCompile.getText().toString().substring(person - 1, person);
                        if (cursorValue.equals("@")) {
                            editablePeronId.insert(person, data.getStringExtra("content") + " ");
                        } else {
                            editablePeronId.insert(person, "@" + data.getStringExtra("content") + " ");
                        }
                    } else
                        editablePeronId.insert(person, "@" + data.getStringExtra("content") + " ");
                    break;
                case TOPIC:
                    // Same insertion as for a person, using "#" as the marker.
                    int topic = etCompile.getSelectionStart();
                    Editable editabletTopic = etCompile.getText();
                    if (topic > 0) {
                        String cursorValue = etCompile.getText().toString().substring(topic - 1, topic);
                        if (cursorValue.equals("#")) {
                            editabletTopic.insert(topic, data.getStringExtra("content") + " ");
                        } else {
                            editabletTopic.insert(topic, "#" + data.getStringExtra("content") + " ");
                        }
                    } else
                        editabletTopic.insert(topic, "#" + data.getStringExtra("content") + " ");
                    break;
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    // Rebuilds the grid from the full picker result, preferring the compressed
                    // file when compression produced one.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    imgList.clear();
                    for (int i = 0; i < mSelectList.size(); i++) {
                        if (mSelectList.get(i).isCompressed()) {
                            imgList.add(mSelectList.get(i).getCompressPath());
                        } else {
                            imgList.add(mSelectList.get(i).getPath());
                        }
                    }

                    // Drops entries with empty paths so only the final placeholder is empty, then
                    // adds that placeholder only while fewer than nine images are shown.
                    if (mSelectList.size() > 0) {
                        for (int i = 0; i < imgList.size(); i++) {
                            if (TextUtils.isEmpty(imgList.get(i))) {
                                imgList.remove(i);
                            }
                        }

                        if (imgList.size()<9){
                            imgList.add("");
                        }
                        mIssuedAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }

    @Override
    public void setSkirtReplay(SkirtCommentBean mSkirtCommentBean) {

    }

    /**
     * Only replies with uploaded images get the resources set here; top-level comments are
     * returned as the presenter built them.
     */
    @Override
    public void setComment(BaseCommentBean mBaseCommentBean) {
        if (mCommentId != 0 && !mImage.isEmpty()) {
            mBaseCommentBean.setResources(mImage);
        }
        Intent intent = new Intent();
        intent.putExtra(COMMENT, mBaseCommentBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setIssuedErr() {
        loadingDialog.dismiss();
    }

    @Override
    public void setIssuedImg(List<String> url, List<BaseImgResourceBean> image) {
        if (mCommentId == 0){
            mPresenter.getComment(mPostId, etCompile.getText().toString(), mToUserId, url, mFromType, mStoreid);
        }
        else {
            mImage.clear();
            mImage.addAll(image);
            mPresenter.getReply(mPostId, etCompile.getText().toString(), mToUserId, mCommentId, mReplyId, url, mFromType, mStoreid);
        }
    }

    /**
     * Runs the exit transition for every close, whether from cancel or after a successful send.
     */
    @Override
    public void finish() {
        super.finish();
        SystemUtil.setActivityPushOut(this);
    }

    /**
     * Each touch first goes to keyboardPackUp, then is dispatched normally, so child views still
     * get the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens a multi-select gallery of up to nine images with no camera option, compressing the
     * chosen images at quality 75. It preselects mSelectList, and the result arrives under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void startPhoto() {
        PictureSelector.create(SendCommentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(9)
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
    public void setSkirtCommentImg(List<SkirtCommentImgListBean.SkirtCommentImgBean> mSkirtCommentImgBeanList) {

    }
}
