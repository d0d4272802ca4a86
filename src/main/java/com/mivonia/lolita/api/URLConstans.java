/*
 * Builds, at class initialization, the full set of HTTP endpoint and web page addresses as static
 * strings joined from one host value, BASE. Four derived prefixes each add a path root:
 * BASELOCAURL for /loapi/, BASESHOPE for /shopsrv/, BASESAPIURL for /sapi/ and STOREURL for the
 * /h5/# pages. Many other endpoints append a /backend/ path to BASE directly. Java runs these
 * static initializers top to bottom, so each prefix must be declared above every field that uses
 * it. Only BASE and STOREURL are not final, and reassigning either after loading changes no other
 * field.
 */
package com.mivonia.lolita.api;

/**
 * All members are static and no instance state exists. Reading any field that is not a
 * compile-time constant triggers class initialization. That step reads lolita.base and builds
 * every string in declaration order. Reading REPORTERR alone does not trigger it.
 */
public class URLConstans {
    /**
     * Not final, so it can be reassigned at runtime. Only code that reads BASE directly afterwards
     * sees a new value. BASELOCAURL, BASESHOPE, BASESAPIURL, STOREURL and every endpoint below
     * keep the host they were built with. The system property "lolita.base" (read once, here)
     * points the app at another server, e.g. the stand-in server on this machine.
     */
    public static String BASE = System.getProperty("lolita.base", "https://m.shop.example");
    /**
     * This is a plain literal, so it is a compile-time constant. It ignores lolita.base and BASE,
     * and it uses http rather than the https of the default host. The compiler copies its value
     * into each class that reads it, so an edit here only reaches those classes once they are
     * recompiled.
     */
    public static final String REPORTERR = "http://m.shop.example/reporterr.gif";
    /**
     * The prefix ends with a slash, so the endpoints built on it append paths without a leading
     * one. For example, HOT_BRAND becomes BASE followed by /loapi/index/getHotBrand. A lolita.base
     * value that itself ends in a slash yields a double slash before loapi in every such endpoint.
     */
    private static final String BASELOCAURL = BASE+"/loapi/";
    /**
     * This prefix is also slash-terminated. It is private, but its value is readable through each
     * public field built on it, such as PRODUCTDETAIL_NEW and the order, pay and user endpoints at
     * the end of the class.
     */
    private static final String BASESHOPE = BASE+ "/shopsrv/";
    // 登录、获取验证码、获取默认图片、反馈
    public static final String LOGININDEX = BASE+ "/backend/login/index"; // 登录
    /**
     * BASE is not final, so this field and every other field derived from BASE are not
     * compile-time constants. Callers read their values at run time from this class. A different
     * lolita.base therefore takes effect on the next start without recompiling callers, unlike
     * REPORTERR.
     */
    public static final String POSTINDEX = BASE+ "/backend/community/index/follow-post-list"; // 帖子索引
    public static final String HOT_BRAND = BASELOCAURL + "index/getHotBrand"; // 热门品牌
    public static final String POSTUPLOADIMAGE =BASELOCAURL+ "post/uploadImage"; // 图片上传
    public static final String ADD_SKIRT = BASE+"/backend/library/contribut-product";//投稿Lolita
    public static final String SEARCH_BRAND_LIST = BASE + "/backend/productcontribution/brandSuggest";//品牌搜索
    public static final String SEARCH_PRODUCT_LIST =BASE + "/backend/productcontribution/productSuggest";//商品搜索
    public static final String POSTADD = BASE+ "/backend/community/index/add-post"; // 添加帖子
    public static final String FOLLOWADD = BASELOCAURL+ "follow/add"; // 关注
    public static final String FOLLOWDEL = BASELOCAURL+ "follow/del"; // 取消关注
    public static final String POSTPOSTDETAILS = BASELOCAURL+ "post/postDetails"; // 帖子详情
    public static final String PRAISEADD = BASELOCAURL + "praise/add"; // 点赞
    public static final String FAVORITEADD = BASELOCAURL + "favorite/add"; // 收藏
    public static final String POSTTOPICLIST = BASELOCAURL + "post/topicList";//话题帖子列表
    public static final String SEARCH_ACT =BASE + "/backend/shop/search-rec";//搜索热词
    public static final String POST_HOT_TOPIC_LIST =BASE + "/backend/topics/hot-topics";//相关话题
    public static final String  FOLLOWLIST= BASELOCAURL + "follow/list";//我的关注
    public static final String  NOTIFYLIST= BASELOCAURL + "notify/list";//我的消息列表
    public static final String  NOTIFYNUMBER= BASELOCAURL + "notify/number";//我的消息列表数量

