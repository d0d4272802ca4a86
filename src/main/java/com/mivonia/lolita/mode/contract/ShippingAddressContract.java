/*
 * Declares a View that receives a ShippingAddressListBean or a delete signal, and a Presenter that
 * requests the list or deletes one entry by int id.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;

public interface ShippingAddressContract {

    interface View extends BaseContract.BaseView{
        void onDeleteShippingAddress();
        void onShippingAddressListBean(ShippingAddressListBean shippingAddressListBean);
    }

    interface Presenter {
        void getShippingAddressList();
        void deleteShippingAddress(int id);
    }

}
