/*
 * Shows a searchable, letter-grouped list of countries loaded from the countrycodes.json asset and
 * returns the tapped entry to the caller. initData parses the asset into mAllCountryList and
 * copies it into mAdapterData, the list the adapter displays. Typing in the search box refilters
 * mAdapterData in place, and the side letter bar scrolls to the first displayed row with the
 * touched letter. Tapping a row returns that CountryAreaCodeBean under "country_code_bean" with
 * RESULT_OK and closes the screen. initData calls mAdapter, so it depends on initView having
 * created the adapter first.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.CountryAreaCodeAdapter;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.ZAList.AZTitleDecoration;
import com.mivonia.lolita.view.ZAList.AZWaveSideBarView;
import com.mivonia.lolita.view.ZAList.CountryBean;
import com.jaeger.library.StatusBarUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class CountryAreaCodeActivity extends BaseActivtiy{
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bar_list)
    AZWaveSideBarView barList;
    /**
     * The adapter is built over mAdapterData. Rows change only by mutating that list in place and
     * then calling notifyDataSetChanged; the adapter is never given a new list.
     */
    private CountryAreaCodeAdapter mAdapter;

    /**
     * The full parsed list, which is null until initData runs. It is both the source searched and
     * the fallback shown when a search finds nothing.
     */
    List<CountryBean.CountryAreaCodeBean> mAllCountryList;
    List<CountryBean.CountryAreaCodeBean> mAdapterData = new  LinkedList<CountryBean.CountryAreaCodeBean>();
    /**
     * A scratch list reused by every search and cleared at the start of each one.
     */
    List<CountryBean.CountryAreaCodeBean> mSearchCountryListResult = new  LinkedList<CountryBean.CountryAreaCodeBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_area_code_layout;
    }

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white));
        tvTitle.setText("选择国家和地区");
    }

    @Override
    protected void initView() {
        initRv();
        // Only afterTextChanged acts, so every edit, deletions included, reruns the search on the
        // box's whole current text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchCountry(s.toString());
            }
        });
        barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = getSortLettersFirstPosition(letter);
                // -1 means the displayed list is empty or has no row with this letter; the touch
                // then does not scroll.
                if (position != -1) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 puts the matched row at the top of the list. The else
                        // branch's scrollToPosition only brings the row into view.
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }

    /**
     * 根据字母定位
     */
    public int getSortLettersFirstPosition(String letter) {
        // This scans the rows currently displayed, not mAllCountryList, so after a search the bar
        // finds only letters among the matches. For example, with displayed letters A, A, B, the
        // letter "B" returns 2 and "C" returns -1.
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            return -1;
        }
        for (int index = 0, length = mAdapter.getData().size(); index < length; index++) {
            CountryBean.CountryAreaCodeBean item = mAdapter.getData().get(index);
            if(item.getLetter().equals(letter)){
                return index;
            }
        }
        return -1;
    }


    private void searchCountry( String keyword ) {

        // The tvSearch hint is visible only while the box is empty.
        if (TextUtils.isEmpty(keyword))
            tvSearch.setVisibility(View.VISIBLE);
        else
            tvSearch.setVisibility(View.GONE);
        mSearchCountryListResult.clear();
        for ( CountryBean.CountryAreaCodeBean countryCodeModel : mAllCountryList ) {

            // This is a case-sensitive substring test on the country name. An empty keyword is
            // contained in every name, so clearing the box brings back the whole list.
            if ( countryCodeModel.getCountry().contains(keyword) ) {

                mSearchCountryListResult.add( countryCodeModel );
            }

        }

        // When nothing matches, the full list is shown again rather than an empty one. A keyword
        // that no name contains therefore leaves every country visible.
        if ( !mSearchCountryListResult.isEmpty() ) {
            mAdapterData.clear();
            mAdapterData.addAll( mSearchCountryListResult );
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapterData.clear();
            mAdapterData.addAll( mAllCountryList );
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initRv() {
        //初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加字母分组标题
        recyclerView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this)));
        mAdapter = new CountryAreaCodeAdapter( mAdapterData );
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from mAdapterData, the list currently displayed, so after a
                // search the position indexes the filtered rows.
                CountryBean.CountryAreaCodeBean item = mAdapterData.get(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable( "country_code_bean", item );
                Intent intent = new Intent();
                intent.putExtras( bundle );
                setResult( RESULT_OK, intent );
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String s = getAssetsJson("countrycodes.json");
        // The whole asset is parsed as one CountryBean, and only its country list is kept.
        mAllCountryList = new Gson().fromJson( s, CountryBean.class ).getCountry_area_code();
        mAdapterData.addAll( mAllCountryList );
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_back://退出当前页面
               finish();
                break;
        }
    }

    /**
     * The asset's lines are joined with no separator, using the platform default charset. On an
     * IOException the stack trace is printed and whatever was read so far is returned, which may
     * be an empty string.
     */
    public String getAssetsJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to SystemUtil.keyboardPackUp before normal dispatch, and super's result
        // is returned unchanged, so the touch still reaches the views.
        SystemUtil.keyboardPackUp(ev, CountryAreaCodeActivity.this);
        return super.dispatchTouchEvent(ev);
    }


}
