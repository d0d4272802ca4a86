/*
 * Models the sale data of a dress as a list of ListBean sales. Each sale ties an inventory_id and
 * sale_type to prices, optional deposit and plan end times, coupons, shop owner and customer
 * contacts, the dress details bean, share data and the skus that can be bought. Prices and deposit
 * amounts stay as decimal strings, and times are longs. Each SkusBean stores its options as a JSON
 * string in sku. The two LinkedHashMap fields on ListBean and skuMap on SkusBean are client-side
 * slots filled after the data is read, so they are null until some caller sets them. List getters
 * return a fresh empty list for null; map getters do not.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sale data of a dress (/shopsrv/detail/index): one ListBean per sale (inventory); times are epoch
 * seconds.
 */
public class SkirtDetailBeanNew {
    private List<ListBean> list;

    /**
     * The fallback for a null list is a new ArrayList on each call and is not kept, so call
     * setList before adding sales.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * ListBean is not Serializable, unlike GoodsPicList, so a whole sale cannot be placed in a
     * Serializable extra as it is.
     */
    public static class ListBean {
        private ActivityNewGuyBean activity_new_guy;
        private String after_coupon_price;
        private List<AllSkuBean> all_sku;
        private List<AvailableCouponsBean> available_coupons;
        /**
         * customer_info reuses the ShopOwnerInfo type, so both contacts carry the same avatar,
         * nickname, auth int and long member_id fields.
         */
        private ShopOwnerInfo customer_info;
        /**
         * details and share borrow SkirtDetailBean and its nested ShareBean; both are returned as
         * stored and are null until set.
         */
        private SkirtDetailBean details;
        /**
         * A sale-level downpay_price string exists alongside each SkusBean's own downpay_price,
         * and nothing here keeps them in step.
         */
        private String downpay_price;
        private DownpayTimesBean downpay_times;
        private int inventory_id;
        private String mid_banner;
        private String mid_banner_link;
        private PlanTimesBean plan_times;
        private String price;
        private List<SaleProgressBean> sale_progress;
        /** "NOW", "DOWNPAY" or "PLAN". */
        private String sale_type;
        private String sale_type_name;
        private SkirtDetailBean.ShareBean share;
        private ShopOwnerInfo shop_owner_info;
        private List<SkusBean> skus;
        /** Built on the client from the skus (not sent by the server), like skusTodoMap. */
        private LinkedHashMap<String,LinkedHashSet<String>> skusInitialMap;
        /**
         * Has the same key-to-values shape as skusInitialMap: a LinkedHashMap of LinkedHashSet, so
         * keys stay in insertion order and each value appears at most once per key. For example,
         * adding "粉" twice under "颜色" leaves one entry. The two maps are separate fields, so
         * changing one leaves the other as it was.
         */
        private LinkedHashMap<String,LinkedHashSet<String>> skusTodoMap;

