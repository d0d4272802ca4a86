/* Part of the stand-in for the app's own server (stubs/standin/server): launch, login and account endpoints (MainActivity start-up). */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * App start-up (Init/index, version/check, new-guy popup, first-post check, location), login by SMS
 * code or third-party account, phone binding, the user's own profile (info, update, areas, tags,
 * frames, background, real-name auth, invite code).
 */
public final class AccountApi {
    private AccountApi() {
    }

    /**
     * Binds each request path to its handler; the handlers reach the store through q.store. Login,
     * binding and profile routes need the token-bearing caller where they call q.me().
     */
    public static void register(Router r, Store s) {
        r.on("/loapi/Init/index", AccountApi::init);
        r.on("/loapi/version/check", AccountApi::versionCheck);
        r.on("/backend/activity/new-guy/alert", AccountApi::newGuyAlert);
        r.on("/loapi/init/checkUserFirst", AccountApi::checkUserFirst);
        r.on("/backend/user/updUserPosition", AccountApi::updatePosition);

        r.on("/backend/login/send-code", AccountApi::sendCode);
        r.on("/backend/login/index", AccountApi::login);
        r.on("/backend/login/other-login", AccountApi::otherLogin);
        r.on("/backend/login/bind-phone", AccountApi::bindPhone);
        r.on("/loapi/login/checkPhone", AccountApi::checkPhone);
        r.on("/loapi/login/checkUserInvite", AccountApi::checkUserInvite);
        r.on("/loapi/login/bindOther", AccountApi::bindOther);
        r.on("/loapi/login/untying", AccountApi::unbindOther);

        r.on("/loapi/users/info", AccountApi::userInfo);
        r.on("/loapi/users/areas", AccountApi::areas);
        r.on("/loapi/users/update", AccountApi::update);
        // Both tag lists are the string arrays under the config keys user_tags and know_app_tags,
        // answered as they stand with no per-user data.
        r.on("/loapi/users/getTags", q -> Json.list(Json.strings(q.store.config(), "user_tags")));
        r.on("/backend/login/fromTag", q -> Json.list(Json.strings(q.store.config(), "know_app_tags")));
        r.on("/backend/login/updFromTag", AccountApi::updateFromTag);
        r.on("/loapi/users/userFrame", AccountApi::frames);
        r.on("/loapi/users/updFrame", AccountApi::updateFrame);
        r.on("/loapi/users/realAuth", AccountApi::realAuth);
        r.on("/loapi/users/getUserInvite", AccountApi::myInvite);
        r.on("/loapi/users/updUserBackground", AccountApi::updateBackground);
        r.on("/loapi/users/checkUserRole", AccountApi::answerStatus);
    }

    // ---------------------------------------------------------------- start-up

    /** InitBean: the start-up ad and home popup from config; the roles of the caller. */
    static Object init(Req q) {
        Store s = q.store;
        // viewer() can be null for a logged-out caller, so the three role fields below fall back
        // to 0 instead of being read from a user.
        JsonObject me = q.viewer();
        JsonObject img = Json.copy(s.config("init_img"));
        // Image paths from config are turned into full URLs with s.url before they reach the app;
        // only keys that are present are rewritten.
        if (img.has("android_img")) img.addProperty("android_img", s.url(Json.s(img, "android_img")));
        JsonObject alert = Json.copy(s.config("home_alert"));
        if (alert.has("image")) alert.addProperty("image", s.url(Json.s(alert, "image")));
        // A home_alert url starting with "/" is a path on this server, so the base URL is put in
        // front; absolute urls are sent unchanged.
        if (Json.s(alert, "url").startsWith("/")) alert.addProperty("url", s.baseUrl() + Json.s(alert, "url"));
        return Json.obj("is_admin", me == null ? 0 : Json.i(me, "is_admin"),
                "is_seller", me == null ? 0 : Json.i(me, "is_seller"),
                "send_post_role", me == null ? 0 : Json.i(me, "send_post_role"),
                "init_img", img, "home_alert", alert);
    }

