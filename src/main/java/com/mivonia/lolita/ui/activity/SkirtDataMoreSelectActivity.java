/*
 * Shows a list of config items in a five-column grid and returns the name of the item the user
 * taps to the caller. The list and a selection tag arrive as intent extras and go to the adapter.
 * A tap stores the item's name and finishes. finish always sets RESULT_OK with that name under
 * "bundle_select_class", so leaving without a tap returns an empty string.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.SkirtDataConfigItemNewBean;
import com.mivonia.lolita.ui.adapter.SkirtDataMoreSelectAdapter;
import com.mivonia.lolita.ui.rvline.RvGridDivider;

import java.util.List;

public class SkirtDataMoreSelectActivity extends BaseActivtiy {
    public static final String BUNDLE_DATA = "bundle_data";
    public static final String BUNDLE_SELECT_TAG = "bundle_select_tag";
    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Item list taken from the BUNDLE_DATA extra; initRv needs it, and the click handler indexes
     * it by adapter position.
     */
    private List<SkirtDataConfigItemNewBean> mData;
    private SkirtDataMoreSelectAdapter mAdapter;
    private String mSelectTag;
    /**
     * Starts empty, so a back press or title_back returns "" with RESULT_OK; a tap sets it just
     * before finish.
     */
    private String mSelectClass = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_data_more_select_layout;
    }

    @Override
    protected void initLoadBefore() {
        // Both extras are read from getExtras(), so the caller must put BUNDLE_DATA; a missing
        // BUNDLE_SELECT_TAG falls back to "".
        mData = (List<SkirtDataConfigItemNewBean>) getIntent().getExtras().getSerializable(BUNDLE_DATA);
        mSelectTag = getIntent().getExtras().getString(BUNDLE_SELECT_TAG, "");
        titleInfo.setText("地区");
    }

    @Override
    protected void initView() {
        //初始化rv
        initRv();
    }

    private void initRv() {
        // Five items per row, with 12 dp spacing from RvGridDivider.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new RvGridDivider(0, SizeUtils.dp2px(12)));
        mAdapter = new SkirtDataMoreSelectAdapter(mData, mSelectTag);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, so the adapter must show mData in the same
                // order without header rows.
                mSelectClass = mData.get(position).getName();
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("bundle_select_class", mSelectClass);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void initData() {

    }
}
