/*
 * Shows a paged list of topics that can be pulled to refresh. One type is shown (hot, new or
 * recommended), taken from the intent, and the user can follow or unfollow a topic from its row.
 * mTopicType sets the title, whether the adapter uses ranking mode, and the server query.
 * getListData fetches page mPage. A page-1 result replaces mListData and a later page is appended
 * to it, and mPage advances only after a non-empty page. The follow toggle calls the server and,
 * on success, updates that row's count and status in place.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.mode.bean.TopicTypeListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.TopicSquareRecommendAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TopicMoreListActivity extends BaseActivtiy {

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 热门
     */
    public static final int TOPIC_TYPE_HOT = 1;
    /**
     * 最新
     */
    public static final int TOPIC_TYPE_NEW = 2;
    /**
     * 推荐
     */
    public static final int TOPIC_TYPE_RECOMMEND = 3;
    /**
     * Intent extra key for the topic type. When the extra is absent, the type defaults to hot.
     */
    public static final String BUNDLE_TOPIC_TYPE = "bundle_topic_type";
    private int mTopicType;

    /**
     * Next page to request. Load-more reuses the current value, and refresh resets it to 1.
     */
    private int mPage = 1;
    private TopicSquareRecommendAdapter mTopicAdapter;
    /**
     * Backing list shared with the adapter, so an adapter position indexes this list directly.
     */
    ArrayList<TopicBean> mListData = new ArrayList<>();
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLoadBefore() {
        //传入的话题类型 1热门 2最新 3推荐
        mTopicType = getIntent().getIntExtra(BUNDLE_TOPIC_TYPE, TOPIC_TYPE_HOT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list_layout;
    }

    @Override
    protected void initView() {
        UtilSystemBar systemBar = new UtilSystemBar();
        // Colours the system bar white.
        systemBar.setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);

        // A type outside 1 to 3 leaves the title text as it is in the layout.
        switch (mTopicType) {
            case TOPIC_TYPE_HOT:
                titleInfo.setText("热门话题");
                break;
            case TOPIC_TYPE_NEW:
                titleInfo.setText("最新话题");
                break;
            case TOPIC_TYPE_RECOMMEND:
                titleInfo.setText("推荐话题");
                break;
        }
        // The loading state stays until getListData calls showSuccess, showEmpty or showError.
        showLoading(refreshLayout);

        mLoadingDialog = new LoadingDialog(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage already points at the next page, because getListData increments it after
                // each non-empty page.
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends the response down the branch that clears the list instead
                // of appending to it.
                mPage = 1;
                initData();
            }
        });
        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 20dp of transparent space between rows, plus space above the first row and below
        // the last.
        RvVerticalDivider line = new RvVerticalDivider(TopicMoreListActivity.this, SizeUtils.dp2px(20), R.color.transparent);
        line.setShowTopDiv(true);
        line.setShowBottomDiv(true);
        recyclerView.addItemDecoration(line);
        //设置点赞后不闪烁
        recyclerView.getItemAnimator().setChangeDuration(0);
        mTopicAdapter = new TopicSquareRecommendAdapter(mListData);
        // Only the hot list is shown in ranking style.
        if (mTopicType == TOPIC_TYPE_HOT){
            mTopicAdapter.isRankingList(true);
        }
        mTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startTopicDetailNew(mListData.get(position).getTopic_name());
            }
        });
        mTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child-view click in a row is treated as a follow toggle.
                mLoadingDialog.show();
                attentionTopic(mListData.get(position).getTopic_id(), mListData.get(position).getTopic_follow_status(), position);
            }
        });
        recyclerView.setAdapter(mTopicAdapter);
    }

    private void attentionTopic(int topic_id, int topic_follow_status, int position) {
        // A follow status of 0 (not followed) sends action 1. Any other status sends action 2. For
        // example, status 0 sends 1.
        ServerApi.getAttentionTopic(topic_id, "", topic_follow_status == 0 ? 1 : 2).compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // The count and status are flipped locally rather than reloaded. For
                            // example, count 5 with status 0 becomes count 6 with status 1, and
                            // count 6 with status 1 becomes 5 with status 0.
                            mListData.get(position).setTopic_follow_num(topic_follow_status == 0 ? mListData.get(position).getTopic_follow_num() + 1 : mListData.get(position).getTopic_follow_num() - 1);
                            mListData.get(position).setTopic_follow_status(topic_follow_status == 0 ? 1 : 0);
                            mTopicAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.showShort("" + response.getMessage());
                        }
                        // These events are posted after every response, whether or not the code
                        // was a success.
                        EventBusUtil.post(new String[]{"刷新我关注的话题列表"});
                        EventBusUtil.post(new String[]{"刷新话题广场"});
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog opened by the child click is dismissed on either terminal
                        // callback.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void initData() {
        getListData();
    }

    private void getListData() {
        ServerApi.getTopicList(mPage, mTopicType).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<TopicTypeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<TopicTypeListBean> response) {
                        // A failed code or a null result falls to the last else, which shows the
                        // empty state only when no rows are displayed yet.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            if (response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                                List<TopicBean> list = response.getResult().getList();
                                showSuccess();
                                if (list.isEmpty()) {
                                    if (mPage == 1) {
                                        showEmpty();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Page 1 replaces the whole list, which covers both the first
                                    // load and a refresh.
                                    if (mPage == 1) {
                                        mListData.clear();
                                        mListData.addAll(list);
                                        mTopicAdapter.notifyDataSetChanged();
                                    } else {
                                        mListData.addAll(list);
                                        // Appended pages notify the full range of new rows from
                                        // the old end position.
                                        mTopicAdapter.notifyItemRangeInserted(mListData.size() - list.size(), list.size());
                                    }
                                    // For example, after page 1 loads, mPage becomes 2, so the
                                    // next load-more asks for page 2.
                                    mPage++;
                                }
                            } else {
                                // A null or empty list leaves any rows already shown in place.
                                if (mListData.isEmpty()) {
                                    showEmpty();
                                }
                            }
                        } else {
                            if (mListData.isEmpty()) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the refresh and load more
                        // indicators are finished here too.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The error state replaces the list only when nothing has been loaded.
                        // Otherwise the rows already loaded stay visible.
                        if (mListData.isEmpty()) {
                            showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both indicators are finished because the same request serves refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void initListData(List<TopicBean> list) {


    }

    /**
     * Closes the screen when the title back arrow is tapped.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
