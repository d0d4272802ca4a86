/*
 * Declares area-list and profile-update requests, with View callbacks for the area list, the
 * update and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.AreasBean;

import java.util.List;

public interface PerfectContract {
    interface View extends BaseContract.BaseView{

        void setUserArea(List<AreasBean.AreaListBean> mList);

        void onComplete();

        void setUserUpdate();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void getUserArea();

        /**
         * Takes ten positional parameters, with sex, year and month as adjacent ints; the ninth is
         * area here and country in LabelContract.getUserUpdate.
         */
        void getUserUpdate(String nickname, String headUrl, String signature,
                           int sex, int year, int month, String province, String city
                , String area, String tags);
    }
}
