/*
 * Lists post topics page by page for the text in the search box and returns the tapped topic's
 * name. Every edit of the box resets to page 1 and calls initData, as do pull-to-refresh and
 * load-more. Edits can start requests faster than the answers arrive, so each request captures a
 * number from mRequestSeq. Its callbacks act only while that number is still the newest.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.TopicListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.TopicAboutAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The # topic picker of IssuedActivity and SendCommentActivity(New): topics matching the search
 * box (all topics while it is empty); the picked topic name is returned as "content" with
 * RESULT_OK.
 */
public class IssuedTopicActivity extends BaseActivtiy {
    public static final String CONTENT = "content";

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based; page 1 replaces the list and later pages append.
     */
    private int mPage = 1;
    private String mKeyword = "";
    /**
     * The adapter wraps this same instance, and the item click reads it by position.
     */
    private List<TopicListBean.ListBean> mList = new ArrayList<>();
    private TopicAboutAdapter mAdapter;
    /**
     * Counts requests started by initData. Only callbacks whose captured number equals it may
     * change the list or the spinners.
     */
    private int mRequestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_topic;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("选择话题");
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicAboutAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The caller reads the topic name from CONTENT after RESULT_OK.
            intent.putExtra(CONTENT, mList.get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
        // The list follows the search box as the user types.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke, paste or deletion starts a page-1 request at once; mRequestSeq
                // drops answers for older text.
                mKeyword = s.toString().trim();
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            initData();
        });
    }

    @Override
    protected void initData() {
        // Incremented before subscribing, so this request is the newest until the next call.
        final int seq = ++mRequestSeq;
        ServerApi.getPostTopicList(mPage, mKeyword)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<TopicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TopicListBean> response) {
                        // Typing "a" then "ab" starts requests 1 and 2. If request 1 answers last,
                        // its seq 1 no longer equals mRequestSeq 2, so its rows are dropped and
                        // the list matches "ab".
                        if (seq != mRequestSeq) return;
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<TopicListBean.ListBean> list = response.getResult().getList();
                            if (list.isEmpty()) {
                                // An empty first page empties the list; an empty later page marks
                                // load-more exhausted.
                                if (mPage == 1) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Clears a no-more-data mark left by the previous text, so
                                    // load-more works for the new one.
                                    refreshLayout.resetNoMoreData();
                                    mList.clear();
                                }
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stale error is ignored, so it cannot show the error state over the
                        // newer request's list.
                        if (seq != mRequestSeq) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mList.isEmpty()) showError();
                    }

                    @Override
                    public void onComplete() {
                        // Only the newest request stops the spinners, so an older one finishing
                        // first does not end a refresh the newer request still owns.
                        if (seq != mRequestSeq) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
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
        // Runs after super.finish() for both the back button and the finish after a topic is
        // picked.
        SystemUtil.setActivityPushOut(this);
    }
}
