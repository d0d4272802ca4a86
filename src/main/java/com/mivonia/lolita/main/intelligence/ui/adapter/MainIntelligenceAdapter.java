/*
 * Binds a mixed list of rows for the intelligence screen: skirt cards (types 1 and 4), a daily
 * result summary (type 2), and two empty-state rows (types 3 and 5). convert sends each row to its
 * own bind method. That method resizes the item and its inner card from sizes cached by
 * setWidthHeight, fills in text and images, and nests a fresh child RecyclerView adapter where the
 * row has one. The host has to set the sizes, the selected date and range, the id list and the
 * list size before rows bind, because the bind methods read only these cached fields. User actions
 * go out through the IIntelligencAdapterClick listener, which may be null.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.ui.dialog.IntelligenceSharePostDialog;
import com.mivonia.lolita.ui.dialog.MainSelectRangeDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.HorizontalRecyclerView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class MainIntelligenceAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {

    /**
     * Pixel sizes cached by setWidthHeight. They all stay 0 until it runs, so any row bound
     * earlier gets zero-sized layout params.
     */
    private double itemWidth;
    private double itemHeight;
    private double itemUiHeight;
    private double mCenterWidth;
    private double mCenterHeight;
    private double mChildItemWidth;

    private double itemEmptyHeight;
    private double itemEmptyWidth;
    private double mCenterEmptyHeight;
    private double mCenterEmptyWidth;

    private double itemResultHeight;
    private double itemResultWidth;

    /**
     * Height of the hosting list. Item sizes larger than this are clamped, or inner views are
     * shrunk, so a row fits inside it.
     */
    private int rvHeight;


    private String mSelectDate;
    private String mSelectRange;
    private IIntelligencAdapterClick iIntelligencAdapterClick;

    /**
     * Total shown after the slash in type 1 page labels. Both setDateListSize and
     * setRecommendListSize write it, so whichever runs last wins.
     */
    private int mDateListSize;
    /**
     * Ids in display order. A card's page number is the index of its id in this list, plus one.
     */
    private ArrayList<Integer> mDateCopyList;

    public MainIntelligenceAdapter(List<MultipleItemBean> data) {
        super(data);
        // Types 1 and 4 share the card layout, and types 3 and 5 share the empty layout. These
        // numbers must match the types that MultipleItemBean items report.
        addItemType(1, R.layout.adapter_intelligence_data_item_layout);
        addItemType(2, R.layout.adapter_intelligence_data_result_layout);
        addItemType(3, R.layout.adapter_intelligence_data_item_empty_layout);

        addItemType(4, R.layout.adapter_intelligence_data_item_layout);
        addItemType(5, R.layout.adapter_intelligence_data_item_empty_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // Each case casts item.getT() to the bean its bind method expects, so a payload of the
        // wrong class for that type throws ClassCastException. Any type outside 1 to 5 binds
        // nothing.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                itemMainSkirt(helper, (MainInteligenceSkirtListBean.SkirtListBean) item.getT());
                break;
            case 2:
                //结果
                itemMainSkirtResult(helper, (MainIntelligenceSkirtResultBean) item.getT());
                break;
            case 3:
                itemMainSkirtEmpty(helper);
                break;
            case 4:
                itemMainSkirt(helper, (MainInteligenceSkirtListBean.SkirtListBean) item.getT());
                break;
            case 5:
                //推荐空
                itemMainRecommendEmpty(helper);
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Only card rows contain these image views, so getView returns null for other types.
        // Clearing cancels pending Glide loads so that a late image cannot land in a reused
        // holder.
        ImageView iv_center = holder.getView(R.id.iv_center);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        if (iv_center != null)
            GlideApp.with(mContext).clear(iv_center);

        if (iv_bg != null)
            GlideApp.with(mContext).clear(iv_bg);
    }

    /**
     * Sizes the recommend-empty row and its center card from the cached empty dimensions, then
     * wires the retry button to recommendEmptyClick.
     */
    private void itemMainRecommendEmpty(BaseViewHolder helper) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = (int) itemEmptyHeight;
        layoutParams.width = (int) itemEmptyWidth;
        helper.itemView.setLayoutParams(layoutParams);

        CardView cardview = helper.getView(R.id.cardview_center);
        ViewGroup.LayoutParams layoutParams1 = cardview.getLayoutParams();
        layoutParams1.height = (int) mCenterEmptyHeight;
        layoutParams1.width = (int) mCenterEmptyWidth;
        cardview.setLayoutParams(layoutParams1);

        helper.getView(R.id.tv_try).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iIntelligencAdapterClick != null) {
                    iIntelligencAdapterClick.recommendEmptyClick();
                }
            }
        }));
    }

    /**
     * Renders the daily summary: the date, a ranking title for the selected range, total and like
     * counts with tinted numbers, and a three-column grid of the top liked items.
     */
    private void itemMainSkirtResult(BaseViewHolder helper, MainIntelligenceSkirtResultBean resultBean) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Clamps the row to the list height. For example, an itemResultHeight of 2000 with an
        // rvHeight of 1800 gives 1800.
        if (itemResultHeight > rvHeight) {
            layoutParams.height = rvHeight;
        } else {
            layoutParams.height = (int) itemResultHeight;
        }
        layoutParams.width = (int) itemResultWidth;
        helper.itemView.setLayoutParams(layoutParams);

        String temp = mSelectDate;
        // mSelectDate must split into at least three dash-separated parts. The first three are
        // rejoined with dots.
        String[] split = temp.split("-");

        helper.setText(R.id.tv_date, split[0] + "." + split[1] + "." + split[2]);

        // mSelectRange must be non-null. The first two dialog values each pick a fixed title, and
        // any other value falls back to the third title.
        if (mSelectRange.equalsIgnoreCase(MainSelectRangeDialog.mValue[0])) {
            helper.setText(R.id.tv_center, "种草排行");
        } else if (mSelectRange.equalsIgnoreCase(MainSelectRangeDialog.mValue[1])) {
            helper.setText(R.id.tv_center, "Lolita排行");
        } else {
            helper.setText(R.id.tv_center, "JK排行");
        }

        TextView tv_intelligence_all_num = helper.getView(R.id.tv_intelligence_all_num);
        // SpanUtils applies the color to the span appended just before it, so only the count and
        // its trailing space are tinted.
        SpanUtils.with(tv_intelligence_all_num)
                .append("当日情报总计 ")
                .append(resultBean.getAll_num() + " ")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.poster_A58142))
                .append("条")
                .create();

        TextView tv_intelligence_like_num = helper.getView(R.id.tv_intelligence_like_num);
        SpanUtils.with(tv_intelligence_like_num)
                .append("当日种草 ")
                .append(resultBean.getLike_num() + " ")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.poster_A58142))
                .append("条")
                .create();

        HorizontalRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ViewGroup.LayoutParams layoutParams1 = recyclerView.getLayoutParams();
        // The grid gives up exactly the height the row was clamped by. With the figures above,
        // that is dp2px(421) minus 200.
        if (itemResultHeight > rvHeight) {
            layoutParams1.height = (int) (SizeUtils.dp2px(421) - (itemResultHeight - rvHeight));
        } else {
            layoutParams1.height = SizeUtils.dp2px(421);
        }
        recyclerView.setLayoutParams(layoutParams1);
        // A new layout manager and a new adapter are created on every bind, so the grid always
        // shows this resultBean's like_top list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        IntelligenceResultLikeAdapterNew resultLikeAdapter = new IntelligenceResultLikeAdapterNew(resultBean.getLike_top());
        recyclerView.setAdapter(resultLikeAdapter);

        View tv_share_poster = helper.getView(R.id.tv_share_poster);
        tv_share_poster.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires mContext to be an AppCompatActivity, because the dialog is shown
                // through its support fragment manager. The poster receives the bound bean and the
                // current date.
                IntelligenceSharePostDialog fragment = IntelligenceSharePostDialog.newInstance();
                fragment.setPostData(resultBean, mSelectDate);
                fragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
            }
        }));
    }

    /**
     * Day-empty row: it reuses the empty size, hides the retry button and shows a fixed message.
     * It sets no click handling.
     */
    private void itemMainSkirtEmpty(BaseViewHolder helper) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = (int) itemEmptyHeight;
        layoutParams.width = (int) itemEmptyWidth;
        helper.itemView.setLayoutParams(layoutParams);

        helper.setGone(R.id.tv_try, false)
                .setText(R.id.tv_desc, "今日暂无情报\n快去推荐看看吧");
    }

    /**
     * Binds one skirt card. It resizes the item, the center card and the blurred backdrop, loads
     * the images, fills the text, nests a horizontal picture strip, and forwards like, dislike and
     * detail clicks.
     */
    private void itemMainSkirt(BaseViewHolder helper, MainInteligenceSkirtListBean.SkirtListBean item) {

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = (int) itemHeight;
        layoutParams.width = (int) itemWidth;
        helper.itemView.setLayoutParams(layoutParams);

        CardView cardview = helper.getView(R.id.cardview_center);
        ViewGroup.LayoutParams layoutParams1 = cardview.getLayoutParams();
        layoutParams1.height = (int) mCenterHeight;
        layoutParams1.width = (int) mCenterWidth;
        cardview.setLayoutParams(layoutParams1);

        ImageView iv_center = helper.getView(R.id.iv_center);
        ViewGroup.LayoutParams layoutParams2 = iv_center.getLayoutParams();
        // The image gets the same size as its card, so the center-crop and the corner rounding
        // line up with the card's shape.
        layoutParams2.height = (int) mCenterHeight;
        layoutParams2.width = (int) mCenterWidth;
        iv_center.setLayoutParams(layoutParams2);

        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, item.getLocal_img(), iv_center, SizeUtils.dp2px(12), R.mipmap.default_img);

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams3 = iv_bg.getLayoutParams();
        // The cast binds before the division, so this is integer math. An itemHeight of 1000.9
        // becomes 1000, then 333, then 666.
        layoutParams3.height = (int) itemHeight / 3 * 2;
        layoutParams3.width = (int) itemWidth;
        iv_bg.setLayoutParams(layoutParams3);

        GlideAppUtil.loadBlurRoundImage(mContext, item.getLocal_img(), iv_bg, SizeUtils.dp2px(10), 30, 1);

        TextView tv_page = helper.getView(R.id.tv_page);
        TextView tv_group = helper.getView(R.id.tv_group);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price_type = helper.getView(R.id.tv_price_type);
        TextView tv_price = helper.getView(R.id.tv_price);

        // Only type 1 writes the page label. Type 4 rows leave tv_page as the layout or an earlier
        // bind left it.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                // If the id is missing from mDateCopyList, indexOf returns -1, so the label starts
                // with 0.
                tv_page.setText((mDateCopyList.indexOf(item.getId()) + 1) + "/" + mDateListSize);
                break;
        }

        tv_group.setText(item.getBrand_name());
        tv_name.setText(item.getProduct_name());
        tv_price_type.setText(item.getField());
        tv_price.setText(item.getPrice());

        HorizontalRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Each picture tile is mChildItemWidth wide and 72dp tall. The empty view appears when the
        // item has no images.
        IntelligenceSkirtPicItemAdapter listAdapter = new IntelligenceSkirtPicItemAdapter(item.getImgs(), (int) mChildItemWidth, SizeUtils.dp2px(72));
        listAdapter.setSkirtData(item);
        listAdapter.setEmptyView(R.layout.view_empty_more_pic_layout, recyclerView);
        recyclerView.setAdapter(listAdapter);

        helper.addOnClickListener(R.id.tv_dislike);
        View tv_dislike = helper.getView(R.id.tv_dislike);
        tv_dislike.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iIntelligencAdapterClick != null) {
                    iIntelligencAdapterClick.dislike();
                }
            }
        }));

        View tv_like = helper.getView(R.id.tv_like);
        tv_like.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iIntelligencAdapterClick != null) {
                    iIntelligencAdapterClick.like();
                }
            }
        }));

        helper.getView(R.id.relativeLayout).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iIntelligencAdapterClick != null) {
                    // The id is captured from this bind's item. A reused holder gets a new
                    // listener when it is bound again.
                    iIntelligencAdapterClick.skirtDetail(item.getId());
                }
            }
        }));
    }

    /**
     * Derives every row size from the item width and the design height. Example with width 1080,
     * uiHeight 1600, rvHeight 1500 and dp2px(80) = 240: itemHeight is 1500 and mCenterWidth is
     * 840. mCenterHeight is 339*840/270 ≈ 1054.7, then shrinks by the 100 px overflow to ≈ 954.7.
     */
    public void setWidthHeight(double width, double uiHeight, int rvHeight) {
        this.itemUiHeight = uiHeight;
        this.rvHeight = rvHeight;

        if (uiHeight > rvHeight) {
            this.itemHeight = rvHeight;
        } else {
            this.itemHeight = uiHeight;
        }
        this.itemWidth = width;

        this.mCenterWidth = width - SizeUtils.dp2px(80);
        this.mCenterHeight = 339 * mCenterWidth / 270;

        // Shrink the center card by however much the item overflows the list height
        if (uiHeight > rvHeight) {
            this.mCenterHeight = mCenterHeight - (uiHeight - rvHeight);
        }

        // Five tiles share the width left after 50dp. With dp2px(50) = 150, each tile is (1080 -
        // 150) / 5 = 186.
        this.mChildItemWidth = (width - SizeUtils.dp2px(50)) / 5;


        this.itemEmptyWidth = width;
        // Empty and result rows keep a fixed ratio of width to height. A width of 1080 gives about
        // 1549.6 here.
        this.itemEmptyHeight = (width) / 0.696969696969697;

        this.mCenterEmptyWidth = width - SizeUtils.dp2px(75);
        this.mCenterEmptyHeight = 339 * mCenterEmptyWidth / 270;

        this.itemResultWidth = width;
        // A width of 1080 gives about 2044.2 here, which itemMainSkirtResult then clamps to
        // rvHeight.
        this.itemResultHeight = (width) / 0.5283307810107197;
    }


    /**
     * Must run before any result row binds, because the date is split and the range is compared
     * without null checks.
     */
    public void setSelectDate(String selectDate, String selectRange) {
        this.mSelectDate = selectDate;
        this.mSelectRange = selectRange;
    }

    public void setIntelligencAdapterClick(IIntelligencAdapterClick iIntelligencAdapterClick) {
        this.iIntelligencAdapterClick = iIntelligencAdapterClick;
    }

    public void setDateListSize(int date_list_size) {
        this.mDateListSize = date_list_size;
    }

    public void setRecommendListSize(int recommend_list_size) {
        this.mDateListSize = recommend_list_size;
    }

    public void setCopyDateList(ArrayList<Integer> date_list_copy) {
        this.mDateCopyList = date_list_copy;
    }

    /**
     * Callbacks for card and empty-row actions. like and dislike pass no item id, unlike
     * skirtDetail.
     */
    public interface IIntelligencAdapterClick {
        void like();

        void dislike();

        void skirtDetail(int id);

        void recommendEmptyClick();
    }
}
