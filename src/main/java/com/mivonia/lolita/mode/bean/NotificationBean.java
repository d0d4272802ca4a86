/*
 * Carries unread counts by category under a single data object, as plain int fields with getters
 * and setters and no logic.
 */
package com.mivonia.lolita.mode.bean;

public class NotificationBean {


    /**
     * data : {"chat_num":2,"at_num":1,"notify_num":3,"comment_num":4,"all_num":6}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * In the sample, all_num is 6 while chat 2, at 1, notify 3 and comment 4 add up to 10. all_num
     * is therefore an independent field, not their sum, and this class never computes it.
     */
    public static class DataBean {
        /**
         * chat_num : 2
         * at_num : 1
         * notify_num : 3
         * comment_num : 4
         * all_num : 6
         */

        private int chat_num;
        private int at_num;
        /**
         * Declared in a different order from the sample keys; the order has no effect on the
         * accessors.
         */
        private int comment_num;
        private int notify_num;
        private int all_num;

        public int getChat_num() {
            return chat_num;
        }

        public void setChat_num(int chat_num) {
            this.chat_num = chat_num;
        }

        public int getAt_num() {
            return at_num;
        }

        public void setAt_num(int at_num) {
            this.at_num = at_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getNotify_num() {
            return notify_num;
        }

        public void setNotify_num(int notify_num) {
            this.notify_num = notify_num;
        }

        public int getAll_num() {
            return all_num;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }
    }
}
