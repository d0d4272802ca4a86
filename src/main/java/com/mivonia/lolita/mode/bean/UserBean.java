/*
 * Holds one user's fields (names, counters, is_* flags, token and more) as plain values, each with
 * a getter and setter, and lets greenDAO write the bean as a table row and read it back. greenDAO
 * rebuilds a row through the full constructor, while other code can build a bean with the empty
 * constructor and setters; nothing here checks or converts a value. With no serialVersionUID
 * declared, Java derives the serialized form's id from the class members, so changing the fields
 * changes that id.
 */
package com.mivonia.lolita.mode.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A user, as the server sends it (user info, login) and as greenDAO stores it (table USER_BEAN, see
 * UserBeanDao, whose column order the fields and the full constructor follow). member_id is the key.
 * Serializable because beans passed in intents (BaseCommentBean) hold one.
 */
@Entity
public class UserBean implements Serializable {
    @Id
    private long member_id;
    /**
     * Every String field starts as null and every int as 0, so a value never set reads as null or
     * 0 rather than as an empty string.
     */
    private String member_name;
    private String member_nickname;
    private String member_signature;
    private String member_avatar;
    private String member_birthday;
    /**
     * member_sex is an int here, but LabelPresenter.getUserUpdate takes sex as a String, so a
     * value read from this bean needs converting before that call.
     */
    private int member_sex;
    /**
     * member_area, member_city and member_province are Strings, while getUserUpdate takes area,
     * city and province as ints, so moving values between the two needs parsing.
     */
    private String member_area;
    private String member_city;
    private String member_province;
    private int follow;
    /**
     * token is an ordinary column, so it is written with the rest of the row whenever the bean is
     * saved and is deleted when DaoDbHelper.removeHelper clears every DAO.
     */
    private String token;
    private int member_auth;
    private String auth_image;
    private String auth_desc;
    /**
     * Setting fans_num, follow_num or praise_num changes only this object, or its row if it is
     * saved again; nothing here sends the new count anywhere.
     */
    private int fans_num;
    private int follow_num;
    /**
     * The is_*_bind flags, like is_black and the other is_* fields, are ints rather than booleans,
     * and this class gives no meaning to any particular value.
     */
    private int is_wechat_bind;
    private int is_qq_bind;
    private int is_weibo_bind;
    /**
     * member_add_clique_time is an int, yet getUserUpdate takes addCliqueTime as a String, so the
     * value needs converting in either direction.
     */
    private int member_add_clique_time;
    private String city_name;
    /**
     * member_tags keeps all tags in one String, the same single-String form that getUserUpdate
     * sends as tags; code that wants a list has to split it.
     */
    private String member_tags;
    private int age;
    private int constellation;
    private String member_mobile;
    private String frame_image;
    private String frame_name;
    private int member_auth_state;
    private int is_black;
    private int praise_num;
    private String member_tb_link;
    private String member_sina_link;
    private int is_relation_brand;
    private int send_post_role;
    private String member_background;

    /**
     * Leaves every field at its default, 0 or null, for code that fills the bean through the
     * setters.
     */
    public UserBean() {
    }

    /**
     * Parameters follow the declared field order and greenDAO's generated reader calls this
     * constructor positionally, so adding, removing or moving a field means changing this list to
     * match and regenerating the Dao; two neighbouring parameters of the same type, such as
     * member_city and member_province, could be swapped and still compile while landing in the
     * wrong fields.
     */
    public UserBean(long member_id, String member_name, String member_nickname, String member_signature,
            String member_avatar, String member_birthday, int member_sex, String member_area,
            String member_city, String member_province, int follow, String token, int member_auth,
            String auth_image, String auth_desc, int fans_num, int follow_num, int is_wechat_bind,
            int is_qq_bind, int is_weibo_bind, int member_add_clique_time, String city_name,
            String member_tags, int age, int constellation, String member_mobile, String frame_image,
            String frame_name, int member_auth_state, int is_black, int praise_num, String member_tb_link,
            String member_sina_link, int is_relation_brand, int send_post_role, String member_background) {
        // Each argument is stored exactly as passed, with no null checks or defaults.
        this.member_id = member_id;
        this.member_name = member_name;
        this.member_nickname = member_nickname;
        this.member_signature = member_signature;
        this.member_avatar = member_avatar;
        this.member_birthday = member_birthday;
        this.member_sex = member_sex;
        this.member_area = member_area;
        this.member_city = member_city;
        this.member_province = member_province;
        this.follow = follow;
        this.token = token;
        this.member_auth = member_auth;
        this.auth_image = auth_image;
        this.auth_desc = auth_desc;
        this.fans_num = fans_num;
        this.follow_num = follow_num;
        this.is_wechat_bind = is_wechat_bind;
        this.is_qq_bind = is_qq_bind;
        this.is_weibo_bind = is_weibo_bind;
        this.member_add_clique_time = member_add_clique_time;
        this.city_name = city_name;
        this.member_tags = member_tags;
        this.age = age;
        this.constellation = constellation;
        this.member_mobile = member_mobile;
        this.frame_image = frame_image;
        this.frame_name = frame_name;
        this.member_auth_state = member_auth_state;
        this.is_black = is_black;
        this.praise_num = praise_num;
        this.member_tb_link = member_tb_link;
        this.member_sina_link = member_sina_link;
        this.is_relation_brand = is_relation_brand;
        this.send_post_role = send_post_role;
        this.member_background = member_background;
    }

