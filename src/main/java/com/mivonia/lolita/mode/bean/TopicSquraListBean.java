/*
 * Holds a topic square response in three parts: one banner module, one recommended-topic module
 * and a list of further topic modules. Each module carries an int module_type, a name and its own
 * content list. No getter here replaces null, so any part missing from the data reads as null and
 * callers must check each level before looping.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class TopicSquraListBean {

    /**
     * Null until set; getBanner returns it unchanged.
     */
    private BannerBean banner;
    private TopicRecBean topicRec;
    private List<TopicModuleListBean> topicModuleList;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public TopicRecBean getTopicRec() {
        return topicRec;
    }

    public void setTopicRec(TopicRecBean topicRec) {
        this.topicRec = topicRec;
    }

    public List<TopicModuleListBean> getTopicModuleList() {
        return topicModuleList;
    }

    public void setTopicModuleList(List<TopicModuleListBean> topicModuleList) {
        this.topicModuleList = topicModuleList;
    }

    /**
     * Banner module: its content list holds image and jump strings rather than topics, which is
     * what sets it apart from the other two module types.
     */
    public static class BannerBean {
        private int module_type;
        private String name;
        private List<ContentListBean> content_list;

        public int getModule_type() {
            return module_type;
        }

        public void setModule_type(int module_type) {
            this.module_type = module_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

        /**
         * One banner slide; both getters return the stored strings as is, so either can be null.
         */
        public static class ContentListBean {
            /**
             * image_url : 图片链接
             * jump_string : 跳转内容
             */

            private String image_url;
            private String jump_string;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getJump_string() {
                return jump_string;
            }

            public void setJump_string(String jump_string) {
                this.jump_string = jump_string;
            }
        }
    }

    /**
     * Recommended-topic module; same three fields as TopicModuleListBean, but held as a single
     * object rather than in a list.
     */
    public static class TopicRecBean {
        private int module_type;
        private String name;
        private List<TopicBean> content_list;

        public int getModule_type() {
            return module_type;
        }

        public void setModule_type(int module_type) {
            this.module_type = module_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TopicBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<TopicBean> content_list) {
            this.content_list = content_list;
        }

    }

    /**
     * One entry of topicModuleList; its content_list getter may return null, just as
     * TopicRecBean's does.
     */
    public static class TopicModuleListBean {
        private int module_type;
        private String name;
        private List<TopicBean> content_list;

        public int getModule_type() {
            return module_type;
        }

        public void setModule_type(int module_type) {
            this.module_type = module_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TopicBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<TopicBean> content_list) {
            this.content_list = content_list;
        }

    }
}
