/*
 * Wraps each server endpoint the app uses in one static method that returns an RxJava Observable
 * of the parsed reply. Each method follows the same path. It fills an OkGo HttpParams with form
 * keys, or takes a ready one from the caller. It then builds a Gson TypeToken so the generic reply
 * type survives erasure, and passes the HTTP method, a URL constant, that type and the params to
 * RxUtil.request. The class holds no fields, so calls share no state and need no particular order;
 * the one piece of work done outside that path is the tips dialog in getSkirtDetailIsLike.
 * Optional inputs are left out of the form when a string is null or empty or an id is 0, so an
 * absent key rather than a blank or zero value reaches the server.
 */
package com.mivonia.lolita.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.main.intelligence.bean.BruchSkirtResultListBean;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceConditionConfig;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceResultListBean;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceListBean;
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.bean.RankingListIntelligenceAndWardrobeBean;
import com.mivonia.lolita.mode.bean.AllTypeListBean;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.bean.AreasNewBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BeandLinkListBean;
import com.mivonia.lolita.mode.bean.BrandAllListBean;
import com.mivonia.lolita.mode.bean.BrandDetailBean;
import com.mivonia.lolita.mode.bean.BrandLikeBean;
import com.mivonia.lolita.mode.bean.BrandProductListBean;
import com.mivonia.lolita.mode.bean.BrandRetrunPicListBean;
import com.mivonia.lolita.mode.bean.BrandShowPicListBean;
import com.mivonia.lolita.mode.bean.BrandSkirtListBean;
import com.mivonia.lolita.mode.bean.ChatUnreadBean;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.CheckStoreBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailBean;
import com.mivonia.lolita.mode.bean.CircleDetailBean;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.bean.CommentReplyBean;
import com.mivonia.lolita.mode.bean.CommunityTabListBean;
import com.mivonia.lolita.mode.bean.ContributionPicResponseBean;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FinalPaymentOrderInfoBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutPostPicListBean;
import com.mivonia.lolita.mode.bean.GoodsDetailRecommendListBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.mode.bean.HomeCirclePersonListBean;
import com.mivonia.lolita.mode.bean.HomeFindTitleBean;
import com.mivonia.lolita.mode.bean.HomeIntelligenceAdListBean;
import com.mivonia.lolita.mode.bean.HomeIntelligenceReturnPicListBean;
import com.mivonia.lolita.mode.bean.HotBrandListBean;
import com.mivonia.lolita.mode.bean.HotTopicListBean;
import com.mivonia.lolita.mode.bean.ImBlackListBean;
import com.mivonia.lolita.mode.bean.ImChatSendBean;
import com.mivonia.lolita.mode.bean.InitBean;
import com.mivonia.lolita.mode.bean.IntelligencePointBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.bean.IssuedPersonBean;
import com.mivonia.lolita.mode.bean.LibraryAllListBean;
import com.mivonia.lolita.mode.bean.LibraryContributionListBean;
import com.mivonia.lolita.mode.bean.LibraryDataListBean;
import com.mivonia.lolita.mode.bean.LibraryDynamicListBean;
import com.mivonia.lolita.mode.bean.LibraryOfficalPicListBean;
import com.mivonia.lolita.mode.bean.LibraryRetrunPicListBean;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.MainCheckUserFirstBean;
import com.mivonia.lolita.mode.bean.MainIntelligenceDateListBean;
import com.mivonia.lolita.mode.bean.MessageBean;
import com.mivonia.lolita.mode.bean.MessageNewBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.MyCircleBean;
import com.mivonia.lolita.mode.bean.MyInviteCodeBean;
import com.mivonia.lolita.mode.bean.MyLikeNewBean;
import com.mivonia.lolita.mode.bean.MyOrderInfoListBean;
import com.mivonia.lolita.mode.bean.MyWardrobeBean;
import com.mivonia.lolita.mode.bean.NewCalendarBean;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;
import com.mivonia.lolita.mode.bean.NotificationBean;
import com.mivonia.lolita.mode.bean.OrderDetailBean;
import com.mivonia.lolita.mode.bean.PayInfoBean;
import com.mivonia.lolita.mode.bean.PersonHomeImgBean;
import com.mivonia.lolita.mode.bean.PlatformListBean;
import com.mivonia.lolita.mode.bean.PostActBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.PostUserListBean;
import com.mivonia.lolita.mode.bean.SearchAllListBean;
import com.mivonia.lolita.mode.bean.SearchBrandProductListBean;
import com.mivonia.lolita.mode.bean.SearchPostListBean;
import com.mivonia.lolita.mode.bean.SearchProductListBean;
import com.mivonia.lolita.mode.bean.SearchSingleProductListBean;
import com.mivonia.lolita.mode.bean.SearchSkirtAboutBean;
import com.mivonia.lolita.mode.bean.SearchStoreListBean;
import com.mivonia.lolita.mode.bean.SearchTopicBean;
import com.mivonia.lolita.mode.bean.SearchUserListBean;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.bean.SingleProductBean;
import com.mivonia.lolita.mode.bean.SkirtBrandSearchBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentDetailResultBean;
import com.mivonia.lolita.mode.bean.SkirtCommentImgListBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.bean.SkirtDataConfigNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.mivonia.lolita.mode.bean.SkirtDataLibraryBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.bean.SkirtDynamicBean;
import com.mivonia.lolita.mode.bean.SkirtMyMoneyBean;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.SkirtSearchHotBean;
import com.mivonia.lolita.mode.bean.SkirtSearchResultBean;
import com.mivonia.lolita.mode.bean.SkirtTypeListBean;
import com.mivonia.lolita.mode.bean.StoreClassListBean;
import com.mivonia.lolita.mode.bean.StoreGoodsBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.bean.TagsBean;
import com.mivonia.lolita.mode.bean.ToolsBean;
import com.mivonia.lolita.mode.bean.TopicDetailBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.bean.TopicListBean;
import com.mivonia.lolita.mode.bean.TopicSquraListBean;
import com.mivonia.lolita.mode.bean.TopicTypeListBean;
import com.mivonia.lolita.mode.bean.UpdateInfoTxkBean;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.bean.UserAnswerBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.mivonia.lolita.mode.bean.VideoDetailBean;
import com.mivonia.lolita.mode.bean.WbPreviewResponseBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.utils.RxUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * All members are static and no field exists, so each method builds its own HttpParams and nothing
 * carries over between calls. Most parameterless endpoints call the three-argument RxUtil.request
 * with no params. getPostHotTopic and getAddBrandPlarformList instead pass a freshly built, empty
 * HttpParams.
 */
public class ServerApi {