    public static final String  USERSINFO= BASELOCAURL + "users/info"; //我的个人信息
    public static final String  USERSAREA= BASELOCAURL + "users/areas"; //我的地区信息
    public static final String  USERSUPDATE= BASELOCAURL + "users/update"; //我修改个人信息
    public static final String UPDATE_KNOW_APP_CHANNEL = BASE + "/backend/login/updFromTag";//补充user_from_tag
    public static final String  COMMENTCREATE= BASELOCAURL + "comment/create";//评论帖子
    public static final String  COMMENTREPLYCREATE= BASELOCAURL + "comment/replyCreate";//我回复评论
    public static final String SKIRT_COMMENTREPLY_CREATE = BASE+"/backend/productcomment/addComment";//评论回复
    public static final String  COMMENTLIST= BASELOCAURL + "comment/list";//帖子评论列表
    public static final String UPLOAD_COMMENT_IMG =BASE +"/backend/productcomment/uploadCommentImg";
    public static final String  COMMENTREPLYLIST= BASELOCAURL + "comment/replyList";//评论回复列表
    public static final String SKIRT_COMMENT_DETAIL = BASE +"/backend/productcomment/detail";//评论详情
    public static final String  PRAISECOMMENTPRAISE= BASELOCAURL + "praise/commentPraise";//我给评论点赞
    public static final String  SKIRT_COMMENT_PRAISE= BASE+"/backend/productcomment/commentPraise";//给评论和评论回复点赞
    public static final String  PRAISEREPLYPRAISE= BASELOCAURL + "praise/replyPraise";//我给回复点赞
    public static final String  SEARCHINDEX= BASELOCAURL + "search/index";//搜索结果
    public static final String SEARCHGETRECTOPIC = BASELOCAURL + "search/getRecTopic";//推荐话题
    public static final String POSTMYPOST = BASELOCAURL + "post/myPost";//我的帖子列表
    public static final String POSTMYPIC = BASELOCAURL + "post/myPic";//我的穿搭列表
    public static final String FOLLOWFANSLIST = BASELOCAURL + "follow/fansList";//我的粉丝列表
    public static final String POSTMYLIKE = BASELOCAURL + "post/myLike";//我的点赞列表
    public static final String POSTDELPOST = BASELOCAURL + "post/delPost";//删除帖子
    /**
     * The login endpoints are split across two roots. Sending a code, third-party login and phone
     * binding go to /backend/login/, while checkPhone, bindOther and untying go through
     * BASELOCAURL. Moving one root does not move the other.
     */
    public static final String LOGINSENDCODE = BASE+ "/backend/login/send-code"; // 发送验证码
    public static final String  LOGINOTHERLOGIN= BASE+ "/backend/login/other-login";//第三方登录
    public static final String  LOGINBINDPHONE= BASE + "/backend/login/bind-phone";//是否绑定手机号
    public static final String  LOGINCHECKPHONE= BASELOCAURL + "login/checkPhone";//验证手机号是否注册
    public static final String  LOGINBINDOTHER= BASELOCAURL + "login/bindOther";//绑定第三方
    public static final String LOGINUNTYING = BASELOCAURL + "login/untying"; //解绑
    public static final String HOME_INTELLIGENCE_AD_LIST = BASE + "/backend/information/latestinteractivelog";
    public static final String HOME_INTELLIGENCE_RETURN_PIC_LIST =BASE + "/backend/information/recproductpostimgs";
    public static final String  VERSIONCHECK= BASELOCAURL + "version/check";//检查是否有更新
    /**
     * This path keeps a capital I, while INITCHECKUSERFIRST uses a lowercase init. The strings are
     * sent exactly as written, so the casing has to stay as the server accepts it.
     */
    public static final String INITINDEX = BASELOCAURL + "Init/index";//app初始化
    public static final String FEEDBACKCOMPLAINT = BASELOCAURL + "feedback/complaint";//用户投诉
    public static final String  LOGINCHECKUSERINVITE= BASELOCAURL + "login/checkUserInvite";//邀请码判断
    public static final String ADD_CONTRIBUTION_PRODUCT_PIC =BASE +"/backend/productcontribution/uploadContributionImg";//上传实物图
    public static final String ADD_CONTRIBUTION_PRODUCT_DATA =BASE +"/backend/productcontribution/product";//实物投稿
    public static final String RETURN_PIC_WB_LINK= BASE +"/backend/productcontribution/weibo-info";
    public static final String FEEDBACKINDEX = BASELOCAURL + "feedback/index";//意见反馈
    public static final String ADD_SHOP_LINK =BASE + "/backend/productcontribution/shoplink";//增加店铺链接
    public static final String PLATFORM_LIST =BASE + "/backend/productcontribution/platformConfig";//平台信息配置
    public static final String  UPLOAD_BG=  BASELOCAURL + "users/updUserBackground";//上传背景图片
    public static final String  ADD_RETURN_PIC_DATA= BASE + "/backend/productcontribution/post";//投稿图返信息
    public static final String POSTCHECKESSENCE = BASELOCAURL + "post/checkEssence";//是否可以申专
    public static final String POSTESSENCEAPPLY = BASELOCAURL + "post/essenceApply";//申请专区
    public static final String POSTGETREPO = BASELOCAURL + "post/getRepo";//同款图
    public static final String POSTGETSNAPSHOT = BASELOCAURL + "post/getSnapshot"; //同款快照
    public static final String USERSGETTAGS = BASELOCAURL + "users/getTags"; //用户标签
    public static final String KNOW_APP_CHANNEL =BASE + "/backend/login/fromTag";//从那里知道我们APP
    public static final String CLIQUEINDEX = BASELOCAURL + "clique/index"; //圈子列表
    public static final String  CLIQUEMY= BASELOCAURL + "clique/my";//我的圈子
    public static final String  CLIQUEDETAIL= BASELOCAURL + "clique/detail";//圈子详情
    public static final String  CLIQUEPOST= BASELOCAURL + "clique/post";//圈子帖子流
    public static final String  CLIQUEACTION= BASELOCAURL + "clique/action";//圈子加入、退出
    public static final String CLIQUEUSERS = BASELOCAURL + "clique/users";//圈子成员列表
    public static final String  USERSGETUSERINVITE= BASELOCAURL + "users/getUserInvite"; //用户邀请码
    public static final String  SEARCHSEARCHUSER= BASELOCAURL + "search/searchUser";//搜索用户
    public static final String INDEXLIST = BASE+ "/backend/community/index/list"; // 首页列表
    public static final String INDEXFINDINDEX = BASE+ "/backend/community/index/index"; // 首页
    /**
     * The value ends with "?", so a caller appends the query pairs directly. Appending id=7 gives
     * BASE followed by /loapi/admin/index?id=7. Prefixing the pairs with another "?" would double
     * it, and appending nothing leaves a bare trailing "?".
     */
    public static final String  ADMININDEX= BASELOCAURL + "admin/index?"; // 分享链接
    public static final String  BLACKSTORELIST= BASELOCAURL + "blackstore/list";//小黑店列表
    public static final String  BLACKSTOREDESC= BASELOCAURL + "blackstore/desc";//小黑店详情
    public static final String  BLACKSTOREADD= BASELOCAURL + "blackstore/add";//新增小黑店
    public static final String  BLACKSTOREADDTAG= BASELOCAURL + "blackstore/addTag";//小黑店增加单品标签
    public static final String BLACKSTOREADDPOST = BASELOCAURL + "blackstore/addPost"; //小黑店增加已购买帖子
    public static final String INITCHECKUSERFIRST = BASELOCAURL + "init/checkUserFirst";//检测手机绑定情况接口
    /**
     * This endpoint exists alongside FEEDBACKCOMPLAINT, not in place of it. Both stay reachable,
     * and each caller picks one by field name.
     */
    public static final String FEEDBACKCOMPLAINTNEW = BASELOCAURL + "feedback/complaintNew";//新版投诉
    public static final String  USERSUSERFRAME= BASELOCAURL + "users/userFrame";//会员头像
    public static final String  USERSUPDFRAME= BASELOCAURL + "users/updFrame";//修改头像

