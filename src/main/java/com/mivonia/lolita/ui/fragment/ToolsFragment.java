/*
 * Drives a tools screen that shows a banner and a product list and offers shortcut labels that
 * open other activities. initView creates the ToolsPresenter, the list adapter and the listeners,
 * and initData asks the presenter for data with getTools. Results come back through setTools and
 * onComplete, the ToolsContract.View callbacks: the first fills the list and banner, the second
 * ends the refresh animation. Pull-to-refresh and refreshData both end up in initData. The view
 * fields are filled by ToolsFragment_ViewBinding, so they are null before binding and again after
 * unbind.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceDetailActivity;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.bean.ToolsBean;
import com.mivonia.lolita.mode.contract.ToolsContract;
import com.mivonia.lolita.mode.presenter.ToolsPresenter;
import com.mivonia.lolita.ui.activity.CheckStoreActivity;
import com.mivonia.lolita.ui.activity.SkirtBrandSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtDataActivity;
import com.mivonia.lolita.ui.activity.SkirtMyMoneyActivity;
import com.mivonia.lolita.ui.activity.UsedActivity;
import com.mivonia.lolita.ui.activity.UsedMyActivity;
import com.mivonia.lolita.ui.adapter.ToolsAdapter;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ToolsFragment extends BaseFragment<ToolsPresenter> implements ToolsContract.View {

    // Join point describing newInstance(), reported to MethodParamsAspect
    private static JoinPoint.StaticPart newInstanceStaticPart = null;
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    private ToolsAdapter mToolsAdapter;
    /**
     * Image URLs for the banner; setTools clears and refills it on every call, so images from an
     * earlier load never pile up.
     */
    private List<String> mList = new ArrayList<>();

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    static {
        // Runs once at class load so newInstanceStaticPart is set before newInstance uses it;
        // without it makeJP would get a null static part.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ToolsFragment.java", ToolsFragment.class);
        newInstanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.ToolsFragment", "", "", "",
                        "com.mivonia.lolita.ui.fragment.ToolsFragment"), 63);
    }

    /**
     * Reports a join point with no this or target to MethodParamsAspect, then builds the fragment;
     * no arguments are passed to the new instance.
     */
    public static ToolsFragment newInstance() {
        JoinPoint point = Factory.makeJP(newInstanceStaticPart, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new ToolsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initView(View rootView) {
        showLoading(llLoading);
        // Top padding equal to the status bar height keeps the title row from drawing under the
        // status bar.
        llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The presenter has to exist before initData or any listener below calls mPresenter.
        mPresenter = new ToolsPresenter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; setTools supplies the list later through setNewData.
        mToolsAdapter = new ToolsAdapter(null, 1);
        recyclerView.setAdapter(mToolsAdapter);
        // A pull-to-refresh sends a new getTools request through initData; onComplete then stops
        // the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        mToolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the favor label is handled, and its selected state decides the toggle. For
                // example, a selected label at row i sets is_favor to 0, clears the selection and
                // restores the plain text; an unselected one sets is_favor to 1.
                if (view.getId() == R.id.tv_item_zhongcao) {
                    TextView tvItemZhongcao = view.findViewById(R.id.tv_item_zhongcao);
                    if (tvItemZhongcao.isSelected()) {
                        mToolsAdapter.getData().get(i).setIs_favor(0);
                        tvItemZhongcao.setSelected(false);
                        tvItemZhongcao.setText("种草");
                    } else {
                        mToolsAdapter.getData().get(i).setIs_favor(1);
                        tvItemZhongcao.setSelected(true);
                        tvItemZhongcao.setText("已种草");
                    }
                    // The item and the label change before the request is sent, so the screen
                    // shows the new state whatever the request returns; the value sent is the
                    // is_favor just written.
                    mPresenter.getZcFavorit(mToolsAdapter.getData().get(i).getId(), mToolsAdapter.getData().get(i).getIs_favor());

                }
            }
        });

        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A click on the row itself, not on a child view, opens the product detail by id
                // through the inherited startSingleProductDetail.
                startSingleProductDetail(mToolsAdapter.getData().get(i).getId());

            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getTools();
    }

    public void refreshData() {
        // autoRefresh shows the indicator and fires the OnRefreshListener, so a refresh from
        // outside takes the same path as a pull: onRefresh, initData, then onComplete.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_sxrl, R.id.tv_plbd, R.id.tv_qbqz, R.id.tv_more,
            R.id.tv_djtx, R.id.tv_wktx, R.id.tv_ppsx, R.id.tv_eszq, R.id.tv_wdes})
    public void onClick(View view) {
        // Each id listed in @OnClick needs a case here, or its click does nothing; tv_sxrl and
        // tv_more both open IntelligenceDetailActivity.
        switch (view.getId()) {
            case R.id.tv_sxrl:
            case R.id.tv_more:
                startActivity(new Intent(mContext, IntelligenceDetailActivity.class));
                break;
            case R.id.tv_plbd:
                startActivity(new Intent(mContext, CheckStoreActivity.class));
                break;
            case R.id.tv_qbqz:
                startActivity(new Intent(mContext, SkirtDataActivity.class));
                break;
            case R.id.tv_djtx:
                // tv_djtx and tv_wktx open the same activity and differ only in the "TYPE" extra,
                // 1 or 2. The intent variable declared here is reused in the next case because all
                // cases share one switch scope.
                Intent intent = new Intent(mContext, SkirtMyMoneyActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            case R.id.tv_wktx:
                intent = new Intent(mContext, SkirtMyMoneyActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
                break;
            case R.id.tv_ppsx:
                startActivity(new Intent(mContext, SkirtBrandSearchActivity.class));
                break;
            case R.id.tv_eszq:
                startActivity(new Intent(mContext, UsedActivity.class));
                break;
            case R.id.tv_wdes:

                startActivity(new Intent(mContext, UsedMyActivity.class));
                break;
        }
    }

    @Override
    public void setTools(ToolsBean toolsBean) {
        final List<ToolsBean.BannerBean> bannerBeanList = toolsBean.getBanner();
        List<SkirtItemBean> productBeanList = toolsBean.getProduct();
        // The product list replaces the adapter's data entirely rather than being appended.
        mToolsAdapter.setNewData(productBeanList);

        // 设置banner
        mList.clear();
        // One image per banner entry, at the same index, so the position in OnBannerClick points
        // back to the matching entry in bannerBeanList.
        for (int i = 0; i < bannerBeanList.size(); i++)
            mList.add(bannerBeanList.get(i).getImage());
        // With no images the banner is hidden instead of being started empty.
        if (mList.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new GlideImageLoader()).setImages(mList).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The entry's content string is parsed as JSON into a PushBean, and
                    // IntentSkipUtil decides where to go from it. bannerBeanList is captured as
                    // final, so the click reads the list from this setTools call.
                    PushBean pushbean = JSON.parseObject((bannerBeanList.get(position).getContent()), PushBean.class);
                    IntentSkipUtil.startSkipIntent(mContext, pushbean, new Intent());

                }
            }).start();
        }
    }

    @Override
    public void onComplete() {
        // Stops the refresh indicator whether the refresh came from a pull or from refreshData.
        refreshLayout.finishRefresh();
    }
}