    /**
     * VersionBean. The client's version comes from "version" (the Retrofit client sends it; OkGo
     * does not, so config.version.client_default stands in). alert_type: 1 none, 2 offer, 3 force.
     */
    static Object versionCheck(Req q) {
        Store s = q.store;
        JsonObject v = s.config("version");
        // An empty version field means the client did not send one, so config's client_default is
        // compared in its place.
        String client = q.text("version").isEmpty() ? Json.s(v, "client_default") : q.text("version");
        String latest = Json.s(v, "latest");
        int type = 1;
        // min_supported is checked first, so a client below it is forced (3) even though it is
        // also below latest. E.g. min 1.3, latest 2.0: client 1.2 gives 3, 1.5 gives 2, 2.0 gives
        // 1.
        if (compareVersions(client, Json.s(v, "min_supported")) < 0) type = 3;
        else if (compareVersions(client, latest) < 0) type = 2;
        // SettingOrderActivity toasts the message after a check by hand
        return Reply.ok(type == 1 ? "已是最新版本" : "发现新版本", Json.obj("alert_type", type, "alert_info", type == 1 ? "已是最新版本" : "发现新版本 " + latest + "\\n" + Json.s(v, "alert_info"),
                "device_type", "android", "url", type == 1 ? "" : s.baseUrl() + "/download/" + Json.s(v, "apk")));
    }

    /**
     * Compares dotted versions part by part as integers, treating missing parts as 0, and returns
     * the sign of the first difference: "1.10" beats "1.9", and "1.2" equals "1.2.0".
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr0(x[i]) : 0, r = i < y.length ? parseIntOr0(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int parseIntOr0(String t) {
        try {
            // Every non-digit is stripped first, so "3-beta" reads as 3; a part with no digits
            // left, or too long for an int, throws NumberFormatException and counts as 0.
            return Integer.parseInt(t.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MainActivitisBean: the new-user gift popup, for users registered within config.new_guy_alert.days; else empty. */
    static Object newGuyAlert(Req q) {
        Store s = q.store;
        JsonObject me = q.viewer();
        JsonObject a = s.config("new_guy_alert");
        // Age is in seconds since created_at; a logged-out caller gets Long.MAX_VALUE so the popup
        // below is empty. E.g. days 7 allows ages up to 604800 seconds.
        long age = me == null ? Long.MAX_VALUE : System.currentTimeMillis() / 1000 - Store.epochSeconds(Json.s(me, "created_at"));
        if (me == null || age > Json.l(a, "days") * 86400L) return Json.obj("image", "", "content", "");
        return Json.obj("image", s.url(Json.s(a, "image")), "content", Json.s(a, "content"));
    }

    /** MainCheckUserFirstBean: the "write your first post" prompt while the user has no post; "" after (and when logged out). */
    static Object checkUserFirst(Req q) {
        long me = q.viewerId();
        // A viewerId of 0 stands for a logged-out caller, who gets no prompt.
        if (me == 0) return Json.obj("content", "");
        // Any post at all by the caller hides the tip; the count scans the whole posts table.
        boolean posted = q.store.table("posts").count(p -> Json.l(p, "user_id") == me) > 0;
        return Json.obj("content", posted ? "" : Json.s(q.store.config(), "first_post_tip"));
    }

    static Object updatePosition(Req q) {
        JsonObject me = q.me();
        JsonObject loc = new JsonObject();
        // The location object is rebuilt on each call, so a key the request leaves out does not
        // keep its earlier value; updated_at marks when it was stored.
        for (String k : new String[]{"country", "province", "city", "district", "street", "sub_thoroughfare", "ad_code", "name"}) {
            loc.addProperty(k, q.text(k));
        }
        loc.addProperty("updated_at", Store.now());
        me.add("location", loc);
        return null;
    }

    // ---------------------------------------------------------------- login

    static String phoneOf(Req q) {
        // Spaces are removed before the check, so "123 4567" becomes "1234567"; anything that is
        // not 5 to 15 digits, a leading + included, is refused with 400.
        String phone = q.text("phone").replace(" ", "");
        if (!phone.matches("\\d{5,15}")) throw ApiError.bad("请输入正确的手机号");
        return phone;
    }

    /** send-code: makes a code and prints it to the log. type "check" (verify the old number) needs a registered phone. */
    static Object sendCode(Req q) {
        String phone = phoneOf(q);
        String type = q.text("type");
        // For type "check" the number must belong to some user and, when the caller is logged in,
        // be the caller's own; other types accept any valid number.
        if (type.equals("check")) {
            JsonObject me = q.viewer();
            if (q.store.userByPhone(phone) == null || (me != null && !phone.equals(Json.s(me, "member_mobile")))) {
                throw ApiError.bad("请输入当前绑定的手机号");
            }
        }
        q.store.sendCode(q.text("country"), phone, type);
        return Reply.ok("验证码已发送");
    }

