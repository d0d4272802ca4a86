/* Part of the stand-in for the app's own server (stubs/standin/server): topics and circles. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Topics (table "topics": name, description, image, is_hot; a post belongs to the topics named in
 * its "topics"), followed in relation "topic_follow"; circles (table "circles": name, image,
 * description, owner_user_id, pron, key), joined in relation "circle_member"; a post belongs to the
 * circle in its "clique_id". Topic square banners come from config "topic_square_banner".
 */
public final class TopicCircleApi {
    private TopicCircleApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/backend/topics/hot-topics", TopicCircleApi::hotTopics);
        r.on("/loapi/post/topicList", TopicCircleApi::topicSuggest);
        r.on("/backend/topics/square", TopicCircleApi::square);
        r.on("/backend/topics/follow", TopicCircleApi::follow);
        r.on("/backend/topics/detail", TopicCircleApi::detail);
        r.on("/backend/topics/list", q -> Json.obj("list", topicBeans(q.store, q.slice(topicsOfType(q.store, q.i("type", 1), q.viewerId())), q.viewerId())));
        r.on("/backend/topics/post-list", TopicCircleApi::topicPosts);
        r.on("/backend/topics/follow-post-list", TopicCircleApi::followedTopicPosts);
        r.on("/backend/topics/follow-list", TopicCircleApi::followedTopics);
        r.on("/loapi/search/getRecTopic", TopicCircleApi::recTopics);
        r.on("/loapi/clique/index", TopicCircleApi::circleIndex);
        r.on("/loapi/clique/my", TopicCircleApi::myCircles);
        r.on("/loapi/clique/detail", TopicCircleApi::circleDetail);
        r.on("/loapi/clique/action", TopicCircleApi::joinOrLeave);
        r.on("/loapi/clique/post", TopicCircleApi::circlePosts);
        r.on("/loapi/clique/users", TopicCircleApi::circleUsers);
    }

    // ---------------------------------------------------------------- topics

    static List<JsonObject> postsOfTopic(Store s, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts").newestFirst()) if (Json.strings(p, "topics").contains(name)) out.add(p);
        return out;
    }

    /** People taking part: authors of the topic's posts and those who commented on them. */
    static int participants(Store s, String name) {
        Set<Long> people = new HashSet<>();
        for (JsonObject p : postsOfTopic(s, name)) {
            people.add(Json.l(p, "user_id"));
            for (JsonObject c : CommunityApi.commentsOf(s, 1, Json.l(p, "id"))) people.add(Json.l(c, "user_id"));
        }
        return people.size();
    }

    /** TopicBean as the viewer sees it. */
    static JsonObject topicBean(Store s, JsonObject t, long viewer) {
        long id = Json.l(t, "id");
        return Json.obj("topic_id", id, "topic_name", Json.s(t, "name"), "topic_image", s.url(Json.s(t, "image")),
                "topic_post_num", postsOfTopic(s, Json.s(t, "name")).size(), "topic_follow_num", s.rel("topic_follow").countTo(id),
                "topic_follow_status", viewer != 0 && s.rel("topic_follow").has(viewer, id) ? 1 : 0);
    }

    static JsonArray topicBeans(Store s, List<JsonObject> topics, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topics) out.add(topicBean(s, t, viewer));
        return Json.arr(out);
    }

    /** TopicItemBean {name, description, image, comment_num = people taking part}. */
    static JsonObject topicItem(Store s, JsonObject t) {
        return Json.obj("name", Json.s(t, "name"), "description", Json.s(t, "description"), "image", s.url(Json.s(t, "image")),
                "comment_num", participants(s, Json.s(t, "name")));
    }

    /** Hot topics: is_hot first, then by number of posts. */
    static List<JsonObject> hot(Store s) {
        List<JsonObject> out = s.table("topics").all();
        out.sort(Comparator.comparingInt((JsonObject t) -> -Json.i(t, "is_hot") * 1000 - postsOfTopic(s, Json.s(t, "name")).size()));
        return out;
    }

    /** type 1 hot, 2 newest, 3 recommended (ones the viewer does not follow yet, hot first). */
    static List<JsonObject> topicsOfType(Store s, int type, long viewer) {
        if (type == 2) return s.table("topics").newestFirst();
        List<JsonObject> out = hot(s);
        if (type == 3) out.removeIf(t -> viewer != 0 && s.rel("topic_follow").has(viewer, Json.l(t, "id")));
        return out;
    }

    static Object hotTopics(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : hot(q.store).subList(0, Math.min(10, q.store.table("topics").size()))) out.add(Json.obj("topic", Json.s(t, "name")));
        return Json.obj("topics", Json.arr(out));
    }

    /** TopicListBean {list: [{name, comment_num}]}: topics whose name holds "name" (all when blank). */
    static Object topicSuggest(Req q) {
        Store s = q.store;
        String key = q.text("name").replace("#", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : hot(s)) if (Json.matches(Json.s(t, "name"), key)) out.add(t);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : q.slice(out)) rows.add(Json.obj("name", Json.s(t, "name"), "comment_num", participants(s, Json.s(t, "name"))));
        return Json.list(rows);
    }

    /** TopicSquraListBean: banner (config), modules "热门话题" (type 1) and "最新话题" (type 2), and "推荐话题" (type 3). */
    static Object square(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        List<JsonObject> banner = new ArrayList<>();
        for (JsonObject b : CommunityApi.arrList(Json.a(s.config(), "topic_square_banner"))) {
            banner.add(Json.obj("image_url", s.url(Json.s(b, "image")), "jump_string", Json.s(b, "jump")));
        }
        List<JsonObject> modules = new ArrayList<>();
        String[] names = {"热门话题", "最新话题"};
        for (int type = 1; type <= 2; type++) {
            List<JsonObject> ts = topicsOfType(s, type, me);
            modules.add(Json.obj("module_type", type, "name", names[type - 1], "content_list", topicBeans(s, ts.subList(0, Math.min(4, ts.size())), me)));
        }
        List<JsonObject> rec = topicsOfType(s, 3, me);
        return Json.obj("banner", Json.obj("module_type", 0, "name", "", "content_list", Json.arr(banner)),
                "topicModuleList", Json.arr(modules),
                "topicRec", Json.obj("module_type", 3, "name", "推荐话题", "content_list", topicBeans(s, rec.subList(0, Math.min(6, rec.size())), me)));
    }

    /** The topic named by topic_id, else by topic_name ("#" marks ignored). */
    static JsonObject needTopic(Req q) {
        Store s = q.store;
        long id = q.l("topic_id", 0);
        String name = q.text("topic_name").replace("#", "").trim();
        JsonObject t = id > 0 ? s.table("topics").get(id) : s.table("topics").first(x -> Json.s(x, "name").equals(name));
        if (t == null) throw ApiError.notFound("话题不存在");
        return t;
    }

    /** topics/follow: status 1 follow, 2 unfollow. */
    static Object follow(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject t = needTopic(q);
        int status = q.i("status", 0);
        if (status == 1) s.rel("topic_follow").add(me, Json.l(t, "id"));
        else if (status == 2) s.rel("topic_follow").remove(me, Json.l(t, "id"));
        else throw ApiError.bad("参数 status 不对");
        return Reply.ok(status == 1 ? "关注成功" : "已取消关注");
    }

    /** TopicDetailBean: counts of posts, comments and replies under the topic, followers, and the viewer's follow state. */
    static Object detail(Req q) {
        Store s = q.store;
        JsonObject t = needTopic(q);
        JsonObject o = topicBean(s, t, q.viewerId());
        int comments = 0, replies = 0;
        for (JsonObject p : postsOfTopic(s, Json.s(t, "name"))) {
            for (JsonObject c : CommunityApi.commentsOf(s, 1, Json.l(p, "id"))) {
                comments++;
                replies += s.table("replies").count(r -> Json.l(r, "comment_id") == Json.l(c, "id"));
            }
        }
        o.addProperty("topic_comment_num", comments);
        o.addProperty("topic_reply_num", replies);
        return o;
    }

    /** TopicDetailPostListBean {list}: the topic's posts, type 2 hottest first, else newest first. */
    static Object topicPosts(Req q) {
        Store s = q.store;
        JsonObject t = s.table("topics").need(q.l("topic_id", 0), "话题不存在");
        Set<Long> visible = new HashSet<>();
        for (JsonObject p : CommunityApi.visiblePosts(s, q.viewerId())) visible.add(Json.l(p, "id"));
        List<JsonObject> posts = postsOfTopic(s, Json.s(t, "name"));
        posts.removeIf(p -> !visible.contains(Json.l(p, "id")));
        if (q.i("type", 1) == 2) posts = CommunityApi.byHot(s, posts);
        return postList(q, posts);
    }

    static Object postList(Req q, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : CommunityApi.page(q, posts, "exceptIds")) out.add(Views.post(q.store, p, q.viewerId()));
        return Json.list(out);
    }

    /** Posts under any topic the viewer follows (empty when logged out). */
    static Object followedTopicPosts(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        Set<String> names = new HashSet<>();
        for (Long id : me == 0 ? List.<Long>of() : s.rel("topic_follow").of(me)) {
            JsonObject t = s.table("topics").get(id);
            if (t != null) names.add(Json.s(t, "name"));
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : CommunityApi.visiblePosts(s, me)) {
            for (String n : Json.strings(p, "topics")) if (names.contains(n)) {
                posts.add(p);
                break;
            }
        }
        return postList(q, posts);
    }

    /** MyAttentionTopicList {list: followed topics, rec_list: {name, content_list: recommended}}. */
    static Object followedTopics(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        List<JsonObject> mine = new ArrayList<>();
        for (Long id : me == 0 ? List.<Long>of() : s.rel("topic_follow").of(me)) {
            JsonObject t = s.table("topics").get(id);
            if (t != null) mine.add(t);
        }
        List<JsonObject> rec = topicsOfType(s, 3, me);
        return Json.obj("list", topicBeans(s, q.slice(mine), me),
                "rec_list", Json.obj("name", "推荐话题", "content_list", topicBeans(s, rec.subList(0, Math.min(6, rec.size())), me)));
    }

    /** SearchTopicBean {data: [{topic_info: {name, post_num}, post: [{resources: [{src}]}]}]}: hot topics with a few pictures. */
    static Object recTopics(Req q) {
        Store s = q.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : hot(s).subList(0, Math.min(5, s.table("topics").size()))) {
            List<JsonObject> posts = postsOfTopic(s, Json.s(t, "name"));
            List<JsonObject> pics = new ArrayList<>();
            for (JsonObject p : posts.subList(0, Math.min(3, posts.size()))) pics.add(Json.obj("resources", Views.resources(s, p)));
            out.add(Json.obj("topic_info", Json.obj("name", Json.s(t, "name"), "post_num", posts.size()), "post", Json.arr(pics)));
        }
        return Json.obj("data", Json.arr(out));
    }

    // ---------------------------------------------------------------- circles

    static List<JsonObject> postsOfCircle(Store s, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts").newestFirst()) if (Json.l(p, "clique_id") == id) out.add(p);
        return out;
    }

    /** HomeCircleBean.DataBean / MyCircleBean.ListBean fields: heat (pv, sum of its posts' views), members, posts today. */
    static JsonObject circleCard(Store s, JsonObject c) {
        long id = Json.l(c, "id");
        long pv = 0;
        int today = 0;
        for (JsonObject p : postsOfCircle(s, id)) {
            pv += Json.l(p, "pv");
            if (Json.s(p, "created_at").startsWith(Store.today())) today++;
        }
        String name = Json.s(c, "name");
        String key = Json.s(c, "key").isEmpty() ? (name.matches("^[A-Za-z].*") ? name.substring(0, 1).toUpperCase() : "#") : Json.s(c, "key");
        return Json.obj("id", id, "title", name, "description", Json.s(c, "description"), "background", s.url(Json.s(c, "image")),
                "pv", String.valueOf(pv), "pron", Json.s(c, "pron"), "user_num", s.rel("circle_member").countTo(id),
                "today_post_num", today, "key", key);
    }

    /** HomeCircleBean {list: [{type 1 "我加入的圈子", data}, {type 2 "推荐圈子", data}]}. */
    static Object circleIndex(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        List<JsonObject> mine = new ArrayList<>(), rec = new ArrayList<>();
        for (JsonObject c : s.table("circles").all()) {
            (me != 0 && s.rel("circle_member").has(me, Json.l(c, "id")) ? mine : rec).add(circleCard(s, c));
        }
        List<JsonObject> groups = new ArrayList<>();
        if (!mine.isEmpty()) groups.add(Json.obj("type", 1, "title", "我加入的圈子", "data", Json.arr(mine)));
        groups.add(Json.obj("type", 2, "title", "推荐圈子", "data", Json.arr(rec)));
        return Json.list(groups);
    }

    /** MyCircleBean {list}: circles I joined (also the circle picker when posting). */
    static Object myCircles(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> out = new ArrayList<>();
        for (Long id : s.rel("circle_member").of(me)) {
            JsonObject c = s.table("circles").get(id);
            if (c != null) out.add(circleCard(s, c));
        }
        return Json.list(out);
    }

    static JsonObject needCircle(Store s, long id) {
        return s.table("circles").need(id, "圈子不存在");
    }

    /** CircleDetailBean: the card, follow (1 member), up to 8 member avatars, featured posts (or the newest) as "posts". */
    static Object circleDetail(Req q) {
        Store s = q.store;
        JsonObject c = needCircle(s, q.l("id", 0));
        long id = Json.l(c, "id"), me = q.viewerId();
        JsonObject o = circleCard(s, c);
        o.remove("key");
        o.remove("today_post_num");
        o.addProperty("follow", me != 0 && s.rel("circle_member").has(me, id) ? 1 : 0);
        o.addProperty("shareUrl", s.baseUrl() + "/h5/#/circle/detail?id=" + id);
        JsonArray avatars = new JsonArray();
        for (Long u : s.rel("circle_member").to(id)) {
            if (avatars.size() < 8 && s.user(u) != null) avatars.add(Views.avatar(s, s.user(u)));
        }
        o.add("users", avatars);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject p : postsOfCircle(s, id)) if (!Json.s(p, "essence_type").matches("|normal")) top.add(p);
        if (top.isEmpty()) top = postsOfCircle(s, id);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : top.subList(0, Math.min(3, top.size()))) {
            posts.add(Json.obj("post_id", Json.l(p, "id"), "title", Json.s(p, "title").isEmpty() ? CommunityApi.cut(Json.s(p, "content")) : Json.s(p, "title")));
        }
        o.add("posts", Json.arr(posts));
        return o;
    }

    /** clique/action: join, or leave when already a member (the owner cannot leave). */
    static Object joinOrLeave(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject c = needCircle(s, q.l("id", 0));
        long id = Json.l(c, "id");
        if (s.rel("circle_member").has(me, id)) {
            if (Json.l(c, "owner_user_id") == me) throw ApiError.bad("圈主不能退出自己的圈子");
            s.rel("circle_member").remove(me, id);
            return Reply.ok("已退出圈子");
        }
        s.rel("circle_member").add(me, id);
        return Reply.ok("加入成功");
    }

    /** clique/post (HomeBean): the circle's posts; type 1 newest, 2 latest commented, 3 hottest. */
    static Object circlePosts(Req q) {
        Store s = q.store;
        long id = Json.l(needCircle(s, q.l("clique_id", 0)), "id");
        Set<Long> visible = new HashSet<>();
        for (JsonObject p : CommunityApi.visiblePosts(s, q.viewerId())) visible.add(Json.l(p, "id"));
        List<JsonObject> posts = postsOfCircle(s, id);
        posts.removeIf(p -> !visible.contains(Json.l(p, "id")));
        int type = q.i("type", 1);
        if (type == 3) posts = CommunityApi.byHot(s, posts);
        if (type == 2) posts.sort(Comparator.comparingLong((JsonObject p) -> -lastComment(s, Json.l(p, "id"))));
        return Views.homeBean(s, CommunityApi.page(q, posts, "except_ids"), q.viewerId());
    }

    private static long lastComment(Store s, long postId) {
        long last = 0;
        for (JsonObject c : CommunityApi.commentsOf(s, 1, postId)) last = Math.max(last, Json.l(c, "id"));
        return last;
    }

    /** HomeCirclePersonListBean {list: [{active_value, user}]}: members, most active (posts x3 + comments in the circle) first. */
    static Object circleUsers(Req q) {
        Store s = q.store;
        long id = Json.l(needCircle(s, q.l("clique_id", 0)), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (Long u : s.rel("circle_member").to(id)) {
            JsonObject user = s.user(u);
            if (user == null) continue;
            int active = 0;
            for (JsonObject p : postsOfCircle(s, id)) {
                if (Json.l(p, "user_id") == u) active += 3;
                for (JsonObject c : CommunityApi.commentsOf(s, 1, Json.l(p, "id"))) if (Json.l(c, "user_id") == u) active++;
            }
            rows.add(Json.obj("active_value", String.valueOf(active), "user", Views.user(s, user, q.viewerId())));
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -Json.i(r, "active_value")));
        return Json.list(q.slice(rows));
    }
}