    /**
     * Each accessor reads or writes one field with no checks; unlike WbPreviewBean.getPics, a null
     * field comes back as null.
     */
    public long getMember_id() { return member_id; }
    /**
     * Changing member_id on a bean already stored points later saves at the row with the new key,
     * leaving the old row in place.
     */
    public void setMember_id(long member_id) { this.member_id = member_id; }
    public String getMember_name() { return member_name; }
    public void setMember_name(String member_name) { this.member_name = member_name; }
    public String getMember_nickname() { return member_nickname; }
    public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
    public String getMember_signature() { return member_signature; }
    public void setMember_signature(String member_signature) { this.member_signature = member_signature; }
    public String getMember_avatar() { return member_avatar; }
    public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
    public String getMember_birthday() { return member_birthday; }
    public void setMember_birthday(String member_birthday) { this.member_birthday = member_birthday; }
    public int getMember_sex() { return member_sex; }
    public void setMember_sex(int member_sex) { this.member_sex = member_sex; }
    public String getMember_area() { return member_area; }
    public void setMember_area(String member_area) { this.member_area = member_area; }
    public String getMember_city() { return member_city; }
    public void setMember_city(String member_city) { this.member_city = member_city; }
    public String getMember_province() { return member_province; }
    public void setMember_province(String member_province) { this.member_province = member_province; }
    public int getFollow() { return follow; }
    public void setFollow(int follow) { this.follow = follow; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getMember_auth() { return member_auth; }
    public void setMember_auth(int member_auth) { this.member_auth = member_auth; }
    public String getAuth_image() { return auth_image; }
    public void setAuth_image(String auth_image) { this.auth_image = auth_image; }
    public String getAuth_desc() { return auth_desc; }
    public void setAuth_desc(String auth_desc) { this.auth_desc = auth_desc; }
    public int getFans_num() { return fans_num; }
    public void setFans_num(int fans_num) { this.fans_num = fans_num; }
    public int getFollow_num() { return follow_num; }
    public void setFollow_num(int follow_num) { this.follow_num = follow_num; }
    public int getIs_wechat_bind() { return is_wechat_bind; }
    public void setIs_wechat_bind(int is_wechat_bind) { this.is_wechat_bind = is_wechat_bind; }
    public int getIs_qq_bind() { return is_qq_bind; }
    public void setIs_qq_bind(int is_qq_bind) { this.is_qq_bind = is_qq_bind; }
    public int getIs_weibo_bind() { return is_weibo_bind; }
    public void setIs_weibo_bind(int is_weibo_bind) { this.is_weibo_bind = is_weibo_bind; }
    public int getMember_add_clique_time() { return member_add_clique_time; }
    public void setMember_add_clique_time(int member_add_clique_time) { this.member_add_clique_time = member_add_clique_time; }
    public String getCity_name() { return city_name; }
    public void setCity_name(String city_name) { this.city_name = city_name; }
    public String getMember_tags() { return member_tags; }
    public void setMember_tags(String member_tags) { this.member_tags = member_tags; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getConstellation() { return constellation; }
    public void setConstellation(int constellation) { this.constellation = constellation; }
    public String getMember_mobile() { return member_mobile; }
    public void setMember_mobile(String member_mobile) { this.member_mobile = member_mobile; }
    public String getFrame_image() { return frame_image; }
    public void setFrame_image(String frame_image) { this.frame_image = frame_image; }
    public String getFrame_name() { return frame_name; }
    public void setFrame_name(String frame_name) { this.frame_name = frame_name; }
    public int getMember_auth_state() { return member_auth_state; }
    public void setMember_auth_state(int member_auth_state) { this.member_auth_state = member_auth_state; }
    public int getIs_black() { return is_black; }
    public void setIs_black(int is_black) { this.is_black = is_black; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public String getMember_tb_link() { return member_tb_link; }
    public void setMember_tb_link(String member_tb_link) { this.member_tb_link = member_tb_link; }
    public String getMember_sina_link() { return member_sina_link; }
    public void setMember_sina_link(String member_sina_link) { this.member_sina_link = member_sina_link; }
    public int getIs_relation_brand() { return is_relation_brand; }
    public void setIs_relation_brand(int is_relation_brand) { this.is_relation_brand = is_relation_brand; }
    public int getSend_post_role() { return send_post_role; }
    public void setSend_post_role(int send_post_role) { this.send_post_role = send_post_role; }
    public String getMember_background() { return member_background; }
    public void setMember_background(String member_background) { this.member_background = member_background; }
}
