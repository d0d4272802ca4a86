/* Part of the stand-in for the app's own server (stubs/standin/server): global search and the category pages (SkirtTypeActivity). */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Keyword search over goods, library items, brands, posts and users. A tab whose keyword finds
 * nothing answers the hottest rows instead, with is_rec true (the "all" tab names such sections in
 * recommend_keys). Searched words are counted in the table "search_words"; hot words are the
 * config's "search_hot" words and searched words, most searched first.
 */
public final class SearchApi {
    private SearchApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/product/searchHot", SearchApi::hotWords);
        r.on("/backend/shop/search-rec", SearchApi::banner);
        r.on("/backend/library/searchSuggest", SearchApi::suggest);
        r.on("/backend/search/all", SearchApi::all);
        r.on("/backend/search/inventory", q -> tab(q, goods(q), x -> Views.goodsCard(q.store, x)));
        r.on("/backend/search/product", q -> tab(q, singles(q), x -> LibraryApi.single(q.store, x)));
        r.on("/backend/search/brand", q -> tab(q, brands(q), x -> BrandApi.card(q.store, x)));
        r.on("/backend/search/post", q -> tab(q, posts(q), x -> Views.postRow(q.store, x, q.viewerId())));
        r.on("/backend/search/user", q -> tab(q, users(q), x -> user(q.store, x, q.viewerId())));
        r.on("/backend/classification/list", SearchApi::categories);
        r.on("/backend/classification/brand-list", SearchApi::categoryBrands);
        r.on("/backend/classification/product-list", SearchApi::categoryItems);
        r.on("/backend/classification/class-list", SearchApi::categoryClasses);
    }

    // ---------------------------------------------------------------- hot words, banner, suggestions

    static Object hotWords(Req q) {
        Store s = q.store;
        Map<String, Long> words = new LinkedHashMap<>();
        for (String w : Json.strings(s.config(), "search_hot")) words.put(w, 0L);
        for (JsonObject w : s.table("search_words").all()) words.put(Json.s(w, "word"), Json.l(w, "count"));
        List<Map.Entry<String, Long>> list = new ArrayList<>(words.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : Json.slice(list, 1, 10)) rows.add(Json.obj("name", e.getKey()));
        return Json.obj("data", Json.arr(rows));
    }

    static void count(Store s, String word) {
        if (word.isEmpty()) return;
        JsonObject row = s.table("search_words").first(w -> Json.s(w, "word").equals(word));
        if (row == null) s.table("search_words").insert(Json.obj("word", word, "count", 1));
        else row.addProperty("count", Json.l(row, "count") + 1);
    }

    /** StoreNewBean with one type-16 block: the search page's banner (config "search_act"); empty list when none. */
    static Object banner(Req q) {
        Store s = q.store;
        JsonObject a = s.config("search_act");
        if (!a.has("image")) return Json.obj("list", Json.arr(List.of()));
        JsonObject content = Json.obj("image", s.url(Json.s(a, "image")), "content", Json.s(a, "content"),
                "title", Json.s(a, "title"), "name", Json.s(a, "title"));
        return Json.obj("list", Json.arr(List.of(Json.obj("id", 1, "type", 16, "name", Json.s(a, "title"),
                "content", Json.arr(List.of(content))))));
    }

    /** SearchSkirtAboutBean: brands (type "brand") then items (type "product") whose names hold key_name. */
    static Object suggest(Req q) {
        Store s = q.store;
        String key = q.text("key_name");
        List<JsonObject> rows = new ArrayList<>();
        if (key.isEmpty()) return Json.list(rows);
        for (JsonObject b : BrandApi.brandsByHot(s, b -> Json.matches(Json.s(b, "name"), key))) {
            rows.add(Json.obj("id", Json.l(b, "id"), "name", Json.s(b, "name"), "type", "brand"));
        }
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> Json.matches(Json.s(p, "name"), key));
        ps.sort(LibraryApi.byHot(s));
        for (JsonObject p : ps) rows.add(Json.obj("id", Json.l(p, "id"), "name", Json.s(p, "name"), "type", "product"));
        return Json.list(Json.slice(rows, 1, 10));
    }

    // ---------------------------------------------------------------- the result tabs

    /** {is_rec, list}: the matches of the page, or (nothing matching) the recommendations of the page. */
    static Object tab(Req q, List<JsonObject>[] found, Function<JsonObject, JsonObject> render) {
        boolean rec = found[0].isEmpty();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : q.slice(rec ? found[1] : found[0])) rows.add(render.apply(x));
        return Json.obj("is_rec", rec, "list", Json.arr(rows));
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject>[] pair(List<JsonObject> found, List<JsonObject> rec) {
        return new List[]{found, rec};
    }

    static String key(Req q) {
        return q.text("keywords");
    }

    /** Goods: order "sold_num DESC", "price DESC", "price", "created_at DESC" or "" (heat). */
    static List<JsonObject>[] goods(Req q) {
        Store s = q.store;
        String k = key(q);
        List<JsonObject> all = s.table("goods").all();
        Comparator<JsonObject> hot = Comparator.comparingLong((JsonObject g) -> Json.l(g, "sold_num") * 10 + Json.l(g, "pv")).reversed();
        all.sort(hot);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : all) {
            JsonObject p = s.table("products").get(Json.l(g, "product_id"));
            String text = Json.s(g, "title") + " " + Views.brandName(s, g) + " " + String.join(" ", Json.strings(g, "tags"))
                    + (p == null ? "" : " " + Json.s(p, "name") + " " + Json.s(p, "type") + " " + Json.s(p, "style"));
            if (!k.isEmpty() && Json.matches(text, k)) found.add(g);
        }
        String order = q.text("order").toLowerCase();
        Comparator<JsonObject> c = order.startsWith("sold_num") ? Comparator.comparingLong((JsonObject g) -> Json.l(g, "sold_num")).reversed()
                : order.equals("price desc") ? Comparator.comparingDouble((JsonObject g) -> LibraryApi.money(Json.s(g, "price"))).reversed()
                : order.equals("price") ? Comparator.comparingDouble((JsonObject g) -> LibraryApi.money(Json.s(g, "price")))
                : order.startsWith("created_at") ? Comparator.comparingLong((JsonObject g) -> Json.l(g, "id")).reversed() : hot;
        found.sort(c);
        return pair(found, all);
    }

    /** Library items: order "hot_num DESC" (default) or "updated_at DESC". */
    static List<JsonObject>[] singles(Req q) {
        Store s = q.store;
        String k = key(q);
        List<JsonObject> all = s.table("products").all();
        all.sort(LibraryApi.byHot(s));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all) if (!k.isEmpty() && Json.matches(LibraryApi.text(s, p), k)) found.add(p);
        if (q.text("order").startsWith("updated_at")) {
            found.sort(Comparator.comparing((JsonObject p) -> Json.s(p, "publish_at")).reversed());
        }
        return pair(found, all);
    }

    static List<JsonObject>[] brands(Req q) {
        Store s = q.store;
        String k = key(q);
        return pair(BrandApi.brandsByHot(s, b -> !k.isEmpty() && Json.matches(Json.s(b, "name") + " " + Json.s(b, "intro"), k)),
                BrandApi.brandsByHot(s, b -> true));
    }

    /** Posts: order 0 newest, 1 hottest (likes + comments). */
    static List<JsonObject>[] posts(Req q) {
        Store s = q.store;
        String k = key(q);
        Comparator<JsonObject> hot = Comparator.comparingInt((JsonObject p) -> s.rel("post_praise").countTo(Json.l(p, "id"))
                + s.table("comments").count(c -> Json.i(c, "from_type") == 1 && Json.l(c, "from_id") == Json.l(p, "id"))).reversed();
        List<JsonObject> all = s.table("posts").newestFirst();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all) {
            String text = Json.s(p, "title") + " " + Json.s(p, "content") + " " + String.join(" ", Json.strings(p, "topics"));
            if (!k.isEmpty() && Json.matches(text, k)) found.add(p);
        }
        if (q.i("order", 0) == 1) found.sort(hot);
        all.sort(hot);
        return pair(found, all);
    }

    static List<JsonObject>[] users(Req q) {
        Store s = q.store;
        String k = key(q);
        Comparator<JsonObject> fans = Comparator.comparingInt((JsonObject u) -> s.rel("follow").countTo(Json.l(u, "member_id"))).reversed();
        List<JsonObject> all = s.users().all();
        all.sort(fans);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : all) if (!k.isEmpty() && Json.matches(Json.s(u, "member_nickname") + " " + Json.s(u, "member_signature"), k)) found.add(u);
        return pair(found, all);
    }

    /** SearchUserBean; is_follow as UserBean.follow (1 not following, 2 following, 3 mutual, 0 self). */
    static JsonObject user(Store s, JsonObject u, long viewer) {
        long id = Json.l(u, "member_id");
        return Json.obj("user_id", id, "nickname", Json.s(u, "member_nickname"), "avatar", Views.avatar(s, u),
                "signature", Json.s(u, "member_signature"), "auth", Json.i(u, "member_auth"), "auth_img", s.url(Json.s(u, "auth_image")),
                "fans_num", s.rel("follow").countTo(id), "is_follow", Views.followState(s, viewer, id));
    }

    /** SearchAllListBean: up to 10 rows of each kind; a kind with no match gets the hottest rows and is named in recommend_keys. */
    static Object all(Req q) {
        Store s = q.store;
        String k = key(q);
        if (k.isEmpty()) throw ApiError.bad("请输入搜索内容");
        long viewer = q.viewerId();
        List<String> rec = new ArrayList<>();
        JsonObject out = new JsonObject();
        section(out, rec, "inventories", goods(q), x -> Views.goodsCard(s, x));
        section(out, rec, "products", singles(q), x -> LibraryApi.single(s, x));
        section(out, rec, "product_brands", brands(q), x -> BrandApi.card(s, x));
        section(out, rec, "posts", posts(q), x -> Views.postRow(s, x, viewer));
        section(out, rec, "users", users(q), x -> user(s, x, viewer));
        out.add("recommend_keys", Json.arr(rec));
        if (rec.size() < 5) count(s, k); // only words that find something become hot words
        return out;
    }

    private static void section(JsonObject out, List<String> rec, String name, List<JsonObject>[] found, Function<JsonObject, JsonObject> render) {
        if (found[0].isEmpty()) rec.add(name);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Json.slice(found[0].isEmpty() ? found[1] : found[0], 1, 10)) rows.add(render.apply(x));
        out.add(name, Json.arr(rows));
    }

    // ---------------------------------------------------------------- categories (config "classification")

    /** SkirtTypeListBean: first level {title, list: [{id, type 1 brands / 2 items / 3 classes, name}]}. */
    static Object categories(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(q.store.config(), "classification")) {
            JsonObject g = e.getAsJsonObject();
            List<JsonObject> sub = new ArrayList<>();
            for (JsonElement c : Json.a(g, "list")) {
                JsonObject x = c.getAsJsonObject();
                sub.add(Json.obj("id", Json.l(x, "id"), "type", Json.i(x, "type"), "name", Json.s(x, "name"), "title", Json.s(x, "name")));
            }
            out.add(Json.obj("title", Json.s(g, "title"), "name", Json.s(g, "title"), "list", Json.arr(sub)));
        }
        return Json.list(out);
    }

    /** The second-level category of class_id and type, or 404. */
    static JsonObject category(Req q, int type) {
        long id = q.l("class_id", 0);
        for (JsonElement e : Json.a(q.store.config(), "classification")) {
            for (JsonElement c : Json.a(e.getAsJsonObject(), "list")) {
                JsonObject x = c.getAsJsonObject();
                if (Json.l(x, "id") == id && Json.i(x, "type") == type) return x;
            }
        }
        throw ApiError.notFound("分类不存在");
    }

    static boolean inCategory(Store s, JsonObject cat, JsonObject p) {
        return (Json.s(cat, "brand_type").isEmpty() || LibraryApi.kind(s, p).equalsIgnoreCase(Json.s(cat, "brand_type")))
                && (Json.s(cat, "product_type").isEmpty() || Json.s(p, "type").equalsIgnoreCase(Json.s(cat, "product_type")));
    }

    /** AllTypeListBean of brands {id, brand_name, img, hot_num}. */
    static Object categoryBrands(Req q) {
        Store s = q.store;
        JsonObject cat = category(q, 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : q.slice(BrandApi.brandsByHot(s, b -> Json.s(cat, "brand_type").isEmpty() || Json.s(b, "type").equalsIgnoreCase(Json.s(cat, "brand_type"))))) {
            rows.add(Json.obj("id", Json.l(b, "id"), "brand_name", Json.s(b, "name"), "img", s.url(Json.s(b, "logo")), "hot_num", BrandApi.hot(s, b)));
        }
        return Json.list(rows);
    }

    /** AllTypeListBean of items {id, product_name, brand_name, main_img, hot_num}. */
    static Object categoryItems(Req q) {
        Store s = q.store;
        JsonObject cat = category(q, 2);
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> inCategory(s, cat, p));
        ps.sort(LibraryApi.byHot(s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.slice(ps)) {
            rows.add(Json.obj("id", Json.l(p, "id"), "product_name", Json.s(p, "name"), "brand_name", Views.brandName(s, p),
                    "main_img", s.url(Json.s(p, "main_img")), "hot_num", LibraryApi.hot(s, p)));
        }
        return Json.list(rows);
    }

    /** AllTypeListBean of the values of a product field (config "field", e.g. style): {id, value, image, content (a search)}. */
    static Object categoryClasses(Req q) {
        Store s = q.store;
        JsonObject cat = category(q, 3);
        String field = Json.s(cat, "field").isEmpty() ? "style" : Json.s(cat, "field");
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonObject p : s.table("products").all()) if (!Json.s(p, field).isEmpty()) first.putIfAbsent(Json.s(p, field), p);
        List<JsonObject> rows = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, JsonObject> e : first.entrySet()) {
            rows.add(Json.obj("id", ++i, "value", e.getKey(), "image", s.url(Json.s(e.getValue(), "main_img")),
                    "content", Json.obj("type", "product_search", "search_key_words", e.getKey()).toString()));
        }
        return Json.list(q.slice(rows));
    }
}
