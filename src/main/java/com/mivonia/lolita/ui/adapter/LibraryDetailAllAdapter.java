/*
 * Renders the sections of a detail page as one multi-type list, where each MultipleItemBean
 * carries an item type and a list payload. The constructor binds types 1 to 5 to layouts, and
 * convert casts the payload and hands it to the matching init method. Types 2 to 5 each fill a
 * nested RecyclerView with a child adapter, while type 1 builds a horizontal strip of image views
 * by hand. Clicks on the "more" and "show pic" views are registered on the holder, so the outer
 * adapter's child click listener receives them. The host context is cast to BaseActivtiy, and to
 * SingleProductDetailActivity for the picture strip.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.mode.bean.InteractiveBean;
import com.mivonia.lolita.mode.bean.LibraryDataBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.mode.bean.ReturnPicitemBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.rvline.RvGrideDivder2;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.HorizontalOverScrollView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class LibraryDetailAllAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {

    /**
     * Total picture count shown in the picture section's counter. It is set through setPicCount
     * and read only when a type 1 row is bound, so it must be set before that row is bound or
     * re-bound with a notify call.
     */
    private int image_count;

    /**
     * The type numbers registered here are the same ones convert switches on, so adding a section
     * means adding both a layout here and a case there.
     */
    public LibraryDetailAllAdapter(List<MultipleItemBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_item_type_library_post_pic_layout);
        addItemType(2, R.layout.adapter_item_type_library_product_layout);
        addItemType(3, R.layout.adapter_item_type_library_data_layout);
        addItemType(4, R.layout.adapter_item_type_library_contribution_layout);
        addItemType(5, R.layout.adapter_item_type_library_state_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, MultipleItemBean t) {
        // The payload from getT is cast unchecked to the list type for that section, so a
        // mismatched list fails only when its elements are read. A type without a case binds
        // nothing.
        switch (t.getItemType()) {
            case 1:
                initPic(h, (List<RetrunPicBean>) t.getT());
                break;
            case 2:
                initProduct(h, (List<StoreGoodsNewBean.ListBean>) t.getT());
                break;
            case 3:
                initData(h, (List<LibraryDataBean>) t.getT());
                break;
            case 4:
                initContribution(h, (List<ContributionUserBean>) t.getT());
                break;
            case 5:
                initState(h, (List<InteractiveBean>) t.getT());
                break;
        }
    }

    /**
     * Interaction section is a vertical list of LibraryAllDynamicAdapter rows. A new layout
     * manager and adapter are set on every bind, replacing whatever the recycled holder showed
     * before.
     */
    private void initState(BaseViewHolder h, List<InteractiveBean> item) {
        h.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = h.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LibraryAllDynamicAdapter(item));
    }

    /**
     * Contributor section is a four-column grid of users, and tapping a cell opens that member's
     * home page through the host activity.
     */
    private void initContribution(BaseViewHolder h, List<ContributionUserBean> item) {
        h.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = h.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Zero change duration makes data changes in the grid redraw without the cross-fade
        // animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The holder's RecyclerView is reused across binds, so the spacing decoration is added
        // only on the first bind. Adding it each time would stack the 20dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(20), ContextCompat.getColor(mContext, R.color.transparent)));
        }

        LibraryContributionUserAdapter adapter = new LibraryContributionUserAdapter(item);
        // Position indexes the captured item list, which is the same list the child adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startPersonHome(item.get(position).getMember_id());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Data section is a two-column grid of key and value pairs, with no click handling beyond the
     * "more" link.
     */
    private void initData(BaseViewHolder h, List<LibraryDataBean> item) {
        h.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = h.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(new LibraryItemDataAdapter(item));
    }

    /**
     * Product section is a three-column grid, and tapping a product opens its detail screen by id
     * through the host activity.
     */
    private void initProduct(BaseViewHolder h, List<StoreGoodsNewBean.ListBean> item) {
        h.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = h.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        LibraryItemProductAdapter adapter = new LibraryItemProductAdapter(item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startProductDetailActivity(item.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Picture section fills the count label, hooks the over-scroll callback, then rebuilds the
     * image strip from scratch.
     */
    private void initPic(BaseViewHolder h, List<RetrunPicBean> item) {
        h.addOnClickListener(R.id.tv_show_pic).setText(R.id.tv_num, image_count + "");
        HorizontalOverScrollView horizontalOverScrollView = h.getView(R.id.horScrollView);
        // Fired by the scroll view when the user pulls past its right edge. The cast means this
        // row may only be shown inside SingleProductDetailActivity.
        horizontalOverScrollView.setMoreActionListener(new HorizontalOverScrollView.MoreActionListener() {
            @Override
            public void moreAction() {
                ((SingleProductDetailActivity) mContext).toFragment(1);//如果用户滑动到最右侧了就跳转到全部图片页面
            }
        });
        LinearLayout llPic = h.getView(R.id.ll_pic);
        // The row is recycled, so old image views are cleared first. Without this, each bind would
        // append another full set of pictures.
        llPic.removeAllViews();
        getPicView(llPic, item);
    }

    /**
     * Lays out the pictures as columns: items 0 and 1 each get a single 130dp image, and from item
     * 2 on the rest are paired into columns of two stacked 64dp images. A lone last item is shown
     * on its own. Example with 5 items: the columns are [0], [1], [2,3], [4]. A tap opens the post
     * when the bean's type is "post" and otherwise opens an image preview. Null or empty input
     * adds nothing.
     */
    private void getPicView(LinearLayout llPic, List<RetrunPicBean> item) {
        LayoutInflater minflater = ((BaseActivtiy) mContext).getLayoutInflater();
        if (item != null && !item.isEmpty()) {
            for (int i = 0; i < item.size(); i++) {
                View v1 = minflater.inflate(R.layout.adapter_retrun_pic_layout, null);
                ImageView iv1 = v1.findViewById(R.id.iv1);
                ImageView iv2 = v1.findViewById(R.id.iv2);
                ViewGroup.LayoutParams layoutParams1 = iv1.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = iv2.getLayoutParams();

                // The first two pictures are the large ones, so the second image view is hidden
                // and each column shows one picture.
                if (i == 0 || i == 1) {
                    iv2.setVisibility(View.GONE);
                    layoutParams1.width = SizeUtils.dp2px(130);
                    layoutParams1.height = SizeUtils.dp2px(130);
                    GlideAppUtil.loadWithAnim(mContext, item.get(i).getImage(), iv1);
                    // The bean is copied into a local because the listener cannot capture the
                    // changing loop index.
                    RetrunPicBean bean = item.get(i);
                    iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.getType().equals("post")) {
                                ((BaseActivtiy) mContext).startPostDetail(bean.getId());
                            } else {
                                SystemUtil.GPreviewBuilder(mContext, bean.getImage());
                            }
                        }
                    }));
                } else {
                    // A pair is possible only when another item follows. With 6 items, i = 4 pairs
                    // items 4 and 5, while with 5 items, i = 4 falls to the single branch.
                    if (i + 1 < item.size()) {
                        layoutParams1.width = SizeUtils.dp2px(64);
                        layoutParams1.height = SizeUtils.dp2px(64);
                        layoutParams2.width = SizeUtils.dp2px(64);
                        layoutParams2.height = SizeUtils.dp2px(64);

                        GlideAppUtil.loadWithAnim(mContext, item.get(i).getImage(), iv1);
                        RetrunPicBean bean1 = item.get(i);
                        iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean1.getType().equals("post")) {
                                    ((BaseActivtiy) mContext).startPostDetail(bean1.getId());
                                } else {
                                    SystemUtil.GPreviewBuilder(mContext, bean1.getImage());
                                }
                            }
                        }));
                        // Pre-increment moves the loop index onto the partner item, so together
                        // with the loop's own i++ each pair consumes two items.
                        GlideAppUtil.loadWithAnim(mContext, item.get(++i).getImage(), iv2);
                        iv2.setVisibility(View.VISIBLE);
                        RetrunPicBean bean2 = item.get(i);
                        iv2.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean2.getType().equals("post")) {
                                    ((BaseActivtiy) mContext).startPostDetail(bean2.getId());
                                } else {
                                    SystemUtil.GPreviewBuilder(mContext, bean2.getImage());
                                }
                            }
                        }));
                    } else {
                        // The leftover item keeps the small 64dp size of the paired columns, and
                        // only the top image is shown.
                        layoutParams1.width = SizeUtils.dp2px(64);
                        layoutParams1.height = SizeUtils.dp2px(64);
                        layoutParams2.width = SizeUtils.dp2px(64);
                        layoutParams2.height = SizeUtils.dp2px(64);
                        GlideAppUtil.loadWithAnim(mContext, item.get(i).getImage(), iv1);
                        RetrunPicBean bean1 = item.get(i);
                        iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean1.getType().equals("post")) {
                                    ((BaseActivtiy) mContext).startPostDetail(bean1.getId());
                                } else {
                                    SystemUtil.GPreviewBuilder(mContext, bean1.getImage());
                                }
                            }
                        }));
                        iv2.setVisibility(View.GONE);
                    }
                }
                llPic.addView(v1);
            }
        }
    }

    /**
     * Groups pictures into display rows of up to two: items 0 and 1 become single rows, items 2
     * and 3 share the third row, and items 4 and 5 share the fourth. Anything past index 5 is
     * dropped. Trace with 5 items: items 0 and 1 add rows, item 2 adds row three, item 3 fills its
     * second slot, and item 4 adds row four, whose second slot stays null.
     */
    private ArrayList<ReturnPicitemBean> initShowPicData(List<RetrunPicBean> item) {
        ArrayList<ReturnPicitemBean> returnPicitemBeans = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            if (i == 0 || i == 1) {
                ReturnPicitemBean bean = new ReturnPicitemBean();
                bean.setShow1(item.get(i));
                bean.setShow2(null);
                returnPicitemBeans.add(bean);
            } else if (i == 2 || i == 3) {
                // The size check tells whether this is the first item of the pair, which needs a
                // new row, or the second, which fills the existing row's second slot.
                if (returnPicitemBeans.size() == 2) {
                    ReturnPicitemBean bean = new ReturnPicitemBean();
                    bean.setShow1(item.get(i));
                    bean.setShow2(null);
                    returnPicitemBeans.add(bean);
                } else {
                    returnPicitemBeans.get(2).setShow2(item.get(i));
                }
            } else if (i == 4 || i == 5) {
                if (returnPicitemBeans.size() == 3) {
                    ReturnPicitemBean bean = new ReturnPicitemBean();
                    bean.setShow1(item.get(i));
                    bean.setShow2(null);
                    returnPicitemBeans.add(bean);
                } else {
                    returnPicitemBeans.get(3).setShow2(item.get(i));
                }
            }
        }
        return returnPicitemBeans;
    }

    /**
     * Stores the count for the next bind only, so rows already on screen keep their old number
     * until re-bound.
     */
    public void setPicCount(int count) {
        this.image_count = count;
    }


}
