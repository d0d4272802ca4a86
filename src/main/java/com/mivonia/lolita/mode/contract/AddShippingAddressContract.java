/*
 * Declares area-list and address-update requests, and the View callbacks that receive the area
 * list and the address results.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.AreasBean;

import java.util.List;

public interface AddShippingAddressContract {

    /**
     * Unlike most contracts here, this Presenter does not extend BaseContract.BasePresenter, so
     * the base type gives it no link to View.
     */
    interface Presenter {

        void getArea();

        /**
         * isDefault is an int, not a boolean.
         */
        void updateShippingAddress(int id, String name, String phone, String province, String city, String area,int isDefault);

    }

    interface View extends BaseContract.BaseView {

        void onArea(List<AreasBean.AreaListBean> areas);

        void onAddShippingAddress();

        void onUpdateShippingAddress();
    }
}