    /** login/index: checks the SMS code; a new phone makes a new user (is_new 1). */
    static Object login(Req q) {
        Store s = q.store;
        String phone = phoneOf(q);
        JsonObject u = s.userByPhone(phone);
        // The invite code is resolved only for a phone with no user yet, and before the SMS code
        // is checked, so an unknown code fails with 400 first; for an existing user it is ignored.
        JsonObject inviter = u == null ? inviterOf(q) : null;
        s.checkCode(phone, q.str("code"));
        if (u == null) {
            // phoneOf guarantees at least five digits, so taking the last four cannot fail: phone
            // 1234567 gives the nickname lo娘4567, and newUser adds a number if it is taken.
            u = newUser(s, "lo娘" + phone.substring(phone.length() - 4));
            u.addProperty("member_mobile", phone);
            if (inviter != null) u.addProperty("invited_by", Json.l(inviter, "member_id"));
            StandInServer.log("new user " + Json.l(u, "member_id") + " by phone " + phone);
        }
        // Every successful login issues a fresh token for the user's member_id.
        return loginBean(s, u, s.issueToken(Json.l(u, "member_id")));
    }

    /** other-login: a WeChat/QQ/Weibo account; a new one makes a user without a phone (is_bind_phone 0). */
    static Object otherLogin(Req q) {
        Store s = q.store;
        String type = q.need("login_type", "缺少登录方式");
        String openId = q.need("userid", "授权失败，请重试");
        // Finds the user whose binds object maps this login_type to the same open id, so one user
        // holds at most one id per type.
        JsonObject u = s.users().first(x -> openId.equals(Json.s(Json.o(x, "binds"), type)));
        if (u == null) {
            // Without a user_name the nickname is lo娘 plus a random number from 1000 to 9999.
            u = newUser(s, q.text("user_name").isEmpty() ? "lo娘" + (1000 + new Random().nextInt(9000)) : q.text("user_name"));
            if (!q.text("cuser_iconode").isEmpty()) u.addProperty("member_avatar", q.text("cuser_iconode"));
            String g = q.text("user_gender");
            // "1", "m" or "男" give 1, "2", "f" or "女" give 2, anything else 0; m and f match in
            // either case.
            u.addProperty("member_sex", g.equals("1") || g.equalsIgnoreCase("m") || g.equals("男") ? 1
                    : g.equals("2") || g.equalsIgnoreCase("f") || g.equals("女") ? 2 : 0);
            JsonObject binds = new JsonObject();
            binds.addProperty(type, openId);
            u.add("binds", binds);
            StandInServer.log("new user " + Json.l(u, "member_id") + " by " + type);
        }
        return loginBean(s, u, s.issueToken(Json.l(u, "member_id")));
    }

    /** bind-phone (logged in): binds a checked phone to the user, or moves the user to a new number. */
    static Object bindPhone(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        String phone = phoneOf(q);
        JsonObject owner = s.userByPhone(phone);
        // A number held by a different user object is refused; the caller's own current number
        // passes this check.
        if (owner != null && owner != me) throw ApiError.bad("该手机号已绑定其他账号");
        boolean firstPhone = Json.s(me, "member_mobile").isEmpty();
        // An invite code counts only when the account gets its first phone and has no inviter yet;
        // it is resolved before the SMS check, so an unknown code fails first.
        JsonObject inviter = firstPhone && !me.has("invited_by") ? inviterOf(q) : null;
        s.checkCode(phone, q.str("code"));
        // An inviter that is the caller is skipped, so entering one's own code sets nothing.
        if (inviter != null && inviter != me) me.addProperty("invited_by", Json.l(inviter, "member_id"));
        me.addProperty("member_mobile", phone);
        // The reply carries the request's own token; no new token is issued here.
        return loginBean(s, me, q.token());
    }

    /** checkPhone: the old number with its code, before changing it. */
    static Object checkPhone(Req q) {
        JsonObject me = q.me();
        String phone = phoneOf(q);
        // Only the caller's current number is accepted, and the code is checked after that match.
        if (!phone.equals(Json.s(me, "member_mobile"))) throw ApiError.bad("不是当前绑定的手机号");
        q.store.checkCode(phone, q.str("code"));
        return Reply.ok("验证成功");
    }

