/* Part of the stand-in for the app's own server (stubs/standin/server): records rendered as the app's beans read them. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared renderers: a stored record in, the JSON shape of a bean out, seen by a viewer (0 = logged
 * out). Groups that show users, posts or library items use these, so every list shows the same
 * counts and states.
 */
public final class Views {
    private Views() {
    }

    // ---------------------------------------------------------------- users (mode.bean.UserBean)

    /**
     * UserBean as the viewer sees it. follow: 0 self, 1 not following, 2 following, 3 mutual
     * (PersonHomeActivity / PersonListFragment read it so). The phone and the auth details are only
     * shown to the user themself.
     */
    public static JsonObject user(Store s, JsonObject u, long viewerId) {
        if (u == null) return null;
        long id = Json.l(u, "member_id");
        boolean self = id == viewerId;
        Relation follow = s.rel("follow");
        JsonObject o = new JsonObject();
        o.addProperty("member_id", id);
        for (String k : new String[]{"member_name", "member_nickname", "member_signature", "member_birthday",
                "member_area", "member_city", "member_province", "auth_desc", "member_tags",
                "member_tb_link", "member_sina_link"}) {
            o.addProperty(k, Json.s(u, k));
        }
        o.addProperty("city_name", Json.s(u, "member_city"));
        o.addProperty("member_sex", Json.i(u, "member_sex"));
        o.addProperty("member_avatar", avatar(s, u));
        o.addProperty("member_background", s.url(Json.s(u, "member_background").isEmpty()
                ? Json.s(s.config(), "default_background") : Json.s(u, "member_background")));
        o.addProperty("auth_image", s.url(Json.s(u, "auth_image")));
        o.addProperty("member_auth", Json.i(u, "member_auth"));
        o.addProperty("member_auth_state", Json.i(u, "member_auth_state"));
        o.addProperty("is_relation_brand", Json.i(u, "is_relation_brand"));
        o.addProperty("send_post_role", Json.i(u, "send_post_role"));
        o.addProperty("member_add_clique_time", Json.i(u, "member_add_clique_time"));
        o.addProperty("fans_num", follow.countTo(id));
        o.addProperty("follow_num", follow.countOf(id));
        o.addProperty("praise_num", praiseReceived(s, id));
        o.addProperty("follow", followState(s, viewerId, id));
        o.addProperty("is_black", viewerId != 0 && s.rel("black").has(viewerId, id) ? 1 : 0);
        JsonObject binds = Json.o(u, "binds");
        o.addProperty("is_wechat_bind", binds.has("wechat") ? 1 : 0);
        o.addProperty("is_qq_bind", binds.has("qq") ? 1 : 0);
        o.addProperty("is_weibo_bind", binds.has("weibo") ? 1 : 0);
        JsonObject frame = frame(s, Json.l(u, "frame_id"));
        o.addProperty("frame_image", frame == null ? "" : s.url(Json.s(frame, "image")));
        o.addProperty("frame_name", frame == null ? "" : Json.s(frame, "name"));
        int[] ac = ageAndConstellation(Json.s(u, "member_birthday"));
        o.addProperty("age", ac[0]);
        o.addProperty("constellation", ac[1]);
        if (self) o.addProperty("member_mobile", Json.s(u, "member_mobile"));
        return o;
    }

    /** The few user fields that list rows show (avatar, name, frame, badge). */
    public static JsonObject userBrief(Store s, JsonObject u) {
        if (u == null) return null;
        JsonObject frame = frame(s, Json.l(u, "frame_id"));
        return Json.obj("member_id", Json.l(u, "member_id"), "member_nickname", Json.s(u, "member_nickname"),
                "member_avatar", avatar(s, u), "frame_image", frame == null ? "" : s.url(Json.s(frame, "image")),
                "member_auth", Json.i(u, "member_auth"), "auth_image", s.url(Json.s(u, "auth_image")));
    }

    public static String avatar(Store s, JsonObject u) {
        String a = Json.s(u, "member_avatar");
        return s.url(a.isEmpty() ? "avatar-default" : a);
    }

