/*
 * Shows a paged list of users, either the ones the logged-in user follows or the results of a
 * keyword search, and acts on the tapped row. By default it hands the nickname back to the caller;
 * with TYPE 1 it opens a chat with that user. initLoadBefore reads the mode and shows the loading
 * state, and initView wires the list, the search box and the refresh layout. initData fetches page
 * mPage for mKeyword, and every refresh or load-more goes back through it. The listeners and the
 * response handler share mPage, mKeyword and mList.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.IssuedPersonBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks a user: the people I follow, or the users found by the search box. By default it is the
 * @ picker of IssuedActivity and SendCommentActivity(New), and returns the nickname as "content"
 * with RESULT_OK. With TYPE 1 (from the chat list) the picked user's chat opens instead.
 */
public class IssuedPersonActivity extends BaseActivtiy {
    /**
     * Intent extra that selects the mode. 1 opens a chat on tap; any other value, including the
     * default 0 when the extra is absent, returns the nickname.
     */
    public static final String TYPE = "TYPE";
    public static final String CONTENT = "content";

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int mType;
    /**
     * One-based page of the current query. The refresh listener sets it to 1 and load-more
     * increments it; the response handler replaces the list on page 1 and appends on any later
     * page.
     */
    private int mPage = 1;
    /**
     * An empty query means the follow list. The query changes only when the search key is pressed,
     * so typing alone does not change what load-more fetches.
     */
    private String mKeyword = "";
    /**
     * mAdapter wraps this same instance, so the response handler changes it in place and calls
     * notifyDataSetChanged. The item click reads it by adapter position.
     */
    private List<IssuedPersonBean.ListBean> mList = new ArrayList<>();
    private PersonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_person;
    }

    @Override
    protected void initLoadBefore() {
        mType = getIntent().getIntExtra(TYPE, 0);
        titleInfo.setText(mType == 1 ? "选择好友" : "@好友");
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserBean user = mList.get(position).getUser();
            if (mType == 1) {
                startChat(user);
            } else {
                Intent intent = new Intent();
                intent.putExtra(CONTENT, user.getMember_nickname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false leaves other actions
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                // The text is trimmed, so a box holding only spaces falls back to the follow list.
                mKeyword = etSearch.getText().toString().trim();
                // autoRefresh goes through the refresh listener below, which resets mPage to 1, so
                // each new search starts on the first page.
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request, so after pages 1 and 2 the next load-more asks for
            // page 3.
            mPage++;
            initData();
        });
    }

    /**
     * An empty keyword lists the users I follow; otherwise the user search is asked.
     */
    @Override
    protected void initData() {
        (TextUtils.isEmpty(mKeyword)
                ? ServerApi.getFollowList(App.getLoginUserId(), mPage)
                : ServerApi.getSearchUser(mKeyword, mPage))
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<IssuedPersonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IssuedPersonBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<IssuedPersonBean.ListBean> list = response.getResult().getList();
                            // An empty page on page 1 means the query has no users, so the list is
                            // cleared and the empty state shown. On a later page it means the
                            // earlier pages were the whole result, so load-more is marked
                            // exhausted.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Clears a no-more-data mark left by an earlier query, so
                                    // load-more works again for the new one.
                                    refreshLayout.resetNoMoreData();
                                    mList.clear();
                                }
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            // A failed code keeps rows already shown; the empty state appears only
                            // when nothing is loaded.
                            if (mList.isEmpty()) showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so both spinners are stopped
                        // here as well.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mList.isEmpty()) showError();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Opens the chat with the picked user, creating the local conversation row first when there
     * is none, as PersonHomeActivity does.
     */
    private void startChat(UserBean user) {
        // Reuses the local conversation row for this member when one exists, so picking the same
        // user again inserts no duplicate.
        ChatUnreadItemBean chatUserBean = ImChatUserHelper.getsInstance().queryChatUser(user.getMember_id());
        if (chatUserBean == null) {
            chatUserBean = new ChatUnreadItemBean();
            // The id is the clock in milliseconds plus a random 0 to 998; a reading of 5000 with a
            // random 42 gives 5042.
            chatUserBean.setId(System.currentTimeMillis() + (new Random().nextInt(999)));
            chatUserBean.setContent("");
            chatUserBean.setCreated_at(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            chatUserBean.setMember_id(user.getMember_id());
            chatUserBean.setUser(user);
            ImChatUserHelper.getsInstance().insertChatUser(chatUserBean);
        }
        Intent intent = new Intent(this, ImChatActivity.class);
        // ImChatActivity receives the whole row as JSON under CHATINFO.
        intent.putExtra("CHATINFO", new Gson().toJson(chatUserBean));
        startActivity(intent);
        // Closing the picker means leaving the chat returns to the screen that opened the picker.
        finish();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit runs this, including the finishes after an item tap and in startChat, because
        // they all call this override.
        SystemUtil.setActivityPushOut(this);
    }

    class PersonAdapter extends BaseQuickAdapter<IssuedPersonBean.ListBean, BaseViewHolder> {
        PersonAdapter(@Nullable List<IssuedPersonBean.ListBean> data) {
            super(R.layout.adapter_issued_person, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IssuedPersonBean.ListBean item) {
            ImageView head = helper.getView(R.id.riv_item_head);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getUser().getMember_avatar(), head, R.mipmap.default_head, 50);
            helper.setText(R.id.tv_item_name, item.getUser().getMember_nickname());
        }
    }
}
