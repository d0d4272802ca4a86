/* Part of the stand-in for the app's own server (stubs/standin/server): follows, user lists and the blacklist. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow and unfollow (relation "follow"), following / fans lists, user search, and the chat
 * blacklist (relation "black", toggled by chat/addblacklist).
 */
public final class SocialApi {
    private SocialApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/follow/add", SocialApi::followAdd);
        r.on("/loapi/follow/del", SocialApi::followDel);
        r.on("/loapi/follow/list", q -> personList(q, true));
        r.on("/loapi/follow/fansList", q -> personList(q, false));
        r.on("/loapi/search/searchUser", SocialApi::searchUser);
        r.on("/loapi/chat/addblacklist", SocialApi::toggleBlack);
        r.on("/loapi/chat/blacklist", SocialApi::blacklist);
    }

    /** FollowBean {follow}: 2 following, 3 following each other (as UserBean.follow). */
    static Object followAdd(Req q) {
        Store s = q.store;
        long me = q.meId();
        long to = q.l("to_userid", 0);
        s.needUser(to);
        if (to == me) throw ApiError.bad("不能关注自己");
        if (s.rel("black").has(to, me)) throw ApiError.bad("对方已将你加入黑名单，无法关注");
        if (s.rel("follow").add(me, to)) {
            s.notice(to, 3, me, Json.s(s.user(me), "member_nickname") + " 关注了你", 3, me, "", "");
        }
        return Reply.ok("关注成功", Json.obj("follow", Views.followState(s, me, to)));
    }

    /** FollowBean {follow: 1} once no longer following. */
    static Object followDel(Req q) {
        Store s = q.store;
        long me = q.meId();
        long to = q.l("to_userid", 0);
        s.needUser(to);
        s.rel("follow").remove(me, to);
        return Reply.ok("已取消关注", Json.obj("follow", Views.followState(s, me, to)));
    }

    /** IssuedPersonBean {list: [{user}]}: whom userid follows, or who follows userid (newest first). */
    static Object personList(Req q, boolean following) {
        Store s = q.store;
        long userId = q.l("userid", 0);
        if (userId <= 0) userId = q.meId();
        s.needUser(userId);
        List<Long> ids = following ? s.rel("follow").of(userId) : s.rel("follow").to(userId);
        return userRows(s, q, ids);
    }

    /** IssuedPersonBean for a nickname keyword ("name"). */
    static Object searchUser(Req q) {
        Store s = q.store;
        String key = q.text("name");
        List<Long> ids = new ArrayList<>();
        for (JsonObject u : s.users().all()) {
            if (!key.isEmpty() && Json.matches(Json.s(u, "member_nickname"), key)) ids.add(Json.l(u, "member_id"));
        }
        return userRows(s, q, ids);
    }

    static JsonObject userRows(Store s, Req q, List<Long> ids) {
        long viewer = q.viewerId();
        List<JsonObject> rows = new ArrayList<>();
        for (Long id : q.slice(ids)) {
            JsonObject u = s.user(id);
            if (u != null) rows.add(Json.obj("user", Views.user(s, u, viewer)));
        }
        return Json.list(rows);
    }

    /** Adds the user to my blacklist, or takes them off it. Blocking also ends my follow of them. */
    static Object toggleBlack(Req q) {
        Store s = q.store;
        long me = q.meId();
        long to = q.l("to_userid", 0);
        s.needUser(to);
        if (to == me) throw ApiError.bad("不能拉黑自己");
        boolean now = s.rel("black").toggle(me, to);
        if (now) s.rel("follow").remove(me, to);
        return Reply.ok(now ? "已加入黑名单" : "已移出黑名单");
    }

    /** ImBlackListBean {list: [UserBean]}. */
    static Object blacklist(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> rows = new ArrayList<>();
        for (Long id : q.slice(s.rel("black").of(me))) {
            JsonObject u = s.user(id);
            if (u != null) rows.add(Views.user(s, u, me));
        }
        return Json.list(rows);
    }
}
