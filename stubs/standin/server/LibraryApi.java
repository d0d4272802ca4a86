/* Part of the stand-in for the app's own server (stubs/standin/server): the dress library, single-product pages, likes (种草), reminders, tools, new-release calendar. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Library items are the "products" table. A viewer's 种草 state is the relation "product_like"
 * (user -> product); 不草 is "product_dislike". is_favor: 0 none, 1 liked, 2 not liked. Events on an
 * item (likes, contributions) go to the table "product_log"; wardrobe rows and posts linking the
 * item are read into the same log. Heat ("hot") = pv + 10 x likes + 20 x wardrobe owners.
 */
public final class LibraryApi {
    private LibraryApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/intel/handle", LibraryApi::handle);
        r.on("/backend/library/search-config", LibraryApi::filterConditions);
        r.on("/backend/library/product-list", LibraryApi::library);
        r.on("/loapi/product/configNew", LibraryApi::config);
        r.on("/backend/library/productbasicinfo", LibraryApi::detail);
        r.on("/backend/library/productindexall", LibraryApi::all);
        r.on("/backend/library/productimages", q -> Json.list(officialImages(q.store, product(q))));
        r.on("/backend/library/productpost", LibraryApi::returnPics);
        r.on("/backend/library/productinventory", LibraryApi::goods);
        r.on("/backend/library/productinformation", q -> Json.list(information(q.store, product(q))));
        r.on("/backend/library/productcontributionusers", q -> Json.list(q.slice(contributors(q.store, Set.of(Json.l(product(q), "id")), 0))));
        r.on("/backend/library/productinteractivelog", q -> Json.list(q.slice(log(q.store, Set.of(Json.l(product(q), "id"))))));
        r.on("/loapi/index/tool", LibraryApi::tools);
        r.on("/loapi/product/myRemind", LibraryApi::myReminders);
        r.on("/loapi/product/remind", LibraryApi::remind);
        r.on("/loapi/product/feedback", LibraryApi::feedback);
        r.on("/loapi/product/listNew", LibraryApi::calendar);
    }

    // ---------------------------------------------------------------- shared helpers (other groups of mine use them)

    static JsonObject product(Req q) {
        return q.store.table("products").need(q.l("product_id", 0), "单品不存在");
    }

    static JsonObject brandOf(Store s, JsonObject p) {
        return s.table("brands").get(Json.l(p, "brand_id"));
    }

    /** "lolita" / "jk" (the brand's type). */
    static String kind(Store s, JsonObject p) {
        JsonObject b = brandOf(s, p);
        return b == null ? "" : Json.s(b, "type").toLowerCase();
    }

    static int wardrobeCount(Store s, long pid) {
        return s.table("wardrobe").count(w -> Json.l(w, "product_id") == pid);
    }

    static long hot(Store s, JsonObject p) {
        long id = Json.l(p, "id");
        return Json.l(p, "pv") + 10L * s.rel("product_like").countTo(id) + 20L * wardrobeCount(s, id);
    }

    static Comparator<JsonObject> byHot(Store s) {
        return Comparator.comparingLong((JsonObject p) -> hot(s, p)).reversed();
    }

    /** 0 none, 1 liked (种草), 2 not liked (不草). */
    static int favor(Store s, long viewer, long pid) {
        if (viewer == 0) return 0;
        if (s.rel("product_like").has(viewer, pid)) return 1;
        return s.rel("product_dislike").has(viewer, pid) ? 2 : 0;
    }

    static boolean presale(JsonObject p) {
        return !Json.s(p, "order_pay_start").isEmpty() || !Json.s(p, "final_pay_start").isEmpty();
    }

    /** Name, brand, type, style and intro: what a keyword search looks in. */
    static String text(Store s, JsonObject p) {
        return Json.s(p, "name") + " " + Views.brandName(s, p) + " " + Json.s(p, "type") + " " + Json.s(p, "style") + " " + Json.s(p, "intro");
    }

    static List<JsonObject> productsWhere(Store s, Predicate<JsonObject> pred) {
        return s.table("products").where(pred);
    }

    static List<JsonObject> byIds(Store s, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) {
            JsonObject p = s.table("products").get(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Comma-separated ids ("1,2,3"); anything that is not a number is skipped. */
    static Set<Long> idSet(String csv) {
        Set<Long> out = new LinkedHashSet<>();
        for (String x : (csv == null ? "" : csv).split("[,_ ]")) {
            try {
                if (!x.trim().isEmpty()) out.add(Long.parseLong(x.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    /** mode.bean.SkirtItemBean. */
    static JsonObject item(Store s, JsonObject p, long viewer) {
        long id = Json.l(p, "id");
        return Json.obj("id", id, "product_name", Json.s(p, "name"), "brand_name", Views.brandName(s, p),
                "main_img", s.url(Json.s(p, "main_img")), "order_pay_start", Json.s(p, "order_pay_start"),
                "order_pay_end", Json.s(p, "order_pay_end"), "final_pay_start", Json.s(p, "final_pay_start"),
                "final_pay_end", Json.s(p, "final_pay_end"), "order_pay_money", Json.s(p, "order_pay_money"),
                "final_pay_money", Json.s(p, "final_pay_money"), "favorit_num", s.rel("product_like").countTo(id),
                "pv", Json.l(p, "pv"), "is_favor", favor(s, viewer, id));
    }

    static List<JsonObject> items(Store s, List<JsonObject> ps, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(item(s, p, viewer));
        return out;
    }

    /** mode.bean.SearchSingleProductBean. */
    static JsonObject single(Store s, JsonObject p) {
        long id = Json.l(p, "id");
        return Json.obj("id", id, "brand_id", Json.l(p, "brand_id"), "brand_name", Views.brandName(s, p),
                "product_name", Json.s(p, "name"), "local_img", s.url(Json.s(p, "main_img")),
                "interest_num", s.rel("product_like").countTo(id));
    }

    static void log(Store s, long user, JsonObject p, String what) {
        s.table("product_log").insert(Json.obj("user_id", user, "product_id", Json.l(p, "id"),
                "brand_id", Json.l(p, "brand_id"), "content", what));
    }

    /** Posts whose linked items include one of the ids, newest first. */
    static List<JsonObject> postsAbout(Store s, Set<Long> pids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : s.table("posts").newestFirst()) {
            for (JsonElement e : Json.a(post, "relation")) {
                if (e.isJsonObject() && pids.contains(Json.l(e.getAsJsonObject(), "id"))) {
                    out.add(post);
                    break;
                }
            }
        }
        return out;
    }

    /** InteractiveBean rows (user_avatar, user_nickname, time = what happened, add_time), newest first. */
    static List<JsonObject> log(Store s, Set<Long> pids) {
        List<JsonObject[]> rows = new ArrayList<>(); // {user, text-holder}
        for (JsonObject l : s.table("product_log").all()) {
            if (pids.contains(Json.l(l, "product_id"))) rows.add(new JsonObject[]{l, Json.obj("t", Json.s(l, "content"))});
        }
        for (JsonObject w : s.table("wardrobe").all()) {
            JsonObject p = s.table("products").get(Json.l(w, "product_id"));
            if (p != null && pids.contains(Json.l(p, "id"))) rows.add(new JsonObject[]{w, Json.obj("t", "把「" + Json.s(p, "name") + "」加入了衣橱")});
        }
        for (JsonObject post : postsAbout(s, pids)) rows.add(new JsonObject[]{post, Json.obj("t", "发布了返图帖子")});
        rows.sort(Comparator.comparingLong((JsonObject[] r) -> Store.epochSeconds(Json.s(r[0], "created_at"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] r : rows) {
            JsonObject u = s.user(Json.l(r[0], "user_id"));
            if (u == null) continue;
            out.add(Json.obj("user_avatar", Views.avatar(s, u), "user_nickname", Json.s(u, "member_nickname"),
                    "time", Json.s(r[1], "t"), "add_time", Json.s(r[0], "created_at")));
        }
        return out;
    }

    /** ContributionUserBean rows: who contributed (table "contributions": to the items, or to brand brandId) or posted return pictures, most first. */
    static List<JsonObject> contributors(Store s, Set<Long> pids, long brandId) {
        Map<Long, Integer> n = new LinkedHashMap<>();
        for (JsonObject c : s.table("contributions").all()) {
            boolean mine = pids.contains(Json.l(c, "product_id")) || (brandId != 0 && Json.l(c, "brand_id") == brandId);
            if (mine && !Json.s(c, "kind").endsWith("_request")) n.merge(Json.l(c, "user_id"), 1, Integer::sum);
        }
        for (JsonObject post : postsAbout(s, pids)) {
            if (!Json.o(post, "weibo_info").has("url")) n.merge(Json.l(post, "user_id"), 1, Integer::sum); // weibo posts were counted above
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : n.entrySet()) {
            JsonObject u = s.user(e.getKey());
            if (u != null) out.add(Json.obj("member_id", e.getKey(), "member_nickname", Json.s(u, "member_nickname"),
                    "member_avatar", Views.avatar(s, u), "contribution_num", e.getValue()));
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> Json.i(o, "contribution_num")).reversed());
        return out;
    }

    /** RetrunPicBean rows: the pictures of posts linking the items (type "post", id = post id). */
    static List<JsonObject> postPictures(Store s, Set<Long> pids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : postsAbout(s, pids)) {
            for (JsonElement e : Views.resources(s, post)) {
                out.add(Json.obj("id", Json.l(post, "id"), "type", "post", "image", Json.s(e.getAsJsonObject(), "cover_url")));
            }
        }
        return out;
    }

    static List<String> officialImages(Store s, JsonObject p) {
        List<String> out = new ArrayList<>();
        for (String img : Json.strings(p, "images")) out.add(s.url(img));
        if (out.isEmpty() && !Json.s(p, "main_img").isEmpty()) out.add(s.url(Json.s(p, "main_img")));
        return out;
    }

    // ---------------------------------------------------------------- 种草 / 不草

    /** intel/handle: status 1 种草, 2 不草 (also "cancel 种草" on the detail page), 0 clears both. */
    static Object handle(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject p = product(q);
        long pid = Json.l(p, "id");
        int status = q.i("status", -1);
        if (status < 0 || status > 2) throw ApiError.bad("status 只能是 0、1、2");
        boolean was = s.rel("product_like").has(me, pid);
        s.rel("product_like").remove(me, pid);
        s.rel("product_dislike").remove(me, pid);
        if (status == 1) {
            s.rel("product_like").add(me, pid);
            if (!was) log(s, me, p, "种草了「" + Json.s(p, "name") + "」");
        } else if (status == 2) {
            s.rel("product_dislike").add(me, pid);
        }
        return Reply.ok(status == 1 ? "种草成功" : status == 2 ? "已不草" : "已取消");
    }

    // ---------------------------------------------------------------- library list and its filters

    /** The filter groups: key, title, how a product's value reads, whether the group folds. */
    private static final String[][] GROUPS = {{"brand_id", "品牌", "1"}, {"type", "类型", "0"}, {"style", "风格", "0"}, {"sale", "状态", "0"}};

    static String valueOf(Store s, JsonObject p, String key) {
        switch (key) {
            case "brand_id":
                return String.valueOf(Json.l(p, "brand_id"));
            case "sale":
                return presale(p) ? "presale" : "stock";
            default:
                return Json.s(p, key);
        }
    }

    /** The "params" JSON of the app: [{"key":..,"value":..,"is_open":..}]; blank values are left out. */
    static Map<String, JsonObject> conditions(Req q) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        String raw = q.text("params");
        if (raw.isEmpty()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) out.put(Json.s(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        } catch (RuntimeException e) {
            throw ApiError.bad("筛选条件格式不对");
        }
        return out;
    }

    static boolean matchesAll(Store s, JsonObject p, Map<String, JsonObject> cond, String exceptKey) {
        for (Map.Entry<String, JsonObject> c : cond.entrySet()) {
            String v = Json.s(c.getValue(), "value");
            if (v.isEmpty() || c.getKey().equals(exceptKey)) continue;
            if (!valueOf(s, p, c.getKey()).equals(v)) return false;
        }
        return true;
    }

    /** SkirtDataFilterConditionListBean: each option is_checked 1 chosen, 2 would find nothing, 0 otherwise. */
    static Object filterConditions(Req q) {
        Store s = q.store;
        Map<String, JsonObject> cond = conditions(q);
        List<JsonObject> groups = new ArrayList<>();
        for (String[] g : GROUPS) {
            String key = g[0];
            String chosen = cond.containsKey(key) ? Json.s(cond.get(key), "value") : "";
            Map<String, String> options = new LinkedHashMap<>(); // value -> name
            for (JsonObject p : s.table("products").all()) {
                String v = valueOf(s, p, key);
                if (v.isEmpty() || options.containsKey(v)) continue;
                options.put(v, key.equals("brand_id") ? Views.brandName(s, p) : key.equals("sale") ? (v.equals("presale") ? "预约中" : "现货") : v);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, String> o : options.entrySet()) {
                boolean any = s.table("products").first(p -> matchesAll(s, p, cond, key) && valueOf(s, p, key).equals(o.getKey())) != null;
                list.add(Json.obj("name", o.getValue(), "value", o.getKey(), "is_checked", o.getKey().equals(chosen) ? 1 : any ? 0 : 2));
            }
            int open = cond.containsKey(key) && cond.get(key).has("is_open") ? Json.i(cond.get(key), "is_open") : 1;
            groups.add(Json.obj("key", key, "title", g[1], "switch", Integer.parseInt(g[2]), "is_open", open, "list", Json.arr(list)));
        }
        return Json.list(groups);
    }

    static double money(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** SkirtDataLibraryBean: order 0 hottest, 1 newest uploaded, 2 latest dates; "params" conditions; price range. */
    static Object library(Req q) {
        Store s = q.store;
        Map<String, JsonObject> cond = conditions(q);
        double lo = q.text("price_start").isEmpty() ? -1 : money(q.text("price_start"));
        double hi = q.text("price_end").isEmpty() ? -1 : money(q.text("price_end"));
        List<JsonObject> ps = productsWhere(s, p -> matchesAll(s, p, cond, null)
                && (lo < 0 || money(Json.s(p, "price")) >= lo) && (hi < 0 || money(Json.s(p, "price")) <= hi));
        String order = q.text("order");
        if (order.equals("1")) ps.sort(Comparator.comparingLong((JsonObject p) -> Json.l(p, "id")).reversed());
        else if (order.equals("2")) ps.sort(Comparator.comparing((JsonObject p) -> latest(p)).reversed());
        else ps.sort(byHot(s));
        List<JsonObject> rows = items(s, q.slice(ps), q.viewerId());
        // The library screen (HomeIntelligenceHotSkirtAdapter mode 3) reads is_favor 2 as 种草ed, 0 and 1 as not.
        for (JsonObject row : rows) row.addProperty("is_favor", Json.i(row, "is_favor") == 1 ? 2 : 0);
        JsonObject out = Json.obj("list", Json.arr(rows));
        out.add("search", configLists(s, "", ""));
        return out;
    }

    private static String latest(JsonObject p) {
        String best = "";
        for (String k : new String[]{"publish_at", "order_pay_start", "final_pay_start"}) if (Json.s(p, k).compareTo(best) > 0) best = Json.s(p, k);
        return best;
    }

    /** {product_type, brand, class, order, price} option lists ({name, is_checked}) of the older library screen. */
    static JsonObject configLists(Store s, String type, String brand) {
        Set<String> types = new LinkedHashSet<>(), styles = new LinkedHashSet<>(), brands = new LinkedHashSet<>();
        for (JsonObject p : s.table("products").all()) {
            types.add(Json.s(p, "type"));
            styles.add(Json.s(p, "style"));
        }
        for (JsonObject b : s.table("brands").all()) brands.add(Json.s(b, "name"));
        return Json.obj("product_type", options(types, type), "brand", options(brands, brand), "class", options(styles, ""),
                "order", options(List.of("热度最高", "最新上传", "最近更新"), "热度最高"),
                "price", options(List.of("200以下", "200-400", "400以上"), ""));
    }

    private static JsonArray options(Iterable<String> names, String chosen) {
        JsonArray a = new JsonArray();
        for (String n : names) if (!n.isEmpty()) a.add(Json.obj("name", n, "is_checked", n.equals(chosen) ? 1 : 0));
        return a;
    }

    static Object config(Req q) {
        return configLists(q.store, q.text("product_type"), q.text("brand"));
    }

    // ---------------------------------------------------------------- a single product's page

    /** SingleProductBean; each view counts one pv. */
    static Object detail(Req q) {
        Store s = q.store;
        JsonObject p = product(q);
        long id = Json.l(p, "id"), viewer = q.viewerId();
        p.addProperty("pv", Json.l(p, "pv") + 1);
        boolean owned = viewer != 0 && s.table("wardrobe").first(w -> Json.l(w, "user_id") == viewer && Json.l(w, "product_id") == id) != null;
        String price = Json.s(p, "price").isEmpty() ? "暂无价格" : "¥" + Json.s(p, "price");
        return Json.obj("product_name", Json.s(p, "name"), "brand_name", Views.brandName(s, p), "brand_id", Json.l(p, "brand_id"),
                "main_img", s.url(Json.s(p, "main_img")), "is_favor", favor(s, viewer, id) == 1 ? 1 : 0,
                "favor_count", s.rel("product_like").countTo(id), "is_wardrobe", owned ? 1 : 0,
                "wardrobe_count", wardrobeCount(s, id), "money", price,
                "share", Json.obj("title", Views.brandName(s, p) + " " + Json.s(p, "name"), "content", Json.s(p, "intro"),
                        "image", s.url(Json.s(p, "main_img")), "link", s.baseUrl() + "/h5/#/skirt/detail?id=" + id));
    }

    /** LibraryAllListBean: every tab's first rows. */
    static Object all(Req q) {
        Store s = q.store;
        JsonObject p = product(q);
        Set<Long> ids = Set.of(Json.l(p, "id"));
        List<JsonObject> pics = new ArrayList<>();
        for (String img : officialImages(s, p)) pics.add(Json.obj("id", Json.l(p, "id"), "type", "official", "image", img));
        pics.addAll(postPictures(s, ids));
        return Json.obj("image_count", pics.size(), "product_post_imgs", Json.arr(pics), "inventories", Json.arr(goodsOf(s, ids)),
                "product_information", Json.arr(information(s, p)), "contribution_users", Json.arr(contributors(s, ids, 0)),
                "interactive_log", Json.arr(log(s, ids)));
    }

    static List<JsonObject> goodsOf(Store s, Set<Long> pids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.table("goods").all()) if (pids.contains(Json.l(g, "product_id"))) out.add(Views.goodsCard(s, g));
        return out;
    }

    /** LibraryRetrunPicListBean: posts that link the item, as SearchPostBean rows ({type 1, content [post]}). */
    static Object returnPics(Req q) {
        Store s = q.store;
        List<JsonObject> posts = postsAbout(s, Set.of(Json.l(product(q), "id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : q.slice(posts)) rows.add(Views.postRow(s, post, q.viewerId()));
        return Json.obj("count", posts.size(), "list", Json.arr(rows));
    }

    static Object goods(Req q) {
        return Json.obj("is_rec", false, "list", Json.arr(q.slice(goodsOf(q.store, Set.of(Json.l(product(q), "id"))))));
    }

    /** LibraryDataBean rows (key, value). */
    static List<JsonObject> information(Store s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        String[][] rows = {{"品牌", Views.brandName(s, p)}, {"类型", Json.s(p, "type")}, {"风格", Json.s(p, "style")},
                {"颜色", String.join(" / ", Json.strings(p, "colors"))}, {"尺码", String.join(" / ", Json.strings(p, "sizes"))},
                {"价格", Json.s(p, "price")}, {"定金", Json.s(p, "order_pay_money")}, {"尾款", Json.s(p, "final_pay_money")},
                {"定金时间", span(p, "order_pay")}, {"尾款时间", span(p, "final_pay")}, {"公布日期", Json.s(p, "publish_at")},
                {"简介", Json.s(p, "intro")}};
        for (String[] r : rows) if (!r[1].isEmpty()) out.add(Json.obj("key", r[0], "value", r[1]));
        return out;
    }

    private static String span(JsonObject p, String k) {
        String a = Json.s(p, k + "_start"), b = Json.s(p, k + "_end");
        return a.isEmpty() && b.isEmpty() ? "" : a + " ~ " + b;
    }

    // ---------------------------------------------------------------- tools page

    /** ToolsBean: banners (config "tools_banner") and the hottest items. */
    static Object tools(Req q) {
        Store s = q.store;
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : Json.a(s.config(), "tools_banner")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(Json.obj("id", Json.l(b, "id"), "type", Json.i(b, "type"), "title", Json.s(b, "title"),
                    "image", s.url(Json.s(b, "image")), "content", Json.s(b, "content"), "created_at", "", "updated_at", ""));
        }
        List<JsonObject> ps = s.table("products").all();
        ps.sort(byHot(s));
        return Json.obj("banner", Json.arr(banners), "product", Json.arr(items(s, Json.slice(ps, 1, 6), q.viewerId())));
    }

    // ---------------------------------------------------------------- deposit / final-payment reminders

    static String remindRel(int type) {
        if (type != 1 && type != 2) throw ApiError.bad("type 只能是 1（定金）或 2（尾款）");
        return type == 1 ? "remind_deposit" : "remind_final";
    }

    /** product/remind: id, type 1 deposit / 2 final payment, status 1 remind me / 2 stop. */
    static Object remind(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject p = s.table("products").need(q.l("id", 0), "单品不存在");
        int type = q.i("type", 0);
        String rel = remindRel(type);
        String field = type == 1 ? "order_pay_start" : "final_pay_start";
        if (q.i("status", 1) == 1) {
            if (Json.s(p, field).isEmpty()) throw ApiError.bad(type == 1 ? "这件单品没有定金时间" : "这件单品没有尾款时间");
            s.rel(rel).add(me, Json.l(p, "id"));
            return Reply.ok("已设置提醒");
        }
        s.rel(rel).remove(me, Json.l(p, "id"));
        return Reply.ok("已取消提醒");
    }

    /** SkirtMyMoneyBean: my reminders of a type; range 1 all, 2 not started, 3 under way, 4 past. */
    static Object myReminders(Req q) {
        Store s = q.store;
        long me = q.meId();
        int type = q.i("type", 1), range = q.i("range", 1);
        String k = type == 1 ? "order_pay" : "final_pay";
        remindRel(type);
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> ps = new ArrayList<>();
        for (JsonObject p : byIds(s, s.rel(remindRel(type)).of(me))) {
            long a = Store.epochSeconds(Json.s(p, k + "_start")), b = Store.epochSeconds(Json.s(p, k + "_end"));
            int state = now < a ? 2 : (b == 0 || now <= b) ? 3 : 4;
            if (range <= 1 || range == state) ps.add(p);
        }
        return Json.list(items(s, q.slice(ps), me));
    }

    /** product/feedback: type, id (product), content, image[] -> table "feedbacks". */
    static Object feedback(Req q) {
        Store s = q.store;
        long me = q.meId();
        String content = q.need("content", "请填写反馈内容");
        List<String> imgs = new ArrayList<>();
        for (Req.Part f : q.files("image")) imgs.add(s.saveUpload(f));
        s.table("feedbacks").insert(Json.obj("user_id", me, "type", q.i("type", 0), "product_id", q.l("id", 0),
                "content", content, "images", Json.arr(imgs)));
        return Reply.ok("反馈已提交，谢谢");
    }

    // ---------------------------------------------------------------- new-release calendar

    /**
     * NewCalendarBean for a month "yyyy-MM": day groups by order 1 deposit start, 2 final payment start,
     * 3 publish date, 4 in stock (publish date of items without a presale). Three days a page: page 0 is
     * the page holding today (or the month's first), action 1 page n the (n-1)th page after it, action 2
     * page n the nth page before it.
     */
    static Object calendar(Req q) {
        Store s = q.store;
        String month = q.need("date", "请选择月份");
        int order = q.i("order", 1);
        String field = order == 1 ? "order_pay_start" : order == 2 ? "final_pay_start" : "publish_at";
        Map<String, List<JsonObject>> days = new java.util.TreeMap<>();
        for (JsonObject p : s.table("products").all()) {
            String d = Json.s(p, field);
            if (order == 4 && presale(p)) continue;
            if (d.length() >= 10 && d.startsWith(month)) days.computeIfAbsent(d.substring(0, 10), x -> new ArrayList<>()).add(p);
        }
        List<String> keys = new ArrayList<>(days.keySet());
        int anchor = 0;
        String today = Store.today();
        if (today.startsWith(month)) {
            while (anchor < keys.size() && keys.get(anchor).compareTo(today) < 0) anchor++;
            if (anchor == keys.size()) anchor = Math.max(0, anchor - 1);
        }
        anchor /= 3;
        int page = q.i("page", 0), chunk = page == 0 ? anchor : q.i("action", 1) == 2 ? anchor - page : anchor + page - 1;
        List<JsonObject> out = new ArrayList<>();
        if (chunk >= 0) {
            for (String d : Json.slice(keys, chunk + 1, 3)) out.add(Json.obj("date", d, "list", Json.arr(items(s, days.get(d), q.viewerId()))));
        }
        return Json.obj("data", Json.arr(out));
    }
}
