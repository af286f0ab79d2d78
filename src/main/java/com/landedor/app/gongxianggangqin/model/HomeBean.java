/*
 * Carries the home screen's answer in two separate lists: data for hot products and data2 for
 * group-buys, each entry a flat record of strings. Prices, counts and times all stay text, so any
 * arithmetic or ordering needs parsing first. A missing key leaves its field null.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * Home list: data holds the hot products, data2 the group-buys.
 */
public class HomeBean {
    private String code;
    private String info;
    private List<DataBean> data;
    /**
     * Different element type from data; either list can be null on its own when its key is absent.
     */
    private List<Data2Bean> data2;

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

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    /**
     * A hot product.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String img;
        /**
         * Price as text; parse it before comparing, since as strings "10.5" sorts before "9".
         */
        private String price;
        /**
         * Sales count as text, for example "120"; parse it to an int for any arithmetic.
         */
        private String sales_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }
    }

    /**
     * A group-buy. end_time is "yyyy-MM-dd HH:mm:ss", end_time2 the server's time of the answer in
     * unix seconds, tuan_start the start in epoch milliseconds.
     */
    public static class Data2Bean {
        private String id;
        private String title;
        private String img;
        private String price;
        /**
         * Shown next to price, and both are strings, so a saving needs both parsed: "100" and "80"
         * give 20.
         */
        private String original_price;
        /**
         * Text with no zone, so turning it into epoch milliseconds depends on the time zone chosen
         * when parsing.
         */
        private String end_time;
        /**
         * Seconds, while tuan_start is milliseconds: multiply by 1000 before comparing, so "1500"
         * becomes 1,500,000 ms.
         */
        private String end_time2;
        /**
         * Epoch milliseconds are far beyond the int range (about 2.1 billion), so parse with
         * Long.parseLong, not Integer.parseInt.
         */
        private String tuan_start;
        private String user_count;
        private String group_count;
        private String is_ys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time2() {
            return end_time2;
        }

        public void setEnd_time2(String end_time2) {
            this.end_time2 = end_time2;
        }

        public String getTuan_start() {
            return tuan_start;
        }

        public void setTuan_start(String tuan_start) {
            this.tuan_start = tuan_start;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getGroup_count() {
            return group_count;
        }

        public void setGroup_count(String group_count) {
            this.group_count = group_count;
        }

        public String getIs_ys() {
            return is_ys;
        }

        public void setIs_ys(String is_ys) {
            this.is_ys = is_ys;
        }
    }
}
