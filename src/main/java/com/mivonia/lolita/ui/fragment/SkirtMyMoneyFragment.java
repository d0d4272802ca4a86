/*
 * Shows a paged, pull-to-refresh list of the user's reminder items, filtered by the type and range
 * passed to newInstance. initView creates SkirtMyMoneyPresenter and wires the list, then initData
 * asks for the current page and setMyRemind fills mAllList, which backs ToolsAdapter. The empty
 * state gets a help button whose label and web page depend on whether the type is 1. Tapping an
 * item's delete view sends getRemind with the item id, the type and 2, and removes the row
 * locally.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.bean.SkirtMyMoneyBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.contract.SkirtMyMoneyContract;
import com.mivonia.lolita.mode.presenter.SkirtMyMoneyPresenter;
import com.mivonia.lolita.ui.adapter.ToolsAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class SkirtMyMoneyFragment extends BaseFragment<SkirtMyMoneyPresenter> implements SkirtMyMoneyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Argument keys shared by newInstance and initView.
     */
    private static final String TYPE = "TYPE";
    private static final String RANGE = "RANGE";

    /**
     * Page sent to getMyRemind; refresh resets it to 1, load-more adds one, and setMyRemind treats
     * page 1 as a new list.
     */
    private int mPage = 1;
    private List<SkirtItemBean> mAllList = new ArrayList<>();
    private ToolsAdapter mToolsAdapter;
    private int mType;
    private int mRange;

    public static SkirtMyMoneyFragment newInstance(int type,int range) {
        SkirtMyMoneyFragment fragment = new SkirtMyMoneyFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(RANGE, range);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Missing keys give type 1 and range 0, but with no arguments at all both fields keep
            // their default of 0.
            mType = getArguments().getInt(TYPE, 1);
            mRange = getArguments().getInt(RANGE, 0);
        }

        LoadService mCallBack = showLoading(refreshLayout);
        // The Transport runs on the EmptyCallback's view, so the help button shows whenever
        // showEmpty is called later.
        mCallBack.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                BLTextView tv_save = view.findViewById(R.id.tv_save);
                // Type 1 uses the first label and DEPOSITREMINDER, and every other type uses the
                // second label and TAILREMINDER.
                if (mType == 1) {
                    tv_save.setText("如何添加定金？");
                } else {
                    tv_save.setText("如何添加尾款？");
                }
                tv_save.setVisibility(View.VISIBLE);
                tv_save.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mType == 1) {
                            startWeb(URLConstans.DEPOSITREMINDER);
                        } else {
                            startWeb(URLConstans.TAILREMINDER);
                        }
                    }
                }));
            }
        });

        mPresenter = new SkirtMyMoneyPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);

        mToolsAdapter = new ToolsAdapter(mAllList,4);
        recyclerView.setAdapter(mToolsAdapter);

        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startSingleProductDetail(mToolsAdapter.getData().get(position).getId());
            }
        });

        mToolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_del) {
                    // The id is read before the row is removed; swapping the order would send the
                    // id of the next item.
                    mPresenter.getRemind(mAllList.get(position).getId(),mType,2);
                    mAllList.remove(position);
                    mToolsAdapter.notifyItemRemoved(position);
                }
            }
        });

        // Refresh reloads page 1, while load-more asks for the next page of the same type and
        // range.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getMyRemind(mType,mRange,mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skirt_my_money;
    }

    @Override
    public void setMyRemind(SkirtMyMoneyBean skirtListBean) {
        List<SkirtItemBean> listsBean = skirtListBean.getList();
        // An empty first page shows the customised empty state, while an empty later page ends
        // load-more with no more data. Otherwise page 1 clears the list before appending; for
        // example, 10 new items after 20 leave 30 rows.
        if (listsBean.isEmpty()){
            if (mPage==1){
                showEmpty();
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(listsBean);
            mToolsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Both calls are made because this callback does not say whether a refresh or a load-more
        // was pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
