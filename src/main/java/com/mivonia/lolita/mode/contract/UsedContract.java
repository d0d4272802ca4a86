/*
 * Declares a View that takes a UsedBean or a completion signal, and a Presenter that lists by
 * spu_id and page or calls getFavoriteAdd.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.UsedBean;

public interface UsedContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setUsedList(UsedBean usedBean);

    }

    interface Presenter extends BaseContract.BasePresenter<UsedContract.View>{

        void getUsedList(int spu_id,int page);

        void getFavoriteAdd(int advert_id);

    }

}
