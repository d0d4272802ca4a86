/*
 * Declares View and Presenter types that add no methods of their own, so both carry only what
 * BaseContract gives them.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;

public interface NewCalendarContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
