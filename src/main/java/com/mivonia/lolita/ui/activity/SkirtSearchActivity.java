/*
 * Runs a skirt search screen. Past queries are restored from SPUtils storage as JSON and shown as
 * tags, and ServerApi supplies hot terms, one promotional image and related terms for each
 * non-empty edit. Every way of starting a search (keyboard action, history tag, hot row, non-brand
 * related item) writes the query into etSearch and calls startSearchResult. That puts the query at
 * the front of mHistory, redraws the tags and passes the text and mSearchResultPage to
 * startSearchResultActivity. mHistory is shared by the tag adapter and storage: onPause saves it
 * and onResume reloads it. A sticky EventBus event can prefill the query and page.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.EventBusSearchBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.SearchSkirtAboutBean;
import com.mivonia.lolita.mode.bean.SkirtSearchHotBean;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SearchSkirtAboutAdapter;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkirtSearchActivity extends BaseActivtiy {
    @BindView(R.id.et_search)
    BLEditText etSearch;  
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.flowLayout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_hot_item)
    LinearLayout llHotItem;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;  
    @BindView(R.id.recyclerview_about)
    RecyclerView recyclerview_about;   
    @BindView(R.id.cardView)
    CardView cardView;    
    @BindView(R.id.iv_act)
    ImageView iv_act;    
    private View footView;

    /**
     * Recent queries, newest first. The history TagAdapter renders this exact list, so it is
     * changed in place and then notified. onPause persists it as a whole.
     */
    private List<String> mHistory = new ArrayList<>();
    /**
     * Backing list given to SearchSkirtAboutAdapter. It is cleared and refilled in place so the
     * adapter keeps reading the same list object.
     */
    private ArrayList<SearchSkirtAboutBean.ListBean> mAboutSkirtList = new ArrayList<>();
    private SearchSkirtAboutAdapter mAboutAdapter;
    /**
     * Page value taken from the sticky search event and passed along with each search. It stays 0
     * until such an event arrives.
     */
    private int mSearchResultPage;
    /**
     * First content entry of the promo response. It stays null until getAct accepts a response,
     * and while null the cardView click does nothing.
     */
    private StoreNewBean.ListBean.ContentBean mActContentBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_search;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        // Registering makes EventBus deliver any pending sticky EventBusSearchBean to
        // onEbSearchResult. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The key holds a JSON array of strings. The null and size checks skip restoring when
        // nothing usable is stored.
        List<String> localHistory = JSON.parseArray(SPUtils.getInstance().getString("sp_search_skirt_history"), String.class);
        if (localHistory != null && localHistory.size() > 0) {
            mHistory.addAll(localHistory);
            initSearchHistory();
        }

    }

    @Override
    protected void initView() {
        SystemUtil.showSoftEditInput(this, etSearch);
        // The tag position indexes mHistory directly, the same list the TagAdapter draws.
        // Returning true consumes the click.
        flowLayoutHistory.setOnTagClickListener((view, position, parent) -> {
            etSearch.setText(mHistory.get(position));
            startSearchResult();
            return true;
        });
        //搜索框的键盘搜索的监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search. Returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearchResult();
                return true;
            }
            return false;
        });
        initSearchAboutRv();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { //当内容改变
            }

            @Override
            public void afterTextChanged(Editable s) {  //当内容改变后
                // Runs for every edit, including setText calls from history, hot and related
                // clicks, so those also send a related-terms request. Empty text sends nothing.
                String search = s.toString();
                if (!TextUtils.isEmpty(search)) {
                    searchAbout(search);
                }
            }
        });

        getAct();
    }

    @SuppressLint("AutoDispose")
    private void getAct() {
        ServerApi.getSearchAct().compose(bindToLife())
                .subscribe(new Observer<HttpResponse<StoreNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<StoreNewBean> response) {
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null &&
                                response.getResult().getList() != null && !response.getResult().getList().isEmpty() &&
                                response.getResult().getList().get(0).getContent() != null && !response.getResult().getList().get(0).getContent().isEmpty()
                                && response.getResult().getList().get(0).getType() == 16) {
                            List<StoreNewBean.ListBean.ContentBean> contentList = response.getResult().getList().get(0).getContent();
                            if (!TextUtils.isEmpty(contentList.get(0).getImage())) {
                                mActContentBean = contentList.get(0);
                                cardView.setVisibility(View.VISIBLE);
                                GlideApp.with(SkirtSearchActivity.this).load(mActContentBean.getImage()).transition(GlideAppUtil.getGlideLoadingAnim()).into(iv_act);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void searchAbout(String search) {
        ServerApi.getSearchSkirtAboutList(search).compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SearchSkirtAboutBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SearchSkirtAboutBean> response) {
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null &&
                                response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                            ll_about.setVisibility(View.VISIBLE);
                            mAboutSkirtList.clear();
                            mAboutSkirtList.addAll(response.getResult().getList());
                            mAboutAdapter.notifyDataSetChanged();
                        } else {
                            ll_about.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ll_about.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets up the related-terms list with a 1dp divider in R.color.line and an adapter over
     * mAboutSkirtList. It must run before any searchAbout response arrives, because onNext uses
     * mAboutAdapter.
     */
    private void initSearchAboutRv() {
        recyclerview_about.setLayoutManager(new LinearLayoutManager(this));
        //  分割线
        RvVerticalDivider divider = new RvVerticalDivider(this, SizeUtils.dp2px(1),
                R.color.line);
        recyclerview_about.addItemDecoration(divider);
        mAboutAdapter = new SearchSkirtAboutAdapter(mAboutSkirtList);
        mAboutAdapter.setOnItemClickListener((adapter, view, position) -> {
            //  关于列表的跳转
            if ("brand".equals(mAboutSkirtList.get(position).getType())) {
                //品牌
                String brandName = mAboutSkirtList.get(position).getName();
                etSearch.setText(brandName);
                startBrandDetail(mAboutSkirtList.get(position).getName(), mAboutSkirtList.get(position).getId());
            } else {
                etSearch.setText(mAboutSkirtList.get(position).getName());
                startSearchResult();
            }
            // On both paths the panel is hidden and the list emptied, and the adapter is notified
            // so it rebinds to the empty list.
            ll_about.setVisibility(View.GONE);
            mAboutSkirtList.clear();
            mAboutAdapter.notifyDataSetChanged();
        });
        recyclerview_about.setAdapter(mAboutAdapter);
        initFootView();
    }

    //  列表脚部
    private void initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.view_search_foot_layout, null);
        CardView cardView = footView.findViewById(R.id.cardView);
        ImageView iv = footView.findViewById(R.id.iv);
        cardView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {

        }));
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        ServerApi.getSkirtSearchHot().compose(bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtSearchHotBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtSearchHotBean> response) {
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null &&
                                response.getResult().getData() != null && !response.getResult().getData().isEmpty()) {
                            tvHot.setVisibility(View.VISIBLE);
                            llHotItem.setVisibility(View.VISIBLE);
                            llHotItem.removeAllViews();
                            List<SkirtSearchHotBean.DataBean> data = response.getResult().getData();
                            for (int i = 0; i < data.size(); i++) {
                                TextView tv = new TextView(SkirtSearchActivity.this);
                                // Numbering is 1-based: entry i=0 with name "A" shows "1. A".
                                tv.setText((i + 1) + ". " + data.get(i).getName());
                                tv.setTextColor(ContextCompat.getColor(SkirtSearchActivity.this, R.color.black_3b));
                                tv.setTextSize(13);
                                // The first row has no top padding and every later row gets 5dp
                                // above and below. Adjacent rows therefore sit 5dp + 5dp = 10dp
                                // apart.
                                if (i == 0) {
                                    tv.setPadding(0, 0, 0, SizeUtils.dp2px(5));
                                } else {
                                    tv.setPadding(0, SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5));
                                }
                                tv.setGravity(Gravity.CENTER_VERTICAL);
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                // Copied into an effectively final local so the click lambda
                                // captures this row's index rather than the loop variable.
                                int index = i;
                                tv.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> {
                                    // setText("") fires the watcher with empty text, which it
                                    // ignores, before the real name is set and triggers one
                                    // lookup.
                                    etSearch.setText("");
                                    etSearch.setText(data.get(index).getName());
                                    startSearchResult();
                                }));
                                llHotItem.addView(tv);
                            }
                        } else {
                            tvHot.setVisibility(View.GONE);
                            llHotItem.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Blank or whitespace-only input shows a short toast and stops. Otherwise the untrimmed text
     * is recorded, the tags are refreshed and the result screen is started with mSearchResultPage.
     */
    private void startSearchResult() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showShort("请输入裙子名称或关键词");
            return;
        }
        // Must run before initSearchHistory so the new query is already in mHistory when the tags
        // are redrawn.
        setSearchTxt();//记录到搜索记录
        initSearchHistory();
        //进入搜索结果页面
        startSearchResultActivity(etSearch.getText().toString(), mSearchResultPage);
    }

    /**
     * Moves the caret to the end, removes an existing equal entry and inserts the current text at
     * index 0. A repeated query therefore moves to the front instead of appearing twice.
     */
    private void setSearchTxt() {
        //光标移动到文字末尾
        etSearch.setSelection(etSearch.getText().toString().length());
        //去重
        for (int i = 0; i < mHistory.size(); i++) {
            if (mHistory.get(i).equals(etSearch.getText().toString())) {
                mHistory.remove(i);
            }
        }
        //添加到搜索记录
        mHistory.add(0, etSearch.getText().toString());
        //只保留10条
        if (mHistory.size() > 10) {
            for (int j = 10; j < mHistory.size(); j++) {
                mHistory.remove(j);
            }
        }
    }

    /**
     * Returns at once for an empty history, so emptying is handled by the delete dialog hiding the
     * views itself. The TagAdapter is created only once, over mHistory itself. Later calls just
     * notify it, which works because mHistory is mutated in place and never replaced.
     */
    private void initSearchHistory() {
        if (mHistory.isEmpty()) {
            return;
        }

        rlHistory.setVisibility(View.VISIBLE);
        flowLayoutHistory.setVisibility(View.VISIBLE);

        if (flowLayoutHistory.getAdapter() == null) {
            flowLayoutHistory.setAdapter(new TagAdapter(mHistory) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    BLTextView tv = new BLTextView(SkirtSearchActivity.this);
                    tv.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
                    tv.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(SizeUtils.dp2px(2))
                            .setSolidColor(ContextCompat.getColor(SkirtSearchActivity.this, R.color.line))
                            .build());
                    tv.setSingleLine();
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextSize(13);
                    tv.setTextColor(ContextCompat.getColor(SkirtSearchActivity.this, R.color.black_3b));
                    tv.setText(mHistory.get(position));
                    return tv;
                }
            });
        } else {
            flowLayoutHistory.getAdapter().notifyDataChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        SystemUtil.keyboardPackUp(motionEvent, this);
        return super.dispatchTouchEvent(motionEvent);
    }

    @OnClick({R.id.tv_cancle, R.id.iv_history_del, R.id.cardView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_history_del:
                NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .content("确定清空搜索记录？")
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("取消", "确定")
                        .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                        .show();
                // The first button only dismisses the dialog. The second empties mHistory, hides
                // the history views and removes the stored key, so the next onPause writes an
                // empty array under it.
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                    mHistory.clear();
                    rlHistory.setVisibility(View.GONE);
                    flowLayoutHistory.setVisibility(View.GONE);
                    SPUtils.getInstance().remove("sp_search_skirt_history");
                    dialog.dismiss();
                });
                break;
            case R.id.cardView:
                // Acts only after getAct has stored content. The content string is parsed as
                // PushBean JSON, and any parse or navigation exception is printed and swallowed.
                if (mActContentBean != null) {
                    try {
                        IntentSkipUtil.startSkipIntent(this, JSON.parseObject(mActContentBean.getContent(), PushBean.class), new Intent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> localHistory = JSON.parseArray(SPUtils.getInstance().getString("sp_search_skirt_history"), String.class);
        if (localHistory != null && localHistory.size() > 0) {
            mHistory.clear();
            mHistory.addAll(localHistory);
            initSearchHistory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存搜索记录
        SPUtils.getInstance().put("sp_search_skirt_history", JSON.toJSONString(mHistory));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEbSearchResult(EventBusSearchBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        etSearch.setText(bean.getSearchKey());
        mSearchResultPage = bean.getResultPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
