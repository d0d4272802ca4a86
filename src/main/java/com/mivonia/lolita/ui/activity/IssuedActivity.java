/*
 * Screen for composing a community post from text, an optional title, either up to 18 pictures or
 * one video, an optional circle, linked skirts, and topics chosen in a bottom panel. Picker
 * results come back through onActivityResult and update the shared state: imgList, mSelectList,
 * mVideoPath/mVideoCover, mSkirtList and mClique_id. Pressing send only opens the topic panel;
 * sendPost runs later through sentPostAndTopic. Text-only posts go straight to the presenter,
 * whose callbacks close the loading dialog and show the follow-up dialog. Picture and video posts
 * are handed off as a sticky PostUploadProgressBean on EventBus, and the screen then finishes.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.contract.IssuedContract;
import com.mivonia.lolita.mode.presenter.IssuedPresenter;
import com.mivonia.lolita.ui.adapter.IssuedAdapter;
import com.mivonia.lolita.ui.adapter.IssuedSkirtAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxDialog;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.fragment.PostSelectTopicTagFragment;
import com.mivonia.lolita.utils.EditChineseEngLengthFilter;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.mivonia.lolita.view.MentionEditText;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.drawable.DrawableCreator;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssuedActivity extends BaseActivtiy<IssuedPresenter> implements IssuedContract.View {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_compile)
    MentionEditText etCompile;
    @BindView(R.id.tv_add_circle)
    TextView tvAddCircle;
    @BindView(R.id.riv_video_cover)
    RoundedImageView rivVideoCover;
    @BindView(R.id.iv_ss)
    ImageView ivSs;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_video_cover)
    TextView tvVideoCover;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.frameLayout_topic_tag)
    FrameLayout frameLayout_topic_tag;
    @BindView(R.id.rv_skirt)
    RecyclerView rvSkirt;

    /**
     * Intent key for the entry point; only the two values below turn on the upload progress
     * display in sendPost.
     */
    public static final String FROME_SOURCE = "frome_source";
    public static final int FROME_MAIN_SHEQU = 10;//主页社区
    public static final int FROME_NEW_USER = 11;

    /**
     * Created on the first send tap and only shown or hidden after that, so topics picked in it
     * survive when the panel is closed and reopened.
     */
    private PostSelectTopicTagFragment topicTagFragment;
    private static final String FRAGMENT_TAG = "fragment_tag";
    private FragmentManager mFragmentManager;
    public static final String CIRCLE_NAME = "circle_name";
    public static final String CIRCLE_ID = "circle_id";
    public static final String CONTENT = "content";
    public static final String TOPICS = "topics";
    public static final String SKIRT = "SKIRT";

    /**
     * Request codes that onActivityResult switches on, next to the picture picker's
     * CHOOSE_REQUEST.
     */
    private static final int RS_PERSON = 100;
    private static final int RS_TOPIC = 101;
    private static final int RS_CIRCLE = 102;
    private static final int RS_SKIRT = 103;
    private static final int RS_CROP = 104;
    private static final int RS_VIDEO_COVER = 105;

    /**
     * Also decides whether an empty "add" cell is appended; a full grid of 18 has no such cell.
     */
    private static final int MAX_SELECT_PIC = 18;
    private static final int MIN_VIDEO_TIME = 3;//最小三秒
    /**
     * Seconds, so 30 * 60 = 1800 seconds; passed to the picker as the video length limit.
     */
    private static final int MAX_VIDEO_TIME = 30 * 60;//最大三十分钟

    /**
     * Local picture paths in display order, plus a trailing "" placeholder that acts as the
     * add-photo cell while fewer than MAX_SELECT_PIC pictures are present.
     */
    private List<String> imgList = new ArrayList<>();
    private IssuedAdapter issuedAdapter;
    private String mCircleName;//圈子名字
    /**
     * Stays 0 when no circle is passed in or picked, and that 0 is sent with the post.
     */
    private int mClique_id;//上传圈子所用Id
    private LoadingDialog loadingDialog;
    /**
     * Latest picker selection; it is passed back to the picker to pre-select items and forwarded
     * with picture posts.
     */
    private List<LocalMedia> mSelectList;
    private String mVideoCover;
    /**
     * An empty string means picture mode; sendPost takes the video branch only when this is
     * non-empty.
     */
    private String mVideoPath = "";//视频路径
    private float mVideoTime;//视频时常
    private List<IssuedSkirtBean> mSkirtList = new ArrayList<>();
    private IssuedSkirtAdapter mSkirtAdapter;
    private int mFromeSource;

    private String[] mTopicExtra;//外界传递数据
    /**
     * Stays null until sentPostAndTopic sets it, so every post request carries the topics chosen
     * in the panel.
     */
    private List<String> mTopicList;//外界传递数据返回给外界

    /**
     * The analytics page key depends on whether a circle name came in with the intent; mCircleName
     * is set only in initLoadBefore, so onPause ends the same page this starts.
     */
    @Override
    public void onResume() {
        if (!TextUtils.isEmpty(mCircleName)) {
            TCAgent.onPageStart(this, TdConstant.CIRCLE_XJTZ);
        } else {
            TCAgent.onPageStart(this, TdConstant.HOME_XJTZ);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (!TextUtils.isEmpty(mCircleName)) {
            TCAgent.onPageEnd(this, TdConstant.CIRCLE_XJTZ);
        } else {
            TCAgent.onPageEnd(this, TdConstant.HOME_XJTZ);
        }
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued;
    }

    @Override
    protected void initLoadBefore() {
        loadingDialog = new LoadingDialog(this);
        mCircleName = getIntent().getStringExtra(CIRCLE_NAME);
        mFromeSource = getIntent().getIntExtra(FROME_SOURCE, 0);
        if (!TextUtils.isEmpty(mCircleName)) {
            mClique_id = getIntent().getIntExtra(CIRCLE_ID, 0);
            tvAddCircle.setVisibility(View.VISIBLE);
            tvAddCircle.setText(mCircleName);
            rlCircle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(CONTENT))) {
            etCompile.setText(getIntent().getStringExtra(CONTENT));
        }

        // Kept only to seed the topic panel when it is first created.
        if (getIntent().getStringArrayExtra(TOPICS) != null) {
            mTopicExtra = getIntent().getStringArrayExtra(TOPICS);
        }

        initInputTitle();
    }

    private void initInputTitle() {
        // Every title edit goes through this length filter.
        etTitle.setFilters(new InputFilter[]{new EditChineseEngLengthFilter()});
    }

    /**
     * The presenter is created here, before any button can call it.
     */
    @Override
    protected void initView() {
        mPresenter = new IssuedPresenter();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Seed the grid with only the add-photo placeholder, so an empty screen shows one tappable
        // cell.
        imgList.add("");
        issuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(issuedAdapter);

        //拖拽排序
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(issuedAdapter);
        // Drag reordering rearranges imgList in place; sendPost reads imgList, so the upload order
        // follows the order on screen.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        issuedAdapter.enableDragItem(itemTouchHelper);
        // A tap on the empty placeholder opens the picker. A tap on a picture opens a preview of
        // only the non-empty paths, at the tapped position, which matches while the placeholder
        // sits after the pictures.
        issuedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(imgList.get(position))) {
                startPhoto();
            } else {
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i))) urls.add(imgList.get(i));
                }
                SystemUtil.GPreviewBuilder(IssuedActivity.this, position, urls);
            }
        });
        // Deleting a picture keeps the placeholder rule. For example, a full grid of 18 becomes 17
        // and gains a trailing "" again; if a placeholder is already last, nothing is added.
        issuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imgList.get(position))) {
                if (mSelectList != null) {
                    // Dragging reorders imgList but not mSelectList, so the entry is matched by
                    // path rather than by position.
                    SystemUtil.removeMediaByPath(mSelectList, imgList.get(position));
                }
                imgList.remove(position);
                if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                    imgList.add("");
                }
                issuedAdapter.notifyDataSetChanged();
            }
        });

        // Watches the body text so that typing a single "#" or "@" opens the topic or person
        // picker.
        etCompile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //EditText文本即将改变后的回调方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // substring(start, start + count) is exactly the inserted text, so only a lone "#"
                // or "@" triggers. Pasting "#abc", or the longer strings inserted by
                // onActivityResult, does not reopen a picker.
                String char_temp = s.toString().substring(start, start + count);
                if (char_temp.equals("#")) {
                    setIntentTopic();
                } else if (char_temp.equals("@")) {
                    setIntentPerson();
                }
            }

            //EditText文本已经改变后的回调方法
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A skirt passed in at launch is added before the adapter is built, so it shows from the
        // start.
        if (getIntent().getSerializableExtra(SKIRT) != null) {
            IssuedSkirtBean skirtBean = (IssuedSkirtBean) getIntent().getSerializableExtra(SKIRT);
            mSkirtList.add(skirtBean);
            rvSkirt.setVisibility(View.VISIBLE);
        }
        rvSkirt.setLayoutManager(new GridLayoutManager(this, 2));
        mSkirtAdapter = new IssuedSkirtAdapter(mSkirtList);
        rvSkirt.setAdapter(mSkirtAdapter);
        // Removing the last skirt hides the list again, the same way it starts hidden when no
        // skirt is passed in.
        mSkirtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_del) {
                    mSkirtList.remove(position);
                    mSkirtAdapter.notifyDataSetChanged();
                    if (mSkirtList.isEmpty()) rvSkirt.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Encodes the linked skirts as a JSON array of {type, id}: type 1 when the skirt has a
     * description, 2 when it does not. For example, id 5 with a description and id 8 without give
     * [{"type":1,"id":5},{"type":2,"id":8}]. An empty list gives "" rather than "[]".
     */
    private String getSkirtRelation() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mSkirtList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                if (TextUtils.isEmpty(mSkirtList.get(i).getDesc())) {
                    jsonObject.put("type", 2);
                } else {
                    jsonObject.put("type", 1);
                }
                jsonObject.put("id", mSkirtList.get(i).getId());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray.length() > 0) {
            return jsonArray.toString();
        } else {
            return "";
        }
    }

    @Override
    protected void initData() {
        // Must run before the send button is tapped, since the topic panel transactions use
        // mFragmentManager.
        mFragmentManager = getSupportFragmentManager();
    }

    @OnClick({2131297588, 2131297951, 2131296795, 2131296794, 2131297546, 2131297285, 2131297229, 2131297298, 2131298050})
    public void onClick(View view) {
        // Sending does not post yet. It checks login and non-blank content, then shows the topic
        // panel, which is created once with mTopicExtra and only shown after that.
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved.
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                TCAgent.onEvent(this, "取消按钮点击", "取消按钮点击");
                onBackPressed();
                break;
            case R.id.tv_send://发送
                if (!App.isLogin()) {//登录
                    startLogin();
                    return;
                }

                if (TextUtils.isEmpty(etCompile.getText().toString().trim())) {
                    ToastUtils.showShort("请输入发帖内容");
                    return;
                }
                frameLayout_topic_tag.setVisibility(View.VISIBLE);
                if (topicTagFragment == null) {
                    topicTagFragment = PostSelectTopicTagFragment.newInstance(mTopicExtra);
                    mFragmentManager.beginTransaction().setCustomAnimations(R.anim.up_in, R.anim.up_out).add(R.id.frameLayout_topic_tag, topicTagFragment, FRAGMENT_TAG).commitAllowingStateLoss();
                } else {
                    mFragmentManager.beginTransaction().setCustomAnimations(R.anim.up_in, R.anim.up_out).show(topicTagFragment).commitAllowingStateLoss();
                }

                break;
            case R.id.iv_photo://添加照片
                startPhoto();
                break;
            case R.id.iv_person://添加人物
                setIntentPerson();
                break;
            case R.id.rl_circle://添加圈子
                setIntentCircle();
                break;
            case R.id.rl_skirt:
                // Nine linked skirts is the cap.
                if (mSkirtList.size() >= 9) {
                    ToastUtils.showShort("不能添加更多裙子了");
                    return;
                }
                // Splits the current skirt ids into two comma lists for the skirt picker, with the
                // trailing comma cut off. For example, ids 3 (with description), 7 (without) and 9
                // (with) give DP_OPT "3,9" and PP_OPT "7".
                String descStr = "";
                String pictorialStr = "";
                for (int i = 0; i < mSkirtList.size(); i++) {
                    if (TextUtils.isEmpty(mSkirtList.get(i).getDesc())) {
                        pictorialStr = pictorialStr + mSkirtList.get(i).getId() + ",";
                    } else {
                        descStr = descStr + mSkirtList.get(i).getId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(descStr)) descStr = descStr.substring(0, descStr.length() - 1);
                if (!TextUtils.isEmpty(pictorialStr))
                    pictorialStr = pictorialStr.substring(0, pictorialStr.length() - 1);
                Intent intent = new Intent(this, IssuedSkirtActivity.class);
                intent.putExtra("DP_OPT", descStr);
                intent.putExtra("PP_OPT", pictorialStr);
                startActivityForResult(intent, RS_SKIRT);
                break;
            // Both video entries open the same cover screen, with TYPE 1 from the video area and
            // TYPE 2 from the cover button. Each does nothing until a video is chosen, and the
            // result arrives under RS_VIDEO_COVER.
            case R.id.rl_video:
                if (!TextUtils.isEmpty(mVideoPath)) {
                    intent = new Intent(this, IssuedVideoImgActivity.class);
                    intent.putExtra("PATH", mVideoPath);
                    intent.putExtra("TYPE", 1);
                    startActivityForResult(intent, RS_VIDEO_COVER);
                }
                break;
            case R.id.tv_video_cover://添加视频封面
                if (!TextUtils.isEmpty(mVideoPath)) {
                    intent = new Intent(this, IssuedVideoImgActivity.class);
                    intent.putExtra("PATH", mVideoPath);
                    intent.putExtra("TYPE", 2);
                    startActivityForResult(intent, RS_VIDEO_COVER);
                }
                break;
        }
    }

    /**
     * Repeats the login and content checks because it runs later, from sentPostAndTopic. The title
     * is trimmed, or "" if empty. Without a video and without pictures, the presenter is called at
     * once with type 1. With pictures or a video, a sticky bean carries everything and the screen
     * finishes; being sticky, it still reaches a subscriber that registers after the post.
     */
    private void sendPost() {
        TCAgent.onEvent(this, "发送按钮点击", "发送按钮点击");
        if (!App.isLogin()) {//登录
            startLogin();
            return;
        }
        if (TextUtils.isEmpty(etCompile.getText().toString().trim())) {
            ToastUtils.showShort("请输入发帖内容");
            return;
        }
        String title;
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            title = etTitle.getText().toString().trim();
        } else {
            title = "";
        }
        if (TextUtils.isEmpty(mVideoPath)) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                if (!TextUtils.isEmpty(imgList.get(i)))
                    files.add(new File(imgList.get(i)));
            }

            // Only this path shows the loading dialog; it is dismissed in setIssuedErr,
            // setIssuedAdd or onComplete.
            if (files.isEmpty()) {//没有图片
                loadingDialog.show();//发帖
                String jsonStr = getSkirtRelation();
                mPresenter.setIssuedAdd(title, etCompile.getText().toString(), mClique_id, 1, null, jsonStr, mTopicList);
            } else {//有图片,异步发帖
                PostUploadProgressBean bean = new PostUploadProgressBean();
                bean.setTitle(title);
                bean.setContent(etCompile.getText().toString());
                // The watermark flag comes from the stored preference and defaults to on when it
                // was never set. The video bean below never sets it.
                if (SPUtils.getInstance().getBoolean(Constant.SP_SY_STATE, true)) {
                    bean.setIs_water(1);
                } else {
                    bean.setIs_water(0);
                }
                bean.setClique_id(mClique_id);
                bean.setSkirtRelation(getSkirtRelation());
                bean.setPicList(files);
                bean.setSelectList(mSelectList);
                bean.setTopicList(mTopicList);
                // Progress is shown only when opened from the community home tab or the new-user
                // entry.
                if (mFromeSource == FROME_MAIN_SHEQU || mFromeSource == FROME_NEW_USER) {
                    bean.setShowProgress(true);
                } else {
                    bean.setShowProgress(false);
                }
                EventBus.getDefault().postSticky(bean);
                finish();
            }
        } else {//有视频
            PostUploadProgressBean bean = new PostUploadProgressBean();
            bean.setTitle(title);
            bean.setContent(etCompile.getText().toString());
            bean.setClique_id(mClique_id);
            bean.setSkirtRelation(getSkirtRelation());
            bean.setVideoTime(mVideoTime);
            bean.setVideoPath(mVideoPath);
            bean.setVideoCover(mVideoCover);
            bean.setTopicList(mTopicList);
            if (mFromeSource == FROME_MAIN_SHEQU || mFromeSource == FROME_NEW_USER) {
                bean.setShowProgress(true);
            } else {
                bean.setShowProgress(false);
            }
            EventBus.getDefault().postSticky(bean);
            finish();
        }
    }

    /**
     * Presenter callback with uploaded image URLs; it submits the post again with type 2 and those
     * URLs, plus the current title, skirts and topics.
     */
    @Override
    public void setIssuedImg(List<String> imgList) {
        String jsonStr = getSkirtRelation();
        String title;
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            title = etTitle.getText().toString().trim();
        } else {
            title = "";
        }

        mPresenter.setIssuedAdd(title, etCompile.getText().toString(), mClique_id, 2, imgList, jsonStr, mTopicList);
    }

    @Override
    public void setIssuedErr() {
        loadingDialog.dismiss();
    }

    /**
     * After a successful post, builds the share or feature card from the current user and the
     * typed text. With a picture selection, it uses the first path in imgList and the first picked
     * item's size, falling back to 640 for a width or height of 0. Confirming the dialog
     * broadcasts the tab switch and the posted event, then closes the screen.
     */
    @Override
    public void setIssuedAdd(IssuedBean mData) {
        loadingDialog.dismiss();

        ApplyChoicenessBean bean = new ApplyChoicenessBean();
        bean.setType(0);
        bean.setPostId(mData.getPost_id());
        bean.setName(App.mUserBean.getMember_nickname());
        bean.setTitle(etTitle.getText().toString());
        bean.setDesc(etCompile.getText().toString());
        bean.setHead(App.mUserBean.getMember_avatar());
        bean.setMember_auth(App.mUserBean.getMember_auth());
        bean.setAuth_image(App.mUserBean.getAuth_image());
        bean.setAuth_desc(App.mUserBean.getAuth_desc());
        if (mSelectList != null && !mSelectList.isEmpty()) {
            bean.setImgUrl(imgList.get(0));
            if (mSelectList.get(0).getWidth() == 0) {
                bean.setWidth(640);
            } else {
                bean.setWidth(mSelectList.get(0).getWidth());
            }
            if (mSelectList.get(0).getHeight() == 0) {
                bean.setHeight(640);
            } else {
                bean.setHeight(mSelectList.get(0).getHeight());
            }
        }
        bean.setUrl(mData.getShareUrl());
        ApplyJxDialog applyJxDialog = new ApplyJxDialog(this, bean);
        applyJxDialog.setDialogApplyJxListener(() -> {
            EventBusUtil.post(new String[]{"主页tab选中", "1"});
            EventBusUtil.post(new String[]{"发帖"});
            finish();
        });
        applyJxDialog.show();
    }

    /**
     * Same broadcasts as confirming the dialog in setIssuedAdd, but with no dialog.
     */
    @Override
    public void setVideoAdd() {
        EventBusUtil.post(new String[]{"主页tab选中", "1"});
        EventBusUtil.post(new String[]{"发帖"});
        finish();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous state stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片视频
                    // A new selection replaces the old one entirely. The first item's MIME type
                    // decides picture or video mode for the whole selection.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList == null || mSelectList.isEmpty()) return;
                    if (mSelectList.get(0).getMimeType().contains("image")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rlVideo.setVisibility(View.GONE);
                        mVideoPath = "";
                        mVideoCover = "";
                        imgList.clear();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            if (mSelectList.get(i).isCompressed()) {
                                imgList.add(mSelectList.get(i).getCompressPath());
                            } else {
                                if (mSelectList.get(i).getPath().contains("content://")) {
                                    File file = UriUtils.uri2File(Uri.parse(mSelectList.get(i).getPath()));
                                    String path = file != null ? file.getAbsolutePath() : mSelectList.get(i).getPath();
                                    imgList.add(path);
                                } else {
                                    imgList.add(mSelectList.get(i).getPath());
                                }
                            }
                        }
                        if (mSelectList.size() > 0) {
                            for (int i = 0; i < imgList.size(); i++) {
                                if (TextUtils.isEmpty(imgList.get(i))) {
                                    imgList.remove(i);
                                }
                            }
                            // Append the add cell again unless all 18 slots are used, for example
                            // 5 picks become 5 paths plus "".
                            if (imgList.size() < MAX_SELECT_PIC) {
                                imgList.add("");
                            }
                            issuedAdapter.notifyDataSetChanged();
                        }
                    } else if (mSelectList.get(0).getMimeType().contains("video")) {
                        recyclerView.setVisibility(View.GONE);
                        rlVideo.setVisibility(View.VISIBLE);
                        // From API 29 the picker's Android Q path is used as the video source;
                        // earlier versions use the plain path. The original path stays as the
                        // initial cover and preview.
                        if (Build.VERSION.SDK_INT >= 29) {
                            mVideoPath = mSelectList.get(0).getAndroidQToPath();
                        } else {
                            mVideoPath = mSelectList.get(0).getPath();
                        }
                        mVideoCover = mSelectList.get(0).getPath();
                        GlideApp.with(this).load(mSelectList.get(0).getPath()).into(rivVideoCover);

                        // Every chosen video goes through the crop screen before it can be posted.
                        Intent intent = new Intent(this, IssuedVideoCropActivity.class);
                        intent.putExtra("VIDEO_PATH", mVideoPath);
                        startActivityForResult(intent, RS_CROP);
                    }
                    break;
                // If the character before the cursor is the "@" that opened the picker, only the
                // name and a space are inserted; otherwise (the person button, or cursor at 0) "@"
                // is added too. For example, "hi @" with the cursor at 4 becomes "hi @xyz ".
                case RS_PERSON://艾特人物
                    int person_st = etCompile.getSelectionStart();
                    Editable person_et = etCompile.getText();
                    if (person_st > 0) {
                        String person_temp = etCompile.getText().toString().substring(person_st - 1, person_st);
                        if (person_temp.equals("@")) {
                            person_et.insert(person_st, data.getStringExtra("content") + " ");
                        } else {
                            person_et.insert(person_st, "@" + data.getStringExtra("content") + " ");
                        }
                    } else {
                        person_et.insert(person_st, "@" + data.getStringExtra("content") + " ");
                    }
                    break;
                // Same rule as for people, using "#" for topics.
                case RS_TOPIC://话题
                    int topic_st = etCompile.getSelectionStart();
                    Editable topic_et = etCompile.getText();
                    if (topic_st > 0) {
                        String topic_temp = etCompile.getText().toString().substring(topic_st - 1, topic_st);
                        if (topic_temp.equals("#")) {
                            topic_et.insert(topic_st, data.getStringExtra("content") + " ");
                        } else {
                            topic_et.insert(topic_st, "#" + data.getStringExtra("content") + " ");
                        }
                    } else {
                        topic_et.insert(topic_st, "#" + data.getStringExtra("content") + " ");
                    }
                    break;
                // Styles the circle label as selected and stores the picked id. mCircleName is
                // left unchanged, so analytics keep the key chosen at launch.
                case RS_CIRCLE://圈子
                    tvAddCircle.setVisibility(View.VISIBLE);
                    tvAddCircle.setText(data.getStringExtra("content"));
                    tvAddCircle.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
                    SystemUtil.setTextViewLeftDrawable(tvAddCircle, R.mipmap.adapter_circle);
                    Drawable stateDrawableNormal = new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(this, R.color.pink_ff))
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .build();
                    tvAddCircle.setBackground(stateDrawableNormal);
                    mClique_id = data.getIntExtra("clique_id", 0);
                    break;
                // The skirt picker is only reachable below the nine-skirt cap, so adding one here
                // can reach at most nine.
                case RS_SKIRT://裙子
                    rvSkirt.setVisibility(View.VISIBLE);
                    IssuedSkirtBean skirtBean = (IssuedSkirtBean) data.getSerializableExtra("skirt");
                    mSkirtList.add(skirtBean);
                    mSkirtAdapter.notifyDataSetChanged();
                    break;
                case RS_CROP:
                    // An empty crop result drops the video and switches back to the picture grid.
                    mVideoPath = data.getStringExtra("crop_path");
                    if (!TextUtils.isEmpty(mVideoPath)) {
                        GlideApp.with(this).load(mVideoPath).into(rivVideoCover);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        rlVideo.setVisibility(View.GONE);
                        mVideoPath = "";
                        mVideoCover = "";
                        mSelectList.clear();
                    }
                    break;
                case RS_VIDEO_COVER:
                    // Type 1 (the close button) discards the video and returns to picture mode.
                    // Otherwise the duration is stored and the returned bitmap is only shown in
                    // the preview; mVideoCover keeps its value.
                    int type = data.getIntExtra("type", 1);
                    if (type == 1) {//点击叉号
                        recyclerView.setVisibility(View.VISIBLE);
                        rlVideo.setVisibility(View.GONE);
                        mVideoPath = "";
                        mVideoCover = "";
                        mSelectList.clear();
                    } else {//确定
                        mVideoTime = data.getFloatExtra("time", 0);
                        Bitmap bitmap = data.getParcelableExtra("img");
                        if (bitmap != null) rivVideoCover.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * Each of the three pickers opens with the shared push-in transition, and its result is
     * handled in onActivityResult under its request code.
     */
    private void setIntentPerson() {
        Intent intent = new Intent(this, IssuedPersonActivity.class);
        startActivityForResult(intent, RS_PERSON);
        SystemUtil.setActivityPushIn(this);
    }

    private void setIntentTopic() {
        Intent intent = new Intent(this, IssuedTopicActivity.class);
        startActivityForResult(intent, RS_TOPIC);
        SystemUtil.setActivityPushIn(this);
    }

    private void setIntentCircle() {
        Intent intent = new Intent(this, MyCircleActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, RS_CIRCLE);
        SystemUtil.setActivityPushIn(this);
    }

    /**
     * Opens the gallery for pictures and videos: up to 18 items but at most one video, no GIFs and
     * no camera. Pictures are compressed and no crop is offered. The previous selection is passed
     * back in as pre-selected.
     */
    private void startPhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(MAX_SELECT_PIC)
                .selectionMode(PictureConfig.MULTIPLE)
                .isGif(false)
                .maxVideoSelectNum(1)
                .videoMaxSecond(MAX_VIDEO_TIME)
                .videoMinSecond(MIN_VIDEO_TIME)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .previewEggs(true)
                .minimumCompressSize(10 * 1024)
                .selectionMedia(mSelectList)
                .compressQuality(80)
                .fileQualityMaxSize(10 * 1024 * 1024)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The push-out transition runs after every finish, including the ones inside sendPost and the
     * dialog callbacks.
     */
    @Override
    public void finish() {
        super.finish();
        SystemUtil.setActivityPushOut(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Every touch is first passed to SystemUtil for keyboard handling, then dispatched
        // normally.
        SystemUtil.keyboardPackUp(event, this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        TCAgent.onEvent(this, "取消按钮点击", "取消按钮点击");
        // Back first closes an open topic panel. Otherwise it asks for confirmation when there is
        // at least one picture (a list longer than the lone placeholder) or any body text.
        if (topicTagFragment != null && topicTagFragment.isAdded() && !topicTagFragment.isHidden()) {
            hideTopicFragment();
        } else {
            if (imgList.size() > 1 || !TextUtils.isEmpty(etCompile.getText().toString())) {
                final NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .content("确定退出发帖吗？")
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("取消", "确定")
                        .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                        .show();
                // Confirming calls the superclass back handler directly, so the confirmation is
                // not shown again.
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> IssuedActivity.super.onBackPressed());
            } else {
                super.onBackPressed();
            }
        }
    }

    public void hideTopicFragment() {
        // topicTagFragment must already exist. onBackPressed checks that before calling this.
        if (!topicTagFragment.isHidden()) {
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.down_out, R.anim.down_in).hide(topicTagFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Stores the chosen topics first, because sendPost and the presenter calls read mTopicList.
     */
    public void sentPostAndTopic(List<String> topicList) {
        mTopicList = topicList;
        sendPost();
    }
}