    /** UserInviteBean: is_invite 1 when the phone is already registered (an invite code no longer applies). */
    static Object checkUserInvite(Req q) {
        // The phone is used as sent, without phoneOf's space removal or format check.
        return Json.obj("is_invite", q.store.userByPhone(q.text("phone")) != null ? 1 : 0);
    }

    static Object bindOther(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        String type = q.need("login_type", "缺少绑定方式");
        String openId = q.need("userid", "授权失败，请重试");
        JsonObject other = s.users().first(x -> openId.equals(Json.s(Json.o(x, "binds"), type)));
        // An open id already bound to another user is refused; binding the same type again
        // replaces the caller's earlier id for it.
        if (other != null && other != me) throw ApiError.bad("该账号已绑定其他用户");
        JsonObject binds = Json.o(me, "binds");
        binds.addProperty(type, openId);
        me.add("binds", binds);
        return Reply.ok("绑定成功");
    }

    static Object unbindOther(Req q) {
        JsonObject me = q.me();
        String type = q.need("type", "缺少解绑方式");
        JsonObject binds = Json.o(me, "binds");
        if (!binds.has(type)) throw ApiError.bad("尚未绑定");
        // An account without a phone must keep at least one third-party login, so its last bind
        // cannot be removed.
        if (Json.s(me, "member_mobile").isEmpty() && binds.size() == 1) throw ApiError.bad("请先绑定手机号");
        binds.remove(type);
        me.add("binds", binds);
        return Reply.ok("解绑成功");
    }

    private static JsonObject inviterOf(Req q) {
        String code = q.text("invite_code");
        if (code.isEmpty()) return null;
        // Codes match ignoring case, so "loli12" finds LOLI12. An empty code gives null; an
        // unknown one throws 400.
        JsonObject inviter = q.store.users().first(x -> code.equalsIgnoreCase(Json.s(x, "invite_code")));
        if (inviter == null) throw ApiError.bad("邀请码不存在");
        return inviter;
    }

    private static JsonObject newUser(Store s, String nickname) {
        String name = nickname;
        // Appends 2, 3, ... until the nickname is free: if lo娘4567 is taken the user gets
        // lo娘45672, then lo娘45673.
        for (int n = 2; s.userByNickname(name) != null; n++) name = nickname + n;
        // A new user starts with is_new 1, which update clears once a nickname or gender is saved,
        // and with send_post_role 1, the state that answerStatus reports as passed.
        JsonObject u = Json.obj("member_nickname", name, "member_avatar", "", "member_sex", 0, "member_birthday", "",
                "member_signature", "", "send_post_role", 1, "frames", new JsonArray(), "frame_id", 0, "is_new", 1,
                "binds", new JsonObject());
        // member_id is read only after insert, and member_name and invite_code are derived from
        // it: id 12 gives u12 and LOLI12.
        s.users().insert(u);
        long id = Json.l(u, "member_id");
        u.addProperty("member_name", "u" + id);
        u.addProperty("invite_code", "LOLI" + id);
        return u;
    }

    /** LoginBean: {token, is_new, is_bind_phone, info: the user as they see themself}. */
    static JsonObject loginBean(Store s, JsonObject u, String token) {
        // is_bind_phone is 1 exactly when member_mobile is set; info is built with the user as
        // their own viewer.
        return Json.obj("token", token, "is_new", Json.i(u, "is_new"),
                "is_bind_phone", Json.s(u, "member_mobile").isEmpty() ? 0 : 1,
                "info", Views.user(s, u, Json.l(u, "member_id")));
    }

    // ---------------------------------------------------------------- profile

    /** UserBean of to_userid, or of nickname, or (neither) of the caller. */
    static Object userInfo(Req q) {
        Store s = q.store;
        long viewer = q.viewerId();
        JsonObject u;
        // to_userid takes precedence over nickname; an unknown nickname throws 404 here, while an
        // unknown id is left to needUser.
        if (q.l("to_userid", 0) > 0) u = s.needUser(q.l("to_userid", 0));
        else if (!q.text("nickname").isEmpty()) {
            u = s.userByNickname(q.text("nickname"));
            if (u == null) throw ApiError.notFound("用户不存在");
        } else u = q.me();
        // viewer can be 0 for a logged-out caller; Views.user receives it as the viewing id.
        return Views.user(s, u, viewer);
    }

