/*
 * Declares a View that takes a UsedBean or a completion signal. It also declares a Presenter that
 * pages entries by status and is_rent, updates one entry's status and calls getFavoriteAdd.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.UsedBean;

public interface UsedMyContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setUsedList(UsedBean usedBean);

    }

    interface Presenter extends BaseContract.BasePresenter<UsedMyContract.View>{

        void getMyUsed(int page,int status,int is_rent);

        void getUsedUpdate(int used_id,int status);

        void getFavoriteAdd(int advert_id);
    }

}
