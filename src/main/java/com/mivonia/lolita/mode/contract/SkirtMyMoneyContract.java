/*
 * Declares a View that receives a SkirtMyMoneyBean or a completion signal. It also declares a
 * Presenter that pages the data by page, page size and type and calls getRemind.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.SkirtMyMoneyBean;

public interface SkirtMyMoneyContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setMyRemind(SkirtMyMoneyBean skirtMyMoneyBean);

    }

    interface Presenter extends BaseContract.BasePresenter<SkirtMyMoneyContract.View>{

        void getMyRemind(int page,int pageSize,int type);

        void getRemind(int type,int typeId, int show);

    }

}
