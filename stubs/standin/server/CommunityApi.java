/* Part of the stand-in for the app's own server (stubs/standin/server): community feeds, posts, comments, likes. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community tab: server-configured sub-tabs (config "community_tabs", feeds "community_recs"),
 * the follow feed, post detail and its side lists, likes (relation "post_praise"), favourites
 * ("post_favorite"; "used_favorite" for second-hand items), views ("post_look"), comments (table
 * "comments": from_type 1 post / 2 shop / 3 second-hand, from_id) and replies (table "replies":
 * comment_id, reply_id, to_user_id), publishing (pictures via post/uploadImage, then add-post; or
 * one video), deleting, complaints (table "complaints"), featured applications ("essence_applies"),
 * votes ("votes", config "vote_activity"), post search and the short-video list.
 * Lists are newest first and paged by "page"; where the app sends the ids it already shows
 * ("except_ids" / "exceptIds" / "except_id") the next page is the first rows not among them.
 */
public final class CommunityApi {
    private CommunityApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/backend/community/page", q -> Json.list(arrList(Json.a(q.store.config(), "community_tabs"))));
        r.on("/backend/community/index/list", CommunityApi::recTitles);
        r.on("/backend/community/index/index", CommunityApi::findFeed);
        r.on("/backend/community/index/follow-post-list", CommunityApi::followFeed);
        r.on("/loapi/statistic/index", CommunityApi::dataPoint);
        r.on("/loapi/post/postDetails", CommunityApi::details);
        r.on("/loapi/post/relatePostNew", CommunityApi::related);
        r.on("/loapi/activity/getVotePostDesc", q -> voteCard(q.store, q.l("post_id", 0), q.viewerId()));
        r.on("/backend/activity/vote", CommunityApi::vote);
        r.on("/loapi/post/praisedPostUsers", q -> postUsers(q, "post_praise"));
        r.on("/loapi/post/lookedPostUsers", q -> postUsers(q, "post_look"));
        r.on("/loapi/praise/add", CommunityApi::praise);
        r.on("/loapi/favorite/add", CommunityApi::favorite);
        r.on("/loapi/praise/commentPraise", q -> praiseOf(q, "comments", "comment_id", "comment_praise", "评论不存在"));
        r.on("/loapi/praise/replyPraise", q -> praiseOf(q, "replies", "reply_id", "reply_praise", "回复不存在"));
        r.on("/loapi/comment/list", CommunityApi::commentList);
        r.on("/loapi/comment/create", CommunityApi::commentCreate);
        r.on("/loapi/comment/replyCreate", CommunityApi::replyCreate);
        r.on("/loapi/comment/replyList", CommunityApi::replyList);
        r.on("/loapi/post/uploadImage", CommunityApi::uploadImage);
        r.on("/backend/community/index/add-post", CommunityApi::addPost);
        r.on("/loapi/post/addVideoPost", CommunityApi::addVideoPost);
        r.on("/loapi/post/delPost", CommunityApi::delPost);
        r.on("/loapi/feedback/complaint", CommunityApi::complaint);
        r.on("/loapi/feedback/complaintNew", CommunityApi::complaintNew);
        r.on("/loapi/post/checkEssence", CommunityApi::checkEssence);
        r.on("/loapi/post/essenceApply", CommunityApi::essenceApply);
        r.on("/backend/community/post/updateShareNum", CommunityApi::shareNum);
        r.on("/loapi/search/index", CommunityApi::search);
        r.on("/loapi/post/videoList", CommunityApi::videoList);
        r.on("/loapi/post/lookVideo", CommunityApi::lookVideo);
    }

    // ---------------------------------------------------------------- shared helpers (TopicCircleApi uses them too)

    static List<JsonObject> arrList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Posts the viewer may see (neither side blocked the other), newest first. */
    static List<JsonObject> visiblePosts(Store s, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts").newestFirst()) {
            long a = Json.l(p, "user_id");
            if (viewer != 0 && (s.rel("black").has(viewer, a) || s.rel("black").has(a, viewer))) continue;
            out.add(p);
        }
        return out;
    }

    static Set<Long> ids(String csv) {
        Set<Long> out = new HashSet<>();
        if (csv == null) return out;
        for (String x : csv.split(",")) {
            try {
                if (!x.trim().isEmpty()) out.add(Long.parseLong(x.trim()));
            } catch (NumberFormatException ignored) {
                // not an id: skipped
            }
        }
        return out;
    }

    /** The next page: the first rows not among the ids the app sent (field k), else the "page" slice. */
    static List<JsonObject> page(Req q, List<JsonObject> rows, String k) {
        Set<Long> except = ids(q.str(k));
        if (except.isEmpty()) return q.slice(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (out.size() == q.pageSize()) break;
            if (!except.contains(Json.l(r, "id"))) out.add(r);
        }
        return out;
    }

    static List<JsonObject> commentsOf(Store s, int kind, long id) {
        return s.table("comments").where(c -> Json.i(c, "from_type") == kind && Json.l(c, "from_id") == id);
    }

    static int commentNum(Store s, long postId) {
        return s.table("comments").count(c -> Json.i(c, "from_type") == 1 && Json.l(c, "from_id") == postId);
    }

    /** Hotness: likes, comments and views. */
    static double hot(Store s, JsonObject p) {
        long id = Json.l(p, "id");
        return s.rel("post_praise").countTo(id) * 3 + commentNum(s, id) * 2 + Json.l(p, "pv") / 100.0;
    }

    static List<JsonObject> byHot(Store s, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>(posts);
        out.sort(Comparator.comparingDouble((JsonObject p) -> -hot(s, p)));
        return out;
    }

    static boolean isVideo(JsonObject p) {
        JsonArray res = Json.a(p, "resources");
        return Json.i(p, "type") == 2 || res.size() > 0 && Json.i(res.get(0).getAsJsonObject(), "type") == 2;
    }

    static JsonObject needPost(Store s, long id) {
        return s.table("posts").need(id, "帖子不存在或已删除");
    }

    /** Male users answer a questionnaire first (send_post_role 0); role 2 may not post or comment. */
    static void checkRole(JsonObject me, String what) {
        if (Json.i(me, "member_sex") == 2) return;
        int role = Json.i(me, "send_post_role");
        if (role == 0) throw ApiError.bad("请先完成问卷后再" + what);
        if (role == 2) throw ApiError.bad("暂无" + what + "权限");
    }

    /** "@nickname" mentions: a notice (type 2) to each mentioned user. */
    static void mentions(Store s, long me, String text, int target, long targetId, String ext) {
        Matcher m = Pattern.compile("@([^\\s@#：:，,]{1,20})").matcher(text);
        Set<Long> done = new HashSet<>();
        while (m.find()) {
            JsonObject u = s.userByNickname(m.group(1));
            if (u != null && done.add(Json.l(u, "member_id"))) {
                s.notice(Json.l(u, "member_id"), 2, me, target == 1 ? "在帖子中提到了你" : "在评论中提到了你",
                        target, targetId, ext, cut(text));
            }
        }
    }

    static String cut(String t) {
        return t.length() > 50 ? t.substring(0, 50) + "…" : t;
    }

    static JsonArray users(Store s, List<Long> ids, long viewer) {
        JsonArray a = new JsonArray();
        for (Long id : ids) {
            JsonObject u = s.user(id);
            if (u != null) a.add(Views.user(s, u, viewer));
        }
        return a;
    }

    // ---------------------------------------------------------------- community tab and feeds

    /** HomeFindTitleBean {list: [{id, name, style, marker, opt}]}: the configured feeds. */
    static Object recTitles(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : arrList(Json.a(q.store.config(), "community_recs"))) {
            rows.add(Json.obj("id", Json.l(r, "id"), "name", Json.s(r, "name"), "style", Json.i(r, "style"),
                    "marker", 0, "opt", rows.isEmpty()));
        }
        return Json.list(rows);
    }

    /** HomeBean for a feed of config "community_recs" (id = rec_id; filter "", "video", "picture" or "essence"). */
    static Object findFeed(Req q) {
        Store s = q.store;
        long id = q.l("id", 0);
        JsonObject rec = null;
        for (JsonObject r : arrList(Json.a(s.config(), "community_recs"))) if (Json.l(r, "id") == id) rec = r;
        if (rec == null) throw ApiError.notFound("频道不存在");
        String f = Json.s(rec, "filter");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : visiblePosts(s, q.viewerId())) {
            boolean video = isVideo(p);
            if (f.equals("video") && !video || f.equals("picture") && (video || Json.a(p, "resources").size() == 0)
                    || f.equals("essence") && Json.s(p, "essence_type").matches("|normal")) continue;
            rows.add(p);
        }
        return Views.homeBean(s, page(q, rows, "except_ids"), q.viewerId());
    }

    /**
     * The follow feed: my own and followed users' posts as "data", paged by "timeline_id" (the last
     * post id shown) or "page"; with none, other users' posts as "postList". Page 1 also carries
     * "userList": users I do not follow yet (HomeItemBean with user, follow_num, follow_status 0).
     */
    static Object followFeed(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        Set<Long> authors = new HashSet<>(me == 0 ? List.of() : s.rel("follow").of(me));
        if (me != 0) authors.add(me);
        List<JsonObject> mine = new ArrayList<>(), others = new ArrayList<>();
        for (JsonObject p : visiblePosts(s, me)) {
            if (authors.contains(Json.l(p, "user_id"))) mine.add(p);
            else others.add(p);
        }
        boolean rec = mine.isEmpty();
        List<JsonObject> src = rec ? others : mine;
        long cursor = q.l("timeline_id", 0);
        List<JsonObject> pg;
        if (cursor > 0) {
            pg = new ArrayList<>();
            for (JsonObject p : src) if (Json.l(p, "id") < cursor && pg.size() < q.pageSize()) pg.add(p);
        } else {
            pg = q.slice(src);
        }
        JsonObject out = Json.obj(rec ? "postList" : "data", Views.homeBean(s, pg, me).get("data"));
        if (cursor == 0 && q.page() == 1) {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject u : s.users().all()) {
                long id = Json.l(u, "member_id");
                if (id == me || authors.contains(id) || me != 0 && s.rel("black").has(me, id)) continue;
                if (people.size() < 10) people.add(Json.obj("id", id, "user", Views.user(s, u, me),
                        "follow_num", s.rel("follow").countTo(id), "follow_status", 0));
            }
            out.add("userList", Json.arr(people));
        }
        return out;
    }

    /** statistic/index: "data" is a JSON array of {type crossed_post|click_post_pic, post_id, ...}; counts them on the post. */
    static Object dataPoint(Req q) {
        JsonArray points;
        try {
            points = JsonParser.parseString(q.need("data", "缺少统计数据")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("统计数据格式不对");
        }
        for (JsonObject d : arrList(points)) {
            JsonObject p = q.store.table("posts").get(Json.l(d, "post_id"));
            if (p == null) continue;
            String k = Json.s(d, "type").equals("click_post_pic") ? "pic_clicks" : "exposures";
            p.addProperty(k, Json.l(p, k) + 1);
        }
        return null;
    }

    // ---------------------------------------------------------------- post detail and its side lists

    /** DetailsBean; a view by a logged-in user joins "post_look", every view counts in pv. */
    static Object details(Req q) {
        Store s = q.store;
        JsonObject p = needPost(s, q.l("post_id", 0));
        long id = Json.l(p, "id"), me = q.viewerId();
        if (me != 0) s.rel("post_look").add(me, id);
        p.addProperty("pv", Json.l(p, "pv") + 1);
        JsonObject v = Views.post(s, p, me);
        JsonObject circle = s.table("circles").get(Json.l(p, "clique_id"));
        JsonObject o = Json.obj("id", id, "post_type", v.get("post_type"), "title", v.get("title"), "content", v.get("content"),
                "created_at", v.get("created_at"), "essence_type", v.get("essence_type"), "comment_num", v.get("comment_num"),
                "praise", v.get("praise"), "favorite", me != 0 && s.rel("post_favorite").has(me, id) ? 1 : 0,
                "shareUrl", v.get("shareUrl"), "topics", v.get("topics"), "user", v.get("user"),
                "clique", Json.obj("id", circle == null ? 0 : Json.l(circle, "id"), "title", circle == null ? "" : Json.s(circle, "name")),
                "praise_user", avatars(s, s.rel("post_praise").to(id), me), "looked_user", avatars(s, s.rel("post_look").to(id), me),
                "share", v.get("share"), "resources", v.get("resources"), "relation", v.get("relation"));
        if (!Json.s(p, "weibo_url").isEmpty()) {
            o.add("weibo_info", Json.obj("url", Json.s(p, "weibo_url"), "weibo_user", Json.s(p, "weibo_user")));
        }
        return o;
    }

    static JsonObject avatars(Store s, List<Long> ids, long viewer) {
        JsonArray list = users(s, ids, viewer), av = new JsonArray();
        for (JsonElement u : list) av.add(Json.s(u.getAsJsonObject(), "member_avatar"));
        return Json.obj("num", list.size(), "avatar_list", av, "user_list", list);
    }

    /** MyLikeNewBean {list}: other posts sharing topics, circle, linked items or author with this one first. */
    static Object related(Req q) {
        Store s = q.store;
        JsonObject p = needPost(s, q.l("post_id", 0));
        long me = q.viewerId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : visiblePosts(s, me)) if (Json.l(x, "id") != Json.l(p, "id")) rows.add(x);
        rows.sort(Comparator.comparingInt((JsonObject x) -> -kinship(p, x)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : q.slice(rows)) out.add(Views.post(s, x, me));
        return Json.list(out);
    }

    private static int kinship(JsonObject a, JsonObject b) {
        int k = 0;
        for (String t : Json.strings(b, "topics")) if (Json.strings(a, "topics").contains(t)) k += 2;
        if (Json.l(a, "clique_id") != 0 && Json.l(a, "clique_id") == Json.l(b, "clique_id")) k += 2;
        if (Json.l(a, "user_id") == Json.l(b, "user_id")) k += 1;
        for (JsonObject r : arrList(Json.a(b, "relation"))) {
            for (JsonObject r2 : arrList(Json.a(a, "relation"))) if (Json.l(r, "id") == Json.l(r2, "id")) k += 2;
        }
        return k;
    }

    /** PostActBean for a post in config "vote_activity" (post_ids), else {} (no card). id = the post id. */
    static JsonObject voteCard(Store s, long postId, long viewer) {
        JsonObject act = s.config("vote_activity");
        List<Long> entries = Json.longs(act, "post_ids");
        JsonObject p = s.table("posts").get(postId);
        if (p == null || !entries.contains(postId)) return new JsonObject();
        int votes = votesOf(s, postId), rank = 1;
        for (Long e : entries) if (votesOf(s, e) > votes) rank++;
        JsonObject author = s.user(Json.l(p, "user_id"));
        int used = viewer == 0 ? 0 : s.table("votes").count(v -> Json.l(v, "user_id") == viewer && Json.s(v, "day").equals(Store.today()));
        return Json.obj("id", postId, "title", Json.s(act, "title"), "url", s.url(Json.s(act, "url")),
                "vote_num", votes, "topNum", rank, "have_vote", viewer == 0 ? 0 : Math.max(0, Json.i(act, "daily_votes") - used),
                "user", Json.obj("member_avatar", author == null ? "" : Views.avatar(s, author),
                        "member_nickname", author == null ? "" : Json.s(author, "member_nickname")));
    }

    private static int votesOf(Store s, long postId) {
        return s.table("votes").count(v -> Json.l(v, "post_id") == postId);
    }

    /** activity/vote: one of today's votes (config vote_activity.daily_votes) for entry "id". */
    static Object vote(Req q) {
        Store s = q.store;
        long me = q.meId(), id = q.l("id", 0);
        JsonObject card = voteCard(s, id, me);
        if (Json.l(card, "id") == 0) throw ApiError.notFound("该帖子没有参加投票活动");
        if (Json.i(card, "have_vote") <= 0) throw ApiError.bad("今日票数已用完，明天再来吧");
        s.table("votes").insert(Json.obj("user_id", me, "post_id", id, "day", Store.today()));
        return Reply.ok("投票成功", voteCard(s, id, me));
    }

    /** PostUserListBean {list: [UserBean]}: who liked / viewed the post, newest first. */
    static Object postUsers(Req q, String rel) {
        Store s = q.store;
        long id = Json.l(needPost(s, q.l("post_id", 0)), "id");
        return Json.obj("list", users(s, q.slice(s.rel(rel).to(id)), q.viewerId()));
    }

    // ---------------------------------------------------------------- likes and favourites

    /** PostLikeBean {type: 1 now liked, 0 like taken back}; the author gets a notice for a new like. */
    static Object praise(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject p = needPost(s, q.l("post_id", 0));
        long id = Json.l(p, "id");
        boolean on = s.rel("post_praise").toggle(me, id);
        String words = Json.s(s.user(me), "member_nickname") + " 赞了你的帖子";
        if (on && s.table("notices").first(n -> Json.l(n, "from_user_id") == me && Json.l(n, "target_id") == id
                && Json.i(n, "target") == 1 && Json.s(n, "content").equals(words)) == null) { // one notice per liker
            s.notice(Json.l(p, "user_id"), 3, me, words, 1, id, "", cut(Json.s(p, "content")));
        }
        return Reply.ok(on ? "点赞成功" : "已取消点赞", Json.obj("type", on ? 1 : 0, "praise_num", s.rel("post_praise").countTo(id)));
    }

    /**
     * A post id or a second-hand item id ("post_id" for both in the app). A "from_type" field (1 post,
     * 2 shop, 3 second-hand) decides when sent; else posts are looked up first, then second-hand
     * items, then shops.
     */
    static int kindOf(Req q, long id) {
        int ft = q.i("from_type", 0);
        if (ft >= 1 && ft <= 3) return ft;
        Store s = q.store;
        if (s.table("posts").get(id) != null) return 1;
        if (s.table("used").get(id) != null) return 3;
        return s.table("shops").get(id) != null ? 2 : 1;
    }

    static JsonObject target(Store s, int kind, long id) {
        return s.table(kind == 2 ? "shops" : kind == 3 ? "used" : "posts").need(id, kind == 1 ? "帖子不存在或已删除" : "内容不存在或已删除");
    }

    /** favorite/add toggles: posts in "post_favorite", second-hand items in "used_favorite". */
    static Object favorite(Req q) {
        Store s = q.store;
        long me = q.meId(), id = q.l("post_id", 0);
        int kind = kindOf(q, id);
        target(s, kind, id);
        boolean on = s.rel(kind == 3 ? "used_favorite" : "post_favorite").toggle(me, id);
        return Reply.ok(on ? "收藏成功" : "已取消收藏");
    }

    static Object praiseOf(Req q, String table, String key, String rel, String missing) {
        long me = q.meId();
        long id = Json.l(q.store.table(table).need(q.l(key, 0), missing), "id");
        boolean on = q.store.rel(rel).toggle(me, id);
        return Reply.ok(on ? "点赞成功" : "已取消点赞");
    }

    // ---------------------------------------------------------------- comments and replies

    static JsonArray images(Store s, JsonObject row) {
        JsonArray a = new JsonArray();
        for (String img : Json.strings(row, "images")) a.add(Json.obj("src", s.url(img)));
        return a;
    }

    /** BaseCommentBean of a comment, with its first two replies and its reply count. */
    static JsonObject comment(Store s, JsonObject c, long viewer) {
        long id = Json.l(c, "id");
        List<JsonObject> rs = s.table("replies").where(r -> Json.l(r, "comment_id") == id);
        JsonArray first = new JsonArray();
        for (JsonObject r : rs.subList(0, Math.min(2, rs.size()))) first.add(reply(s, r, c, viewer));
        return Json.obj("id", id, "post_id", Json.l(c, "from_id"), "comment_id", 0, "content", Json.s(c, "content"),
                "created_at", Json.s(c, "created_at"), "praise", viewer != 0 && s.rel("comment_praise").has(viewer, id) ? 1 : 0,
                "praise_num", s.rel("comment_praise").countTo(id), "reply_num", rs.size(),
                "user", Views.user(s, s.user(Json.l(c, "user_id")), viewer), "resources", images(s, c), "reply_list", first);
    }

    /** BaseCommentBean of a reply; "to_user" only when it answers someone other than the comment's author. */
    static JsonObject reply(Store s, JsonObject r, JsonObject c, long viewer) {
        long id = Json.l(r, "id");
        JsonObject o = Json.obj("id", id, "post_id", Json.l(c, "from_id"), "comment_id", Json.l(c, "id"),
                "content", Json.s(r, "content"), "created_at", Json.s(r, "created_at"),
                "praise", viewer != 0 && s.rel("reply_praise").has(viewer, id) ? 1 : 0, "praise_num", s.rel("reply_praise").countTo(id),
                "reply_num", 0, "user", Views.user(s, s.user(Json.l(r, "user_id")), viewer), "resources", images(s, r), "reply_list", new JsonArray());
        JsonObject to = s.user(Json.l(r, "to_user_id"));
        if (to != null && Json.l(r, "to_user_id") != Json.l(c, "user_id")) o.add("to_user", Json.obj("member_nickname", Json.s(to, "member_nickname")));
        return o;
    }

    /** CommentBean {list}: comments on post_id ("type" 2 most liked first, else newest first). */
    static Object commentList(Req q) {
        Store s = q.store;
        long id = q.l("post_id", 0);
        int kind = kindOf(q, id);
        target(s, kind, id);
        List<JsonObject> cs = commentsOf(s, kind, id);
        cs.sort(Comparator.comparingLong((JsonObject c) -> -Json.l(c, "id")));
        if (q.i("type", 1) == 2) cs.sort(Comparator.comparingInt((JsonObject c) -> -s.rel("comment_praise").countTo(Json.l(c, "id"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.slice(cs)) out.add(comment(s, c, q.viewerId()));
        return Json.list(out);
    }

    private static JsonObject writer(Req q, String what) {
        JsonObject me = q.me();
        checkRole(me, what);
        return me;
    }

    private static List<String> attachments(Req q) {
        List<String> out = new ArrayList<>();
        for (String x : q.all("resources")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** comment/create: from_type 1 post (post_id), 2 shop (store_id, else post_id), 3 second-hand (post_id). */
    static Object commentCreate(Req q) {
        Store s = q.store;
        long me = Json.l(writer(q, "评论"), "member_id");
        int ft = Math.max(1, q.i("from_type", 1));
        long id = ft == 2 && q.l("store_id", 0) > 0 ? q.l("store_id", 0) : q.l("post_id", 0);
        JsonObject t = target(s, ft, id);
        String text = q.text("content");
        List<String> imgs = attachments(q);
        if (text.isEmpty() && imgs.isEmpty()) throw ApiError.bad("评论内容不能为空");
        if (text.length() > 500) throw ApiError.bad("评论内容不能超过500字");
        long owner = Json.l(t, "user_id");
        if (s.rel("black").has(owner, me)) throw ApiError.bad("对方已将你加入黑名单，无法评论");
        JsonObject c = s.table("comments").insert(Json.obj("from_type", ft, "from_id", id, "user_id", me,
                "content", text, "images", Json.arr(imgs)));
        String ext = Json.obj("from_type", ft, "store_id", ft == 2 ? id : 0).toString();
        if (owner > 0) { // (to_user_id 0 would reach everyone) shops may have no owner
            s.notice(owner, 1, me, text.isEmpty() ? "[图片]" : text, 2, Json.l(c, "id"), ext,
                    cut(Json.s(t, !Json.s(t, "content").isEmpty() ? "content" : Json.s(t, "title").isEmpty() ? "name" : "title")));
        }
        mentions(s, me, text, 2, Json.l(c, "id"), ext);
        return Reply.ok("评论成功", comment(s, c, me));
    }

    /** comment/replyCreate: an answer to comment_id, or to one of its replies (reply_id). */
    static Object replyCreate(Req q) {
        Store s = q.store;
        long me = Json.l(writer(q, "评论"), "member_id");
        JsonObject c = s.table("comments").need(q.l("comment_id", 0), "评论不存在或已删除");
        JsonObject answered = c;
        if (q.l("reply_id", 0) > 0) {
            answered = s.table("replies").need(q.l("reply_id", 0), "回复不存在或已删除");
            if (Json.l(answered, "comment_id") != Json.l(c, "id")) throw ApiError.bad("回复不属于这条评论");
        }
        String text = q.text("content");
        List<String> imgs = attachments(q);
        if (text.isEmpty() && imgs.isEmpty()) throw ApiError.bad("回复内容不能为空");
        if (text.length() > 500) throw ApiError.bad("回复内容不能超过500字");
        long to = Json.l(answered, "user_id");
        if (s.rel("black").has(to, me)) throw ApiError.bad("对方已将你加入黑名单，无法回复");
        JsonObject r = s.table("replies").insert(Json.obj("comment_id", Json.l(c, "id"), "reply_id", q.l("reply_id", 0),
                "user_id", me, "to_user_id", to, "content", text, "images", Json.arr(imgs)));
        String ext = Json.obj("from_type", Json.i(c, "from_type"), "store_id", Json.i(c, "from_type") == 2 ? Json.l(c, "from_id") : 0).toString();
        s.notice(to, 1, me, text.isEmpty() ? "[图片]" : text, 2, Json.l(c, "id"), ext, cut(Json.s(answered, "content")));
        if (Json.l(c, "user_id") != to) s.notice(Json.l(c, "user_id"), 1, me, text, 2, Json.l(c, "id"), ext, cut(Json.s(c, "content")));
        mentions(s, me, text, 2, Json.l(c, "id"), ext);
        return Reply.ok("回复成功", reply(s, r, c, me));
    }

    /** CommentReplyBean {comment_info, list}: the comment and its replies, oldest first. */
    static Object replyList(Req q) {
        Store s = q.store;
        JsonObject c = s.table("comments").need(q.l("comment_id", 0), "评论不存在或已删除");
        long me = q.viewerId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(q, s.table("replies").where(r -> Json.l(r, "comment_id") == Json.l(c, "id")), "except_id")) {
            out.add(reply(s, r, c, me));
        }
        return Json.obj("comment_info", comment(s, c, me), "list", Json.arr(out));
    }

    // ---------------------------------------------------------------- publishing

    /** IssuedImgBean {data: [refs to send back in resources[]], image: [{src: url}]}; sizes kept in table "images". */
    static Object uploadImage(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<Req.Part> files = q.files("image");
        if (files.isEmpty()) throw ApiError.bad("请选择要上传的图片");
        JsonArray data = new JsonArray(), image = new JsonArray();
        for (Req.Part f : files) {
            String ref = s.saveUpload(f);
            if (ref == null) throw ApiError.bad("图片上传失败，请重试");
            int w = 750, h = 1000;
            try {
                java.awt.image.BufferedImage bi = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f.data));
                if (bi != null) {
                    w = bi.getWidth();
                    h = bi.getHeight();
                }
            } catch (Exception ignored) {
                // not a picture ImageIO reads: default size
            }
            s.table("images").insert(Json.obj("ref", ref, "user_id", me, "width", w, "height", h, "is_water", q.i("is_water", 0)));
            data.add(ref);
            image.add(Json.obj("src", s.url(ref)));
        }
        return Json.obj("data", data, "image", image);
    }

    /** Topic names from topics[] and from "#name#" in the text; unknown names become topics. */
    static List<String> topicsOf(Store s, List<String> given, String text) {
        Set<String> names = new LinkedHashSet<>();
        for (String t : given) if (!t.replace("#", "").trim().isEmpty()) names.add(t.replace("#", "").trim());
        Matcher m = Pattern.compile("#([^#\\s]{1,20})#").matcher(text);
        while (m.find()) names.add(m.group(1));
        for (String n : names) {
            if (s.table("topics").first(t -> Json.s(t, "name").equals(n)) == null) {
                s.table("topics").insert(Json.obj("name", n, "description", "", "image", "topic-default", "is_hot", 0));
            }
        }
        return new ArrayList<>(names);
    }

    /** relation: "[{"type":1,"id":library item},{"type":2,"id":brand}]" or empty. */
    static JsonArray relationOf(Store s, String json) {
        if (json == null || json.trim().isEmpty()) return new JsonArray();
        try {
            JsonArray a = JsonParser.parseString(json).getAsJsonArray();
            for (JsonObject r : arrList(a)) {
                s.table(Json.i(r, "type") == 2 ? "brands" : "products").need(Json.l(r, "id"), "关联的裙子不存在");
            }
            return a;
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw ApiError.bad("关联裙子格式不对");
        }
    }

    static long circleOf(Store s, long me, long cliqueId) {
        if (cliqueId <= 0) return 0;
        s.table("circles").need(cliqueId, "圈子不存在");
        if (!s.rel("circle_member").has(me, cliqueId)) throw ApiError.bad("请先加入圈子再发帖");
        return cliqueId;
    }

    static JsonObject insertPost(Req q, long me, String text, JsonArray resources, List<String> topics) {
        Store s = q.store;
        String title = q.text("title");
        if (title.length() > 30) throw ApiError.bad("标题不能超过30字");
        JsonObject p = s.table("posts").insert(Json.obj("user_id", me, "title", title, "content", text,
                "type", resources.size() > 0 && Json.i(resources.get(0).getAsJsonObject(), "type") == 2 ? 2 : 1,
                "resources", resources, "topics", Json.arr(topicsOf(s, topics, text)),
                "clique_id", circleOf(s, me, q.l("clique_id", 0)), "relation", relationOf(s, q.str("relation")),
                "essence_type", "normal", "pv", 0));
        mentions(s, me, text, 1, Json.l(p, "id"), "");
        return p;
    }

    /** add-post (type 1 text only, 2 with the pictures in resources[]): IssuedBean {post_id, shareUrl}. */
    static Object addPost(Req q) {
        Store s = q.store;
        long me = Json.l(writer(q, "发帖"), "member_id");
        String text = q.need("content", "请输入发帖内容");
        List<String> refs = attachments(q);
        if (q.i("type", 1) == 2 && refs.isEmpty()) throw ApiError.bad("请上传图片");
        if (refs.size() > 18) throw ApiError.bad("最多上传18张图片");
        JsonArray res = new JsonArray();
        for (String ref : refs) {
            JsonObject img = s.table("images").first(i -> Json.s(i, "ref").equals(ref));
            res.add(Json.obj("type", 1, "src", ref, "width", img == null ? 750 : Json.i(img, "width"),
                    "height", img == null ? 1000 : Json.i(img, "height")));
        }
        JsonObject p = insertPost(q, me, text, res, q.all("topics"));
        return Reply.ok("发布成功", Json.obj("post_id", Json.l(p, "id"), "shareUrl", Views.post(s, p, me).get("shareUrl")));
    }

    /** addVideoPost: the file "video" with title, content, clique_id, relation, start_time (cover second). */
    static Object addVideoPost(Req q) {
        Store s = q.store;
        long me = Json.l(writer(q, "发帖"), "member_id");
        String text = q.need("content", "请输入发帖内容");
        String ref = s.saveUpload(q.file("video"));
        if (ref == null) throw ApiError.bad("请选择视频");
        JsonArray res = new JsonArray();
        res.add(Json.obj("type", 2, "src", ref, "cover_url", "video-cover", "width", 720, "height", 1280,
                "start_time", q.str("start_time", "0")));
        insertPost(q, me, text, res, q.all("topics"));
        return Reply.ok("发布成功");
    }

    /** delPost: by its author or an admin; its comments, replies, likes, favourites and views go too. */
    static Object delPost(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        JsonObject p = needPost(s, q.l("post_id", 0));
        long id = Json.l(p, "id");
        if (Json.l(p, "user_id") != Json.l(me, "member_id") && Json.i(me, "is_admin") != 1) throw ApiError.bad("只能删除自己的帖子");
        for (JsonObject c : commentsOf(s, 1, id)) {
            s.table("replies").deleteWhere(r -> Json.l(r, "comment_id") == Json.l(c, "id"));
            s.table("comments").delete(Json.l(c, "id"));
        }
        for (String rel : new String[]{"post_praise", "post_favorite", "post_look"}) {
            for (Long u : s.rel(rel).to(id)) s.rel(rel).remove(u, id);
        }
        s.table("posts").delete(id);
        return Reply.ok("删除成功");
    }

    // ---------------------------------------------------------------- complaints, featured, shares

    /** feedback/complaint: type 1 a post (post_id), else a comment (comment_id). */
    static Object complaint(Req q) {
        Store s = q.store;
        long me = q.meId();
        int type = q.i("type", 0);
        long id = type == 1 ? Json.l(needPost(s, q.l("post_id", 0)), "id")
                : Json.l(s.table("comments").need(q.l("comment_id", 0), "评论不存在"), "id");
        s.table("complaints").insert(Json.obj("user_id", me, "from_type", type == 1 ? 1 : 2, "from_id", id, "type", type));
        return Reply.ok("投诉成功，我们会尽快处理");
    }

    /** feedback/complaintNew: from_type 1 post, 2 comment, 3/4 second-hand item, 5 chat message (from_content), others kept as sent. */
    static Object complaintNew(Req q) {
        Store s = q.store;
        long me = q.meId();
        int ft = q.i("from_type", 0);
        long id = q.l("from_id", 0);
        if (ft == 1) needPost(s, id);
        else if (ft == 2) s.table("comments").need(id, "评论不存在");
        else if (ft == 3 || ft == 4) s.table("used").need(id, "内容不存在或已删除");
        if (q.i("type", 0) <= 0) throw ApiError.bad("请选择投诉类型");
        String text = q.text("content");
        List<String> imgs = new ArrayList<>();
        for (Req.Part f : q.files("image")) imgs.add(s.saveUpload(f));
        if (text.isEmpty() && imgs.isEmpty()) throw ApiError.bad("请填写投诉内容");
        s.table("complaints").insert(Json.obj("user_id", me, "from_type", ft, "from_id", id, "type", q.i("type", 0),
                "content", text, "images", Json.arr(imgs), "from_content_type", q.i("from_content_type", 0), "from_content", q.text("from_content")));
        return Reply.ok("提交成功，我们会尽快处理");
    }

    /** DialogCheckApplyBean {is_apply}: 0 = the author may apply; 1 = applied already or featured (the message says which). */
    static Object checkEssence(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject p = needPost(s, q.l("post_id", 0));
        if (Json.l(p, "user_id") != me) throw ApiError.bad("只能为自己的帖子申请精选");
        if (!Json.s(p, "essence_type").matches("|normal")) return Reply.ok("该帖子已经是精选了", Json.obj("is_apply", 1));
        boolean applied = s.table("essence_applies").first(a -> Json.l(a, "post_id") == Json.l(p, "id")) != null;
        return Reply.ok(applied ? "已经申请过了，请耐心等待审核" : "可以申请", Json.obj("is_apply", applied ? 1 : 0));
    }

    /** essenceApply: type "snapshot" (私影) or "repo"; one application per post, pending review. */
    static Object essenceApply(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject p = needPost(s, q.l("post_id", 0));
        String type = q.text("type");
        if (!type.equals("snapshot") && !type.equals("repo")) throw ApiError.bad("申请类型不对");
        if (Json.l(p, "user_id") != me) throw ApiError.bad("只能为自己的帖子申请精选");
        if (s.table("essence_applies").first(a -> Json.l(a, "post_id") == Json.l(p, "id")) != null) throw ApiError.bad("已经申请过了，请耐心等待审核");
        s.table("essence_applies").insert(Json.obj("post_id", Json.l(p, "id"), "user_id", me, "type", type, "status", 0));
        return Reply.ok("申请成功，请等待审核");
    }

    /** updateShareNum: counts a share on the post ("share_num"). */
    static Object shareNum(Req q) {
        JsonObject p = needPost(q.store, q.l("post_id", 0));
        p.addProperty("share_num", Json.l(p, "share_num") + 1);
        return null;
    }

    // ---------------------------------------------------------------- search and videos

    /** search/index: posts matching "name" ("#topic#" searches that topic); type 1 hottest first, 0 newest. */
    static Object search(Req q) {
        Store s = q.store;
        String key = q.text("name").replace("#", "").trim();
        if (key.isEmpty()) throw ApiError.bad("请输入搜索内容");
        JsonObject topic = s.table("topics").first(t -> Json.s(t, "name").equals(key));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : visiblePosts(s, q.viewerId())) {
            JsonObject a = s.user(Json.l(p, "user_id"));
            if (Json.strings(p, "topics").contains(key) || Json.matches(Json.s(p, "title") + " " + Json.s(p, "content"), key)
                    || a != null && Json.matches(Json.s(a, "member_nickname"), key)) hits.add(p);
        }
        if (q.i("type", 0) == 1) hits = byHot(s, hits);
        JsonObject out = Views.homeBean(s, q.slice(hits), q.viewerId());
        if (topic != null && q.page() == 1) out.add("topic_item", TopicCircleApi.topicItem(s, topic));
        return out;
    }

    /** videoList: video posts ("list" of HomeItemBean); add_id first, to_userid narrows to one author, except_id left out. */
    static Object videoList(Req q) {
        Store s = q.store;
        long add = q.l("add_id", 0), author = q.l("to_userid", 0);
        Set<Long> except = ids(q.str("except_id"));
        List<JsonObject> rows = new ArrayList<>();
        JsonObject first = s.table("posts").get(add);
        if (first != null && isVideo(first)) rows.add(first);
        for (JsonObject p : visiblePosts(s, q.viewerId())) {
            if (isVideo(p) && p != first && !except.contains(Json.l(p, "id")) && (author == 0 || Json.l(p, "user_id") == author)) rows.add(p);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : q.slice(rows)) out.add(Views.post(s, p, q.viewerId()));
        return Json.list(out);
    }

    /** lookVideo: one more view (pv; "post_look" when logged in). */
    static Object lookVideo(Req q) {
        JsonObject p = needPost(q.store, q.l("post_id", 0));
        p.addProperty("pv", Json.l(p, "pv") + 1);
        if (q.viewerId() != 0) q.store.rel("post_look").add(q.viewerId(), Json.l(p, "id"));
        return null;
    }
}
