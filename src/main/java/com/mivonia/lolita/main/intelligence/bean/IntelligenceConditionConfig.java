/*
 * Holds a count, all_num, and a list of titled groups. Each group lists ListBean entries with a
 * key, a value and an int status.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceConditionConfig {
    private int all_num;
    private List<ConfigBean> config;

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public List<ConfigBean> getConfig() {
        // A null config yields a new empty list on each call; that list is not stored, so adding
        // to it leaves config null.
        return config == null ? new ArrayList<>() : config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public static class ConfigBean {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            // Same null rule as getConfig: callers can iterate without a null check but must use
            // setList to keep new items.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry pairs a string key and value with an int status; nothing here limits which
         * status values are used.
         */
        public static class ListBean {
            private String key;
            private String value;
            private int status;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
