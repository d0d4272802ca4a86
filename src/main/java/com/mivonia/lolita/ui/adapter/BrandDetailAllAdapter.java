/*
 * Binds the sections of a brand detail list, where each MultipleItemBean carries an item type from
 * 1 to 6 and a list payload returned by getT(). The constructor maps each type to a layout.
 * convert dispatches on the type, casts the payload to the matching bean list, and fills a nested
 * RecyclerView with a new child adapter and its click handlers. Taps on header views such as
 * tv_more and ll_add are registered on the holder, so the host's child-click listener receives
 * them. Taps inside the nested lists navigate through BaseActivtiy methods called on mContext, so
 * the adapter has to be attached to a BaseActivtiy.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.BeandLinkBean;
import com.mivonia.lolita.mode.bean.BrandReturnPostPicBean;
import com.mivonia.lolita.mode.bean.ContributionUserBean;
import com.mivonia.lolita.mode.bean.InteractiveBean;
import com.mivonia.lolita.mode.bean.SearchSingleProductBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.dialog.CopyToWeixinDialog;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.ui.rvline.RvGrideDivder2;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.OpenAppLinkUtils;

import java.util.List;

public class BrandDetailAllAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {

    /**
     * Brand id and name stored by setBrandNameId and read only when a user chooses to post a
     * picture from the return-pic section. Until setBrandNameId is called they keep their
     * defaults, 0 and null.
     */
    private int mBrandId;
    private String mBrandName;

    /**
     * Each id registered here must equal the getItemType value of the matching MultipleItemBean,
     * and convert's switch uses the same ids to pick the payload cast.
     */
    public BrandDetailAllAdapter(List<MultipleItemBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_item_type_brand_toapp_layout);
        addItemType(2, R.layout.adapter_item_type_brand_product_layout);
        addItemType(3, R.layout.adapter_item_type_brand_single_product_layout);
        addItemType(4, R.layout.adapter_item_type_brand_return_pic_layout);
        addItemType(5, R.layout.adapter_item_type_brand_contribution_user_layout);
        addItemType(6, R.layout.adapter_item_type_brand_state_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // There is no default branch, so a type outside 1 to 6 binds nothing. The casts are
        // unchecked: a payload list of the wrong bean type only fails later, when an element is
        // read as that type.
        switch (item.getItemType()) {
            case 1:
                initToApp(helper, (List<BeandLinkBean>) item.getT());
                break;
            case 2:
                initProduct(helper, (List<StoreGoodsNewBean.ListBean>) item.getT());
                break;
            case 3:
                initSingleProduct(helper, (List<SearchSingleProductBean>) item.getT());
                break;
            case 4:
                intRetrunPic(helper, (List<BrandReturnPostPicBean>) item.getT());
                break;
            case 5:
                initContribution(helper, (List<ContributionUserBean>) item.getT());
                break;
            case 6:
                initStates(helper, (List<InteractiveBean>) item.getT());
                break;

        }

    }

    /**
     * Shows a vertical list of InteractiveBean entries. The empty view is added into the nested
     * RecyclerView's parent, so the adapter shows it there when the list has no entries.
     */
    private void initStates(BaseViewHolder helper, List<InteractiveBean> item) {
        helper.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LibraryAllDynamicAdapter libraryAllDynamicAdapter = new LibraryAllDynamicAdapter(item);
        recyclerView.setAdapter(libraryAllDynamicAdapter);
        libraryAllDynamicAdapter.setEmptyView(R.layout.view_empty_brand_contribution_layout, (ViewGroup) recyclerView.getParent());
    }

    private void initContribution(BaseViewHolder helper, List<ContributionUserBean> item) {
        helper.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Setting the change duration to 0 turns off the crossfade animation, so a row that is
        // rebound is redrawn at once.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // Holder views are reused and convert runs again on every rebind. Without this count
        // check, each bind would add another divider and the spacing would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(20), ContextCompat.getColor(mContext, R.color.transparent)));
        }
        LibraryContributionUserAdapter libraryContributionUserAdapter = new LibraryContributionUserAdapter(item);
        libraryContributionUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startPersonHome(item.get(position).getMember_id());
            }
        });
        recyclerView.setAdapter(libraryContributionUserAdapter);
        libraryContributionUserAdapter.setEmptyView(R.layout.view_empty_brand_contribution_layout, (ViewGroup) recyclerView.getParent());
    }

    private void intRetrunPic(BaseViewHolder helper, List<BrandReturnPostPicBean> item) {
        // Clears tv_num on every bind and lets the host handle taps on tv_more.
        helper.setText(R.id.tv_num,"").addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Unlike the other sections, an empty list uses no empty view. It hides the RecyclerView
        // and shows ll_add instead.
        if (!item.isEmpty()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            BrandDetailReturnPicAdapter brandDetailReturnPicAdapter = new BrandDetailReturnPicAdapter(item);
            recyclerView.setAdapter(brandDetailReturnPicAdapter);
            brandDetailReturnPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A new two-choice dialog is created for each tapped child view.
                    SelectReturnPicDialogNew selectReturnPicDialogNew = new SelectReturnPicDialogNew();
                    selectReturnPicDialogNew.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                        @Override
                        public void clickPostShowPic() {
                            //点击发布晒图
                            ((BaseActivtiy) mContext).startReturnPic(mBrandName, mBrandId, item.get(position).getProduct_name(), item.get(position).getId());
                        }

                        @Override
                        public void clickWbShowPic() {
                            ((BaseActivtiy) mContext).startActivity(new Intent(mContext, ReturnPicActivity.class));

                        }
                    });
                    selectReturnPicDialogNew.show(((BaseActivtiy) mContext).getSupportFragmentManager(), "");
                }
            });
            // With BaseViewHolder.setGone, a second argument of true makes the view visible and
            // false makes it GONE. Here ll_add is hidden and the list is shown.
            helper.setGone(R.id.ll_add, false).setGone(R.id.recyclerView, true);
        } else {
            helper.setGone(R.id.ll_add, true).setGone(R.id.recyclerView, false);
        }
    }

    private void initSingleProduct(BaseViewHolder helper, List<SearchSingleProductBean> item) {
        // Both tv_more and ll_add are forwarded to the host's child-click listener.
        helper.addOnClickListener(R.id.tv_more).addOnClickListener(R.id.ll_add);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        SkirtSearchSingleProductAdapter skirtSearchSingleProductAdapter = new SkirtSearchSingleProductAdapter(item);
        skirtSearchSingleProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startSingleProductDetail(item.get(position).getId());
            }
        });
        skirtSearchSingleProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//品牌
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startBrandDetail(item.get(position).getBrand_name(), 0);

            }
        });
        recyclerView.setAdapter(skirtSearchSingleProductAdapter);
        skirtSearchSingleProductAdapter.setEmptyView(R.layout.view_empty_brand_single_product_layout, (ViewGroup) recyclerView.getParent());
    }

    private void initProduct(BaseViewHolder helper, List<StoreGoodsNewBean.ListBean> item) {
        helper.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Two-column grid with 10dp spacing, compared with four columns and 20dp spacing in the
        // contribution section.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RvGrideDivder2(SizeUtils.dp2px(10), ContextCompat.getColor(mContext, R.color.transparent)));
        }
        StoreGoodsNewAdapter storeGoodsNewAdapter = new StoreGoodsNewAdapter(item);
        storeGoodsNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startProductDetailActivity(item.get(position).getId());
            }
        });
        storeGoodsNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivtiy) mContext).startBrandDetail(item.get(position).getBrand_name(), item.get(position).getBrand_id());
            }
        });
        recyclerView.setAdapter(storeGoodsNewAdapter);
        storeGoodsNewAdapter.setEmptyView(R.layout.view_empty_brand_product_layout, (ViewGroup) recyclerView.getParent());
    }

    private void initToApp(BaseViewHolder helper, List<BeandLinkBean> item) {
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Vertical list with a transparent 15dp divider. setShowBottomDiv(true) also adds the
        // divider after the last card.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            RvVerticalDivider rvVerticalDivider = new RvVerticalDivider(mContext, SizeUtils.dp2px(15), R.color.transparent);
            rvVerticalDivider.setShowBottomDiv(true);
            recyclerView.addItemDecoration(rvVerticalDivider);
        }
        BrandDetailToAppAdapter evaluatsPicaAdapter = new BrandDetailToAppAdapter(item);
        evaluatsPicaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The link and type are read from the child adapter's data at the tapped position.
                // One type copies the link and shows a dialog. Every other type is handed to
                // OpenAppLinkUtils.openLink together with its link.
                String link = evaluatsPicaAdapter.getData().get(position).getLink();
                if ("weixin".equals(evaluatsPicaAdapter.getData().get(position).getType())) {
                    showCopyDialog(link);
                } else {
                    OpenAppLinkUtils.openLink(evaluatsPicaAdapter.getData().get(position).getType(), link);
                }

            }
        });
        recyclerView.setAdapter(evaluatsPicaAdapter);

    }

    /**
     * Puts the link on the clipboard with a null label through the application context, and only
     * then shows the dialog. The text is therefore already copied by the time the dialog appears.
     */
    private void showCopyDialog(String link) {

        ClipboardManager cmb = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, link);
        cmb.setPrimaryClip(clipData);

        CopyToWeixinDialog copyToWeixinDialog = new CopyToWeixinDialog();
        copyToWeixinDialog.show(((BaseActivtiy) mContext).getSupportFragmentManager(), "");
    }

    /**
     * Has to be called before a user posts a picture from the return-pic section, because that
     * callback reads these fields.
     */
    public void setBrandNameId(int mBrandId, String mBrandName) {
        this.mBrandId = mBrandId;
        this.mBrandName = mBrandName;
    }
}
