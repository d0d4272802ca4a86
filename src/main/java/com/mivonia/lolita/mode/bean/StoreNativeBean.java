/*
 * Holds one store page response as a tree of plain beans: an advertising section with a single
 * floor ad and a banner list, a brand section, an article section, and two top-level lists read
 * from the keys "class" and "cate". A JSON mapper fills each level through its setters, and the
 * fastjson annotation shows which library does the key binding. Every getter that returns a String
 * or a List turns a null field into "" or a new empty list, so callers can loop or concatenate
 * without null checks. Object getters such as getAdv return null as stored, and int fields keep
 * Java's default of 0 unless a setter assigns them.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class StoreNativeBean {

    /**
     * Stays null when the response has no such section; getAdv returns it unchanged, so callers
     * must check it before reaching floor ads or banners.
     */
    private AdvBean adv;
    private BrandBean brand;
    private ArticleBean article;
    /**
     * "class" is a reserved word in Java and cannot be a field name, so the annotation binds that
     * JSON key to classX; if the annotation value does not match the key, the field stays null and
     * getClassX reads as empty.
     */
    @JSONField(name = "class")
    private List<ClassBean> classX;
    private List<CateBean> cate;

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    /**
     * A null field yields a fresh ArrayList on every call, so items added to that returned list
     * are not kept; a caller that builds a list must hand it to setClassX first.
     */
    public List<ClassBean> getClassX() {
        return null == classX ? new ArrayList<>() : classX;
    }

    public void setClassX(List<ClassBean> classX) {
        this.classX = classX;
    }

    /**
     * Same fallback as getClassX: a missing "cate" key gives an empty list, never null, so a loop
     * over it simply runs zero times.
     */
    public List<CateBean> getCate() {
        return null == cate ? new ArrayList<>() : cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    /**
     * Advertising section. Both nested types declare the same ten fields with the same null
     * handling, but they are distinct classes, so a value of one cannot be passed where the other
     * is expected.
     */
    public static class AdvBean {
        private FloorAdsBean floor_ads;
        private List<BannersBean> banners;

        /**
         * Unlike getBanners, this returns null when no floor ad was set, so a caller must check it
         * before calling any getter on the result.
         */
        public FloorAdsBean getFloor_ads() {
            return floor_ads;
        }

        public void setFloor_ads(FloorAdsBean floor_ads) {
            this.floor_ads = floor_ads;
        }

        /**
         * A null banners field gives a new empty list on each call, so additions made through that
         * list are lost unless setBanners stores a list first.
         */
        public List<BannersBean> getBanners() {
            return null == banners ? new ArrayList<>() : banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        /**
         * A single ad entry. String getters fall back to "" and int fields stay 0 when never set;
         * for example, a payload without adv_title or adv_sort gives getAdv_title() == "" and
         * getAdv_sort() == 0.
         */
        public static class FloorAdsBean {
            private int adv_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            /**
             * Held as a plain int like the other numeric fields, so any value wider than the int
             * range cannot be stored here.
             */
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            private int ap_id;
            private int adv_enabled;

            public int getAdv_id() {
                return adv_id;
            }

            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            public int getAp_id() {
                return ap_id;
            }

            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            public String getAdv_title() {
                return null == adv_title ? "" : adv_title;
            }

            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            public String getAdv_type() {
                return null == adv_type ? "" : adv_type;
            }

            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            public String getAdv_typedate() {
                return null == adv_typedate ? "" : adv_typedate;
            }

            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }

            public String getAdv_code() {
                return null == adv_code ? "" : adv_code;
            }

            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            public int getAdv_startdate() {
                return adv_startdate;
            }

            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            public int getAdv_enddate() {
                return adv_enddate;
            }

            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            public int getAdv_sort() {
                return adv_sort;
            }

            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            public int getAdv_enabled() {
                return adv_enabled;
            }

            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }

        /**
         * Each element of the banners list is one of these. Nothing in this class sorts by
         * adv_sort, so the list keeps whatever order it had when setBanners received it.
         */
        public static class BannersBean {
            private int adv_id;
            private String adv_title;
            private String adv_type;
            private String adv_typedate;
            private String adv_code;
            private int adv_startdate;
            private int adv_enddate;
            private int adv_sort;
            private int ap_id;
            private int adv_enabled;

            public int getAdv_id() {
                return adv_id;
            }

            public void setAdv_id(int adv_id) {
                this.adv_id = adv_id;
            }

            public int getAp_id() {
                return ap_id;
            }

            public void setAp_id(int ap_id) {
                this.ap_id = ap_id;
            }

            public String getAdv_title() {
                return null == adv_title ? "" : adv_title;
            }

            public void setAdv_title(String adv_title) {
                this.adv_title = adv_title;
            }

            public String getAdv_type() {
                return null == adv_type ? "" : adv_type;
            }

            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }

            public String getAdv_typedate() {
                return null == adv_typedate ? "" : adv_typedate;
            }

            public void setAdv_typedate(String adv_typedate) {
                this.adv_typedate = adv_typedate;
            }

            public String getAdv_code() {
                return null == adv_code ? "" : adv_code;
            }

            public void setAdv_code(String adv_code) {
                this.adv_code = adv_code;
            }

            public int getAdv_startdate() {
                return adv_startdate;
            }

            public void setAdv_startdate(int adv_startdate) {
                this.adv_startdate = adv_startdate;
            }

            public int getAdv_enddate() {
                return adv_enddate;
            }

            public void setAdv_enddate(int adv_enddate) {
                this.adv_enddate = adv_enddate;
            }

            public int getAdv_sort() {
                return adv_sort;
            }

            public void setAdv_sort(int adv_sort) {
                this.adv_sort = adv_sort;
            }

            public int getAdv_enabled() {
                return adv_enabled;
            }

            public void setAdv_enabled(int adv_enabled) {
                this.adv_enabled = adv_enabled;
            }
        }
    }

    /**
     * Brand section: a heading string plus a brand list. A missing brand_list reads as an empty
     * list and a missing type_name as "", so the heading and the list can be shown without null
     * checks.
     */
    public static class BrandBean {
        private String type_name;
        private List<BrandListBean> brand_list;

        public String getType_name() {
            return null == type_name ? "" : type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * When the field is null, each call returns a different new list, so two calls never share
         * additions.
         */
        public List<BrandListBean> getBrand_list() {
            return null == brand_list ? new ArrayList<>() : brand_list;
        }

        public void setBrand_list(List<BrandListBean> brand_list) {
            this.brand_list = brand_list;
        }

        /**
         * One brand entry: seven int fields that read 0 when unset and four String fields whose
         * getters return "" in place of null.
         */
        public static class BrandListBean {
            private int brand_id;
            private int store_id;
            private int gc_id;
            private String brand_name;
            private String brand_initial;
            private String brand_class;
            private String brand_pic;
            private int brand_sort;
            private int brand_recommend;
            private int brand_apply;
            private int brand_showtype;

            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getGc_id() {
                return gc_id;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public String getBrand_name() {
                return null == brand_name ? "" : brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_initial() {
                return null == brand_initial ? "" : brand_initial;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public String getBrand_class() {
                return null == brand_class ? "" : brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String getBrand_pic() {
                return null == brand_pic ? "" : brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }
        }
    }

    /**
     * Article section, with the same two-field layout and null handling as BrandBean: a heading
     * string and a list whose getter never returns null.
     */
    public static class ArticleBean {
        private String type_name;
        private List<ArticleListBean> article_list;

        public String getType_name() {
            return null == type_name ? "" : type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<ArticleListBean> getArticle_list() {
            return null == article_list ? new ArrayList<>() : article_list;
        }

        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        /**
         * One article entry. The four String getters fall back to "" and the four int fields keep
         * 0 when unset, so an entry that only sets article_title still yields "" for its url and
         * picture and 0 for its time.
         */
        public static class ArticleListBean {
            private int article_id;
            private int ac_id;
            private String article_url;
            private int article_show;
            private int article_sort;
            private String article_title;
            /**
             * Kept as an int rather than a String, so a payload value for this key must fit the
             * int range to be stored.
             */
            private int article_time;
            private String article_pic;

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public int getAc_id() {
                return ac_id;
            }

            public void setAc_id(int ac_id) {
                this.ac_id = ac_id;
            }

            public String getArticle_url() {
                return null == article_url ? "" : article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }

            public int getArticle_show() {
                return article_show;
            }

            public void setArticle_show(int article_show) {
                this.article_show = article_show;
            }

            public int getArticle_sort() {
                return article_sort;
            }

            public void setArticle_sort(int article_sort) {
                this.article_sort = article_sort;
            }

            public String getArticle_title() {
                return null == article_title ? "" : article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public int getArticle_time() {
                return article_time;
            }

            public void setArticle_time(int article_time) {
                this.article_time = article_time;
            }

            public String getArticle_pic() {
                return null == article_pic ? "" : article_pic;
            }

            public void setArticle_pic(String article_pic) {
                this.article_pic = article_pic;
            }
        }
    }

    /**
     * Element type of the list bound from the JSON key "class": an int id plus two strings whose
     * getters return "" when unset.
     */
    public static class ClassBean {
        private int id;
        private String value;
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return null == value ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getImage() {
            return null == image ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Element type of the cate list; order_key is held as a String, not a number, so any ordering
     * by it compares text.
     */
    public static class CateBean {
        private int cate_id;
        private String cate_name;
        private String order_key;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return null == cate_name ? "" : cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getOrder_key() {
            return null == order_key ? "" : order_key;
        }

        public void setOrder_key(String order_key) {
            this.order_key = order_key;
        }
    }
}
