/* Part of the stand-in for the app's own server (stubs/standin/server): notices and private chat. */
package standin.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The message tab (table "notices"; read marks in relation "notice_read": user -&gt; notice) and
 * private chat (table "messages": from_user_id, to_user_id, type 0 text / 1 image, content,
 * read, delivered). A message reaches the other user through their next chat/unread.
 */
public final class MessageApi {
    private MessageApi() {
    }

    public static void register(Router r, Store s) {
        r.on("/loapi/notify/number", MessageApi::numbers);
        r.on("/loapi/notify/listNew", MessageApi::notices);
        r.on("/loapi/notify/list", MessageApi::notices);
        r.on("/loapi/chat/send", MessageApi::send);
        r.on("/loapi/chat/markread", MessageApi::markRead);
        r.on("/loapi/chat/unread", MessageApi::unread);
    }

    static List<JsonObject> noticesFor(Store s, long me, int type) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = s.table("notices").newestFirst();
        all.sort(java.util.Comparator.comparing((JsonObject n) -> Json.s(n, "created_at")).reversed()); // newest by time, then by id
        for (JsonObject n : all) {
            long to = Json.l(n, "to_user_id");
            if ((to == me || to == 0) && (type == 0 || Json.i(n, "type") == type)) out.add(n);
        }
        return out;
    }

    static int unreadNotices(Store s, long me, int type) {
        int c = 0;
        for (JsonObject n : noticesFor(s, me, type)) if (!s.rel("notice_read").has(me, Json.l(n, "id"))) c++;
        return c;
    }

    /** NotificationBean {data: {comment_num, at_num, notify_num, chat_num, all_num}}: unread counts (zeros when logged out). */
    static Object numbers(Req q) {
        Store s = q.store;
        long me = q.viewerId();
        int comment = 0, at = 0, notify = 0, chat = 0;
        if (me != 0) {
            comment = unreadNotices(s, me, 1);
            at = unreadNotices(s, me, 2);
            notify = unreadNotices(s, me, 3);
            chat = s.table("messages").count(m -> Json.l(m, "to_user_id") == me && !Json.b(m, "read"));
        }
        return Json.obj("data", Json.obj("comment_num", comment, "at_num", at, "notify_num", notify,
                "chat_num", chat, "all_num", comment + at + notify + chat));
    }

    /**
     * MessageNewBean {list}: notices of one "type" (1 comments, 2 mentions, 3 notices), newest
     * first; the page returned counts as read.
     */
    static Object notices(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : q.slice(noticesFor(s, me, q.i("type", 1)))) {
            s.rel("notice_read").add(me, Json.l(n, "id"));
            JsonObject from = s.user(Json.l(n, "from_user_id"));
            JsonObject user = from == null
                    ? Json.obj("member_nickname", "小裙子官方", "member_avatar", s.url("avatar-official"),
                    "frame_image", "", "member_auth", 1, "auth_image", s.url("badge-official"))
                    : Views.userBrief(s, from);
            rows.add(Json.obj("content", Json.s(n, "content"), "created_at", Json.s(n, "created_at"),
                    "ext", Json.s(n, "ext"), "info", quote(s, n), "is_admin", Json.i(n, "is_admin"),
                    "target", Json.i(n, "target"), "target_id", Json.l(n, "target_id"), "user", user));
        }
        return Json.list(rows);
    }

    /** InfoBean: what the notice is about: a post's first picture (type 2), else the quoted text (type 1). */
    private static JsonObject quote(Store s, JsonObject n) {
        if (Json.i(n, "target") == 1) {
            JsonObject post = s.table("posts").get(Json.l(n, "target_id"));
            if (post != null) {
                if (Views.resources(s, post).size() > 0) {
                    JsonObject r = Views.resources(s, post).get(0).getAsJsonObject();
                    return Json.obj("type", 2, "content", Json.s(r, "cover_url"));
                }
                return Json.obj("type", 1, "content", Json.s(post, "content"));
            }
        }
        return Json.obj("type", 1, "content", Json.s(n, "quote"));
    }

    /**
     * chat/send: a text (type 0, "content") or a picture (type 1, file "resource"). ImChatSendBean
     * {message_id} comes back on success and on refusal (the app matches its row by it). A user
     * who blocked the sender, or whom the sender blocked, refuses it with 10006.
     */
    static Object send(Req q) {
        Store s = q.store;
        long me = q.meId();
        String messageId = q.text("message_id");
        JsonObject echo = Json.obj("message_id", messageId);
        long to = q.l("to_userid", 0);
        if (s.user(to) == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在", echo);
        if (to == me) throw new ApiError(ApiError.BAD, "不能给自己发私信", echo);
        if (s.rel("black").has(to, me)) throw new ApiError(ApiError.CHAT_REFUSED, "对方已将你加入黑名单，消息发送失败", echo);
        if (s.rel("black").has(me, to)) throw new ApiError(ApiError.CHAT_REFUSED, "你已将对方加入黑名单，请先移出黑名单", echo);
        int type = q.i("type", 0);
        String content;
        if (type == 1) {
            Req.Part part = q.file("resource");
            String ref = s.saveUpload(part);
            if (ref == null) throw new ApiError(ApiError.BAD, "图片上传失败", echo);
            int[] size = imageSize(part.data);
            content = Json.GSON.toJson(Json.obj("src", s.url(ref), "config", Json.obj("width", size[0], "height", size[1])));
        } else {
            content = q.text("content");
            if (content.isEmpty()) throw new ApiError(ApiError.BAD, "消息不能为空", echo);
            if (content.length() > 500) throw new ApiError(ApiError.BAD, "消息太长了", echo);
        }
        s.table("messages").insert(Json.obj("from_user_id", me, "to_user_id", to, "type", type, "content", content,
                "message_id", messageId, "read", 0, "delivered", 0));
        return Reply.ok("发送成功", echo);
    }

    private static int[] imageSize(byte[] data) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) return new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception ignored) {
            // not an image ImageIO reads: no size
        }
        return new int[]{0, 0};
    }

    /** chat/markread: messages from to_userid to me, up to max_id, are read. */
    static Object markRead(Req q) {
        Store s = q.store;
        long me = q.meId();
        long from = q.l("to_userid", 0);
        long max = q.l("max_id", Long.MAX_VALUE);
        for (JsonObject m : s.table("messages").where(m -> Json.l(m, "to_user_id") == me && Json.l(m, "from_user_id") == from)) {
            if (Json.l(m, "id") <= max || max <= 0) m.addProperty("read", 1);
        }
        return null;
    }

    /**
     * ChatUnreadBean {list: [ChatUnreadItemBean]}: messages to me not fetched before, oldest first,
     * each with its sender (member_id and user). They count as delivered once returned.
     */
    static Object unread(Req q) {
        Store s = q.store;
        long me = q.meId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.table("messages").where(m -> Json.l(m, "to_user_id") == me && !Json.b(m, "delivered"))) {
            JsonObject from = s.user(Json.l(m, "from_user_id"));
            if (from == null) continue;
            m.addProperty("delivered", 1);
            rows.add(Json.obj("member_id", Json.l(from, "member_id"), "id", Json.l(m, "id"), "content", Json.s(m, "content"),
                    "created_at", Json.s(m, "created_at"), "type", Json.i(m, "type"), "user", Views.user(s, from, me)));
        }
        return Json.list(rows);
    }
}
