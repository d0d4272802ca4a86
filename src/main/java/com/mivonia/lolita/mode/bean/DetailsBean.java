/*
 * Holds one post's detail: ids and type, text, counts, a share url, topic strings, the author, its
 * circle, two avatar groups, weibo info, share data, media resources and related items. Nested
 * types group these parts, and the list getters return an empty list in place of null so callers
 * can loop without checks; the array, object and String getters return fields as stored and may
 * give null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class DetailsBean {
    private int id;
    private int post_type;
    private String title;
    private String content;
    private String created_at;
    /**
     * essence_type is a String, unlike the int type fields beside it.
     */
    private String essence_type;
    private int comment_num;
    private int favorite;
    private int praise;
    private String shareUrl;
    /**
     * A plain array with no null guard; getTopics returns it as is, possibly null.
     */
    private String[] topics;
    /**
     * The same UserBean type that ChatUnreadItemBean loads from its DAO; here it is a plain field
     * set through setUser, with no lazy loading.
     */
    private UserBean user;
    private CliqueBean clique;
    private AvatarUserBean praise_user;
    private AvatarUserBean looked_user;
    private WeiboInfoBean weibo_info;
    private ShareBean share;
    private List<ResourcesBean> resources;
    /**
     * Reuses HomeItemBean.RelationBean, so relation items share that type with the home feed.
     */
    private List<HomeItemBean.RelationBean> relation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getEssence_type() {
        return essence_type;
    }

    public void setEssence_type(String essence_type) {
        this.essence_type = essence_type;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String[] getTopics() {
        return topics;
    }

    public void setTopics(String[] topics) {
        this.topics = topics;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CliqueBean getClique() {
        return clique;
    }

    public void setClique(CliqueBean clique) {
        this.clique = clique;
    }

    public AvatarUserBean getPraise_user() {
        return praise_user;
    }

    public void setPraise_user(AvatarUserBean praise_user) {
        this.praise_user = praise_user;
    }

    public AvatarUserBean getLooked_user() {
        return looked_user;
    }

    public void setLooked_user(AvatarUserBean looked_user) {
        this.looked_user = looked_user;
    }

    public WeiboInfoBean getWeibo_info() {
        return weibo_info;
    }

    public void setWeibo_info(WeiboInfoBean weibo_info) {
        this.weibo_info = weibo_info;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public List<ResourcesBean> getResources() {
        // A null resources field yields a fresh empty list per call, so items added to it are
        // dropped; use setResources to keep them.
        return resources == null ? new ArrayList<>() : resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public List<HomeItemBean.RelationBean> getRelation() {
        return relation == null ? new ArrayList<>() : relation;
    }

    public void setRelation(List<HomeItemBean.RelationBean> relation) {
        this.relation = relation;
    }

    /**
     * The circle a post belongs to, given by id and title.
     */
    public static class CliqueBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A group of users shown by avatar: a count plus avatar strings and user objects.
     */
    public static class AvatarUserBean {
        /**
         * num is kept apart from the list sizes; nothing here keeps it equal to avatar_list.size()
         * or user_list.size().
         */
        private int num;
        private List<String> avatar_list;
        private List<UserBean> user_list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<String> getAvatar_list() {
            return avatar_list == null ? new ArrayList<>() : avatar_list;
        }

        public void setAvatar_list(List<String> avatar_list) {
            this.avatar_list = avatar_list;
        }

        public List<UserBean> getUser_list() {
            // Unlike the other list getters, this stores the new list in the field, so later calls
            // return the same list and items added to it stay.
            if (user_list == null) user_list = new ArrayList<>();
            return user_list;
        }

        public void setUser_list(List<UserBean> user_list) {
            this.user_list = user_list;
        }
    }

    /**
     * A url and a user name string, both null until set.
     */
    public static class WeiboInfoBean {
        private String url;
        private String weibo_user;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWeibo_user() {
            return weibo_user;
        }

        public void setWeibo_user(String weibo_user) {
            this.weibo_user = weibo_user;
        }
    }

    /**
     * One media item: a type code, two source strings and a width and height.
     */
    public static class ResourcesBean {
        private int type;
        private String src;
        private String origin_src;
        /**
         * width and height read 0 when unset, so any ratio computed from them must guard against
         * division by zero.
         */
        private int width;
        private int height;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getOrigin_src() {
            return origin_src;
        }

        public void setOrigin_src(String origin_src) {
            this.origin_src = origin_src;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** The same share fields as the home feed's. */
    public static class ShareBean extends HomeItemBean.ShareBean {
    }
}