    /** UserAnswerBean: the viewer's send_post_role (0 not answered, 1 passed, 2 refused, 3 under review: the app toasts the message). */
    static Object answerStatus(Req q) {
        // A logged-out caller reads as 0; only state 3 changes the message the app shows.
        int role = q.viewer() == null ? 0 : Json.i(q.viewer(), "send_post_role");
        return Reply.ok(role == 3 ? "问卷正在审核中，请耐心等待" : "操作成功", Json.obj("status", role));
    }

    /** AreasBean / AreasNewBean: {"area_list": [{area_id, area_name, child: [...]}]}. */
    static Object areas(Req q) {
        return Json.obj("area_list", Json.a(q.store.config(), "areas"));
    }

    /**
     * users/update: every non-blank field sent is stored (the screens send one field at a time with
     * the rest blank). Areas come as ids (member_provinceid...) or as names/ids (member_province...).
     * Saving a nickname or gender ends the new-user state.
     */
    static Object update(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        String nick = q.text("member_nickname");
        if (!nick.isEmpty()) {
            // length() counts UTF-16 units, so 16 common Chinese characters still fit.
            if (nick.length() > 16) throw ApiError.bad("昵称最多16个字");
            JsonObject other = s.userByNickname(nick);
            // A nickname held by another user object is refused; resaving one's own nickname
            // passes.
            if (other != null && other != me) throw ApiError.bad("昵称已被使用");
            me.addProperty("member_nickname", nick);
            me.addProperty("is_new", 0);
        }
        String sex = q.text("member_sex");
        if (sex.equals("1") || sex.equals("2")) {
            me.addProperty("member_sex", Integer.parseInt(sex));
            me.addProperty("is_new", 0);
        }
        String birthday = q.text("member_birthday");
        if (!birthday.isEmpty()) {
            // Any birthday that Store.epochSeconds turns into 0 is refused, and the text is stored
            // as sent.
            if (Store.epochSeconds(birthday) == 0) throw ApiError.bad("生日格式不对");
            me.addProperty("member_birthday", birthday);
        }
        if (q.has("member_signature") && !q.text("member_signature").isEmpty()) me.addProperty("member_signature", q.text("member_signature"));
        if (!q.text("member_tags").isEmpty()) me.addProperty("member_tags", q.text("member_tags"));
        String cliqueTime = q.text("member_add_clique_time");
        if (!cliqueTime.isEmpty()) me.addProperty("member_add_clique_time", (int) q.l("member_add_clique_time", 0));
        // Each area level is set on its own, so sending only a city leaves province and district
        // unchanged.
        setArea(s, me, "member_province", q.text("member_provinceid"), q.text("member_province"));
        setArea(s, me, "member_city", q.text("member_cityid"), q.text("member_city"));
        setArea(s, me, "member_area", q.text("member_areaid"), q.text("member_area"));
        // An uploaded file takes precedence; otherwise an avatar value starting with http is
        // stored as sent, and any other value leaves the avatar unchanged.
        String avatar = s.saveUpload(q.file("member_avatar"));
        if (avatar != null) me.addProperty("member_avatar", avatar);
        else if (q.text("member_avatar").startsWith("http")) me.addProperty("member_avatar", q.text("member_avatar"));
        return Reply.ok("保存成功");
    }

    private static void setArea(Store s, JsonObject me, String field, String id, String nameOrId) {
        // The id field is used when it is non-empty and not "0"; otherwise the name field, which
        // may itself hold an id.
        String v = !id.isEmpty() && !id.equals("0") ? id : nameOrId;
        if (v.isEmpty() || v.equals("0")) return;
        // An all-digit value is an area id and is replaced by its area_name from the config tree,
        // e.g. id 5 becomes that node's name; an id not in the tree throws 400.
        if (v.matches("\\d+")) {
            String name = areaName(Json.a(s.config(), "areas"), Long.parseLong(v));
            if (name == null) throw ApiError.bad("地区不存在");
            v = name;
        }
        me.addProperty(field, v);
    }

    /**
     * Depth-first search: each node is checked before its children, and the first area_id match
     * wins; null when nothing in the tree matches.
     */
    private static String areaName(JsonArray tree, long id) {
        for (JsonElement e : tree) {
            JsonObject a = e.getAsJsonObject();
            if (Json.l(a, "area_id") == id) return Json.s(a, "area_name");
            String inner = areaName(Json.a(a, "child"), id);
            if (inner != null) return inner;
        }
        return null;
    }

