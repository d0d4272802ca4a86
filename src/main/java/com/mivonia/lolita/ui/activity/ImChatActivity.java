/*
 * Shows one chat conversation, sends text and image messages, and keeps the local message store
 * and the conversation-list row in step with each result. The list of messages is read from
 * ImChatUserHelper, handed to ImChatAdapter, and then changed only in place, so the adapter always
 * shows the same list object. Each outgoing message is added to the list with a message_id taken
 * from the clock, passed to the presenter, and later matched by that id in one of the setChat
 * callbacks. Those callbacks set its send state, store the row, refresh the conversation preview
 * through updateChatUser and redraw the row through mHandler. The partner's profile arrives
 * through setPersonHome and drives the title-bar menu of follow, blacklist and report actions.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.ImChatImgBean;
import com.mivonia.lolita.mode.bean.ImChatSendBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.contract.ImChatContract;
import com.mivonia.lolita.mode.db.DaoDbHelper;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.mode.presenter.ImChatPresenter;
import com.mivonia.lolita.ui.adapter.ImChatAdapter;
import com.mivonia.lolita.ui.dialog.ImChatMsg1Popup;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImChatActivity extends BaseActivtiy<ImChatPresenter> implements ImChatContract.View {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_compile)
    BLEditText etCompile;
    /**
     * Built in initView over mImChatBeanList, so adapter positions are indexes into that list.
     */
    private ImChatAdapter mImChatAdapter;
    /**
     * Messages of this conversation, oldest first; every add, remove and replace here is followed
     * by the matching adapter notify call.
     */
    private List<ImChatBean> mImChatBeanList;
    private ImChatUserHelper mImChatUserHelper;
    /**
     * The chat partner, taken from the conversation row passed in the intent; its member_id is the
     * target of every send and profile call.
     */
    private UserBean mImUserBean;
    /**
     * The partner's profile from the presenter; it stays null until setPersonHome runs, and the
     * title-bar menu reads it.
     */
    private UserBean mUserBean;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the last long-press popup so the keyboard listener can dismiss it when the keyboard
     * closes.
     */
    private ImChatMsg1Popup mImChatMsg1Popup;
    /**
     * Intent key whose value is a JSON ChatUnreadItemBean describing the conversation to open.
     */
    public static final String CHATINFO = "CHATINFO";
    /**
     * Intent key for optional text that initData sends as soon as the screen opens.
     */
    public static final String AUTO_SEND_MESSAGE = "auto_send_message";
    private String mAutoSendMsg;
    /**
     * The conversation-list row for this chat; updateChatUser rewrites its preview and unread
     * count after each change.
     */
    private ChatUnreadItemBean mChatUnreadItemBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_chat;
    }

    /**
     * Reads the intent, restores the stored messages and sets the title before the list is built.
     * A missing or malformed CHATINFO extra leaves mChatUnreadItemBean null, and the next line
     * then fails.
     */
    @Override
    protected void initLoadBefore() {
        titleLine.setVisibility(View.GONE);
        mLoadingDialog = new LoadingDialog(this);
        mImChatUserHelper = ImChatUserHelper.getsInstance();
        mAutoSendMsg = getIntent().getStringExtra(AUTO_SEND_MESSAGE);
        String im_chat_user_info = getIntent().getStringExtra(CHATINFO);

        // Gson builds the bean without a database session, so one is attached before getUser() is
        // read.
        mChatUnreadItemBean = new Gson().fromJson(im_chat_user_info, ChatUnreadItemBean.class);
        mChatUnreadItemBean.__setDaoSession(DaoDbHelper.getInstance().getSession());
        mImUserBean = mChatUnreadItemBean.getUser();

        titleInfo.setText(mImUserBean.getMember_nickname());

        mImChatBeanList = mImChatUserHelper.queryChatUserInfo(mImUserBean.getMember_id());

        // Marks this partner as the open chat while the screen is shown; onBackPressed sets it
        // back to 0.
        Constant.IM_TO_USERID = mImUserBean.getMember_id();

        //软键盘监听
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A height of zero or less means the soft keyboard has closed.
            if (height <= 0) {
                //软键盘关闭监听
                if (mImChatMsg1Popup != null && mImChatMsg1Popup.isShowing()) {
                    mImChatMsg1Popup.dismiss();
                }
            }
        });

    }

    /**
     * Creates the presenter, sets up the list and wires the row click and long-click handlers.
     * Every presenter call in this class depends on mPresenter being assigned here.
     */
    @Override
    protected void initView() {
        mPresenter = new ImChatPresenter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // New and deleted rows fade in or out over 300 ms.
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(defaultItemAnimator);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event hides the keyboard, so a drag still scrolls the list
                // without closing it first.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //MotionEvent.ACTION_UP 此项是点击,收键盘.
                    if (KeyboardUtils.isSoftInputVisible(ImChatActivity.this)) {
                        KeyboardUtils.hideSoftInput(ImChatActivity.this);
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
                return false;
            }
        });
        //关闭item变更动画
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mImChatAdapter = new ImChatAdapter(mImUserBean, mImChatBeanList);
        recyclerView.setAdapter(mImChatAdapter);

        // Opens on the newest message; an empty or null list skips the scroll.
        if (mImChatBeanList != null && !mImChatBeanList.isEmpty())
            recyclerView.scrollToPosition(mImChatBeanList.size() - 1);


        // When the list's bottom edge moves up, for example from 1800 to 1100 px as the keyboard
        // opens, the view scrolls back to the last message so it stays visible above the keyboard.
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mImChatBeanList != null && !mImChatBeanList.isEmpty() && oldBottom != -1 && oldBottom > bottom) {
                recyclerView.requestLayout();
                recyclerView.post(() -> recyclerView.scrollToPosition(mImChatBeanList.size() - 1));
            }
        });

        // A long press on an image or a text bubble opens ImChatMsg1Popup anchored on that view;
        // its delete callback removes the message from the store and the list. The position is
        // captured when the popup opens, so it must still match the list when delete is pressed.
        mImChatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.riv_item_img:
                        RoundedImageView riv_item_img = (RoundedImageView) view.findViewById(R.id.riv_item_img);
                        mImChatMsg1Popup = new ImChatMsg1Popup(ImChatActivity.this, riv_item_img, mImUserBean.getMember_id(), mImChatBeanList.get(position));
                        mImChatMsg1Popup.setPopupChatMsgDelListener(new ImChatMsg1Popup.PopupChatMsgDelListener() {
                            @Override
                            public void setDelClick() {
                                // The stored row is removed before the list entry, while position
                                // still points at it.
                                mImChatUserHelper.removeChatInfo(mImChatBeanList.get(position));
                                if (mImChatBeanList.size() > 1) {
                                    // Picks the message that will be last after the removal for
                                    // the preview. With 5 messages, deleting index 4 uses index 3,
                                    // and deleting index 2 uses index 4.
                                    updateChatUser(mImChatBeanList.get(position == mImChatBeanList.size() - 1 ? position - 1 : mImChatBeanList.size() - 1));
                                } else {
                                    // Deleting the only message removes the whole conversation
                                    // row.
                                    mImChatUserHelper.removeChatUserInfo(mChatUnreadItemBean);
                                }
                                // The list entry is removed only after the store and the preview
                                // are updated, since both read it by position.
                                mImChatBeanList.remove(position);
                                mImChatAdapter.notifyItemRemoved(position);
                                ToastUtils.showShort("消息已删除");
                            }
                        });
                        break;
                    case R.id.tv_item_content:
                        TextView tv_item_content = (TextView) view.findViewById(R.id.tv_item_content);
                        mImChatMsg1Popup = new ImChatMsg1Popup(ImChatActivity.this, tv_item_content, mImUserBean.getMember_id(), mImChatBeanList.get(position));
                        mImChatMsg1Popup.setPopupChatMsgDelListener(new ImChatMsg1Popup.PopupChatMsgDelListener() {
                            @Override
                            public void setDelClick() {
                                mImChatUserHelper.removeChatInfo(mImChatBeanList.get(position));
                                if (mImChatBeanList.size() > 1) {
                                    updateChatUser(mImChatBeanList.get(position == mImChatBeanList.size() - 1 ? position - 1 : mImChatBeanList.size() - 1));
                                } else {
                                    mImChatUserHelper.removeChatUserInfo(mChatUnreadItemBean);
                                }
                                mImChatBeanList.remove(position);
                                mImChatAdapter.notifyItemRemoved(position);
                                ToastUtils.showShort("消息已删除");
                            }
                        });
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Handles taps on the error icon, which retries a failed send, on an avatar, which opens a
        // profile, and on an image, which opens a preview.
        mImChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_error:
                        ImChatBean imChatBean = mImChatBeanList.get(position);
                        // A state of 2 is set by setChatFul and setChatError, and 3 by setChatWf;
                        // 0 marks a send in progress.
                        if (imChatBean.getSendState() == 2) {//消息发送失败
                            if (imChatBean.getMessageType() == 0) {
                                imChatBean.setSendState(0);
                                mImChatAdapter.notifyItemChanged(position);
                                // The retry reuses the original message_id, so the reply callback
                                // finds this same row.
                                mPresenter.getChatSend(imChatBean.getMessage_id(), (int) mImUserBean.getMember_id(), 0, imChatBean.getContent(), "");
                            } else {
                                try {
                                    // Image messages store their content as JSON ImChatImgBean;
                                    // the state is reset only after the parse succeeds.
                                    ImChatImgBean imChatImgBean = new Gson().fromJson(imChatBean.getContent(), ImChatImgBean.class);
                                    imChatBean.setSendState(0);
                                    mImChatAdapter.notifyItemChanged(position);//adapter更新UI
                                    mPresenter.getChatSend(imChatBean.getMessage_id(), (int) mImUserBean.getMember_id(), 1, "", imChatImgBean.getSrc());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("此条消息异常，请编辑重新发送");
                                    // On a parse failure the row keeps state 2, so it can be
                                    // retried again.
                                    return;
                                }
                            }
                            //更新缓存中本条消息
                            mImChatBeanList.set(position, imChatBean);
                        } else if (imChatBean.getSendState() == 3) {
                            ToastUtils.showShort("触发审核规则，无法发送");
                        }
                        break;
                    case R.id.riv_item_head:
                        // Type 0 opens the current user's own profile; any other type opens the
                        // partner's.
                        if (mImChatBeanList.get(position).getType() == 0) {//自己的头像
                            startPersonHome(App.mUserBean.getMember_nickname());
                        } else {//对方头像
                            startPersonHome(mImUserBean.getMember_nickname());
                        }
                        break;
                    case R.id.riv_item_img:
                        //预览图片
                        try {
                            // The picture is read back from the row's JSON content, and a parse
                            // failure shows a toast instead of a preview.
                            ImChatImgBean imChatImgBean = new Gson().fromJson(mImChatBeanList.get(position).getContent(), ImChatImgBean.class);
                            SystemUtil.GPreviewBuilder(ImChatActivity.this, imChatImgBean.getSrc());
                        } catch (Exception e) {
                            ToastUtils.showShort("图片已失效");
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Marks unread messages as read, asks for the partner's profile and, if an auto-send text was
     * passed, sends it the same way the send button does.
     */
    @Override
    protected void initData() {

        //改变未读数量
        if (mChatUnreadItemBean.getUnSun() > 0) {
            // Only called when the row shows unread messages; the conversation row's own id is
            // passed as the read marker.
            mPresenter.getChatMarkread((int) mImUserBean.getMember_id(), (int) mChatUnreadItemBean.getId());
        }
        // Its reply reaches setPersonHome, which fills mUserBean and shows the title-bar menu.
        mPresenter.getPersonHome((int) mImUserBean.getMember_id());

        //自动发送
        if (!TextUtils.isEmpty(mAutoSendMsg)) {
            // The message_id is the current time in milliseconds as a string; the reply callbacks
            // use it to find this row.
            String messageId = String.valueOf(System.currentTimeMillis());
            ImChatBean imChatBean = new ImChatBean();
            // The local id adds a random value from 0 to 998 to the clock, so two messages built
            // in the same millisecond are still likely to get different ids.
            imChatBean.setId(System.currentTimeMillis() + new Random().nextInt(999));
            imChatBean.setMember_id((int) mImUserBean.getMember_id());
            imChatBean.setMessage_id(messageId);
            imChatBean.setTime(System.currentTimeMillis());
            imChatBean.setContent(mAutoSendMsg);
            mImChatBeanList.add(imChatBean);
            mImChatAdapter.notifyItemInserted(mImChatBeanList.size() - 1);
            recyclerView.scrollToPosition(mImChatBeanList.size() - 1);
            mPresenter.getChatSend(messageId, (int) mImUserBean.getMember_id(), 0, mAutoSendMsg, "");
        }
    }


    /**
     * Routes taps on the back, send, gallery and more buttons. The more menu reads mUserBean,
     * which setPersonHome fills in the same call that makes that button visible.
     */
    @OnClick({R.id.title_back, R.id.tv_send, R.id.iv_xc, R.id.title_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.iv_xc:
                startPhoto();
                break;
            case R.id.title_more:
                // The first item's label and the call made when it is picked both come from
                // getFollow(), so the shown text and the action agree.
                String[] mVals = new String[3];
                if (mUserBean.getFollow() == 1) {//关注
                    mVals[0] = "关注";
                } else {//取关
                    mVals[0] = "取关";
                }
                if (mUserBean.getIs_black() == 1) {
                    mVals[1] = "移除黑名单";
                } else {
                    mVals[1] = "加入黑名单";
                }
                mVals[2] = "举报";
                // The dialog is shown before its item listener is set, and the listener dismisses
                // it after any choice.
                final ActionSheetDialog dialog = new ActionSheetDialog(this, mVals, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL((parent, view, position, id) -> {
                    // The loading dialog stays up until onComplete dismisses it.
                    if (position == 0) {//关注、取关
                        mLoadingDialog.show();
                        if (mUserBean.getFollow() == 1) {//关注
                            mPresenter.getFollowAdd((int) mImUserBean.getMember_id());
                        } else {//取关
                            mPresenter.getFollowDel((int) mImUserBean.getMember_id());
                        }
                    } else if (position == 1) {//加入、移除黑名单
                        mLoadingDialog.show();
                        // Adding and removing use the same call; setAddBlack then flips is_black
                        // locally between 0 and 1.
                        mPresenter.getAddBlack((int) mImUserBean.getMember_id());
                    } else if (position == 2) {//举报
                        // The report item only shows a toast; it makes no presenter call.
                        ToastUtils.showShort("举报成功");
                    }
                    dialog.dismiss();
                });
                break;
            case R.id.tv_send:
                // Text made only of spaces is rejected; text that passes is sent as typed,
                // surrounding spaces included.
                if (TextUtils.isEmpty(etCompile.getText().toString().trim())) {
                    ToastUtils.showShort("请输入您要发送的内容");
                    return;
                }
                // Same steps as the auto-send in initData: build the row, show it, then send it.
                String messageId = String.valueOf(System.currentTimeMillis());
                ImChatBean imChatBean = new ImChatBean();
                imChatBean.setId(System.currentTimeMillis() + new Random().nextInt(999));
                imChatBean.setMember_id((int) mImUserBean.getMember_id());
                imChatBean.setMessage_id(messageId);
                imChatBean.setTime(System.currentTimeMillis());
                imChatBean.setContent(etCompile.getText().toString());
                // The row is added before the presenter call so that a reply callback searching by
                // message_id can find it.
                mImChatBeanList.add(imChatBean);
                mImChatAdapter.notifyItemInserted(mImChatBeanList.size() - 1);
                recyclerView.scrollToPosition(mImChatBeanList.size() - 1);
                mPresenter.getChatSend(messageId, (int) mImUserBean.getMember_id(), 0, etCompile.getText().toString(), "");
                // The box is cleared only after the text has been read twice, for the row and for
                // the request.
                etCompile.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for one image; the result comes back in onActivityResult with request code
     * 188.
     */
    private void startPhoto() {
        //进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量 int
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 图片缓存引擎
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(false)// 是否显示拍照按钮true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compressQuality(75)// 图片压缩后输出质量 0~ 100
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //是否成功
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only code 188, from startPhoto, is handled; any other code falls through with no action.
        switch (requestCode) {
            case 188: //发送图片
                // Only the first picked item is used, which matches maxSelectNum(1).
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path;
                    // Compression is on in startPhoto, so the compressed file is preferred when
                    // one was made.
                    if (selectList.get(0).isCompressed()) {//是否压缩
                        path = selectList.get(0).getCompressPath();
                    } else {
                        path = selectList.get(0).getPath();
                    }
                    ImChatImgBean imChatImgBean = new ImChatImgBean();
                    imChatImgBean.setSrc(path);
                    ImChatImgBean.ConfigBean configBean = new ImChatImgBean.ConfigBean();
                    // Missing sizes fall back to 90 by 110 dp turned into pixels, for example 270
                    // by 330 px at a density of 3.
                    if (selectList.get(0).getWidth() != 0 && selectList.get(0).getHeight() != 0) {
                        configBean.setWidth(selectList.get(0).getWidth());
                        configBean.setHeight(selectList.get(0).getHeight());
                    } else {
                        configBean.setWidth(SizeUtils.dp2px(90));
                        configBean.setHeight(SizeUtils.dp2px(110));
                    }
                    imChatImgBean.setConfig(configBean);

                    // Same message_id and row setup as a text send, but with type 1 and JSON
                    // content.
                    String messageId = String.valueOf(System.currentTimeMillis());
                    ImChatBean imChatBean = new ImChatBean();
                    imChatBean.setId(System.currentTimeMillis() + new Random().nextInt(999));
                    imChatBean.setMember_id((int) mImUserBean.getMember_id());
                    imChatBean.setMessage_id(messageId);
                    imChatBean.setTime(System.currentTimeMillis());
                    imChatBean.setMessageType(1);
                    // The row's content is the image JSON with the local path, while the request
                    // itself carries only the path.
                    imChatBean.setContent(new Gson().toJson(imChatImgBean));
                    mImChatBeanList.add(imChatBean);
                    mImChatAdapter.notifyItemInserted(mImChatBeanList.size() - 1);
                    recyclerView.scrollToPosition(mImChatBeanList.size() - 1);
                    // Type 1 with empty text and the file path as the last argument.
                    mPresenter.getChatSend(messageId, (int) mImUserBean.getMember_id(), 1, "", path);
                }
        }
    }

    /**
     * Reloads the conversation from the store when the "刷新聊天内容" event arrives. An empty reload
     * leaves the list as it is.
     */
    @Override
    public void onMessageEvent(String[] msg) {
        super.onMessageEvent(msg);
        if (msg[0].equals("刷新聊天内容")) {
            List<ImChatBean> imChatBeans = mImChatUserHelper.queryChatUserInfo(mImUserBean.getMember_id());
            if (imChatBeans != null && !imChatBeans.isEmpty()) {
                // The id of the newest stored message is sent as the read marker.
                mPresenter.getChatMarkread((int) mImUserBean.getMember_id(), (int) imChatBeans.get(imChatBeans.size() - 1).getId());
                // The list is cleared and refilled instead of replaced because the adapter holds a
                // reference to this same list. Sends still waiting for their reply are not stored
                // yet, so they are kept after the stored messages.
                List<ImChatBean> pending = new ArrayList<>();
                for (ImChatBean bean : mImChatBeanList) {
                    if (bean.getSendState() == 0 && !imChatBeans.contains(bean)) pending.add(bean);
                }
                mImChatBeanList.clear();
                mImChatBeanList.addAll(imChatBeans);
                mImChatBeanList.addAll(pending);
                // The whole list is redrawn because its contents were replaced, not just appended.
                mImChatAdapter.notifyDataSetChanged();
                // The preview is taken from the newest stored message, not from a pending send.
                updateChatUser(imChatBeans.get(imChatBeans.size() - 1));
                recyclerView.scrollToPosition(mImChatBeanList.size() - 1);
            }
        }
    }

    //更新聊天列表
    private void updateChatUser(ImChatBean imChatBean) {
        // Opening or changing the chat clears its unread count.
        mChatUnreadItemBean.setUnSun(0);
        // The message time in milliseconds becomes text in the pattern yyyy-MM-dd HH:mm:ss.
        String time = TimeUtils.millis2String(imChatBean.getTime(), "yyyy-MM-dd HH:mm:ss");
        mChatUnreadItemBean.setCreated_at(time);
        // Image rows show the fixed "[图片]" text in the preview instead of their JSON.
        if (imChatBean.getMessageType() == 1) {
            mChatUnreadItemBean.setContent("[图片]");
        } else {
            mChatUnreadItemBean.setContent(imChatBean.getContent());
        }
        mImChatUserHelper.updateChatUser(mChatUnreadItemBean);
    }

    /**
     * Marks the matching row as sent, with state 1, stores it and refreshes the preview; a
     * message_id with no matching row changes nothing.
     */
    @Override
    public void setChatSendSuc(ImChatSendBean imChatSendBean) {

        // The presenter calls this from a worker thread; the list is read and modified on the UI
        // thread, which also changes it. notifyItemChanged is still sent through mHandler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String messageId = imChatSendBean.getMessage_id();
                // The search runs from oldest to newest, and only the first row with this
                // message_id is updated.
                for (int i = 0; i < mImChatBeanList.size(); i++) {
                    // Rows here come from ImChatUserHelper or from the send paths above, all of
                    // which set message_id.
                    if (mImChatBeanList.get(i).getMessage_id().equals(messageId)) {
                        mImChatBeanList.get(i).setSendState(1);
                        if (mImChatBeanList.get(i).getMessageType() == 1) {
                            String imgJson = mImChatBeanList.get(i).getContent();
                            ImChatImgBean imChatImgBean = new Gson().fromJson(imgJson, ImChatImgBean.class);
                            imChatImgBean.setSrc(imChatImgBean.getSrc());
                            mImChatBeanList.get(i).setContent(new Gson().toJson(imChatImgBean));
                        }
                        // The redraw is queued on mHandler, so it runs after this runnable has
                        // finished changing the row.
                        Message message = Message.obtain();
                        message.obj = "notify_adapter";
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                        //更新缓存中本条消息
                        mImChatUserHelper.insertChatInfo(mImChatBeanList.get(i));
                        // The store holds the row only from this point, once the server has
                        // answered.
                        updateChatUser(mImChatBeanList.get(i));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same steps as setChatSendSuc, but the row gets state 2, which shows the error icon that a
     * tap can retry.
     */
    @Override
    public void setChatFul(ImChatSendBean imChatSendBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String messageId = imChatSendBean.getMessage_id();
                for (int i = 0; i < mImChatBeanList.size(); i++) {
                    if (mImChatBeanList.get(i).getMessage_id().equals(messageId)) {
                        // The content is left as it is, so a retry resends the stored text or
                        // image JSON.
                        mImChatBeanList.get(i).setSendState(2);
                        Message message = Message.obtain();
                        message.obj = "notify_adapter";
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                        //更新缓存中本条消息
                        mImChatUserHelper.insertChatInfo(mImChatBeanList.get(i));
                        updateChatUser(mImChatBeanList.get(i));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Same steps as setChatSendSuc, but with state 3; a tap on that row's error icon only shows a
     * toast and does not retry.
     */
    @Override
    public void setChatWf(ImChatSendBean imChatSendBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String messageId = imChatSendBean.getMessage_id();
                for (int i = 0; i < mImChatBeanList.size(); i++) {
                    if (mImChatBeanList.get(i).getMessage_id().equals(messageId)) {
                        //WF 表示被屏蔽
                        mImChatBeanList.get(i).setSendState(3);
                        // Image rows have their JSON content parsed and written back before
                        // storing, as in setChatSendSuc.
                        if (mImChatBeanList.get(i).getMessageType() == 1) {
                            String imgJson = mImChatBeanList.get(i).getContent();
                            ImChatImgBean imChatImgBean = new Gson().fromJson(imgJson, ImChatImgBean.class);
                            imChatImgBean.setSrc(imChatImgBean.getSrc());
                            mImChatBeanList.get(i).setContent(new Gson().toJson(imChatImgBean));
                        }
                        Message message = Message.obtain();
                        message.obj = "notify_adapter";
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                        //更新缓存中本条消息
                        mImChatUserHelper.insertChatInfo(mImChatBeanList.get(i));
                        updateChatUser(mImChatBeanList.get(i));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Marks a send that failed without a server reply; only a message_id is given, so the row is
     * found by searching backward from the newest.
     */
    @Override
    public void setChatError(String messageId) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failed send is found by its message_id, from the newest row back; a row
                // deleted meanwhile leaves nothing to mark.
                int position = mImChatBeanList.size() - 1;
                while (position >= 0 && !messageId.equals(mImChatBeanList.get(position).getMessage_id())) position--;
                // Returns when no row has this id, so the store and the preview are left
                // unchanged.
                if (position < 0) return;
                // State 2 enables the retry on the error icon, as in setChatFul.
                mImChatBeanList.get(position).setSendState(2);
                if (mImChatBeanList.get(position).getMessageType() == 1) {
                    String imgJson = mImChatBeanList.get(position).getContent();
                    ImChatImgBean imChatImgBean = new Gson().fromJson(imgJson, ImChatImgBean.class);
                    imChatImgBean.setSrc(imChatImgBean.getSrc());
                    mImChatBeanList.get(position).setContent(new Gson().toJson(imChatImgBean));
                }
                Message message = Message.obtain();
                message.obj = "notify_adapter";
                message.arg1 = position;
                mHandler.sendMessage(message);
                //更新缓存中本条消息
                mImChatUserHelper.insertChatInfo(mImChatBeanList.get(position));
                updateChatUser(mImChatBeanList.get(position));
            }
        });
    }

    /**
     * Receives the partner's profile; from here on the title-bar menu can read follow and
     * blacklist state.
     */
    @Override
    public void setPersonHome(UserBean userBean) {
        mUserBean = userBean;
        titleMore.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the new follow value, so the menu label and action change the next time it opens.
     */
    @Override
    public void setFollow(int follow) {
        mUserBean.setFollow(follow);
    }

    /**
     * Flips between 0 and 1, matching the single add/remove call made from the menu.
     */
    @Override
    public void setAddBlack() {
        mUserBean.setIs_black(mUserBean.getIs_black() == 1 ? 0 : 1);
    }

    /**
     * After the server accepts the read marker, the stored unread count is updated and the
     * conversation list is told to reload.
     */
    @Override
    public void setChatMarkread() {
        mImChatUserHelper.updateChatUnSunUser(mChatUnreadItemBean);
        EventBusUtil.post(new String[]{"刷新聊天列表"});
    }

    /**
     * Created with the activity, so the redraws it queues run on that thread's looper after the
     * callback that queued them.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only "notify_adapter" messages are handled, and arg1 carries the row index to
            // redraw.
            if (msg.obj.equals("notify_adapter")) {
                mImChatAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };

    /**
     * Closes the loading dialog shown for follow and blacklist calls.
     */
    @Override
    public void onComplete() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Clears the open-chat partner id before leaving.
     */
    @Override
    public void onBackPressed() {
        Constant.IM_TO_USERID = 0;
        super.onBackPressed();
    }

    /**
     * Pending redraw messages are dropped so none reaches the adapter after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
