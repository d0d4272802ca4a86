/*
 * Shows a bottom-anchored filter dialog with three tag grids (area, item status and price), each
 * backed by a list of config items whose status marks them disabled, selectable or selected. The
 * host first calls setTagsData, which sends each config section to one of the three lists by its
 * title and records the preselected index. onCreateDialog then binds the views and builds the
 * adapters once, and later updateConfit calls restore the remembered selections by value. Tapping
 * an enabled tag makes it the only selected tag in its list and reports the three keys to the
 * listener, while the reset and ensure buttons report through ensure instead.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceConditionConfig;
import com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew;
import com.mivonia.lolita.ui.adapter.MainSelectTagAdapter;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import java.util.LinkedList;
import java.util.List;

public class MainSelectIntelligenceDialog extends DialogFragment {
    int _talking_data_codeless_plugin_modified;

    private Dialog dialog;
    private Unbinder unbinder;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv_prices)
    RecyclerView rvPrices;
    @BindView(R.id.tv_reset)
    BLTextView tvReset;
    @BindView(R.id.tv_ensure)
    BLTextView tvEnsure;
    @BindView(R.id.ll_root)
    BLRelativeLayout llRoot;

    private MainSelectTagAdapter mAraeAdapter; //地区
    private MainSelectTagAdapter mStatusAdapter; //商品状态
    private MainSelectTagAdapter mPriceAdapter; //商品价格

    private MainHomeIntelligenceFragmentNew.IDialogSelectCondition mSelectTagListener;

    /*
       1：可选中
       2：已选中
       半隐藏 :  0
   */
    private IntelligenceConditionConfig mConditionConfig;


    private String mAreas = "全部";
    private String mStatus = "全部";
    private String mPrice = "全部";

    private List<IntelligenceConditionConfig.ConfigBean.ListBean> mAraeData = new LinkedList<>();
    private List<IntelligenceConditionConfig.ConfigBean.ListBean> mStatusData = new LinkedList<>();
    private List<IntelligenceConditionConfig.ConfigBean.ListBean> mPriceData = new LinkedList<>();

    private int mAraeSelectPosition = 0;
    private int mStatusSelectPosition = 0;
    private int mPriceSelectPosition = 0;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reusing the cached dialog keeps its inflated content view, so initRv can skip setup when
        // mAraeAdapter already exists and only reapply the remembered values.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Binding runs on every call, even for a reused dialog, because onDestroyView unbinds and
        // nulls the view fields, and initUI below reads them.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }


    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_main_intelligence_select_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
    }


    private void initUI() {
        initRv();
    }

    /**
     * On the first run setTagsData must already have supplied a config with at least three
     * sections, since titles are read by index 0 to 2 and the count comes from the same object.
     */
    private void initRv() {

        // Titles here are taken by position, while setTagsData routes lists by title text, so the
        // order of sections in the config decides which heading sits above which grid.
        if (mAraeAdapter == null) {

            //初始化标题
            tv1.setText(mConditionConfig.getConfig().get(0).getTitle());
            tv2.setText(mConditionConfig.getConfig().get(1).getTitle());
            tv3.setText(mConditionConfig.getConfig().get(2).getTitle());


            // Each grid gets its own FlexboxLayoutManager because a layout manager can be attached
            // to only one RecyclerView, and rows wrap from the left so the tags flow across lines.
            FlexboxLayoutManager linearLayoutManager1 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
            linearLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);

            FlexboxLayoutManager linearLayoutManager2 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
            linearLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);

            FlexboxLayoutManager linearLayoutManager3 = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
            linearLayoutManager3.setJustifyContent(JustifyContent.FLEX_START);

            rvArea.setLayoutManager(linearLayoutManager1);
            rvStatus.setLayoutManager(linearLayoutManager2);
            rvPrices.setLayoutManager(linearLayoutManager3);

            // The adapters wrap the same list objects that the initTags methods clear and refill,
            // so new data shows after notifyDataSetChanged without building new adapters.
            mAraeAdapter = new MainSelectTagAdapter(mAraeData);
            mStatusAdapter = new MainSelectTagAdapter(mStatusData);
            mPriceAdapter = new MainSelectTagAdapter(mPriceData);

            rvArea.setAdapter(mAraeAdapter);
            rvStatus.setAdapter(mStatusAdapter);
            rvPrices.setAdapter(mPriceAdapter);


            mAraeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Items with status 0 ignore taps. Example: with three areas and a tap on
                    // index 2, the loop sets the statuses to 1, 1, 2 and the full refresh redraws
                    // every tag.
                    if (mAraeData.get(position).getStatus() != 0) {
                        //点击 单个刷新

                        for (int i = 0; i < mAraeData.size(); i++) {

                            if (position == i) {
                                mAraeData.get(i).setStatus(2); //已选中

                            } else {

                                mAraeData.get(i).setStatus(1); //可选中
                            }
                        }
                        mAraeAdapter.notifyDataSetChanged();
                        // The position is stored before selectTag because selectTag reads all
                        // three stored positions to build the keys it reports.
                        mAraeSelectPosition = position;
                        //回调
                        selectTag();

                    }
                }
            });


            mStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Same single-selection rule as the area grid, applied to the status list.
                    if (mStatusData.get(position).getStatus() != 0) {
                        //点击 单个刷新

                        for (int i = 0; i < mStatusData.size(); i++) {

                            if (position == i) {
                                mStatusData.get(i).setStatus(2); //已选中

                            } else {

                                mStatusData.get(i).setStatus(1); //可选中
                            }
                        }
                        mStatusAdapter.notifyDataSetChanged();
                        mStatusSelectPosition = position;
                        selectTag();
                    }
                }
            });

            mPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same single-selection rule as the area grid, applied to the price list.
                    if (mPriceData.get(position).getStatus() != 0) {
                        //点击 单个刷新
                        for (int i = 0; i < mPriceData.size(); i++) {

                            if (position == i) {
                                mPriceData.get(i).setStatus(2); //已选中

                            } else {

                                mPriceData.get(i).setStatus(1); //可选中
                            }
                        }
                        mPriceAdapter.notifyDataSetChanged();
                        mPriceSelectPosition = position;
                        selectTag();

                    }
                }
            });
        } else {
            // For a reused dialog, reapply the last values held in mAreas, mStatus and mPrice,
            // which were written last by selectTag, resetData or the initTags methods.
            resetData(mAreas, mStatus, mPrice);
        }

        // The count is read from the config object, so it changes only when setTagsData supplies a
        // new config before initUI runs again.
        tvNum.setText("共筛选到" + mConditionConfig.getAll_num() + "条情报信息");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateDialog, and a second unbind without a new bind
        // throws from the binding class.
        unbinder.unbind();
    }


    @OnClick({R.id.iv_close, R.id.tv_ensure, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            // Reset selects index 0 in every list by passing those items' values to resetData,
            // then confirms at once through ensureSelect. Each list must be non-empty, since index
            // 0 is read directly.
            case R.id.tv_reset:
                //重置
                mAraeSelectPosition = 0;
                mStatusSelectPosition = 0;
                mPriceSelectPosition = 0;

                resetData(mAraeData.get(mAraeSelectPosition).getValue(), mStatusData.get(mStatusSelectPosition).getValue(), mPriceData.get(mPriceSelectPosition).getValue());
                ensureSelect();

                break;
            case R.id.tv_ensure:
                //确认
                ensureSelect();
                break;
        }
    }


    /**
     * 回调
     */
    private void selectTag() {

        // The chosen values are remembered only when a listener is set, so without one a reused
        // dialog restores the older choices.
        if (mSelectTagListener != null) {
            mAreas = mAraeData.get(mAraeSelectPosition).getValue();
            mStatus = mStatusData.get(mStatusSelectPosition).getValue();
            mPrice = mPriceData.get(mPriceSelectPosition).getValue();

            // Keys, not display values, go to the listener, while the values are kept only to
            // restore the selection.
            mSelectTagListener.selectTag(
                    mAraeData.get(mAraeSelectPosition).getKey(),
                    mStatusData.get(mStatusSelectPosition).getKey(),
                    mPriceData.get(mPriceSelectPosition).getKey()
            );
        }
    }

    /**
     * Reports the keys at the stored positions without changing the remembered values, and it does
     * not dismiss the dialog.
     */
    private void ensureSelect() {
        if (mSelectTagListener != null) {
            mSelectTagListener.ensure(
                    mAraeData.get(mAraeSelectPosition).getKey(),
                    mStatusData.get(mStatusSelectPosition).getKey(),
                    mPriceData.get(mPriceSelectPosition).getKey()
            );
        }
    }


    /**
     * 重置
     */
    private void resetData(String mAreas, String mStatus, String mPrice) {
        // Matching uses display values, not keys. In each list every enabled item whose value
        // equals the given string becomes 2 and the other enabled items become 1, while disabled
        // items keep 0. Example: prices with values A, B and C and mPrice B become 1, 2, 1 with
        // position 1. If several items match, the last one sets the position, and if none match
        // the position keeps its old value.
        this.mAreas = mAreas;
        this.mStatus = mStatus;
        this.mPrice = mPrice;
        //遍历找索引
        for (int i = 0; i < mAraeData.size(); i++) {

            if (mAraeData.get(i).getStatus() != 0) {
                //设置索引为选中
                if (mAraeData.get(i).getValue().equals(mAreas)) {
                    mAraeData.get(i).setStatus(2);
                    mAraeSelectPosition = i;

                } else {
                    mAraeData.get(i).setStatus(1);

                }
            }
        }

        for (int i = 0; i < mStatusData.size(); i++) {

            if (mStatusData.get(i).getStatus() != 0) {
                //设置索引为选中
                if (mStatusData.get(i).getValue().equals(mStatus)) {
                    mStatusData.get(i).setStatus(2);
                    mStatusSelectPosition = i;

                } else {
                    mStatusData.get(i).setStatus(1);

                }
            }
        }

        for (int i = 0; i < mPriceData.size(); i++) {

            if (mPriceData.get(i).getStatus() != 0) {
                //设置索引为选中
                if (mPriceData.get(i).getValue().equals(mPrice)) {
                    mPriceData.get(i).setStatus(2);
                    mPriceSelectPosition = i;

                } else {
                    mPriceData.get(i).setStatus(1);

                }
            }
        }

        // All three grids refresh because each loop may change many statuses.
        mAraeAdapter.notifyDataSetChanged();
        mStatusAdapter.notifyDataSetChanged();
        mPriceAdapter.notifyDataSetChanged();
    }


    /**
     * Call this before the dialog first builds its view, since initRv reads this config. A section
     * whose title matches none of the three cases is skipped, and a null config leaves the earlier
     * lists in place.
     */
    public void setTagsData(IntelligenceConditionConfig list) {
        this.mConditionConfig = list;

        if (mConditionConfig != null) {
            for (int i = 0; i < mConditionConfig.getConfig().size(); i++) {
                switch (mConditionConfig.getConfig().get(i).getTitle()) {
                    case "地区":
                        initTagsArea(mConditionConfig.getConfig().get(i).getList());
                        break;
                    case "商品状态":
                        initTagsStatus(mConditionConfig.getConfig().get(i).getList());
                        break;
                    case "商品价格":
                        initTagsPrice(mConditionConfig.getConfig().get(i).getList());
                        break;
                }
            }
        }

    }

    /**
     * 初始化数据
     */
    public void updateConfit() {
        // Re-runs initUI, which reads the bound views, so call it after onCreateDialog and before
        // onDestroyView. On a built dialog it only reapplies the remembered values and updates the
        // count.
        initUI();
    }


    public void setSelectTagListener(MainHomeIntelligenceFragmentNew.IDialogSelectCondition selectTagListener) {
        mSelectTagListener = selectTagListener;
    }



    /**
     * The items are copied into the list the adapter already holds, and the first item with status
     * 2 becomes the selection. Example: statuses 1, 2, 2 give position 1. If no item has status 2,
     * the position falls back to 0 and mAreas keeps its earlier value.
     */
    public void initTagsArea(List<IntelligenceConditionConfig.ConfigBean.ListBean> list) {

        mAraeData.clear();
        mAraeData.addAll(list);
        mAraeSelectPosition = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 2) {
                mAreas = list.get(i).getValue();
                mAraeSelectPosition = i;
                break;
            }
        }

    }


    /**
     * Same rule as initTagsArea, applied to the status list and mStatus.
     */
    public void initTagsStatus(List<IntelligenceConditionConfig.ConfigBean.ListBean> list) {

        mStatusData.clear();
        mStatusData.addAll(list);
        mStatusSelectPosition = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 2) {
                mStatus = list.get(i).getValue();
                mStatusSelectPosition = i;
                break;
            }
        }
    }


    /**
     * Same rule as initTagsArea, applied to the price list and mPrice.
     */
    public void initTagsPrice(List<IntelligenceConditionConfig.ConfigBean.ListBean> list) {

        mPriceData.clear();
        mPriceData.addAll(list);
        mPriceSelectPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 2) {
                mPrice = list.get(i).getValue();
                mPriceSelectPosition = i;
                break;
            }
        }
    }


}
