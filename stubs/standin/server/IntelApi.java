/* Part of the stand-in for the app's own server (stubs/standin/server): intelligence (情报) home, swiping, re-swiping, daily cards, rankings. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Intelligence is the library seen day by day. Config "intel": "schedule" {"days ago": [item ids]}
 * says which items came out as intelligence on which day, counted back from today (so "0" is
 * today's set); "lists" [{id, name, image, products}] are the check lists; "banner", "entries",
 * "tops" are the home page's fixed blocks. An item is handled by a viewer once it is liked
 * ("product_like") or not liked ("product_dislike"); swipes go through /loapi/intel/handle
 * (LibraryApi). The week is today and the six days before.
 */
public final class IntelApi {
    private IntelApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/intel/index", IntelApi::home);
        r.on("/loapi/intel/getNewTrend", IntelApi::moreHot);
        r.on("/loapi/intel/intel", q -> deck(q, "今日新品情报", today(q.store), ""));
        r.on("/loapi/intel/intel_result", IntelApi::todayResult);
        r.on("/loapi/intel/getWeekIntel", q -> deck(q, "本周补刷", week(q.store), q.text("last_id")));
        r.on("/loapi/intel/getDetaillistIntel", q -> deck(q, Json.s(list(q), "name"), byIdsOf(q.store, list(q)), q.text("last_id")));
        r.on("/loapi/intel/week_intel_result", q -> setResult(q, week(q.store), "本周你种草了", "件新品", range(6)));
        r.on("/loapi/intel/detail_intel_result", q -> setResult(q, byIdsOf(q.store, list(q)), "这份清单里你种草了", "件单品", Json.s(list(q), "name")));
        r.on("/loapi/intel/intel_date", IntelApi::monthDays);
        r.on("/loapi/intel/get_date_intel", IntelApi::dayCards);
        r.on("/loapi/intel/date_intel_result", IntelApi::dayResult);
        r.on("/loapi/intel/recommend_config", IntelApi::conditions);
        r.on("/loapi/intel/recommend_intel", IntelApi::recommend);
        r.on("/loapi/intel/getPrevWeekStatus", IntelApi::prevWeek);
        r.on("/loapi/intel/intel_top", IntelApi::userTop);
        r.on("/loapi/intel/product_top", IntelApi::itemTop);
    }

    // ---------------------------------------------------------------- days and sets

    static JsonObject cfg(Store s) {
        return s.config("intel");
    }

    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** "MM.dd-MM.dd" of the last n+1 days. */
    static String range(int n) {
        return day(n).substring(5).replace('-', '.') + "-" + day(0).substring(5).replace('-', '.');
    }

    /** date ("yyyy-MM-dd") -> item ids of that day's intelligence. */
    static Map<String, List<Long>> schedule(Store s) {
        Map<String, List<Long>> out = new java.util.TreeMap<>();
        for (Map.Entry<String, JsonElement> e : Json.o(cfg(s), "schedule").entrySet()) {
            int ago;
            try {
                ago = Integer.parseInt(e.getKey().trim());
            } catch (NumberFormatException ex) {
                continue;
            }
            List<Long> ids = out.computeIfAbsent(day(ago), k -> new ArrayList<>());
            for (JsonElement x : e.getValue().getAsJsonArray()) ids.add(x.getAsLong());
        }
        return out;
    }

    static List<JsonObject> onDay(Store s, String date) {
        return LibraryApi.byIds(s, schedule(s).getOrDefault(date, List.of()));
    }

    static List<JsonObject> today(Store s) {
        return onDay(s, day(0));
    }

    static List<JsonObject> week(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 6; i >= 0; i--) out.addAll(onDay(s, day(i)));
        return out;
    }

    static JsonObject list(Req q) {
        long id = q.l("id", 0);
        for (JsonElement e : Json.a(cfg(q.store), "lists")) if (Json.l(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw ApiError.notFound("清单不存在");
    }

    static List<JsonObject> byIdsOf(Store s, JsonObject list) {
        return LibraryApi.byIds(s, Json.longs(list, "products"));
    }

    static boolean handled(Store s, long viewer, JsonObject p) {
        return LibraryApi.favor(s, viewer, Json.l(p, "id")) != 0;
    }

    static int handledCount(Store s, long viewer, List<JsonObject> ps) {
        int n = 0;
        for (JsonObject p : ps) if (handled(s, viewer, p)) n++;
        return n;
    }

    static boolean ofType(Store s, JsonObject p, String type) {
        return type.isEmpty() || type.equalsIgnoreCase("all") || LibraryApi.kind(s, p).equalsIgnoreCase(type);
    }

    /** IntelligenceItemBean (status = the viewer's is_favor). */
    static JsonObject card(Store s, JsonObject p, long viewer) {
        return Json.obj("id", Json.l(p, "id"), "product_name", Json.s(p, "name"), "brand_name", Views.brandName(s, p),
                "main_img", s.url(Json.s(p, "main_img")), "img_num", LibraryApi.officialImages(s, p).size(),
                "status", LibraryApi.favor(s, viewer, Json.l(p, "id")));
    }

    static List<JsonObject> cards(Store s, List<JsonObject> ps, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(card(s, p, viewer));
        return out;
    }

    /** Items a user has handled, all days. */
    static int totalHandled(Store s, long user) {
        return s.rel("product_like").countOf(user) + s.rel("product_dislike").countOf(user);
    }

    /** The share (0-100) of other users who handled fewer items than the user. */
    static int percentile(Store s, long user) {
        int mine = totalHandled(s, user), below = 0, others = 0;
        for (JsonObject u : s.users().all()) {
            long id = Json.l(u, "member_id");
            if (id == user) continue;
            others++;
            if (totalHandled(s, id) < mine) below++;
        }
        return others == 0 ? 100 : below * 100 / others;
    }

    static JsonObject shareInfo(Store s, long me) {
        return Json.obj("intel_num", totalHandled(s, me), "favorit_num", s.rel("product_like").countOf(me),
                "wardrobe_num", s.table("wardrobe").count(w -> Json.l(w, "user_id") == me),
                "url", s.baseUrl() + "/h5/#/intel/share?uid=" + me, "percent", percentile(s, me));
    }

    static List<JsonObject> byLikes(Store s, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>(ps);
        out.sort(Comparator.comparingInt((JsonObject p) -> s.rel("product_like").countTo(Json.l(p, "id"))).reversed());
        return out;
    }

    static List<String> images(Store s, List<JsonObject> first, int n) {
        List<JsonObject> pool = new ArrayList<>(first);
        List<JsonObject> rest = s.table("products").all();
        rest.sort(LibraryApi.byHot(s));
        for (JsonObject p : rest) if (!pool.contains(p)) pool.add(p);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(pool.isEmpty() ? s.url("intel-cover") : s.url(Json.s(pool.get(i % pool.size()), "main_img")));
        return out;
    }

    // ---------------------------------------------------------------- home

    static JsonObject block(int type, String name, String subtitle, List<?> content) {
        return Json.obj("type", type, "name", name, "subtitle", subtitle, "content", Json.arr(content));
    }

    /** A config entry {name, subtitle, image, content} as IntelligenceHomeContentBean. */
    static JsonObject entry(Store s, JsonObject e) {
        return Json.obj("name", Json.s(e, "name"), "subtitle", Json.s(e, "subtitle"), "image", s.url(Json.s(e, "image")),
                "content", Json.s(e, "content"));
    }

    /** MainHomeIntelligenceListBean: today (1), banner (7), entries (2), check lists (8), week (6), store reviews (3), rankings (4), hot (5). */
    static Object home(Req q) {
        Store s = q.store;
        long v = q.viewerId();
        List<JsonObject> blocks = new ArrayList<>();
        List<JsonObject> today = today(s);
        List<JsonObject> todayContent = new ArrayList<>();
        for (JsonObject p : today) {
            JsonObject c = LibraryApi.item(s, p, v);
            c.addProperty("status", LibraryApi.favor(s, v, Json.l(p, "id")));
            c.addProperty("img_num", LibraryApi.officialImages(s, p).size());
            todayContent.add(c);
        }
        JsonObject b1 = block(1, "今日新品情报", day(0), todayContent);
        b1.addProperty("is_intel", !today.isEmpty() && handledCount(s, v, today) == today.size() ? 1 : 0);
        b1.addProperty("intel_num", v == 0 ? 0 : totalHandled(s, v));
        b1.addProperty("favorit_num", v == 0 ? 0 : s.rel("product_like").countOf(v));
        b1.addProperty("wardrobe_num", s.table("wardrobe").count(w -> v != 0 && Json.l(w, "user_id") == v));
        b1.add("intel_image", Json.arr(images(s, today, 5)));
        blocks.add(b1);
        JsonObject banner = Json.o(cfg(s), "banner");
        if (banner.has("image")) blocks.add(block(7, Json.s(banner, "name"), "", List.of(entry(s, banner))));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : Json.a(cfg(s), "entries")) entries.add(entry(s, e.getAsJsonObject()));
        if (!entries.isEmpty()) blocks.add(block(2, "今日上新", "", entries));
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement e : Json.a(cfg(s), "lists")) {
            JsonObject l = e.getAsJsonObject();
            List<JsonObject> ps = byIdsOf(s, l);
            int done = handledCount(s, v, ps);
            lists.add(Json.obj("id", Json.l(l, "id"), "name", Json.s(l, "name"), "image", s.url(Json.s(l, "image")),
                    "intel_num", done, "all_num", ps.size(), "percent", ps.isEmpty() ? 100 : done * 100 / ps.size(),
                    "content", Json.obj("type", "detaillist_intel", "list_id", Json.l(l, "id")).toString()));
        }
        if (!lists.isEmpty()) blocks.add(block(8, "清单刷裙子", "", lists));
        List<JsonObject> week = week(s);
        if (!week.isEmpty()) {
            JsonObject b6 = block(6, "周刊上新", "", List.of(Json.obj("date", range(6), "intel_num", handledCount(s, v, week),
                    "all_num", week.size(), "content", Json.obj("type", "week_intel").toString())));
            b6.add("intel_image", Json.arr(images(s, week, 3)));
            blocks.add(b6);
        }
        List<JsonObject> shops = s.table("shops").all();
        shops.sort(Comparator.comparingLong((JsonObject x) -> Json.l(x, "click")).reversed());
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject x : Json.slice(shops, 1, 3)) {
            JsonObject u = s.user(Json.l(x, "user_id"));
            reviews.add(Json.obj("id", Json.l(x, "id"), "name", Json.s(x, "name"), "image", s.url(Json.s(x, "logo")),
                    "content", Json.s(x, "desc"), "user", u == null ? "匿名" : Json.s(u, "member_nickname"), "user_from", Json.s(x, "platform")));
        }
        if (!reviews.isEmpty()) blocks.add(block(3, "清单拍雷", "避开不靠谱的店铺", reviews));
        List<JsonObject> tops = new ArrayList<>();
        for (JsonElement e : Json.a(cfg(s), "tops")) tops.add(entry(s, e.getAsJsonObject()));
        if (!tops.isEmpty()) blocks.add(block(4, "排行榜", "", tops));
        blocks.add(block(5, "近期热门", "", LibraryApi.items(s, hottest(s, Set.of(), 5), v)));
        return Json.list(blocks);
    }

    static List<JsonObject> hottest(Store s, Set<Long> except, int n) {
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> !except.contains(Json.l(p, "id")));
        ps.sort(LibraryApi.byHot(s));
        return Json.slice(ps, 1, n);
    }

    /** RankListSkirtTopBean: the next 5 hottest items not in except_id. */
    static Object moreHot(Req q) {
        return Json.list(LibraryApi.items(q.store, hottest(q.store, LibraryApi.idSet(q.text("except_id")), 5), q.viewerId()));
    }

    // ---------------------------------------------------------------- swiping decks and results

    /**
     * IntelligenceDetailBean of a set: all_num, intel_num (handled), the unhandled items after
     * last_id (an item id; blank = from the start; anything else = nothing more).
     */
    static Object deck(Req q, String title, List<JsonObject> set, String lastId) {
        Store s = q.store;
        long v = q.viewerId();
        List<JsonObject> todo = new ArrayList<>();
        boolean after = lastId.isEmpty();
        long last = -1;
        if (!after) {
            try {
                last = Long.parseLong(lastId.trim());
            } catch (NumberFormatException e) {
                last = -1;
            }
        }
        for (JsonObject p : set) {
            if (after && !handled(s, v, p)) todo.add(p);
            if (Json.l(p, "id") == last) after = true;
        }
        return Json.obj("title", title, "all_num", set.size(), "intel_num", handledCount(s, v, set),
                "list", Json.arr(cards(s, Json.slice(todo, 1, 20), v)));
    }

    /** IntelligenceResultListBean: my likes among today's items, today's items by likes, my share card. */
    static Object todayResult(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> today = today(s), liked = new ArrayList<>();
        for (JsonObject p : today) if (LibraryApi.favor(s, me, Json.l(p, "id")) == 1) liked.add(p);
        JsonObject share = shareInfo(s, me);
        return Json.obj("share_info", share, "percent", Json.i(share, "percent"), "today_like_num", liked.size(),
                "today_like", Json.arr(cards(s, liked, me)), "today_like_top", Json.arr(cards(s, byLikes(s, today), me)));
    }

    /** BruchSkirtResultListBean for a set: text holds like_num between the two parts. */
    static Object setResult(Req q, List<JsonObject> set, String before, String after, String topText) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> liked = new ArrayList<>();
        for (JsonObject p : set) if (LibraryApi.favor(s, me, Json.l(p, "id")) == 1) liked.add(p);
        JsonObject share = shareInfo(s, me);
        return Json.obj("text", before + liked.size() + after, "top_text", topText, "share_info", share,
                "percent", Json.i(share, "percent"), "like_num", liked.size(), "like", Json.arr(cards(s, liked, me)),
                "like_top", Json.arr(cards(s, byLikes(s, set), me)));
    }

    // ---------------------------------------------------------------- daily cards

    /** MainIntelligenceDateListBean for a month "yyyy-MM": every day; state 0 no intelligence, 1 some unhandled, 2 all handled. */
    static Object monthDays(Req q) {
        Store s = q.store;
        String month = q.need("date", "请选择月份");
        String type = q.text("product_type");
        long v = q.viewerId();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
        } catch (Exception e) {
            throw ApiError.bad("月份格式应为 yyyy-MM");
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<JsonObject> out = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            String date = String.format("%s-%02d", month, d);
            List<JsonObject> ps = onDay(s, date);
            ps.removeIf(p -> !ofType(s, p, type));
            int state = ps.isEmpty() ? 0 : handledCount(s, v, ps) == ps.size() ? 2 : 1;
            out.add(Json.obj("date", date, "day", d, "state", state));
        }
        return Json.list(out);
    }

    static List<JsonObject> dayItems(Req q) {
        Store s = q.store;
        String type = q.text("product_type");
        List<JsonObject> ps = onDay(s, q.need("date", "请选择日期"));
        ps.removeIf(p -> !ofType(s, p, type));
        return ps;
    }

    /** MainInteligenceSkirtListBean.SkirtListBean. */
    static JsonObject swipeCard(Store s, JsonObject p) {
        boolean pre = LibraryApi.presale(p);
        return Json.obj("id", Json.l(p, "id"), "product_name", Json.s(p, "name"), "brand_name", Views.brandName(s, p),
                "field", pre ? "预约价" : "现货价", "price", Json.s(p, "price").isEmpty() ? "暂无价格" : "¥" + Json.s(p, "price"),
                "local_img", s.url(Json.s(p, "main_img")), "imgs", Json.arr(LibraryApi.officialImages(s, p)));
    }

    /** A day's cards: intel_status 0 nothing that day, 1 the unhandled cards, 2 all handled. */
    static Object dayCards(Req q) {
        Store s = q.store;
        long v = q.viewerId();
        List<JsonObject> ps = dayItems(q), todo = new ArrayList<>();
        for (JsonObject p : ps) if (!handled(s, v, p)) todo.add(swipeCard(s, p));
        return Json.obj("intel_status", ps.isEmpty() ? 0 : todo.isEmpty() ? 2 : 1, "list", Json.arr(todo));
    }

    /** MainIntelligenceSkirtResultBean: the day's likes, the nearest earlier / later days with intelligence (not after today). */
    static Object dayResult(Req q) {
        Store s = q.store;
        long me = q.meId();
        String date = q.need("date", "请选择日期"), type = q.text("product_type");
        List<JsonObject> ps = dayItems(q);
        String prev = "", next = "";
        for (Map.Entry<String, List<Long>> e : schedule(s).entrySet()) {
            boolean any = LibraryApi.byIds(s, e.getValue()).stream().anyMatch(p -> ofType(s, p, type));
            if (!any || e.getKey().compareTo(day(0)) > 0) continue;
            if (e.getKey().compareTo(date) < 0) prev = e.getKey();
            if (e.getKey().compareTo(date) > 0 && next.isEmpty()) next = e.getKey();
        }
        List<JsonObject> top = new ArrayList<>();
        int likes = 0;
        for (JsonObject p : byLikes(s, ps)) {
            boolean mine = LibraryApi.favor(s, me, Json.l(p, "id")) == 1;
            if (mine) likes++;
            top.add(Json.obj("id", Json.l(p, "id"), "main_img", s.url(Json.s(p, "main_img")), "is_favorite", mine ? 1 : 0));
        }
        return Json.obj("all_num", ps.size(), "like_num", likes,
                "status", Json.obj("prev_day", prev, "prev_day_status", prev.isEmpty() ? 0 : 1, "next_day", next, "next_day_status", next.isEmpty() ? 0 : 1),
                "share_info", Json.obj("percent", percentile(s, me), "url", s.baseUrl() + "/h5/#/intel/share?uid=" + me + "&date=" + date),
                "like_top", Json.arr(top));
    }

    // ---------------------------------------------------------------- recommendation filters

    static final String[][] PRICES = {{"all", "全部"}, {"0-200", "200元以下"}, {"200-400", "200-400元"}, {"400-", "400元以上"}};
    static final String[][] STATES = {{"all", "全部"}, {"presale", "预约中"}, {"stock", "现货"}};

    static boolean priceIn(JsonObject p, String key) {
        if (key.isEmpty() || key.equals("all")) return true;
        String[] b = key.split("-", -1);
        double m = LibraryApi.money(Json.s(p, "price"));
        try {
            return m >= Double.parseDouble(b[0]) && (b.length < 2 || b[1].isEmpty() || m < Double.parseDouble(b[1]));
        } catch (NumberFormatException e) {
            throw ApiError.bad("价格区间不对");
        }
    }

    static String region(Store s, JsonObject p) {
        JsonObject b = LibraryApi.brandOf(s, p);
        return b == null ? "" : Json.s(b, "country");
    }

    /** Items of product_type matching region / product_status / price (an argument left null is not checked). */
    static Predicate<JsonObject> filter(Req q, String region, String state, String price) {
        Store s = q.store;
        String type = q.text("product_type");
        return p -> ofType(s, p, type)
                && (region == null || region.isEmpty() || region.equals("all") || region(s, p).equals(region))
                && (state == null || state.isEmpty() || state.equals("all") || (LibraryApi.presale(p) ? "presale" : "stock").equals(state))
                && (price == null || priceIn(p, price));
    }

    /** IntelligenceConditionConfig: groups 地区 / 商品状态 / 商品价格, each option status 2 chosen, 1 available, 0 finds nothing. */
    static Object conditions(Req q) {
        Store s = q.store;
        String region = q.text("region"), state = q.text("product_status"), price = q.text("price");
        Set<String> regions = new LinkedHashSet<>();
        for (JsonObject p : s.table("products").all()) if (!region(s, p).isEmpty()) regions.add(region(s, p));
        List<String[]> regionOpts = new ArrayList<>();
        regionOpts.add(new String[]{"all", "全部"});
        for (String r : regions) regionOpts.add(new String[]{r, r});
        List<JsonObject> groups = new ArrayList<>();
        groups.add(group(q, "地区", regionOpts, region, k -> filter(q, k, state, price)));
        groups.add(group(q, "商品状态", List.of(STATES), state, k -> filter(q, region, k, price)));
        groups.add(group(q, "商品价格", List.of(PRICES), price, k -> filter(q, region, state, k)));
        return Json.obj("all_num", LibraryApi.productsWhere(s, filter(q, region, state, price)).size(), "config", Json.arr(groups));
    }

    private static JsonObject group(Req q, String title, List<String[]> opts, String chosen, java.util.function.Function<String, Predicate<JsonObject>> with) {
        List<JsonObject> list = new ArrayList<>();
        String sel = chosen.isEmpty() ? "all" : chosen;
        for (String[] o : opts) {
            boolean any = !LibraryApi.productsWhere(q.store, with.apply(o[0])).isEmpty();
            list.add(Json.obj("key", o[0], "value", o[1], "status", o[0].equals(sel) ? 2 : any ? 1 : 0));
        }
        return Json.obj("title", title, "list", Json.arr(list));
    }

    /** MainInteligenceSkirtListBean: 5 matching items not in except_id and not yet handled (is_rand 1: handled ones too, in the day's shuffled order). */
    static Object recommend(Req q) {
        Store s = q.store;
        long v = q.viewerId();
        boolean rand = q.i("is_rand", 0) == 1;
        Set<Long> except = LibraryApi.idSet(q.text("except_id"));
        List<JsonObject> ps = LibraryApi.productsWhere(s, filter(q, q.text("region"), q.text("product_status"), q.text("price")));
        ps.removeIf(p -> except.contains(Json.l(p, "id")) || (!rand && handled(s, v, p)));
        if (rand) ps.sort(Comparator.comparingInt((JsonObject p) -> Objects.hash(Store.today(), Json.l(p, "id"))));
        else ps.sort(LibraryApi.byHot(s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Json.slice(ps, 1, 5)) rows.add(swipeCard(s, p));
        return Json.obj("intel_status", 1, "list", Json.arr(rows));
    }

    /** IntelligencePointBean: status 1 when the past six days still hold items I have not handled. */
    static Object prevWeek(Req q) {
        Store s = q.store;
        long v = q.viewerId();
        int todo = 0;
        for (int i = 1; i <= 6 && v != 0; i++) for (JsonObject p : onDay(s, day(i))) if (!handled(s, v, p)) todo++;
        return Json.obj("status", todo > 0 ? 1 : 0);
    }

    // ---------------------------------------------------------------- rankings

    /** RankingListIntelligenceAndWardrobeBean: top_type 1 most items handled, 3 biggest wardrobe (the screen's titles); every user, most first. */
    static Object userTop(Req q) {
        Store s = q.store;
        int type = q.i("top_type", 0);
        if (type != 1 && type != 3) throw ApiError.bad("没有这个排行榜");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.users().all()) {
            long id = Json.l(u, "member_id");
            int n = type == 1 ? totalHandled(s, id) : s.table("wardrobe").count(w -> Json.l(w, "user_id") == id);
            rows.add(Json.obj("member_id", id, "member_nickname", Json.s(u, "member_nickname"), "member_avatar", Views.avatar(s, u),
                    "member_signature", Json.s(u, "member_signature"), "member_auth", Json.i(u, "member_auth"),
                    "auth_image", s.url(Json.s(u, "auth_image")), "top_num", n));
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> Json.i(o, "top_num")).reversed());
        return Json.obj("icon", s.url(Json.s(cfg(s), "rank_icon")), "top3_icon", "", "list", Json.arr(rows));
    }

    /** RankListSkirtTopBean: top_type 1 most viewed, 2 most liked; "date" (the app sends its tab) 1 Lolita, 2 JK, else all. */
    static Object itemTop(Req q) {
        Store s = q.store;
        int type = q.i("top_type", 2), tab = q.i("date", 0);
        String kind = tab == 1 ? "lolita" : tab == 2 ? "jk" : "";
        List<JsonObject> ps = LibraryApi.productsWhere(s, p -> ofType(s, p, kind));
        ps.sort(type == 1 ? Comparator.comparingLong((JsonObject p) -> Json.l(p, "pv")).reversed() : byLikesThenHot(s));
        return Json.list(LibraryApi.items(s, Json.slice(ps, 1, 20), q.viewerId()));
    }

    static Comparator<JsonObject> byLikesThenHot(Store s) {
        return Comparator.comparingInt((JsonObject p) -> s.rel("product_like").countTo(Json.l(p, "id"))).reversed().thenComparing(LibraryApi.byHot(s));
    }
}
