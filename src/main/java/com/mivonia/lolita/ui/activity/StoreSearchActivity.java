/*
 * Lets the user type or tap a keyword and opens a result screen for it, while showing recent
 * searches and server-fed hot words as tag rows. initLoadBefore reads saved history into mHistory
 * and draws it, initView wires the keyboard and tag taps, and initData requests hot words. All
 * three search triggers go through startSearchResult, which reorders, caps and saves the history
 * before launching.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.TagsBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城搜索: history (kept under "sp_search_store_history", newest first, at most 10) and hot words;
 * a search opens StoreSearchResultActivity with the keyword as its title. This screen stays
 * below the result, which finishes back to it when searched again.
 */
public class StoreSearchActivity extends BaseActivtiy {
    private static final String SP_HISTORY = "sp_search_store_history";

    @BindView(R.id.et_search)
    BLEditText etSearch;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.flowLayout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.flowLayout_hot)
    TagFlowLayout flowLayoutHot;

    /**
     * The history adapter is built over this same list object, so edits here are shown through
     * notifyDataChanged instead of a new adapter.
     */
    private List<String> mHistory = new ArrayList<>();
    /**
     * Tag taps read this list by position, so it must match the adapter's data.
     */
    private List<String> mHot = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initLoadBefore() {
        // History is stored as a JSON string array; the null and size checks leave mHistory empty
        // when nothing usable was saved.
        List<String> localHistory = JSON.parseArray(SPUtils.getInstance().getString(SP_HISTORY), String.class);
        if (localHistory != null && localHistory.size() > 0) {
            mHistory.addAll(localHistory);
        }
        // Runs even with no history, so the history header and row start hidden.
        initSearchHistory();
    }

    @Override
    protected void initView() {
        SystemUtil.showSoftEditInput(this, etSearch);
        // A tapped tag is written into the box and searched like typed text, so it also moves to
        // the front of history; returning true consumes the tap.
        flowLayoutHistory.setOnTagClickListener((view, position, parent) -> {
            etSearch.setText(mHistory.get(position));
            startSearchResult();
            return true;
        });
        flowLayoutHot.setOnTagClickListener((view, position, parent) -> {
            etSearch.setText(mHot.get(position));
            startSearchResult();
            return true;
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; other actions return false and keep
            // their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearchResult();
                return true;
            }
            return false;
        });
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        ServerApi.getStoreSearchHot()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<TagsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TagsBean> response) {
                        // The hot section shows only for a success code with a non-empty list; any
                        // other response hides both the title and the row.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && !response.getResult().getList().isEmpty()) {
                            mHot.clear();
                            mHot.addAll(response.getResult().getList());
                            tvHot.setVisibility(View.VISIBLE);
                            flowLayoutHot.setVisibility(View.VISIBLE);
                            // A fresh adapter is set for each response, over mHot, which was just
                            // refilled.
                            flowLayoutHot.setAdapter(new TagAdapter<String>(mHot) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    return tagView(s);
                                }
                            });
                        } else {
                            tvHot.setVisibility(View.GONE);
                            flowLayoutHot.setVisibility(View.GONE);
                        }
                    }

                    // On error the hot section keeps its current visibility.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startSearchResult() {
        // The text is trimmed first, so whitespace-only input counts as empty and only shows the
        // toast.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // Removing before inserting keeps one copy at the front: with [a, b, c], searching b gives
        // [b, a, c].
        mHistory.remove(key);
        mHistory.add(0, key);
        // Caps the list at 10 by dropping the oldest entry: ten entries plus a new keyword make
        // 11, and the last one is removed.
        while (mHistory.size() > 10) {
            mHistory.remove(mHistory.size() - 1);
        }
        // Saved before the result screen opens, so the history survives even if this screen is
        // destroyed.
        SPUtils.getInstance().put(SP_HISTORY, JSON.toJSONString(mHistory));
        initSearchHistory();
        Intent intent = new Intent(this, StoreSearchResultActivity.class);
        intent.putExtra(StoreSearchResultActivity.TITLE, key);
        startActivity(intent);
    }

    private void initSearchHistory() {
        if (mHistory.isEmpty()) {
            rlHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            return;
        }
        rlHistory.setVisibility(View.VISIBLE);
        flowLayoutHistory.setVisibility(View.VISIBLE);
        // The first non-empty call creates the adapter; later calls only refresh it, since it
        // already wraps mHistory.
        if (flowLayoutHistory.getAdapter() == null) {
            flowLayoutHistory.setAdapter(new TagAdapter<String>(mHistory) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return tagView(s);
                }
            });
        } else {
            flowLayoutHistory.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Builds one tag chip: 10 dp side and 5 dp vertical padding, a 2 dp rounded fill in
     * R.color.line, and one ellipsized line of 13 sp text.
     */
    private View tagView(String text) {
        BLTextView tv = new BLTextView(this);
        tv.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
        tv.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setSolidColor(ContextCompat.getColor(this, R.color.line))
                .build());
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(13);
        tv.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        tv.setText(text);
        return tv;
    }

    @OnClick({R.id.title_back, R.id.iv_history_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_history_del:
                // Confirmation dialog: the left button only closes it, while the right one clears
                // the list and the saved key, then hides the now empty history section.
                NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .content("确定清空搜索记录？")
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("取消", "确定")
                        .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                        .show();
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                    mHistory.clear();
                    SPUtils.getInstance().remove(SP_HISTORY);
                    initSearchHistory();
                    dialog.dismiss();
                });
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes through SystemUtil.keyboardPackUp and then through normal
        // dispatch, whose result is returned unchanged.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }
}
