/*
 * Shows a paged list of skirt search results from ServerApi.getSkirtSearchResult. The query comes
 * either from a name, class and brand passed in the Intent, or from a keyword typed on the page.
 * initLoadBefore reads the extras and picks the mode held in mType. initView wires the adapter,
 * load-more paging and the keyboard search action, and initData fetches page mPage into mAllList,
 * the list the adapter shows. In mode 2 a tapped row is handed back to the caller as an
 * IssuedSkirtBean result instead of opening its detail page.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.mode.bean.SkirtSearchResultBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.ToolsAdapter;
import com.mivonia.lolita.ui.dialog.SkirtSearchDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkirtSearchResultActivity extends BaseActivtiy {

    @BindView(R.id.et_search)
    BLEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String mName;// 搜索内容
    private String mClass;
    private String mBrand;
    /**
     * Page sent to the server: it starts at 1, load-more raises it, a new keyword search resets it
     * to 1, and a failed later page steps it back.
     */
    private int mPage = 1;
    /**
     * Backing list handed to ToolsAdapter, so clearing or appending it and then calling
     * notifyDataSetChanged is how the rows on screen change.
     */
    private List<SkirtItemBean> mAllList = new ArrayList<>();
    private ToolsAdapter mToolsAdapter;
    private int mType = 1;// 1: 带搜索条件进入    2: 无搜索条件进入, 选中后返回结果
    /**
     * Intent extra keys read in initLoadBefore; a caller that sets none of the three gets mode 2.
     */
    public static final String NAME = "NAME";
    public static final String CLASSX = "CLASS";
    public static final String BRAND = "BRAND";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_search_result;
    }

    @Override
    protected void initLoadBefore() {
        LoadService loadService = showLoading(refreshLayout);
        mName = getIntent().getStringExtra(NAME);
        mClass = getIntent().getStringExtra(CLASSX);
        mBrand = getIntent().getStringExtra(BRAND);

        // Pick mode is chosen only when all three extras are null or empty: the read-only tvSearch
        // gives way to the editable etSearch so a keyword can be typed. Example: an Intent with
        // only BRAND set still lands in mode 1, with mName null, so the title is set to null.
        if (TextUtils.isEmpty(mName) && TextUtils.isEmpty(mClass) && TextUtils.isEmpty(mBrand)) {
            mType = 2;
            tvSearch.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);

        } else {
            mType = 1;
            tvSearch.setText(mName);
        }

        // Replaces the empty-state layout so that a search with no hits shows its own image and
        // text and a visible button that opens SkirtSearchDialog with argument 1.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                SystemUtil.setTextViewTopDrawable(tvEmpty, R.mipmap.empty_skirt);
                BLTextView tvSave = view.findViewById(R.id.tv_save);
                tvEmpty.setText("搜不到？ \n 帮助破产日记贡献资料");
                tvSave.setVisibility(View.VISIBLE);
                tvSave.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SkirtSearchDialog(SkirtSearchResultActivity.this, 1).show();
                    }
                }));
            }
        });
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mToolsAdapter = new ToolsAdapter(mAllList, 2);
        recyclerView.setAdapter(mToolsAdapter);


        // The keyword is passed to the adapter only when one came in the Intent; entering by class
        // or brand alone skips this.
        if (!TextUtils.isEmpty(mName)) {
            mToolsAdapter.setKeyWord(mName);
        }


        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DataPointSkirtDetailBean dataPointBean = new DataPointSkirtDetailBean();
                dataPointBean.setFrom("search");
                // Posted as a sticky event before either branch, so the "search" origin stays
                // available to a subscriber that registers after this tap.
                EventBus.getDefault().postSticky(dataPointBean);

                // In pick mode the chosen row is packed into an IssuedSkirtBean, with the brand
                // name as title and the product name as description, and returned under the
                // "SKIRT" extra with RESULT_OK; this screen then closes.
                if (mType == 2) {
                    IssuedSkirtBean brand = new IssuedSkirtBean();
                    brand.setId(mAllList.get(position).getId());
                    brand.setImg(mAllList.get(position).getMain_img());
                    brand.setTitle(mAllList.get(position).getBrand_name());
                    brand.setDesc(mAllList.get(position).getProduct_name());
                    Intent intent = new Intent();
                    intent.putExtra("SKIRT", brand);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startSingleProductDetail(mToolsAdapter.getData().get(position).getId());
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before fetching; if the request fails, onError in initData
                // lowers it again so the same page is asked for on the next pull.
                mPage++;
                initData();
            }
        });


        etSearch.setOnEditorActionListener((view, actionId, key) -> {
            // Only the keyboard's search action starts a new search. It restarts from page 1 and
            // clears any no-more-data state left by an earlier keyword, which would otherwise keep
            // load-more off. Returning false leaves other actions to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mName = etSearch.getText().toString();
                KeyboardUtils.hideSoftInput(this);
                mToolsAdapter.setKeyWord(mName);
                mPage = 1;
                refreshLayout.resetNoMoreData();
                initData();
                return true;
            }
            return false;
        });
    }


    @Override
    protected void initData() {
        // Requests page mPage for the current name, class and brand, with one query argument left
        // as an empty string; bindToLife ties the request to this activity's lifecycle.
        ServerApi.getSkirtSearchResult(mName, mPage, "", mClass, mBrand)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtSearchResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtSearchResultBean> result) {
                        if (result.getCode() == Constant.CODE_SUC) {
                            List<SkirtItemBean> data = result.getResult().getData();
                            showSuccess();
                            // Empty data means no hits at all on page 1, or the end of the list on
                            // a later page, which stops further load-more. Example: after two full
                            // pages, a third request that returns nothing shows the no-more-data
                            // footer.
                            if (data.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    // Clearing only on page 1 lets a fresh search replace the old
                                    // rows while load-more appends to them.
                                    mAllList.clear();
                                }
                                mAllList.addAll(data);
                                mToolsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-success code is shown the same way as a search with no hits.
                            showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check covers a response arriving after unbind has set the view
                        // field to null.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        // A failed later page rolls mPage back and keeps the rows already shown;
                        // only a failed first page replaces the screen with the error state.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    /**
     * The back button and the search title both close the screen.
     */
    @OnClick({R.id.title_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.tv_search:
                finish();
                break;
        }
    }
}
