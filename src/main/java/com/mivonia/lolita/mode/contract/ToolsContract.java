/*
 * Declares a View that takes a ToolsBean or a completion signal, and a Presenter with an
 * argument-free getTools and a getZcFavorit taking goods_id and show.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.ToolsBean;

public interface ToolsContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setTools(ToolsBean toolsBean);

    }

    interface Presenter extends BaseContract.BasePresenter<ToolsContract.View>{

        void getTools();

        void getZcFavorit(int goods_id,int show);

    }

}
