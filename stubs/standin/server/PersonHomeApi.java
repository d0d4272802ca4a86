/* Part of the stand-in for the app's own server (stubs/standin/server): the tabs of a profile page. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's wardrobe (table "wardrobe"), liked library items (relation "product_like"), a shop
 * account's showcase (library items of brands it owns), posts, pictures and liked posts
 * (relation "post_praise"). Lists are newest first, paged by "page".
 */
public final class PersonHomeApi {
    private PersonHomeApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/product/myWardrobe", PersonHomeApi::wardrobe);
        r.on("/loapi/product/wardrobeInfo", PersonHomeApi::wardrobe);
        r.on("/loapi/product/wardrobe", PersonHomeApi::wardrobeAddRemove);
        r.on("/loapi/product/myFavorite", PersonHomeApi::likedProducts);
        r.on("/loapi/product/sellerWindow", PersonHomeApi::showcase);
        r.on("/loapi/post/myPost", PersonHomeApi::posts);
        r.on("/loapi/post/myPic", PersonHomeApi::pictures);
        r.on("/loapi/post/myLike", PersonHomeApi::likedPictures);
        r.on("/loapi/post/myLikeNew", PersonHomeApi::likedPosts);
    }

    /** The profile owner: "userid", or the caller when it is missing or 0. */
    static long owner(Req q) {
        long id = q.l("userid", 0);
        if (id <= 0) id = q.meId();
        q.store.needUser(id);
        return id;
    }

    /** MyWardrobeBean {list}: the owner's wardrobe items, newest first. */
    static Object wardrobe(Req q) {
        Store s = q.store;
        long owner = owner(q);
        long viewer = q.viewerId();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : s.table("wardrobe").newestFirst()) if (Json.l(w, "user_id") == owner) mine.add(w);
        for (JsonObject w : q.slice(mine)) {
            JsonObject item = Views.wardrobeItem(s, w, viewer);
            if (item != null) rows.add(item);
        }
        return Json.list(rows);
    }

    /** product/wardrobe: status 1 puts library item "id" in my wardrobe (with "desc"), 0 takes it out. */
    static Object wardrobeAddRemove(Req q) {
        Store s = q.store;
        long me = q.meId();
        long pid = q.l("id", 0);
        s.table("products").need(pid, "单品不存在");
        Table w = s.table("wardrobe");
        JsonObject row = w.first(x -> Json.l(x, "user_id") == me && Json.l(x, "product_id") == pid);
        if (q.i("status", 0) == 1) {
            if (row == null) row = w.insert(Json.obj("user_id", me, "product_id", pid, "desc", q.text("desc")));
            else if (q.has("desc")) row.addProperty("desc", q.text("desc"));
            return Reply.ok("已加入衣橱");
        }
        if (row == null) throw ApiError.bad("衣橱里没有这件");
        w.delete(Json.l(row, "id"));
        return Reply.ok("已移出衣橱");
    }

    /** StoreGoodsNewBean {list}: library items the owner liked (种草), newest first. */
    static Object likedProducts(Req q) {
        Store s = q.store;
        long owner = owner(q);
        List<JsonObject> rows = new ArrayList<>();
        for (Long pid : q.slice(s.rel("product_like").of(owner))) {
            JsonObject p = s.table("products").get(pid);
            if (p != null) rows.add(Views.productCard(s, p));
        }
        return Json.obj("list", Json.arr(rows), "rec_title", "");
    }

    /** StoreGoodsNewBean {list}: library items of the brands the shop account owns. */
    static Object showcase(Req q) {
        Store s = q.store;
        long owner = owner(q);
        List<Long> brands = new ArrayList<>();
        for (JsonObject b : s.table("brands").where(b -> Json.l(b, "owner_user_id") == owner)) brands.add(Json.l(b, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.slice(s.table("products").where(p -> brands.contains(Json.l(p, "brand_id"))))) {
            rows.add(Views.productCard(s, p));
        }
        return Json.obj("list", Json.arr(rows), "rec_title", "");
    }

    static List<JsonObject> postsBy(Store s, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts").newestFirst()) if (Json.l(p, "user_id") == userId) out.add(p);
        return out;
    }

    static List<JsonObject> postsLikedBy(Store s, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : s.rel("post_praise").of(userId)) {
            JsonObject p = s.table("posts").get(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** HomeBean {data: [{type 1, content: [post]}]}: the owner's posts. */
    static Object posts(Req q) {
        return Views.homeBean(q.store, q.slice(postsBy(q.store, owner(q))), q.viewerId());
    }

    /** PersonHomeImgBean {picList: [{post_id, src, type, content}]}: one tile per post with pictures or a video. */
    static Object pictures(Req q) {
        return Json.obj("picList", Json.arr(tiles(q.store, q.slice(withMedia(postsBy(q.store, owner(q)))))));
    }

    static Object likedPictures(Req q) {
        return Json.obj("picList", Json.arr(tiles(q.store, q.slice(withMedia(postsLikedBy(q.store, owner(q)))))));
    }

    /** MyLikeNewBean {list: [HomeItemBean]}: posts the owner liked, newest like first. */
    static Object likedPosts(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        long viewer = q.viewerId();
        for (JsonObject p : q.slice(postsLikedBy(q.store, owner(q)))) rows.add(Views.post(q.store, p, viewer));
        return Json.list(rows);
    }

    private static List<JsonObject> withMedia(List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) if (Json.a(p, "resources").size() > 0) out.add(p);
        return out;
    }

    private static List<JsonObject> tiles(Store s, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonArray res = Views.resources(s, p);
            JsonObject first = res.get(0).getAsJsonObject();
            int type = Json.i(first, "type");
            out.add(Json.obj("post_id", Json.l(p, "id"), "type", type,
                    "src", type == 2 ? Json.s(first, "cover_url") : Json.s(first, "src"), "content", Json.s(p, "content")));
        }
        return out;
    }
}
