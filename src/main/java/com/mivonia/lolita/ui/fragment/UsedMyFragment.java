/*
 * Shows a paged list of the current user's second-hand posts of one kind and lets the user act on
 * each row. newInstance puts the kind into the fragment's arguments, and initView reads it back,
 * builds an adapter over mAllList, wires the row click handlers and hooks up pull-to-refresh and
 * load-more. Refresh resets mPage to 1 and load-more raises it; both then call initData, which
 * asks the presenter for kind, filter and page. The presenter answers through setUsedList and then
 * onComplete. Row actions call the presenter and change the local list at once, without waiting
 * for a reply.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.contract.UsedMyContract;
import com.mivonia.lolita.mode.presenter.UsedMyPresenter;
import com.mivonia.lolita.ui.adapter.UsedAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UsedMyFragment extends BaseFragment<UsedMyPresenter> implements UsedMyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Key under which newInstance stores the kind and initView reads it back.
     */
    private static final String TYPE = "TYPE";
    // AspectJ join point of newInstance(int)
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    // marker field of the TalkingData codeless plugin
    int _talking_data_codeless_plugin_modified;
    private UsedAdapter mUsedAdapter;

    /**
     * Page 1 replaces the list in setUsedList and any higher page appends to it.
     */
    private int mPage = 1;
    /**
     * Filter value passed with every request; it starts at 0 and changes only through refreshData.
     */
    private int mSelect = 0;
    private int mType; // 1出售 2求购 3我喜欢
    /**
     * The same list instance is handed to the adapter, so every change made here must be followed
     * by a notify call on mUsedAdapter.
     */
    private List<UsedItemBean> mAllList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 already describes newInstance(int) before any
     * call to it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("UsedMyFragment.java", UsedMyFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.UsedMyFragment", "int", "type",
                        "", "com.mivonia.lolita.ui.fragment.UsedMyFragment"), 50);
    }

    public static UsedMyFragment newInstance(int type) {
        // The int argument is boxed into a JoinPoint and given to MethodParamsAspect before the
        // fragment is built.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(type));
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        UsedMyFragment fragment = new UsedMyFragment();
        Bundle bundle = new Bundle();
        // Putting the kind in the arguments Bundle, rather than a field, lets it survive when the
        // system re-creates the fragment.
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The loading state is shown before the first request; the refresh listener set below is
        // what starts data loading.
        showLoading(refreshLayout);
        mPresenter = new UsedMyPresenter();
        if (getArguments() != null) {
            // A missing key gives 1; with no arguments at all, mType stays 0, which none of the
            // kind-specific branches below handle.
            mType = getArguments().getInt(TYPE, 1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);
        mUsedAdapter = new UsedAdapter(mAllList,mType);
        recyclerView.setAdapter(mUsedAdapter);

        mUsedAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes mAllList directly because the adapter shows that same list.
            startUsedDetail(mAllList.get(position).getPost_id());
        });
        mUsedAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            UsedItemBean bean = mAllList.get(position);
            switch (view12.getId()) {
                case R.id.rl_title:
                    // A source_type of 1 only shows a toast instead of opening the poster's page;
                    // a row with no source opens the page.
                    if (mAllList.get(position).getSource()!=null &&
                            mAllList.get(position).getSource().getSource_type() == 1) {
                        ToastUtils.showShort("这是个闲鱼用户哦");
                    } else {
                        startPersonHome(bean.getUser().getMember_nickname());
                    }
                    break;
                case R.id.iv_item_more:
                    // The sheet has a single option; picking it opens a complaint with category 3
                    // for posts of type 1 and 4 for any other type.
                    String[] items = {"投诉"};
                    ActionSheetDialog dialog = new ActionSheetDialog(mContext, items, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL(((parent, view1, position1, id) -> {
                        if (mAllList.get(position).getType() == 1) {
                            startComplain(3,bean.getPost_id());
                        } else {
                            startComplain(4,bean.getPost_id());
                        }
                        dialog.dismiss();
                    }));
                    break;
                case R.id.tv_item_btm_left: {
                    // For liked posts, getFavoriteAdd is sent and the row is removed at once;
                    // removing position 2 of 5 shifts the last two rows up, animated over the 300
                    // ms remove duration.
                    if (mType == 3) {
                        // 快捷取消收藏
                        mPresenter.getFavoriteAdd(mAllList.get(position).getPost_id());
                        mAllList.remove(position);
                        mUsedAdapter.notifyItemRemoved(position);
                    } else if (mType == 1) {
                        // 取消出售
                        NormalDialog dialog1 = new NormalDialog(mContext);
                        dialog1.title("取消出售")
                                .titleLineHeight(0)
                                .titleTextSize(16)
                                .titleTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                                .content("确定要取消出售这件物品吗～")
                                .contentTextSize(13)
                                .widthScale(0.7f)
                                .cornerRadius(10)
                                .contentGravity(Gravity.CENTER)
                                .btnText("关闭", "确定")
                                .btnTextColor(ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.color_app_main))
                                .show();
                        // The first callback only closes the dialog. The second sends status 0 for
                        // the post, mirrors it on the local item and redraws just that row.
                        dialog1.setOnBtnClickL(() -> dialog1.dismiss(), () -> {
                            mPresenter.getUsedUpdate(mAllList.get(position).getPost_id(), 0);
                            mAllList.get(position).setPost_status(0);
                            mUsedAdapter.notifyItemChanged(position);
                            dialog1.dismiss();
                        });
                    } else if (mType == 2) {
                        // 取消求购
                        NormalDialog dialog1 = new NormalDialog(mContext);
                        dialog1.title("取消求购")
                                .titleLineHeight(0)
                                .titleTextSize(16)
                                .titleTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                                .content("确定要取消求购这件物品吗～")
                                .contentTextSize(13)
                                .widthScale(0.7f)
                                .cornerRadius(10)
                                .contentGravity(Gravity.CENTER)
                                .btnText("关闭", "确定")
                                .btnTextColor(ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.color_app_main))
                                .show();
                        dialog1.setOnBtnClickL(() -> dialog1.dismiss(), () -> {
                            mPresenter.getUsedUpdate(mAllList.get(position).getPost_id(), 0);
                            mAllList.get(position).setPost_status(0);
                            mUsedAdapter.notifyItemChanged(position);
                            dialog1.dismiss();
                        });
                    }
                    break;
                }
                case R.id.tv_item_btm_right: {
                    // The right button confirms a final state: status 3 for a kind-1 post and
                    // status 2 for a kind-2 post, while the left-button cancel always uses 0.
                    // Liked posts get no action here.
                    if (mType == 1) {
                        // 已出售
                        NormalDialog dialog1 = new NormalDialog(mContext);
                        dialog1.title("已售出")
                                .titleLineHeight(0)
                                .titleTextSize(16)
                                .titleTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                                .content("确定要将该条信息状态修改为已出售吗～")
                                .contentTextSize(13)
                                .widthScale(0.7f)
                                .cornerRadius(10)
                                .contentGravity(Gravity.CENTER)
                                .btnText("关闭", "确定")
                                .btnTextColor(ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.color_app_main))
                                .show();
                        dialog1.setOnBtnClickL(() -> dialog1.dismiss(), () -> {
                            mPresenter.getUsedUpdate(mAllList.get(position).getPost_id(), 3);
                            mAllList.get(position).setPost_status(3);
                            mUsedAdapter.notifyItemChanged(position);
                            dialog1.dismiss();
                        });
                    } else if (mType == 2) {
                        // 已购入
                        NormalDialog dialog1 = new NormalDialog(mContext);
                        dialog1.title("已购入")
                                .titleLineHeight(0)
                                .titleTextSize(16)
                                .titleTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                                .content("确定要将该条信息状态修改为已购入吗～")
                                .contentTextSize(13)
                                .widthScale(0.7f)
                                .cornerRadius(10)
                                .contentGravity(Gravity.CENTER)
                                .btnText("关闭", "确定")
                                .btnTextColor(ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.color_app_main))
                                .show();
                        dialog1.setOnBtnClickL(() -> dialog1.dismiss(), () -> {
                            mPresenter.getUsedUpdate(mAllList.get(position).getPost_id(), 2);
                            mAllList.get(position).setPost_status(2);
                            mUsedAdapter.notifyItemChanged(position);
                            dialog1.dismiss();
                        });
                    }
                    break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting over from page 1 makes setUsedList replace rather than append.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so setUsedList sees the page being
                // loaded, for example 3 after two loaded pages.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getMyUsed(mType, mSelect, mPage);
    }

    /**
     * autoRefresh starts the refresh listener above, so a new filter always reloads from page 1.
     */
    public void refreshData(int select) {
        mSelect = select;
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUsedList(UsedBean bean) {
        List<UsedItemBean> list = bean.getData();
        // An empty page 1 shows the empty state, while an empty later page only marks the footer
        // as having no more data; for example, an empty page 3 keeps the rows from pages 1 and 2.
        if (list.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                // Only a first-page result clears the list, so refresh replaces the rows and
                // load-more adds to them.
                mAllList.clear();
            }
            mAllList.addAll(list);
            mUsedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Both are finished because this one callback follows a request started by either refresh
        // or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_used_my;
    }

}
