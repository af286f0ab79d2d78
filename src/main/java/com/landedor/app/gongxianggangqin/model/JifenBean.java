/*
 * Holds one page of points records in data, plus a single string in data2 rather than a list. Each
 * record keeps title, creation time, type and points as text.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * One page of points records; data2 is the user's points total. type "0" is points spent.
 */
public class JifenBean {
    private String code;
    private String info;
    private List<DataBean> data;
    /**
     * A plain string even though it is a total; parse it before arithmetic, and expect null when
     * the key is absent.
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

    public static class DataBean {
        private String title;
        private String create_time;
        /**
         * Compare with "0".equals(type) so that a null type does not throw.
         */
        private String type;
        /**
         * Points as text: "30" and "20" add to 50 only after parsing, while joining the strings
         * gives "3020".
         */
        private String integral;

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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