        public ActivityNewGuyBean getActivity_new_guy() { return activity_new_guy; }
        public void setActivity_new_guy(ActivityNewGuyBean activity_new_guy) { this.activity_new_guy = activity_new_guy; }
        public String getAfter_coupon_price() { return after_coupon_price; }
        public void setAfter_coupon_price(String after_coupon_price) { this.after_coupon_price = after_coupon_price; }
        /**
         * all_sku lists each option key with its possible values as plain strings; a null value
         * list reads as empty.
         */
        public List<AllSkuBean> getAll_sku() { return all_sku == null ? new ArrayList<>() : all_sku; }
        public void setAll_sku(List<AllSkuBean> all_sku) { this.all_sku = all_sku; }
        public List<AvailableCouponsBean> getAvailable_coupons() { return available_coupons == null ? new ArrayList<>() : available_coupons; }
        public void setAvailable_coupons(List<AvailableCouponsBean> available_coupons) { this.available_coupons = available_coupons; }
        public ShopOwnerInfo getCustomer_info() { return customer_info; }
        public void setCustomer_info(ShopOwnerInfo customer_info) { this.customer_info = customer_info; }
        public SkirtDetailBean getDetails() { return details; }
        public void setDetails(SkirtDetailBean details) { this.details = details; }
        public String getDownpay_price() { return downpay_price; }
        public void setDownpay_price(String downpay_price) { this.downpay_price = downpay_price; }
        public DownpayTimesBean getDownpay_times() { return downpay_times; }
        public void setDownpay_times(DownpayTimesBean downpay_times) { this.downpay_times = downpay_times; }
        public int getInventory_id() { return inventory_id; }
        public void setInventory_id(int inventory_id) { this.inventory_id = inventory_id; }
        public String getMid_banner() { return mid_banner; }
        public void setMid_banner(String mid_banner) { this.mid_banner = mid_banner; }
        public String getMid_banner_link() { return mid_banner_link; }
        public void setMid_banner_link(String mid_banner_link) { this.mid_banner_link = mid_banner_link; }
        public PlanTimesBean getPlan_times() { return plan_times; }
        public void setPlan_times(PlanTimesBean plan_times) { this.plan_times = plan_times; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public List<SaleProgressBean> getSale_progress() { return sale_progress == null ? new ArrayList<>() : sale_progress; }
        public void setSale_progress(List<SaleProgressBean> sale_progress) { this.sale_progress = sale_progress; }
        public String getSale_type() { return sale_type; }
        public void setSale_type(String sale_type) { this.sale_type = sale_type; }
        public String getSale_type_name() { return sale_type_name; }
        public void setSale_type_name(String sale_type_name) { this.sale_type_name = sale_type_name; }
        public SkirtDetailBean.ShareBean getShare() { return share; }
        public void setShare(SkirtDetailBean.ShareBean share) { this.share = share; }
        public ShopOwnerInfo getShop_owner_info() { return shop_owner_info; }
        public void setShop_owner_info(ShopOwnerInfo shop_owner_info) { this.shop_owner_info = shop_owner_info; }
        public List<SkusBean> getSkus() { return skus == null ? new ArrayList<>() : skus; }
        public void setSkus(List<SkusBean> skus) { this.skus = skus; }
        /**
         * These map getters return the stored map or null. Unlike the list getters they supply no
         * empty default, so check for null before use.
         */
        public LinkedHashMap<String,LinkedHashSet<String>> getSkusInitialMap() { return skusInitialMap; }
        public void setSkusInitialMap(LinkedHashMap<String,LinkedHashSet<String>> skusInitialMap) { this.skusInitialMap = skusInitialMap; }
        public LinkedHashMap<String,LinkedHashSet<String>> getSkusTodoMap() { return skusTodoMap; }
        public void setSkusTodoMap(LinkedHashMap<String,LinkedHashSet<String>> skusTodoMap) { this.skusTodoMap = skusTodoMap; }

        /**
         * show_time is a long in epoch seconds, like the other times here, so comparing it with
         * System.currentTimeMillis() needs a multiplication by 1000 in long arithmetic. For
         * example, 2,000,000 s × 1000 = 2,000,000,000 ms, which is already near int's
         * 2,147,483,647 limit.
         */
        public static class ActivityNewGuyBean {
            private long show_time;

            public long getShow_time() { return show_time; }
            public void setShow_time(long show_time) { this.show_time = show_time; }
        }

        /**
         * downpay_times and plan_times each wrap a single end time; their getters on ListBean
         * return null when absent, so read the time only after a null check.
         */
        public static class DownpayTimesBean {
            private long downpay_end;

            public long getDownpay_end() { return downpay_end; }
            public void setDownpay_end(long downpay_end) { this.downpay_end = downpay_end; }
        }

        public static class PlanTimesBean {
            private long plan_end;

            public long getPlan_end() { return plan_end; }
            public void setPlan_end(long plan_end) { this.plan_end = plan_end; }
        }

        public static class AllSkuBean {
            private String key;
            private List<String> value;

            public String getKey() { return key; }
            public void setKey(String key) { this.key = key; }
            public List<String> getValue() { return value == null ? new ArrayList<>() : value; }
            public void setValue(List<String> value) { this.value = value; }
        }

        /**
         * Holds a coupon with its money as a string, use_start and use_end as long times, and a
         * have flag. have is a boolean, unlike the int is_checked flags in these beans.
         */
        public static class AvailableCouponsBean {
            private int id;
            private String money;
            private String scope_note;
            private String title;
            private String type_name;
            private long use_end;
            private long use_start;
            private boolean have;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getScope_note() { return scope_note; }
            public void setScope_note(String scope_note) { this.scope_note = scope_note; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getType_name() { return type_name; }
            public void setType_name(String type_name) { this.type_name = type_name; }
            public long getUse_end() { return use_end; }
            public void setUse_end(long use_end) { this.use_end = use_end; }
            public long getUse_start() { return use_start; }
            public void setUse_start(long use_start) { this.use_start = use_start; }
            public boolean isHave() { return have; }
            public void setHave(boolean have) { this.have = have; }
        }

        /** Serializable because SkirtDetailBean (passed in intents) holds a list of it. */
        public static class GoodsPicList implements Serializable {
            /**
             * The fields are an int height, a String url and an int width, all serializable types,
             * which default Java serialization needs.
             */
            private int height;
            private String url;
            private int width;

            public int getHeight() { return height; }
            public void setHeight(int height) { this.height = height; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public int getWidth() { return width; }
            public void setWidth(int width) { this.width = width; }
        }

        /**
         * Holds one step of the sale timeline: date and time are strings here, unlike the long
         * epoch fields elsewhere in this class, and highlight is a boolean.
         */
        public static class SaleProgressBean {
            private String date;
            private String name;
            private String time;
            private boolean highlight;

            public String getDate() { return date; }
            public void setDate(String date) { this.date = date; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public boolean isHighlight() { return highlight; }
            public void setHighlight(boolean highlight) { this.highlight = highlight; }
        }

        public static class ShopOwnerInfo {
            private int member_auth;
            private String member_avatar;
            /**
             * member_id is a long, so ids beyond int range are kept; the other ShopOwnerInfo
             * fields are plain strings and an int.
             */
            private long member_id;
            private String member_nickname;

            public int getMember_auth() { return member_auth; }
            public void setMember_auth(int member_auth) { this.member_auth = member_auth; }
            public String getMember_avatar() { return member_avatar; }
            public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
            public long getMember_id() { return member_id; }
            public void setMember_id(long member_id) { this.member_id = member_id; }
            public String getMember_nickname() { return member_nickname; }
            public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
        }

        /**
         * Describes one buyable SKU: price, downpay_price and finalpay_price are decimal strings,
         * pic is a picture string, remain_num is an int, and sku holds the JSON text of its
         * options.
         */
        public static class SkusBean {
            private String downpay_price;
            private String finalpay_price;
            private int id;
            private String pic;
            private String price;
            private int remain_num;
            /** A JSON object in a string, e.g. {"颜色":"粉"}; the client parses it into skuMap. */
            private String sku;
            /**
             * skuMap starts null and is filled only by code that parses sku. LinkedHashMap keeps
             * the option keys in the order they are put, so for sku {"颜色":"粉"} the map holds one
             * entry, 颜色 → 粉.
             */
            private LinkedHashMap<String,String> skuMap;

            public String getDownpay_price() { return downpay_price; }
            public void setDownpay_price(String downpay_price) { this.downpay_price = downpay_price; }
            public String getFinalpay_price() { return finalpay_price; }
            public void setFinalpay_price(String finalpay_price) { this.finalpay_price = finalpay_price; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPic() { return pic; }
            public void setPic(String pic) { this.pic = pic; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            /**
             * remain_num is an int with no lower bound checked, so zero is stored the same as any
             * other count.
             */
            public int getRemain_num() { return remain_num; }
            public void setRemain_num(int remain_num) { this.remain_num = remain_num; }
            public String getSku() { return sku; }
            public void setSku(String sku) { this.sku = sku; }
            public LinkedHashMap<String,String> getSkuMap() { return skuMap; }
            public void setSkuMap(LinkedHashMap<String,String> skuMap) { this.skuMap = skuMap; }
        }
    }
}
