/* Part of the stand-in for the app's own server (stubs/standin/server): user contributions to the library. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contributions are kept in the table "contributions" {user_id, kind, brand_id, product_id, ...}:
 * kind "product" (a new single product: it joins the library at once), "return_pic" (a Weibo post's
 * pictures: they become a post linking the item), "shop_link" (a brand's shop or account: it joins
 * the brand's links), "product_request" / "brand_request" (asks to add something; kept for review).
 * The stand-in cannot fetch Weibo: a Weibo link's preview is computed from the link itself.
 */
public final class ContributionApi {
    private ContributionApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/backend/productcontribution/brandSuggest", ContributionApi::brandSuggest);
        r.on("/backend/productcontribution/productSuggest", ContributionApi::productSuggest);
        r.on("/backend/productcontribution/uploadContributionImg", ContributionApi::uploadImage);
        r.on("/backend/productcontribution/product", ContributionApi::addProduct);
        r.on("/backend/productcontribution/weibo-info", q -> Json.obj("data", weiboPreview(q.store, q.need("weibo_url", "请粘贴微博链接"))));
        r.on("/backend/productcontribution/post", ContributionApi::addWeiboPictures);
        r.on("/backend/productcontribution/shoplink", ContributionApi::addShopLink);
        r.on("/backend/productcontribution/platformConfig", ContributionApi::platforms);
        r.on("/backend/library/contribut-product", ContributionApi::addSkirt);
        r.on("/loapi/product/addProduct", ContributionApi::requestProduct);
        r.on("/loapi/product/addBrand", ContributionApi::requestBrand);
    }

    static JsonObject record(Store s, long user, String kind, JsonObject fields) {
        fields.addProperty("user_id", user);
        fields.addProperty("kind", kind);
        return s.table("contributions").insert(fields);
    }

    /** SearchBrandProductListBean of brands: {id, name, img, num (items), hot_num}. */
    static Object brandSuggest(Req q) {
        Store s = q.store;
        String key = q.text("key_name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : q.slice(BrandApi.brandsByHot(s, b -> Json.matches(Json.s(b, "name"), key)))) {
            rows.add(Json.obj("id", Json.l(b, "id"), "name", Json.s(b, "name"), "brand_name", Json.s(b, "name"),
                    "img", s.url(Json.s(b, "logo")), "num", BrandApi.productsOf(s, Json.l(b, "id")).size(), "hot_num", BrandApi.hot(s, b)));
        }
        return Json.list(rows);
    }

    /** SearchBrandProductListBean of items (of one brand when brand_id comes): {id, name, main_img, brand_name, hot_num}. */
    static Object productSuggest(Req q) {
        Store s = q.store;
        long brand = q.l("brand_id", 0);
        String key = q.text("key_name");
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> (brand == 0 || Json.l(p, "brand_id") == brand) && Json.matches(LibraryApi.text(s, p), key));
        ps.sort(LibraryApi.byHot(s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : q.slice(ps)) {
            rows.add(Json.obj("id", Json.l(p, "id"), "name", Json.s(p, "name"), "brand_name", Views.brandName(s, p),
                    "main_img", s.url(Json.s(p, "main_img")), "hot_num", LibraryApi.hot(s, p)));
        }
        return Json.list(rows);
    }

    /** ContributionPicResponseBean: {data: {url}} of the uploaded "file". */
    static Object uploadImage(Req q) {
        q.meId();
        String ref = q.store.saveUpload(q.file("file"));
        if (ref == null) throw ApiError.bad("请选择图片");
        return Json.obj("data", Json.obj("url", q.store.url(ref)));
    }

    static JsonObject newProduct(Req q, long me, JsonObject brand, String name, String price, List<String> images) {
        Store s = q.store;
        long bid = Json.l(brand, "id");
        if (s.table("products").first(p -> Json.l(p, "brand_id") == bid && Json.s(p, "name").equalsIgnoreCase(name)) != null) {
            throw ApiError.bad("「" + name + "」已经收录了");
        }
        if (!price.isEmpty() && LibraryApi.money(price) < 0) throw ApiError.bad("价格格式不对");
        JsonObject p = s.table("products").insert(Json.obj("brand_id", bid, "name", name, "type", "", "style", "",
                "main_img", images.isEmpty() ? "" : images.get(0), "images", Json.arr(images), "colors", Json.arr(List.of()),
                "sizes", Json.arr(List.of()), "price", price, "order_pay_money", "", "final_pay_money", "", "sale_money", price,
                "order_pay_start", "", "order_pay_end", "", "final_pay_start", "", "final_pay_end", "",
                "publish_at", Store.today(), "tblink", "", "pv", 0, "intro", "", "contributed_by", me));
        record(s, me, "product", Json.obj("brand_id", bid, "product_id", Json.l(p, "id"), "name", name));
        LibraryApi.log(s, me, p, "贡献了单品「" + name + "」");
        return p;
    }

    /** productcontribution/product: brand_id, product_name, price, images[] (URLs from uploadContributionImg). */
    static Object addProduct(Req q) {
        long me = q.meId();
        JsonObject brand = q.store.table("brands").need(q.l("brand_id", 0), "请选择品牌");
        String name = q.need("product_name", "请填写单品名称");
        List<String> images = new ArrayList<>();
        for (String u : q.all("images")) {
            String t = u.trim();
            if (!t.isEmpty()) images.add(t.startsWith(q.store.baseUrl() + "/uploads/") ? t.substring(q.store.baseUrl().length()) : t);
        }
        newProduct(q, me, brand, name, q.text("price"), images);
        return Reply.ok("提交成功，感谢你的贡献");
    }

    /** library/contribut-product (AddSkirtActivity): brand_name, product_name, price, image[] files. */
    static Object addSkirt(Req q) {
        Store s = q.store;
        long me = q.meId();
        String brandName = q.need("brand_name", "请填写品牌");
        String name = q.need("product_name", "请填写名称");
        List<String> images = new ArrayList<>();
        for (Req.Part f : q.files("image")) images.add(s.saveUpload(f));
        images.removeIf(x -> x == null);
        if (images.isEmpty()) throw ApiError.bad("请选择图片");
        JsonObject brand = s.table("brands").first(b -> Json.s(b, "name").equalsIgnoreCase(brandName));
        if (brand == null) {
            record(s, me, "product_request", Json.obj("brand", brandName, "name", name, "price", q.text("price"), "images", Json.arr(images)));
            return Reply.ok("品牌「" + brandName + "」还没有收录，已提交审核");
        }
        newProduct(q, me, brand, name, q.text("price"), images);
        return Reply.ok("添加成功，感谢你的贡献");
    }

    private static final Pattern WEIBO = Pattern.compile(
            "^https?://(?:www\\.|m\\.)?weibo\\.(?:com|cn)/(?:(?:status|detail)/([A-Za-z0-9]+)|(\\d+)/([A-Za-z0-9]+))(?:[/?#].*)?$");

    /**
     * WbPreviewBean computed from the link (the stand-in cannot read Weibo): the poster is "微博用户" +
     * the uid in the link, the text names the post id, and the pictures are placeholders named after
     * it (1 to 4 of them, from the id). Links that are not a Weibo post's address are an error.
     */
    static JsonObject weiboPreview(Store s, String url) {
        Matcher m = WEIBO.matcher(url.trim());
        if (!m.matches()) throw ApiError.bad("无法识别的微博链接，请复制微博正文的链接");
        String id = m.group(1) != null ? m.group(1) : m.group(3);
        String uid = m.group(2) == null ? "" : m.group(2);
        int n = 1 + Math.floorMod(id.hashCode(), 4);
        List<String> pics = new ArrayList<>();
        for (int i = 1; i <= n; i++) pics.add(s.url("weibo-" + id + "-" + i));
        return Json.obj("weibo_user", Json.obj("nickname", "微博用户" + uid, "avatar_img", s.url("weibo-avatar-" + (uid.isEmpty() ? id : uid))),
                "weibo_text", "微博 " + id + " 的返图", "pics", Json.arr(pics));
    }

    /** productcontribution/post: weibo_url, weibo_info, brand_id, product_id -> a post with the pictures, linking the item. */
    static Object addWeiboPictures(Req q) {
        Store s = q.store;
        long me = q.meId();
        String url = q.need("weibo_url", "请先预览微博");
        q.need("weibo_info", "请先预览微博");
        JsonObject brand = s.table("brands").need(q.l("brand_id", 0), "请选择品牌");
        JsonObject p = s.table("products").need(q.l("product_id", 0), "请选择单品");
        if (Json.l(p, "brand_id") != Json.l(brand, "id")) throw ApiError.bad("单品不属于这个品牌");
        String trimmed = url.trim();
        if (s.table("contributions").first(c -> trimmed.equals(Json.s(c, "weibo_url"))) != null) throw ApiError.bad("这条微博已经提交过了");
        JsonObject preview = weiboPreview(s, trimmed);
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : Json.a(preview, "pics")) res.add(Json.obj("type", 1, "src", e.getAsString(), "width", 750, "height", 1000));
        JsonObject post = s.table("posts").insert(Json.obj("user_id", me, "title", "", "content", Json.s(preview, "weibo_text"),
                "type", 1, "resources", Json.arr(res), "topics", Json.arr(List.of()), "clique_id", 0,
                "relation", Json.arr(List.of(Json.obj("type", 1, "id", Json.l(p, "id")))), "essence_type", "normal", "pv", 0,
                "weibo_info", Json.obj("url", trimmed, "weibo_user", Json.s(Json.o(preview, "weibo_user"), "nickname"))));
        record(s, me, "return_pic", Json.obj("brand_id", Json.l(brand, "id"), "product_id", Json.l(p, "id"),
                "post_id", Json.l(post, "id"), "weibo_url", trimmed));
        LibraryApi.log(s, me, p, "贡献了微博返图");
        return Reply.ok("提交成功，感谢你的贡献");
    }

    /** PlatformListBean: {list: [{name}]} from config "platforms". */
    static Object platforms(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Json.a(q.store.config(), "platforms")) rows.add(Json.obj("name", Json.s(e.getAsJsonObject(), "name")));
        return Json.list(rows);
    }

    /** The link type the brand page knows (taobao, weixin, ...) for a platform name; the name itself otherwise. */
    static String platformType(Store s, String name) {
        for (JsonElement e : Json.a(s.config(), "platforms")) {
            if (Json.s(e.getAsJsonObject(), "name").equals(name)) return Json.s(e.getAsJsonObject(), "type");
        }
        return name;
    }

    /** productcontribution/shoplink: brand_id, platform, nickname, link, fan_num?, logo? -> one more link of the brand. */
    static Object addShopLink(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject brand = s.table("brands").need(q.l("brand_id", 0), "请选择品牌");
        String platform = q.need("platform", "请填写平台");
        String nickname = q.need("nickname", "请填写店铺/账号名称");
        String link = q.need("link", "请填写链接");
        for (JsonElement e : Json.a(brand, "links")) {
            if (link.equals(Json.s(e.getAsJsonObject(), "link"))) throw ApiError.bad("这个链接已经收录了");
        }
        String logo = s.saveUpload(q.file("logo"));
        JsonObject l = Json.obj("type", platformType(s, platform), "name", platform, "link", link, "nickname", nickname,
                "fan_num", q.text("fan_num"), "logo", logo == null ? "" : logo, "user_id", me);
        if (!brand.has("links")) brand.add("links", new com.google.gson.JsonArray());
        brand.getAsJsonArray("links").add(l);
        record(s, me, "shop_link", Json.obj("brand_id", Json.l(brand, "id"), "platform", platform, "link", link));
        return Reply.ok("提交成功，感谢你的贡献");
    }

    /** product/addProduct: name, brand -> a request to add the item. */
    static Object requestProduct(Req q) {
        Store s = q.store;
        long me = q.meId();
        String name = q.need("name", "请填写单品名");
        String brand = q.need("brand", "请填写品牌名");
        if (s.table("products").first(p -> Json.s(p, "name").equalsIgnoreCase(name) && Views.brandName(s, p).equalsIgnoreCase(brand)) != null) {
            throw ApiError.bad("「" + name + "」已经收录了，换个关键词搜搜看");
        }
        record(s, me, "product_request", Json.obj("brand", brand, "name", name));
        return Reply.ok("提交成功，我们会尽快收录");
    }

    /** product/addBrand: brand -> a request to add the brand. */
    static Object requestBrand(Req q) {
        Store s = q.store;
        long me = q.meId();
        String brand = q.need("brand", "请填写品牌名");
        if (s.table("brands").first(b -> Json.s(b, "name").equalsIgnoreCase(brand)) != null) throw ApiError.bad("品牌「" + brand + "」已经收录了");
        record(s, me, "brand_request", Json.obj("brand", brand));
        return Reply.ok("提交成功，我们会尽快收录");
    }
}
