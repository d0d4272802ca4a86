/*
 * Declares a View that receives a library response, a config bean and a filter condition list,
 * plus error and complete signals. It also declares a Presenter with one request for each of
 * these, and a getZcFavorit taking goods_id and show.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.SkirtDataConfigNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.mivonia.lolita.mode.bean.SkirtDataLibraryBean;
import com.mivonia.lolita.mode.callback.HttpResponse;

public interface SkirtDataContract {

    interface View extends BaseContract.BaseView {

        void onError();

        void onComplete();

        /**
         * Unlike setConfig and setFilterCondition, this takes the whole HttpResponse wrapper
         * rather than the bare bean.
         */
        void setLibrary(HttpResponse<SkirtDataLibraryBean> skirtDataLibraryBean);

        void setConfig(SkirtDataConfigNewBean skirtDataConfigBean);

        void setFilterCondition(SkirtDataFilterConditionListBean skirtDataFilterConditionBean);

    }

    interface Presenter  extends BaseContract.BasePresenter<SkirtDataContract.View>{

        void getLibrary(String category,String item,String skirt_filter,String filter,int page);

        void getConfig(String id,String ids);

        void getFilterContion(String category);

        void getZcFavorit(int goods_id,int show);

    }

}
