/*
 * Shows a bottom-sheet dialog that lists coupons and lets the caller claim or select one. Callers
 * fill it through setCouponData, updateCouponData or updateSkirtDetailCouponData. All three refill
 * the same list that the adapter was given and refresh the adapter if it exists. When mFromType is
 * 1, tapping an unclaimed coupon's status asks IReceiveCoupon to claim it. In other modes, tapping
 * a claimed coupon selects it as well. The close button commits the selection and reports the
 * chosen coupon id, or 0, to the listener. The Dialog and the adapter are built once and reused
 * each time the dialog is shown again.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.ui.activity.ConfirmOrderActivity;
import com.mivonia.lolita.ui.adapter.SkirtBuyCouponsAdapter;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 下单页-优惠券弹框
 */
public class SkirtOrderCouponsDialog extends DialogFragment {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_close)
    BLTextView tvClose;
    @BindView(R.id.ll_root)
    BLRelativeLayout llRoot;
    private Dialog dialog;
    private Unbinder unbinder;
    private boolean isShow;
    /**
     * This one list object is passed to the adapter and refilled in place by every setter, so
     * callers must not expect their own list to be kept.
     */
    private List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> mCouponsData = new ArrayList<>();
    private SkirtBuyCouponsAdapter mCouponsAdapter;
    private ConfirmOrderActivity.IReceiveCoupon iReceiveCoupon;
    /**
     * Selection shown in the dialog right now; -1 means nothing is selected.
     */
    private int mSelectPositon = -1;
    /**
     * Set only when close is pressed. Reopening copies it back into mSelectPositon, so choices
     * left by dismissing another way are dropped.
     */
    private int mPositionFinalSelect = -1;//点击关闭时的选择优惠券标志
    /**
     * setCouponData sets it once any claimed coupon is present; updateCouponData also uses it to
     * detect the first data.
     */
    private boolean mHaveCoupon = false;//是否有可用优惠券
    private int mFromType = 1;//1-下单页可以领取优惠券；其他-只能选择使用优惠券

    public static SkirtOrderCouponsDialog newInstance() {
        SkirtOrderCouponsDialog dialog = new SkirtOrderCouponsDialog();
        return dialog;
    }

    public SkirtOrderCouponsDialog() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is kept across calls, so its layout is inflated and configured once; binding
        // and initUI still run on every call.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Views are bound from the dialog's content because onCreateView adds no view of its own.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_skirt_coupon_layout, null));

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    private void initUI() {
        // Mode 1 shows a header, tv2 and a close label; other modes hide tv2 and use a confirm
        // label.
        if (mFromType != 1) {
            tv1.setText("优惠券");
            tv2.setVisibility(View.GONE);
            tvClose.setText("确定");
        } else {
            tv1.setText("当前优惠");
            tv2.setVisibility(View.VISIBLE);
            tvClose.setText("关闭");
        }
        initRv();
    }

    private void initRv() {
        // The first build fixes the adapter's UI type and whether item clicks select, so
        // setFromType must be called before the first show.
        if (mCouponsAdapter == null) {
            mCouponsAdapter = new SkirtBuyCouponsAdapter(mCouponsData);
            // Shown in rv's parent whenever the coupon list is empty.
            mCouponsAdapter.setEmptyView(R.layout.view_dialog_empty_coupon, (ViewGroup) rv.getParent());
            mCouponsAdapter.setmUiType(mFromType);
            //按钮点击事件--领取优惠券，最后传值到接口刷即可
            mCouponsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_coupon_status:
                            // Only unclaimed coupons trigger a claim request; the listener gets
                            // the coupon together with its position.
                            if (!mCouponsData.get(position).isHave() && iReceiveCoupon != null) {
                                iReceiveCoupon.receiveCoupon(mCouponsData.get(position), position);
                            }
                            break;
                    }
                }
            });
            //详情页使用优惠券选择
            if (mFromType != 1) {
                mCouponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //只有已领取的优惠券且不是当前选中项时，才更改选择位置，否则清空选择
                        if (!mCouponsData.get(position).isHave() || iReceiveCoupon == null || mSelectPositon == position) {
                            mSelectPositon = -1;//清空选择下标
                            mCouponsAdapter.setmSelectPosition(mSelectPositon);
                            mCouponsAdapter.notifyDataSetChanged();
                            return;
                        }
                        mSelectPositon = position;
                        mCouponsAdapter.setmSelectPosition(mSelectPositon);
                        mCouponsAdapter.notifyDataSetChanged();
                    }
                });
            }
            MyRVItemDivider divider = new MyRVItemDivider(getContext(), RecyclerView.VERTICAL);
            divider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v10_transparent));
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.addItemDecoration(divider);
            rv.setAdapter(mCouponsAdapter);
            tvClose.setText("确定");
        } else {
            // On a later show the committed index from the last close replaces whatever was set
            // meanwhile.
            mSelectPositon = mPositionFinalSelect;
            mCouponsAdapter.setmSelectPosition(mSelectPositon);
            mCouponsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings made by the last onCreateDialog call.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                mPositionFinalSelect = mSelectPositon;//记录点击关闭时的选择状态。保证：点击关闭的选择状态 一定 等于 下次打开时的状态
                // The listener gets the chosen coupon's id, or 0 when nothing is selected; an
                // index outside the current list counts as nothing selected.
                if (null != iReceiveCoupon && mPositionFinalSelect != -1 && mPositionFinalSelect < mCouponsData.size()) {
                    iReceiveCoupon.finalSelectCouponID(mCouponsData.get(mPositionFinalSelect).getId());
                } else if (iReceiveCoupon != null) {
                    iReceiveCoupon.finalSelectCouponID(0);
                }
                dismiss();
                break;
        }
    }

    /**
     * 设置优惠券数据
     *
     * @param couponsData
     */
    public void setCouponData(List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> couponsData) {
        // The scan stops at the first claimed coupon and only ever sets the flag to true; a list
        // with none keeps an earlier true.
        for (int i = 0; i < couponsData.size(); i++) {
            if (couponsData.get(i).isHave()) {
                mHaveCoupon = true;
                break;
            }
        }
        this.mCouponsData.clear();
        this.mCouponsData.addAll(couponsData);
        // Before the first show there is no adapter, so the data waits in the list until initRv
        // builds one.
        if (mCouponsAdapter != null) {
            mCouponsAdapter.notifyDataSetChanged();
        }
    }

    public boolean ismHaveCoupon() {
        return mHaveCoupon;
    }

    public void setmHaveCoupon(boolean mHaveCoupon) {
        this.mHaveCoupon = mHaveCoupon;
    }

    public void setReceiveCouponListener(ConfirmOrderActivity.IReceiveCoupon iReceiveCoupon) {
        this.iReceiveCoupon = iReceiveCoupon;
    }

    /**
     * 获取优惠券列表的adapter
     */
    public SkirtBuyCouponsAdapter getmCouponsAdapter() {
        return mCouponsAdapter;
    }

    /**
     * 更新优惠券列表数据
     *
     * @param mCouponsData
     * @param mSelectPositon 需要设置是否选中标记
     */
    public void updateCouponData(List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> mCouponsData, int mSelectPositon) {
        // Once the flag is true, from an earlier call or from setCouponData, the passed index is
        // ignored.
        if (!mHaveCoupon) {//如果没优惠券，第一次有数据时才设置
            this.mSelectPositon = mSelectPositon;
            mHaveCoupon = true;
        }
        this.mCouponsData.clear();
        this.mCouponsData.addAll(mCouponsData);
        if (mCouponsAdapter != null) {
            mCouponsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新商品详情已经选中了的优惠券
     *
     * @param mCouponsData
     * @param mSelectPositon 需要设置是否选中标记
     */
    public void updateSkirtDetailCouponData(List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> mCouponsData, int mSelectPositon) {
        // Always takes the index, unlike updateCouponData, but leaves mPositionFinalSelect alone,
        // so a later reopen replaces it with the committed index.
        this.mSelectPositon = mSelectPositon;

        this.mCouponsData.clear();
        this.mCouponsData.addAll(mCouponsData);
        if (mCouponsAdapter != null) {
            mCouponsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * @param mFromType 1-下单页可以领取优惠券；其他-只能选择使用优惠券
     */
    public void setFromType(int mFromType) {
        // initUI reads this on every show, but the adapter keeps the mode it was built with.
        this.mFromType = mFromType;
    }
}
