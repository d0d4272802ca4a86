/* Part of the stand-in for the app's own server (stubs/standin/server): shop tab, goods lists, goods detail, product reviews, new-user campaign. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop. Sale items ("inventory") are rows of the goods table: sale_type "stock" sells now
 * (NOW), "presale" with a deposit is a deposit pre-sale (DOWNPAY), "presale" without one a
 * full-payment pre-sale (PLAN); skus carry price and stock; cate_id is a category of
 * config.shop.categories; freight is the per-order shipping fee. Library items (products table)
 * are what the shop tab's grid opens. Shop layout (tabs, categories, banners, icons, recommended
 * lists, hot words) is config.shop; the new-user campaign is config.new_guy_activity.
 * Product reviews are the goods_comments table (goods_id, user_id, parent_id 0 = top level,
 * content, images) with the relation goods_comment_praise.
 */
public final class ShopApi {
    private ShopApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/backend/shop/tab-list", ShopApi::tabList);
        r.on("/sapi/newindex/shoplist", ShopApi::shopList);
        r.on("/shopsrv/index/inventorylist", ShopApi::tabGoods);
        r.on("/backend/shop/rec-list", ShopApi::tabRecommend);
        r.on("/sapi/Index/index", ShopApi::oldIndex);
        r.on("/backend/shop/inventory-list", ShopApi::recommendList);
        r.on("/sapi/Goods/goods_list", ShopApi::goodsList);
        r.on("/sapi/Goodsclass/index", q -> Json.obj("class_list", categories(q.store)));
        r.on("/sapi/Goods/get_hot_search", q -> Json.obj("list", Json.a(shop(q.store), "hot_search")));
        r.on("/shopsrv/detail/index", ShopApi::detail);
        r.on("/loapi/product/detail", q -> details(q.store, q.store.table("products").need(q.l("id", 0), "单品不存在"), null, q.viewerId()));
        r.on("/shopsrv/detail/invetoryrelatedposts", ShopApi::aboutPosts);
        r.on("/shopsrv/detail/relatedinventorys", ShopApi::relatedGoods);
        r.on("/shopsrv/detail/invetoryrelatedproducts", ShopApi::aboutProducts);
        r.on("/loapi/product/relation", ShopApi::productRelation);
        r.on("/loapi/product/priceHistory", ShopApi::priceHistory);
        r.on("/loapi/product/relationProduct", ShopApi::similarProducts);
        r.on("/loapi/product/logs", q -> Json.obj("data", Json.arr(q.slice(logs(q.store, q.l("id", 0))))));
        r.on("/backend/statistic/addone", ShopApi::dataPoint);
        r.on("/loapi/product/addTbLinkLog", ShopApi::tbLinkLog);
        r.on("/backend/productcomment/list", ShopApi::commentList);
        r.on("/backend/productcomment/getListByBrand", ShopApi::brandComments);
        r.on("/backend/productcomment/detail", ShopApi::commentDetail);
        r.on("/backend/productcomment/commentPraise", ShopApi::commentPraise);
        r.on("/backend/productcomment/addComment", ShopApi::addComment);
        r.on("/backend/productcomment/uploadCommentImg", ShopApi::uploadCommentImg);
        r.on("/backend/activity/new-guy/detail", ShopApi::newUserActivity);
    }

    // ---------------------------------------------------------------- money and goods helpers

    /** "458.00" -> 45800 (cents); blank or bad text -> 0. */
    static long cents(String v) {
        try {
            return new BigDecimal(v.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 45800 -> "458.00". */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static long nowSecs() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonObject shop(Store s) {
        return s.config("shop");
    }

    static JsonObject needGoods(Store s, long id) {
        return s.table("goods").need(id, "商品不存在");
    }

    /** NOW, DOWNPAY or PLAN (the app's words) from the goods row. */
    static String saleType(JsonObject g) {
        String t = Json.s(g, "sale_type");
        if (t.equals("NOW") || t.equals("DOWNPAY") || t.equals("PLAN")) return t;
        if (t.equals("presale")) return cents(Json.s(g, "deposit")) > 0 ? "DOWNPAY" : "PLAN";
        return "NOW";
    }

    static String saleTypeName(String t) {
        return t.equals("DOWNPAY") ? "定金预售" : t.equals("PLAN") ? "全款预售" : "现货";
    }

    static JsonObject sku(JsonObject g, long skuId) {
        for (JsonElement e : Json.a(g, "skus")) if (Json.l(e.getAsJsonObject(), "id") == skuId) return e.getAsJsonObject();
        return null;
    }

    /** "粉色/S" */
    static String skuStr(JsonObject sku) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"color", "size"}) if (!Json.s(sku, k).isEmpty()) parts.add(Json.s(sku, k));
        return String.join("/", parts);
    }

    static long stockOf(JsonObject g) {
        long n = 0;
        for (JsonElement e : Json.a(g, "skus")) n += Json.l(e.getAsJsonObject(), "stock");
        return n;
    }

    /** A pre-sale time: the goods row's own field, else the library item's (products.order_pay_end etc.). */
    static String time(Store s, JsonObject g, String goodsKey, String productKey) {
        String v = Json.s(g, goodsKey);
        if (!v.isEmpty()) return v;
        return Json.s(s.table("products").get(Json.l(g, "product_id")), productKey);
    }

    static JsonObject brand(Store s, JsonObject row) {
        return s.table("brands").get(Json.l(row, "brand_id"));
    }

    /** Times sold: the quantity of the goods in orders that were paid. */
    static long sold(Store s, long goodsId) {
        long n = 0;
        for (JsonObject o : s.table("orders").where(o -> Json.l(o, "goods_id") == goodsId && !Json.s(o, "paid_at").isEmpty())) n += Json.l(o, "num");
        return n;
    }

    // ---------------------------------------------------------------- shop tab

    /** StoreNewBean: tabs (cate) and the rows of the shop home (banner, icons, recommended goods). */
    static Object tabList(Req q) {
        Store s = q.store;
        JsonObject shop = shop(s);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : Json.a(shop, "banners")) banners.add(entry(s, e.getAsJsonObject()));
        rows.add(Json.obj("id", 1, "type", 9, "name", "", "content", Json.arr(banners)));
        List<JsonObject> icons = new ArrayList<>();
        for (JsonElement e : Json.a(shop, "icons")) icons.add(entry(s, e.getAsJsonObject()));
        rows.add(Json.obj("id", 2, "type", 3, "name", "", "content", Json.arr(icons)));
        for (JsonElement e : Json.a(shop, "recommend")) rows.add(recommendRow(s, e.getAsJsonObject()));
        return Json.obj("cate", Json.a(shop, "tabs"), "list", Json.arr(rows));
    }

    /** A banner or icon of config.shop as StoreNewBean.ListBean.ContentBean (content = PushBean JSON). */
    static JsonObject entry(Store s, JsonObject e) {
        return Json.obj("name", Json.s(e, "name"), "title", Json.s(e, "name"), "image", s.url(Json.s(e, "image")),
                "content", Json.s(e, "content"), "subtitle", "", "subtitle_color", "");
    }

    /** A recommended list as a type-15 row (horizontal goods); "more" opens RecommendProductListActivity(id). */
    static JsonObject recommendRow(Store s, JsonObject rec) {
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject g : recommendGoods(s, rec)) {
            content.add(Json.obj("title", Json.s(g, "title"), "name", Json.s(g, "title"), "brand", Views.brandName(s, g),
                    "brand_id", Json.l(g, "brand_id"), "image", s.url(Json.s(g, "image")), "price", Json.s(g, "price"),
                    "pv", String.valueOf(Json.l(g, "pv")),
                    "content", Json.obj("type", "inventory", "inventory_id", String.valueOf(Json.l(g, "id"))).toString()));
        }
        return Json.obj("id", Json.l(rec, "id"), "type", 15, "name", Json.s(rec, "name"), "background", "",
                "more_link", "", "content", Json.arr(content));
    }

    static List<JsonObject> recommendGoods(Store s, JsonObject rec) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : Json.longs(rec, "goods_ids")) {
            JsonObject g = s.table("goods").get(id);
            if (g != null) out.add(g);
        }
        return out;
    }

    static JsonObject recommend(Store s, long id) {
        for (JsonElement e : Json.a(shop(s), "recommend")) if (Json.l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /** StoreGoodsNewBean of a recommended list (RECOMMEND_PRODUCT_LIST id); items open the goods detail. */
    static Object recommendList(Req q) {
        JsonObject rec = recommend(q.store, q.l("id", 0));
        if (rec == null) throw ApiError.notFound("商品列表不存在");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject g : recommendGoods(q.store, rec)) cards.add(Views.goodsCard(q.store, g));
        return Json.obj("rec_title", Json.s(rec, "name"), "list", Json.arr(cards));
    }

    /** Brand type a shop tab stands for: tab 1 (推荐) all, else config.shop.tabs[].brand_type. */
    static String tabBrandType(Store s, long tabId) {
        for (JsonElement e : Json.a(shop(s), "tabs")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.l(t, "cate_id") == tabId) return Json.s(t, "brand_type");
        }
        return "";
    }

    static boolean ofBrandType(Store s, JsonObject row, String type) {
        return type.isEmpty() || type.equals(Json.s(brand(s, row), "type"));
    }

    /**
     * The shop tab's grid (NEWINDEXSHOPLIST): library items (StoreGoodsNewFragment opens
     * SingleProductDetailActivity with the id), filtered by tab (cate_id), keyword, brand (b_id),
     * sorted by sort_key (goods_click = views, goods_addtime = newest, goods_price with sort_order
     * 1 ascending / 2 descending).
     */
    static Object shopList(Req q) {
        Store s = q.store;
        String type = tabBrandType(s, q.l("cate_id", 1));
        long b = q.l("b_id", 0);
        String kw = q.text("keyword");
        List<JsonObject> rows = s.table("products").where(p -> ofBrandType(s, p, type) && (b == 0 || Json.l(p, "brand_id") == b)
                && (Json.matches(Json.s(p, "name"), kw) || Json.matches(Views.brandName(s, p), kw)));
        sort(rows, q.text("sort_key"), q.i("sort_order", 0), "publish_at", null);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : q.slice(rows)) cards.add(Views.productCard(s, p));
        return Json.obj("list", Json.arr(cards));
    }

    static void sort(List<JsonObject> rows, String key, int order, String addedKey, Store s) {
        Comparator<JsonObject> c;
        switch (key) {
            case "goods_click": c = Comparator.comparingLong(r -> -Json.l(r, "pv")); break;
            case "goods_addtime": c = Comparator.comparing((JsonObject r) -> Json.s(r, addedKey) + String.format("%08d", Json.l(r, "id"))).reversed(); break;
            case "goods_price": c = Comparator.comparingLong(r -> cents(Json.s(r, "price")) * (order == 2 ? -1 : 1)); break;
            case "goods_salenum": c = s == null ? null : Comparator.comparingLong(r -> -sold(s, Json.l(r, "id"))); break;
            default: c = null;
        }
        if (c != null) rows.sort(c.thenComparingLong(r -> Json.l(r, "id")));
    }

    /** StoreGoodsNewBean of goods for a shop tab (tab_id), paged; rec_title = the tab's name. */
    static Object tabGoods(Req q) {
        Store s = q.store;
        long tab = q.l("tab_id", 1);
        String type = tabBrandType(s, tab);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject g : q.slice(s.table("goods").where(g -> ofBrandType(s, g, type)))) cards.add(Views.goodsCard(s, g));
        String name = "";
        for (JsonElement e : Json.a(shop(s), "tabs")) if (Json.l(e.getAsJsonObject(), "cate_id") == tab) name = Json.s(e.getAsJsonObject(), "cate_name");
        return Json.obj("rec_title", name, "list", Json.arr(cards));
    }

    /** StoreNewBean for a shop tab's header: the recommended lists whose goods belong to the tab. */
    static Object tabRecommend(Req q) {
        Store s = q.store;
        String type = tabBrandType(s, q.l("id", 1));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Json.a(shop(s), "recommend")) {
            JsonObject rec = e.getAsJsonObject();
            if (recommendGoods(s, rec).stream().anyMatch(g -> ofBrandType(s, g, type))) rows.add(recommendRow(s, rec));
        }
        return Json.obj("list", Json.arr(rows));
    }

    /** StoreNativeBean (the old shop home): banners, brands, categories and tabs. */
    static Object oldIndex(Req q) {
        Store s = q.store;
        List<JsonObject> banners = new ArrayList<>();
        int i = 0;
        for (JsonElement e : Json.a(shop(s), "banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(Json.obj("adv_id", ++i, "adv_title", Json.s(b, "name"), "adv_code", s.url(Json.s(b, "image")),
                    "adv_typedate", Json.s(b, "content"), "adv_enabled", 1));
        }
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject b : s.table("brands").all()) {
            brands.add(Json.obj("brand_id", Json.l(b, "id"), "brand_name", Json.s(b, "name"), "brand_pic", s.url(Json.s(b, "logo")),
                    "brand_class", Json.s(b, "type"), "brand_recommend", 1));
        }
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement e : categories(s)) {
            JsonObject c = e.getAsJsonObject();
            classes.add(Json.obj("id", Json.l(c, "id"), "value", Json.s(c, "value"), "image", Json.s(c, "image")));
        }
        return Json.obj("adv", Json.obj("banners", Json.arr(banners)), "brand", Json.obj("type_name", "品牌", "brand_list", Json.arr(brands)),
                "class", Json.arr(classes), "cate", Json.a(shop(s), "tabs"));
    }

    // ---------------------------------------------------------------- goods by category / brand / keyword

    /** StoreClassListBean.class_list: config.shop.categories with image URLs. */
    static JsonArray categories(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.a(shop(s), "categories")) {
            JsonObject c = Json.copy(e.getAsJsonObject());
            c.addProperty("image", s.url(Json.s(c, "image")));
            JsonArray kids = new JsonArray();
            for (JsonElement k : Json.a(c, "children")) {
                JsonObject kid = Json.copy(k.getAsJsonObject());
                kid.addProperty("image", s.url(Json.s(kid, "image")));
                kids.add(kid);
            }
            c.add("children", kids);
            out.add(c);
        }
        return out;
    }

    /** Whether goods with category g (a child id) fall under the category asked for (itself or its parent). */
    static boolean inCategory(Store s, long goodsCate, long cate) {
        if (cate == 0 || goodsCate == cate) return true;
        for (JsonElement e : Json.a(shop(s), "categories")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.l(c, "id") != cate) continue;
            for (JsonElement k : Json.a(c, "children")) if (Json.l(k.getAsJsonObject(), "id") == goodsCate) return true;
        }
        return false;
    }

    /** StoreGoodsBean.goods_list (GOODSGOODS_LIST): goods by category, brand (b_id) or keyword, sorted. */
    static Object goodsList(Req q) {
        Store s = q.store;
        long cate = q.l("cate_id", 0), b = q.l("b_id", 0);
        String kw = q.text("keyword");
        List<JsonObject> rows = s.table("goods").where(g -> inCategory(s, Json.l(g, "cate_id"), cate)
                && (b == 0 || Json.l(g, "brand_id") == b)
                && (Json.matches(Json.s(g, "title"), kw) || Json.matches(Views.brandName(s, g), kw)));
        sort(rows, q.text("sort_key"), q.i("sort_order", 0), "created_at", s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : q.slice(rows)) {
            out.add(Json.obj("goods_id", Json.l(g, "id"), "goods_name", Json.s(g, "title"), "goods_image_url", s.url(Json.s(g, "image")),
                    "goods_price", Json.s(g, "price"), "goods_click", String.valueOf(Json.l(g, "pv")), "store_name", Views.brandName(s, g)));
        }
        return Json.obj("goods_list", Json.arr(out));
    }

    // ---------------------------------------------------------------- goods detail

    /**
     * SkirtDetailBeanNew (PRODUCTDETAIL_NEW inventory_id): one entry per way the library item is on
     * sale, the asked-for goods first (each entry = one goods row: price, skus, coupons, times).
     */
    static Object detail(Req q) {
        Store s = q.store;
        JsonObject g = needGoods(s, q.l("inventory_id", 0));
        List<JsonObject> list = new ArrayList<>();
        list.add(saleEntry(s, g, q.viewer()));
        long pid = Json.l(g, "product_id");
        for (JsonObject o : s.table("goods").where(x -> pid != 0 && Json.l(x, "product_id") == pid && x != g)) list.add(saleEntry(s, o, q.viewer()));
        return Json.list(list);
    }

    static JsonObject saleEntry(Store s, JsonObject g, JsonObject viewer) {
        long viewerId = viewer == null ? 0 : Json.l(viewer, "member_id");
        String type = saleType(g);
        long deposit = cents(Json.s(g, "deposit"));
        JsonObject prod = s.table("products").get(Json.l(g, "product_id"));
        List<JsonObject> skus = new ArrayList<>();
        Map<String, Set<String>> all = new LinkedHashMap<>();
        all.put("颜色", new LinkedHashSet<>());
        all.put("尺码", new LinkedHashSet<>());
        for (JsonElement e : Json.a(g, "skus")) {
            JsonObject k = e.getAsJsonObject();
            long price = cents(Json.s(k, "price"));
            JsonObject spec = new JsonObject();
            if (!Json.s(k, "color").isEmpty()) spec.addProperty("颜色", Json.s(k, "color"));
            if (!Json.s(k, "size").isEmpty()) spec.addProperty("尺码", Json.s(k, "size"));
            for (String key : spec.keySet()) all.get(key).add(Json.s(spec, key));
            skus.add(Json.obj("id", Json.l(k, "id"), "sku", spec.toString(), "price", Json.s(k, "price"),
                    "remain_num", Json.l(k, "stock"), "pic", s.url(Json.s(g, "image")),
                    "downpay_price", type.equals("DOWNPAY") ? money(deposit) : "",
                    "finalpay_price", type.equals("DOWNPAY") ? money(price - deposit) : ""));
        }
        List<JsonObject> allSku = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : all.entrySet()) if (!e.getValue().isEmpty()) allSku.add(Json.obj("key", e.getKey(), "value", Json.arr(e.getValue())));
        List<JsonObject> coupons = new ArrayList<>();
        long best = 0, price = cents(Json.s(g, "price"));
        for (JsonObject c : OrderApi.couponsFor(s, g)) {
            coupons.add(OrderApi.couponBean(s, c, viewerId != 0 && OrderApi.owned(s, viewerId, Json.l(c, "id")) != null));
            if (price >= cents(Json.s(c, "min_amount"))) best = Math.max(best, cents(Json.s(c, "amount")));
        }
        JsonObject seller = s.user(Json.l(g, "seller_user_id"));
        JsonObject o = Json.obj("inventory_id", Json.l(g, "id"), "sale_type", type, "sale_type_name", saleTypeName(type),
                "price", Json.s(g, "price"), "downpay_price", type.equals("DOWNPAY") ? money(deposit) : "",
                "after_coupon_price", best > 0 ? money(Math.max(0, price - best)) : "",
                "all_sku", Json.arr(allSku), "skus", Json.arr(skus), "available_coupons", Json.arr(coupons),
                "mid_banner", "", "mid_banner_link", "", "share", share(s, g),
                "shop_owner_info", seller == null ? null : Json.obj("member_id", Json.l(seller, "member_id"),
                        "member_nickname", Json.s(seller, "member_nickname"), "member_avatar", Views.avatar(s, seller),
                        "member_auth", Json.i(seller, "member_auth")),
                "sale_progress", Json.arr(progress(s, g, type)),
                "details", prod == null ? details(s, Json.obj("id", 0, "name", Json.s(g, "title"), "brand_id", Json.l(g, "brand_id")), g, viewerId)
                        : details(s, prod, g, viewerId));
        if (type.equals("DOWNPAY")) o.add("downpay_times", Json.obj("downpay_end", Store.epochSeconds(time(s, g, "downpay_end", "order_pay_end"))));
        if (type.equals("PLAN")) o.add("plan_times", Json.obj("plan_end", Store.epochSeconds(time(s, g, "plan_end", "order_pay_end"))));
        long left = newGuySecondsLeft(s, viewer);
        if (left > 0 && newGuyGoods(s).contains(Json.l(g, "id"))) o.add("activity_new_guy", Json.obj("show_time", left));
        return o;
    }

    static JsonObject share(Store s, JsonObject g) {
        return Json.obj("title", Json.s(g, "title"), "content", Views.brandName(s, g) + " " + Json.s(g, "title") + " ￥" + Json.s(g, "price"),
                "image", s.url(Json.s(g, "image")), "link", s.baseUrl() + "/h5/#/inventory?id=" + Json.l(g, "id"), "share_mini_image", s.url(Json.s(g, "image")));
    }

    /** Pre-sale steps (SaleProgressBean): deposit / final payment / shipping; the current one highlighted. */
    static List<JsonObject> progress(Store s, JsonObject g, String type) {
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("NOW")) return out;
        long now = nowSecs();
        String[][] steps = type.equals("DOWNPAY")
                ? new String[][]{{"付定金", time(s, g, "downpay_end", "order_pay_end")}, {"付尾款", time(s, g, "finalpay_start", "final_pay_start")}, {"发货", time(s, g, "finalpay_end", "final_pay_end")}}
                : new String[][]{{"付全款", time(s, g, "plan_end", "order_pay_end")}, {"发货", time(s, g, "ship_at", "final_pay_end")}};
        boolean lit = false;
        for (String[] st : steps) {
            boolean on = !lit && (Store.epochSeconds(st[1]) == 0 || now <= Store.epochSeconds(st[1]));
            lit |= on;
            out.add(Json.obj("name", st[0], "date", st[1].length() >= 10 ? st[1].substring(5, 10) : "", "time", st[1].length() >= 16 ? st[1].substring(11, 16) : "", "highlight", on));
        }
        return out;
    }

    /**
     * SkirtDetailBean of a library item, seen by a viewer; with goods when it is shown on a sale
     * page (then title, pictures and price come from the goods row). Money fields are ints.
     */
    static JsonObject details(Store s, JsonObject prod, JsonObject g, long viewerId) {
        long pid = Json.l(prod, "id");
        JsonObject b = brand(s, g != null ? g : prod);
        List<String> images = new ArrayList<>();
        for (String img : Json.strings(g != null ? g : prod, "images")) images.add(s.url(img));
        List<JsonObject> pics = new ArrayList<>();
        for (String img : Json.strings(g, "detail_images")) pics.add(Json.obj("url", s.url(img), "width", 750, "height", 1000));
        List<String> prices = new ArrayList<>();
        if (g != null) prices.add(saleTypeName(saleType(g)) + "￥" + Json.s(g, "price"));
        else if (!Json.s(prod, "price").isEmpty()) prices.add("参考价￥" + Json.s(prod, "price"));
        List<JsonObject> dates = new ArrayList<>();
        String[][] d = {{"定金时间", "order_pay_start", "order_pay_end"}, {"尾款时间", "final_pay_start", "final_pay_end"}};
        for (String[] x : d) if (!Json.s(prod, x[1]).isEmpty()) dates.add(Json.obj("title", x[0], "value", Json.s(prod, x[1]) + " ~ " + Json.s(prod, x[2])));
        List<JsonObject> attr = new ArrayList<>();
        String[][] a = {{"类型", "type"}, {"风格", "style"}};
        for (String[] x : a) if (!Json.s(prod, x[1]).isEmpty()) attr.add(Json.obj("key", x[0], "value", Json.s(prod, x[1])));
        if (!Json.strings(prod, "colors").isEmpty()) attr.add(Json.obj("key", "颜色", "value", String.join(" ", Json.strings(prod, "colors"))));
        if (!Json.strings(prod, "sizes").isEmpty()) attr.add(Json.obj("key", "尺码", "value", String.join(" ", Json.strings(prod, "sizes"))));
        JsonObject used = viewerId == 0 ? null : s.table("used").first(u -> Json.l(u, "user_id") == viewerId && Json.l(u, "product_id") == pid && pid != 0);
        boolean inWardrobe = viewerId != 0 && s.table("wardrobe").first(w -> Json.l(w, "user_id") == viewerId && Json.l(w, "product_id") == pid) != null;
        List<JsonObject> log = logs(s, pid);
        return Json.obj("id", pid, "goods_id", g == null ? 0 : Json.l(g, "id"),
                "title", g != null ? Json.s(g, "title") : Json.s(prod, "name"), "brand_name", b == null ? "" : Json.s(b, "name"),
                "main_img", s.url(Json.s(prod, "main_img").isEmpty() ? Json.s(g, "image") : Json.s(prod, "main_img")),
                "order_pay_start", Json.s(prod, "order_pay_start"), "order_pay_end", Json.s(prod, "order_pay_end"),
                "final_pay_start", Json.s(prod, "final_pay_start"), "final_pay_end", Json.s(prod, "final_pay_end"),
                "order_pay_money", cents(Json.s(prod, "order_pay_money")) / 100, "final_pay_money", cents(Json.s(prod, "final_pay_money")) / 100,
                "sale_money", cents(Json.s(prod, "sale_money")) / 100, "all_money", cents(Json.s(prod, "price")) / 100,
                "pv", Json.l(g != null ? g : prod, "pv"), "created_at", Store.epochSeconds(Json.s(prod, "publish_at")),
                "is_favor", viewerId != 0 && s.rel("product_like").has(viewerId, pid) ? 1 : 0,
                "wardrobe_status", inWardrobe ? 1 : 0, "order_status", 0, "final_status", 0, "sale_time", Json.s(prod, "publish_at"),
                "tblink", Json.s(prod, "tblink"), "images", Json.arr(images), "details", Json.arr(pics),
                "log", Json.arr(log.size() > 3 ? log.subList(0, 3) : log),
                "share", g != null ? share(s, g) : Json.obj("title", Json.s(prod, "name"), "content", Json.s(prod, "intro"),
                        "image", s.url(Json.s(prod, "main_img")), "link", s.baseUrl() + "/h5/#/product?id=" + pid),
                "seller_join_url", s.baseUrl() + "/h5/#/brand/join", "price_list", Json.arr(prices),
                "brand", b == null ? null : Json.obj("brand_id", Json.l(b, "id"), "brand_name", Json.s(b, "name"),
                        "product_num", s.table("products").count(p -> Json.l(p, "brand_id") == Json.l(b, "id"))),
                "date_list", Json.arr(dates), "attr", Json.arr(attr),
                "is_relation_brand", b != null && Json.l(b, "owner_user_id") != 0 ? 1 : 0,
                "is_user_used", used == null ? 0 : 1, "used_post_id", used == null ? 0 : Json.l(used, "id"));
    }

    /** What people did with a library item (SkirtDetailUserBean): wardrobe adds and purchases, newest first. */
    static List<JsonObject> logs(Store s, long productId) {
        List<JsonObject[]> raw = new ArrayList<>();
        for (JsonObject w : s.table("wardrobe").where(w -> Json.l(w, "product_id") == productId)) raw.add(new JsonObject[]{w, Json.obj("c", "加入了衣橱")});
        for (JsonObject o : s.table("orders").where(o -> !Json.s(o, "paid_at").isEmpty()
                && Json.l(s.table("goods").get(Json.l(o, "goods_id")), "product_id") == productId)) raw.add(new JsonObject[]{o, Json.obj("c", "购买了这件")});
        raw.sort(Comparator.comparing((JsonObject[] x) -> Json.s(x[0], "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] x : raw) {
            JsonObject u = s.user(Json.l(x[0], "user_id"));
            if (u == null) continue;
            out.add(Json.obj("content", Json.s(x[1], "c"), "date", Json.s(x[0], "created_at").length() >= 10 ? Json.s(x[0], "created_at").substring(0, 10) : "",
                    "user", Json.obj("member_nickname", Json.s(u, "member_nickname"), "member_avatar", Views.avatar(s, u))));
        }
        return out;
    }

    /** Posts that link the library item, newest first. */
    static List<JsonObject> postsOf(Store s, long productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts").newestFirst()) {
            for (JsonElement e : Json.a(p, "relation")) {
                if (Json.l(e.getAsJsonObject(), "id") == productId) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    static String cover(Store s, JsonObject post) {
        JsonArray res = Views.resources(s, post);
        return res.size() == 0 ? "" : Json.s(res.get(0).getAsJsonObject(), "cover_url");
    }

    /** GoodsAboutPostPicListBean: pictures of posts that link the goods' library item. */
    static Object aboutPosts(Req q) {
        Store s = q.store;
        JsonObject g = needGoods(s, q.l("inventory_id", 0));
        long pid = Json.l(g, "product_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : postsOf(s, pid)) list.add(Json.obj("id", Json.l(p, "id"), "image", cover(s, p), "type", "post"));
        return Json.obj("product_id", pid, "list", Json.arr(list.size() > 9 ? list.subList(0, 9) : list));
    }

    /** GoodsDetailRecommendListBean: other goods, the same brand first. */
    static Object relatedGoods(Req q) {
        Store s = q.store;
        JsonObject g = needGoods(s, q.l("inventory_id", 0));
        List<JsonObject> others = s.table("goods").where(x -> x != g);
        others.sort(Comparator.comparingInt(x -> Json.l(x, "brand_id") == Json.l(g, "brand_id") ? 0 : 1));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : others.subList(0, Math.min(6, others.size()))) {
            list.add(Json.obj("id", Json.l(x, "id"), "title", Json.s(x, "title"), "image", s.url(Json.s(x, "image")), "price", Json.s(x, "price")));
        }
        return Json.list(list);
    }

    /** GoodsAboutGoodsListBean: the library item the goods sells. */
    static Object aboutProducts(Req q) {
        Store s = q.store;
        JsonObject g = needGoods(s, q.l("inventory_id", 0));
        JsonObject p = s.table("products").get(Json.l(g, "product_id"));
        List<JsonObject> list = new ArrayList<>();
        if (p != null) list.add(Json.obj("product_id", Json.l(p, "id"), "product_name", Json.s(p, "name"),
                "brand_name", Views.brandName(s, p), "image", s.url(Json.s(p, "main_img"))));
        return Json.list(list);
    }

    /** SkirtProductRelationBean: outfit posts (wear) and second-hand listings (used) of a library item. */
    static Object productRelation(Req q) {
        Store s = q.store;
        long pid = q.l("product_id", 0);
        List<JsonObject> wear = new ArrayList<>(), used = new ArrayList<>();
        for (JsonObject p : postsOf(s, pid)) wear.add(Json.obj("post_id", Json.l(p, "id"), "image", cover(s, p)));
        for (JsonObject u : UsedApi.visible(s, x -> Json.l(x, "product_id") == pid)) {
            used.add(Json.obj("post_id", Json.l(u, "id"), "image", s.url(Json.strings(u, "images").isEmpty() ? "" : Json.strings(u, "images").get(0))));
        }
        return Json.obj("wear_num", wear.size(), "used_num", used.size(), "wear", Json.arr(q.slice(wear)), "used", Json.arr(q.slice(used)));
    }

    /** SkirtProductPirceHistoryBean: the distinct prices the library item was offered at (reference, sale, goods skus). */
    static Object priceHistory(Req q) {
        Store s = q.store;
        JsonObject p = s.table("products").need(q.l("product_id", 0), "单品不存在");
        Set<String> prices = new LinkedHashSet<>();
        for (String k : new String[]{"price", "sale_money"}) if (cents(Json.s(p, k)) > 0) prices.add(money(cents(Json.s(p, k))));
        for (JsonObject g : s.table("goods").where(g -> Json.l(g, "product_id") == Json.l(p, "id"))) {
            for (JsonElement e : Json.a(g, "skus")) prices.add(money(cents(Json.s(e.getAsJsonObject(), "price"))));
        }
        List<JsonObject> list = new ArrayList<>();
        for (String pr : prices) list.add(Json.obj("price", pr));
        return Json.list(list);
    }

    /** StoreGoodsNewBean: library items of the same brand or style, paged. */
    static Object similarProducts(Req q) {
        Store s = q.store;
        JsonObject p = s.table("products").need(q.l("product_id", 0), "单品不存在");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject x : q.slice(s.table("products").where(x -> x != p && (Json.l(x, "brand_id") == Json.l(p, "brand_id")
                || Json.s(x, "style").equals(Json.s(p, "style")))))) cards.add(Views.productCard(s, x));
        return Json.obj("list", Json.arr(cards));
    }

    /** Exposure/click statistics of the goods page: kept in data_points; "pv" counts a view of the goods. */
    static Object dataPoint(Req q) {
        Store s = q.store;
        long id = q.l("inventory_id", 0);
        s.table("data_points").insert(Json.obj("user_id", q.viewerId(), "name", q.text("name"), "page", q.text("page"),
                "from", q.text("from"), "inventory_id", id));
        JsonObject g = s.table("goods").get(id);
        if (g != null && q.text("name").equals("pv")) g.addProperty("pv", Json.l(g, "pv") + 1);
        return null;
    }

    /** A tap on "buy on Taobao": kept in tb_link_logs. */
    static Object tbLinkLog(Req q) {
        q.need("tb_link", "链接为空");
        q.store.table("tb_link_logs").insert(Json.obj("user_id", q.viewerId(), "tb_link", q.text("tb_link"),
                "product_id", q.l("product_id", 0), "return", q.text("return")));
        return null;
    }

    // ---------------------------------------------------------------- product reviews

    static JsonObject root(Store s, JsonObject c) {
        JsonObject r = c;
        for (int i = 0; i < 20 && Json.l(r, "parent_id") != 0; i++) {
            JsonObject up = s.table("goods_comments").get(Json.l(r, "parent_id"));
            if (up == null) break;
            r = up;
        }
        return r;
    }

    static List<JsonObject> replies(Store s, long rootId) {
        return s.table("goods_comments").where(c -> Json.l(c, "parent_id") != 0 && Json.l(root(s, c), "id") == rootId);
    }

    /** SkirtCommentBean (also SkirtCommentDetailBean): a review or a reply, with its replies when withReplies. */
    static JsonObject commentBean(Store s, JsonObject c, long viewerId, int withReplies) {
        long id = Json.l(c, "id");
        JsonObject u = s.user(Json.l(c, "user_id"));
        JsonObject to = s.user(Json.l(c, "to_user_id"));
        List<JsonObject> res = new ArrayList<>();
        for (String img : Json.strings(c, "images")) res.add(Json.obj("url", s.url(img)));
        boolean top = Json.l(c, "parent_id") == 0;
        List<JsonObject> rs = top ? replies(s, id) : new ArrayList<>();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : rs.subList(0, Math.min(withReplies, rs.size()))) shown.add(commentBean(s, r, viewerId, 0));
        return Json.obj("id", id, "comment_id", top ? 0 : Json.l(root(s, c), "id"), "product_id", Json.l(c, "goods_id"),
                "content", Json.s(c, "content"), "created_at", Json.s(c, "created_at"),
                "username", u == null ? "" : Json.s(u, "member_nickname"), "avatar", u == null ? "" : Views.avatar(s, u),
                "member_auth", u == null ? 0 : Json.i(u, "member_auth"), "auth_image", u == null ? "" : s.url(Json.s(u, "auth_image")),
                "user_from", Json.s(c, "user_from").isEmpty() ? "local" : Json.s(c, "user_from"),
                "is_praise", viewerId != 0 && s.rel("goods_comment_praise").has(viewerId, id) ? 1 : 0,
                "praise_num", s.rel("goods_comment_praise").countTo(id), "reply_num", rs.size(), "reply_list", Json.arr(shown),
                "resource", Json.arr(res), "to_user", to == null || top ? null : Json.obj("username", Json.s(to, "member_nickname")));
    }

    /** Top-level reviews matching a filter: type 1 most liked first, else newest first. */
    static Object reviews(Req q, java.util.function.Predicate<JsonObject> which) {
        Store s = q.store;
        List<JsonObject> top = s.table("goods_comments").where(c -> Json.l(c, "parent_id") == 0 && which.test(c));
        top.sort(Comparator.comparing((JsonObject c) -> Json.s(c, "created_at")).thenComparingLong(c -> Json.l(c, "id")).reversed());
        if (q.i("type", 2) == 1) top.sort(Comparator.comparingInt(c -> -s.rel("goods_comment_praise").countTo(Json.l(c, "id"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : q.slice(top)) list.add(commentBean(s, c, q.viewerId(), 2));
        return Json.obj("all_num", top.size(), "list", Json.arr(list));
    }

    /** SkirtCommentListBean of a goods (product_id = inventory id). */
    static Object commentList(Req q) {
        long id = q.l("product_id", 0);
        return reviews(q, c -> Json.l(c, "goods_id") == id);
    }

    /** SkirtCommentListBean of all goods of a brand (brand_id, else brand_name). */
    static Object brandComments(Req q) {
        Store s = q.store;
        long bid = q.l("brand_id", 0);
        JsonObject b = bid != 0 ? s.table("brands").get(bid) : s.table("brands").first(x -> Json.s(x, "name").equals(q.text("brand_name")));
        if (b == null) throw ApiError.notFound("品牌不存在");
        return reviews(q, c -> Json.l(s.table("goods").get(Json.l(c, "goods_id")), "brand_id") == Json.l(b, "id"));
    }

    /** SkirtCommentDetailResultBean: a review with one page of its replies. */
    static Object commentDetail(Req q) {
        Store s = q.store;
        JsonObject c = root(s, s.table("goods_comments").need(q.l("comment_id", 0), "评论不存在"));
        JsonObject detail = commentBean(s, c, q.viewerId(), 0);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject r : q.slice(replies(s, Json.l(c, "id")))) page.add(commentBean(s, r, q.viewerId(), 0));
        detail.add("reply_list", Json.arr(page));
        return Json.obj("detail", detail);
    }

    /** PostLikeBean: toggles the caller's like on a review or reply; type 1 liked, 0 not. */
    static Object commentPraise(Req q) {
        long me = q.meId();
        long id = q.store.table("goods_comments").need(q.l("comment_id", 0), "评论不存在").get("id").getAsLong();
        boolean on = q.store.rel("goods_comment_praise").toggle(me, id);
        return Reply.ok(on ? "点赞成功" : "已取消点赞", Json.obj("type", on ? 1 : 0));
    }

    /**
     * Writes a review of a goods (parent_id 0) or a reply to a review or reply (parent_id = its id);
     * resource is the JSON list [{url}] that UPLOAD_COMMENT_IMG gave. Returns the new SkirtCommentBean.
     */
    static Object addComment(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        String content = q.need("content", "请输入评论内容");
        JsonObject g = needGoods(s, q.l("product_id", 0));
        long parentId = q.l("parent_id", 0);
        JsonObject parent = parentId == 0 ? null : s.table("goods_comments").need(parentId, "评论不存在");
        List<String> images = new ArrayList<>();
        String res = q.text("resource");
        if (!res.isEmpty()) {
            try {
                for (JsonElement e : JsonParser.parseString(res).getAsJsonArray()) {
                    String url = e.isJsonObject() ? Json.s(e.getAsJsonObject(), "url") : e.getAsString();
                    if (!url.isEmpty()) images.add(url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url);
                }
            } catch (RuntimeException ex) {
                throw ApiError.bad("图片格式不对");
            }
        }
        JsonObject c = s.table("goods_comments").insert(Json.obj("goods_id", Json.l(g, "id"), "user_id", Json.l(me, "member_id"),
                "parent_id", parentId, "to_user_id", parent == null ? 0 : Json.l(parent, "user_id"), "content", content,
                "images", Json.arr(images), "created_at", Store.now()));
        if (parent != null) s.notice(Json.l(parent, "user_id"), 1, Json.l(me, "member_id"), content, 9, Json.l(root(s, parent), "id"), "", Json.s(parent, "content"));
        return Reply.ok(parent == null ? "评论成功" : "回复成功", commentBean(s, c, Json.l(me, "member_id"), 0));
    }

    /** SkirtCommentImgListBean: stores the pictures of a review (file[]) and gives their URLs. */
    static Object uploadCommentImg(Req q) {
        q.me();
        List<JsonObject> list = new ArrayList<>();
        for (Req.Part p : q.files("file")) {
            String ref = q.store.saveUpload(p);
            if (ref != null) list.add(Json.obj("url", q.store.url(ref)));
        }
        if (list.isEmpty()) throw ApiError.bad("请选择图片");
        return Json.list(list);
    }

    // ---------------------------------------------------------------- new-user campaign

    static Set<Long> newGuyGoods(Store s) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : Json.a(s.config("new_guy_activity"), "groups")) ids.addAll(Json.longs(e.getAsJsonObject(), "goods_ids"));
        return ids;
    }

    /** Seconds left of the viewer's new-user period (config.new_guy_alert.days from sign-up; the whole period when logged out). */
    static long newGuySecondsLeft(Store s, JsonObject viewer) {
        long period = Json.l(s.config("new_guy_alert"), "days") * 86400L;
        if (viewer == null) return period;
        return Math.max(0, Store.epochSeconds(Json.s(viewer, "created_at")) + period - nowSecs());
    }

    /** NewUserGiftActivityListBean: the campaign (null once the viewer's period is over) and its goods groups. */
    static Object newUserActivity(Req q) {
        Store s = q.store;
        JsonObject a = s.config("new_guy_activity");
        long id = q.l("id", Json.l(a, "id"));
        if (id != 0 && id != Json.l(a, "id")) throw ApiError.notFound("活动不存在");
        long left = newGuySecondsLeft(s, q.viewer());
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement e : Json.a(a, "groups")) {
            List<JsonObject> cards = new ArrayList<>();
            for (long gid : Json.longs(e.getAsJsonObject(), "goods_ids")) {
                JsonObject g = s.table("goods").get(gid);
                if (g != null) cards.add(Views.goodsCard(s, g));
            }
            groups.add(Json.obj("title", Json.s(e.getAsJsonObject(), "title"), "data", Json.arr(cards)));
        }
        return Json.obj("activity", left <= 0 ? null : Json.obj("id", Json.l(a, "id"), "user_show_time_int", left,
                "user_show_time", (left / 86400) + "天" + (left / 3600 % 24) + "小时"), "inventory", Json.arr(groups));
    }
}
