/*
 * Lists coupons in data, each with a name, a type, a price and a full value, all as text. Whether
 * a list holds unused or used coupons is not recorded in the bean itself.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * The user's coupons, unused or used.
 */
public class MyCouponBean {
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
        private String name;
        private String type;
        private String price;
        /**
         * Kept as its own string beside price; comparing either with an order total needs them
         * parsed to numbers first.
         */
        private String full;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }
    }
}
