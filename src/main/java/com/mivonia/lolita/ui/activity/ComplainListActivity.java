/*
 * Shows a fixed list of complaint categories and, when a row is tapped, opens ComplainActivity
 * with the source type, source id, content type and content taken from the launching intent, plus
 * a number derived from the row. initLoadBefore copies the extras into fields, initView creates
 * the adapter over the shared mList, and initData fills that list and refreshes the adapter, so
 * initData needs initView to have run first. The title bar's back view closes the screen.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;

import java.util.ArrayList;
import java.util.List;

public class ComplainListActivity extends BaseActivtiy {

    public static final String FROM_TYPE = "from_type";
    public static final String FROM_ID = "from_id";
    public static final String IM_FROM_CONTENT_TYPE = "IM_FROM_CONTENT_TYPE";
    public static final String IM_FROM_CONTENT = "IM_FROM_CONTENT";

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_info)
    TextView titleInfo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Any of the three int extras that is missing from the launching intent defaults to 0.
     */
    private int mFromType;  //跳转类型
    private int mFromId;
    private int mFromContentType;//投诉内容类型

    private String mFromContent;//投诉内容

    /**
     * Shared with the adapter, which shows whatever this list holds; it stays empty until initData
     * adds the labels.
     */
    private List<String> mList = new ArrayList<>();
    private ComplainListAdapter mAdapter;

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("投诉");
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        mFromId = getIntent().getIntExtra(FROM_ID, 0);
        mFromContentType = getIntent().getIntExtra(IM_FROM_CONTENT_TYPE, 0);
        // getStringExtra returns null when the extra is absent, and that null is forwarded as is.
        mFromContent=getIntent().getStringExtra(IM_FROM_CONTENT);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComplainListAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ComplainActivity.class);
            // These literal keys are the same strings as the constants declared above.
            intent.putExtra("from_type", mFromType);
            intent.putExtra("from_id", mFromId);
            // The category number is the row index offset by two, so row 0 sends 2 and row 7, the
            // last, sends 9.
            intent.putExtra("type", position + 2);
            intent.putExtra("IM_FROM_CONTENT_TYPE", mFromContentType);
            intent.putExtra("IM_FROM_CONTENT", mFromContent);
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_list;
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The row order here fixes the number each category sends, so reordering or inserting labels
     * changes what every later row sends.
     */
    @Override
    protected void initData() {
//        0.欺诈 投诉
//        1.色情 投诉
//        2.不实信息 投诉
//        3.违法犯罪 投诉
//        4.骚扰 投诉
//        5.内容未经授权/滥用原创 投诉
//        6 其它 投诉
//        7 侵权
        mList.add("欺诈");
        mList.add("色情");
        mList.add("不实信息");
        mList.add("违法犯罪");
        mList.add("骚扰");
        mList.add("内容未经授权/滥用原创");
        mList.add("其他");
        mList.add("侵权（冒充他人、侵犯名誉等）");
        // The adapter already holds this list, so it must be told that items were added before the
        // rows appear.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each label string to tv_item_title in the adapter_complain_list row layout.
     */
    class ComplainListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ComplainListAdapter(@Nullable List<String> data) {
            super(R.layout.adapter_complain_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item_title, item);
        }
    }
}
