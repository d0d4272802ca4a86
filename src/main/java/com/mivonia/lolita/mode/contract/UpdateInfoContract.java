/*
 * Declares a View for the user's profile bean, area list, update signal and completion. It also
 * declares a Presenter that loads the profile and areas and submits an update.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.bean.UserBean;

import java.util.List;

public interface UpdateInfoContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setUserUpdate();

        void setUserInfo(UserBean mUserBean);

        void setUserArea(List<AreasBean.AreaListBean> result);

    }

    /**
     * Typed to the nested View through the simple name, which resolves to UpdateInfoContract.View
     * inside this interface.
     */
    interface Presenter extends BaseContract.BasePresenter<View>{

        void getUserInfo();

        /**
         * All ten profile fields, including id and nick_name, go as Strings in this fixed order.
         */
        void getUserUpdate(String name,String sex,String brithday ,String province,
                           String city,String country,String address,String desc,String id,String nick_name);

        void getUserArea();
    }

}
