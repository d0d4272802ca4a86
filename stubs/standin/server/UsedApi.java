/* Part of the stand-in for the app's own server (stubs/standin/server): second-hand listings and feedback. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Second-hand listings: table used (kind 1 for sale, 2 wanted; status 1 open, 0 cancelled,
 * 2 bought, 3 sold; price; images; product_id/brand_id; size text; condition 1 new, 2 tried on,
 * 3 worn (use_num/wash_num, or many_time 1); freight 1 = free shipping, else freight_money; flaw;
 * xianyu_code). Listing ids share the id space of posts (the app sends them as "post_id", and
 * CommunityApi's comment and favourite endpoints take either), so seed listings start at 501.
 * Favourites of listings: relation used_favorite (toggled by CommunityApi's /loapi/favorite/add).
 * Feedback: table feedback.
 */
public final class UsedApi {
    private UsedApi() {
    }

    static final String[] SIZES = {"", "均码", "XS", "S", "M", "L", "XL", "XXL", "XXXL", "XXXXL"};

    public static void register(Router r, Store s) {
        r.on("/loapi/used/getUsedList", q -> page(q, visible(q.store, u -> q.i("type", 0) == 0 || Json.i(u, "kind") == q.i("type", 0))));
        r.on("/loapi/used/search", UsedApi::search);
        r.on("/loapi/used/detail", UsedApi::detail);
        r.on("/loapi/used/addUsed", UsedApi::add);
        r.on("/loapi/used/myUsed", UsedApi::mine);
        r.on("/loapi/used/update", UsedApi::update);
        r.on("/loapi/feedback/index", UsedApi::feedback);
    }

