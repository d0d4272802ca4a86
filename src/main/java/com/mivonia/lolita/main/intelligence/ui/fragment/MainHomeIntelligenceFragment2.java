/*
 * Loads two server lists for a home tab: ad entries go into a rotating ViewFlipper and
 * return-picture items go into a RecyclerView. Taps on the entry buttons open other screens or
 * dialogs. initView builds the list and a pull-to-refresh hook, and initData sends both requests
 * through getData. Each Observer writes its response straight into the bound views.
 * Pull-to-refresh reloads only the return-picture list, so the ads are fetched only through
 * getData. The adapter field is shared between setup and the response handler, and the flipper is
 * stopped in onDestroy.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceSlipCardActivity;
import com.mivonia.lolita.mode.bean.HomeIntelligenceAdBean;
import com.mivonia.lolita.mode.bean.HomeIntelligenceAdListBean;
import com.mivonia.lolita.mode.bean.HomeIntelligenceReturnPicListBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.mode.bean.ReturnPicitemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtTypeActivity;
import com.mivonia.lolita.ui.adapter.IntelligenceReturnPicAdapter;
import com.mivonia.lolita.ui.dialog.HomeIntelligenceDialogNew;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainHomeIntelligenceFragment2 extends BaseFragment {

    @BindView(R.id.tv_search)
    BLTextView tvSearch;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.cardView_pic)
    CardView cardView_pic;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_return_pic_wb)
    TextView tvReturnPicWb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_add)
    BLLinearLayout llAdd;
    @BindView(R.id.ll_store_type)
    BLLinearLayout llStoreType;
    @BindView(R.id.ll_intelligence)
    BLLinearLayout llIntelligence;
    @BindView(R.id.ll_new_goods)
    BLLinearLayout llNewGoods;
    @BindView(R.id.ll_date)
    BLLinearLayout llDate;
    /**
     * Created in initPicRv and read by initPicData, so initPicRv must have run before a
     * return-picture response arrives.
     */
    private IntelligenceReturnPicAdapter mIntelligenceReturnPicAdapter;

    public static MainHomeIntelligenceFragment2 newInstance() {
        return new MainHomeIntelligenceFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_intelligence2_layout;
    }

    @Override
    protected void initView(View view) {
        // Puts refreshLayout into the base class's loading state; the showSuccess calls in
        // getReturnPicData's callbacks are what leave it.
        showLoading(refreshLayout);
        initPicRv();
    }

    private void initPicRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows appear only once initPicData hands a non-empty server list to
        // setNewData.
        mIntelligenceReturnPicAdapter = new IntelligenceReturnPicAdapter(null);
        recyclerView.setAdapter(mIntelligenceReturnPicAdapter);
        // A pull re-requests only the return-picture list; resetRefresh in that request's terminal
        // callbacks ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getReturnPicData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // The two requests run independently, so their responses may arrive in either order and
        // neither handler depends on the other.
        getReturnPicData();
        getAdData();
    }

    @SuppressLint("AutoDispose")
    private void getAdData() {
        ServerApi.getIntelligenceAdList()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<HomeIntelligenceAdListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeIntelligenceAdListBean> homeIntelligenceAdListBeanHttpResponse) {
                        // The ad strip shows only for a success code with a non-empty list; a
                        // failure code or an empty list hides it.
                        if (homeIntelligenceAdListBeanHttpResponse.getCode() == Constant.CODE_SUC
                                && homeIntelligenceAdListBeanHttpResponse.getResult() != null && !homeIntelligenceAdListBeanHttpResponse.getResult().getList().isEmpty()) {
                            viewFlipper.setVisibility(View.VISIBLE);
                            initAdList(homeIntelligenceAdListBeanHttpResponse.getResult().getList());
                        } else {
                            viewFlipper.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initAdList(List<HomeIntelligenceAdBean> list) {
        // Each ad adds one page after the flipper's existing children; nothing here removes pages
        // added earlier.
        for (int i = 0; i < list.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.view_home_intelligence_ad_layout, null);
            ImageView iv_avatar = inflate.findViewById(R.id.iv_avatar);
            TextView tv_content = inflate.findViewById(R.id.tv_content);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, list.get(i).getUser_avatar(), iv_avatar, 0, 50);
            // Shows nickname, add time and time joined by single spaces.
            tv_content.setText(list.get(i).getUser_nickname() + " " + list.get(i).getAdd_time() + " " + list.get(i).getTime());
            inflate.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }));
            viewFlipper.addView(inflate);
        }
        // Interval is in milliseconds, so each page stays up for two seconds before the next one
        // slides in.
        viewFlipper.setFlipInterval(2000);
        // The page visible when the flipper first appears is shown without its in-animation.
        viewFlipper.setAnimateFirstView(false);
        viewFlipper.startFlipping();
    }

    @SuppressLint("AutoDispose")
    private void getReturnPicData() {
        ServerApi.getIntelligenceReturnPicList()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<HomeIntelligenceReturnPicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeIntelligenceReturnPicListBean> homeIntelligenceAdListBeanHttpResponse) {
                        // Called before the code check, so the loading state ends even when a
                        // failure code or null result leaves the list untouched.
                        showSuccess();
                        if (homeIntelligenceAdListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            if (homeIntelligenceAdListBeanHttpResponse.getResult() != null) {
                                initPicData(homeIntelligenceAdListBeanHttpResponse.getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so each path
                        // runs resetRefresh exactly once.
                        showSuccess();
                        resetRefresh();
                    }

                    @Override
                    public void onComplete() {
                        resetRefresh();
                    }
                });
    }

    private void resetRefresh() {
        // finishRefresh is called only while a pull is in progress; the first load started from
        // initData leaves the layout idle, so this check skips it.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    private void initPicData(HomeIntelligenceReturnPicListBean homeIntelligenceReturnPicBean) {
        // A non-empty list replaces all adapter rows and shows the card. An empty or null list
        // keeps whatever rows are already there.
        if (homeIntelligenceReturnPicBean.getList() != null && !homeIntelligenceReturnPicBean.getList().isEmpty()) {
            mIntelligenceReturnPicAdapter.setNewData(homeIntelligenceReturnPicBean.getList());
            cardView_pic.setVisibility(View.VISIBLE);
        } else {
            // The card is hidden only when there is nothing to show. For example, three rows from
            // an earlier load followed by an empty refresh leave the card visible with those three
            // rows.
            if (mIntelligenceReturnPicAdapter.getData() == null || mIntelligenceReturnPicAdapter.getData().isEmpty()) {
                cardView_pic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked for null because the binding's unbind clears viewFlipper to null.
        if (viewFlipper != null && viewFlipper.isFlipping())
            viewFlipper.stopFlipping();
    }

    // The first two pictures get a row each; pictures 2-3 and 4-5 share a row.
    private ArrayList<ReturnPicitemBean> initShowPicData(List<RetrunPicBean> list) {
        // Builds at most four rows; elements past index 5 match no branch and are dropped.
        ArrayList<ReturnPicitemBean> returnPicitemBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || i == 1) {
                ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                returnPicitemBean.setShow1(list.get(i));
                returnPicitemBean.setShow2(null);
                returnPicitemBeans.add(returnPicitemBean);
            } else if (i == 2 || i == 3) {
                // Both rows for indices 0 and 1 already exist here, so the size is 2 at i == 2 and
                // a new row opens. At i == 3 the size is 3, so the picture fills the second slot
                // of row 2.
                if (returnPicitemBeans.size() == 2) {
                    ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                    returnPicitemBean.setShow1(list.get(i));
                    returnPicitemBean.setShow2(null);
                    returnPicitemBeans.add(returnPicitemBean);
                } else {
                    // For a three-element list, i == 3 is never reached, so row 2 keeps show2 as
                    // null.
                    ReturnPicitemBean returnPicitemBean = returnPicitemBeans.get(2);
                    returnPicitemBean.setShow2(list.get(i));
                }
            } else if (i == 4 || i == 5) {
                // At i == 4 the size is 3 (rows 0 to 2), so a fourth row opens. At i == 5 the size
                // is 4 and the picture pairs into row 3.
                if (returnPicitemBeans.size() == 3) {
                    ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                    returnPicitemBean.setShow1(list.get(i));
                    returnPicitemBean.setShow2(null);
                    returnPicitemBeans.add(returnPicitemBean);
                } else {
                    ReturnPicitemBean returnPicitemBean = returnPicitemBeans.get(3);
                    returnPicitemBean.setShow2(list.get(i));
                }
            }
        }
        // List sizes 1 through 6 give 1, 2, 3, 3, 4 and 4 rows respectively; an empty list gives
        // an empty result.
        return returnPicitemBeans;
    }

    @OnClick({R.id.tv_search, R.id.tv_return_pic_wb, R.id.ll_store_type, R.id.ll_intelligence, R.id.ll_new_goods, R.id.ll_date})
    public void onViewClicked(View view) {
        // The ids here match those in the @OnClick annotation, and each id has its own branch.
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, SkirtSearchActivity.class));
                break;
            case R.id.ll_store_type:
                startActivity(new Intent(mContext, SkirtTypeActivity.class));
                break;
            case R.id.ll_intelligence:
                showDialog();
                break;
            case R.id.ll_new_goods:
                startActivity(new Intent(mContext, IntelligenceSlipCardActivity.class));
                break;
            case R.id.ll_date:
                startNewCalendar();
                break;
            case R.id.tv_return_pic_wb:
                // Offers a choice of two screens: clickPostShowPic opens IssuedActivity and
                // clickWbShowPic opens ReturnPicActivity, both started from this fragment.
                SelectReturnPicDialogNew selectReturnPicDialogNew = new SelectReturnPicDialogNew();
                selectReturnPicDialogNew.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                    @Override
                    public void clickPostShowPic() {
                        startActivity(new Intent(mContext, IssuedActivity.class));
                    }

                    @Override
                    public void clickWbShowPic() {
                        startActivity(new Intent(mContext, ReturnPicActivity.class));
                    }
                });
                // Shown with an empty tag on the fragment manager, so each tap adds a new dialog
                // instance.
                selectReturnPicDialogNew.show(getFragmentManager(), "");
                break;
        }
    }

    private void showDialog() {
        // A fresh dialog is created on each tap of the intelligence entry and shown with an empty
        // tag.
        HomeIntelligenceDialogNew homeIntelligenceDialogNew = new HomeIntelligenceDialogNew();
        homeIntelligenceDialogNew.show(getFragmentManager(), "");
    }
}
