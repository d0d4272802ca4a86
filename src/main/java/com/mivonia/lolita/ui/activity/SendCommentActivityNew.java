/*
 * Runs a dialog-style screen for writing a comment or reply on a post or a skirt item, with
 * optional gallery images and inline #topic / @person insertion. At start it restores a saved
 * draft from SPUtils when the draft matches the current target and logged-in user; otherwise it
 * reads the target ids from the intent extras. Sending goes through the presenter in up to two
 * steps. When images exist they are uploaded first, and the upload callbacks (setIssuedImg,
 * setSkirtCommentImg) then issue the text request. The success callbacks (setComment,
 * setSkirtReplay) clear the draft and return the result under COMMENT. finish() writes the unsent
 * text and images back as a JSON draft while isSave is still true.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiyDialog;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BaseImgResourceBean;
import com.mivonia.lolita.mode.bean.PostReplyBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentImgListBean;
import com.mivonia.lolita.mode.contract.SendCommentContract;
import com.mivonia.lolita.mode.presenter.SendCommentPresenter;
import com.mivonia.lolita.ui.adapter.ReplyPicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvGridDivider;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendCommentActivityNew extends BaseActivtiyDialog<SendCommentPresenter> implements SendCommentContract.View {
    @BindView(R.id.et_compile)
    EditText etCompile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Local file paths of the chosen images, shared by reference with mIssuedAdapter, so it must
     * be mutated in place rather than reassigned once the grid is bound. An empty-string entry
     * acts as a picker slot: clicking it opens the gallery, and it is skipped when previewing and
     * uploading.
     */
    private List<String> imgList = new ArrayList<>();
    private ReplyPicAdapter mIssuedAdapter;
    /**
     * Raw picker selection, or null before the first pick unless a draft restored it. It is handed
     * back to the picker as the preselection so reopening the gallery keeps earlier choices.
     */
    private List<LocalMedia> mSelectList;
    private WindowManager.LayoutParams windowsLayoutParams;
    private LoadingDialog loadingDialog;

    /**
     * Intent extra keys. TOUSERID is read as a long, COMMENTID selects the reply path when
     * nonzero, and COMMENT carries the created bean back to the caller.
     */
    public static final String POSTID = "post_id";
    public static final String NAME = "name";
    public static final String TOUSERID = "to_userid";
    public static final String COMMENTID = "comment_id";
    public static final String REPLYID = "reply_id";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String SKIRT_ID = "skirt_id";
    public static final String STORE_ID = "STORE_ID";
    public static final String COMMENT = "comment";
    private int mPostId;
    private String mName;
    private int mToUserId;
    private int mCommentId;
    private int mReplyId;
    /**
     * A value of 5 routes sending to the skirt endpoints. Any other value takes the post
     * comment/reply path and is forwarded to the presenter unchanged.
     */
    private int mFromType;
    private int mSkirtId;
    private int mStoreid;
    private int mKeyBoardHeigth;
    /**
     * Request codes for the person and topic pickers, matched in onActivityResult.
     */
    public static final int PERSON = 100;
    public static final int TOPIC = 101;
    /**
     * Gates saveData() in finish(). It is cleared for replies at start-up and after a successful
     * send, so only an unsent top-level comment is kept as a draft.
     */
    private boolean isSave = true;
    /**
     * Image resources returned by the upload for a reply; setComment attaches them to the returned
     * bean.
     */
    private List<BaseImgResourceBean> mImage = new ArrayList<>();

    /**
     * initBundle writes to etCompile, so the views must already be bound when this hook runs.
     * isSave can only be decided afterwards, because mCommentId is known only once the draft or
     * the extras have been read.
     */
    @Override
    protected void initLoadBefore() {
        initWindow();
        loadingDialog = new LoadingDialog(this);
        initBundle();
        if (mCommentId != 0) {//如果是回复则不处理
            isSave = false;
        }
    }

    /**
     * Picks one of three sources for the target fields. The first case is a post draft: same post
     * id, same user, the draft was a top-level comment, and the intent is not a reply. The second
     * is a skirt draft: same skirt id, same user, no reply-to user in the draft, and the intent
     * has neither COMMENTID nor TOUSERID. Otherwise any draft is deleted and the extras are used.
     * Example: a draft for post 42 by user 7 is reopened for post 42 by user 7 without COMMENTID,
     * so it is restored; the same open with COMMENTID 15 deletes the draft and loads the extras.
     */
    private void initBundle() {
        PostReplyBean sp_reply_bean_json = GsonUtils.fromJson(SPUtils.getInstance().getString("sp_post_reply_bean_json", ""), PostReplyBean.class);
        // The -1 defaults keep an intent that lacks the extra from matching a draft saved with id
        // 0.
        int postId = getIntent().getExtras().getInt(POSTID, -1);
        int skirtId = getIntent().getExtras().getInt(SKIRT_ID, -1);
        if (sp_reply_bean_json != null && postId == sp_reply_bean_json.getPostId() && App.getLoginUserId() == sp_reply_bean_json.getMyID()
                && sp_reply_bean_json.getCommentId() == 0 && getIntent().getExtras().getInt(COMMENTID, 0) == 0) {
            if (!TextUtils.isEmpty(sp_reply_bean_json.getReplyContent()))
                etCompile.setText(sp_reply_bean_json.getReplyContent());
            // Replaces the initial list with the draft's list, so the adapter created later in
            // initRV wraps the restored paths.
            imgList = sp_reply_bean_json.getImgList();
            mSelectList = sp_reply_bean_json.getSelectList();
            mFromType = sp_reply_bean_json.getFromType();
            mStoreid = sp_reply_bean_json.getStoreid();
            mPostId = sp_reply_bean_json.getPostId();
            mToUserId = sp_reply_bean_json.getToUserId();
            mCommentId = sp_reply_bean_json.getCommentId();
            mReplyId = sp_reply_bean_json.getReplyId();
            mName = sp_reply_bean_json.getName();
            if (!TextUtils.isEmpty(mName)) {
                etCompile.setHint("回复 @" + mName);
            }
        } else if (sp_reply_bean_json != null && skirtId == sp_reply_bean_json.getSkirtId()
                && App.getLoginUserId() == sp_reply_bean_json.getMyID()
                && sp_reply_bean_json.getToUserId() == 0 && getIntent().getExtras().getInt(COMMENTID, 0) == 0
                && getIntent().getExtras().getLong(TOUSERID, 0) == 0) {
            if (!TextUtils.isEmpty(sp_reply_bean_json.getReplyContent()))
                etCompile.setText(sp_reply_bean_json.getReplyContent());
            imgList = sp_reply_bean_json.getImgList();
            mSelectList = sp_reply_bean_json.getSelectList();
            mFromType = sp_reply_bean_json.getFromType();
            mStoreid = sp_reply_bean_json.getStoreid();
            mPostId = sp_reply_bean_json.getPostId();
            mSkirtId = sp_reply_bean_json.getSkirtId();
            mToUserId = sp_reply_bean_json.getToUserId();
            mCommentId = sp_reply_bean_json.getCommentId();
            mReplyId = sp_reply_bean_json.getReplyId();
            mName = sp_reply_bean_json.getName();
            if (!TextUtils.isEmpty(mName)) {
                etCompile.setHint("回复 @" + mName);
            }
        } else {
            // A draft that does not match this target is discarded, so it cannot be offered later
            // for the wrong post or user.
            if (sp_reply_bean_json != null) {
                SPUtils.getInstance().remove("sp_post_reply_bean_json");
            }
            getBundle(getIntent().getExtras());
        }
    }

    /**
     * Missing extras default to 0 (or an empty name), which means "no reply target". TOUSERID is
     * stored as a long and narrowed to int. The skirt id is read only for from-type 5.
     */
    private void getBundle(Bundle bundle) {
        mFromType = bundle.getInt(FROM_TYPE, 0);
        mStoreid = bundle.getInt(STORE_ID, 0);
        mPostId = bundle.getInt(POSTID, 0);
        mToUserId = (int) bundle.getLong(TOUSERID, 0);
        mCommentId = bundle.getInt(COMMENTID, 0);
        mReplyId = bundle.getInt(REPLYID, 0);
        mName = bundle.getString(NAME, "");
        if (!TextUtils.isEmpty(bundle.getString(NAME))) {
            etCompile.setHint("回复 @" + bundle.getString(NAME));
        }
        if (mFromType == 5) {
            mSkirtId = bundle.getInt(SKIRT_ID, 0);
        }
    }

    /**
     * The presenter is created here, so any presenter call must come after this method.
     */
    @Override
    protected void initView() {
        mPresenter = new SendCommentPresenter();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent), 0);
        initRV();
        etCompile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // In onTextChanged, i is the start offset and i2 the count of inserted characters,
                // so the substring is exactly the new text. Typing "#" at offset 3 gives
                // substring(3, 4) = "#" and opens the topic picker. A deletion gives an empty
                // string, and pasting "a#" gives "a#"; neither opens a picker.
                String str = sequence.toString().substring(i, i2 + i);
                if (str.equals("#")) {
                    setIntentTopic();
                } else if (str.equals("@")) {
                    setIntentPerson();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The grid has five columns with 8dp/10dp dividers. It stays hidden unless a restored draft
     * already holds paths; onActivityResult shows it after the first pick.
     */
    private void initRV() {
        if (!imgList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new RvGridDivider(SizeUtils.dp2px(8), SizeUtils.dp2px(10)));
        mIssuedAdapter = new ReplyPicAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        mIssuedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an empty entry opens the gallery. Any other tap previews only the
                // non-empty paths, starting at the tapped position.
                if (TextUtils.isEmpty(imgList.get(position))) {
                    startPhoto();
                } else {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (!TextUtils.isEmpty(imgList.get(i)))
                            list.add(imgList.get(i));
                    }
                    SystemUtil.GPreviewBuilder(SendCommentActivityNew.this, position, list);
                }
            }
        });
        // The child-click handler removes the entry from both the path list and the picker
        // selection, then refreshes the grid. Empty entries are ignored.
        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imgList.get(position))) {
                if (mSelectList != null) {
                    mSelectList.remove(position);
                }
                imgList.remove(position);
                mIssuedAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, so the keyboard comes back after returning from the topic,
        // person or gallery screens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_comment_new3;
    }

    @OnClick({R.id.tv_send, R.id.iv_topic,
            R.id.iv_person, R.id.iv_add_pic, R.id.ll_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_pic:
                startPhoto();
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
            // Tapping the top area closes the dialog through finish(), which also saves the draft.
            case R.id.ll_top:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Whitespace-only text shows a toast and sends nothing; images alone are not enough to send.
     * The loading dialog shown here is hidden by setIssuedErr or onComplete.
     */
    private void send() {
        if (TextUtils.isEmpty(etCompile.getText().toString().trim())) {
            ToastUtils.showShort("请输入评论内容");
        } else {
            List<File> mList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                if (!TextUtils.isEmpty(imgList.get(i)))
                    mList.add(new File(imgList.get(i)));
            }
            loadingDialog.show();
            // Skirt path. Without images the reply is created at once. With images they are
            // uploaded first and setSkirtCommentImg continues the send.
            if (mFromType == 5) {
                if (mList.isEmpty()) {
                    // The third argument is the comment id when there is no reply-to user, and the
                    // user id otherwise. For example, mToUserId 0 with mCommentId 15 sends 15.
                    if (mToUserId == 0) {
                        mPresenter.getSkirtReplyCreate(etCompile.getText().toString(),
                                mSkirtId, mCommentId, "");
                    } else {
                        mPresenter.getSkirtReplyCreate(etCompile.getText().toString(),
                                mSkirtId, mToUserId, "");
                    }
                } else {
                    mPresenter.getSkirtCommentImg(mList);
                }
            } else {
                // Post path. A zero comment id creates a top-level comment and a nonzero one
                // creates a reply. With images, getIssuedImg uploads first and setIssuedImg issues
                // the matching request.
                if (mList.isEmpty()) {
                    if (mCommentId == 0) {
                        mPresenter.getComment(mPostId, etCompile.getText().toString(), mToUserId, null, mFromType, mStoreid);
                    } else {
                        mPresenter.getReply(mPostId, etCompile.getText().toString(), mToUserId, mCommentId, mReplyId, null, mFromType, mStoreid);
                    }
                } else {
                    mPresenter.getIssuedImg(mList, 0);
                }
            }
        }
    }

    /**
     * The chosen name is inserted in onActivityResult under request code PERSON.
     */
    private void setIntentPerson() {
        startActivityForResult(new Intent(this, IssuedPersonActivity.class), PERSON);
        SystemUtil.setActivityPushIn(this);
    }

    private void setIntentTopic() {
        startActivityForResult(new Intent(this, IssuedTopicActivity.class), TOPIC);
        SystemUtil.setActivityPushIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling a picker leaves the text and images unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PERSON:
                        // Inserts "@name " at the cursor. If the character just before the cursor
                        // is already "@" (for example, the one whose typing opened the picker),
                        // only the name is added. Example: "hi @" with the cursor at 4 becomes "hi
                        // @Ann ". At cursor 0 there is no previous character, so the "@" is always
                        // added.
                        int person_index = etCompile.getSelectionStart();
                        Editable person_editable = etCompile.getText();
                        if (person_index > 0) {
                            if (etCompile.getText().toString().substring(person_index - 1, person_index).equals("@")) {
                                person_editable.insert(person_index, data.getStringExtra("content") + " ");
                            } else {
                                person_editable.insert(person_index, "@" + data.getStringExtra("content") + " ");
                            }
                        } else {
                            person_editable.insert(person_index, "@" + data.getStringExtra("content") + " ");
                        }
                        break;
                    case TOPIC:
                        // Same insertion rule as for persons, with "#" and the chosen topic.
                        int topic_index = etCompile.getSelectionStart();
                        Editable topic_editable = etCompile.getText();
                        if (topic_index > 0) {
                            if (etCompile.getText().toString().substring(topic_index - 1, topic_index).equals("#")) {
                                topic_editable.insert(topic_index, data.getStringExtra("content") + " ");
                            } else {
                                topic_editable.insert(topic_index, "#" + data.getStringExtra("content") + " ");
                            }
                        } else {
                            topic_editable.insert(topic_index, "#" + data.getStringExtra("content") + " ");
                        }
                        break;
                    case PictureConfig.CHOOSE_REQUEST:
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        // Cleared rather than replaced, because the adapter holds this same list
                        // instance.
                        imgList.clear();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            if (mSelectList.get(i).isCompressed()) {
                                imgList.add(mSelectList.get(i).getCompressPath());
                            } else if (mSelectList.get(i).getPath().contains("content://")) {
                                File uriFile = UriUtils.uri2File(Uri.parse(mSelectList.get(i).getPath()));
                                String pathResult = uriFile == null ? "" : uriFile.getAbsolutePath();
                                imgList.add(pathResult);
                            } else {
                                imgList.add(mSelectList.get(i).getPath());
                            }
                        }
                        // This loop targets the empty paths left by failed URI conversions,
                        // removing them before the grid is refreshed.
                        if (mSelectList.size() > 0) {
                            for (int i = 0; i < imgList.size(); i++) {
                                if (TextUtils.isEmpty(imgList.get(i))) {
                                    imgList.remove(i);
                                }
                            }
                            int j = imgList.size();
                            mIssuedAdapter.notifyDataSetChanged();
                        }
                        // The grid starts hidden when no draft images exist, so it is shown as
                        // soon as there is something to display.
                        if (!imgList.isEmpty() && recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Success callback for a post comment or reply. Image resources are attached only to replies
     * that uploaded images.
     */
    @Override
    public void setComment(BaseCommentBean bean) {//评论
        if (mCommentId != 0 && !mImage.isEmpty()) {//回复成功
            bean.setResources(mImage);
        }
        // Must come before finish(), because finish() calls saveData(), which would otherwise
        // write the just-sent text back as a draft.
        isSave = false;
        SPUtils.getInstance().remove("sp_post_reply_bean_json");
        Intent intent = new Intent();
        intent.putExtra(COMMENT, bean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * On a failed request only the loading dialog is hidden. Text and images stay in place so the
     * user can retry.
     */
    @Override
    public void setIssuedErr() {
        loadingDialog.dismiss();
    }

    /**
     * Second step of an image send on the post path: the presenter's uploaded image list is passed
     * to the same comment or reply call that send() uses without images. For replies the resources
     * are kept in mImage so setComment can attach them.
     */
    @Override
    public void setIssuedImg(List<String> imageList, List<BaseImgResourceBean> re) {
        if (mCommentId == 0) {
            mPresenter.getComment(mPostId, etCompile.getText().toString(),
                    mToUserId, imageList, mFromType, mStoreid);
        } else {
            mImage.clear();
            mImage.addAll(re);
            mPresenter.getReply(mPostId, etCompile.getText().toString(), mToUserId, mCommentId, mReplyId, imageList, mFromType, mStoreid);
        }

    }

    /**
     * Every close routed through finish(), including the top-area tap and both success callbacks,
     * saves the draft first. The success callbacks have already cleared isSave, so they skip the
     * save.
     */
    @Override
    public void finish() {
        saveData();
        super.finish();
        SystemUtil.setActivityPushOut(this);
    }

    /**
     * Serializes the target ids, image paths, picker selection, text, reply name and logged-in
     * user id as JSON under the key that initBundle reads. The user id lets initBundle reject a
     * draft written under another account.
     */
    private void saveData() {
        if (isSave) {
            PostReplyBean bean = new PostReplyBean();
            bean.setCommentId(mCommentId);
            bean.setToUserId(mToUserId);
            bean.setFromType(mFromType);
            bean.setPostId(mPostId);
            bean.setSkirtId(mSkirtId);
            bean.setReplyId(mReplyId);
            bean.setImgList(imgList);
            bean.setSelectList(mSelectList);
            bean.setReplyContent(etCompile.getText().toString());
            bean.setName(mName);
            bean.setMyID(App.getLoginUserId());
            String g = GsonUtils.toJson(bean);
            SPUtils.getInstance().put("sp_post_reply_bean_json", g);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to SystemUtil.keyboardPackUp before normal dispatch.
        SystemUtil.keyboardPackUp(ev, this);//自动收键盘
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called when a request finishes; the null check covers a call that arrives before the dialog
     * exists.
     */
    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Second step of a skirt image send. The uploaded image list is sent as one JSON string, and
     * the comment-id-or-user-id choice is the same as in send().
     */
    @Override
    public void setSkirtCommentImg(List<SkirtCommentImgListBean.SkirtCommentImgBean> imgUrls) {
        String imgStr = "";
        imgStr = GsonUtils.toJson(imgUrls);
        if (mToUserId == 0) {
            mPresenter.getSkirtReplyCreate(etCompile.getText().toString(),
                    mSkirtId, mCommentId, imgStr);
        } else {
            mPresenter.getSkirtReplyCreate(etCompile.getText().toString(),
                    mSkirtId, mToUserId, imgStr);
        }
    }

    /**
     * Skirt counterpart of setComment: it stops the draft save, removes the stored draft and
     * returns the created bean under COMMENT.
     */
    @Override
    public void setSkirtReplay(SkirtCommentBean bean) {
        isSave = false;
        SPUtils.getInstance().remove("sp_post_reply_bean_json");
        Intent intent = new Intent();
        intent.putExtra(COMMENT, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打开相册
     */
    private void startPhoto() {
        // Opens the gallery for images only, with up to 9 in multiple-selection mode, no camera,
        // no crop and no compression. The current selection is passed in as preselected, and the
        // result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .previewEggs(true)
                .selectionMedia(mSelectList);

        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initWindow() {

    }
}