    /** Listings not cancelled, matching a filter, newest first. */
    static List<JsonObject> visible(Store s, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.table("used").newestFirst()) if (Json.i(u, "status") != 0 && p.test(u)) out.add(u);
        return out;
    }

    /** UsedBean {data: [UsedItemBean]} of one page. */
    static Object page(Req q, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : q.slice(rows)) out.add(item(q.store, u, q.viewerId()));
        return Json.obj("data", Json.arr(out));
    }

    /** UsedItemBean as the viewer sees it. */
    static JsonObject item(Store s, JsonObject u, long viewerId) {
        long id = Json.l(u, "id");
        JsonObject prod = s.table("products").get(Json.l(u, "product_id"));
        List<String> tags = new ArrayList<>();
        int cond = Json.i(u, "condition");
        if (cond == 1) tags.add("全新");
        if (cond == 2) tags.add("仅试穿");
        if (cond == 3) tags.add(Json.i(u, "many_time") == 1 ? "多次穿洗" : "穿" + Json.i(u, "use_num") + "次洗" + Json.i(u, "wash_num") + "次");
        if (!Json.s(u, "color").isEmpty()) tags.add(Json.s(u, "color"));
        long fm = ShopApi.cents(Json.s(u, "freight_money"));
        String freight = Json.i(u, "freight") == 1 ? "包邮" : fm > 0 ? "运费¥" + ShopApi.money(fm) : "";
        List<JsonObject> res = new ArrayList<>();
        for (String img : Json.strings(u, "images")) res.add(Json.obj("src", s.url(img), "width", 750, "height", 1000));
        String content = Json.s(u, "title").isEmpty() ? Json.s(u, "content") : Json.s(u, "title") + "，" + Json.s(u, "content");
        String created = Json.s(u, "created_at");
        return Json.obj("post_id", id, "type", Json.i(u, "kind") == 2 ? 2 : 1, "post_status", Json.i(u, "status"), "content", content,
                "price", ShopApi.money(ShopApi.cents(Json.s(u, "price"))), "freight", freight, "size", Json.s(u, "size"), "flaw", Json.s(u, "flaw"),
                "tag", Json.arr(tags), "add_time", created.length() >= 16 ? created.substring(0, 16) : created,
                "comment_number", s.table("comments").count(c -> Json.i(c, "from_type") == 3 && Json.l(c, "from_id") == id),
                "favorite", viewerId != 0 && s.rel("used_favorite").has(viewerId, id) ? 1 : 0, "favorite_num", s.rel("used_favorite").countTo(id),
                "resources", Json.arr(res), "xianyu_code", Json.s(u, "xianyu_code"),
                "product", prod == null ? null : Json.obj("id", Json.l(prod, "id"), "name", Json.s(prod, "name"), "brand", Views.brandName(s, prod),
                        "image", s.url(Json.s(prod, "main_img")), "price", Json.s(prod, "price")),
                "source", Json.obj("source_type", 0, "source_text", "", "source_img", "", "source_url", ""),
                "share", Json.obj("title", (Json.i(u, "kind") == 2 ? "求购：" : "出闲置：") + (prod == null ? "" : Json.s(prod, "name")),
                        "content", content, "image", res.isEmpty() ? "" : Json.s(res.get(0), "src"), "link", s.baseUrl() + "/h5/#/used/detail?id=" + id),
                "user", Views.user(s, s.user(Json.l(u, "user_id")), viewerId));
    }

    /** type (0 all), keyword over text, library item and brand; except_id left out; product_id (0 any). */
    static Object search(Req q) {
        Store s = q.store;
        int type = q.i("type", 0);
        long except = q.l("except_id", 0), pid = q.l("product_id", 0);
        String kw = q.text("keyword");
        return page(q, visible(s, u -> (type == 0 || Json.i(u, "kind") == type) && Json.l(u, "id") != except
                && (pid == 0 || Json.l(u, "product_id") == pid)
                && (Json.matches(Json.s(u, "title") + " " + Json.s(u, "content") + " " + Json.s(u, "size") + " " + Json.s(u, "color"), kw)
                || Json.matches(Json.s(s.table("products").get(Json.l(u, "product_id")), "name"), kw)
                || Json.matches(Views.brandName(s, u), kw))));
    }

    static Object detail(Req q) {
        JsonObject u = q.store.table("used").need(q.l("post_id", 0), "二手信息不存在");
        u.addProperty("pv", Json.l(u, "pv") + 1);
        return item(q.store, u, q.viewerId());
    }

    /** Publishes a listing: type 1 for sale (condition "status" 1-3 needed) or 2 wanted; images image[]. */
    static Object add(Req q) {
        Store s = q.store;
        long me = q.meId();
        int kind = q.i("type", 0);
        if (kind != 1 && kind != 2) throw ApiError.bad("发布类型不正确");
        String content = q.need("content", "请输入描述内容");
        long price = ShopApi.cents(q.text("price"));
        if (price <= 0) throw ApiError.bad("请输入价格");
        int cond = q.i("status", 0);
        if (kind == 1 && (cond < 1 || cond > 3)) throw ApiError.bad("请填写物品状态");
        long pid = q.l("product_id", 0);
        JsonObject prod = pid == 0 ? null : s.table("products").need(pid, "单品不存在");
        int size = q.i("size", 0);
        List<String> images = new ArrayList<>();
        for (Req.Part p : q.files("image")) {
            String ref = s.saveUpload(p);
            if (ref != null) images.add(ref);
        }
        int freight = q.i("freight", 0);
        s.table("used").insert(Json.obj("user_id", me, "kind", kind, "title", "", "content", content, "price", ShopApi.money(price),
                "images", Json.arr(images), "product_id", pid, "brand_id", prod == null ? 0 : Json.l(prod, "brand_id"),
                "size", size > 0 && size < SIZES.length ? SIZES[size] : "", "color", "", "condition", kind == 1 ? cond : 0,
                "many_time", q.i("many_time", 0), "use_num", q.i("use_num", 0), "wash_num", q.i("wash_num", 0),
                "freight", freight, "freight_money", freight == 1 ? "0.00" : ShopApi.money(ShopApi.cents(q.text("freight_money"))),
                "flaw", q.text("flaw"), "xianyu_code", q.text("xianyu_code"), "status", 1, "pv", 0, "created_at", Store.now()));
        return Reply.ok("发布成功", null);
    }

    /** The caller's listings of one kind (type 1 sale, 2 wanted) or 3 the listings they favourited; select 0 all, 1 open, 2 done (bought/sold), 3 cancelled. */
    static Object mine(Req q) {
        Store s = q.store;
        long me = q.meId();
        int type = q.i("type", 1), select = q.i("select", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.table("used").newestFirst()) {
            int st = Json.i(u, "status");
            if (type == 3 ? !s.rel("used_favorite").has(me, Json.l(u, "id")) : Json.l(u, "user_id") != me || Json.i(u, "kind") != type) continue;
            if (select == 1 && st != 1 || select == 2 && st != 2 && st != 3 || select == 3 && st != 0) continue;
            rows.add(u);
        }
        return page(q, rows);
    }

    /** Changes the state of the caller's listing: 0 cancelled, 1 open, 2 bought, 3 sold. */
    static Object update(Req q) {
        JsonObject u = q.store.table("used").need(q.l("post_id", 0), "二手信息不存在");
        if (Json.l(u, "user_id") != q.meId()) throw ApiError.bad("只能修改自己发布的信息");
        int st = q.i("status", -1);
        if (st < 0 || st > 3) throw ApiError.bad("状态不正确");
        u.addProperty("status", st);
        return Reply.ok("修改成功", null);
    }

    /** Feedback: content (needed), contact, an optional image. */
    static Object feedback(Req q) {
        Store s = q.store;
        JsonObject me = q.viewer();
        String content = q.need("content", "请输入反馈内容");
        String img = s.saveUpload(q.file("image"));
        s.table("feedback").insert(Json.obj("user_id", me == null ? 0 : Json.l(me, "member_id"), "content", content,
                "contact", q.text("contact"), "image", img == null ? "" : img));
        return Reply.ok("感谢您的反馈", null);
    }
}
