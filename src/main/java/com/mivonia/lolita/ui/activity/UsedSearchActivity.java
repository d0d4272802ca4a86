/*
 * Shows a paged, keyword-filtered list of second-hand posts in one of three modes and lets the
 * user act on each result. The mode, page number, keyword and exclusion-id string are shared
 * fields. The search box, the tabs, pull-to-refresh and load-more each set them and then call
 * initData, which passes them to the presenter along with the product id from the intent. Results
 * come back through setUsedSearch, which replaces the list on page 1 and appends on later pages,
 * while onComplete stops both refresh spinners. Item clicks open details, toggle a favourite,
 * share, open a profile or file a complaint.
 */
package com.mivonia.lolita.ui.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.contract.UsedSearchContract;
import com.mivonia.lolita.mode.presenter.UsedSearchPresenter;
import com.mivonia.lolita.ui.adapter.UsedAdapter;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class UsedSearchActivity extends BaseActivtiy<UsedSearchPresenter> implements UsedSearchContract.View {

    /**
     * Intent extra keys read in initLoadBefore; a missing extra gives 0 for both, which selects
     * the all tab and sends a product id of 0.
     */
    public static final String TYPE = "TYPE";
    public static final String SKIRT_ID = "SKIRT_ID";
    @BindView(R.id.tv_all)
    BLTextView tvAll;
    @BindView(R.id.tv_2)
    BLTextView tv2;
    @BindView(R.id.tv_buy)
    BLTextView tvBuy;
    @BindView(R.id.et_search)
    BLEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter; the click handlers index this same list by adapter position, so
     * its order must match what is displayed.
     */
    private List<UsedItemBean> mAllList = new ArrayList<>();
    private UsedAdapter mUsedAdapter;
    // 0: all, 1: tv_2 tab, 2: tv_buy tab
    private int mType;
    /**
     * Page sent with each request, starting at 1; setUsedSearch checks it to decide between
     * replacing and appending, and between the empty state and no-more-data.
     */
    private int mPage = 1;
    /**
     * Last submitted keyword; it starts empty, so any request made before a search sends an empty
     * keyword.
     */
    private String mKeyWord = "";
    /**
     * Product id from the intent, sent unchanged with every request.
     */
    private int mSkirt_id;
    private String mExceptId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used_search;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(refreshLayout);
        mType = getIntent().getIntExtra(TYPE, 0);
        mSkirt_id = getIntent().getIntExtra(SKIRT_ID, 0);
        TCAgent.onPageStart(this, "二手全部搜索时长");
        // Starts the page timer and selects the tab for the intent type; any value other than 0 or
        // 1 is handled like the buy tab.
        if (mType == 0) {
            TCAgent.onPageStart(this, "二手全部搜索时长");
            tvAll.setSelected(true);
        } else if (mType == 1) {
            TCAgent.onPageStart(this, "出二手搜索时长");
            tv2.setSelected(true);
        } else {
            TCAgent.onPageStart(this, "求购搜索时长");
            tvBuy.setSelected(true);
        }
    }

    @Override
    protected void initView() {
        mPresenter = new UsedSearchPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mAllList, the list the click handlers below read by position.
        mUsedAdapter = new UsedAdapter(mAllList, 0);
        recyclerView.setAdapter(mUsedAdapter);
        mUsedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs a click event by mode: type 1 has its own event, and types 0 and 2 share
                // the other branch.
                if (mType == 1) {
                    TCAgent.onEvent(UsedSearchActivity.this, "出二手搜索结果点击", "出二手搜索结果点击");
                } else {
                    TCAgent.onEvent(UsedSearchActivity.this, "求购搜索结果点击", "求购搜索结果点击");
                }
                startUsedDetail(mAllList.get(position).getPost_id());
            }
        });
        mUsedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Bean at the tapped position; every child case below reads from it.
                UsedItemBean news = mAllList.get(position);
                switch (view.getId()) {

                    case R.id.ll_item_skirt:
                        startSingleProductDetail(news.getProduct().getId());
                        break;
                    case R.id.tv_item_like:
                        // Liking needs a login; logged-out users are sent to login and no request
                        // is made.
                        if (!App.isLogin()) {
                            startLogin();
                            return;
                        }
                        // The request goes out first and the row is flipped at once without
                        // waiting for a reply.
                        mPresenter.getFavoriteAdd(news.getPost_id());
                        // The clicked child is tv_item_like itself, and findViewById checks the
                        // view's own id first, so this returns that same view.
                        TextView tvCollect = view.findViewById(R.id.tv_item_like);
                        // Favourite 0 means not liked. The count is parsed from the shown text, so
                        // text 3 becomes 4 on liking and returns to 3 on unliking; the text must
                        // be a plain integer.
                        if (news.getFavorite() == 0) {
                            news.setFavorite(1);
                            tvCollect.setText(String.valueOf(Integer.parseInt(tvCollect.getText().toString()) + 1));
                            SystemUtil.setTextViewLeftDrawable(tvCollect, R.mipmap.adapter_collect_opt);
                        } else {
                            news.setFavorite(0);
                            tvCollect.setText(String.valueOf(Integer.parseInt(tvCollect.getText().toString()) - 1));
                            SystemUtil.setTextViewLeftDrawable(tvCollect, R.mipmap.adapter_collect);
                        }
                        break;

                    case R.id.tv_item_share:
                        UsedItemBean.ShareBean share = news.getShare();
                        // Posts with no share data do nothing when share is tapped.
                        if (share == null) return;
                        ShareInfoBean shareInfoBean = new ShareInfoBean();
                        shareInfoBean.setTitle(share.getTitle());
                        shareInfoBean.setContent(share.getContent());
                        shareInfoBean.setImage(share.getImage());
                        shareInfoBean.setLink(share.getLink());
                        shareInfoBean.setType(1);
                        shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
                        ShareDialog shareDialog = new ShareDialog(UsedSearchActivity.this, shareInfoBean);
                        shareDialog.show();
                        break;
                    case R.id.rl_title:
                        // A post whose source type is 1 shows a toast instead of a profile; a post
                        // with no source or another source type opens its author's profile by
                        // nickname.
                        if (mAllList.get(position).getSource() != null) {
                            if (mAllList.get(position).getSource().getSource_type() == 1) {//闲鱼
                                ToastUtils.showShort("这是个闲鱼用户哦");
                                break;
                            }
                        }
                        startPersonHome(news.getUser().getMember_nickname());
                        break;
                    case R.id.iv_item_more:
                        // One-item action sheet; picking the item opens the complaint screen with
                        // category 3 for posts of type 1 and 4 for any other type, then closes the
                        // sheet.
                        final String[] stringItems = {"投诉"};
                        final ActionSheetDialog dialog = new ActionSheetDialog(UsedSearchActivity.this, stringItems, null);
                        dialog.isTitleShow(false).show();
                        dialog.setOnOperItemClickL((parent, view1, position1, id) -> {
                            if (mAllList.get(position).getType() == 1) {
                                startComplain(3, news.getPost_id());
                            } else {
                                startComplain(4, news.getPost_id());
                            }
                            dialog.dismiss();
                        });
                        break;
                }
            }


        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The untrimmed text is stored, but the check uses the trimmed text, so input of
                // only spaces is rejected while " dress " is sent with its spaces.
                mKeyWord = etSearch.getText().toString();
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showShort("请输入查找内容的关键词");
                    return true;
                }
                showLoading(refreshLayout);
                KeyboardUtils.hideSoftInput(this);
                // A new keyword starts again from page 1 and clears the exclusion ids and the
                // no-more-data flag, so paging works for the new results.
                mPage = 1;
                mExceptId = "";
                refreshLayout.resetNoMoreData();
                initData();
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 with no exclusions and keeps the current keyword and
                // mode.
                mPage = 1;
                mExceptId = "";
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a later empty reply sets
                // no-more-data while mPage stays at the advanced value.
                mPage++;
                // comma-separated ids of the posts already shown
                mExceptId = "";
                for (int i = 0; i < mAllList.size(); i++) {
                    // Ids are collected afresh from the shown list. With ids 5 and 7 this
                    // gives "5,7," and the trailing comma is then cut to leave "5,7".
                    mExceptId += mAllList.get(i).getPost_id() + ",";
                }
                // The trailing comma is removed only when at least one id was added.
                if (mExceptId.length() > 0) {
                    mExceptId = mExceptId.substring(0, mExceptId.length() - 1);
                }
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Every argument comes from a field, so each caller sets mType, mKeyWord, mExceptId and
        // mPage before calling this.
        mPresenter.getUsedSearch(mType, mKeyWord, mExceptId, mSkirt_id, mPage);
    }

    @OnClick({R.id.title_back, R.id.tv_all, R.id.tv_2, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each tab case selects only its own tab and keeps the current keyword, so the same
            // search is run again in the new mode.
            case R.id.tv_all:
                tvAll.setSelected(true);
                tv2.setSelected(false);
                tvBuy.setSelected(false);
                mType = 0;
                // Switching tabs resets the page to 1 and clears mExceptId and the no-more-data
                // state.
                mPage = 1;
                mExceptId = "";
                refreshLayout.resetNoMoreData();
                initData();
                break;
            case R.id.tv_2:
                tvAll.setSelected(false);
                tv2.setSelected(true);
                tvBuy.setSelected(false);
                mType = 1;
                mPage = 1;
                mExceptId = "";
                refreshLayout.resetNoMoreData();
                initData();
                break;
            case R.id.tv_buy:
                tvAll.setSelected(false);
                tv2.setSelected(false);
                tvBuy.setSelected(true);
                mType = 2;
                mPage = 1;
                mExceptId = "";
                refreshLayout.resetNoMoreData();
                initData();
                break;
        }
    }

    @Override
    public void setUsedSearch(UsedBean bean) {
        List<UsedItemBean> data = bean.getData();
        // An empty page 1 shows the empty state and leaves the old rows in place; an empty later
        // page sets no-more-data so load-more stops.
        if (data.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Page 1 replaces the rows and later pages append, so 10 items on page 1 and 10 on
            // page 2 give 20 rows.
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(data);
            mUsedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Both are finished whichever action started the request, so one callback serves refresh,
        // load-more and search.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to keyboardPackUp before normal dispatch, and the super result is
        // returned unchanged.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Ends the page timer: type 1 ends the sell-search label and any other type ends the
        // buy-search label.
        if (mType == 1) {
            TCAgent.onPageEnd(this, "出二手搜索时长");
        } else {
            TCAgent.onPageEnd(this, "求购搜索时长");
        }
        super.onDestroy();
    }
}