    // 常用店、爬虫、搜索、原创特惠、更多我也爱用
    public static final String INDEXTOOL = BASELOCAURL + "index/tool"; //常用店、搜索、原创特惠
    public static final String  PRODUCTSEARCHHOT= BASELOCAURL + "product/searchHot";//搜索热词
    public static final String  PRODUCTSEARCH= BASELOCAURL + "product/search";//搜索结果
    public static final String  PRODUCTADDPRODUCT= BASELOCAURL + "product/addProduct";//添加单品
    // 我的淘链跑车、我的推送、夸夸
    public static final String PRODUCTCONFIG = BASELOCAURL + "product/config";//滑块配置
    public static final String PRODUCTCONFIGNEW = BASELOCAURL + "product/configNew";//滑块配置
    public static final String  PRODUCTLIBRARY= BASELOCAURL + "product/library";// 单品库
    public static final String PRODUCTLIBRARYNEW = BASE+"/backend/library/product-list";//单品店库
    public static final String  PRODUCTDETAIL= BASELOCAURL + "product/detail";//商品详情
    /**
     * This is the first field built on BASESHOPE. It resolves to BASE followed by
     * /shopsrv/detail/index, because BASESHOPE was initialized near the top of the class.
     */
    public static final String PRODUCTDETAIL_NEW = BASESHOPE + "detail/index";//新商品详情
    public static final String GOODS_ABOUT_POST_PIC = BASESHOPE + "detail/invetoryrelatedposts";//相关穿搭
    public static final String GOODS_DETAIL_RECOMMEND = BASESHOPE + "detail/relatedinventorys";//推荐商品
    public static final String GOODS_ABOUT_GOODS = BASESHOPE + "detail/invetoryrelatedproducts";//相关单品
    public static final String SINGLE_PRODUCT_DETAIL = BASE + "/backend/library/productbasicinfo";//单品详情
    public static final String  PRODUCTLISTNEW= BASELOCAURL + "product/listNew";// 店铺单品列表
    public static final String  PRODUCTWARDROBE= BASELOCAURL + "product/wardrobe";// 他人衣橱列表
    public static final String  PRODUCTMYWARDROBE= BASELOCAURL + "product/myWardrobe";//  淘链跑车
    public static final String  PRODUCTLOGS= BASELOCAURL + "product/logs";//  爬虫日志
    public static final String  PRODUCTREMIND= BASELOCAURL + "product/remind";//  添加推送
    public static final String  PRODUCTFEEDBACK= BASELOCAURL + "product/feedback";// 跑车反馈
    public static final String  PRODUCTMYREMIND= BASELOCAURL + "product/myRemind";// 推送列表
    public static final String  PRODUCTBRAND= BASELOCAURL + "product/brand";// 品牌名列表
    public static final String  PRODUCTBRANDFOLLOW= BASELOCAURL + "product/brandFollow";// 品牌关注
    public static final String  PRODUCTADDBRAND= BASELOCAURL + "product/addBrand";// 添加品牌
    public static final String  USEDADDUSED= BASELOCAURL + "used/addUsed";//发闲置
    public static final String  USEDGETUSEDLIST= BASELOCAURL + "used/getUsedList";//闲置列表
    public static final String  USEDSEARCH= BASELOCAURL + "used/search";//搜索闲置单品
    public static final String  USEDDETAIL= BASELOCAURL + "used/detail";//闲置详情
    public static final String USERSREALAUTH = BASELOCAURL + "users/realAuth";//实名认证
    public static final String USEDMYUSED = BASELOCAURL + "used/myUsed";//我的闲置
    public static final String USEDUPDATE = BASELOCAURL + "used/update";//闲置编辑接口
    public static final String PRODUCTRELATION = BASELOCAURL + "product/relation";//相关单品
    /**
     * Product and brand comments, lists and details mix /backend/productcomment/,
     * /backend/library/ and /backend/product_brand/. All of these start with a slash because they
     * are built directly on BASE.
     */
    public static final String SKIRT_COMMENT_LIST =BASE + "/backend/productcomment/list";//单品评论列表
    public static final String BRAND_COMMENT_LIST = BASE+"/backend/productcomment/getListByBrand";//品牌评论列表
    public static final String BRAND_SKIRT_LIST = BASE + "/backend/library/getProductByBrand";//品牌单品列表
    public static final String BRAND_DETAIL =BASE +"/backend/product_brand/detail";//品牌详情
    public static final String BRAND_DETAIL_NEW =BASE +"/backend/product_brand/brandbasicinfo";//品牌详情
    public static final String BRAND_LIKE=BASE +"/backend/product_brand/brandpraise";//品牌点赞
    public static final String BRAND_SHOW_PIC = BASE +"/backend/product_brand/post-list";//参考展示穿搭
    public static final String POST_SHARE_NUM = BASE +"/backend/community/post/updateShareNum";
    public static final String PRODUCTPRICEHISTORY = BASELOCAURL + "product/priceHistory";//价格历史详情
    public static final String  POSTADDVIDEOPOST= BASELOCAURL + "post/addVideoPost";// 贴子添加视频
    public static final String  POSTVIDEOLIST= BASELOCAURL + "post/videoList";// 社区视频播放列表
    public static final String  POSTLOOKVIDEO= BASELOCAURL + "post/lookVideo";// 播放每个视频时的接口
    public static final String NOTIFYLISTNEW = BASELOCAURL + "notify/listNew";//我的消息列表
    public static final String CHATADDBLACKLIST = BASELOCAURL + "chat/addblacklist";//黑名单
    public static final String CHATBLACKLIST = BASELOCAURL + "chat/blacklist";//黑名单
    public static final String CHATSEND = BASELOCAURL + "chat/send";//发送消息
    public static final String CHATUNREAD = BASELOCAURL + "chat/unread";//私聊列表
    public static final String CHATMARKREAD = BASELOCAURL + "chat/markread";//标记已读
    public static final String POSTMYLIKENEW = BASELOCAURL + "post/myLikeNew";//我点赞包含我的喜欢

