/*
 * Shows the topics the user follows as a paged list backed by mListData and fetched page by page
 * from ServerApi.getMyAttentionTopicList. Pull-to-refresh sets mPage back to 1, while load-more
 * reuses the current mPage. Both go through initData into getListData, whose observer advances
 * mPage only after a non-empty page arrives. Tapping a row opens that topic's detail by name.
 * Tapping a child view inside a row toggles following through attentionTopic, which on success
 * edits the row's count and status in place, then posts two refresh events on the event bus.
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
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.TopicBean;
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

public class MyTopicListActivity extends BaseActivtiy {

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Number of the next page to request. It advances only after a non-empty page is stored, so an
     * empty, failed or errored response leaves it unchanged and the next load-more asks for the
     * same page again.
     */
    private int mPage=1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static final String BUNDLE_TOPIC_TYPE = "bundle_topic_type";

    public static final int TOPIC_TYPE_MY = 0;
    public static final int TOPIC_TYPE_HOT = 1;
    public static final int TOPIC_TYPE_NEW = 2;
    public static final int TOPIC_TYPE_RECOMMEND = 3;

    /**
     * Covers the screen while a follow toggle is in flight: attentionTopic's caller shows it, and
     * the observer dismisses it in onError or onComplete.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Rows shown by the list, handed to the adapter when it is built. Click positions index into
     * it, and each change made here is followed by a notify call on the adapter.
     */
    ArrayList<TopicBean> mListData = new ArrayList<>();
    private TopicSquareRecommendAdapter mTopicAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list_layout;
    }

    @Override
    protected void initView() {
        new UtilSystemBar().setColorBar(this,ContextCompat.getColor(this,R.color.white),0,false);
        titleInfo.setText("关注话题");
        showLoading(refreshLayout);
        mLoadingDialog = new LoadingDialog(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage already points past the last loaded page, so load-more needs no change
                // before fetching.
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next successful response replace the whole list
                // instead of appending to it.
                mPage = 1;
                initData();
            }
        });
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RvVerticalDivider divider = new RvVerticalDivider(this, SizeUtils.dp2px(20), R.color.transparent);
        divider.setShowTopDiv(true);
        divider.setShowBottomDiv(true);
        recyclerView.addItemDecoration(divider);
        // A zero change duration keeps notifyItemChanged, used after a follow toggle, from
        // cross-fading the row.
        recyclerView.getItemAnimator().setChangeDuration(0);

        mTopicAdapter = new TopicSquareRecommendAdapter(mListData);
        mTopicAdapter.isMyTopicList(true);
        mTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void  onItemClick(BaseQuickAdapter adapter, View view, int position) {
               startTopicDetailNew(MyTopicListActivity.this.mListData.get(position).getTopic_name());
            }
        });
        mTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row, whatever the view, shows the dialog and toggles
                // following for that row.
                mLoadingDialog.show();
                attentionTopic(MyTopicListActivity.this.mListData.get(position).getTopic_id(),MyTopicListActivity.this.mListData.get(position).getTopic_follow_status(),position);
            }
        });
        recyclerView.setAdapter(mTopicAdapter);
    }

    private void attentionTopic(int topic_id, int topic_follow_status, int position) {
        // Status 0 sends 1 to the server, and any other status sends 2. For example, a row at
        // status 0 with 10 followers sends 1 and on success becomes status 1 with 11; a row at
        // status 1 with 11 sends 2 and returns to status 0 with 10.
        ServerApi.getAttentionTopic(topic_id,"",(topic_follow_status==0?1:2)).compose(this.<SimpleResponse<Void>>bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> voidSimpleResponse) {
                if(voidSimpleResponse.getCode()==Constant.CODE_SUC){
                    mListData.get(position).setTopic_follow_num(topic_follow_status==0?(mListData.get(position).getTopic_follow_num()+1):(mListData.get(position).getTopic_follow_num()-1));
                    mListData.get(position).setTopic_follow_status(topic_follow_status==0?1:0);
                    mTopicAdapter.notifyItemChanged(position);
                }else{
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null on.
                    ToastUtils.showShort(""+voidSimpleResponse.getMessage());
                }
                // Both events are posted whatever the response code, so their listeners refresh
                // after failures as well.
                EventBusUtil.post(new String[]{"刷新我关注的话题列表"});

                EventBusUtil.post(new String[]{"刷新话题广场"});
            }

            @Override
            public void onError(Throwable e) {
                // The dialog closes only in the terminal callbacks, so it stays up through onNext.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initData() {
        getListData();
    }

    private void getListData() {
        ServerApi.getMyAttentionTopicList(mPage).compose(this.<HttpResponse<MyAttentionTopicList>>bindToLife()).subscribe(new Observer<HttpResponse<MyAttentionTopicList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<MyAttentionTopicList> httpResponse) {
                // A failure code, a null result or a null list falls to the else branch. There the
                // empty view shows only if no rows are loaded yet, and mPage is not advanced.
                if (httpResponse.getCode()==Constant.CODE_SUC&&httpResponse.getResult()!=null &&httpResponse.getResult().getList()!=null) {
                    List<TopicBean> list = httpResponse.getResult().getList();
                    if (list.isEmpty()){

                        if (mListData.isEmpty()) {
                            showEmpty();
                        }
                        // An empty page ends paging. The empty view appears only when nothing was
                        // loaded before, and load-more is marked as having no more data.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        // Page 1 replaces the whole list; later pages append. The insert notice
                        // passes the range starting at the old size.
                        if (mPage== 1) {
                            mListData.clear();
                            mListData.addAll(list);
                            mTopicAdapter.notifyDataSetChanged();
                        } else {
                            mListData.addAll(list);
                            // For example, with 20 rows and a 10-row page the size is 30 after the
                            // add, so the notice covers positions 20 to 29.
                            mTopicAdapter.notifyItemRangeInserted(mListData.size() - list.size(), list.size());
                        }
                        mPage ++;
                    }
                } else {

                    if (mListData.isEmpty()){
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both indicators are stopped because this observer serves refresh and load-more
                // alike. Rows already shown stay, and the error view appears only over an empty
                // list.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mListData.isEmpty()){
                    showError();
                }
            }

            @Override
            public void onComplete() {
                // Success state is shown on completion only when rows are loaded, so the empty
                // view set in onNext stays.
                if (!mListData.isEmpty()) {
                    showSuccess();
                }
                // As in onError, both are finished because either gesture may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
