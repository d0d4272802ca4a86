/* Part of the stand-in for the app's own server (stubs/standin/server): coupons, ordering, payment, orders, addresses. */
package standin.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons (table coupons: amount off when the goods amount reaches min_amount, brand_id 0 = any,
 * start/end dates, total) are claimed into user_coupons (user_id, coupon_id, status unused/used,
 * order_id). Orders (table orders) are priced when created: sku price x num, minus the chosen
 * coupon when its conditions hold, plus the goods' freight; a DOWNPAY order first asks the deposit
 * x num, its balance ((sku price - deposit) x num - coupon + freight) once finalpay_start is past.
 * Stored status: WAIT_FOR_PAY, DONE_WAITFINAL (deposit paid), WAIT_FOR_DELIVER, WAIT_FOR_CHECK,
 * DONE, CLOSED (unpaid 15 minutes: stock and coupon come back). Shown status adds
 * FINALPAY_WAIT_FOR_PAY (deposit paid and the balance window open). Nothing here pays: the pay
 * endpoints answer what the app needs to start a payment and checkstatus answers UNPAID until a
 * test calls {@link #markPaid} (and {@link #ship}) on the store. Addresses: table addresses.
 */
public final class OrderApi {
    private OrderApi() {
    }

    /** Minutes an unpaid order stays open (OrderDetailActivity counts down the same 15). */
    static final long PAY_LIMIT_SECS = 15 * 60;

    public static void register(Router r, Store s) {
        r.on("/shopsrv/order/allcoupons", q -> goodsCoupons(q, false));
        r.on("/shopsrv/order/usablecoupons", q -> goodsCoupons(q, true));
        r.on("/shopsrv/user/acceptcoupon", OrderApi::acceptCoupon);
        r.on("/shopsrv/user/mycoupon", OrderApi::myCoupons);
        r.on("/shopsrv/order/preview", q -> quote(q, q.me(), false));
        r.on("/shopsrv/order/create", OrderApi::create);
        r.on("/shopsrv/pay/order", OrderApi::payInfo);
        r.on("/shopsrv/pay/checkstatus", OrderApi::checkStatus);
        r.on("/shopsrv/order/finalpaypreview", q -> finalQuote(q, mine(q), false));
        r.on("/shopsrv/order/payfinalpayorder", q -> {
            finalQuote(q, mine(q), true);
            return Reply.ok("尾款信息已确认", null);
        });
        r.on("/shopsrv/order/list", OrderApi::list);
        r.on("/shopsrv/order/detail", q -> detail(q.store, mine(q)));
        r.on("/shopsrv/order/docheck", OrderApi::receive);
        r.on("/shopsrv/user/addresslist", OrderApi::addresses);
        r.on("/shopsrv/user/addaddress", OrderApi::saveAddress);
        r.on("/shopsrv/user/updateaddress", OrderApi::saveAddress);
        r.on("/shopsrv/user/deladdress", OrderApi::deleteAddress);
    }

    // ---------------------------------------------------------------- coupons

    static long endOf(String day) {
        long t = Store.epochSeconds(day);
        return day.length() <= 10 ? t + 86399 : t;
    }

    static boolean live(JsonObject c) {
        long now = ShopApi.nowSecs();
        return Store.epochSeconds(Json.s(c, "start")) <= now && now <= endOf(Json.s(c, "end"));
    }

    static boolean fits(JsonObject c, JsonObject g) {
        return Json.l(c, "brand_id") == 0 || Json.l(c, "brand_id") == Json.l(g, "brand_id");
    }

    /** Live coupons that can be used on the goods. */
    static List<JsonObject> couponsFor(Store s, JsonObject g) {
        return s.table("coupons").where(c -> live(c) && fits(c, g));
    }

    static JsonObject owned(Store s, long userId, long couponId) {
        return s.table("user_coupons").first(u -> Json.l(u, "user_id") == userId && Json.l(u, "coupon_id") == couponId);
    }

    /** AvailableCouponsBean; have = claimed by the viewer. */
    static JsonObject couponBean(Store s, JsonObject c, boolean have) {
        long min = ShopApi.cents(Json.s(c, "min_amount"));
        JsonObject b = s.table("brands").get(Json.l(c, "brand_id"));
        return Json.obj("id", Json.l(c, "id"), "money", ShopApi.money(ShopApi.cents(Json.s(c, "amount"))), "title", Json.s(c, "title"),
                "type_name", "满减券", "scope_note", (min > 0 ? "满" + ShopApi.money(min) + "元可用，" : "无门槛，") + (b == null ? "全场通用" : "限" + Json.s(b, "name") + "商品"),
                "use_start", Store.epochSeconds(Json.s(c, "start")), "use_end", endOf(Json.s(c, "end")), "have", have);
    }

    /** CouponListBean for a goods: every live coupon that fits it (have = claimed); usable = only the caller's unused ones. */
    static Object goodsCoupons(Req q, boolean usable) {
        Store s = q.store;
        JsonObject g = ShopApi.needGoods(s, q.l("inventory_id", 0));
        long me = usable ? q.meId() : q.viewerId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : couponsFor(s, g)) {
            JsonObject own = me == 0 ? null : owned(s, me, Json.l(c, "id"));
            if (usable && (own == null || !Json.s(own, "status").equals("unused"))) continue;
            list.add(couponBean(s, c, own != null));
        }
        return Json.list(list);
    }

    static Object acceptCoupon(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject c = s.table("coupons").need(q.l("coupon_id", 0), "优惠券不存在");
        if (!live(c)) throw ApiError.bad("优惠券不在领取时间内");
        if (owned(s, me, Json.l(c, "id")) != null) throw ApiError.bad("您已领取过该优惠券");
        if (Json.l(c, "total") > 0 && s.table("user_coupons").count(u -> Json.l(u, "coupon_id") == Json.l(c, "id")) >= Json.l(c, "total")) {
            throw ApiError.bad("优惠券已领完");
        }
        s.table("user_coupons").insert(Json.obj("user_id", me, "coupon_id", Json.l(c, "id"), "status", "unused", "order_id", 0));
        return Reply.ok("领取成功", null);
    }

    /** CouponListBean of the caller's coupons: status AVAILABLE (unused, live), USED, EXPIRED (unused, past); else all. */
    static Object myCoupons(Req q) {
        Store s = q.store;
        long me = q.meId();
        String st = q.text("status").replace("null", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : s.table("user_coupons").newestFirst()) {
            JsonObject c = s.table("coupons").get(Json.l(u, "coupon_id"));
            if (Json.l(u, "user_id") != me || c == null) continue;
            boolean used = Json.s(u, "status").equals("used"), expired = !used && endOf(Json.s(c, "end")) < ShopApi.nowSecs();
            String kind = used ? "USED" : expired ? "EXPIRED" : "AVAILABLE";
            if (st.isEmpty() || st.equals(kind)) list.add(couponBean(s, c, true));
        }
        return Json.list(q.slice(list));
    }

    /**
     * The amount the caller's coupon takes off, checked against the goods and the goods amount; error
     * when it can't be used. A coupon already used on this same order (orderId) still counts.
     */
    static long couponOff(Store s, long me, long couponId, JsonObject g, long goodsAmount, long orderId) {
        if (couponId == 0) return 0;
        JsonObject c = s.table("coupons").get(couponId);
        JsonObject own = owned(s, me, couponId);
        if (c == null || own == null) throw ApiError.bad("请先领取优惠券");
        if (!Json.s(own, "status").equals("unused") && (orderId == 0 || Json.l(own, "order_id") != orderId)) throw ApiError.bad("优惠券已使用");
        if (!live(c)) throw ApiError.bad("优惠券已过期");
        if (!fits(c, g)) throw ApiError.bad("该商品不能使用此优惠券");
        if (goodsAmount < ShopApi.cents(Json.s(c, "min_amount"))) throw ApiError.bad("未满足优惠券使用条件");
        return Math.min(goodsAmount, ShopApi.cents(Json.s(c, "amount")));
    }

    static void useCoupon(Store s, long me, long couponId, long orderId) {
        JsonObject own = couponId == 0 ? null : owned(s, me, couponId);
        if (own == null) return;
        own.addProperty("status", "used");
        own.addProperty("order_id", orderId);
    }

    static void releaseCoupon(Store s, long me, long couponId, long orderId) {
        JsonObject own = couponId == 0 ? null : owned(s, me, couponId);
        if (own != null && Json.l(own, "order_id") == orderId) {
            own.addProperty("status", "unused");
            own.addProperty("order_id", 0);
        }
    }

    // ---------------------------------------------------------------- addresses

    static List<JsonObject> addressesOf(Store s, long me) {
        List<JsonObject> list = s.table("addresses").where(a -> Json.l(a, "user_id") == me);
        list.sort((a, b) -> Json.i(b, "is_default") - Json.i(a, "is_default"));
        return list;
    }

    /** The caller's address address_id, or the default (first) one when 0; null when there is none. */
    static JsonObject address(Store s, long me, long addressId) {
        if (addressId != 0) {
            JsonObject a = s.table("addresses").get(addressId);
            if (a == null || Json.l(a, "user_id") != me) throw ApiError.notFound("收货地址不存在");
            return a;
        }
        List<JsonObject> all = addressesOf(s, me);
        return all.isEmpty() ? null : all.get(0);
    }

    static JsonObject addressBean(JsonObject a) {
        if (a == null) return null;
        return Json.obj("id", Json.l(a, "id"), "realname", Json.s(a, "realname"), "phone", Json.s(a, "phone"),
                "province", Json.s(a, "province"), "city", Json.s(a, "city"), "address", Json.s(a, "address"), "is_default", Json.i(a, "is_default"));
    }

    static Object addresses(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addressesOf(q.store, q.meId())) list.add(addressBean(a));
        return Json.list(list);
    }

    /** Adds (no id) or edits (id) an address; is_default 1 makes it the only default; a first address is the default. */
    static Object saveAddress(Req q) {
        Store s = q.store;
        long me = q.meId();
        long id = q.l("id", 0);
        JsonObject a = id == 0 ? null : address(s, me, id);
        String name = q.need("realname", "请输入收货人"), phone = q.need("phone", "请输入手机号");
        if (!phone.matches("\\d{11}")) throw ApiError.bad("手机号格式不正确");
        String province = q.need("province", "请选择所在地区"), city = q.need("city", "请选择所在地区");
        String detail = q.need("address", "请输入详细地址");
        boolean def = q.i("is_default", 0) == 1 || addressesOf(s, me).stream().allMatch(x -> Json.l(x, "id") == id);
        if (a == null) a = s.table("addresses").insert(Json.obj("user_id", me));
        for (JsonObject other : addressesOf(s, me)) if (def) other.addProperty("is_default", 0);
        a.addProperty("realname", name);
        a.addProperty("phone", phone);
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("address", detail);
        a.addProperty("is_default", def ? 1 : 0);
        return Reply.ok(id == 0 ? "添加成功" : "修改成功", null);
    }

    static Object deleteAddress(Req q) {
        Store s = q.store;
        long me = q.meId();
        JsonObject a = address(s, me, q.l("address_id", -1));
        s.table("addresses").delete(Json.l(a, "id"));
        List<JsonObject> left = addressesOf(s, me);
        if (Json.i(a, "is_default") == 1 && !left.isEmpty()) left.get(0).addProperty("is_default", 1);
        return Reply.ok("删除成功", null);
    }

    // ---------------------------------------------------------------- ordering

    /**
     * SkirtConfirmOrderInfoBean for inventory_id, sku_id, num, coupon_id, address_id (the preview);
     * with create, the order row is made from the same figures.
     */
    static Object quote(Req q, JsonObject meRow, boolean create) {
        Store s = q.store;
        long me = Json.l(meRow, "member_id");
        JsonObject g = ShopApi.needGoods(s, q.l("inventory_id", 0));
        JsonObject sku = ShopApi.sku(g, q.l("sku_id", 0));
        if (sku == null) throw ApiError.bad("请选择规格");
        int num = q.i("num", 1);
        if (num < 1) throw ApiError.bad("购买数量不正确");
        if (Json.l(sku, "stock") < num) throw ApiError.bad("库存不足");
        String type = ShopApi.saleType(g);
        long now = ShopApi.nowSecs();
        String end = type.equals("DOWNPAY") ? ShopApi.time(s, g, "downpay_end", "order_pay_end") : type.equals("PLAN") ? ShopApi.time(s, g, "plan_end", "order_pay_end") : "";
        if (!end.isEmpty() && Store.epochSeconds(end) < now) throw ApiError.bad(type.equals("DOWNPAY") ? "定金支付已截止" : "预售已截止");
        long unit = ShopApi.cents(Json.s(sku, "price")), goodsAmount = unit * num;
        long freight = ShopApi.cents(Json.s(g, "freight"));
        boolean deposit = type.equals("DOWNPAY");
        long dep = ShopApi.cents(Json.s(g, "deposit"));
        long couponId = deposit ? 0 : q.l("coupon_id", 0);
        long off = couponOff(s, me, couponId, g, goodsAmount, 0);
        long total = deposit ? dep * num : goodsAmount - off + freight;
        JsonObject addr = address(s, me, q.l("address_id", 0));
        JsonObject prod = s.table("products").get(Json.l(g, "product_id"));
        JsonObject info = Json.obj("sale_type", type, "num", num, "sku_price", Json.s(sku, "price"),
                "express_price", ShopApi.money(deposit ? 0 : freight), "total_price", ShopApi.money(total),
                "coupon_id", couponId, "coupon_money", off > 0 ? ShopApi.money(off) : "",
                "notice_mobile", Json.s(meRow, "member_mobile"), "address", addressBean(addr),
                "product_info", Json.obj("img", s.url(Json.s(g, "image")), "product_title", prod == null ? Json.s(g, "title") : Json.s(prod, "name"),
                        "brand_title", Views.brandName(s, g), "sku_str", ShopApi.skuStr(sku)),
                "downpay_info", !deposit ? null : Json.obj("downpay_price", ShopApi.money(dep * num), "finalpay_price", ShopApi.money((unit - dep) * num),
                        "finalpay_start", ShopApi.time(s, g, "finalpay_start", "final_pay_start"), "finalpay_express", ShopApi.money(freight)));
        if (!create) return info;
        if (!deposit && addr == null) throw ApiError.bad("请选择收货地址");
        JsonObject o = s.table("orders").insert(Json.obj("user_id", me, "goods_id", Json.l(g, "id"), "sku_id", Json.l(sku, "id"),
                "sku_str", ShopApi.skuStr(sku), "num", num, "sale_type", type, "sku_price", ShopApi.money(unit),
                "deposit", ShopApi.money(deposit ? dep : 0), "express_price", ShopApi.money(freight), "coupon_id", couponId,
                "coupon_money", ShopApi.money(off), "total_price", ShopApi.money(total), "address", addressBean(addr),
                "finalpay_start", deposit ? ShopApi.time(s, g, "finalpay_start", "final_pay_start") : "",
                "finalpay_end", deposit ? ShopApi.time(s, g, "finalpay_end", "final_pay_end") : "",
                "status", "WAIT_FOR_PAY", "pay_channel", "", "paid_at", "", "created_at", Store.now()));
        sku.addProperty("stock", Json.l(sku, "stock") - num);
        useCoupon(s, me, couponId, Json.l(o, "id"));
        return o;
    }

    /** SkirtCreateOrderBean {order_id, price = what is to be paid now}. */
    static Object create(Req q) {
        JsonObject o = (JsonObject) quote(q, q.me(), true);
        return Reply.ok("下单成功", Json.obj("order_id", Json.l(o, "id"), "price", Json.s(o, "total_price")));
    }

    /** The caller's order (order_id), its status brought up to date. */
    static JsonObject mine(Req q) {
        long me = q.meId();
        JsonObject o = q.store.table("orders").get(q.l("order_id", 0));
        if (o == null || Json.l(o, "user_id") != me) throw ApiError.notFound("订单不存在");
        refresh(q.store, o);
        return o;
    }

    /** Closes an order left unpaid past the limit (its stock and coupon come back). */
    static void refresh(Store s, JsonObject o) {
        if (!Json.s(o, "status").equals("WAIT_FOR_PAY") || ShopApi.nowSecs() - Store.epochSeconds(Json.s(o, "created_at")) <= PAY_LIMIT_SECS) return;
        o.addProperty("status", "CLOSED");
        JsonObject g = s.table("goods").get(Json.l(o, "goods_id"));
        JsonObject sku = g == null ? null : ShopApi.sku(g, Json.l(o, "sku_id"));
        if (sku != null) sku.addProperty("stock", Json.l(sku, "stock") + Json.l(o, "num"));
        releaseCoupon(s, Json.l(o, "user_id"), Json.l(o, "coupon_id"), Json.l(o, "id"));
    }

    /** The status the app sees: DONE_WAITFINAL turns FINALPAY_WAIT_FOR_PAY once the balance window opens. */
    static String status(JsonObject o) {
        String st = Json.s(o, "status");
        if (st.equals("DONE_WAITFINAL") && Store.epochSeconds(Json.s(o, "finalpay_start")) <= ShopApi.nowSecs()) return "FINALPAY_WAIT_FOR_PAY";
        return st;
    }

    /** Amount due now: the order total, or the confirmed balance (else its plain figure) in the balance stage. */
    static long due(JsonObject o) {
        if (!status(o).equals("FINALPAY_WAIT_FOR_PAY")) return ShopApi.cents(Json.s(o, "total_price"));
        if (o.has("final_actual")) return ShopApi.cents(Json.s(o, "final_actual"));
        return balance(o) + ShopApi.cents(Json.s(o, "express_price"));
    }

    static long balance(JsonObject o) {
        return (ShopApi.cents(Json.s(o, "sku_price")) - ShopApi.cents(Json.s(o, "deposit"))) * Json.l(o, "num");
    }

    /**
     * FinalPaymentOrderInfoBean for the balance of a deposit order (coupon_id and address_id optional,
     * else the default address); with confirm (payfinalpayorder) the address is required and the
     * figures are kept on the order for the payment.
     */
    static Object finalQuote(Req q, JsonObject o, boolean confirm) {
        Store s = q.store;
        long me = Json.l(o, "user_id");
        if (!status(o).equals("FINALPAY_WAIT_FOR_PAY")) throw ApiError.bad(status(o).equals("DONE_WAITFINAL") ? "尾款支付尚未开始" : "该订单无需支付尾款");
        JsonObject g = ShopApi.needGoods(s, Json.l(o, "goods_id"));
        long couponId = q.l("coupon_id", 0);
        long off = couponOff(s, me, couponId, g, ShopApi.cents(Json.s(o, "sku_price")) * Json.l(o, "num"), Json.l(o, "id"));
        off = Math.min(off, balance(o));
        long express = ShopApi.cents(Json.s(o, "express_price")), actual = balance(o) - off + express;
        JsonObject addr = address(s, me, q.l("address_id", 0));
        if (confirm) {
            if (addr == null) throw ApiError.bad("请选择收货地址");
            releaseCoupon(s, me, Json.l(o, "final_coupon_id"), Json.l(o, "id"));
            useCoupon(s, me, couponId, Json.l(o, "id"));
            o.addProperty("final_coupon_id", couponId);
            o.addProperty("final_coupon_money", ShopApi.money(off));
            o.addProperty("final_actual", ShopApi.money(actual));
            o.add("address", addressBean(addr));
        }
        JsonObject prod = s.table("products").get(Json.l(g, "product_id"));
        return Json.obj("order_id", String.valueOf(Json.l(o, "id")), "inventory_id", Json.l(o, "goods_id"), "num", Json.l(o, "num"),
                "coupon_id", couponId, "coupon_money", off > 0 ? ShopApi.money(off) : "", "express_price", ShopApi.money(express),
                "actual_price", ShopApi.money(actual), "address", addressBean(addr),
                "downpay_info", Json.obj("downpay_price", ShopApi.money(ShopApi.cents(Json.s(o, "deposit")) * Json.l(o, "num")),
                        "finalpay_price", ShopApi.money(balance(o)), "finalpay_start", Json.s(o, "finalpay_start")),
                "product_info", Json.obj("brand_title", Views.brandName(s, g), "product_title", prod == null ? Json.s(g, "title") : Json.s(prod, "name"),
                        "product_price", Json.s(o, "sku_price"), "sku_str", Json.s(o, "sku_str"), "img", s.url(Json.s(g, "image"))));
    }

    // ---------------------------------------------------------------- payment (never completed here)

    /** PayInfoBean: what the app needs to start paying the amount due (alipayapp: a page URL; wxpayapp: the pay request). */
    static Object payInfo(Req q) {
        Store s = q.store;
        JsonObject o = mine(q);
        String st = status(o), channel = q.text("channel");
        if (!st.equals("WAIT_FOR_PAY") && !st.equals("FINALPAY_WAIT_FOR_PAY")) throw ApiError.bad("订单当前无需支付");
        if (!channel.equals("alipayapp") && !channel.equals("wxpayapp")) throw ApiError.bad("不支持的支付方式");
        String amount = ShopApi.money(due(o));
        long id = Json.l(o, "id");
        o.addProperty("pay_channel", channel.equals("alipayapp") ? "支付宝" : "微信支付");
        s.table("pay_requests").insert(Json.obj("order_id", id, "channel", channel, "amount", amount, "stage", st));
        JsonObject info = new JsonObject();
        if (channel.equals("alipayapp")) {
            info.addProperty("alipayapp", s.baseUrl() + "/h5/#/pay/alipay?order_id=" + id + "&amount=" + amount);
        } else {
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random())), time = String.valueOf(ShopApi.nowSecs());
            String prepay = "wx" + time + id;
            info.add("wxpayapp", Json.obj("appid", "WX_APP_ID_PLACEHOLDER", "mch_id", "0000000000", "nonce_str", nonce,
                    "package", "Sign=WXPay", "prepay_id", prepay, "time", time, "sign", md5(prepay + nonce + time + amount)));
        }
        return Json.obj("info", info);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }

    /** CheckPayStatus: "UNPAID" while the order waits for a payment, "SUCCESS" once it does not (closed: "CLOSED"). */
    static Object checkStatus(Req q) {
        String st = status(mine(q));
        return Json.obj("status", st.equals("WAIT_FOR_PAY") || st.equals("FINALPAY_WAIT_FOR_PAY") ? "UNPAID" : st.equals("CLOSED") ? "CLOSED" : "SUCCESS");
    }

    /**
     * Test hook (nothing in the server calls it): records the payment the order waits for. A full
     * or balance payment makes it WAIT_FOR_DELIVER; a deposit makes it DONE_WAITFINAL (shown as
     * FINALPAY_WAIT_FOR_PAY once finalpay_start is past). Returns false when nothing was due.
     */
    public static boolean markPaid(Store s, long orderId) {
        synchronized (s) {
            JsonObject o = s.table("orders").get(orderId);
            if (o == null) return false;
            refresh(s, o);
            String st = status(o), ch = Json.s(o, "pay_channel").isEmpty() ? "支付宝" : Json.s(o, "pay_channel");
            if (st.equals("WAIT_FOR_PAY")) {
                o.addProperty("paid_at", Store.now());
                o.addProperty("status", Json.s(o, "sale_type").equals("DOWNPAY") ? "DONE_WAITFINAL" : "WAIT_FOR_DELIVER");
            } else if (st.equals("FINALPAY_WAIT_FOR_PAY")) {
                if (!o.has("final_actual")) o.addProperty("final_actual", ShopApi.money(due(o)));
                o.addProperty("final_paid_at", Store.now());
                o.addProperty("status", "WAIT_FOR_DELIVER");
            } else {
                return false;
            }
            o.addProperty("pay_channel", ch);
            return true;
        }
    }

    /** Test hook: the seller ships a paid order (WAIT_FOR_DELIVER -> WAIT_FOR_CHECK) with carrier and tracking number. */
    public static boolean ship(Store s, long orderId, String provider, String sn) {
        synchronized (s) {
            JsonObject o = s.table("orders").get(orderId);
            if (o == null || !Json.s(o, "status").equals("WAIT_FOR_DELIVER")) return false;
            o.addProperty("status", "WAIT_FOR_CHECK");
            o.addProperty("provider", provider);
            o.addProperty("sn", sn);
            o.addProperty("shipped_at", Store.now());
            return true;
        }
    }

    // ---------------------------------------------------------------- my orders

    static final String[][] LABELS = {
            // status, button, type_name, note
            {"WAIT_FOR_PAY", "去支付", "待付款", "请在15分钟内完成支付，超时订单将自动关闭"},
            {"DONE_WAITFINAL", "待开尾款", "定金已付，尾款未开始", "尾款开始后将短信提醒您支付"},
            {"FINALPAY_WAIT_FOR_PAY", "付尾款", "待付尾款", "尾款支付已开始，请在截止前完成支付"},
            {"WAIT_FOR_DELIVER", "待发货", "待发货", "商家正在备货，请耐心等待"},
            {"WAIT_FOR_CHECK", "确认收货", "已发货", "商品已发出，请注意查收"},
            {"DONE", "晒单", "已完成", "交易已完成，快来晒晒你的小裙子吧"},
            {"CLOSED", "已关闭", "已关闭", "订单超时未支付，已自动关闭"}};

    static String[] labels(String st) {
        for (String[] l : LABELS) if (l[0].equals(st)) return l;
        return new String[]{st, "", "", ""};
    }

    /** Price lines: the deposit stage shows the deposit; later the goods amount, coupon, freight and all paid. */
    static JsonObject prices(JsonObject o) {
        String st = status(o);
        boolean depositStage = Json.s(o, "sale_type").equals("DOWNPAY")
                && (st.equals("WAIT_FOR_PAY") || st.equals("DONE_WAITFINAL") || st.equals("FINALPAY_WAIT_FOR_PAY") || (st.equals("CLOSED") && !o.has("final_paid_at")));
        if (depositStage) {
            return Json.obj("total_price_name", "定金", "total_price", Json.s(o, "total_price"), "express_price_name", "运费", "express_price", "",
                    "coupon_price_name", "优惠券", "coupon_price", "", "actual_price_name", "定金实付", "actual_price", Json.s(o, "total_price"));
        }
        long goods = ShopApi.cents(Json.s(o, "sku_price")) * Json.l(o, "num");
        long off = ShopApi.cents(Json.s(o, "coupon_money")) + ShopApi.cents(Json.s(o, "final_coupon_money"));
        long actual = ShopApi.cents(Json.s(o, "total_price")) + ShopApi.cents(Json.s(o, "final_actual"));
        return Json.obj("total_price_name", "商品总价", "total_price", ShopApi.money(goods), "express_price_name", "运费",
                "express_price", Json.s(o, "express_price"), "coupon_price_name", "优惠券", "coupon_price", off > 0 ? ShopApi.money(off) : "",
                "actual_price_name", st.equals("WAIT_FOR_PAY") ? "需付款" : "实付款", "actual_price", ShopApi.money(actual));
    }

    static JsonObject productInfo(Store s, JsonObject o) {
        JsonObject g = s.table("goods").get(Json.l(o, "goods_id"));
        JsonObject prod = g == null ? null : s.table("products").get(Json.l(g, "product_id"));
        return Json.obj("inventory_id", String.valueOf(Json.l(o, "goods_id")), "product_id", String.valueOf(prod == null ? 0 : Json.l(prod, "id")),
                "sku_str", Json.s(o, "sku_str"), "img", g == null ? "" : s.url(Json.s(g, "image")),
                "product_title", prod != null ? Json.s(prod, "name") : Json.s(g, "title"), "brand_title", g == null ? "" : Views.brandName(s, g),
                "product_price", Json.s(o, "sku_price"));
    }

    /** MyOrderInfoListBean: the caller's orders, newest first; status ALL or one of the tabs' (WAIT_FOR_PAY includes the balance stage). */
    static Object list(Req q) {
        Store s = q.store;
        long me = q.meId();
        String want = q.text("status").replace("null", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("orders").newestFirst()) {
            if (Json.l(o, "user_id") != me) continue;
            refresh(s, o);
            String st = status(o);
            if (!want.isEmpty() && !want.equals("ALL") && !want.equals(st) && !(want.equals("WAIT_FOR_PAY") && st.equals("FINALPAY_WAIT_FOR_PAY"))) continue;
            String[] l = labels(st);
            long dep = ShopApi.cents(Json.s(o, "deposit")) * Json.l(o, "num");
            rows.add(Json.obj("order_id", String.valueOf(Json.l(o, "id")), "type", Json.s(o, "sale_type"), "type_name", l[2],
                    "product_info", productInfo(s, o), "sku_str", Json.s(o, "sku_str"), "num", Json.l(o, "num"),
                    "downpay_price", Json.s(o, "sale_type").equals("DOWNPAY") ? Json.obj("downpay_price", ShopApi.money(dep), "finalpay_price", ShopApi.money(balance(o))) : null,
                    "order_price", prices(o), "button", Json.obj("btn_name", l[1], "btn_action", "", "status", st),
                    "created_at", Json.s(o, "created_at")));
        }
        return Json.list(q.slice(rows));
    }

    /** OrderDetailBean. */
    static Object detail(Store s, JsonObject o) {
        String st = status(o);
        String[] l = labels(st);
        JsonObject a = Json.o(o, "address");
        JsonObject u = s.user(Json.l(o, "user_id"));
        boolean dp = Json.s(o, "sale_type").equals("DOWNPAY");
        return Json.obj("order_id", String.valueOf(Json.l(o, "id")), "type", Json.s(o, "sale_type"), "title", l[2], "note", l[3],
                "created_at", Json.s(o, "created_at"), "num", Json.l(o, "num"), "notice_mobile", Json.s(u, "member_mobile"),
                "button", Json.obj("btn_name", l[1], "status", st), "prices", prices(o), "product_info", productInfo(s, o),
                "address_array", a.size() == 0 ? null : Json.obj("realname", Json.s(a, "realname"), "phone", Json.s(a, "phone"),
                        "address", Json.s(a, "province") + Json.s(a, "city") + Json.s(a, "address"), "provider", Json.s(o, "provider"), "sn", Json.s(o, "sn")),
                "downpay_info", !dp ? null : Json.obj("downpay_price", ShopApi.money(ShopApi.cents(Json.s(o, "deposit")) * Json.l(o, "num")),
                        "finalpay_price", ShopApi.money(balance(o)), "finalpay_start", Json.s(o, "finalpay_start"), "finalpay_end", Json.s(o, "finalpay_end")),
                "pay_info", Json.s(o, "paid_at").isEmpty() ? null : Json.obj("pay_channel", Json.s(o, "pay_channel"),
                        "created_at", Json.s(o, "created_at"), "pay_at", Json.s(o, o.has("final_paid_at") ? "final_paid_at" : "paid_at")));
    }

    static Object receive(Req q) {
        JsonObject o = mine(q);
        if (!status(o).equals("WAIT_FOR_CHECK")) throw ApiError.bad("订单当前不能确认收货");
        o.addProperty("status", "DONE");
        o.addProperty("done_at", Store.now());
        return Reply.ok("确认收货成功", null);
    }
}
