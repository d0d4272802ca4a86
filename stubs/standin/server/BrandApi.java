/* Part of the stand-in for the app's own server (stubs/standin/server): brand pages, hot brands, the brand directory. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Brands are the "brands" table. Likes on a brand page are the relation "brand_like", follows in
 * the brand directory "brand_follow" (user -> brand). A brand's heat = the heat of its items + 10 x
 * (likes + follows). Its links (传送门) are the row's "links" [{type, name, link, nickname?, logo?,
 * user_id?, pv?}]; contributed shop links are added there.
 */
public final class BrandApi {
    private BrandApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/backend/product_brand/brandbasicinfo", BrandApi::detail);
        r.on("/backend/product_brand/detail", BrandApi::detail);
        r.on("/backend/product_brand/brandpraise", BrandApi::like);
        r.on("/backend/product_brand/brandindexall", BrandApi::all);
        r.on("/backend/product_brand/brandlink", q -> Json.list(links(q.store, brand(q))));
        r.on("/backend/product_brand/brandinventory", q -> Json.list(q.slice(LibraryApi.goodsOf(q.store, ids(q.store, brand(q))))));
        r.on("/backend/product_brand/brandproduct", BrandApi::singles);
        r.on("/backend/product_brand/brandandpostimage", q -> Json.list(pictureGroups(q.store, brand(q))));
        r.on("/backend/product_brand/brandcontributionuser", q -> Json.list(q.slice(LibraryApi.contributors(q.store, ids(q.store, brand(q)), Json.l(brand(q), "id")))));
        r.on("/backend/product_brand/brandinteractivelog", q -> Json.list(q.slice(LibraryApi.log(q.store, ids(q.store, brand(q))))));
        r.on("/backend/library/getProductByBrand", BrandApi::brandItems);
        r.on("/loapi/index/getHotBrand", BrandApi::hotBrands);
        r.on("/loapi/product/brand", BrandApi::directory);
        r.on("/loapi/product/brandFollow", BrandApi::follow);
        r.on("/loapi/product/search", BrandApi::searchItems);
    }

    /** The brand by "brand_id", else by "brand_name"; 404 when neither names one. */
    static JsonObject brand(Req q) {
        Store s = q.store;
        JsonObject b = s.table("brands").get(q.l("brand_id", 0));
        String name = q.text("brand_name");
        if (b == null && !name.isEmpty()) b = s.table("brands").first(x -> Json.s(x, "name").equalsIgnoreCase(name));
        if (b == null) throw ApiError.notFound("品牌不存在");
        return b;
    }

    static List<JsonObject> productsOf(Store s, long brandId) {
        return LibraryApi.productsWhere(s, p -> Json.l(p, "brand_id") == brandId);
    }

    static Set<Long> ids(Store s, JsonObject b) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonObject p : productsOf(s, Json.l(b, "id"))) out.add(Json.l(p, "id"));
        return out;
    }

    static long hot(Store s, JsonObject b) {
        long id = Json.l(b, "id"), n = 10L * (s.rel("brand_like").countTo(id) + s.rel("brand_follow").countTo(id));
        for (JsonObject p : productsOf(s, id)) n += LibraryApi.hot(s, p);
        return n;
    }

    static List<JsonObject> brandsByHot(Store s, Predicate<JsonObject> pred) {
        List<JsonObject> bs = s.table("brands").where(pred);
        bs.sort(Comparator.comparingLong((JsonObject b) -> hot(s, b)).reversed());
        return bs;
    }

    /** SearchZhengStoreBean. */
    static JsonObject card(Store s, JsonObject b) {
        return Json.obj("id", Json.l(b, "id"), "brand_name", Json.s(b, "name"), "image", s.url(Json.s(b, "logo")),
                "hot_num", hot(s, b), "product_num", productsOf(s, Json.l(b, "id")).size());
    }

    /** BrandDetailBean {data: {...}}. */
    static Object detail(Req q) {
        Store s = q.store;
        JsonObject b = brand(q);
        long id = Json.l(b, "id"), viewer = q.viewerId();
        String logo = s.url(Json.s(b, "logo"));
        return Json.obj("data", Json.obj("brand_id", id, "brand_name", Json.s(b, "name"), "brand_logo", logo,
                "brand_desc", Json.s(b, "intro"), "product_num", productsOf(s, id).size(),
                "is_praise", viewer != 0 && s.rel("brand_like").has(viewer, id) ? 1 : 0, "praise_num", s.rel("brand_like").countTo(id),
                "share", Json.obj("title", Json.s(b, "name"), "content", Json.s(b, "intro"), "image", logo,
                        "link", s.baseUrl() + "/h5/#/brand/detail?id=" + id)));
    }

    /** brandpraise: toggles my like; BrandLikeBean {type: 1 liked now, 0 not}. */
    static Object like(Req q) {
        long me = q.meId();
        JsonObject b = q.store.table("brands").need(q.l("brand_id", 0), "品牌不存在");
        boolean on = q.store.rel("brand_like").toggle(me, Json.l(b, "id"));
        return Reply.ok(on ? "点赞成功" : "已取消点赞", Json.obj("type", on ? 1 : 0));
    }

    /** BeandLinkBean rows (weixin ids are copied by the app, other links opened). */
    static List<JsonObject> links(Store s, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(b, "links")) {
            JsonObject l = e.getAsJsonObject();
            String type = Json.s(l, "type").equals("wechat") ? "weixin" : Json.s(l, "type");
            JsonObject u = s.user(Json.l(l, "user_id") != 0 ? Json.l(l, "user_id") : Json.l(b, "owner_user_id"));
            String logo = Json.s(l, "logo").isEmpty() ? Json.s(b, "logo") : Json.s(l, "logo");
            out.add(Json.obj("type", type, "link", Json.s(l, "link"), "logo", s.url(logo),
                    "nickname", Json.s(l, "nickname").isEmpty() ? Json.s(b, "name") + " " + Json.s(l, "name") : Json.s(l, "nickname"),
                    "pv", String.valueOf(Json.l(l, "pv")),
                    "user_info", u == null ? null : Json.obj("member_avatar", Views.avatar(s, u), "member_nickname", Json.s(u, "member_nickname"))));
        }
        return out;
    }

    /** BrandReturnPostPicBean rows: each item of the brand with its return pictures, most pictures first. */
    static List<JsonObject> pictureGroups(Store s, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : productsOf(s, Json.l(b, "id"))) {
            out.add(Json.obj("id", Json.l(p, "id"), "product_name", Json.s(p, "name"),
                    "data", Json.arr(LibraryApi.postPictures(s, Set.of(Json.l(p, "id"))))));
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> Json.a(o, "data").size()).reversed());
        return out;
    }

    /** BrandAllListBean: the first rows of every tab. */
    static Object all(Req q) {
        Store s = q.store;
        JsonObject b = brand(q);
        Set<Long> ids = ids(s, b);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : pictureGroups(s, b)) if (Json.a(g, "data").size() > 0) groups.add(g);
        List<JsonObject> singles = productsOf(s, Json.l(b, "id"));
        singles.sort(LibraryApi.byHot(s));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : singles) cards.add(LibraryApi.single(s, p));
        return Json.obj("images_posts", Json.arr(groups), "brand_links", Json.arr(links(s, b)),
                "inventories", Json.arr(LibraryApi.goodsOf(s, ids)), "products", Json.arr(cards),
                "contribution", Json.arr(LibraryApi.contributors(s, ids, Json.l(b, "id"))), "interactives", Json.arr(LibraryApi.log(s, ids)));
    }

    /** SearchSingleProductListBean of the brand's items, hottest first. */
    static Object singles(Req q) {
        Store s = q.store;
        List<JsonObject> ps = productsOf(s, Json.l(brand(q), "id"));
        ps.sort(LibraryApi.byHot(s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.slice(ps)) rows.add(LibraryApi.single(s, p));
        return Json.obj("is_rec", false, "list", Json.arr(rows));
    }

    /** BrandSkirtListBean (older brand page): the brand's items. */
    static Object brandItems(Req q) {
        Store s = q.store;
        List<JsonObject> ps = productsOf(s, Json.l(brand(q), "id"));
        ps.sort(LibraryApi.byHot(s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.slice(ps)) {
            rows.add(Json.obj("id", Json.l(p, "id"), "field", Json.s(p, "type"), "brand_name", Views.brandName(s, p),
                    "product_name", Json.s(p, "name"), "price_word", "¥", "price", Json.s(p, "price"), "uv", Json.l(p, "pv"),
                    "local_img", s.url(Json.s(p, "main_img"))));
        }
        return Json.list(rows);
    }

    /** HotBrandListBean: brands of a type ("lolita" / "jk"), hottest first. */
    static Object hotBrands(Req q) {
        Store s = q.store;
        String type = q.text("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : q.slice(brandsByHot(s, b -> type.isEmpty() || Json.s(b, "type").equalsIgnoreCase(type)))) {
            rows.add(Json.obj("brand_id", Json.l(b, "id"), "brand_name", Json.s(b, "name"),
                    "image", s.url(Json.s(b, "banner").isEmpty() ? Json.s(b, "logo") : Json.s(b, "banner"))));
        }
        return Json.list(rows);
    }

    /** The index letter of a brand: its "initial", else its first letter, else "#". */
    static String key(JsonObject b) {
        String k = Json.s(b, "initial");
        if (k.isEmpty()) k = Json.s(b, "name").isEmpty() ? "#" : Json.s(b, "name").substring(0, 1);
        k = k.toUpperCase();
        return k.matches("[A-Z]") ? k : "#";
    }

    /** SkirtBrandSearchBean: brands whose name holds "name", by index letter; follow 1 when I follow it. */
    static Object directory(Req q) {
        Store s = q.store;
        String name = q.text("name");
        Set<Long> except = LibraryApi.idSet(q.text("except_id"));
        long viewer = q.viewerId();
        List<JsonObject> bs = s.table("brands").where(b -> Json.matches(Json.s(b, "name"), name) && !except.contains(Json.l(b, "id")));
        bs.sort(Comparator.comparing((JsonObject b) -> key(b).equals("#") ? "ZZ" : key(b)).thenComparing(b -> Json.s(b, "name")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bs) {
            long id = Json.l(b, "id");
            rows.add(Json.obj("id", id, "brand_name", Json.s(b, "name"), "img", s.url(Json.s(b, "logo")), "key", key(b),
                    "count", productsOf(s, id).size(), "follow", viewer != 0 && s.rel("brand_follow").has(viewer, id) ? 1 : 0));
        }
        return Json.list(rows);
    }

    /** product/brandFollow: id, status 1 follow / 0 unfollow. */
    static Object follow(Req q) {
        long me = q.meId();
        JsonObject b = q.store.table("brands").need(q.l("id", 0), "品牌不存在");
        if (q.i("status", 1) == 1) {
            q.store.rel("brand_follow").add(me, Json.l(b, "id"));
            return Reply.ok("关注成功");
        }
        q.store.rel("brand_follow").remove(me, Json.l(b, "id"));
        return Reply.ok("已取消关注");
    }

    /** SkirtSearchResultBean {data}: items matching "name", of brand "brand" (a name), type "class", minus except_id. */
    static Object searchItems(Req q) {
        Store s = q.store;
        String name = q.text("name"), brand = q.text("brand"), type = q.text("class");
        Set<Long> except = LibraryApi.idSet(q.text("except_id"));
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> Json.matches(LibraryApi.text(s, p), name)
                && (brand.isEmpty() || Views.brandName(s, p).equalsIgnoreCase(brand))
                && (type.isEmpty() || Json.s(p, "type").equalsIgnoreCase(type) || Json.s(p, "style").equalsIgnoreCase(type))
                && !except.contains(Json.l(p, "id")));
        ps.sort(LibraryApi.byHot(s));
        return Json.obj("data", Json.arr(LibraryApi.items(s, q.slice(ps), q.viewerId())));
    }
}
