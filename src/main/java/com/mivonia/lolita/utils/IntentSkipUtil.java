/*
 * Turns a push payload into navigation: the PushBean's string type picks a target screen, and the
 * caller's Intent is pointed at it with setClass. Extras copied or parsed from the bean are added,
 * and the activity is started from mContext. Some types instead open MainActivity and post
 * EventBusUtil messages naming the tab to select and, for notifications, which message list to
 * show. Ranking types also log TCAgent analytics events. Types not listed match no case, and
 * nothing is started.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mivonia.lolita.main.intelligence.ui.activity.BruchSkirtFromNetActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.RankingListIntelligenceAndWardrobeActivity;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.ui.activity.CheckStoreActivity;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.HotBrandActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyInviteCodeActivity;
import com.mivonia.lolita.ui.activity.NewUserActivitisActivity;
import com.mivonia.lolita.ui.activity.OrderDetailActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.SearchResultActivity;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtDataActivityNew;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.activity.SkirtNewCalendarActivity;
import com.mivonia.lolita.ui.activity.SkirtRankingListActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivityNew;
import com.mivonia.lolita.ui.activity.SkirtTypeActivity;
import com.mivonia.lolita.ui.activity.UsedActivity;
import com.mivonia.lolita.ui.activity.UsedDetailsActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.tendcloud.tenddata.TCAgent;

public class IntentSkipUtil {

    /**
     * The switch on a String throws NullPointerException when getType() is null. Each
     * Integer.parseInt below needs a decimal string such as "123"; null, empty or "abc" throws
     * NumberFormatException out of this method before startActivity. Extras and flags already on
     * intent stay on it, because only its component is changed.
     */
    public static void startSkipIntent(Context mContext, PushBean pushBean, Intent intent){
        switch (pushBean.getType()) {
            // "h5" and "web_h5" share one branch that passes the link as the WebH5Activity.URL
            // extra.
            case "h5" :
            case "web_h5" :
                //url跳转
                intent.setClass(mContext, WebH5Activity.class);
                intent.putExtra(WebH5Activity.URL, pushBean.getLink());
                mContext.startActivity(intent);
                break;
            case "post_desc" :
                //详情页跳转
                intent.setClass(mContext, DetailsActivityNew.class);
                // The post id string is parsed, so "57" becomes int 57 under "post_id".
                intent.putExtra("post_id", Integer.parseInt(pushBean.getPost_id()));
                mContext.startActivity(intent);
                break;
            case "comment_desc" ://消息评论
                intent.setClass(mContext, CommentActivity.class);
                intent.putExtra("comment_id", Integer.parseInt(pushBean.getComment_id()));
                mContext.startActivity(intent);
                break;
            case "my_center" :  //个人详情页跳转
                intent.setClass(mContext, PersonHomeActivity.class);
                // to_user is forwarded as is under the "to_nikename" key.
                intent.putExtra("to_nikename", pushBean.getTo_user());
                mContext.startActivity(intent);
                break;
            case "notify" : //消息跳转
                // MainActivity is started first, and then the tab-selection event with index 3 is
                // posted.
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                EventBusUtil.post(new String[]{"主页tab选中", "3"});
                // notify_type maps 4 to "0", 1 to "1", 2 to "2" and 3 to "3" in the follow-up
                // event; any other number posts nothing more. It is parsed again for each
                // comparison, so a value of "3" is parsed four times.
                if (Integer.parseInt(pushBean.getNotify_type()) == 4) {
                    EventBusUtil.post(new String[]{"推送消息通知", "0"});
                } else if (Integer.parseInt(pushBean.getNotify_type()) == 1) {
                    EventBusUtil.post(new String[]{"推送消息通知", "1"});
                } else if (Integer.parseInt(pushBean.getNotify_type()) == 2) {
                    EventBusUtil.post(new String[]{"推送消息通知", "2"});
                } else if (Integer.parseInt(pushBean.getNotify_type()) == 3) {
                    EventBusUtil.post(new String[]{"推送消息通知", "3"});
                }
                break;
            case "shop_h5" :  //店铺跳转
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                // The tab-selection event asks for index 0.
                EventBusUtil.post(new String[]{"主页tab选中", "0"});

                // For shop_type 2, the same intent object is retargeted to WebH5Activity with the
                // link and started a second time; for other shop types only MainActivity opens.
                if (Integer.parseInt(pushBean.getShop_type()) == 2) {
                    intent.setClass(mContext, WebH5Activity.class);
                    intent.putExtra(WebH5Activity.URL, pushBean.getLink());
                    mContext.startActivity(intent);
                }

                break;
            case "invite_code" :  //邀请码跳转
                intent.setClass(mContext, MyInviteCodeActivity.class);
                mContext.startActivity(intent);
                break;
            case "search_result" :  //搜索结果跳转
                intent.setClass(mContext, SearchResultActivity.class);
                // The search keywords travel under the "title" key.
                intent.putExtra("title", pushBean.getSearch_key_words());
                mContext.startActivity(intent);
                break;
            case "search_store" :  //搜索店铺跳转
                intent.setClass(mContext, CheckStoreActivity.class);
                mContext.startActivity(intent);
                break;
            case "usedlist" :  //二手服跳转
                intent.setClass(mContext, UsedActivity.class);
                mContext.startActivity(intent);

                break;
            case "newlist" :  //新品跳转
                intent.setClass(mContext, SkirtNewCalendarActivity.class);
                mContext.startActivity(intent);

                break;
            case "allproduct" :  //全部服饰跳转
                intent.setClass(mContext, SkirtDataActivityNew.class);
                mContext.startActivity(intent);
                break;
            case "tools" :  //工具跳转
                intent.setClass(mContext, MainActivity.class);
                mContext.startActivity(intent);
                // Opens MainActivity and requests tab index 2.
                EventBusUtil.post(new String[]{"主页tab选中", "2"});
                break;
            case "product" :  //单品详情页
                intent.setClass(mContext, SingleProductDetailActivity.class);
                // The product id is parsed to an int under "bundle_library_id".
                intent.putExtra("bundle_library_id", Integer.parseInt(pushBean.getProduct_id()));
                mContext.startActivity(intent);
                break;
            case "used" :  //二手详情页
                intent.setClass(mContext, UsedDetailsActivity.class);
                // The second-hand detail page reads the post id field, not a separate one, under
                // "ID".
                intent.putExtra("ID", Integer.parseInt(pushBean.getPost_id()));
                mContext.startActivity(intent);
                break;
            // Opens the same detail screen with the same extra as "post_desc".
            case "video_desc" :  //视频类型
                intent.setClass(mContext, DetailsActivityNew.class);
                intent.putExtra("post_id", Integer.parseInt(pushBean.getPost_id()));
                mContext.startActivity(intent);
                break;
            case "product_search" : //搜索列表页
                // A new Intent is built here, so flags and extras the caller put on intent are not
                // carried into this launch.
                Intent searchIntent = new Intent(mContext, SkirtSearchResultActivityNew.class);
                String searchText = "";
                // Search text comes from classX first, then search_key_words, then brand. For
                // example, an empty classX with keywords "bag" gives "bag". Only the classX case
                // adds bundle_frome "rec", and if all three are empty an empty string is sent.
                if (!TextUtils.isEmpty(pushBean.getClassX())) {
                    searchText = pushBean.getClassX();
                    searchIntent.putExtra("bundle_frome", "rec");
                } else if (!TextUtils.isEmpty(pushBean.getSearch_key_words())) {
                    searchText = pushBean.getSearch_key_words();
                } else if (!TextUtils.isEmpty(pushBean.getBrand())) {
                    searchText = pushBean.getBrand();
                }
                searchIntent.putExtra("bundle_search_key_world", searchText);
                // The search screen always opens at page index 0.
                searchIntent.putExtra("bundle_show_page", 0);
                mContext.startActivity(searchIntent);
                break;
            case "intel_top" : //智能排行榜


                // The inner switch reads an int style; any style other than 1 or 2 starts nothing.
                switch (pushBean.getStyle()) {

                    case 1 : //衣橱，个人详情

                        // top_type 1 logs the info-ranking event and any other value logs the
                        // closet-ranking event; top_type is forwarded under "TOP_TYPE" either way.
                        if (pushBean.getTop_type() == 1) {
                            TCAgent.onEvent(mContext, "index_rank_info", "index_rank_info");
                        } else {
                            TCAgent.onEvent(mContext, "index_rank_closet", "index_rank_closet");
                        }

                        intent.setClass(mContext, RankingListIntelligenceAndWardrobeActivity.class);
                        intent.putExtra("TOP_TYPE", pushBean.getTop_type());
                        // Title and title_desc are concatenated, for example "Top" plus " 10"
                        // gives "Top 10"; a null part appears as the text "null".
                        intent.putExtra("TITLE", pushBean.getTitle() + pushBean.getTitle_desc());
                        mContext.startActivity(intent);
                        break;
                    case 2 : //单品推荐排行榜
                        // Logs the analytics event before opening the ranking screen.
                        TCAgent.onEvent(mContext, "index_rank_like", "index_rank_like");
                        intent.setClass(mContext, SkirtRankingListActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
                break;
            case "week_intel" : //本周衣橱
                intent.setClass(mContext, BruchSkirtFromNetActivity.class);
                // Shares its activity with "detaillist_intel"; the two are told apart only by the
                // "type" extra.
                intent.putExtra("type", "type_week_bruch");
                mContext.startActivity(intent);
                break;
            case "detaillist_intel" : //审查名单
                intent.setClass(mContext, BruchSkirtFromNetActivity.class);
                intent.putExtra("type", "type_checklist_bruch");
                // list_id is forwarded as "position" without conversion.
                intent.putExtra("position", pushBean.getList_id());
                mContext.startActivity(intent);
                break;
            case "order_detail" : //订单详情页面
                intent.setClass(mContext, OrderDetailActivity.class);
                // The order id is passed unparsed, unlike the numeric ids above.
                intent.putExtra("bundle_order_id", pushBean.getOrder_id());
                mContext.startActivity(intent);
                break;
            case "my_order" : //个人订单页面
                intent.setClass(mContext, SettingOrderActivity.class);
                mContext.startActivity(intent);
                break;
            case "hot_brand" : //热门品牌排行榜
                intent.setClass(mContext, HotBrandActivity.class);
                mContext.startActivity(intent);
                break;
            case "inventory" : //详情页跳转
                intent.setClass(mContext, SkirtDetailsActivityNew.class);
                // The inventory id is parsed to an int under "ID".
                intent.putExtra("ID", Integer.parseInt(pushBean.getInventory_id()));
                mContext.startActivity(intent);
                break;
            case "category" : //全部类别页跳转
                intent.setClass(mContext, SkirtTypeActivity.class);
                mContext.startActivity(intent);
                break;
            case "activity_new_guy" : //新人活动页跳转
                intent.setClass(mContext, NewUserActivitisActivity.class);
                // The activity id is passed exactly as received.
                intent.putExtra("bundle_activity_id", pushBean.getActivity_id());
                mContext.startActivity(intent);
                break;

        }
    }
}
