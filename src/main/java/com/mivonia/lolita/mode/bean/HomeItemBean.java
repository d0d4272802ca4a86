/*
 * Holds one home feed item: ids, text fields, counters, nested user, clique and share data, and
 * lists of resources, relations and comments, with four nested types for the clique, comment,
 * relation and share parts. Two list getters fall back to a new empty list that is not kept, while
 * getComment_list stores its fallback list, so only comments appended through the getter persist.
 * Object getters have no fallback and return null until set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemBean {
    private int id;
    /**
     * post_type accepts any int; nothing in this class checks it or ties it to other fields.
     */
    private int post_type;
    private int business_id;
    private int timeline_id;
    private String title;
    private String content;
    private String name;
    private String image;
    private String head_img;
    private String created_at;
    /**
     * essence_type and pv are strings, not numbers, so a caller doing arithmetic on them must
     * parse them first.
     */
    private String essence_type;
    private String pv;
    /**
     * shareUrl is independent of share.getLink(); setting one does not change the other.
     */
    private String shareUrl;
    private String[] topics;
    /**
     * These counters default to 0 and accept any int, negatives included; nothing keeps them in
     * step with the lists, so comment_num may differ from comment_list.size().
     */
    private int comment_num;
    /**
     * praise and praise_num are separate ints; setting one does not update the other.
     */
    private int praise;
    private int praise_num;
    private int favorite_num;
    private int follow_num;
    private int follow_status;
    /**
     * user, clique and share have no fallback; their getters return null until set.
     */
    private UserBean user;
    private CliqueBean clique;
    private ShareBean share;
    private List<HomeResourcesBean> resources;
    private List<RelationBean> relation;
    private List<CommentListBean> comment_list;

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

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getTimeline_id() {
        return timeline_id;
    }

    public void setTimeline_id(int timeline_id) {
        this.timeline_id = timeline_id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String[] getTopics() {
        // Returns the stored array itself, not a copy, so element changes through the result show
        // in this bean; it is null until set.
        return topics;
    }

    public void setTopics(String[] topics) {
        // Keeps the caller's array reference, so later changes the caller makes to that array show
        // here.
        this.topics = topics;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(int favorite_num) {
        this.favorite_num = favorite_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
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

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public List<HomeResourcesBean> getResources() {
        // A null resources yields a new empty list on each call that is not stored, so appends to
        // it are dropped; use setResources to keep items.
        return resources == null ? new ArrayList<>() : resources;
    }

    public void setResources(List<HomeResourcesBean> resources) {
        this.resources = resources;
    }

    public List<RelationBean> getRelation() {
        // As with getResources, the fallback list is not stored in the field.
        return relation == null ? new ArrayList<>() : relation;
    }

    public void setRelation(List<RelationBean> relation) {
        this.relation = relation;
    }

    public List<CommentListBean> getComment_list() {
        // Unlike resources and relation, the fallback list is stored, so the next call returns the
        // same list and anything appended survives; for example, adding one comment to the result
        // makes the next getComment_list().size() return 1.
        if (comment_list == null) comment_list = new ArrayList<>();
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        // Passing null here makes the next getComment_list create and keep a new empty list.
        this.comment_list = comment_list;
    }

    /**
     * Carries only the clique id, which is 0 until set.
     */
    public static class CliqueBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * A comment on the item with its own id, praise count, text, author and attached resources.
     */
    public static class CommentListBean {
        private int id;
        private int praise;
        private String content;
        private UserBean user;
        private List<HomeResourcesBean> resources;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<HomeResourcesBean> getResources() {
            // The fallback list is made per call and not kept, the same as the outer getResources.
            return resources == null ? new ArrayList<>() : resources;
        }

        public void setResources(List<HomeResourcesBean> resources) {
            this.resources = resources;
        }
    }

    /**
     * A related entry with an id, an int type and display strings; price and like_num are strings,
     * so sorting or summing them needs parsing first.
     */
    public static class RelationBean {
        private int id;
        private int type;
        private String name;
        private String brand;
        private String image;
        private String price;
        private String like_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }
    }

    /**
     * Share content with title, content, image and link strings, each null until set.
     */
    public static class ShareBean {
        private String title;
        private String content;
        private String image;
        private String link;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