    /** 0 self (or logged out looking at nobody), 1 not following, 2 following, 3 following each other. */
    public static int followState(Store s, long viewerId, long userId) {
        if (viewerId != 0 && viewerId == userId) return 0;
        if (viewerId == 0) return 1;
        Relation f = s.rel("follow");
        if (!f.has(viewerId, userId)) return 1;
        return f.has(userId, viewerId) ? 3 : 2;
    }

    /** Likes received on the user's posts. */
    public static int praiseReceived(Store s, long userId) {
        int n = 0;
        for (JsonObject p : s.table("posts").where(p -> Json.l(p, "user_id") == userId)) {
            n += s.rel("post_praise").countTo(Json.l(p, "id"));
        }
        return n;
    }

    public static JsonObject frame(Store s, long frameId) {
        if (frameId <= 0) return null;
        for (JsonElement e : Json.a(s.config(), "frames")) {
            if (Json.l(e.getAsJsonObject(), "id") == frameId) return e.getAsJsonObject();
        }
        return null;
    }

    /** {age, constellation 0..11 (0 = Aries: the app indexes SystemUtil.CONSTELLATION with it)} from "yyyy-MM-dd"; zeros when unknown. */
    static int[] ageAndConstellation(String birthday) {
        long secs = Store.epochSeconds(birthday);
        if (birthday == null || birthday.isEmpty() || secs == 0) return new int[]{0, 0};
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(secs * 1000);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
        int m = b.get(Calendar.MONTH) + 1, d = b.get(Calendar.DAY_OF_MONTH);
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22}; // first day of the sign that begins in each month
        int sign = d >= starts[m - 1] ? m : m - 1;          // the sign that began in month `sign` (0 = December's)
        int constellation = (sign + 9) % 12;                // Aries (begins in March) = 0 ... Pisces = 11
        return new int[]{Math.max(age, 0), constellation};
    }

    // ---------------------------------------------------------------- posts (mode.bean.HomeItemBean)

    /**
     * A post as HomeItemBean: counts, the viewer's like state ("praise" 1/0), author, resources,
     * linked library items ("relation"), circle, share card and the first two comments.
     */
    public static JsonObject post(Store s, JsonObject p, long viewerId) {
        long id = Json.l(p, "id");
        JsonObject author = s.user(Json.l(p, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("business_id", id);
        o.addProperty("timeline_id", id);
        // post_type 2 is a news article whose content is a JSON block list (DetailsActivityNew); a
        // video post is told by its first resource (type 2), so posts are 1 unless the row says otherwise.
        o.addProperty("post_type", Json.i(p, "post_type") == 0 ? 1 : Json.i(p, "post_type"));
        o.addProperty("title", Json.s(p, "title"));
        o.addProperty("content", Json.s(p, "content"));
        o.addProperty("name", author == null ? "" : Json.s(author, "member_nickname"));
        o.addProperty("head_img", author == null ? "" : avatar(s, author));
        JsonArray res = resources(s, p);
        o.addProperty("image", res.size() == 0 ? "" : coverOf(res.get(0).getAsJsonObject()));
        o.addProperty("created_at", Json.s(p, "created_at"));
        o.addProperty("essence_type", Json.s(p, "essence_type").isEmpty() ? "normal" : Json.s(p, "essence_type"));
        o.addProperty("pv", String.valueOf(Json.l(p, "pv")));
        o.addProperty("shareUrl", s.baseUrl() + "/h5/#/post/detail?id=" + id);
        o.add("topics", Json.arr(Json.strings(p, "topics")));
        o.addProperty("comment_num", s.table("comments").count(c -> Json.i(c, "from_type") == 1 && Json.l(c, "from_id") == id));
        o.addProperty("praise", viewerId != 0 && s.rel("post_praise").has(viewerId, id) ? 1 : 0);
        o.addProperty("praise_num", s.rel("post_praise").countTo(id));
        o.addProperty("favorite_num", s.rel("post_favorite").countTo(id));
        o.addProperty("follow_num", author == null ? 0 : s.rel("follow").countTo(Json.l(author, "member_id")));
        // follow_status (HomeCollectAdapter): 0 not following the author, 1 following.
        o.addProperty("follow_status", author != null && viewerId != 0
                && s.rel("follow").has(viewerId, Json.l(author, "member_id")) ? 1 : 0);
        o.add("user", user(s, author, viewerId));
        o.add("clique", Json.obj("id", Json.l(p, "clique_id")));
        o.add("share", Json.obj("title", Json.s(p, "title").isEmpty() ? "来自小裙子的分享" : Json.s(p, "title"),
                "content", Json.s(p, "content"), "image", o.get("image"), "link", o.get("shareUrl")));
        o.add("resources", res);
        o.add("relation", relations(s, p));
        JsonArray comments = new JsonArray();
        for (JsonObject c : s.table("comments").where(c -> Json.i(c, "from_type") == 1 && Json.l(c, "from_id") == id)) {
            if (comments.size() == 2) break;
            JsonArray imgs = new JsonArray();
            for (String img : Json.strings(c, "images")) imgs.add(Json.obj("type", 1, "src", s.url(img), "origin_src", s.url(img)));
            comments.add(Json.obj("id", Json.l(c, "id"), "content", Json.s(c, "content"),
                    "praise", viewerId != 0 && s.rel("comment_praise").has(viewerId, Json.l(c, "id")) ? 1 : 0,
                    "user", user(s, s.user(Json.l(c, "user_id")), viewerId), "resources", imgs));
        }
        o.add("comment_list", comments);
        return o;
    }

    /** HomeBean.DataBean for one post: {"type":1,"content":[post]} (HomeAdapter's picture-post row). */
    public static JsonObject postRow(Store s, JsonObject p, long viewerId) {
        return Json.obj("type", 1, "content", Json.arr(List.of(post(s, p, viewerId))));
    }

    /** HomeBean: {"data":[rows...]} for a page of posts. */
    public static JsonObject homeBean(Store s, List<JsonObject> posts, long viewerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) rows.add(postRow(s, p, viewerId));
        return Json.obj("data", Json.arr(rows));
    }

    /** HomeResourcesBean list: {type 1 picture / 2 video, src, origin_src, cover_url, cover_url_static, width, height}. */
    public static JsonArray resources(Store s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.a(p, "resources")) {
            JsonObject r = e.getAsJsonObject();
            int type = Json.i(r, "type") == 0 ? 1 : Json.i(r, "type");
            String src = s.url(Json.s(r, "src"));
            String cover = type == 2 ? s.url(Json.s(r, "cover_url")) : src;
            out.add(Json.obj("type", type, "src", src, "origin_src", src, "cover_url", cover,
                    "cover_url_static", cover, "width", Json.i(r, "width"), "height", Json.i(r, "height")));
        }
        return out;
    }

    private static String coverOf(JsonObject res) {
        return Json.i(res, "type") == 2 ? Json.s(res, "cover_url") : Json.s(res, "src");
    }

    /** The library items a post links to, as HomeItemBean.RelationBean. */
    public static JsonArray relations(Store s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.a(p, "relation")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject brand = Json.i(r, "type") == 2 ? s.table("brands").get(Json.l(r, "id")) : null;
            if (brand != null) { // type 2 links a brand: an empty name makes the app open the brand page
                out.add(Json.obj("id", Json.l(brand, "id"), "type", 2, "name", "", "brand", Json.s(brand, "name"),
                        "image", s.url(Json.s(brand, "logo")), "price", "", "like_num", String.valueOf(s.rel("brand_like").countTo(Json.l(brand, "id")))));
                continue;
            }
            JsonObject prod = s.table("products").get(Json.l(r, "id"));
            if (prod == null) continue;
            out.add(Json.obj("id", Json.l(prod, "id"), "type", Json.i(r, "type") == 0 ? 1 : Json.i(r, "type"),
                    "name", Json.s(prod, "name"), "brand", brandName(s, prod), "image", s.url(Json.s(prod, "main_img")),
                    "price", Json.s(prod, "price"), "like_num", String.valueOf(s.rel("product_like").countTo(Json.l(prod, "id")))));
        }
        return out;
    }

    // ---------------------------------------------------------------- library items and goods

    public static String brandName(Store s, JsonObject productOrGoods) {
        JsonObject b = s.table("brands").get(Json.l(productOrGoods, "brand_id"));
        return b == null ? "" : Json.s(b, "name");
    }

    /** A library item (products table) as StoreGoodsNewBean.ListBean, which the "种草" and showcase grids read. */
    public static JsonObject productCard(Store s, JsonObject prod) {
        long id = Json.l(prod, "id");
        return Json.obj("id", id, "brand_id", Json.l(prod, "brand_id"), "brand_name", brandName(s, prod),
                "title", Json.s(prod, "name"), "image", s.url(Json.s(prod, "main_img")), "local_img", "",
                "price", Json.s(prod, "price"), "price_word", "¥",
                "pv", String.valueOf(Json.l(prod, "pv")), "tag", Json.arr(tagsOf(prod)),
                "all_remian_num", stockOfProduct(s, id));
    }

    /** A sale item (goods table) as StoreGoodsNewBean.ListBean. */
    public static JsonObject goodsCard(Store s, JsonObject g) {
        int stock = 0;
        for (JsonElement e : Json.a(g, "skus")) stock += Json.i(e.getAsJsonObject(), "stock");
        return Json.obj("id", Json.l(g, "id"), "brand_id", Json.l(g, "brand_id"), "brand_name", brandName(s, g),
                "title", Json.s(g, "title"), "image", s.url(Json.s(g, "image")), "local_img", "",
                "price", Json.s(g, "price"), "origin_price", originPrice(g), "price_word", "¥",
                "pv", String.valueOf(Json.l(g, "pv")), "tag", Json.arr(Json.strings(g, "tags")), "all_remian_num", stock);
    }

    /** The struck-through price the cards show after the price: only a real one (above the price), else none. */
    static String originPrice(JsonObject g) {
        return ShopApi.cents(Json.s(g, "origin_price")) > ShopApi.cents(Json.s(g, "price")) ? Json.s(g, "origin_price") : null;
    }

    private static List<String> tagsOf(JsonObject prod) {
        List<String> t = new ArrayList<>();
        if (!Json.s(prod, "type").isEmpty()) t.add(Json.s(prod, "type"));
        if (!Json.s(prod, "style").isEmpty()) t.add(Json.s(prod, "style"));
        return t;
    }

    private static int stockOfProduct(Store s, long productId) {
        int n = 0;
        for (JsonObject g : s.table("goods").where(g -> Json.l(g, "product_id") == productId)) {
            for (JsonElement e : Json.a(g, "skus")) n += Json.i(e.getAsJsonObject(), "stock");
        }
        return n;
    }

    /** A wardrobe row with its library item, as MyWardrobeBean.ListBean. is_favor: the viewer likes (种草) the item. */
    public static JsonObject wardrobeItem(Store s, JsonObject row, long viewerId) {
        JsonObject prod = s.table("products").get(Json.l(row, "product_id"));
        if (prod == null) return null;
        long pid = Json.l(prod, "id");
        return Json.obj("id", pid, "product_name", Json.s(prod, "name"), "brand_name", brandName(s, prod),
                "desc", Json.s(row, "desc"), "main_img", s.url(Json.s(prod, "main_img")),
                "order_pay_start", Json.s(prod, "order_pay_start"), "order_pay_end", Json.s(prod, "order_pay_end"),
                "final_pay_start", Json.s(prod, "final_pay_start"), "final_pay_end", Json.s(prod, "final_pay_end"),
                "pv", Json.l(prod, "pv"), "is_favor", viewerId != 0 && s.rel("product_like").has(viewerId, pid) ? 1 : 0,
                "created_at", Store.epochSeconds(Json.s(row, "created_at")),
                "order_pay_money", Json.s(prod, "order_pay_money"), "final_pay_money", Json.s(prod, "final_pay_money"),
                "sale_money", Json.s(prod, "sale_money"), "tblink", Json.s(prod, "tblink"));
    }
}
