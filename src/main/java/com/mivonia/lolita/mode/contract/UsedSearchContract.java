/*
 * Declares a View that takes a UsedBean or a completion signal. It also declares a Presenter that
 * searches by page, String val, sort, length and spu_id, or calls getFavoriteAdd.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.UsedBean;

public interface UsedSearchContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setUsedSearch(UsedBean usedBean);

    }

    interface Presenter extends BaseContract.BasePresenter<UsedSearchContract.View>{

        void getUsedSearch(int page, String val, String sort, int length,int spu_id);

        void getFavoriteAdd(int advert_id);

    }

}
