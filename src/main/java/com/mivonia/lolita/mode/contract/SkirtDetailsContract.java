/*
 * Declares the View and Presenter for a goods detail screen. The Presenter requests the detail,
 * getZcFavorit, remind, link log, wardrobe, related products, price history and recommendations by
 * goods or category id. The View receives the matching beans, or argument-free signals for the
 * link log, wardrobe and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;

import java.util.List;

public interface SkirtDetailsContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void onAddTbLinkLog();

        void setSkirtDetail(SkirtDetailBean skirtDetailBean);

        void setRemind(int show);

        void setWardrobe();

        void setProductRelation(SkirtProductRelationBean productRelationBean);

        /**
         * Receives only the ListBean entries of SkirtProductPirceHistoryBean as a List, not the
         * whole bean.
         */
        void setProductPriceHistory(List<SkirtProductPirceHistoryBean.ListBean> productPirceHistoryBean);

        void onRecommendSkirtList(StoreGoodsNewBean goodsNewBean);

    }

    interface Presenter extends BaseContract.BasePresenter<SkirtDetailsContract.View>{

        void getSkirtDetail(int goodsId);

        void getZcFavorit(int goodsId, int show);

        void addTbLinkLog(String ad_code,int goods_id,String link);

        /**
         * getRemind takes a type, a type id and a show value, while setRemind carries back only an
         * int show.
         */
        void getRemind(int type,int typeId, int show);

        void getWardrobe(int isRented,int goodsId , String arr );

        void getProductRelation(int page, int i, int goods_id, int staus);

        void getProductPriceHistory(int goods_id, int type);

        void getRecommendSkirtList(int page, int categoryId);

    }

}
