/*
 * The presenter has two fetches, one without arguments and one taking an int type. Both deliver a
 * BruchSkirtResultListBean to the view's single setData callback.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.BruchSkirtResultListBean;

public interface BruchSkirtResultContract {
    interface View extends BaseContract.BaseView {
        void setData(BruchSkirtResultListBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getResultBruchWeekend();//本周出门

        void getResultBruchCheckList(int type);//自测推荐
    }

}
