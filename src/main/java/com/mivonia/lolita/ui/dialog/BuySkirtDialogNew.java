/*
 * Shows a bottom purchase dialog where the user picks a sale-type tab, then one value for each SKU
 * attribute, then a quantity, and passes the result to an IBuySku listener. The host must call
 * setSkuData, and may call setDefaultPic and setBuyListenner, before the dialog is created,
 * because onCreateDialog binds the views and builds the lists only when that data is present. A
 * tab click swaps mTopClassChildData and resets the selection. Attribute picks arrive as a map
 * through ISelectSku and are matched against the tab's skus, then initTopData redraws the price,
 * stock, image and buy-button state. Plus and minus clicks never push the quantity above the
 * chosen SKU's stock, and a minus click never takes it below 1.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.adapter.SkirtBuyDialogSkusListAdapter;
import com.mivonia.lolita.ui.adapter.SkirtDialogSkuTopClassAdapter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BuySkirtDialogNew extends DialogFragment {

    private String mSelectColor = "";
    private String mSelectSize = "";
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Built once and reused, so a later onCreateDialog call returns the same configured Dialog
     * instead of inflating the layout again.
     */
    private Dialog dialog;
    /**
     * Index of the chosen tab, shared by mSkirtPriceData, mTopClassListData and the tab adapter,
     * which must stay the same length and order.
     */
    private int mPositionSelectTopClass = 0;
    private List<String> mTopClassListData = new ArrayList<>();
    private SkirtDialogSkuTopClassAdapter mTopClassAdapter;

    private SkirtBuyDialogSkusListAdapter mAdapterDialogSkusList;
    private List<SkirtDetailBeanNew.ListBean> mSkirtPriceData;
    /**
     * The ListBean of the tab on screen; its skus are searched for a match and its sale type picks
     * the price layout.
     */
    private SkirtDetailBeanNew.ListBean mTopClassChildData;
    @BindView(R.id.rv_headview)
    RecyclerView rvHeadView;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_buy_num)
    BLTextView tvBuyNum;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    private SkirtDetailsActivityNew.IBuySku iBuySkuListenner;
    /**
     * The SKU whose attribute map fully matches the user's picks, or null while the picks are
     * incomplete or match nothing.
     */
    private SkirtDetailBeanNew.ListBean.SkusBean mSelectProductSku;
    private String mStrShowSelect;
    private Unbinder unbinder;
    private int mBuyNum = 1;
    private String mImageUrl = "";
    /**
     * Stock of the selected SKU, or 0 when none is selected; buyNum ignores every click while it
     * is 0.
     */
    private int mRemainNum = 0;
    private String mDefaulImageUrl = "";
    /**
     * The single list instance behind the SKU adapter; tab switches clear and refill it in place
     * so notifyDataSetChanged shows the new tab.
     */
    private List<SkirtDetailBeanNew.ListBean.AllSkuBean> mTopClassChildList = new ArrayList<>();
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * ButterKnife binds against the dialog, not a fragment view, because the layout is set as the
     * dialog's content in configDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {

        // Android requires requestWindowFeature before setContentView, so the title is removed
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_bug_skirt_layout_new, null));
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        Window window = dialog.getWindow();
        // Anchors the window to the bottom edge at a fixed 480dp height, so it works as a bottom
        // sheet.
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.getAttributes().height = SizeUtils.dp2px(480);
    }

    private void initUI() {

        // Without setSkuData the views stay bound but empty.
        if (null != mSkirtPriceData) {
            //初始化sku
            initRv();
            //初始化顶部数据
            initTopData();
            initSelectStr();
        }
    }

    private void initSelectStr() {
        tvSelected.setText(mStrShowSelect);
    }

    /***
     * 顶部数据
     */
    private void initTopData() {
        if (mSelectProductSku == null) {
            mRemainNum = 0;
            tvDesc1.setText("定金：     ");
            tvDesc2.setText("尾款：");
            tvInventory.setText("库存：");
            tvDesc2.setVisibility(View.INVISIBLE);
            tvPrice2.setVisibility(View.INVISIBLE);
            tvPrice1.setVisibility(View.INVISIBLE);
            mImageUrl = mDefaulImageUrl;
        } else {
            //NOW 全款现货,DOWNPAY 定金预售,PLAN 全款预售
            switch (mTopClassChildData.getSale_type()) {
                case "DOWNPAY":
                    tvDesc1.setText("定金：");
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice1.setText("¥" + mSelectProductSku.getDownpay_price());
                    tvDesc2.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvDesc2.setText("尾款：");
                    tvPrice2.setText("¥" + mSelectProductSku.getFinalpay_price());
                    break;
                case "PLAN":
                    tvDesc1.setText("全款预售：");
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice1.setText("¥" + mSelectProductSku.getPrice());
                    tvDesc2.setVisibility(View.INVISIBLE);
                    tvPrice2.setVisibility(View.INVISIBLE);
                    break;
                case "NOW":
                    tvDesc1.setText("全款现货：");
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice1.setText("¥" + mSelectProductSku.getPrice());
                    tvDesc2.setVisibility(View.INVISIBLE);
                    tvPrice2.setVisibility(View.INVISIBLE);
                    break;

            }

            mRemainNum = mSelectProductSku.getRemain_num();
            tvInventory.setText("库存：" + mSelectProductSku.getRemain_num() + "件");
            mImageUrl = mSelectProductSku.getPic();
        }

        GlideAppUtil.loadCenterCropAndRoundCornerImg(getContext(), mImageUrl, ivProduct, SizeUtils.dp2px(15), 0);
        // A sold-out SKU sets the quantity to 0 and greys the buy button. The button's selected
        // state is what onViewClicked reads as "disabled".
        if (null != mSelectProductSku && mSelectProductSku.getRemain_num() == 0) {
            mBuyNum = 0;
            tvBuyNum.setText(mBuyNum + "");
            tvBuy.setSelected(true);
            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_B8B8B8));
        } else {
            // A tab with no purchasable skus also disables buying. The quantity is left as it was
            // only when skus exist.
            if (mTopClassChildData.getSkus() == null || mTopClassChildData.getSkus().isEmpty()) {
                mBuyNum = 0;
                tvBuy.setSelected(true);
                tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_B8B8B8));
            } else {
                tvBuy.setSelected(false);
                tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            tvBuyNum.setText(mBuyNum + "");
        }
    }

    /**
     * Runs once per adapter. It builds the tab list first so the tab labels exist before the SKU
     * list and its click handler are wired.
     */
    private void initRv() {
        if (null == mAdapterDialogSkusList) {
            initTopRv();
            mTopClassChildList.addAll(mTopClassChildData.getAll_sku());
            mAdapterDialogSkusList = new SkirtBuyDialogSkusListAdapter(mTopClassChildList);
            mAdapterDialogSkusList.setTopClassChildData(mTopClassChildData);
            mAdapterDialogSkusList.setSkuClickListener(new ISelectSku() {
                @Override
                public void selectSku(LinkedHashMap<String, String> selectMap) {
                    Log.i("todo1", "selectSku: ");
                    // Fewer picked entries than the tab's attribute count means the choice is
                    // incomplete. The listener then gets a SkusBean holding its own copy of the
                    // partial map, independent of later changes to selectMap.
                    if (selectMap.size() != mTopClassChildData.getSkusInitialMap().size()) {
                        mSelectProductSku = null;
                        if (null != iBuySkuListenner) {
                            SkirtDetailBeanNew.ListBean.SkusBean selectSkuBean = new SkirtDetailBeanNew.ListBean.SkusBean();
                            LinkedHashMap<String, String> copy = new LinkedHashMap<>();
                            for (String key : selectMap.keySet()) {
                                copy.put(key, selectMap.get(key));
                            }
                            selectSkuBean.setSkuMap(copy);
                            iBuySkuListenner.selectedSku(selectSkuBean);
                        }
                    } else {
                        // A SKU matches when each of its attribute values equals the picked value,
                        // ignoring case. For example {color: pink, size: M} matches picks {color:
                        // Pink, size: M}, but an attribute with no pick never matches. The first
                        // match sets the quantity back to 1.
                        for (int i = 0; i < mTopClassChildData.getSkus().size(); i++) {//去找到匹配的sku
                            LinkedHashMap<String, String> skuMap = mTopClassChildData.getSkus().get(i).getSkuMap();
                            /**
                             * map 匹配 selectMap
                             */
                            boolean isFind = true;
                            for (String key : skuMap.keySet()) {
                                if (!skuMap.get(key).equalsIgnoreCase(selectMap.get(key))) {
                                    isFind = false;
                                }
                            }
                            if (isFind) {
                                mSelectProductSku = mTopClassChildData.getSkus().get(i);
                                mBuyNum = 1;
                                if (null != iBuySkuListenner) {
                                    iBuySkuListenner.selectedSku(mSelectProductSku);
                                }
                                break;
                            } else {
                                mSelectProductSku = null;
                            }
                        }
                    }

                    // Builds the label from the tab name and each picked value, each followed by
                    // two spaces. For tab "A" with picks pink and M this gives "已选：A  pink  M  ".
                    mStrShowSelect = mTopClassListData.get(mPositionSelectTopClass)+"  ";
                    for (String strings : selectMap.keySet()) {
                        mStrShowSelect = mStrShowSelect+selectMap.get(strings)+"  ";
                    }
                    mStrShowSelect = "已选："+mStrShowSelect;
                    initSelectStr();
                    initTopData();
                }
            });
            rvSku.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSku.setAdapter(mAdapterDialogSkusList);
        }
    }

    private void initTopRv() {

        // Tab chips flow left to right and wrap onto new rows.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvHeadView.setLayoutManager(manager);
        mTopClassAdapter = new SkirtDialogSkuTopClassAdapter(mTopClassListData);
        mTopClassAdapter.setSelectPosition(mPositionSelectTopClass);
        mTopClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the tab that is already selected does nothing.
                if (mPositionSelectTopClass != position) {
                    mPositionSelectTopClass = position;
                    mTopClassAdapter.setSelectPosition(mPositionSelectTopClass);
                    mTopClassAdapter.notifyDataSetChanged();

                    mTopClassChildData = mSkirtPriceData.get(mPositionSelectTopClass);
                    mTopClassChildList.clear();
                    // If the new tab has no all_sku, the list stays empty and the adapter keeps
                    // the previous tab's data object.
                    if(null != mTopClassChildData.getAll_sku()) {
                        mTopClassChildList.addAll(mTopClassChildData.getAll_sku());
                        mAdapterDialogSkusList.setTopClassChildData(mTopClassChildData);
                    }
                    mAdapterDialogSkusList.notifyDataSetChanged();

                    // resetData clears mSelectProductSku first, so that initTopData then draws the
                    // empty price and stock state for the new tab.
                    resetData();
                    initTopData();
                    mStrShowSelect = "已选："+mTopClassListData.get(mPositionSelectTopClass);
                    initSelectStr();
                    if (null != iBuySkuListenner) {
                        iBuySkuListenner.selectTopTypePosition(mPositionSelectTopClass);
                    }
                }
            }
        });
        rvHeadView.setAdapter(mTopClassAdapter);
    }

    /**
     * Sets the quantity to 0 and drops the SKU choice. Buying stays enabled only if the current
     * tab has skus.
     */
    private void resetData() {
        mBuyNum = 0;
        if (mTopClassChildData.getSkus() == null || mTopClassChildData.getSkus().isEmpty()) {
            tvBuy.setSelected(true);
            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_B8B8B8));
        } else {
            tvBuy.setSelected(false);
            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        mSelectProductSku = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_buy, R.id.iv_add, R.id.iv_reduce, R.id.iv_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // A selected buy button means sold out or no skus, so the click is silently
                // ignored.
                if (tvBuy.isSelected()) return;
                // Buying needs both a listener and a fully matched SKU; otherwise a toast asks the
                // user to choose a style.
                if (null != iBuySkuListenner && mSelectProductSku != null) {
                    iBuySkuListenner.buy(mSelectProductSku, mBuyNum);
                } else {
                    ToastUtils.showShort("请选择商品样式");
                }
                break;
            case R.id.iv_add:
                buyNum("add");
                break;
            case R.id.iv_reduce:
                buyNum("reduce");
                break;
        }
    }

    /**
     * Bounds the quantity by stock. With mRemainNum 3 and mBuyNum 3, "add" keeps 3; with mBuyNum
     * 1, "reduce" keeps 1.
     */
    private void buyNum(String type) {
        if (mRemainNum == 0) return;
        switch (type) {
            case "add":
                if (mRemainNum > mBuyNum) {
                    mBuyNum += 1;
                }
                break;
            case "reduce":
                if (1 < mBuyNum) {
                    mBuyNum -= 1;
                }
                break;
        }
        tvBuyNum.setText("" + mBuyNum);
    }

    /**
     * The list must be non-empty, since the current tab index is read from it right away. It
     * rebuilds the tab labels in list order and keeps any selection text that already exists.
     */
    public void setSkuData(List<SkirtDetailBeanNew.ListBean> mSkirtPriceData) {
        this.mSkirtPriceData = mSkirtPriceData;
        mTopClassListData.clear();
        for (SkirtDetailBeanNew.ListBean listBean : mSkirtPriceData) {
            mTopClassListData.add(listBean.getSale_type_name());
        }
        mTopClassChildData = mSkirtPriceData.get(mPositionSelectTopClass);
        if (TextUtils.isEmpty(mStrShowSelect)) {
            mStrShowSelect = "已选：" + mTopClassListData.get(mPositionSelectTopClass);
        }
    }

    /**
     * Also resets the shown image, so the next initTopData without a selected SKU uses this URL.
     */
    public void setDefaultPic(String imageUrl) {
        mDefaulImageUrl = imageUrl;
        mImageUrl = mDefaulImageUrl;
    }

    public void setBuyListenner(SkirtDetailsActivityNew.IBuySku iBuySkuListenner) {
        this.iBuySkuListenner = iBuySkuListenner;
    }

    /**
     * Called by the SKU adapter with attribute name to chosen value, in insertion order.
     */
    public interface ISelectSku {
        void selectSku(LinkedHashMap<String,String>selectMap);
    }
}
