/*
 * Declares the View and Presenter for the newer goods detail screen. It repeats every method of
 * SkirtDetailsContract with the same signature, without extending it. It adds price detail,
 * coupon, comment, praise, related post and goods, order info and data point calls. Some results
 * have a data callback plus a separate bean-free one, such as recommendations with
 * onRecommendSkirtListError and price detail with setSkirtPriceDetailEmpty.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutPostPicListBean;
import com.mivonia.lolita.mode.bean.GoodsDetailRecommendListBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;

import java.util.List;

public interface SkirtDetailsNewContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void onAddTbLinkLog();

        void setSkirtDetail(SkirtDetailBean skirtDetailBean);

        void setRemind(int show);

        void setWardrobe();

        void setProductRelation(SkirtProductRelationBean productRelationBean);

        void setProductPriceHistory(List<SkirtProductPirceHistoryBean.ListBean> productPirceHistoryBean);

        void onRecommendSkirtList(StoreGoodsNewBean goodsNewBean);

        void onRecommendSkirtListError();

        void setSkirtPriceDetail(SkirtDetailBeanNew detailBeanNew);

        void setSkirtPriceDetailEmpty();

        void onGoodsAboutPost(GoodsAboutPostPicListBean goodsAboutPostPicListBean);

        void onGoodsRecommend(GoodsDetailRecommendListBean goodsDetailRecommendListBean);

        void onSkirtCommentList(SkirtCommentListBean skirtCommentListBean);

        /**
         * The coupon list arrives only here; setCouponListComplete and setReceiveCoupon carry no
         * data.
         */
        void setCouponList(CouponListBean couponListBean);

        void setCouponListComplete();

        void setReceiveCoupon();

        void onGoodsAboutGoodsBean(GoodsAboutGoodsListBean goodsAboutGoodsListBean);

        void onPraiseSuc(PostLikeBean postLikeBean);

        /**
         * Takes the same SkirtConfirmOrderInfoBean type as
         * SkirtConfirmOrderContract.View.setSkirtOrderInfo.
         */
        void setSkirtOrderInfo(SkirtConfirmOrderInfoBean skirtOrderInfoBean);

    }

    interface Presenter extends BaseContract.BasePresenter<SkirtDetailsNewContract.View>{

        /**
         * Same five int arguments, in the same order, as
         * SkirtConfirmOrderContract.Presenter.getSkirtOrderInfo.
         */
        void getSkirtOrderInfo(int spuId,int attrId, int count,int shipping_id,int couponId);

        /**
         * The argument order differs from SkirtCommentContract.Presenter.getSkirtCommentList,
         * which takes sort, page, goods_id, type; here type comes first, so callers moving between
         * the two must reorder.
         */
        void getSkirtCommentList(int type,int sort,int page,int goods_id);

        void getSkirtDetail(int goodsId);

        void getZcFavorit(int goodsId, int show);

        void addTbLinkLog(String ad_code,int goods_id,String link);

        void getRemind(int type,int typeId, int show);

        void getWardrobe(int isRented,int goodsId , String arr );

        void getProductRelation(int page, int i, int goods_id, int staus);

        void getProductPriceHistory(int goods_id, int type);

        void getRecommendSkirtList(int page, int categoryId);

        void getSkirtPriceDetail(int goodsId);

        /**
         * This and getGoodsRecomend take a wardrobeId, while most other requests here take a goods
         * id.
         */
        void getGoodsAboutPost(int wardrobeId);

        void getGoodsRecomend(int wardrobeId);

        /**
         * Takes category, event and result strings plus a goods id; no View callback in this
         * contract takes its result.
         */
        void getSkirtDetailDataPoint(String ActionCategory,String ActionEvent,String ActionResult,int goodsId);

        void getCouponList(int goods_id);

        void getReceiveCoupon(int coupon_id);

        void getGoodsAboutGoods(int goods_id);

        void getCommentPraise(int comment_id);

    }

}
