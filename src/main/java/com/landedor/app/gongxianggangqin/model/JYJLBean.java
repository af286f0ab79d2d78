/*
 * Holds one page of records in data, each with a title, a creation time, a type string and an
 * amount, all as text. No paging fields are stored here.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * One page of bill records (also used for the red packet list). type "0" is money out.
 */
public class JYJLBean {
    private String code;
    private String info;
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

    public static class DataBean {
        private String title;
        private String create_time;
        /**
         * Not checked here, so values other than "0", and null, pass through as received;
         * "0".equals(type) avoids a NullPointerException on null.
         */
        private String type;
        /**
         * Amount as text; parse it before summing.
         */
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
