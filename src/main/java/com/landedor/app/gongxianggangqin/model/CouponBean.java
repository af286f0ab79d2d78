/*
 * Models the answer behind the points-exchange page, with code and info laid out as in BaseBean.
 * Every value is a String, counts and amounts included, so a caller that compares or adds them
 * must parse them first.
 */
package com.landedor.app.gongxianggangqin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons that can be bought with points; data2 is the user's points total.
 */
public class CouponBean {
    private String code;
    private String info;
    private List<DataBean> data;
    /**
     * A String, not a number; it must be parsed before it is compared with a coupon's integral.
     */
    private String data2;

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

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    /**
     * One coupon: worth price on orders of at least full, costs integral points.
     * type "0" rent one year, "1" rent two years, "2" buy. Passed in a Bundle, so Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * DuihuanFragment sends this id to the exchange service.
         */
        private String id;
        private String name;
        private String type;
        /**
         * price and full are strings too; this class neither checks nor parses either.
         */
        private String price;
        private String full;
        /**
         * DuihuanFragment uses this as text, without parsing it, in its cost line.
         */
        private String integral;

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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