    static Object updateFromTag(Req q) {
        JsonObject me = q.me();
        String tags = q.need("from_tags", "请选择从哪里知道我们");
        // The selection is kept as the single string the app sends, not parsed into separate tags.
        me.addProperty("from_tags", tags);
        return Reply.ok("提交成功");
    }

    /** UpdateInfoTxkBean: every frame with status 0 locked, 1 owned, 2 worn; logo is the user's avatar. */
    static Object frames(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        List<Long> owned = Json.longs(me, "frames");
        long worn = Json.l(me, "frame_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.a(s.config(), "frames")) {
            JsonObject f = e.getAsJsonObject();
            long id = Json.l(f, "id");
            // The worn check comes before ownership, so the worn frame reads 2 even if it is
            // absent from frames. E.g. frames 1, 2, 3, owned [1, 3], worn 3 give 1, 0, 2.
            list.add(Json.obj("id", id, "name", Json.s(f, "name"), "image", s.url(Json.s(f, "image")),
                    "status", id == worn ? 2 : owned.contains(id) ? 1 : 0));
        }
        return Json.obj("frame", Json.arr(list), "logo", Views.avatar(s, me));
    }

    static Object updateFrame(Req q) {
        JsonObject me = q.me();
        long fid = q.l("fid", 0);
        // fid 0 takes the frame off and skips both checks; any other id must exist in config and
        // be among the user's frames.
        if (fid != 0 && Views.frame(q.store, fid) == null) throw ApiError.notFound("头像框不存在");
        if (fid != 0 && !Json.longs(me, "frames").contains(fid)) throw ApiError.bad("未获得头像框");
        me.addProperty("frame_id", fid);
        return Reply.ok("设置成功");
    }

    /** Real-name auth: a name and an 18-character ID number (17 digits and a digit or X); state 3 = passed. */
    static Object realAuth(Req q) {
        JsonObject me = q.me();
        String name = q.need("real_name", "请输入真实姓名");
        String id = q.need("idcard", "请输入身份证号码");
        // The format is checked before the name length, so a bad number is reported even when the
        // name is short too.
        if (!id.matches("\\d{17}[\\dXx]")) throw ApiError.bad("身份证号码格式不正确");
        if (name.length() < 2) throw ApiError.bad("请输入真实姓名");
        me.addProperty("real_name", name);
        // Only a masked number is stored: the first 3 and last 4 characters around 11 stars, still
        // 18 long; e.g. 12345678901234567X is stored as 123***********567X.
        me.addProperty("idcard", id.substring(0, 3) + "***********" + id.substring(14));
        me.addProperty("member_auth_state", 3);
        return Reply.ok("认证成功");
    }

    /** MyInviteCodeBean: the user's code, how many registered with it (allnum) and used it (usenum). */
    static Object myInvite(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        long id = Json.l(me, "member_id");
        // allnum and usenum are both this count of users whose invited_by is the caller's
        // member_id.
        int invited = s.users().count(u -> Json.l(u, "invited_by") == id);
        JsonObject inv = s.config("invite");
        String code = Json.s(me, "invite_code");
        return Json.obj("allnum", invited, "usenum", invited, "code", code, "msg", Json.s(inv, "msg"),
                "shareMsg", Json.s(inv, "share_msg") + code,
                "shareUrl", s.baseUrl() + Json.s(inv, "share_url") + "?code=" + code,
                "user", Json.obj("member_avatar", Views.avatar(s, me), "member_nickname", Json.s(me, "member_nickname")));
    }

    /** MyBackgroundBean: the uploaded background's URL; no file resets to the default background. */
    static Object updateBackground(Req q) {
        Store s = q.store;
        JsonObject me = q.me();
        // With no file, member_background becomes "" and the reply points at config
        // default_background; otherwise both hold the saved upload's reference.
        String ref = s.saveUpload(q.file("background"));
        me.addProperty("member_background", ref == null ? "" : ref);
        return Reply.ok(ref == null ? "已恢复默认背景" : "背景已更换",
                Json.obj("url", s.url(ref == null ? Json.s(s.config(), "default_background") : ref)));
    }
}
