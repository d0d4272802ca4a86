/*
 * Holds one store's detail record: identifiers and type codes as ints, rating values, text fields,
 * a nested DetailsBean post and a list of tags. Each TagsBean carries an id, a text, a count and a
 * status. Most String getters turn null into an empty string so callers can display the result
 * directly. getReal_name_auth, getCredit and getPost return the stored values unchanged and can
 * yield null. getTags returns a new empty list when none is set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckStoreDetailBean {

    /**
     * Int fields such as id, from_type, store_attr, status and post_id default to 0 when unset, so
     * a 0 cannot be told apart from a missing value here.
     */
    private int id;
    private String image;
    private String name;
    private int from_type;
    private int store_attr;
    private int status;
    private String add_time;
    private String title;
    private int post_id;
    private String source;
    private String date;
    /**
     * The three grade fields are Strings, so any numeric use needs parsing by the caller. Their
     * getters return an empty string for null, and that parsing must handle it.
     */
    private String logistics_grade;
    private String descriptive_grade;
    private String service_grade;
    /**
     * level is the only float field and defaults to 0.0 when unset; level_type is a separate int
     * kept beside it.
     */
    private float level;
    private int level_type;
    /**
     * getPost hands back this reference as is, so it is null whenever the record came without a
     * post.
     */
    private DetailsBean post;
    private String store_start_time;
    private String sina;
    private String wechat;
    private String real_name_auth;
    private String credit;
    private String desc;
    private int click;
    /**
     * is_tag is a plain int beside the tags list; nothing here ties its value to whether tags is
     * empty.
     */
    private int is_tag;
    private List<TagsBean> tags;

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public DetailsBean getPost() {
        return post;
    }

    public void setPost(DetailsBean post) {
        this.post = post;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        // Null becomes an empty string here, the same substitution that the other String getters
        // use when they test for null.
        return image==null?"":image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public int getStore_attr() {
        return store_attr;
    }

    public void setStore_attr(int store_attr) {
        this.store_attr = store_attr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time == null ? "" : add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getSource() {
        return source==null?"":source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLogistics_grade() {
        return logistics_grade==null?"":logistics_grade;
    }

    public void setLogistics_grade(String logistics_grade) {
        this.logistics_grade = logistics_grade;
    }

    public String getDescriptive_grade() {
        return descriptive_grade==null?"":descriptive_grade;
    }

    public void setDescriptive_grade(String descriptive_grade) {
        this.descriptive_grade = descriptive_grade;
    }

    public String getService_grade() {
        return service_grade==null?"":service_grade;
    }

    public void setService_grade(String service_grade) {
        this.service_grade = service_grade;
    }

    public String getWechat() {
        return wechat == null ? "" : wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSina() {
        return sina == null ? "" : sina;
    }

    public void setSina(String sina) {
        this.sina = sina;
    }

    public String getStore_start_time() {
        return store_start_time == null ? "" : store_start_time;
    }

    public void setStore_start_time(String store_start_time) {
        this.store_start_time = store_start_time;
    }

    public String getReal_name_auth() {
        // Unlike most String getters in this class, this one and getCredit return null when unset.
        return real_name_auth;
    }

    public void setReal_name_auth(String real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getIs_tag() {
        return is_tag;
    }

    public void setIs_tag(int is_tag) {
        this.is_tag = is_tag;
    }

    public List<TagsBean> getTags() {
        // A fresh empty list is created on each call while tags is null, so adding to the result
        // stores nothing.
        return tags == null ? new ArrayList<>() : tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Each tag's getters return the ints unchanged and replace a null tag text with an empty
     * string.
     */
    public static class TagsBean {

        private int id;
        private String tag;
        private int num;
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag() {
            return tag == null ? "" : tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