    /**
     * This is the only method whose target is a literal absolute URL rather than a URLConstans
     * constant, so changing the constants never moves it. The three strings are posted as the form
     * fields url, resp and ip, with no emptiness check on any of them.
     */
    public static Observable<SimpleResponse<Void>> getReportErr(String url, String resp, String ip) {
        HttpParams params = new HttpParams();
        params.put("url", url);
        params.put("resp", resp);
        params.put("ip", ip);
        // The empty anonymous subclass is what lets Gson read the full generic type
        // SimpleResponse<Void> at run time despite type erasure; a plain class literal would lose
        // the type argument. Every method below repeats this idiom with its own reply type.
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, "http://report.example/reporterr.gif", type, params);
    }

    /**
     * phone, code and country are sent on every call. invite_code is added only when
     * TextUtils.isEmpty is false, which treats null and "" alike. Example: getLogin(p, c, "", cc)
     * posts three fields, while getLogin(p, c, "A7", cc) posts four. getBindPhone builds exactly
     * the same form for a different endpoint.
     */
    public static Observable<HttpResponse<LoginBean>> getLogin(String phone, String code, String invite_code, String country) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("country", country);
        // TextUtils.isEmpty returns true for both null and a zero-length string, so this single
        // check covers both cases for the optional field.
        if (!TextUtils.isEmpty(invite_code)) {
            params.put("invite_code", invite_code);
        }
        Type type = new TypeToken<HttpResponse<LoginBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGININDEX, type, params);
    }

    /**
     * All six strings are posted under keys that match the parameter names, with no emptiness
     * check, so a null argument is handed to HttpParams as it is. getBindOther posts the same six
     * keys to LOGINBINDOTHER, but its reply binds no LoginBean.
     */
    public static Observable<HttpResponse<LoginBean>> getOtherLogin(String userid, String user_name, String cuser_iconode, String user_gender,
                                                                    String login_type, String user_info) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("user_name", user_name);
        params.put("cuser_iconode", cuser_iconode);
        params.put("user_gender", user_gender);
        params.put("login_type", login_type);
        params.put("user_info", user_info);
        Type type = new TypeToken<HttpResponse<LoginBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGINOTHERLOGIN, type, params);
    }

    /**
     * All four ints are put on every call, so a 0 reaches the server as the value 0 rather than
     * being omitted, unlike the id checks in getSelectSearchProduct or getAttentionTopic. As a GET
     * request, the values travel in the query string.
     */
    public static Observable<HttpResponse<HomeBean>> getHome(int page, int channel, int recommend_id, int timeline_id) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("channel", channel);
        params.put("recommend_id", recommend_id);
        params.put("timeline_id", timeline_id);

        Type type = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POSTINDEX, type, params);
    }

    /**
     * Replies with the same HomeBean shape as getHome, getSearch, getMyPost, getCirclePost and
     * getHomeFindBody, so code that renders a HomeBean can show any of these. Unlike getHome, it
     * is sent as a POST.
     */
    public static Observable<HttpResponse<HomeBean>> getRepo(int page, int repo_id) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("repo_id", repo_id);

        Type type = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTGETREPO, type, params);
    }

    /**
     * Mirrors getRepo exactly, with snapshot_id in place of repo_id and a different endpoint; page
     * and the id are both always sent.
     */
    public static Observable<HttpResponse<HomeBean>> getSnapshot(int page, int snapshot_id) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("snapshot_id", snapshot_id);

        Type type = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTGETSNAPSHOT, type, params);
    }

    /**
     * putFileParams adds every file in the list under the repeated key image[], where the []
     * suffix marks the field as an array. is_water is always sent. Every method in this class that
     * attaches a File uses POST, since file parts need a request body.
     */
    public static Observable<HttpResponse<IssuedImgBean>> getUploadImg(List<File> files, int is_water) {
        HttpParams params = new HttpParams();
        params.putFileParams("image[]", files);
        params.put("is_water", is_water);

        Type type = new TypeToken<HttpResponse<IssuedImgBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTUPLOADIMAGE, type, params);
    }

    /**
     * key_name and page are always sent, with no emptiness check on key_name. The reply type is
     * shared with getSelectSearchProduct, so one adapter can show either brand or product matches.
     */
    public static Observable<HttpResponse<SearchBrandProductListBean>> getSelectSearchBrand(String key_name, int page) {

        HttpParams params = new HttpParams();
        params.put("key_name", key_name);
        params.put("page", page);

        Type type = new TypeToken<HttpResponse<SearchBrandProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_BRAND_LIST, type, params);
    }

    /**
     * A b_id of 0 means no brand filter, and the brand_id key is then left out entirely. Example:
     * getSelectSearchProduct(0, "lace", 1) sends key_name and page only, while b_id 12 also sends
     * brand_id=12. The wire key is brand_id although the argument is called b_id.
     */
    public static Observable<HttpResponse<SearchBrandProductListBean>> getSelectSearchProduct(int b_id, String key_name, int page) {

        HttpParams params = new HttpParams();
        if (b_id != 0) {
            params.put("brand_id", b_id);
        }
        params.put("key_name", key_name);
        params.put("page", page);

        Type type = new TypeToken<HttpResponse<SearchBrandProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_PRODUCT_LIST, type, params);
    }

    /**
     * The caller owns the whole form. No key is added here: paramss goes straight into
     * RxUtil.request, so every field the endpoint needs must already be in it. getSkirtOrderInfo,
     * getFinalPaymentOrderInfo, createBuySkirtOrder and getFinalBalancePayInfo follow the same
     * pattern.
     */
    public static Observable<SimpleResponse<Void>> addSkirt(HttpParams paramss) {

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_SKIRT, type, paramss);
    }

    /**
     * title, content, clique_id and type are always sent. resources[] and topics[] go in through
     * putUrlParams, which puts each list element as its own value under the repeated key. relation
     * is added only when it is non-empty. The local Type is named t because the int parameter
     * already uses the name type.
     */
    public static Observable<HttpResponse<IssuedBean>> getPostAdd(String title, String content, int cliqueId, int type,
                                                                  List<String> resources, String relation, List<String> topics) {
        HttpParams params = new HttpParams();
        params.put("title", title);
        params.put("content", content);
        params.put("clique_id", cliqueId);
        params.put("type", type);
        params.putUrlParams("resources[]", resources);
        params.putUrlParams("topics[]", topics);
        if (!TextUtils.isEmpty(relation)) {
            params.put("relation", relation);
        }

        Type t = new TypeToken<HttpResponse<IssuedBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTADD, t, params);
    }

    /**
     * The video is attached as a file part built from path. new File(path) runs while the form is
     * being built, so a null path throws NullPointerException from this call before any request
     * exists. Unlike the optional fields elsewhere, relation is put even when it is empty, and
     * start_time is sent as a float.
     */
    public static Observable<SimpleResponse<Void>> getPostVideoPath(String content, int cliqueId, String relation, float startTime, String path) {
        HttpParams params = new HttpParams();
        params.put("content", content);
        params.put("clique_id", cliqueId);
        params.put("relation", relation);
        params.put("start_time", startTime);
        params.put("video", new File(path));
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTADDVIDEOPOST, t, params);
    }

    /**
     * getFollowAdd and getFollowDel send the same single key, to_userid, and both parse
     * FollowBean; only the endpoint differs. Both are issued as GET requests.
     */
    public static Observable<HttpResponse<FollowBean>> getFollowAdd(int to_userid) {
        HttpParams params = new HttpParams();
        params.put("to_userid", to_userid);

        Type type = new TypeToken<HttpResponse<FollowBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FOLLOWADD, type, params);
    }

    /**
     * Same form and reply type as getFollowAdd, aimed at FOLLOWDEL.
     */
    public static Observable<HttpResponse<FollowBean>> getFollowDel(int to_userid) {
        HttpParams params = new HttpParams();
        params.put("to_userid", to_userid);
        Type type = new TypeToken<HttpResponse<FollowBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FOLLOWDEL, type, params);
    }

    /**
     * Fetches one post by post_id through a POST rather than a GET. The reply is the DetailsBean
     * that the comment and praise calls below refer to by the same post_id.
     */
    public static Observable<HttpResponse<DetailsBean>> getPostDetails(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type type = new TypeToken<HttpResponse<DetailsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTPOSTDETAILS, type, params);
    }

    /**
     * getPraiseAdd, getPraiseAddVideo and getPraiseAddNew send the same two keys to PRAISEADD with
     * GET. They differ only in how the reply is parsed: this one binds no payload type, and the
     * other two bind PostLikeBean.
     */
    public static Observable<SimpleResponse<Void>> getPraiseAdd(int post_id, int to_userid) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("to_userid", to_userid);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRAISEADD, type, params);
    }

    /**
     * This builds the same request and the same reply type as getPraiseAddNew; either can be
     * called where a PostLikeBean is needed from the praise endpoint.
     */
    public static Observable<HttpResponse<PostLikeBean>> getPraiseAddVideo(int post_id, int to_userid) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("to_userid", to_userid);
        Type type = new TypeToken<HttpResponse<PostLikeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRAISEADD, type, params);
    }

    /**
     * Same request as getPraiseAdd, but the reply is parsed into PostLikeBean, so the caller can
     * read the result of the praise instead of just success or failure.
     */
    public static Observable<HttpResponse<PostLikeBean>> getPraiseAddNew(int post_id, int to_userid) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("to_userid", to_userid);

        Type type = new TypeToken<HttpResponse<PostLikeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRAISEADD, type, params);
    }

    /**
     * Sends only post_id, as a GET. No to_userid is sent here, unlike the praise calls.
     */
    public static Observable<SimpleResponse<Void>> getFavoriteAdd(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FAVORITEADD, type, params);
    }

    /**
     * page is always sent. The name filter is added only when it is non-empty, so
     * getPostTopicList(1, null) and getPostTopicList(1, "") both request the unfiltered first
     * page.
     */
    public static Observable<HttpResponse<TopicListBean>> getPostTopicList(int page, String name) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }

        Type type = new TypeToken<HttpResponse<TopicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POSTTOPICLIST, type, params);
    }

    /**
     * Takes no input and uses the three-argument request. The reply shares StoreNewBean with
     * getStoreIndexNew and getStoreRecommend.
     */
    public static Observable<HttpResponse<StoreNewBean>> getSearchAct() {

        Type type = new TypeToken<HttpResponse<StoreNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_ACT, type);
    }

    /**
     * An empty HttpParams is built and passed along, where most other parameterless methods call
     * the three-argument overload instead.
     */
    public static Observable<HttpResponse<HotTopicListBean>> getPostHotTopic() {
        HttpParams params = new HttpParams();

        Type type = new TypeToken<HttpResponse<HotTopicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POST_HOT_TOPIC_LIST, type, params);
    }

    /**
     * userid chooses whose follow list is paged. getFollowFansList takes the same two keys, and
     * both parse IssuedPersonBean, as getSearchUser does.
     */
    public static Observable<HttpResponse<IssuedPersonBean>> getFollowList(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<IssuedPersonBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FOLLOWLIST, type, params);
    }

    /**
     * Same keys and reply type as getFollowList, aimed at the fans endpoint.
     */
    public static Observable<HttpResponse<IssuedPersonBean>> getFollowFansList(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<IssuedPersonBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FOLLOWFANSLIST, type, params);
    }

    public static Observable<HttpResponse<NotificationBean>> getNotification() {
        Type type = new TypeToken<HttpResponse<NotificationBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NOTIFYNUMBER, type);
    }

    /**
     * The int parameter takes the name type, so the reflected reply type is held in t.
     * getNewMsgList sends the same two keys to NOTIFYLISTNEW and parses MessageNewBean instead of
     * MessageBean.
     */
    public static Observable<HttpResponse<MessageBean>> getMsgList(int type, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<MessageBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NOTIFYLIST, t, params);
    }

    /**
     * Two overloads hit USERSINFO. This one identifies the user by the numeric to_userid; the
     * String overload sends nickname instead. Java picks the overload from the argument's static
     * type, so an int argument sends to_userid and a String sends nickname.
     */
    public static Observable<HttpResponse<UserBean>> getUserInfo(int to_userid) {
        HttpParams params = new HttpParams();
        params.put("to_userid", to_userid);
        Type type = new TypeToken<HttpResponse<UserBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSINFO, type, params);
    }

    /**
     * Looks the user up by nickname on the same endpoint as the int overload; nickname is sent
     * even when it is empty.
     */
    public static Observable<HttpResponse<UserBean>> getUserInfo(String nickname) {
        HttpParams params = new HttpParams();
        params.put("nickname", nickname);
        Type type = new TypeToken<HttpResponse<UserBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSINFO, type, params);
    }

    /**
     * getUserArea and getUserLocationArea call the same USERSAREA endpoint with GET and no params.
     * They differ only in the bean the reply is parsed into, AreasBean here and AreasNewBean
     * there.
     */
    public static Observable<HttpResponse<AreasBean>> getUserArea() {
        Type t = new TypeToken<HttpResponse<AreasBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSAREA, t);
    }

    /**
     * The same request as getUserArea, parsed into AreasNewBean.
     */
    public static Observable<HttpResponse<AreasNewBean>> getUserLocationArea() {
        Type t = new TypeToken<HttpResponse<AreasNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSAREA, t);
    }

    /**
     * The single from_tags string is posted as it is. The choices shown to the user come from
     * getKnowAppChannellTags, which reads KNOW_APP_CHANNEL.
     */
    public static Observable<SimpleResponse<Void>> getUpdateKnowAppchannel(String from_tags) {
        HttpParams params = new HttpParams();
        params.put("from_tags", from_tags);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.UPDATE_KNOW_APP_CHANNEL, type, params);
    }

    /**
     * The int location ids go out under member_areaid, member_cityid and member_provinceid. The
     * avatar is attached as a file part only when its path is non-empty, so an update without a
     * new picture carries only the text fields. Every other field is sent on every call, including
     * fields the user did not change.
     */
    public static Observable<SimpleResponse<Void>> getUserUpdate(String member_nickname, String member_sex, String member_birthday,
                                                                 int member_area, int member_city, int member_province,
                                                                 String member_signature, String avatar, String member_add_clique_time, String member_tags) {
        HttpParams params = new HttpParams();
        params.put("member_nickname", member_nickname);
        params.put("member_sex", member_sex);
        params.put("member_birthday", member_birthday);
        params.put("member_areaid", member_area);
        params.put("member_cityid", member_city);
        params.put("member_provinceid", member_province);
        params.put("member_signature", member_signature);
        params.put("member_add_clique_time", member_add_clique_time);
        params.put("member_tags", member_tags);
        // A null or empty avatar path skips the file part entirely, which also keeps new File from
        // ever seeing a null path.
        if (!TextUtils.isEmpty(avatar)) {
            params.put("member_avatar", new File(avatar));
        }

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USERSUPDATE, type, params);
    }

    /**
     * Posts to the same USERSUPDATE endpoint as getUserUpdate, but the location values are Strings
     * sent under member_area, member_city and member_province, with no id suffix. The parameter
     * names end in id while the wire keys do not; this is the reverse of getUserUpdate, so check
     * the keys rather than the names when editing either method.
     */
    public static Observable<SimpleResponse<Void>> getUserUpdateLocation(String member_nickname, String member_sex,
                                                                         String member_birthday, String member_areaid, String member_cityid, String member_provinceid,
                                                                         String member_signature, String avatar, String member_add_clique_time, String member_tags) {
        HttpParams params = new HttpParams();
        params.put("member_nickname", member_nickname);
        params.put("member_sex", member_sex);
        params.put("member_birthday", member_birthday);
        params.put("member_area", member_areaid);
        params.put("member_city", member_cityid);
        params.put("member_province", member_provinceid);
        params.put("member_signature", member_signature);
        params.put("member_add_clique_time", member_add_clique_time);
        params.put("member_tags", member_tags);
        if (!TextUtils.isEmpty(avatar)) {
            params.put("member_avatar", new File(avatar));
        }

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USERSUPDATE, type, params);
    }

    /**
     * post_id, content, to_userid, from_type and store_id are always sent. resources[] is added
     * only when the list is non-null, so passing null posts a text-only comment. getReplyCreate
     * adds comment_id and reply_id to this same form and parses the same BaseCommentBean.
     */
    public static Observable<HttpResponse<BaseCommentBean>> getCommentCreate(int post_id, String content,
                                                                             int to_userid, List<String> resources,
                                                                             int from_type, int store_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("content", content);
        params.put("to_userid", to_userid);
        params.put("from_type", from_type);
        params.put("store_id", store_id);

        // This null guard is what makes resources optional. Without it, putUrlParams would receive
        // a null list.
        if (resources != null) {
            params.putUrlParams("resources[]", resources);
        }

        Type t = new TypeToken<HttpResponse<BaseCommentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.COMMENTCREATE, t, params);
    }

    /**
     * Builds the getCommentCreate form plus comment_id and reply_id, and applies the same null
     * guard on resources. The two ids are always sent, so 0 is transmitted when the caller has no
     * value for one of them.
     */
    public static Observable<HttpResponse<BaseCommentBean>> getReplyCreate(int post_id, String content,
                                                                           int to_userid, int comment_id,
                                                                           int reply_id, List<String> resources, int from_type, int store_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("content", content);
        params.put("to_userid", to_userid);
        params.put("comment_id", comment_id);
        params.put("reply_id", reply_id);
        params.put("from_type", from_type);
        params.put("store_id", store_id);

        if (resources != null) {
            params.putUrlParams("resources[]", resources);
        }

        Type t = new TypeToken<HttpResponse<BaseCommentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.COMMENTREPLYCREATE, t, params);
    }

    /**
     * Unlike the post comments above, the attachment here is a single resource string, not a
     * resources[] list and not a file part. It is sent even when empty, together with product_id
     * and parent_id.
     */
    public static Observable<HttpResponse<SkirtCommentBean>> getSkirtReplyCreate(String content, int product_id, int parent_id, String resource) {
        HttpParams params = new HttpParams();
        params.put("content", content);
        params.put("product_id", product_id);
        params.put("parent_id", parent_id);
        params.put("resource", resource);

        Type t = new TypeToken<HttpResponse<SkirtCommentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.SKIRT_COMMENTREPLY_CREATE, t, params);
    }

    /**
     * post_id, type and page are always sent as query parameters. The reply is a CommentBean page,
     * whose items are the comments that getReplyList pages under.
     */
    public static Observable<HttpResponse<CommentBean>> getCommentList(int post_id, int type, int page) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("type", type);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<CommentBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COMMENTLIST, t, params);
    }

    /**
     * except_id is a String and is sent even when it is empty. Together with comment_id and page
     * it pages the replies under one comment.
     */
    public static Observable<HttpResponse<CommentReplyBean>> getReplyList(int comment_id, String except_id, int page) {
        HttpParams params = new HttpParams();
        params.put("comment_id", comment_id);
        params.put("except_id", except_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<CommentReplyBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COMMENTREPLYLIST, t, params);
    }

    /**
     * Pages by comment_id into SkirtCommentDetailResultBean, separate from the post-comment
     * endpoints above.
     */
    public static Observable<HttpResponse<SkirtCommentDetailResultBean>> getSkirtCommentDetail(int comment_id, int page) {
        HttpParams params = new HttpParams();
        params.put("comment_id", comment_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<SkirtCommentDetailResultBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_COMMENT_DETAIL, t, params);
    }

    /**
     * post_id is a long here, while the sibling getReplyPraise takes an int. HttpParams.put has a
     * long overload, so the full value is sent without narrowing.
     */
    public static Observable<SimpleResponse<Void>> getCommentPraise(long post_id, int to_userid, int comment_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("to_userid", to_userid);
        params.put("comment_id", comment_id);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRAISECOMMENTPRAISE, type, params);
    }

    /**
     * Only comment_id is needed for skirt comments, which go by POST. The reply binds
     * PostLikeBean, whereas getCommentPraise for post comments uses GET and binds no payload type.
     */
    public static Observable<HttpResponse<PostLikeBean>> getSkirtCommentPraise(int comment_id) {
        HttpParams params = new HttpParams();
        params.put("comment_id", comment_id);

        Type type = new TypeToken<HttpResponse<PostLikeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.SKIRT_COMMENT_PRAISE, type, params);
    }

    /**
     * Same shape as getCommentPraise, with reply_id in place of comment_id and post_id as an int.
     */
    public static Observable<SimpleResponse<Void>> getReplyPraise(int post_id, int to_userid, int reply_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("to_userid", to_userid);
        params.put("reply_id", reply_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();

        return RxUtil.request(HttpMethod.GET, URLConstans.PRAISEREPLYPRAISE, type, params);
    }

    /**
     * name, type and page are always sent. The reply reuses HomeBean, so search results can be
     * rendered the same way as feed pages.
     */
    public static Observable<HttpResponse<HomeBean>> getSearch(String name, int type, int page) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("type", type);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCHINDEX, t, params);
    }

    /**
     * Takes no input and uses the three-argument GET.
     */
    public static Observable<HttpResponse<SearchTopicBean>> getSearchTopic() {
        Type type = new TypeToken<HttpResponse<SearchTopicBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCHGETRECTOPIC, type);
    }

    /**
     * userid chooses whose posts are paged. This one is a POST, while getMyPic and getMyLike send
     * the same two keys with GET.
     */
    public static Observable<HttpResponse<HomeBean>> getMyPost(int page, int userid) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("userid", userid);
        Type type = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTMYPOST, type, params);
    }

    /**
     * Shares PersonHomeImgBean with getMyLike, so the two tabs can be shown by the same adapter;
     * only the endpoint differs.
     */
    public static Observable<HttpResponse<PersonHomeImgBean>> getMyPic(int page, int userid) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("userid", userid);
        Type type = new TypeToken<HttpResponse<PersonHomeImgBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POSTMYPIC, type, params);
    }

    /**
     * Same keys and reply type as getMyPic, aimed at POSTMYLIKE.
     */
    public static Observable<HttpResponse<PersonHomeImgBean>> getMyLike(int page, int userid) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("userid", userid);
        Type type = new TypeToken<HttpResponse<PersonHomeImgBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POSTMYLIKE, type, params);
    }

    /**
     * The argument postid goes out under the wire key post_id, the same key the other post calls
     * use.
     */
    public static Observable<SimpleResponse<Void>> getDelPost(int postid) {
        HttpParams params = new HttpParams();
        params.put("post_id", postid);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTDELPOST, type, params);
    }

    /**
     * type is a String here, not an int, and is sent as it is together with phone and country
     * through a GET. The code this sends to is later checked through getLogin, getBindPhone or
     * getCheckPhone, which all take phone, code and country.
     */
    public static Observable<SimpleResponse<Void>> getSendCode(String phone, String type, String country) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("type", type);
        params.put("country", country);
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LOGINSENDCODE, t, params);
    }

    /**
     * Builds exactly the same form as getLogin, with invite_code again optional, but posts it to
     * LOGINBINDPHONE. Both parse LoginBean.
     */
    public static Observable<HttpResponse<LoginBean>> getBindPhone(String phone, String code, String invite_code, String country) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("country", country);
        if (!TextUtils.isEmpty(invite_code)) {
            params.put("invite_code", invite_code);
        }
        Type type = new TypeToken<HttpResponse<LoginBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGINBINDPHONE, type, params);
    }

    /**
     * Sends the three keys shared with getLogin, except the optional invite_code. The reply binds
     * no payload type.
     */
    public static Observable<SimpleResponse<Void>> getCheckPhone(String phone, String code, String country) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("country", country);
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGINCHECKPHONE, t, params);
    }

    public static Observable<SimpleResponse<Void>> getBindOther(String userid, String user_name,
                                                                String cuser_iconode, String user_gender, String login_type, String user_info) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("user_name", user_name);
        params.put("cuser_iconode", cuser_iconode);
        params.put("user_gender", user_gender);
        params.put("login_type", login_type);
        params.put("user_info", user_info);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGINBINDOTHER, type, params);
    }

    /**
     * The single type string is posted as it is. It is the counterpart of getBindOther, which
     * sends the login_type key instead.
     */
    public static Observable<SimpleResponse<Void>> getUnBindOther(String type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.LOGINUNTYING, t, params);
    }

    public static Observable<HttpResponse<HomeIntelligenceAdListBean>> getIntelligenceAdList() {
        Type type = new TypeToken<HttpResponse<HomeIntelligenceAdListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.HOME_INTELLIGENCE_AD_LIST, type);
    }

    public static Observable<HttpResponse<HomeIntelligenceReturnPicListBean>> getIntelligenceReturnPicList() {
        Type type = new TypeToken<HttpResponse<HomeIntelligenceReturnPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.HOME_INTELLIGENCE_RETURN_PIC_LIST, type);
    }

    public static Observable<HttpResponse<VersionBean>> getVersionCheck() {
        Type type = new TypeToken<HttpResponse<VersionBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.VERSIONCHECK, type);
    }

    /**
     * Takes no input; the InitBean reply comes from a plain GET with no params.
     */
    public static Observable<HttpResponse<InitBean>> getInit() {
        Type type = new TypeToken<HttpResponse<InitBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INITINDEX, type);
    }

    /**
     * type chooses which id is sent, so exactly one of post_id and comment_id goes out. Example:
     * getComplaint(1, 55, 9) sends type=1 and post_id=55, while getComplaint(2, 55, 9) sends
     * type=2 and comment_id=9. Any type other than 1, including 0, takes the comment branch.
     */
    public static Observable<SimpleResponse<Void>> getComplaint(int type, int post_id, int comment_id) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (type == 1) {
            params.put("post_id", post_id);
        } else {
            params.put("comment_id", comment_id);
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.FEEDBACKCOMPLAINT, t, params);
    }

    public static Observable<HttpResponse<UserInviteBean>> getUserInvite(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        Type t = new TypeToken<HttpResponse<UserInviteBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LOGINCHECKUSERINVITE, t, params);
    }

    /**
     * A single file is posted under the key file. The ContributionPicResponseBean reply is how
     * this upload reports its result to the caller.
     */
    public static Observable<HttpResponse<ContributionPicResponseBean>> addContributionProductPic(File file) {
        HttpParams params = new HttpParams();
        params.put("file", file);
        Type type = new TypeToken<HttpResponse<ContributionPicResponseBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_CONTRIBUTION_PRODUCT_PIC, type, params);
    }

    public static Observable<HttpResponse<WbPreviewResponseBean>> returnPicWbPreview(String weibo_url) {
        HttpParams params = new HttpParams();
        params.put("weibo_url", weibo_url);
        Type t = new TypeToken<HttpResponse<WbPreviewResponseBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RETURN_PIC_WB_LINK, t, params);
    }

    /**
     * price is a String and is sent as it is. images[] goes in through putUrlParams as plain
     * strings, not as file parts; no file is uploaded by this call.
     */
    public static Observable<SimpleResponse<Void>> addContributionProductData(int brand_id, List<String> images, String price, String product_name) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        params.put("price", price);
        params.put("product_name", product_name);
        params.putUrlParams("images[]", images);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_CONTRIBUTION_PRODUCT_DATA, t, params);
    }

    /**
     * The image part is always attached. new File(path) runs here, so path must be non-null or the
     * call throws NullPointerException before any request is built.
     */
    public static Observable<SimpleResponse<Void>> getFeedbackIndex(String content, String contact, String path) {
        HttpParams params = new HttpParams();
        params.put("content", content);
        params.put("contact", contact);
        params.put("image", new File(path));
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.FEEDBACKINDEX, t, params);
    }

    /**
     * The int arguments brandid and productid go out under the keys brand_id and product_id; all
     * four fields are always sent.
     */
    public static Observable<SimpleResponse<Void>> addReturnWbPicData(String weibo_url, String weibo_info, int brandid, int productid) {
        HttpParams params = new HttpParams();
        params.put("weibo_url", weibo_url);
        params.put("brand_id", brandid);
        params.put("product_id", productid);
        params.put("weibo_info", weibo_info);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_RETURN_PIC_DATA, t, params);
    }

    /**
     * brand_id, platform, nickname and link are always sent. fan_num is added only when it is
     * non-empty. The logo file part is attached only when path is non-empty, so a link can be
     * posted without a picture.
     */
    public static Observable<SimpleResponse<Void>> addStoreShopLink(int brandid, String platform, String path,
                                                                    String nickname, String fan_num, String link) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brandid);
        params.put("platform", platform);
        params.put("nickname", nickname);
        params.put("link", link);
        if (!TextUtils.isEmpty(fan_num)) {
            params.put("fan_num", fan_num);
        }
        if (!TextUtils.isEmpty(path)) {
            params.put("logo", new File(path));
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_SHOP_LINK, t, params);
    }

    /**
     * An empty HttpParams is passed with the GET rather than using the three-argument overload.
     * The reply lists the platforms whose values addStoreShopLink sends as its platform string.
     */
    public static Observable<HttpResponse<PlatformListBean>> getAddBrandPlarformList() {
        HttpParams params = new HttpParams();

        Type t = new TypeToken<HttpResponse<PlatformListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PLATFORM_LIST, t, params);
    }

    /**
     * Sends only post_id by POST. The DialogCheckApplyBean reply is parsed here, ahead of
     * getEssenceApply, which posts the same post_id with a type string.
     */
    public static Observable<HttpResponse<DialogCheckApplyBean>> getCheckEssence(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type type = new TypeToken<HttpResponse<DialogCheckApplyBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTCHECKESSENCE, type, params);
    }

    /**
     * The type argument is a String here, and the reflected type is therefore named t.
     */
    public static Observable<SimpleResponse<Void>> getEssenceApply(int post_id, String type) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("type", type);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTESSENCEAPPLY, t, params);
    }

    public static Observable<HttpResponse<TagsBean>> getTags() {
        Type t = new TypeToken<HttpResponse<TagsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSGETTAGS, t);
    }

    /**
     * Same TagsBean reply as getTags but from KNOW_APP_CHANNEL; the chosen value is sent back
     * through getUpdateKnowAppchannel.
     */
    public static Observable<HttpResponse<TagsBean>> getKnowAppChannellTags() {
        Type t = new TypeToken<HttpResponse<TagsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.KNOW_APP_CHANNEL, t);
    }

    public static Observable<HttpResponse<HomeCircleBean>> getHomeCircle() {
        Type type = new TypeToken<HttpResponse<HomeCircleBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CLIQUEINDEX, type);
    }

    public static Observable<HttpResponse<MyCircleBean>> getMyCircle() {
        Type type = new TypeToken<HttpResponse<MyCircleBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CLIQUEMY, type);
    }

    /**
     * The circle id is sent by POST under the plain key id; getCirclePost and getCircleUsers refer
     * to the same circle as clique_id.
     */
    public static Observable<HttpResponse<CircleDetailBean>> getCircleDetail(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type type = new TypeToken<HttpResponse<CircleDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CLIQUEDETAIL, type, params);
    }

    /**
     * except_ids is a single String, sent even when empty, alongside clique_id, page and type. The
     * reply reuses HomeBean.
     */
    public static Observable<HttpResponse<HomeBean>> getCirclePost(int clique_id, int page, String except_ids, int type) {
        HttpParams params = new HttpParams();
        params.put("clique_id", clique_id);
        params.put("page", page);
        params.put("except_ids", except_ids);
        params.put("type", type);
        Type t = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CLIQUEPOST, t, params);
    }

    /**
     * Sends only id, and does so with GET. The reply binds no payload type, so success is all the
     * caller learns.
     */
    public static Observable<SimpleResponse<Void>> getCircleAction(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CLIQUEACTION, t, params);
    }

    /**
     * Pages the members of one circle by clique_id through a POST.
     */
    public static Observable<HttpResponse<HomeCirclePersonListBean>> getCircleUsers(int clique_id, int page) {
        HttpParams params = new HttpParams();
        params.put("clique_id", clique_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<HomeCirclePersonListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CLIQUEUSERS, type, params);
    }

    /**
     * Shares the name getCircleUsers with the paged overload, but takes no arguments, calls
     * USERSGETUSERINVITE and parses MyInviteCodeBean. Overload resolution picks it only for a call
     * with no arguments.
     */
    public static Observable<HttpResponse<MyInviteCodeBean>> getCircleUsers() {
        Type type = new TypeToken<HttpResponse<MyInviteCodeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSGETUSERINVITE, type);
    }

    /**
     * Posts with no params to INDEXINDEX and parses StoreNativeBean. getStoreIndexNew instead uses
     * GET on NEWINDEXINDEX and parses StoreNewBean.
     */
    public static Observable<HttpResponse<StoreNativeBean>> getStoreIndex() {
        Type type = new TypeToken<HttpResponse<StoreNativeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.INDEXINDEX, type);
    }

    public static Observable<HttpResponse<StoreNewBean>> getStoreIndexNew() {
        Type type = new TypeToken<HttpResponse<StoreNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NEWINDEXINDEX, type);
    }

    /**
     * id is always sent, and the reply shares StoreNewBean with getStoreIndexNew and getSearchAct.
     */
    public static Observable<HttpResponse<StoreNewBean>> getStoreRecommend(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type t = new TypeToken<HttpResponse<StoreNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.STORE_RECOMMEND_AD, t, params);
    }

    public static Observable<HttpResponse<CommunityTabListBean>> getCommunityTabList() {
        Type type = new TypeToken<HttpResponse<CommunityTabListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.COMMUNITY_TAB_LIST, type);
    }

    public static Observable<HttpResponse<TopicSquraListBean>> getTopicSquareList() {
        Type type = new TypeToken<HttpResponse<TopicSquraListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_TOPIC_SQUARE, type);
    }

    /**
     * A topic can be named by id or by name. topic_id is added only when it is non-zero and
     * topic_name only when it is non-empty, while status is always sent. Example:
     * getAttentionTopic(0, "lolita", 1) sends topic_name and status, getAttentionTopic(8, null, 0)
     * sends topic_id and status, and with neither only status goes out.
     */
    public static Observable<SimpleResponse<Void>> getAttentionTopic(int topic_id, String topic_name, int status) {
        HttpParams params = new HttpParams();
        if (topic_id != 0) {
            params.put("topic_id", topic_id);
        }
        if (!TextUtils.isEmpty(topic_name)) {
            params.put("topic_name", topic_name);
        }
        params.put("status", status);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ATTENTION_TOPIC, type, params);
    }

    /**
     * Uses the same either-or rule as getAttentionTopic. topic_id 0 and an empty topic_name are
     * both omitted, so a call with neither sends an empty query.
     */
    public static Observable<HttpResponse<TopicDetailBean>> getTopicDetail(int topic_id, String topic_name) {
        HttpParams params = new HttpParams();
        if (topic_id != 0) {
            params.put("topic_id", topic_id);
        }
        if (!TextUtils.isEmpty(topic_name)) {
            params.put("topic_name", topic_name);
        }

        Type type = new TypeToken<HttpResponse<TopicDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.TOPIC_DETAIL, type, params);
    }

    /**
     * page and type are always sent; t holds the reflected type because type is taken by the int
     * parameter.
     */
    public static Observable<HttpResponse<TopicTypeListBean>> getTopicList(int page, int type) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type);
        Type t = new TypeToken<HttpResponse<TopicTypeListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.TOPIC_LIST, t, params);
    }

    /**
     * The exclusion list uses the camel-case key exceptIds here and in getAttentionTopicPostList,
     * while the circle and home calls use except_ids. Keep each key as it is when editing.
     */
    public static Observable<HttpResponse<TopicDetailPostListBean>> getTopicDetailPostList
            (int page, int topic_id, int type, String exceptIds) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("topic_id", topic_id);
        params.put("type", type);
        params.put("exceptIds", exceptIds);
        Type t = new TypeToken<HttpResponse<TopicDetailPostListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.TOPIC_DETAIL_POST_LIST, t, params);
    }

    /**
     * Uses the same reply type and the same exceptIds key as getTopicDetailPostList, with no topic
     * or type filter.
     */
    public static Observable<HttpResponse<TopicDetailPostListBean>> getAttentionTopicPostList(int page, String exceptIds) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("exceptIds", exceptIds);
        Type t = new TypeToken<HttpResponse<TopicDetailPostListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.ATTENTION_TOPIC_POST_LIST, t, params);
    }

    public static Observable<HttpResponse<MyAttentionTopicList>> getMyAttentionTopicList(int page) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<MyAttentionTopicList>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MY_ATTENTION_TOPIC_LIST, t, params);
    }

    /**
     * Posts six filters to NEWINDEXSHOPLIST; all of them are sent even when 0 or empty, since
     * there is no omission check here. getStoreGoods posts the same six keys to GOODSGOODS_LIST
     * and parses StoreGoodsBean instead of StoreGoodsNewBean.
     */
    public static Observable<HttpResponse<StoreGoodsNewBean>> getStoreHomeGoods(int cate_id, String sort_key, String keyword,
                                                                                int b_id, int sort_order, int page) {
        HttpParams params = new HttpParams();
        params.put("cate_id", cate_id);
        params.put("sort_key", sort_key);
        params.put("keyword", keyword);
        params.put("b_id", b_id);
        params.put("sort_order", sort_order);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.NEWINDEXSHOPLIST, type, params);
    }

    /**
     * Pages one tab by tab_id with GET; the reply shares StoreGoodsNewBean with getStoreHomeGoods.
     */
    public static Observable<HttpResponse<StoreGoodsNewBean>> getHomeStoreGoods(int tab_id, int page) {
        HttpParams params = new HttpParams();
        params.put("tab_id", tab_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_STORE_GOODS_LIST_NEW, type, params);
    }

    /**
     * Same form as getStoreHomeGoods. Here b_id is sent under its own name, and a value of 0 is
     * not dropped as it is in getSelectSearchProduct.
     */
    public static Observable<HttpResponse<StoreGoodsBean>> getStoreGoods(int cate_id, String sort_key, String keyword,
                                                                         int b_id, int sort_order, int page) {
        HttpParams params = new HttpParams();
        params.put("cate_id", cate_id);
        params.put("sort_key", sort_key);
        params.put("keyword", keyword);
        params.put("b_id", b_id);
        params.put("sort_order", sort_order);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<StoreGoodsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.GOODSGOODS_LIST, type, params);
    }

    /**
     * Posts with no params to GOODSCLASSINDEX. Like getStoreIndex, it is a POST even without a
     * body.
     */
    public static Observable<HttpResponse<StoreClassListBean>> getClassList() {
        Type type = new TypeToken<HttpResponse<StoreClassListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.GOODSCLASSINDEX, type);
    }

    /**
     * Posts with no params and reuses TagsBean for the hot search terms.
     */
    public static Observable<HttpResponse<TagsBean>> getStoreSearchHot() {
        Type type = new TypeToken<HttpResponse<TagsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.GOODSGET_HOT_SEARCH, type);
    }

    /**
     * name and page are always sent, and the reply reuses IssuedPersonBean from the follow lists.
     */
    public static Observable<HttpResponse<IssuedPersonBean>> getSearchUser(String name, int page) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<IssuedPersonBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCHSEARCHUSER, type, params);
    }

    public static Observable<HttpResponse<HomeFindTitleBean>> getHomeFindTitle() {
        Type type = new TypeToken<HttpResponse<HomeFindTitleBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INDEXLIST, type);
    }

    /**
     * id picks the section; except_ids and page are always sent, and the reply reuses HomeBean.
     */
    public static Observable<HttpResponse<HomeBean>> getHomeFindBody(int id, String except_ids, int page) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("except_ids", except_ids);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<HomeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INDEXFINDINDEX, type, params);
    }

    /**
     * Pages the store list by name, with GET. name is sent even when it is empty.
     */
    public static Observable<HttpResponse<CheckStoreBean>> getCheckStore(String name, int page) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<CheckStoreBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BLACKSTORELIST, type, params);
    }

    public static Observable<HttpResponse<CheckStoreDetailBean>> getCheckStoreDetail(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type type = new TypeToken<HttpResponse<CheckStoreDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BLACKSTOREDESC, type, params);
    }

    /**
     * type, name and content are always sent. Images are attached under image[] only when the list
     * is non-null and non-empty, so both null and an empty list post text only.
     */
    public static Observable<SimpleResponse<Void>> getStoreAdd(int type, String name, String content, List<File> images) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("name", name);
        params.put("content", content);
        if (images != null && !images.isEmpty()) {
            params.putFileParams("image[]", images);
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BLACKSTOREADD, t, params);
    }

    /**
     * tag_ids is a single String, not a list, so the caller joins the ids before calling.
     */
    public static Observable<SimpleResponse<Void>> getStoreAddTag(int store_id, String tag_ids) {
        HttpParams params = new HttpParams();
        params.put("tag_ids", tag_ids);
        params.put("store_id", store_id);
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BLACKSTOREADDTAG, t, params);
    }

    /**
     * keywords is always sent. from is added only when it is non-empty, which is the same rule the
     * other search calls below use for their from field.
     */
    public static Observable<HttpResponse<SearchAllListBean>> getSearchAllList(String keywords, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchAllListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_ALL, t, params);
    }

    /**
     * The brand-detail calls key on brand_id and the library-detail calls on product_id; each
     * sends its id on every call, with no zero check.
     */
    public static Observable<HttpResponse<BrandAllListBean>> getBrandAllList(int brand_id) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        Type t = new TypeToken<HttpResponse<BrandAllListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_ALL_LIST, t, params);
    }

    public static Observable<HttpResponse<LibraryAllListBean>> getLibraryAllList(int product_id) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        Type t = new TypeToken<HttpResponse<LibraryAllListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_ALL, t, params);
    }

    /**
     * Pages related products by product_id into SearchProductListBean, the same bean that
     * getSearchProductList parses.
     */
    public static Observable<HttpResponse<SearchProductListBean>> getLibraryProductList(int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<SearchProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_PRODUCT, t, params);
    }


    /**
     * Pages a brand's products by brand_id and page with GET.
     */
    public static Observable<HttpResponse<BrandProductListBean>> getBrandProductList(int brand_id, int page) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<BrandProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_PRODUCT_LIST, t, params);
    }

    /**
     * getLibraryDynamicList and getBrandDynamicList parse the same LibraryDynamicListBean, one
     * keyed by product_id and the other by brand_id.
     */
    public static Observable<HttpResponse<LibraryDynamicListBean>> getLibraryDynamicList(int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<LibraryDynamicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_DYNAMIC, t, params);
    }

    public static Observable<HttpResponse<LibraryDynamicListBean>> getBrandDynamicList(int brand_id, int page) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<LibraryDynamicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_DYNAMIC, t, params);
    }

    public static Observable<HttpResponse<LibraryDataListBean>> getLibraryDataList(int product_id) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);

        Type t = new TypeToken<HttpResponse<LibraryDataListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_DATA, t, params);
    }

    /**
     * getLibraryContributionList and getBrandContributionList share LibraryContributionListBean,
     * keyed by product_id and brand_id respectively.
     */
    public static Observable<HttpResponse<LibraryContributionListBean>> getLibraryContributionList(int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<LibraryContributionListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_CONTRIBUTION, t, params);
    }

    public static Observable<HttpResponse<LibraryContributionListBean>> getBrandContributionList(int brand_id, int page) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<LibraryContributionListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_BRAND_CONTRIBUTION_LIST, t, params);
    }

    /**
     * Takes only brand_id and no page, so the endpoint returns its whole list in one reply.
     */
    public static Observable<HttpResponse<BrandRetrunPicListBean>> getBrandRetrunPicList(int brand_id) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);

        Type t = new TypeToken<HttpResponse<BrandRetrunPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_RETRUN_PIC_LIST, t, params);
    }

    public static Observable<HttpResponse<StoreGoodsNewBean>> getRecommendProductList(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type t = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RECOMMEND_PRODUCT_LIST, t, params);
    }

    /**
     * order is a String here, while getSearchCommunityList takes an int order. from is omitted
     * when it is empty, as in getSearchAllList.
     */
    public static Observable<HttpResponse<SearchProductListBean>> getSearchProductList(String keywords, int page, String order, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("order", order);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_PRODUCT, t, params);
    }

    /**
     * Builds the same form as getSearchProductList and differs only in the endpoint and the
     * SearchSingleProductListBean reply.
     */
    public static Observable<HttpResponse<SearchSingleProductListBean>> getSearchSingleProductList(String keywords, int page, String order, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("order", order);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchSingleProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_SINGLE_PRODUCT, t, params);
    }

    /**
     * Pages a brand's single products with the same reply type as getSearchSingleProductList.
     */
    public static Observable<HttpResponse<SearchSingleProductListBean>> getBrandSingleProductList(int brand_id, int page) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<SearchSingleProductListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_SINGLEPRODUCT_LIST, t, params);
    }

    /**
     * order is an int here and is sent as a number. from follows the same optional rule as the
     * other search calls.
     */
    public static Observable<HttpResponse<SearchPostListBean>> getSearchCommunityList(String keywords, int page, int order, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("order", order);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchPostListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_COMMUNITY, t, params);
    }

    /**
     * Takes only product_id, with no page, and parses LibraryOfficalPicListBean.
     */
    public static Observable<HttpResponse<LibraryOfficalPicListBean>> getSingleProductOfficalPicList(int product_id) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);

        Type t = new TypeToken<HttpResponse<LibraryOfficalPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_OFFICAL_PIC, t, params);
    }

    /**
     * Unlike getSingleProductOfficalPicList, this one is paged, so page is sent alongside
     * product_id.
     */
    public static Observable<HttpResponse<LibraryRetrunPicListBean>> getSingleProductRetrunPicList(int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<LibraryRetrunPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.LIBRARY_DETAIL_RETURN_PIC, t, params);
    }

    /**
     * Takes only brand_id and parses BeandLinkListBean.
     */
    public static Observable<HttpResponse<BeandLinkListBean>> getBrandAppDoorLinkList(int brand_id) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);

        Type t = new TypeToken<HttpResponse<BeandLinkListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_OPENAPP_LINK_LIST, t, params);
    }

    /**
     * Posts the store search to SEARCH_BRAND; keywords and page are always sent, and from only
     * when it is non-empty.
     */
    public static Observable<HttpResponse<SearchStoreListBean>> getSearchZhengStoreList(String keywords, int page, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", page);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchStoreListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_BRAND, t, params);
    }

    /**
     * Same keys as getSearchZhengStoreList, aimed at SEARCH_USER and parsed into
     * SearchUserListBean.
     */
    public static Observable<HttpResponse<SearchUserListBean>> getSearchUserList(String keywords, int page, String from) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", page);
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        Type t = new TypeToken<HttpResponse<SearchUserListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_USER, t, params);

    }

    public static Observable<HttpResponse<SkirtTypeListBean>> getSkirtTypeList() {
        Type type = new TypeToken<HttpResponse<SkirtTypeListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_TYPE_LIST, type);
    }

    /**
     * getBrandTypeList, getProductTypeList and getClassTypeList take (page, class_id) but put
     * class_id first. All three send the same two keys to different endpoints and share
     * AllTypeListBean.
     */
    public static Observable<HttpResponse<AllTypeListBean>> getBrandTypeList(int page, int class_id) {
        HttpParams params = new HttpParams();
        params.put("class_id", class_id);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<AllTypeListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_TYPE_LIST, t, params);
    }

    public static Observable<HttpResponse<AllTypeListBean>> getProductTypeList(int page, int class_id) {
        HttpParams params = new HttpParams();
        params.put("class_id", class_id);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<AllTypeListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCT_TYPE_LIST, t, params);
    }

    public static Observable<HttpResponse<AllTypeListBean>> getClassTypeList(int page, int class_id) {
        HttpParams params = new HttpParams();
        params.put("class_id", class_id);
        params.put("page", page);
        Type t = new TypeToken<HttpResponse<AllTypeListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CLASS_TYPE_LIST, t, params);
    }

    /**
     * id and content are always sent. image[] is attached only for a non-null, non-empty list, the
     * same guard getStoreAdd uses.
     */
    public static Observable<SimpleResponse<Void>> getStoreAddPost(int id, String content, List<File> images) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        if (images != null && !images.isEmpty()) {
            params.putFileParams("image[]", images);
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BLACKSTOREADDPOST, t, params);
    }


    public static Observable<HttpResponse<MainCheckUserFirstBean>> getCheckUserFirst() {
        Type type = new TypeToken<HttpResponse<MainCheckUserFirstBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INITCHECKUSERFIRST, type);

    }

    /**
     * from_type, from_id, type and content are always sent; image[] is added for a non-null,
     * non-empty list. Example: from_type 5 with two images posts seven fields, from_type 2 with no
     * images posts four.
     */
    public static Observable<SimpleResponse<Void>> getComplain(int from_type, int from_id, int type, String content,
                                                               List<File> images, int from_content_type, String from_content) {
        HttpParams params = new HttpParams();
        params.put("from_type", from_type);
        params.put("from_id", from_id);
        params.put("type", type);
        params.put("content", content);
        if (images != null && !images.isEmpty()) {
            params.putFileParams("image[]", images);
        }
        // the content fields are only sent for from_type 5
        if (from_type == 5) {
            params.put("from_content_type", from_content_type);
            params.put("from_content", from_content);

        }

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.FEEDBACKCOMPLAINTNEW, t, params);
    }

    public static Observable<HttpResponse<UpdateInfoTxkBean>> getUserFrame() {

        Type type = new TypeToken<HttpResponse<UpdateInfoTxkBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USERSUSERFRAME, type);
    }


    /**
     * The frame id fid is posted by itself.
     */
    public static Observable<SimpleResponse<Void>> getUpdFrame(int fid) {
        HttpParams params = new HttpParams();
        params.put("fid", fid);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USERSUPDFRAME, t, params);
    }

    public static Observable<HttpResponse<ToolsBean>> getTools() {
        Type type = new TypeToken<HttpResponse<ToolsBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INDEXTOOL, type);
    }

    public static Observable<HttpResponse<SkirtSearchHotBean>> getSkirtSearchHot() {
        Type type = new TypeToken<HttpResponse<SkirtSearchHotBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTSEARCHHOT, type);
    }

    /**
     * name and page are always sent. brand, class_id and except_id are each omitted when null or
     * empty. class_id goes out under the key class, which cannot be a Java parameter name because
     * class is a keyword. Example: getSkirtSearchResult("x", 2, "", "7", null) sends name, page
     * and class=7.
     */
    public static Observable<HttpResponse<SkirtSearchResultBean>> getSkirtSearchResult(String name, int page, String except_id, String class_id, String brand) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("page", page);
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!TextUtils.isEmpty(class_id)) {
            params.put("class", class_id);
        }
        if (!TextUtils.isEmpty(except_id)) {
            params.put("except_id", except_id);
        }
        Type t = new TypeToken<HttpResponse<SkirtSearchResultBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTSEARCH, t, params);
    }

    /**
     * Both strings are posted as they are, with no emptiness check.
     */
    public static Observable<SimpleResponse<Void>> getAddProduct(String name, String brand) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("brand", brand);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTADDPRODUCT, t, params);
    }

    /**
     * product_type and brand are sent as strings on every call.
     */
    public static Observable<HttpResponse<SkirtDataConfigNewBean>> getConfig(String product_type, String brand) {
        HttpParams params = new HttpParams();
        params.put("product_type", product_type);
        params.put("brand", brand);
        Type t = new TypeToken<HttpResponse<SkirtDataConfigNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTCONFIGNEW, t, params);
    }

    /**
     * The local HttpParams is named param because the String argument already uses the name
     * params; that argument goes out under the key params. The price bounds are Strings and are
     * sent even when empty.
     */
    public static Observable<HttpResponse<SkirtDataLibraryBean>> getLibrary(String order, String
            params, String price_start, String price_end, int page) {
        HttpParams param = new HttpParams();
        param.put("order", order);
        param.put("params", params);
        param.put("price_start", price_start);
        param.put("price_end", price_end);
        param.put("page", page);

        Type t = new TypeToken<HttpResponse<SkirtDataLibraryBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTLIBRARYNEW, t, param);
    }

    /**
     * This is the int overload, which sends id with GET to PRODUCTDETAIL. The no-argument overload
     * further down calls INTELLIGENCE_DETAIL and parses IntelligenceDetailBean instead.
     */
    public static Observable<HttpResponse<SkirtDetailBean>> getSkirtDetail(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        Type type = new TypeToken<HttpResponse<SkirtDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTDETAIL, type, params);
    }

    /**
     * Keys the request on inventory_id rather than id, and parses SkirtDetailBeanNew.
     */
    public static Observable<HttpResponse<SkirtDetailBeanNew>> getSkirtDetailPrice(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type type = new TypeToken<HttpResponse<SkirtDetailBeanNew>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTDETAIL_NEW, type, params);
    }

    public static Observable<HttpResponse<SingleProductBean>> getSingleProductDetail(int product_id) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);

        Type type = new TypeToken<HttpResponse<SingleProductBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SINGLE_PRODUCT_DETAIL, type, params);
    }

    /**
     * getGoodsAboutPost, getGoodsDetailRecommend and getGoodsAboutGoods each send the single key
     * inventory_id by GET; only the endpoint and the bean differ.
     */
    public static Observable<HttpResponse<GoodsAboutPostPicListBean>> getGoodsAboutPost(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type type = new TypeToken<HttpResponse<GoodsAboutPostPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GOODS_ABOUT_POST_PIC, type, params);
    }

    public static Observable<HttpResponse<GoodsDetailRecommendListBean>> getGoodsDetailRecommend(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type type = new TypeToken<HttpResponse<GoodsDetailRecommendListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GOODS_DETAIL_RECOMMEND, type, params);
    }

    public static Observable<HttpResponse<GoodsAboutGoodsListBean>> getGoodsAboutGoods(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type type = new TypeToken<HttpResponse<GoodsAboutGoodsListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.GOODS_ABOUT_GOODS, type, params);
    }

    /**
     * The caller sets limit explicitly, alongside product_id, type and page; all four are always
     * sent.
     */
    public static Observable<HttpResponse<SkirtCommentListBean>> getSkirtCommentList(int product_id, int type, int page, int limit) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);

        Type t = new TypeToken<HttpResponse<SkirtCommentListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_COMMENT_LIST, t, params);
    }

    /**
     * A brand can be named by name or by id. brand_name is omitted when it is empty and brand_id
     * when it is 0, while page is always sent. Example: getBrandSkirtList(null, 4, 1) sends
     * brand_id=4 and page=1.
     */
    public static Observable<HttpResponse<BrandSkirtListBean>> getBrandSkirtList(String brand_name, int brand_id, int page) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(brand_name)) {
            params.put("brand_name", brand_name);
        }
        if (brand_id != 0) {
            params.put("brand_id", brand_id);
        }
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<BrandSkirtListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_SKIRT_LIST, t, params);
    }

    /**
     * Uses the same either-or rule as getBrandSkirtList, without page. If brand_name is empty and
     * brand_id is 0, the query is empty.
     */
    public static Observable<HttpResponse<BrandDetailBean>> getBrandDetail(String brand_name, int brand_id) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(brand_name)) {
            params.put("brand_name", brand_name);
        }
        if (brand_id != 0) {
            params.put("brand_id", brand_id);
        }

        Type t = new TypeToken<HttpResponse<BrandDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL, t, params);
    }

    /**
     * Unlike getBrandDetail, brand_id is always sent here, so 0 reaches the server as 0; only
     * brand_name is optional.
     */
    public static Observable<HttpResponse<BrandDetailBean>> getBrandDetailNew(int brand_id, String brand_name) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        if (!TextUtils.isEmpty(brand_name)) {
            params.put("brand_name", brand_name);
        }

        Type t = new TypeToken<HttpResponse<BrandDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_DETAIL_NEW, t, params);
    }

    /**
     * Posts brand_id and binds BrandLikeBean.
     */
    public static Observable<HttpResponse<BrandLikeBean>> getBrandLike(int brand_id) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);

        Type type = new TypeToken<HttpResponse<BrandLikeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BRAND_LIKE, type, params);
    }

    /**
     * brand_name and brand_id follow the same optional rule as getBrandSkirtList; page is always
     * sent.
     */
    public static Observable<HttpResponse<BrandShowPicListBean>> getBrandShowPic(int page, String brand_name, int brand_id) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(brand_name)) {
            params.put("brand_name", brand_name);
        }
        if (brand_id != 0) {
            params.put("brand_id", brand_id);
        }
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<BrandShowPicListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_SHOW_PIC, t, params);
    }

    /**
     * Uses the brand either-or rule, always sends page and type, and reuses SkirtCommentListBean
     * from getSkirtCommentList.
     */
    public static Observable<HttpResponse<SkirtCommentListBean>> getBrandCommentList(String brand_name, int brand_id, int page, int type) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(brand_name)) {
            params.put("brand_name", brand_name);
        }
        if (brand_id != 0) {
            params.put("brand_id", brand_id);
        }
        params.put("page", page);
        params.put("type", type);
        Type t = new TypeToken<HttpResponse<SkirtCommentListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.BRAND_COMMENT_LIST, t, params);
    }

    /**
     * getSkirtDetailCoupon and getConfirmOrderCouponList send the same inventory_id key and parse
     * CouponListBean from different endpoints. getMyCouponList reuses that bean as well.
     */
    public static Observable<HttpResponse<CouponListBean>> getSkirtDetailCoupon(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type t = new TypeToken<HttpResponse<CouponListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_DETAIL_COUPONS_LIST, t, params);
    }

    public static Observable<HttpResponse<CouponListBean>> getConfirmOrderCouponList(int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("inventory_id", inventory_id);

        Type t = new TypeToken<HttpResponse<CouponListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_CONFIRM_ORDER_COUPONS_LIST, t, params);
    }

    /**
     * date is a String and is sent as it is, together with three ints that are always put.
     */
    public static Observable<HttpResponse<NewCalendarBean>> getNewCalendar(String date, int order, int page, int action) {
        HttpParams params = new HttpParams();
        params.put("date", date);
        params.put("order", order);
        params.put("page", page);
        params.put("action", action);

        Type t = new TypeToken<HttpResponse<NewCalendarBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTLISTNEW, t, params);
    }

    /**
     * The argument ids goes out under the key id. desc is added only when it is non-empty, and the
     * request is a GET.
     */
    public static Observable<SimpleResponse<Void>> getWardrobe(int ids, int status, String desc) {
        HttpParams params = new HttpParams();
        params.put("id", ids);
        params.put("status", status);
        if (!TextUtils.isEmpty(desc)) {
            params.put("desc", desc);
        }

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTWARDROBE, t, params);
    }

    /**
     * Posts only post_id.
     */
    public static Observable<SimpleResponse<Void>> postShareNum(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POST_SHARE_NUM, t, params);
    }

    /**
     * getMyWardrobe sends userid and page by GET. getUserHomeWardrobe sends the same keys by POST
     * to a different endpoint, and both parse MyWardrobeBean.
     */
    public static Observable<HttpResponse<MyWardrobeBean>> getMyWardrobe(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<MyWardrobeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTMYWARDROBE, t, params);
    }

    /**
     * Pages the logs of one product by id and page.
     */
    public static Observable<HttpResponse<SkirtDynamicBean>> getProductLogs(int id, int page) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<SkirtDynamicBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTLOGS, t, params);
    }

    /**
     * id, type and status are all posted on every call.
     */
    public static Observable<SimpleResponse<Void>> getRemind(int id, int type, int status) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("type", type);
        params.put("status", status);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTREMIND, t, params);
    }

    /**
     * type, id and content are always sent. image[] is attached only for a non-null, non-empty
     * list.
     */
    public static Observable<SimpleResponse<Void>> getMoneyFeedback(int type, int id, String content, List<File> images) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("id", id);
        params.put("content", content);
        if (images != null && !images.isEmpty()) {
            params.putFileParams("image[]", images);
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTFEEDBACK, t, params);
    }

    /**
     * Posts type, range and page; range is an int sent as it is.
     */
    public static Observable<HttpResponse<SkirtMyMoneyBean>> getMyRemind(int type, int range, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("range", range);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<SkirtMyMoneyBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTMYREMIND, t, params);
    }

    /**
     * The unbraced if guards only the next statement, so except_id is added only when it is
     * non-empty, while name is always sent.
     */
    public static Observable<HttpResponse<SkirtBrandSearchBean>> getSkirtBrandSearch(String name, String except_id) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        if (!TextUtils.isEmpty(except_id))
            params.put("except_id", except_id);

        Type t = new TypeToken<HttpResponse<SkirtBrandSearchBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTBRAND, t, params);
    }

    /**
     * Posts id and status.
     */
    public static Observable<SimpleResponse<Void>> getBrandFollow(int id, int status) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("status", status);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTBRANDFOLLOW, t, params);
    }

    public static Observable<SimpleResponse<Void>> getAddBrand(String brand) {
        HttpParams params = new HttpParams();
        params.put("brand", brand);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PRODUCTADDBRAND, t, params);
    }

    /**
     * Thirteen scalar fields are always sent; the price values go out as floats and the int flags
     * as ints. images is dereferenced directly by isEmpty(), so the caller passes an empty list
     * rather than null when there are no pictures. A non-empty list is attached under image[].
     */
    public static Observable<SimpleResponse<Void>> getAddUsed(int type, String content, List<File> images,
                                                              float price, int freight, float freight_money, int size,
                                                              int status, int many_time, int use_num, int wash_num, String flaw,
                                                              int product_id, String xianyu_code) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("content", content);
        params.put("price", price);
        params.put("freight", freight);
        params.put("freight_money", freight_money);
        params.put("size", size);
        params.put("status", status);
        params.put("many_time", many_time);
        params.put("use_num", use_num);
        params.put("wash_num", wash_num);
        params.put("flaw", flaw);
        params.put("product_id", product_id);
        params.put("xianyu_code", xianyu_code);
        if (!images.isEmpty()) {
            params.putFileParams("image[]", images);
        }
        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USEDADDUSED, t, params);
    }

    /**
     * Pages by type; the reply shares UsedBean with getUsedSearch and getMyUsed.
     */
    public static Observable<HttpResponse<UsedBean>> getUsedList(int type, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<UsedBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USEDGETUSEDLIST, t, params);
    }

    /**
     * All five values are always sent. Unlike getSkirtSearchResult, except_id is put even when it
     * is empty, and product_id is put even when it is 0.
     */
    public static Observable<HttpResponse<UsedBean>> getUsedSearch(int type, String keyword, String except_id,
                                                                   int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("except_id", except_id);
        params.put("product_id", product_id);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<UsedBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USEDSEARCH, t, params);
    }

    /**
     * Sends the search term under key_name, the same key the brand and product pickers use.
     */
    public static Observable<HttpResponse<SearchSkirtAboutBean>> getSearchSkirtAboutList(String keyName) {

        HttpParams params = new HttpParams();
        params.put("key_name", keyName);

        Type t = new TypeToken<HttpResponse<SearchSkirtAboutBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SEARCH_SKIRT_ABOUT, t, params);
    }

    /**
     * Fetches one item by post_id and parses UsedItemBean.
     */
    public static Observable<HttpResponse<UsedItemBean>> getUsedDetail(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type t = new TypeToken<HttpResponse<UsedItemBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USEDDETAIL, t, params);
    }

    /**
     * realName and idCard go out under real_name and idcard.
     */
    public static Observable<SimpleResponse<Void>> getRealAuth(String realName, String idCard) {
        HttpParams params = new HttpParams();
        params.put("real_name", realName);
        params.put("idcard", idCard);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USERSREALAUTH, t, params);
    }

    /**
     * type, select and page are always sent by GET, and the reply reuses UsedBean.
     */
    public static Observable<HttpResponse<UsedBean>> getMyUsed(int type, int select, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("select", select);
        params.put("page", page);


        Type t = new TypeToken<HttpResponse<UsedBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.USEDMYUSED, t, params);

    }


    /**
     * The argument id goes out under post_id, matching the key getUsedDetail uses for the same
     * item.
     */
    public static Observable<SimpleResponse<Void>> getUsedUpdate(int id, int status) {
        HttpParams params = new HttpParams();
        params.put("post_id", id);
        params.put("status", status);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USEDUPDATE, t, params);
    }


    /**
     * product_id, type, page and limit are all sent on every call.
     */
    public static Observable<HttpResponse<SkirtProductRelationBean>> getProductRelation(int product_id, int type, int page, int limit) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);


        Type t = new TypeToken<HttpResponse<SkirtProductRelationBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTRELATION, t, params);

    }


    /**
     * product_id and type are both always sent; there is no page.
     */
    public static Observable<HttpResponse<SkirtProductPirceHistoryBean>> getProductPriceHistory(int product_id, int type) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("type", type);

        Type t = new TypeToken<HttpResponse<SkirtProductPirceHistoryBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.PRODUCTPRICEHISTORY, t, params);

    }


    /**
     * Six ints are posted on every call, so any id the caller lacks is sent as 0 rather than left
     * out.
     */
    public static Observable<HttpResponse<VideoDetailBean>> getVideoDetail(int fromType, int
            exceptId, int addId, int businessId, int toUserId, int page) {
        HttpParams params = new HttpParams();
        params.put("from_type", fromType);
        params.put("except_id", exceptId);
        params.put("add_id", addId);
        params.put("business_id", businessId);
        params.put("to_userid", toUserId);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<VideoDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTVIDEOLIST, t, params);
    }

    /**
     * Posts only post_id.
     */
    public static Observable<SimpleResponse<Void>> getVideoLook(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTLOOKVIDEO, t, params);
    }

    public static Observable<HttpResponse<MessageNewBean>> getNewMsgList(int type, int page) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<MessageNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NOTIFYLISTNEW, t, params);
    }

    /**
     * Posts only to_userid; the blocked users come back through getChatBlackList.
     */
    public static Observable<SimpleResponse<Void>> getAddBlack(int toUserId) {
        HttpParams params = new HttpParams();
        params.put("to_userid", toUserId);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CHATADDBLACKLIST, t, params);
    }

    /**
     * Pages the block list by page.
     */
    public static Observable<HttpResponse<ImBlackListBean>> getChatBlackList(int page) {
        HttpParams params = new HttpParams();
        params.put("page", page);

        Type t = new TypeToken<HttpResponse<ImBlackListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CHATBLACKLIST, t, params);
    }


    /**
     * message_id, to_userid, type and content are always sent. The unbraced if attaches resource
     * as a file part only when its path is non-empty, so a text message never builds a File.
     */
    public static Observable<HttpResponse<ImChatSendBean>> getChatSend(String messageId, int toUserId, int type, String content, String resource) {
        HttpParams params = new HttpParams();
        params.put("message_id", messageId);
        params.put("to_userid", toUserId);
        params.put("type", type);
        params.put("content", content);
        if (!TextUtils.isEmpty(resource))
            params.put("resource", new File(resource));


        Type t = new TypeToken<HttpResponse<ImChatSendBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CHATSEND, t, params);
    }

    /**
     * Posts to_userid and max_id.
     */
    public static Observable<SimpleResponse<Void>> getChatMarkread(int toUserId, int maxId) {
        HttpParams params = new HttpParams();
        params.put("to_userid", toUserId);
        params.put("max_id", maxId);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.CHATMARKREAD, t, params);
    }


    public static Observable<HttpResponse<ChatUnreadBean>> getChatUnread() {

        Type type = new TypeToken<HttpResponse<ChatUnreadBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CHATUNREAD, type);
    }


    /**
     * userid and page are posted to POSTMYLIKENEW. The reply shares MyLikeNewBean with
     * getCecommendPostList.
     */
    public static Observable<HttpResponse<MyLikeNewBean>> getMyLikeNew(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<MyLikeNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POSTMYLIKENEW, type, params);
    }

    /**
     * This is the no-argument overload of getSkirtDetail, sharing only the name with the int
     * version. It calls INTELLIGENCE_DETAIL and parses IntelligenceDetailBean; getBruchSkirtList
     * and getBruchCheckListSkirtList parse that same bean.
     */
    public static Observable<HttpResponse<IntelligenceDetailBean>> getSkirtDetail() {
        Type type = new TypeToken<HttpResponse<IntelligenceDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_DETAIL, type);
    }

    /**
     * This is the only method here with a side effect outside the request. When status is 1,
     * App.getInstance().showTipsDialog() runs as soon as the method is called, before the
     * Observable is even built. Example: getSkirtDetailIsLike(3, 1, "list") shows the dialog and
     * then sends all three fields, while status 0 sends the same fields with no dialog.
     */
    public static Observable<SimpleResponse<Void>> getSkirtDetailIsLike(int product_id, int status, String from) {
        if (status == 1) {
            App.getInstance().showTipsDialog();
        }
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("status", status);
        params.put("from", from);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_IS_LIKE, type, params);
    }

    /**
     * The local HttpParams is named param because the String argument is called params; that
     * string goes out under the key params.
     */
    public static Observable<HttpResponse<SkirtDataFilterConditionListBean>> getFilterContion(String params) {
        HttpParams param = new HttpParams();
        param.put("params", params);

        Type type = new TypeToken<HttpResponse<SkirtDataFilterConditionListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_DATA_FILTER_CONDITION, type, param);

    }

    public static Observable<HttpResponse<IntelligenceResultListBean>> getZhongCaoResult() {
        Type type = new TypeToken<HttpResponse<IntelligenceResultListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_RESULT, type);
    }

    public static Observable<HttpResponse<MainHomeIntelligenceListBean>> getMainHomeIntelligenceResult() {
        Type type = new TypeToken<HttpResponse<MainHomeIntelligenceListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_HOME_INTELLIGENCE, type);
    }

    /**
     * Sends only top_type, and parses RankingListIntelligenceAndWardrobeBean.
     */
    public static Observable<HttpResponse<RankingListIntelligenceAndWardrobeBean>> getIntelTop(int top_type) {
        HttpParams params = new HttpParams();
        params.put("top_type", top_type);

        Type type = new TypeToken<HttpResponse<RankingListIntelligenceAndWardrobeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_HOME_RANKING_LIST_INTEL_WARDROBE, type, params);
    }

    /**
     * getRankingSkirtList and getRankingListZhongCaoSkir call the same endpoint and parse the same
     * bean. This one also sends date as an int, while the other sends only top_type.
     */
    public static Observable<HttpResponse<RankListSkirtTopBean>> getRankingSkirtList(int top_type, int date) {
        HttpParams params = new HttpParams();
        params.put("top_type", top_type);
        params.put("date", date);

        Type type = new TypeToken<HttpResponse<RankListSkirtTopBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RANKING_LIST_ZHONGCAO_SKIR, type, params);
    }

    /**
     * The same request as getRankingSkirtList minus the date key.
     */
    public static Observable<HttpResponse<RankListSkirtTopBean>> getRankingListZhongCaoSkir(int top_type) {
        HttpParams params = new HttpParams();
        params.put("top_type", top_type);

        Type type = new TypeToken<HttpResponse<RankListSkirtTopBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RANKING_LIST_ZHONGCAO_SKIR, type, params);
    }

    /**
     * The argument is named return1 because return is a Java keyword; the wire key is still
     * return.
     */
    public static Observable<SimpleResponse<Void>> addTbLinkLog(String tb_link, int product_id, String return1) {
        HttpParams params = new HttpParams();
        params.put("tb_link", tb_link);
        params.put("product_id", product_id);
        params.put("return", return1);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ADD_TB_LINK_LOG, type, params);
    }

    /**
     * getUserLikeSkirt and getCompanyShowCase post the same userid and page keys and parse
     * StoreGoodsNewBean; only the endpoint differs.
     */
    public static Observable<HttpResponse<StoreGoodsNewBean>> getUserLikeSkirt(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);

        Type type = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USER_HOME_LIKE_SKIRT, type, params);

    }

    public static Observable<HttpResponse<StoreGoodsNewBean>> getCompanyShowCase(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);

        Type type = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.COMPANY_HOME_WINDOW, type, params);

    }

    /**
     * Same keys as getMyWardrobe, but sent by POST to USER_HOME_WARDROBEINFO.
     */
    public static Observable<HttpResponse<MyWardrobeBean>> getUserHomeWardrobe(int userid, int page) {
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("page", page);

        Type type = new TypeToken<HttpResponse<MyWardrobeBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USER_HOME_WARDROBEINFO, type, params);

    }

    /**
     * except_id is always sent, even when it is empty, and the reply reuses RankListSkirtTopBean.
     */
    public static Observable<HttpResponse<RankListSkirtTopBean>> getIntelligenceLoadMoreSkirt(String except_id) {
        HttpParams params = new HttpParams();
        params.put("except_id", except_id);

        Type type = new TypeToken<HttpResponse<RankListSkirtTopBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_HOME_INTELLIGENCE_GETNEWTREND, type, params);
    }

    /**
     * page is a String here, unlike the int page counters elsewhere. It is posted with name, from
     * and inventory_id.
     */
    public static Observable<SimpleResponse<Void>> getSkirtDetailDataPoint(String name, String page, String from, int inventory_id) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("page", page);
        params.put("from", from);
        params.put("inventory_id", inventory_id);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.SKIRT_DETAIL_DATA_POINT, t, params);
    }

    /**
     * The whole payload is one data string, so the caller serialises it before calling.
     */
    public static Observable<SimpleResponse<Void>> getPostDataPoint(String data) {
        HttpParams params = new HttpParams();
        params.put("data", data);

        Type t = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POST_DATA_POINT, t, params);
    }

    /**
     * Pages by last_id, a String, rather than a page number; the reply is IntelligenceDetailBean.
     */
    public static Observable<HttpResponse<IntelligenceDetailBean>> getBruchSkirtList(String last_id) {
        HttpParams params = new HttpParams();
        params.put("last_id", last_id);
        Type type = new TypeToken<HttpResponse<IntelligenceDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BRUCH_SKIRT_LIST, type, params);
    }

    /**
     * Sends last_id together with the id that getBrechSkirtResultCheckList also uses.
     */
    public static Observable<HttpResponse<IntelligenceDetailBean>> getBruchCheckListSkirtList(String last_id, int id) {
        HttpParams params = new HttpParams();
        params.put("last_id", last_id);
        params.put("id", id);
        Type type = new TypeToken<HttpResponse<IntelligenceDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.BRUCH_CHECK_SKIRT_LIST, type, params);
    }


    /**
     * Pages recommendations for one product_id with GET.
     */
    public static Observable<HttpResponse<StoreGoodsNewBean>> getCecommendSkirtList(int product_id, int page) {
        HttpParams params = new HttpParams();
        params.put("product_id", product_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<StoreGoodsNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CECOMMEND_SKIRT_LIST, type, params);
    }

    /**
     * Pages recommendations for one post_id, reusing MyLikeNewBean.
     */
    public static Observable<HttpResponse<MyLikeNewBean>> getCecommendPostList(int post_id, int page) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<MyLikeNewBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CECOMMEND_POST_LIST, type, params);
    }

    public static Observable<HttpResponse<PostActBean>> getPostAct(int post_id) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        Type type = new TypeToken<HttpResponse<PostActBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POST_ACT, type, params);
    }

    /**
     * Posts only id and binds PostActBean, the same bean getPostAct returns.
     */
    public static Observable<HttpResponse<PostActBean>> actVote(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type type = new TypeToken<HttpResponse<PostActBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.POST_ACT_VOTE, type, params);
    }

    /**
     * getPostUserZanList and getPostUserLookList send post_id and page and share PostUserListBean
     * from different endpoints.
     */
    public static Observable<HttpResponse<PostUserListBean>> getPostUserZanList(int post_id, int page) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<PostUserListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POST_ZAN_USER_LIST, type, params);
    }

    public static Observable<HttpResponse<PostUserListBean>> getPostUserLookList(int post_id, int page) {
        HttpParams params = new HttpParams();
        params.put("post_id", post_id);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<PostUserListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.POST_LOOK_USER_LIST, type, params);
    }

    /**
     * Fetches one result list by id with GET.
     */
    public static Observable<HttpResponse<BruchSkirtResultListBean>> getBrechSkirtResultCheckList(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Type type = new TypeToken<HttpResponse<BruchSkirtResultListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RESULT_BRUCH_CHECK_LIST, type, params);
    }



    public static Observable<HttpResponse<BruchSkirtResultListBean>> getBrechSkirtResultWeekend() {
        Type type = new TypeToken<HttpResponse<BruchSkirtResultListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.RESULT_BRUCH_WEEKEDN, type);
    }

    /**
     * getIntelligenceSkirtList, getIntelligenceSkirtResult and getIntelligenceDataList send the
     * same date and product_type keys, each to its own endpoint and bean.
     */
    public static Observable<HttpResponse<MainInteligenceSkirtListBean>> getIntelligenceSkirtList(String date, String product_type) {
        HttpParams params = new HttpParams();
        params.put("date", date);
        params.put("product_type", product_type);
        Type type = new TypeToken<HttpResponse<MainInteligenceSkirtListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_INTELLIGENCE_LIST, type, params);
    }

    public static Observable<HttpResponse<MainIntelligenceSkirtResultBean>> getIntelligenceSkirtResult(String date, String product_type) {
        HttpParams params = new HttpParams();
        params.put("date", date);
        params.put("product_type", product_type);

        Type type = new TypeToken<HttpResponse<MainIntelligenceSkirtResultBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_INTELLIGENCE_RESULT, type, params);
    }

    public static Observable<HttpResponse<MainIntelligenceDateListBean>> getIntelligenceDataList(String date, String product_type) {
        HttpParams params = new HttpParams();
        params.put("date", date);
        params.put("product_type", product_type);
        Type type = new TypeToken<HttpResponse<MainIntelligenceDateListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_INTELLIGENCE_DATE, type, params);
    }

    /**
     * Four filter strings are always sent, even when they are empty.
     */
    public static Observable<HttpResponse<IntelligenceConditionConfig>> getIntelligenceCondition(String product_type, String region, String product_status, String price) {
        HttpParams params = new HttpParams();
        params.put("product_type", product_type);
        params.put("region", region);
        params.put("product_status", product_status);
        params.put("price", price);

        Type type = new TypeToken<HttpResponse<IntelligenceConditionConfig>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_CONDITION, type, params);
    }

    /**
     * All six values are always sent. is_rand is an int that is passed along as it is, and the
     * reply shares MainInteligenceSkirtListBean with getIntelligenceSkirtList.
     */
    public static Observable<HttpResponse<MainInteligenceSkirtListBean>> getIntelligenceRecommendList(String exceptId, String product_type, String region,
                                                                                                      String product_status, String price, int isRand) {
        Log.i("todo2", "getIntelligenceRecommendList: " + exceptId);
        HttpParams params = new HttpParams();
        params.put("except_id", exceptId);
        params.put("product_type", product_type);
        params.put("region", region);
        params.put("product_status", product_status);
        params.put("price", price);
        params.put("is_rand", isRand);

        Type type = new TypeToken<HttpResponse<MainInteligenceSkirtListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_RECOMMEND, type, params);
    }

    public static Observable<HttpResponse<UserAnswerBean>> getAnswerStatus() {
        Type type = new TypeToken<HttpResponse<UserAnswerBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.ANSWER_STATUS, type);
    }

    public static Observable<HttpResponse<IntelligencePointBean>> getIntelligencePoint() {
        Type type = new TypeToken<HttpResponse<IntelligencePointBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.INTELLIGENCE_POINT, type);
    }

    /**
     * The caller builds the whole form, and it is sent as a GET. createBuySkirtOrder posts a
     * caller-built form in the same way.
     */
    public static Observable<HttpResponse<SkirtConfirmOrderInfoBean>> getSkirtOrderInfo(HttpParams params) {
        Type type = new TypeToken<HttpResponse<SkirtConfirmOrderInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SKIRT_CONFIRM_ORDER_INFO, type, params);
    }

    /**
     * Same caller-built pattern as getSkirtOrderInfo, aimed at FINALPAYPREVIEW_ORDER_INFO.
     */
    public static Observable<HttpResponse<FinalPaymentOrderInfoBean>> getFinalPaymentOrderInfo
            (HttpParams params) {
        Type type = new TypeToken<HttpResponse<FinalPaymentOrderInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.FINALPAYPREVIEW_ORDER_INFO, type, params);
    }

    /**
     * The caller-built params are posted, and the reply is parsed into SkirtCreateOrderBean.
     */
    public static Observable<HttpResponse<SkirtCreateOrderBean>> createBuySkirtOrder(HttpParams params) {
        Type type = new TypeToken<HttpResponse<SkirtCreateOrderBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.SKIRT_CREATE_ORDER, type, params);
    }

    /**
     * order_id is a long here and in checkPayStatus, while getMyOrderDetail and receiveProductSuc
     * take the order id as a String. HttpParams.put has both overloads, so each value is sent as
     * given.
     */
    public static Observable<HttpResponse<PayInfoBean>> getPayInfo(long order_id, String channel) {
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        params.put("channel", channel);
        Type type = new TypeToken<HttpResponse<PayInfoBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PAY_INFO, type, params);
    }

    /**
     * The caller builds the form, and the reply binds no payload type, so the caller only learns
     * success or failure.
     */
    public static Observable<SimpleResponse<Void>> getFinalBalancePayInfo(HttpParams params) {
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.PAY_INFO_FINAL_BALANCE, type, params);
    }

    /**
     * status is a String and is sent even when it is empty, together with page.
     */
    public static Observable<HttpResponse<MyOrderInfoListBean>> getMyOrderList(String status,int page) {
        HttpParams params = new HttpParams();

        params.put("status", status);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<MyOrderInfoListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MY_ORDER_LIST, type, params);
    }

    /**
     * Same keys as getMyOrderList, aimed at MY_COUPON_LIST and parsed into CouponListBean.
     */
    public static Observable<HttpResponse<CouponListBean>> getMyCouponList(String status, int page) {
        HttpParams params = new HttpParams();

        params.put("status", status);
        params.put("page", page);
        Type type = new TypeToken<HttpResponse<CouponListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MY_COUPON_LIST, type, params);
    }

    /**
     * The order id goes out as a String.
     */
    public static Observable<HttpResponse<OrderDetailBean>> getMyOrderDetail(String order_id) {
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        Type type = new TypeToken<HttpResponse<OrderDetailBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MY_ORDER_DETAIL, type, params);
    }

    /**
     * Posts the String order_id.
     */
    public static Observable<SimpleResponse<Void>> receiveProductSuc(String order_id) {
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.RECEIVE_PRODUCT_SUC, type, params);
    }

    /**
     * Queries by the long order_id with GET and binds CheckPayStatus.
     */
    public static Observable<HttpResponse<CheckPayStatus>> checkPayStatus(long order_id) {
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        Type type = new TypeToken<HttpResponse<CheckPayStatus>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.CHECK_PAYT_STATUS, type, params);
    }

    /**
     * The argument couponId goes out under the key coupon_id.
     */
    public static Observable<SimpleResponse<Void>> receiveCoupon(int couponId) {
        HttpParams params = new HttpParams();
        params.put("coupon_id", couponId);
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.ACCEPT_COUPON, type, params);
    }

    public static Observable<HttpResponse<ShippingAddressListBean>> getShippingAddressList() {

        Type type = new TypeToken<HttpResponse<ShippingAddressListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.SHIPPING_ADDRESS_LIST, type);
    }

    /**
     * id is put only when it is non-zero, while the other six fields are always sent, with
     * realName under the key realname. Example: updateAddress(0, ...) posts six fields to
     * ADD_ADDRESS, and updateAddress(7, ...) posts seven to UPDATE_ADDRESS.
     */
    public static Observable<SimpleResponse<Void>> updateAddress(int id, String realName,
                                                                 String province, String city,
                                                                 String address, String phone, int is_default) {
        HttpParams params = new HttpParams();
        if (id != 0) {
            params.put("id", id);
        }
        params.put("realname", realName);
        params.put("province", province);
        params.put("city", city);
        params.put("address", address);
        params.put("phone", phone);
        params.put("is_default", is_default);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        // a non-zero id edits an existing address, otherwise a new one is added
        if (id != 0) {
            return RxUtil.request(HttpMethod.POST, URLConstans.UPDATE_ADDRESS, type, params);
        } else {
            return RxUtil.request(HttpMethod.POST, URLConstans.ADD_ADDRESS, type, params);

        }
    }

    /**
     * Posts only address_id.
     */
    public static Observable<SimpleResponse<Void>> deleteAddress(int address_id) {
        HttpParams params = new HttpParams();
        params.put("address_id", address_id);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.DELETE_ADDRESS, type, params);
    }

    /**
     * Files go under the key file[], not the image[] key used by the other uploads; the reply is
     * SkirtCommentImgListBean.
     */
    public static Observable<HttpResponse<SkirtCommentImgListBean>> skirtcommentUploadPicFile(List<File>
                                                                                                       files) {
        HttpParams params = new HttpParams();

        params.putFileParams("file[]", files);

        Type type = new TypeToken<HttpResponse<SkirtCommentImgListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.UPLOAD_COMMENT_IMG, type, params);
    }

    /**
     * Eight location strings are posted on every call, with no emptiness check on any of them.
     */
    public static Observable<SimpleResponse<Void>> getLocationInfo(String country, String province, String city
            , String district, String street, String sub_thoroughfare, String ad_code, String name) {
        HttpParams params = new HttpParams();

        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("street", street);
        params.put("sub_thoroughfare", sub_thoroughfare);
        params.put("ad_code", ad_code);
        params.put("name", name);

        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.USER_LOCATION_INFO, type, params);
    }

    /**
     * background is attached as a file only when the path is non-empty, so an empty path posts a
     * request with no fields at all.
     */
    public static Observable<HttpResponse<MyBackgroundBean>> UploadBgFile(String
                                                                                  backgroundPath) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(backgroundPath))
            params.put("background", new File(backgroundPath));

        Type type = new TypeToken<HttpResponse<MyBackgroundBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.POST, URLConstans.UPLOAD_BG, type, params);
    }

    /**
     * type is a String here, and page is always sent.
     */
    public static Observable<HttpResponse<HotBrandListBean>> getHotBrand(String type, int page) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type);

        Type t = new TypeToken<HttpResponse<HotBrandListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.HOT_BRAND, t, params);
    }

    /**
     * Sends only id and parses NewUserGiftActivityListBean.
     */
    public static Observable<HttpResponse<NewUserGiftActivityListBean>> getNewUserActivity(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        Type type = new TypeToken<HttpResponse<NewUserGiftActivityListBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.NEW_USER_ACTIVITY_LIST, type, params);
    }

    public static Observable<HttpResponse<MainActivitisBean>> getMainActivitis() {
        Type type = new TypeToken<HttpResponse<MainActivitisBean>>() {
        }.getType();
        return RxUtil.request(HttpMethod.GET, URLConstans.MAIN_ACTIVITY_DIALOG, type);
    }


}
