/*
 * Shows a ranked list of skirts for one type passed in the arguments. newInstance stores the type,
 * initView reads it back and creates the presenter, and initData asks the presenter for ranking
 * data with a fixed first argument of 2 and that type. The presenter answers through setData,
 * which builds the list, its divider and the click handlers once data arrives. Tapping a row opens
 * product detail. Tapping the like or dislike child view records the row position and calls the
 * presenter, whose likeSkirt or disLikeSkirt callback then updates is_favor on that recorded row
 * and redraws.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.contract.IRankingListSkirtTopContract;
import com.mivonia.lolita.main.intelligence.presenter.RankingListSkirtTopPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.RankingListLikeSkirtAdapter;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 榜单模块 ---  榜单列表  Fragment
 */
public class SkirtRankingListFragment extends BaseFragment<RankingListSkirtTopPresenter> implements IRankingListSkirtTopContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public static final String TYPE = "type";
    /**
     * Type sent with the ranking request. It stays 1 only when there are no arguments; a bundle
     * without the key makes getInt return 0.
     */
    private int APPType = 1;
    int _talking_data_codeless_plugin_modified;

    private RankingListLikeSkirtAdapter mAdapter;
    private RankListSkirtTopBean mData;
    /**
     * Row index of the latest like or dislike tap, shared with the presenter callbacks, which
     * update whichever row this holds when they run.
     */
    private int mZhongCaoPosition;

    public static SkirtRankingListFragment newInstance(int type) {
        // Hands the type to MethodParamsAspect through the static join point tjp before the
        // fragment is built; the static initializer sets tjp at class load, so it is ready here.
        MethodParamsAspect.aspectOf().onActivityMethodBefore(Factory.makeJP(tjp, null, null, Conversions.intObject(type)));
        SkirtRankingListFragment fragment = new SkirtRankingListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            APPType = bundle.getInt(TYPE);
        }
        // The presenter is created here, so initData, which calls it, has to run after initView.
        mPresenter = new RankingListSkirtTopPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getDataForRanking(2, APPType);
    }

    @Override
    public void setData(RankListSkirtTopBean data) {
        // Kept so the like and dislike callbacks update the same list the adapter shows.
        mData = data;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyRVItemDivider itemDivider = new MyRVItemDivider(mContext, DividerItemDecoration.VERTICAL);
        itemDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v_transparent));
        recyclerView.addItemDecoration(itemDivider);
        mAdapter = new RankingListLikeSkirtAdapter(data.getList());
        // The empty view is attached to the RecyclerView's parent and is shown while the list has
        // no rows.
        mAdapter.setEmptyView(R.layout.loading_empty, (ViewGroup) recyclerView.getParent());
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the list captured from this call's data, which is the same list stored in
                // mData.
                startSingleProductDetail(data.getList().get(position).getId());

            }
        });

        //item  中草 点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_no_zhongcao:
                        mZhongCaoPosition = position;
                        // Dislike sends 2 and its callback writes is_favor 2, while like sends 1
                        // and writes 1, so the local flag matches what was sent.
                        mPresenter.disLikeSkirt(data.getList().get(position).getId(), 2, "product_top");
                        break;
                    case R.id.tv_item_zhongcao:
                        mZhongCaoPosition = position;
                        mPresenter.likeSkirt(data.getList().get(position).getId(), 1, "product_top");
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void likeSkirt() {
        mData.getList().get(mZhongCaoPosition).setIs_favor(1);
        // Redraws every row, though only the row at mZhongCaoPosition changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void disLikeSkirt() {
        mData.getList().get(mZhongCaoPosition).setIs_favor(2);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skirtrankinglist_layout;
    }


    private static JoinPoint.StaticPart tjp;

    /**
     * Builds the static join point used by newInstance, naming its signature for the aspect.
     */
    private static void preClinit() {
        Factory factory = new Factory("SkirtRankingListFragment.java", SkirtRankingListFragment.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.SkirtRankingListFragment", "int", "type", "", "com.mivonia.lolita.ui.fragment.SkirtRankingListFragment"), 40);
    }

    static {
        preClinit();
    }
}