    /**
     * This prefix must stay above the fields that use it. A simple-name reference to it from an
     * earlier static initializer is a compile error. A qualified URLConstans.BASESAPIURL reference
     * placed earlier would compile but read null, producing strings that begin with "null".
     */
    private static final String BASESAPIURL = BASE + "/sapi/";
    /**
     * The /sapi/ paths use capitalized segments such as Index and Goods, and they are kept exactly
     * as written.
     */
    public static final String INDEXINDEX = BASESAPIURL + "Index/index";
    public static final String GOODSGOODS_LIST = BASESAPIURL + "Goods/goods_list";//店铺单品列表
    public static final String NEWINDEXSHOPLIST = BASESAPIURL + "newindex/shoplist";//首页商品推荐
    /**
     * This field sits among the /sapi/ fields but is built on BASESHOPE. It resolves to BASE
     * followed by /shopsrv/index/inventorylist.
     */
    public static final String MAIN_STORE_GOODS_LIST_NEW = BASESHOPE + "index/inventorylist";//首页推荐商品列表
    public static final String GOODSCLASSINDEX = BASESAPIURL + "Goodsclass/index";//分类商品列表
    public static final String GOODSGET_HOT_SEARCH = BASESAPIURL + "Goods/get_hot_search";//热词搜索
    public static final String NEWINDEXINDEX = BASE + "/backend/shop/tab-list";//首页选项卡信息
    public static final String STORE_RECOMMEND_AD = BASE + "/backend/shop/rec-list";//店铺推荐列表
    public static final String SKIRT_TYPE_LIST = BASE + "/backend/classification/list";//分类最外层列表
    public static final String BRAND_TYPE_LIST =BASE + "/backend/classification/brand-list";//获取对应品牌列表
    public static final String PRODUCT_TYPE_LIST =BASE + "/backend/classification/product-list";//获取对应单品种类列表
    public static final String CLASS_TYPE_LIST =BASE + "/backend/classification/class-list";//获取对应单品种类列表
    public static final String COMMUNITY_TAB_LIST =BASE + "/backend/community/page";//社区tab列表
    public static final String MAIN_TOPIC_SQUARE =BASE + "/backend/topics/square";//主题广场
    public static final String ATTENTION_TOPIC =BASE + "/backend/topics/follow";//关注话题
    public static final String TOPIC_LIST =BASE + "/backend/topics/list";//话题列表
    public static final String TOPIC_DETAIL =BASE + "/backend/topics/detail";//话题详情
    public static final String TOPIC_DETAIL_POST_LIST =BASE + "/backend/topics/post-list";//话题帖子
    public static final String ATTENTION_TOPIC_POST_LIST =BASE + "/backend/topics/follow-post-list";//关注帖子列表
    public static final String MY_ATTENTION_TOPIC_LIST =BASE + "/backend/topics/follow-list";//我的关注话题
    public static final String SKIRT_DATA_FILTER_CONDITION =BASE + "/backend/library/search-config";//单品刷选条件
    public static final String SEARCH_SKIRT_ABOUT =BASE + "/backend/library/searchSuggest";//单品搜索结果
    /**
     * The search endpoints share /backend/search/ and differ only in the last segment: all,
     * inventory, product, brand, post and user.
     */
    public static final String SEARCH_ALL =BASE + "/backend/search/all";//搜索所有
    public static final String SEARCH_PRODUCT =BASE + "/backend/search/inventory";//搜索商品
    public static final String SEARCH_SINGLE_PRODUCT =BASE + "/backend/search/product";//搜索单品
    public static final String SEARCH_BRAND =BASE + "/backend/search/brand";//搜索品牌
    public static final String SEARCH_COMMUNITY =BASE + "/backend/search/post";//搜索帖子
    public static final String SEARCH_USER =BASE + "/backend/search/user";//搜索用户
    /**
     * LIBRARY_DETAIL_ALL and the following per-section endpoints share /backend/library/. Each one
     * is its own request, so a screen can load the whole detail page at once or fetch a single
     * section.
     */
    public static final String LIBRARY_DETAIL_ALL =BASE + "/backend/library/productindexall";//单品详情页所有信息
    public static final String LIBRARY_DETAIL_OFFICAL_PIC =BASE + "/backend/library/productimages";//官方图片
    public static final String LIBRARY_DETAIL_RETURN_PIC =BASE + "/backend/library/productpost";//投稿图片
    public static final String LIBRARY_DETAIL_PRODUCT =BASE + "/backend/library/productinventory";//代卖商品
    public static final String LIBRARY_DETAIL_DATA =BASE + "/backend/library/productinformation";//单品详情
    public static final String LIBRARY_DETAIL_CONTRIBUTION =BASE+ "/backend/library/productcontributionusers";//贡献者
    public static final String LIBRARY_DETAIL_DYNAMIC =BASE + "/backend/library/productinteractivelog";//最新动态
    /**
     * The brand detail fields mirror the library detail ones under /backend/product_brand/. There
     * is one aggregate endpoint plus separate endpoints for links, inventory, products, images,
     * contributors and activity.
     */
    public static final String BRAND_DETAIL_ALL_LIST =BASE + "/backend/product_brand/brandindexall";//品牌单品详情页所有信息
    public static final String BRAND_DETAIL_OPENAPP_LINK_LIST =BASE + "/backend/product_brand/brandlink";//品牌跳转链接
    public static final String BRAND_DETAIL_PRODUCT_LIST =BASE + "/backend/product_brand/brandinventory";//品牌代卖商品
    public static final String BRAND_DETAIL_SINGLEPRODUCT_LIST =BASE + "/backend/product_brand/brandproduct";//品牌单品
    public static final String BRAND_DETAIL_RETRUN_PIC_LIST =BASE + "/backend/product_brand/brandandpostimage";//品牌投稿图片
    public static final String BRAND_DETAIL_BRAND_CONTRIBUTION_LIST =BASE + "/backend/product_brand/brandcontributionuser";//最新投稿用户信息
    public static final String BRAND_DETAIL_DYNAMIC =BASE + "/backend/product_brand/brandinteractivelog";//最新动态
    public static final String RECOMMEND_PRODUCT_LIST =BASE + "/backend/shop/inventory-list";//推荐商品
    /**
     * The "#" starts a URL fragment, so a request to any STOREURL-based page sends only BASE
     * followed by /h5/ to the server. The rest stays on the client side. This field is not final,
     * but ABOUTUS and the other page fields below copied its value at initialization and keep it.
     */
    public static String STOREURL = BASE + "/h5/#";
    /**
     * STOREURL ends right after "#", so each page suffix begins with "/". For example, ABOUTUS
     * becomes BASE followed by /h5/#/activity/about-us.
     */
    public static final String ABOUTUS = STOREURL + "/activity/about-us";//关于我们
    public static final String POLICY = STOREURL + "/agreement/privacy-policy";//隐私政策
    public static final String AGREEMENT = STOREURL + "/agreement/user-agreement";//用户协议
    public static final String ORDER_LIST = STOREURL+"/member/order_list";//我的订单
    public static final String EVALUATE_LIST = STOREURL + "/member/evaluate_list";//我的评价
    public static final String FAVORITE = STOREURL + "/member/favorite";//我的收藏
    public static final String ADDRESS_LIST = STOREURL + "/member/address_list";//地址列表
    public static final String ACTIVITYTEST = STOREURL + "/activity/selected";//甄选活动
    public static final String INVITATION_CODE = STOREURL + "/activity/invitation-code";//邀请码
    public static final String HOMECART = STOREURL + "/home/cart";//购物车
    public static final String HOMEBRAND = STOREURL + "/home/brand";//品牌
    /**
     * The "?ac_id=1" comes after the "#". It is therefore part of the fragment rather than a query
     * string in the HTTP request.
     */
    public static final String HOMEARTICLE_LIST = STOREURL + "/home/article_list?ac_id=1";//首页文章列表
    public static final String COMMUNITYVIP = STOREURL + "/activity/community-vip";//社区VIP
    public static final String DEPOSITREMINDER = STOREURL + "/activity/deposit-reminder";//定金预约提醒
    public static final String TAILREMINDER = STOREURL + "/activity/tail-reminder";//尾款预约提醒
    public static final String ACTIVITYSERVICEWX = STOREURL + "/activity/service-wx";//客服微信
    public static final String ACTIVITYCANCELLATION = STOREURL + "/activity/cancellation";//账户注销
    /**
     * As with HOMEGOODSDETAIL, the value ends with "?", so parameters are appended directly.
     * Because they follow the "#", they also stay inside the fragment.
     */
    public static final String HOMEARTICLE_DETAIL = STOREURL + "/home/article_detail?";//首页文章详情
    public static final String HOMEGOODSDETAIL = STOREURL + "/home/goodsdetail?";//商品详情
    /**
     * The smart-outfit endpoints return to BASELOCAURL. This is valid at this point in the file
     * because that prefix was initialized on the first lines of the class.
     */
    public static final String INTELLIGENCE_DETAIL = BASELOCAURL + "intel/intel";//智能搭配
    public static final String INTELLIGENCE_IS_LIKE = BASELOCAURL + "intel/handle";//搭配列表喜欢不喜欢智能搭配
    public static final String INTELLIGENCE_RESULT = BASELOCAURL + "intel/intel_result";//搭配列表提交智能搭配 定制搭配
    public static final String MAIN_HOME_INTELLIGENCE = BASELOCAURL + "intel/index" ;//智能搭配 主页
    public static final String MAIN_HOME_RANKING_LIST_INTEL_WARDROBE =  BASELOCAURL + "intel/intel_top" ;//智能搭配 衣橱排行榜
    public static final String RANKING_LIST_ZHONGCAO_SKIR=BASELOCAURL + "intel/product_top";//热草单品排行榜
    public static final String ADD_TB_LINK_LOG = BASELOCAURL + "product/addTbLinkLog";//点击淘宝购买记录

