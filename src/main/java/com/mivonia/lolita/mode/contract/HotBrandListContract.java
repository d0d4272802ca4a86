/*
 * Declares one paged brand-list request and one View callback for its bean.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HotBrandListBean;

public interface HotBrandListContract {
    /**
     * This Presenter does not extend BaseContract.BasePresenter.
     */
    interface Presenter {
        /**
         * page is a String, so callers convert page numbers before calling.
         */
        void getHotBrandList(String page,int currColumn);
    }

    interface View extends BaseContract.BaseView {
        void setHotBrandListBean(HotBrandListBean hotBrandListBean);
    }
}
