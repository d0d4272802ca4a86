package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.ui.adapter.ImMessageAdapter;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists local chat conversations from ImChatUserHelper, reloads them on resume and on the refresh
 * event, and reports the unread count over EventBus.
 */
public class ImMessageFragment extends BaseFragment {

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_person)
    ImageView ivAddPerson;

    private ImMessageAdapter mImMessageAdapter;

    public static ImMessageFragment newInstance() {
        ImMessageFragment fragment = new ImMessageFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_message;
    }

    @Override
    protected void initView(View view) {
        // The empty view offers a button that opens the friend picker, the same action as the
        // add-person icon.
        showLoading(recyclerView).setCallBack(EmptyCallback.class, (context, emptyView) -> {
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("不要犹豫啦，快来和朋友们聊天吧~");
            TextView tv_save = emptyView.findViewById(R.id.tv_save);
            tv_save.setVisibility(View.VISIBLE);
            tv_save.setText("选择好友");
            tv_save.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startIssuedPerson();
                }
            }));
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mImMessageAdapter = new ImMessageAdapter(null);
        recyclerView.setAdapter(mImMessageAdapter);

        mImMessageAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Opening a chat is gated by canChat; when it refuses, the tap does nothing here.
            if (UserAnswerUtils.getInstance().canChat(mContext)){
                Intent chatIntent = new Intent(mContext, ImChatActivity.class);
                ChatUnreadItemBean mChatUnreadItemBean = mImMessageAdapter.getData().get(position);
                // The conversation is handed to the chat screen as a JSON string under the key
                // CHATINFO.
                chatIntent.putExtra("CHATINFO",new Gson().toJson(mChatUnreadItemBean));
                startActivity(chatIntent);
            }
        });
        mImMessageAdapter.setOnItemLongClickListener((adapter, view12, position) -> {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.isTitleShow(false)
                    .content("是否删除与" + mImMessageAdapter.getData().get(position).getUser().getMember_nickname() + "的对话窗口(删除后与他/她的聊天记录将清空)")
                    .contentTextSize(13)
                    .widthScale(0.7f)
                    .cornerRadius(10f)
                    .contentGravity(Gravity.CENTER)
                    .btnText("取消", "确定")
                    .btnTextColor(ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.color_app_main))
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        // The stored record is removed before the adapter row, because both calls
                        // read the item at the same position.
                        ImChatUserHelper.getsInstance().removeChatUserInfo(mImMessageAdapter.getData().get(position));
                        mImMessageAdapter.getData().remove(position);
                        // Deleting the last conversation switches to the empty state and reports
                        // zero unread messages.
                        if (mImMessageAdapter.getData() == null || mImMessageAdapter.getData().isEmpty()) {
                            showEmpty();
                            ivAddPerson.setVisibility(View.GONE);
                            EventBusUtil.post(new String[]{"刷新聊天消息数量", "0"});
                        } else {
                            // Otherwise the list is reloaded from storage, which also re-sorts it
                            // and refreshes the unread count.
                            initData();
                        }
                        dialog.dismiss();
                    });
            // Returning false does not consume the long press.
            return false;
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessageEvent(String[] logs) {
        super.onMessageEvent(logs);
        if (logs[0].equals("刷新聊天列表")) {
            initData();
        }
    }

    @Override
    protected void initData() {
        List<ChatUnreadItemBean> chatList = ImChatUserHelper.getsInstance().queryChatUser();
        if (chatList == null || chatList.isEmpty()) {
            showEmpty();
            ivAddPerson.setVisibility(View.GONE);
            EventBusUtil.post(new String[]{"刷新聊天消息数量", "0"});
        } else {
            showSuccess();
            ivAddPerson.setVisibility(View.VISIBLE);
            // newest conversations first
            Collections.sort(chatList, new Comparator<ChatUnreadItemBean>() {
                @Override
                public int compare(ChatUnreadItemBean o1, ChatUnreadItemBean o2) {
                    // Sorting compares created_at values, so a null created_at would throw.
                    return o2.getCreated_at().compareTo(o1.getCreated_at());
                }
            });
            // Recreates the adapter if initData runs before initView has set it up.
            if (mImMessageAdapter == null) {
                mImMessageAdapter = new ImMessageAdapter(null);
                recyclerView.setAdapter(mImMessageAdapter);
            }
            mImMessageAdapter.setNewData(chatList);
            // The unread total is sent as a string in the second slot of the event array.
            EventBusUtil.post(new String[]{"刷新聊天消息数量", ImChatUserHelper.getsInstance().queryChatUserUnNum() + ""});
        }
    }

    @OnClick({R.id.iv_add_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_person:
                startIssuedPerson();
                TCAgent.onEvent(mContext,"聊天+按钮点击","聊天+按钮点击");
                break;
        }
    }

    final void startIssuedPerson() {
        Intent intent = new Intent(mContext, IssuedPersonActivity.class);
        // TYPE 1 is passed to the friend picker so it can tell this caller apart from others.
        intent.putExtra("TYPE", 1);
        startActivity(intent);
        SystemUtil.setActivityPushIn(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so conversations changed in the chat screen show up when
        // returning here.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            TCAgent.onEvent(mContext,"消息页加载-聊天","消息页加载-聊天");
        }
    }
}
