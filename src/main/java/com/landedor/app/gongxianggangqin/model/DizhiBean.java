/*
 * Holds one answer listing addresses: code and info as raw strings, plus a list of DataBean
 * entries, each a flat record of strings. Gson maps keys to fields by name, so renaming a field
 * here stops that key from being read.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class DizhiBean {
    private String code;
    private String info;
    /**
     * Stays null when the answer has no data key, since nothing here initialises it.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address; is_default is "1" for the default one.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String tel;
        private String ssq;
        private String address;
        /**
         * Compared as text, so the default entry is found with "1".equals(is_default), not by
         * parsing; null means the key was absent.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getSsq() {
            return ssq;
        }

        public void setSsq(String ssq) {
            this.ssq = ssq;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
