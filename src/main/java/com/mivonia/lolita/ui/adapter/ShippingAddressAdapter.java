/*
 * Binds shipping addresses, joining province, city and address with spaces and showing a default
 * badge on the default entry. Each bind sets three click listeners, wrapped by
 * DotOnclickListener.getDotOnclickListener. They pass the row's adapter position to the
 * IAdapterCliclListner given in setClickListener, for item click, edit and delete.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.ui.activity.ShippingAddressListActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressListBean.ShippingAddressBean, BaseViewHolder> {
    int _talking_data_codeless_plugin_modified;
    /**
     * Set through setClickListener; clicks that happen while it is null are ignored.
     */
    private ShippingAddressListActivity.IAdapterCliclListner iAdapterCliclListner;

    public ShippingAddressAdapter(@Nullable List<ShippingAddressListBean.ShippingAddressBean> data) {
        super(R.layout.adapter_shipping_address_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShippingAddressListBean.ShippingAddressBean item) {
        // Parts are joined with single spaces; for example, province A, city B and address C show
        // as "A B C".
        helper.setText(R.id.tv_name, item.getRealname()).setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getProvince() + " " +
                        item.getCity() + " " + item.getAddress());

        // Only is_default equal to 1 shows the default badge; any other value hides it.
        if (item.getIs_default() == 1) {
            helper.setGone(R.id.tv_default, true);
        } else {
            helper.setGone(R.id.tv_default, false);
        }

        // Listeners are set again on every bind, replacing the earlier ones. getAdapterPosition is
        // read at click time, so the position stays current after inserts or removals, but it can
        // be RecyclerView.NO_POSITION (-1) while the holder is being removed.
        helper.getView(R.id.rl_content).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdapterCliclListner != null) {
                    iAdapterCliclListner.itemClick(helper.getAdapterPosition());
                }
            }
        }));

        helper.getView(R.id.tv_edit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdapterCliclListner != null) {
                    iAdapterCliclListner.itemEdit(helper.getAdapterPosition());
                }
            }
        }));

        helper.getView(R.id.tv_delete).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAdapterCliclListner != null) {
                    iAdapterCliclListner.itemDelete(helper.getAdapterPosition());
                }
            }
        }));


    }

    public void setClickListener(ShippingAddressListActivity.IAdapterCliclListner iAdapterCliclListner) {
        this.iAdapterCliclListner = iAdapterCliclListner;
    }
}
