/*
 * Loads the topic square from the server, flattens it into typed rows and shows them in a
 * pull-to-refresh RecyclerView. Each load clears and refills the shared mAllList. The adapter is
 * built once over that same list, so later loads only notify it. Follow taps reported by the
 * adapter go to getAttentionTopic, which calls the server, updates the tapped TopicBean in place
 * and redraws its row. A matching EventBus string also reloads the data.
 */
package com.mivonia.lolita.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.mode.bean.TopicSquraListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.TopicSquareAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.EventBusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题广场
 */
public class TopicSquareFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TopicSquareAdapter topicSquareAdapter;
    /**
     * The adapter is constructed over this exact instance, so it must be cleared and refilled in
     * place; reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<MultipleItemBean> mAllList = new ArrayList<>();

    public static TopicSquareFragment newInstance() {
        return new TopicSquareFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_square_layout;
    }

    @Override
    protected void initView(View root) {
        showLoading(recyclerView);
        // getAttentionTopic calls show() on this dialog, so follow taps rely on initView having
        // run first.
        mLoadingDialog = new LoadingDialog(mContext);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh simply reruns the full load; the spinner is stopped in the
                // request's onError or onComplete, not here.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        getTopicSquraData();
    }

    private void getTopicSquraData(){
        ServerApi.getTopicSquareList().compose(bindToLife())
                .subscribe(new Observer<HttpResponse<TopicSquraListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<TopicSquraListBean> topicSquraListBeanHttpResponse) {

                        // Only a success code with a non-null result fills the list; any other
                        // response switches to the empty state and leaves mAllList as it was.
                        if (topicSquraListBeanHttpResponse.getCode() == Constant.CODE_SUC && topicSquraListBeanHttpResponse.getResult() != null) {
                            showSuccess();
                            initTopicSquare(topicSquraListBeanHttpResponse.getResult());
                        }
                        else
                        {
                            showEmpty();
                        }



                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stream ends in either onError or onComplete, so both stop the
                        // refresh animation.
                        refreshLayout.finishRefresh();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void initTopicSquare(TopicSquraListBean topicSquraListBean) {

        // Cleared first so a reload replaces rows instead of appending duplicates.
        mAllList.clear();

        // Row types are 0 for the banner, 1 per module and 3 for recommendations. Example: a
        // banner with 3 topics, 2 modules and a non-empty rec list yield 4 rows typed [0, 1, 1,
        // 3]. The banner is added only when its content list is non-empty.
        if (topicSquraListBean.getBanner() != null && topicSquraListBean.getBanner().getContent_list() != null && !topicSquraListBean.getBanner().getContent_list().isEmpty())
        {
            MultipleItemBean<List<TopicBean>> multipleItemBean = new MultipleItemBean<List<TopicBean>>(0, topicSquraListBean.getBanner().getContent_list());
            mAllList.add(multipleItemBean);
        }

        if (topicSquraListBean.getTopicModuleList() != null && !topicSquraListBean.getTopicModuleList().isEmpty()) {

            for (TopicSquraListBean.TopicModuleListBean topicModuleListBean : topicSquraListBean.getTopicModuleList()) {
                MultipleItemBean<TopicSquraListBean.TopicModuleListBean> multipleItemBean1 = new MultipleItemBean<TopicSquraListBean.TopicModuleListBean>(1, topicModuleListBean);
                mAllList.add(multipleItemBean1);
            }
        }

        if (topicSquraListBean.getTopicRec() != null && topicSquraListBean.getTopicRec().getContent_list() != null && !topicSquraListBean.getTopicRec().getContent_list().isEmpty()) {
            MultipleItemBean<TopicSquraListBean.TopicRecBean> multipleItemBean3 = new MultipleItemBean<TopicSquraListBean.TopicRecBean>(3, topicSquraListBean.getTopicRec());
            mAllList.add(multipleItemBean3);
        }

        // Layout manager, divider and adapter are set up only on the first load; repeating
        // addItemDecoration on reloads would stack extra dividers.
        if (topicSquareAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The divider is a 10dp transparent gap, also drawn above the first row and below the
            // last.
            RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(10), R.color.transparent);
            divider.setShowTopDiv(true);
            divider.setShowBottomDiv(true);
            recyclerView.addItemDecoration(divider);
            // A zero change duration makes the notifyItemChanged that follows a follow toggle
            // redraw the row immediately instead of cross-fading it.
            recyclerView.getItemAnimator().setChangeDuration(0);

            topicSquareAdapter = new TopicSquareAdapter(mAllList);

            // The adapter passes the row index in mAllList, the topic's index within that row's
            // content list, and the topic's current follow status.
            topicSquareAdapter.setAttentionListener(new TopicSquareAdapter.IAttentionTiopic() {
                @Override
                public void attentionTipic(int parentPosition, int topicChildPosition, int topic_follow_status) {

                    getAttentionTopic(parentPosition, topicChildPosition, topic_follow_status);
                }
            });

            recyclerView.setAdapter(topicSquareAdapter);
        } else {
            topicSquareAdapter.notifyDataSetChanged();
        }
    }

    private LoadingDialog mLoadingDialog;
    private void getAttentionTopic(int parentPosition, int topicChildPosition, int topic_follow_status) {

        List<TopicBean> contentList = null;
        boolean isRec = false;
        // Only module rows and recommendation rows carry followable topics; any other row leaves
        // contentList null and the method returns without a request.
        if (mAllList.get(parentPosition).getT() instanceof TopicSquraListBean.TopicModuleListBean)
        {
            contentList  =  ((TopicSquraListBean.TopicModuleListBean)mAllList.get(parentPosition).getT()).getContent_list();
            isRec = false;
        }
        else if (mAllList.get(parentPosition).getT() instanceof TopicSquraListBean.TopicRecBean)
        {
            contentList  =  ((TopicSquraListBean.TopicRecBean)mAllList.get(parentPosition).getT()).getContent_list();
            isRec = true;
        }

        if (contentList == null)
        {
            return;
        }

        // Shown before the request and dismissed in onError or onComplete, whichever ends the
        // stream.
        mLoadingDialog.show();
        int topic_id = contentList.get(topicChildPosition).getTopic_id();
        // Final copies are needed because the anonymous Observer below captures them.
        boolean finalIsRec = isRec;
        List finalContentList = contentList;
        // The action sent is 1 when the current status is 0, i.e. not followed, and 2 otherwise.
        // Example: status 0 sends 1 (follow), status 1 sends 2.
        ServerApi.getAttentionTopic(topic_id, "", topic_follow_status == 0 ? 1 : 2).compose(bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {

                        // On success the local bean is changed to match the server instead of
                        // reloading everything. Example: a recommended topic with follow_num 5 and
                        // status 0 becomes 6 with status 1. Module rows only flip the status.
                        if (voidSimpleResponse.getCode() == Constant.CODE_SUC) {
                            if (finalIsRec) {
                                ((TopicBean) finalContentList.get(topicChildPosition)).setTopic_follow_num(topic_follow_status == 0 ? ((TopicBean) finalContentList.get(topicChildPosition)).getTopic_follow_num() + 1 : ((TopicBean) finalContentList.get(topicChildPosition)).getTopic_follow_num() - 1);
                            }

                            ((TopicBean) finalContentList.get(topicChildPosition)).setTopic_follow_status(topic_follow_status == 0 ? 1 : 0);
                            // The whole parent row is redrawn, since one row holds several topics.
                            topicSquareAdapter.notifyItemChanged(parentPosition);
                        } else {
                            // On failure the server's message is toasted and the local data is
                            // left unchanged.
                            ToastUtils.showShort("" + voidSimpleResponse.getMessage());
                        }

                        // This event goes out after every response, successful or not, so other
                        // screens holding the followed-topic list can refresh.
                        EventBusUtil.post(new String[]{"刷新我关注的话题列表"});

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

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this fragment to EventBus so onMessageEvent receives posted
        // string arrays.
        return true;
    }

    @Override
    public void onMessageEvent(String[] message) {
        super.onMessageEvent(message);
        // Only the first element is compared. Any other message is left to the base class handling
        // above.
        if (message[0].equals("刷新话题广场"))
        {
            initData();
        }
    }
}
