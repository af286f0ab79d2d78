/*
 * Caches the logged-in user's answer: code, info and a DataBean with profile strings, plus two
 * nested beans of order counts. Every class in the tree implements Serializable, because Java
 * serialization throws NotSerializableException at the first object that is not Serializable; a
 * new nested type must do the same. None declares serialVersionUID, so the computed default
 * applies, and changing fields can make an older cached copy fail with InvalidClassException.
 */
package com.landedor.app.gongxianggangqin.model;

import java.io.Serializable;

/**
 * The logged-in user, cached on disk under "USERINFO", so it and its nested beans are Serializable.
 */
public class UserBean implements Serializable {
    private String code;
    private String info;
    /**
     * Null when the answer has no data object; check it before reading fields from a cached copy.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String nick_name;
        private String avatar;
        private String tel;
        /**
         * Money as text; BigDecimal("12.30") keeps exact cents, where double arithmetic can round.
         */
        private String balance;
        /**
         * A separate string from balance; nothing here combines the two.
         */
        private String deposit;
        /**
         * A count as text; Integer.parseInt throws NumberFormatException on null or empty, so
         * guard before parsing.
         */
        private String group_order_count;
        /**
         * Must stay Serializable for the user cache to be written; it is null when its key is
         * missing.
         */
        private OrderZuCountBean order_zu_count;
        private OrderMaiCountBean order_mai_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getGroup_order_count() {
            return group_order_count;
        }

        public void setGroup_order_count(String group_order_count) {
            this.group_order_count = group_order_count;
        }

        public OrderZuCountBean getOrder_zu_count() {
            return order_zu_count;
        }

        public void setOrder_zu_count(OrderZuCountBean order_zu_count) {
            this.order_zu_count = order_zu_count;
        }

        public OrderMaiCountBean getOrder_mai_count() {
            return order_mai_count;
        }

        public void setOrder_mai_count(OrderMaiCountBean order_mai_count) {
            this.order_mai_count = order_mai_count;
        }

        /**
         * Rental order counts by state.
         */
        public static class OrderZuCountBean implements Serializable {
            /**
             * All three counts are strings and can be null; parsing and defaults are left to the
             * code that reads them.
             */
            private String daizhifu;
            private String yifahuo;
            private String zulinzhong;

            public String getDaizhifu() {
                return daizhifu;
            }

            public void setDaizhifu(String daizhifu) {
                this.daizhifu = daizhifu;
            }

            public String getYifahuo() {
                return yifahuo;
            }

            public void setYifahuo(String yifahuo) {
                this.yifahuo = yifahuo;
            }

            public String getZulinzhong() {
                return zulinzhong;
            }

            public void setZulinzhong(String zulinzhong) {
                this.zulinzhong = zulinzhong;
            }
        }

        /**
         * Purchase order counts by state.
         */
        public static class OrderMaiCountBean implements Serializable {
            /**
             * Same name as the field in OrderZuCountBean but a separate field in a separate class,
             * so each group's count comes from its own bean.
             */
            private String daizhifu;
            private String jinxingzhong;

            public String getDaizhifu() {
                return daizhifu;
            }

            public void setDaizhifu(String daizhifu) {
                this.daizhifu = daizhifu;
            }

            public String getJinxingzhong() {
                return jinxingzhong;
            }

            public void setJinxingzhong(String jinxingzhong) {
                this.jinxingzhong = jinxingzhong;
            }
        }
    }
}
