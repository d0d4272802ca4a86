/*
 * Builds the third-level category page as a list of sections, each holding its own nested
 * RecyclerView. Every MultipleItemBean carries a list of AllTypeBean entries and an item type that
 * picks the nested layout manager and child adapter: 1 gives a three-column brand grid, 2 a
 * three-column product grid and 3 a single-column list of cards. Each bind builds a fresh child
 * adapter and click listener over that section's list. Clicks go to the hosting activity or to
 * IntentSkipUtil.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.AllTypeListBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.IntentSkipUtil;

import java.util.List;

/**
 * 第三层RecycleView嵌套子rv（通过viewType区分 圆形，圆角图，单列图+文字）（其中圆形和圆角图都是每行3个，单列图+text每行一个）
 *
 */
public class SkirtTypeLeve3Adapter2 extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {
    private String mParentTypeName;

    public SkirtTypeLeve3Adapter2(List<MultipleItemBean> data) {
        super(data);
        //通过viewType区分 1：圆形，2：圆角，3：单列图+文字
        addItemType(1, R.layout.adapter_skirt_type_layout);
        // All three types inflate the same layout. The type only changes how convert sets up the
        // nested RecyclerView.
        addItemType(2, R.layout.adapter_skirt_type_layout);
        addItemType(3, R.layout.adapter_skirt_type_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // Unchecked cast: getT must hold a List of AllTypeListBean.AllTypeBean for every item, or
        // reading its elements later throws a ClassCastException.
        List<AllTypeListBean.AllTypeBean> beans = (List<AllTypeListBean.AllTypeBean>) item.getT();

        RecyclerView rv = helper.getView(R.id.rv_skirt_type);
        // Types other than 1, 2 and 3 match no case, so no setup is done for the nested list.
        switch (item.getItemType()) {
            case 1: //圆形
                circleGridStyle(beans, rv);
                break;
            case 2: // 圆角
                cornerCirStyle(beans, rv);
                break;
            case 3: //单列
                vStyle(beans, rv);
                break;
        }
    }

    /**
     * recycle（fixWidth图+text）（每行3个）
     */
    private void cornerCirStyle(List<AllTypeListBean.AllTypeBean> beans, RecyclerView rv) {
        // A new GridLayoutManager and child adapter are set on every bind, so a recycled section
        // is rebuilt for its new data.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A change duration of 0 makes item change animations finish at once.
        if (rv.getItemAnimator() != null)
            rv.getItemAnimator().setChangeDuration(0);
        final SkirtTypeCornerCirAdapter subAdapter = new SkirtTypeCornerCirAdapter(beans);
        // The click reads the entry from the captured beans list by position and requires mContext
        // to be a BaseActivtiy. Product taps open the single-product detail by id.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy)mContext).startSingleProductDetail(beans.get(position).getId());
            }
        });
        rv.setAdapter(subAdapter);
    }

    /**
     * 圆形Image+Text（每行3个）
     */
    private void circleGridStyle(List<AllTypeListBean.AllTypeBean> beans, RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (rv.getItemAnimator() != null)
            rv.getItemAnimator().setChangeDuration(0);
        final SkirtTypeCircleAdapter subAdapter = new SkirtTypeCircleAdapter(beans);
        // Brand taps pass both the brand name and the id to startBrandDetail, and the same
        // BaseActivtiy context is required.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy)mContext).startBrandDetail(beans.get(position).getBrand_name(),beans.get(position).getId());
            }
        });
        rv.setAdapter(subAdapter);
    }

    /**
     * recycle 每行1个，点击按content跳转
     */
    private void vStyle(List<AllTypeListBean.AllTypeBean> beans, RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only while the list has none. Decorations persist on a recycled
        // RecyclerView, so adding one on every bind would stack them. It leaves 12 dp of
        // transparent space between cards, also above the first card and below the last.
        if (rv.getItemDecorationCount() == 0) {
            RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(12)
                    , R.color.transparent);
            divider.setShowTopDiv(true);
            divider.setShowBottomDiv(true);
            rv.addItemDecoration(divider);
        }
        if (rv.getItemAnimator() != null)
            rv.getItemAnimator().setChangeDuration(0);
        final SkirtTypeLeve3Adapter subAdapter = new SkirtTypeLeve3Adapter(beans);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's content is parsed from JSON into a PushBean and handed to
                // IntentSkipUtil with an empty Intent. Any exception from parsing or from the skip
                // is caught and printed, so bad content only stops that tap.
                try {
                    PushBean pushBean = JSON.parseObject(beans.get(position).getContent(), PushBean.class);
                    IntentSkipUtil.startSkipIntent(mContext, pushBean,new Intent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rv.setAdapter(subAdapter);
    }


    public void setParentTypeName(String parentTypeName) {
        mParentTypeName = parentTypeName;
    }
}
