/*
 * Lists another user's wardrobe items as a paged list loaded through ServerApi.getMyWardrobe, for
 * the user whose id was passed to newInstance. newInstance stores the id and a display name in the
 * fragment arguments. initView copies them into mToUserId and mName, wires the adapter, and sets
 * load-more to raise mPage and call initData. Responses fill mAllList, which the inner adapter
 * shows directly. A row tap posts a sticky origin event, opens the product detail and logs an
 * analytics event named with mName.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.MyWardrobeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//个人主页的裙子界面
public class PersonHomeUserWardrobeFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and initView; changing one side alone leaves the
     * matching field at its default.
     */
    public static final String TOUSERID = "to_userid";
    public static final String NAME = "name";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PersonHomeSkirtAdapter mAdapter;
    private List<MyWardrobeBean.ListBean> mAllList = new ArrayList<>();
    private int mPage = 1;
    /**
     * Stays 0 when no arguments were set, and initData would then request with id 0. initData
     * therefore relies on initView having read the arguments first.
     */
    private int mToUserId;
    /**
     * Used only to build the analytics event text.
     */
    private String mName;

    public static PersonHomeUserWardrobeFragment newInstance(int to_userid, String Name) {
        PersonHomeUserWardrobeFragment fragment = new PersonHomeUserWardrobeFragment();
        Bundle args = new Bundle();
        args.putInt(TOUSERID, to_userid);
        args.putString(NAME, Name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        showLoading(refreshLayout);

        if (getArguments() != null) {
            mToUserId = getArguments().getInt(TOUSERID);
            mName = getArguments().getString(NAME);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds mAllList itself, so the response handler only has to change that list
        // and call notifyDataSetChanged.
        mAdapter = new PersonHomeSkirtAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataPointSkirtDetailBean bean = new DataPointSkirtDetailBean();
                bean.setFrom("showcase");
                // Sticky posting keeps the event available to subscribers that register after this
                // call.
                EventBus.getDefault().postSticky(bean);
                int itemId = mAllList.get(position).getId();
                startSingleProductDetail(itemId);
                // The same string serves as event id and label; if no name argument was given,
                // mName is null and the concatenation renders it as "null".
                TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching; onError moves it back if the request
                // fails.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the user id from the arguments, not the logged-in user, so the list shows whoever
        // newInstance was given.
        ServerApi.getMyWardrobe(mToUserId, mPage)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<MyWardrobeBean>>() {

                    @Override
                    public void onNext(HttpResponse<MyWardrobeBean> myWardrobeBeanHttpResponse) {
                        // Any code other than CODE_SUC shows the empty state, regardless of page.
                        if (myWardrobeBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<MyWardrobeBean.ListBean> list = myWardrobeBeanHttpResponse.getResult().getList();
                            // An empty first page shows the empty state. An empty later page marks
                            // the end and disables load-more until initRefreshData resets it.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Page 1 replaces the existing rows, for example after
                                // initRefreshData; later pages append.
                                if (mPage == 1)
                                    mAllList.clear();
                                mAllList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page 3 drops mPage to 2, so the next load-more asks for page 3
                        // again; page 1 is never lowered.
                        if (mPage > 1)
                            mPage--;
                        refreshLayout.finishLoadMore();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more animation after a successful request.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * The page and the no-more-data flag must both be reset before initData, or a list that
     * already hit its end could not load further.
     */
    public void initRefreshData() {
        mPage = 1;
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_home_skirt;
    }


    class PersonHomeSkirtAdapter extends BaseQuickAdapter<MyWardrobeBean.ListBean, BaseViewHolder> {

        public PersonHomeSkirtAdapter(@Nullable List<MyWardrobeBean.ListBean> data) {
            super(R.layout.adapter_person_home_skirt, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyWardrobeBean.ListBean item) {
            ImageView ivItem = helper.getView(R.id.riv_item_img);
            // An empty description shows a fixed placeholder text instead of a blank line.
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMain_img(), ivItem, 0, 4);
            helper.setText(R.id.tv_item_brand_name, item.getBrand_name())
                    .setText(R.id.tv_item_product_name, item.getProduct_name())
                    .setText(R.id.tv_item_desc, TextUtils.isEmpty(item.getDesc()) ? "暂无短评…" : item.getDesc());
        }
    }

    public void scrollTop() {
        // The binding is null before the view exists, so this guard turns early calls into no-ops.
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }
}