    public static final String USER_HOME_LIKE_SKIRT =BASELOCAURL + "product/myFavorite" ;//我的喜欢搭配
    public static final String COMPANY_HOME_WINDOW =BASELOCAURL + "product/sellerWindow" ;//企业首页橱窗
    public static final String USER_HOME_WARDROBEINFO =BASELOCAURL + "product/wardrobeInfo" ;//用户首页数量推文信息
    public static final String MAIN_HOME_INTELLIGENCE_GETNEWTREND =  BASELOCAURL + "intel/getNewTrend";//穿搭更新动态显示详情
    /**
     * Statistics go to two different endpoints. Post data points use /loapi/statistic/index, while
     * SKIRT_DETAIL_DATA_POINT uses /backend/statistic/addone directly on BASE.
     */
    public static final String POST_DATA_POINT = BASELOCAURL + "statistic/index";//贴子统计数据点
    public static final String SKIRT_DETAIL_DATA_POINT = BASE +"/backend/statistic/addone";
    public static final String BRUCH_SKIRT_LIST =BASELOCAURL + "intel/getWeekIntel";//本周穿搭中的数据
    public static final String BRUCH_CHECK_SKIRT_LIST =BASELOCAURL + "intel/getDetaillistIntel";//获取详细列表中的数据
    public static final String CECOMMEND_SKIRT_LIST = BASELOCAURL + "product/relationProduct";//关联单品
    public static final String CECOMMEND_POST_LIST = BASELOCAURL + "post/relatePostNew";//关联贴子
    //贴子投票
    public static final String POST_ACT = BASELOCAURL + "activity/getVotePostDesc";//投票数据返回
    /**
     * Vote data is read through the /loapi/ activity path, but the vote itself is sent to
     * /backend/activity/vote. The two halves of the flow sit under different roots.
     */
    public static final String POST_ACT_VOTE = BASE +"/backend/activity/vote";//投票接口
    public static final String POST_ZAN_USER_LIST = BASELOCAURL+"post/praisedPostUsers";//帖子赞了的用户
    public static final String POST_LOOK_USER_LIST = BASELOCAURL + "post/lookedPostUsers";//帖子看了的用户
    //每周交互数据点
    public static final String RESULT_BRUCH_CHECK_LIST = BASELOCAURL + "intel/detail_intel_result";//详细中点击喜欢和收藏的数据事件回调
    public static final String RESULT_BRUCH_WEEKEDN = BASELOCAURL + "intel/week_intel_result";//周结果接口
    //每日交互数据点
    public static final String MAIN_INTELLIGENCE_LIST = BASELOCAURL + "intel/get_date_intel";//每日穿搭获得List数据
    public static final String MAIN_INTELLIGENCE_RESULT = BASELOCAURL + "intel/date_intel_result";//每日穿搭
    public static final String MAIN_INTELLIGENCE_DATE = BASELOCAURL + "intel/intel_date";//每日穿搭日期信息
    //每日服饰智能推荐
    public static final String INTELLIGENCE_CONDITION = BASELOCAURL + "intel/recommend_config";//每日服饰获得条件信息
    public static final String INTELLIGENCE_RECOMMEND = BASELOCAURL + "intel/recommend_intel";//每日服饰获得搭配信息
    /**
     * This is a STOREURL page, so its "/activity/answer-test" path lies in the fragment.
     * ANSWER_STATUS, on the next line, is an API endpoint on BASE.
     */
    public static final String ANSWER_MAN= STOREURL+  "/activity/answer-test";
    /**
     * This field spells "/loapi/" itself instead of using BASELOCAURL. The result equals
     * BASELOCAURL + "users/checkUserRole" today. If BASELOCAURL's path changes, this field will
     * not follow.
     */
    public static final String ANSWER_STATUS = BASE +"/loapi/users/checkUserRole";//判断用户是否答题
    public static final String INTELLIGENCE_POINT = BASELOCAURL + "intel/getPrevWeekStatus";//首页定制搭配的点
    //以下为商店接口地址
    public static final String SKIRT_DETAIL_COUPONS_LIST = BASESHOPE + "order/allcoupons";//单品优惠券列表
    public static final String SKIRT_CONFIRM_ORDER_COUPONS_LIST = BASESHOPE + "order/usablecoupons";//订单确认页优惠券列表
    public static final String SKIRT_CONFIRM_ORDER_INFO = BASESHOPE + "order/preview";//订单确认页订单信息
    /**
     * This endpoint and PAY_INFO_FINAL_BALANCE form the final-payment pair. The preview sits under
     * order/finalpaypreview and the payment under order/payfinalpayorder. Ordinary orders use
     * order/preview and pay/order instead.
     */
    public static final String FINALPAYPREVIEW_ORDER_INFO = BASESHOPE + "order/finalpaypreview";//尾款订单确认页预览信息
    public static final String SKIRT_CREATE_ORDER = BASESHOPE + "order/create";//创建订单
    public static final String PAY_INFO = BASESHOPE + "pay/order";//付款
    public static final String PAY_INFO_FINAL_BALANCE = BASESHOPE + "order/payfinalpayorder";//付尾款
    public static final String MY_ORDER_LIST = BASESHOPE + "order/list";//商品订单列表
    public static final String MY_COUPON_LIST = BASESHOPE + "user/mycoupon";//我的优惠券列表
    public static final String MY_ORDER_DETAIL = BASESHOPE + "order/detail";//商品订单详情
    public static final String RECEIVE_PRODUCT_SUC = BASESHOPE + "order/docheck";//确认收货
    /**
     * Payment status is checked under the pay/ root, next to pay/order. It is not under order/,
     * where the other order endpoints sit.
     */
    public static final String CHECK_PAYT_STATUS = BASESHOPE + "pay/checkstatus";//检测支付状态
    public static final String ACCEPT_COUPON = BASESHOPE + "user/acceptcoupon";//领取优惠券
    /**
     * The four address endpoints, for listing, updating, adding and deleting, all sit under
     * /shopsrv/user/. The STOREURL page ADDRESS_LIST is a separate web page in the fragment, not
     * one of these calls.
     */
    public static final String SHIPPING_ADDRESS_LIST = BASESHOPE + "user/addresslist";//收货地址列表
    public static final String UPDATE_ADDRESS = BASESHOPE + "user/updateaddress";//编辑地址
    public static final String ADD_ADDRESS = BASESHOPE + "user/addaddress";//添加地址
    public static final String DELETE_ADDRESS = BASESHOPE + "user/deladdress";//删除地址
    /**
     * The last three fields return to BASE with /backend/ paths. They are unaffected by the
     * BASESHOPE prefix used just above them.
     */
    public static final String USER_LOCATION_INFO = BASE +"/backend/user/updUserPosition";//位置信息上传
    public static final String NEW_USER_ACTIVITY_LIST = BASE +"/backend/activity/new-guy/detail";//新用户活动奖品
    public static final String MAIN_ACTIVITY_DIALOG = BASE +"/backend/activity/new-guy/alert";//启动app弹窗

}
