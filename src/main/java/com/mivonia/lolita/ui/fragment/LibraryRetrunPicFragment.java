/*
 * Shows one library item's photos in two parts: a header with a 3-column grid of official pictures
 * and an add-photo button, above a 2-column staggered, paged list of user return posts. initView
 * reads the library id from the arguments and builds both lists. initData then requests the
 * official pictures, and whether that request succeeds, fails or returns no result, it goes on to
 * request the current page of return posts. mPage is shared by the first load, load-more and
 * refresh(), and advances only when a non-empty page arrives. The host must be a
 * SingleProductDetailActivity, and setDetailBean and setAddPicIntentBean feed the two add-photo
 * choices.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.LibraryOfficalPicListBean;
import com.mivonia.lolita.mode.bean.LibraryRetrunPicListBean;
import com.mivonia.lolita.mode.bean.SearchPostBean;
import com.mivonia.lolita.mode.bean.SingleProductBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.adapter.LibraryOfficalPicAdapter;
import com.mivonia.lolita.ui.adapter.SingleProductReturnPicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.RvStaggeredGrideDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LibraryRetrunPicFragment extends BaseFragment {
    /**
     * Static join-point description of newInstance, built once by ajc$preClinit when the class
     * loads and reused by every newInstance call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root) LinearLayout ll_root;

    private LoadingDialog mLoadDialog;
    private int mId;              //传过来的LibraryId
    /**
     * Next page of return posts to request; starts at 1, is reset by refresh(), and is incremented
     * in setRetrunPicData only after a non-empty page.
     */
    private int mPage =1 ;
    /**
     * Inflated in initHeadView and added to mAdapter as its header, so post items sit one adapter
     * position after their index in mAdapterList.
     */
    private View mHeadView;
    private IssuedSkirtBean issuedSkirtBean;    //有图节点传过来的发布帖子对象

    private RecyclerView rvOfficialPic;     //官方图列表
    private TextView tvPicNumOffical;       //官方图片数量
    private TextView tvAddPic;
    private TextView tvPicNumReturn;    //返图数量
    /**
     * Backing list shared with mAdapter; page 1 replaces its contents and later pages append to
     * it, so clicks index into it directly.
     */
    private List<SearchPostBean> mAdapterList = new ArrayList<>();
    private SingleProductReturnPicAdapter mAdapter;
    /**
     * Set by the host through setDetailBean and read only when the user picks the second add-photo
     * option.
     */
    private SingleProductBean mDetailBean;
    /**
     * Adapter for the header's official-picture grid; whether its data is empty decides if a
     * failed return-post load shows the error state.
     */
    private LibraryOfficalPicAdapter mOfficalPicAdapter;

    static {
        ajc$preClinit();
    }

    /**
     * Describes newInstance's signature for the join point; it runs from the static initializer,
     * so ajc$tjp_0 is ready before any newInstance call.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("LibraryRetrunPicFragment.java", LibraryRetrunPicFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.LibraryRetrunPicFragment", "int",
                "id", "", "com.mivonia.lolita.ui.fragment.LibraryRetrunPicFragment"), 82);
    }

    /**
     * Reports the boxed id to MethodParamsAspect as the method's only argument, then creates the
     * fragment with the id stored in its arguments Bundle so it is restored when the fragment is
     * recreated.
     */
    public static LibraryRetrunPicFragment newInstance(int id) {
        //记录方法参数
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(id));
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        Bundle bundle=new Bundle();
        // This key must match the one read back in initView.
        bundle.putInt("bundle_library_id",id);
        LibraryRetrunPicFragment f = new LibraryRetrunPicFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library_return_pic_layout;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null){
            // A missing key falls back to 0, and that id is then sent to both requests.
            mId = getArguments().getInt("bundle_library_id",0);
        }

        // Creates mAdapter, mOfficalPicAdapter and the header TextViews that the request callbacks
        // later write into.
        initRv();

        mLoadDialog =new LoadingDialog(mContext);

    }

    private void initRv() {
        // Only load-more does work here: it fetches mPage, which already points past the last page
        // shown. Pull-to-refresh does nothing, and reloading from page 1 goes through refresh().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRetrunPicData();
            }
        });

        // Two vertical columns; GAP_HANDLING_NONE keeps items where they were first laid out
        // instead of moving them to close gaps between columns of different heights.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mLayoutManager);

        // The cast requires the default animator to be a DefaultItemAnimator, or it throws. These
        // settings then stop mattering once the animator is set to null below.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        //使recyclerView刷新时不会闪动
        recyclerView.setItemAnimator(null);

        recyclerView.addItemDecoration(new RvStaggeredGrideDividerItemDecoration(mContext, 10, 2));

        mAdapter = new SingleProductReturnPicAdapter(mAdapterList);
        // Opens the first content entry of the tapped post; a post whose content list is empty is
        // ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转返图帖详情
                if (mAdapterList.get(position).getContent().isEmpty()) return;
                startPostDetail(mAdapterList.get(position).getContent().get(0).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is created, because the header is attached to it.
        initHeadView();
    }

    private void initHeadView() {
        // Inflated without a parent; mAdapter places it as its header.
        mHeadView  = LayoutInflater.from(mContext).inflate(R.layout.view_head_library_return_pic_layout,null);
        tvPicNumOffical  = (TextView) mHeadView .findViewById(R.id.tv_num);
        tvPicNumReturn  = (TextView) mHeadView .findViewById(R.id.tv_num2);
        rvOfficialPic  = (RecyclerView) mHeadView .findViewById(R.id.rvOfficialPic);
        tvAddPic = mHeadView .findViewById(R.id.tv_add_pic);

        mAdapter.addHeaderView(mHeadView);

        //添加返图
        tvAddPic.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择发图方式，包含需要相关产品，没有就走微博那边
                SelectReturnPicDialogNew srpdn =new SelectReturnPicDialogNew();
                // The first option opens IssuedActivity only when the user may post and
                // setAddPicIntentBean has supplied a bean; otherwise the tap does nothing. The
                // second option reads the brand and product names from mDetailBean, so
                // setDetailBean must have been called first.
                srpdn.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                    @Override
                    public void clickPostShowPic() {
                        if (UserAnswerUtils.getInstance().canPost(mContext)) {
                            if (issuedSkirtBean != null) {
                                Intent intent = new Intent(mContext, IssuedActivity.class);
                                intent.putExtra("SKIRT", issuedSkirtBean);
                                startActivity(intent);
                                SystemUtil.setActivityPushIn(getActivity());
                            }
                        }
                    }

                    @Override
                    public void clickWbShowPic() {
                        startReturnPic(mDetailBean.getBrand_name(),
                                mDetailBean.getBrand_id(),
                                mDetailBean.getProduct_name(),
                                mId);
                    }
                });
                srpdn.show(getFragmentManager(),"");
            }
        }));


        //官方图
        rvOfficialPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts with no data; setOfficalPicData fills it once the official request returns.
        mOfficalPicAdapter =new LibraryOfficalPicAdapter(null);
        mOfficalPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped picture item, taken from the adapter's own data, to
                // SystemUtil.GPreviewBuilder.
                SystemUtil.GPreviewBuilder(mContext,mOfficalPicAdapter.getData().get(position));
            }
        });
        rvOfficialPic.setAdapter(mOfficalPicAdapter);
    }

    @Override
    protected void initData() {
        // Puts the loading state over refreshLayout until a callback calls showSuccess or
        // showError.
        showLoading(refreshLayout);

        getData();
    }

    /**
     * Chains the two loads: the return-post request is started from inside this request's
     * callbacks, so when the official request succeeds, the header count and grid are filled
     * before posts are requested.
     */
    @SuppressLint("AutoDispose")
    private void getData() {          //先获取官方图，再获取返图
        ServerApi.getSingleProductOfficalPicList(mId).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryOfficalPicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(HttpResponse<LibraryOfficalPicListBean> libraryBeanHttpResponse) {
                        // Only a success code that carries a result goes through
                        // setOfficalPicData, which starts the return-post load itself. Every other
                        // outcome starts that load directly and leaves the grid empty.
                        if (libraryBeanHttpResponse.getCode() == Constant.CODE_SUC){
                            if (libraryBeanHttpResponse.getResult() != null){
                                setOfficalPicData(libraryBeanHttpResponse.getResult());
                            }else {
                                getRetrunPicData();
                            }
                        } else {
                            getRetrunPicData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicators are closed first, and the return-post load
                        // still runs.
                        resetRefreshState();

                        getRetrunPicData();
                    }
                    @Override
                    public void onComplete() {
                        // This showSuccess can come before the return-post result, and that
                        // request's own callbacks may switch to the error state afterwards.
                        showSuccess();
                        resetRefreshState();
                    }
                });
    }

    /**
     * Closes whichever indicator is active and lets the host end its own refresh. The cast means
     * this fragment must be hosted by a SingleProductDetailActivity.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()){
            mLoadDialog.dismiss();
        }
        // Only the finish call that matches the current state runs; if the layout is neither
        // refreshing nor loading, nothing is finished.
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }else if (refreshLayout.getState() == RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
        if (getActivity() !=null){
            ((SingleProductDetailActivity) getActivity()).initRefresh();
        }
    }

    private void setOfficalPicData(LibraryOfficalPicListBean bean) {
        if (bean != null && bean.getList() != null) {
            // Shows how many official pictures came back; for example, a list of 9 gives the text
            // 9.
            tvPicNumOffical.setText("" + bean.getList().size());
            mOfficalPicAdapter.setNewData(bean.getList());
        } else {
            tvPicNumOffical.setText("0");
            // Passing null clears the grid after the count is set to 0.
            mOfficalPicAdapter.setNewData(null);
        }
        // Starts the first return-post load only after the header has been filled.
        getRetrunPicData();
    }

    /**
     * Requests page mPage of return posts for mId. It is used for the first load, for load-more
     * and for refresh().
     */
    @SuppressLint("AutoDispose")
    private void getRetrunPicData() {
        ServerApi.getSingleProductRetrunPicList(mId, mPage).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LibraryRetrunPicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(HttpResponse<LibraryRetrunPicListBean> libraryBeanHttpResponse) {
                        if (libraryBeanHttpResponse.getCode() == Constant.CODE_SUC){
                            if (libraryBeanHttpResponse.getResult() != null){
                                setRetrunPicData(libraryBeanHttpResponse.getResult());
                                showSuccess();
                            }else {
                                // The error state appears only when there are no official pictures
                                // either, so a filled header grid stays visible when posts fail.
                                if (mOfficalPicAdapter.getData().isEmpty()){
                                    showError();
                                }
                            }
                        } else {
                            // Non-success codes show the server message in a toast; concatenating
                            // with "" turns a null message into the text null.
                            ToastUtils.showLong(""+libraryBeanHttpResponse.getMessage());

                            if (mOfficalPicAdapter.getData().isEmpty()){
                                showError();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mOfficalPicAdapter.getData().isEmpty()){
                            showError();
                        }
                        resetRefreshState();
                    }
                    @Override
                    public void onComplete() {
                        // Completion shows success only if official pictures exist; with none, the
                        // state set in onNext stays.
                        if (!mOfficalPicAdapter.getData().isEmpty()){
                            showSuccess();
                        }
                        resetRefreshState();
                    }
                });
    }

    private void setRetrunPicData(LibraryRetrunPicListBean bean) {
        if (bean.getList() != null){
            // Shows the count field from the response rather than this page's size; for example, a
            // count of 57 with 20 items in the list shows 57.
            tvPicNumReturn.setText(""+bean.getCount());

            if (!bean.getList().isEmpty()){
                // Page 1 replaces everything: it scrolls to the top, re-enables load-more after an
                // earlier no-more-data, and rebuilds the list.
                if (mPage == 1){
                    recyclerView.scrollToPosition(0);
                    refreshLayout.resetNoMoreData();
                    mAdapterList.clear();
                    mAdapterList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                }else {
                    // The +1 accounts for the header view, giving the adapter position of the
                    // first new item; e.g. 6 loaded items put the first new one at position 7.
                    // The whole page is reported as one inserted range.
                    int position = mAdapterList.size()+1;
                    mAdapterList.addAll(bean.getList());
                    mAdapter.notifyItemRangeInserted(position, bean.getList().size());
                }
                // Advances only after a non-empty page, so a failed or empty request asks for the
                // same page next time.
                mPage ++;
            }else {
                // An empty page ends load-more; on page 1 the items already in the list stay where
                // they are.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void refresh() {
        // Restarts paging at page 1; the official pictures are not requested again.
        mPage =1;
        getRetrunPicData();
    }


    /**
     * Supplies the post object for the first add-photo option; until it is set, that option does
     * nothing.
     */
    public void setAddPicIntentBean(IssuedSkirtBean issuedSkirtBean) {
        this.issuedSkirtBean = issuedSkirtBean;
    }

    /**
     * Supplies the product whose brand and product names the second add-photo option passes to
     * startReturnPic.
     */
    public void setDetailBean(SingleProductBean mDetailBean) {
        this.mDetailBean = mDetailBean;
    }
}
