/*
 * Shows the brand search results for the search title held in IssuedSkirtActivity.mSearchTitle,
 * narrowed by an option string from the fragment arguments, and hands the tapped brand back to
 * that activity as its result. initView reads the term and the options, attaches an adapter that
 * shares mAllList, and installs listeners that set mPage before calling initData. initData sends
 * the request: a first-page response replaces the list and a later page appends to it, and the
 * keyword passed to the adapter highlights matches in each title. The host calls refreshData when
 * its title changes, and that reloads through the refresh layout.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.SkirtBrandSearchBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedSkirtActivity;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.KeyWordHighlightUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IssuedSkirtPpFragment extends BaseFragment {

    /**
     * Argument key that newInstance writes the option string under and initView reads it back
     * from.
     */
    private static final String OPTLIST = "OPT_LIST";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Search term of the rows now shown; refreshData compares it with the activity's title to
     * decide whether to reload.
     */
    private String mName = "";
    private String mOptList;
    /**
     * Page 1 means the next response replaces mAllList rather than appending to it.
     */
    private int mPage = 1;
    /**
     * The adapter is built over this same list and it is changed in place, so notifying the
     * adapter is enough to redraw it.
     */
    private List<SkirtBrandSearchBean.ListBean> mAllList = new ArrayList<>();
    private IssuedSkirtPpAdapter mAdapter;

    /**
     * The option string travels in the arguments Bundle, so it is still there when the system
     * recreates the fragment.
     */
    public static IssuedSkirtPpFragment newInstance(String optList) {
        IssuedSkirtPpFragment dialog = new IssuedSkirtPpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OPTLIST, optList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issued_skirt;
    }

    @Override
    protected void initView(View view) {
        showLoading(refreshLayout);
        mName = IssuedSkirtActivity.mSearchTitle;
        // Load-more is switched off here, so pull-to-refresh and autoRefresh are what trigger
        // reloads while this setting holds.
        refreshLayout.setEnableLoadMore(false);
        if (getArguments() != null) {
            // Falls back to "" when the key is absent; mOptList stays null if there are no
            // arguments at all.
            mOptList = getArguments().getString(OPTLIST, "");
        }
        recyclerView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IssuedSkirtPpAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies id, image and brand name of the tapped row into an IssuedSkirtBean,
                // returns it as the "skirt" extra with RESULT_OK and closes the host; the casts
                // require the host to be IssuedSkirtActivity.
                IssuedSkirtBean skirtBean = new IssuedSkirtBean();
                skirtBean.setId(mAllList.get(position).getId());
                skirtBean.setImg(mAllList.get(position).getImg());
                skirtBean.setTitle(mAllList.get(position).getBrand_name());
                Intent intent = new Intent();
                intent.putExtra("skirt", skirtBean);
                ((IssuedSkirtActivity) mContext).setResult(Activity.RESULT_OK, intent);
                ((IssuedSkirtActivity) mContext).finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to page 1 so the coming response replaces the list instead of appending
                // to it.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The request carries only the term and the options; mPage changes only how the response
        // is merged into the list.
        ServerApi.getSkirtBrandSearch(mName, mOptList)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtBrandSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtBrandSearchBean> skirtBrandSearchBeanResponse) {
                        if (skirtBrandSearchBeanResponse.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            List<SkirtBrandSearchBean.ListBean> list = skirtBrandSearchBeanResponse.getResult().getList();
                            // An empty first page shows the empty view, while an empty later page
                            // marks the end of the data; the early return skips setKeyWord, so the
                            // previous keyword stays.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                return;
                            }
                            if (mPage == 1) {
                                mAllList.clear();
                            }
                            mAllList.addAll(list);
                            // The keyword is set before notifying, so every row rebound by
                            // notifyDataSetChanged gets highlighted with the current term.
                            mAdapter.setKeyWord(mName);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A response code other than CODE_SUC shows the empty view, not the
                            // error view.
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are finished because the failed request may have come
                        // from either a refresh or a load-more.
                        showError();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Reloads only when the title has changed; for example "lace" to "lace" does nothing.
     * autoRefresh runs onRefresh, which resets mPage to 1 before calling initData.
     */
    public void refreshData() {
        if (!mName.equals(IssuedSkirtActivity.mSearchTitle)) {
            mName = IssuedSkirtActivity.mSearchTitle;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Binds each brand row: image with a default placeholder, brand name with the keyword
     * highlighted, and item count.
     */
    class IssuedSkirtPpAdapter extends BaseQuickAdapter<SkirtBrandSearchBean.ListBean, BaseViewHolder> {

        /**
         * Null, empty or whitespace-only keywords, such as "  ", leave titles unhighlighted.
         */
        private String mKeyWord;

        public IssuedSkirtPpAdapter(@Nullable List<SkirtBrandSearchBean.ListBean> data) {
            super(R.layout.adapter_issued_skirt_pp, data);
        }

        public void setKeyWord(String keyWord) {
            mKeyWord = keyWord;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SkirtBrandSearchBean.ListBean item) {
            ImageView ivItemImg = helper.getView(R.id.iv_item_img);

            //图片
            GlideAppUtil.loadImage(mContext, item.getImg(), R.mipmap.default_img, ivItemImg);

            //标题
            if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.isEmpty(mKeyWord.trim())) {
                // Matches in the brand name are coloured with the app's main colour through
                // KeyWordHighlightUtil.
                int highlightColor = ContextCompat.getColor(mContext, R.color.color_app_main);
                CharSequence highlightTitle = KeyWordHighlightUtil.matcherSearchTitle(highlightColor, item.getBrand_name(), mKeyWord);
                helper.setText(R.id.tv_item_info, highlightTitle);
            } else {
                helper.setText(R.id.tv_item_info, item.getBrand_name());
            }

            // 数量
            helper.setText(R.id.tv_item_count, item.getCount() + "件单品");
        }
    }
}
