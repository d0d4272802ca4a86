/*
 * Holds one user's profile, counters and account flags as a plain mutable bean that can be written
 * with Java serialization. Each private field is read and written only through its own getter and
 * setter pair. No method validates or derives a value, so the int flags hold whatever number a
 * caller sets. Many String getters turn a null field into "", but the area, city, province,
 * background and the two link getters return null unchanged, so callers must check which kind they
 * are using.
 */
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or retyping any field changes it, and instances serialized before such a change then
 * fail to deserialize with InvalidClassException. All fields are primitives or Strings, so default
 * serialization covers every one of them.
 */
public class PostUserBean implements Serializable{
    /**
     * Starts at 0 until set, and no code here treats 0 specially, so a bean that was never filled
     * reads as id 0.
     */
    private long member_id;
    private String member_name;
    private String member_nickname;
    private String member_signature;//签名
    private String member_avatar;
    private String member_birthday;
    /**
     * These ints have no range check and default to 0, so an unset value cannot be told apart from
     * an explicit 0.
     */
    private int member_sex;
    private int age;
    private int constellation;
    /**
     * Unlike city_name, the getters for member_area, member_city and member_province have no null
     * guard, so a missing value comes back as null rather than "".
     */
    private String member_area;
    private String member_city;
    private String city_name;
    private String member_province;
    private String member_tags;//标签
    private int follow;//是否关注
    private String token;
    private int member_auth;//是否达人 0-不是达人,1-是达人
    private String auth_image;//达人标识
    /**
     * The setter accepts any int, so readers should compare against the listed values rather than
     * assume only 0 or 1 can arrive.
     */
    private int send_post_role;//是否可以发送帖子 0-禁止,1-允许
    private String auth_desc;//达人描述
    private int fans_num;//粉丝数
    private int follow_num;//关注数

    private int is_wechat_bind;//是否绑定微信 0-未绑定,1-已绑定
    private int is_qq_bind;//是否绑定QQ 0-未绑定,1-已绑定
    private int is_weibo_bind;//是否绑定微博 0-未绑定,1-已绑定
    /**
     * Stored as an int rather than a long, so it is limited to the Integer range.
     */
    private int member_add_clique_time;//入圈团购时间
    private String member_background;//	背景图

    /**
     * Returns the field as stored, which may be null, unlike the getters that substitute "".
     */
    public String getMember_background() {
        return member_background;
    }

    public void setMember_background(String member_background) {
        this.member_background = member_background;
    }

    /**
     * This field and the ones after it are ordinary instance fields; declaring them between
     * methods has no effect on behavior or serialization.
     */
    private String member_mobile;
    private String frame_image;//边框图片定义
    private String frame_name;//边框图片名称定义
    /**
     * This field is separate from member_auth, and nothing keeps the two consistent; for example,
     * state 2 with member_auth 0 can be stored.
     */
    private int member_auth_state;//达人认证状态定义：0未认证，1认证中，2已认证

    public int getSend_post_role() {
        return send_post_role;
    }

    public void setSend_post_role(int send_post_role) {
        this.send_post_role = send_post_role;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    /**
     * A field that was never set or was set to null reads back as "", so callers can call length()
     * without a null check. Setting "" and setting null therefore look the same to a reader.
     */
    public String getMember_name() {
        return member_name == null ? "" : member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_nickname() {
        return member_nickname == null ? "" : member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_signature() {
        return member_signature == null ? "" : member_signature;
    }

    public void setMember_signature(String member_signature) {
        this.member_signature = member_signature;
    }

    public String getMember_avatar() {
        return member_avatar == null ? "" : member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_birthday() {
        return member_birthday == null ? "" : member_birthday;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public String getMember_area() {
        return member_area;
    }

    public void setMember_area(String member_area) {
        this.member_area = member_area;
    }

    public String getMember_city() {
        return member_city;
    }

    public void setMember_city(String member_city) {
        this.member_city = member_city;
    }

    public String getMember_province() {
        return member_province;
    }

    public void setMember_province(String member_province) {
        this.member_province = member_province;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * A missing token and an empty token both read as "", so any check for a present token must
     * test isEmpty() rather than compare with null.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMember_auth() {
        return member_auth;
    }

    public void setMember_auth(int member_auth) {
        this.member_auth = member_auth;
    }

    public String getAuth_image() {
        return auth_image == null ? "" : auth_image;
    }

    public void setAuth_image(String auth_image) {
        this.auth_image = auth_image;
    }

    public String getAuth_desc() {
        return auth_desc == null ? "" : auth_desc;
    }

    public void setAuth_desc(String auth_desc) {
        this.auth_desc = auth_desc;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getIs_wechat_bind() {
        return is_wechat_bind;
    }

    public void setIs_wechat_bind(int is_wechat_bind) {
        this.is_wechat_bind = is_wechat_bind;
    }

    public int getIs_qq_bind() {
        return is_qq_bind;
    }

    public void setIs_qq_bind(int is_qq_bind) {
        this.is_qq_bind = is_qq_bind;
    }

    public int getIs_weibo_bind() {
        return is_weibo_bind;
    }

    public void setIs_weibo_bind(int is_weibo_bind) {
        this.is_weibo_bind = is_weibo_bind;
    }

    public int getMember_add_clique_time() {
        return member_add_clique_time;
    }

    public void setMember_add_clique_time(int member_add_clique_time) {
        this.member_add_clique_time = member_add_clique_time;
    }

    public String getCity_name() {
        return city_name == null ? "" : city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getMember_tags() {
        return member_tags == null ? "" : member_tags;
    }

    public void setMember_tags(String member_tags) {
        this.member_tags = member_tags;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public String getMember_mobile() {
        return member_mobile == null ? "" : member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getFrame_image() {
        return frame_image == null ? "" : frame_image;
    }

    public void setFrame_image(String frame_image) {
        this.frame_image = frame_image;
    }

    public String getFrame_name() {
        return frame_name == null ? "" : frame_name;
    }

    public void setFrame_name(String frame_name) {
        this.frame_name = frame_name;
    }

    public int getMember_auth_state() {
        return member_auth_state;
    }

    public void setMember_auth_state(int member_auth_state) {
        this.member_auth_state = member_auth_state;
    }
    /**
     * These fields start at 0 on a new instance, as do all the int fields, until a setter is
     * called.
     */
    private int is_black;//是否已经拉入黑名单，0代表为初始值
    private int praise_num;//获赞数
    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }
    private String member_tb_link;
    private String member_sina_link;
    private int is_relation_brand;//是否关联品牌

    /**
     * Like the region getters, both link getters return null when the link was never set.
     */
    public String getMember_tb_link() {
        return member_tb_link;
    }

    public void setMember_tb_link(String member_tb_link) {
        this.member_tb_link = member_tb_link;
    }

    public String getMember_sina_link() {
        return member_sina_link;
    }

    public void setMember_sina_link(String member_sina_link) {
        this.member_sina_link = member_sina_link;
    }

    public int getIs_relation_brand() {
        return is_relation_brand;
    }

    /**
     * Any int is stored as given, and the flag stays 0 on a new instance until this is called.
     */
    public void setIs_relation_brand(int is_relation_brand) {
        this.is_relation_brand = is_relation_brand;
    }
}
