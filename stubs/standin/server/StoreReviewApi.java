/* Part of the stand-in for the app's own server (stubs/standin/server): shop reputation reviews, 小黑店. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Reviewed shops are the "shops" table (platform 淘宝 / 闲鱼 / 天猫 = from_type 1 / 2 / 3). Labels
 * come from config "shop_tags"; a label's count is 1 when the seed row lists it in "tags" plus the
 * votes in table "shop_tag_votes" {user_id, shop_id, tag_id} (one vote per user and shop, at most 3
 * labels). Evidence ("add post") goes to table "shop_posts" {shop_id, user_id, content, images} and
 * is shown in the shop's post. Each detail view adds one to the shop's "click".
 */
public final class StoreReviewApi {
    private StoreReviewApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/blackstore/list", StoreReviewApi::list);
        r.on("/loapi/blackstore/desc", StoreReviewApi::detail);
        r.on("/loapi/blackstore/addTag", StoreReviewApi::addTags);
        r.on("/loapi/blackstore/add", StoreReviewApi::add);
        r.on("/loapi/blackstore/addPost", StoreReviewApi::addPost);
    }

    static final String[] PLATFORMS = {"淘宝", "闲鱼", "天猫"};

    static int fromType(JsonObject shop) {
        for (int i = 0; i < PLATFORMS.length; i++) if (PLATFORMS[i].equals(Json.s(shop, "platform"))) return i + 1;
        return 1;
    }

    /** Every label of config "shop_tags" with its count and whether the viewer chose it (status 1). */
    static List<JsonObject> tags(Store s, JsonObject shop, long viewer) {
        long sid = Json.l(shop, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(s.config(), "shop_tags")) {
            long tid = Json.l(e.getAsJsonObject(), "id");
            int n = s.table("shop_tag_votes").count(v -> Json.l(v, "shop_id") == sid && Json.l(v, "tag_id") == tid);
            for (JsonElement t : Json.a(shop, "tags")) if (Json.l(t.getAsJsonObject(), "id") == tid) n++;
            boolean mine = viewer != 0 && s.table("shop_tag_votes").first(v -> Json.l(v, "shop_id") == sid
                    && Json.l(v, "tag_id") == tid && Json.l(v, "user_id") == viewer) != null;
            out.add(Json.obj("id", tid, "tag", Json.s(e.getAsJsonObject(), "name"), "num", n, "status", mine ? 1 : 0));
        }
        return out;
    }

    static JsonObject shop(Req q, String key) {
        return q.store.table("shops").need(q.l(key, 0), "店铺不存在");
    }

    /** CheckStoreBean {data}: shops whose name or description holds "name", most viewed first; labels that have votes. */
    static Object list(Req q) {
        Store s = q.store;
        String name = q.text("name");
        List<JsonObject> shops = s.table("shops").where(x -> Json.matches(Json.s(x, "name") + " " + Json.s(x, "desc"), name));
        shops.sort(Comparator.comparingLong((JsonObject x) -> Json.l(x, "click")).reversed().thenComparing(x -> -Json.l(x, "id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : q.slice(shops)) {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject t : tags(s, x, 0)) if (Json.i(t, "num") > 0) tags.add(Json.obj("tag", Json.s(t, "tag"), "num", Json.i(t, "num")));
            tags.sort(Comparator.comparingInt((JsonObject t) -> Json.i(t, "num")).reversed());
            rows.add(Json.obj("id", Json.l(x, "id"), "name", Json.s(x, "name"), "title", Json.s(x, "desc"), "desc", Json.s(x, "desc"),
                    "image", s.url(Json.s(x, "logo")), "click", String.valueOf(Json.l(x, "click")), "from_type", fromType(x),
                    "store_attr", Json.i(x, "store_attr"), "tags", Json.arr(tags)));
        }
        return Json.obj("data", Json.arr(rows));
    }

    /** CheckStoreDetailBean; its post (id = shop id, for the comment list) holds the description and the evidence as blocks. */
    static Object detail(Req q) {
        Store s = q.store;
        JsonObject x = shop(q, "id");
        long id = Json.l(x, "id"), viewer = q.viewerId();
        x.addProperty("click", Json.l(x, "click") + 1);
        JsonArray blocks = new JsonArray();
        if (!Json.s(x, "desc").isEmpty()) blocks.add(Json.obj("type", 1, "content", Json.s(x, "desc")));
        for (JsonObject p : s.table("shop_posts").where(p -> Json.l(p, "shop_id") == id)) {
            JsonObject u = s.user(Json.l(p, "user_id"));
            blocks.add(Json.obj("type", 1, "content", (u == null ? "" : Json.s(u, "member_nickname") + "：") + Json.s(p, "content")));
            for (String img : Json.strings(p, "images")) blocks.add(Json.obj("type", 2, "content", s.url(img), "width", 750, "height", 1000));
        }
        int comments = s.table("comments").count(c -> Json.i(c, "from_type") == 2 && Json.l(c, "from_id") == id);
        double score = Json.d(x, "score");
        String grade = score == 0 ? "暂无" : String.format("%.1f", score);
        JsonObject post = blocks.size() == 0 ? null : Json.obj("id", id, "post_type", 1, "title", Json.s(x, "name") + " 的评价",
                "content", blocks.toString(), "created_at", Json.s(x, "created_at"), "comment_num", comments, "essence_type", "normal");
        boolean tagged = viewer != 0 && s.table("shop_tag_votes").first(v -> Json.l(v, "shop_id") == id && Json.l(v, "user_id") == viewer) != null;
        return Json.obj("id", id, "name", Json.s(x, "name"), "image", s.url(Json.s(x, "logo")), "title", Json.s(x, "desc"),
                "desc", Json.s(x, "desc"), "from_type", fromType(x), "store_attr", Json.i(x, "store_attr"), "status", 1,
                "add_time", Json.s(x, "created_at"), "date", Json.s(x, "created_at").length() >= 10 ? Json.s(x, "created_at").substring(0, 10) : "",
                "post_id", id, "source", Json.s(x, "link"), "level", (float) score, "level_type", score >= 4 ? 4 : score >= 3 ? 3 : 2,
                "descriptive_grade", grade, "logistics_grade", grade, "service_grade", grade,
                "store_start_time", Json.s(x, "store_start_time"), "sina", Json.s(x, "sina"), "wechat", Json.s(x, "wechat"),
                "real_name_auth", Json.s(x, "real_name_auth").isEmpty() ? "未认证" : Json.s(x, "real_name_auth"),
                "credit", Json.s(x, "credit").isEmpty() ? "暂无" : Json.s(x, "credit"), "click", (int) Json.l(x, "click"),
                "is_tag", tagged ? 1 : 0, "tags", Json.arr(tags(s, x, viewer)), "post", post);
    }

    /** addTag: store_id, tag_ids "1,2" (1 to 3 labels of config "shop_tags"); once per user and shop. */
    static Object addTags(Req q) {
        Store s = q.store;
        long me = q.meId();
        long id = Json.l(shop(q, "store_id"), "id");
        Set<Long> ids = LibraryApi.idSet(q.text("tag_ids"));
        if (ids.isEmpty()) throw ApiError.bad("请至少选择一个标签");
        if (ids.size() > 3) throw ApiError.bad("最多可以选择3个标签");
        for (Long t : ids) {
            boolean known = false;
            for (JsonElement e : Json.a(s.config(), "shop_tags")) known |= Json.l(e.getAsJsonObject(), "id") == t;
            if (!known) throw ApiError.bad("没有这个标签");
        }
        if (s.table("shop_tag_votes").first(v -> Json.l(v, "shop_id") == id && Json.l(v, "user_id") == me) != null) {
            throw ApiError.bad("你已经评价过这家店了");
        }
        for (Long t : ids) s.table("shop_tag_votes").insert(Json.obj("user_id", me, "shop_id", id, "tag_id", t));
        return Reply.ok("评价成功");
    }

    static List<String> images(Req q) {
        List<String> out = new ArrayList<>();
        for (Req.Part f : q.files("image")) {
            String ref = q.store.saveUpload(f);
            if (ref != null) out.add(ref);
        }
        return out;
    }

    /** add: type 1 淘宝 / 2 闲鱼 / 3 天猫, name, content, image[] -> a new reviewed shop with my report as its evidence. */
    static Object add(Req q) {
        Store s = q.store;
        long me = q.meId();
        int type = q.i("type", 0);
        if (type < 1 || type > 3) throw ApiError.bad("请选择店铺平台");
        String name = q.need("name", "请填写店铺名称");
        String content = q.need("content", "请描述遇到的情况");
        if (s.table("shops").first(x -> Json.s(x, "name").equalsIgnoreCase(name)) != null) throw ApiError.bad("这家店已经收录了，去搜搜看吧");
        List<String> imgs = images(q);
        JsonObject shop = s.table("shops").insert(Json.obj("name", name, "logo", imgs.isEmpty() ? "" : imgs.get(0),
                "platform", PLATFORMS[type - 1], "link", "", "desc", "", "tags", new JsonArray(), "score", 0, "user_id", me, "click", 0));
        s.table("shop_posts").insert(Json.obj("shop_id", Json.l(shop, "id"), "user_id", me, "content", content, "images", Json.arr(imgs)));
        return Reply.ok("提交成功，感谢你的反馈");
    }

    /** addPost: id, content, image[] -> more evidence on a shop. */
    static Object addPost(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject x = shop(q, "id");
        List<String> imgs = images(q);
        if (q.text("content").isEmpty() && imgs.isEmpty()) throw ApiError.bad("请填写内容或选择图片");
        s.table("shop_posts").insert(Json.obj("shop_id", Json.l(x, "id"), "user_id", me, "content", q.text("content"), "images", Json.arr(imgs)));
        return Reply.ok("提交成功");
    }
}
