/*
 * Maps the cart answer, whose data is a single object rather than a list. That object holds two
 * lists of the same entry type, zulin and shoumai, so both groups can be handled alike. The list
 * an entry came from is the only marker of its group in these classes. Every entry keeps its
 * values as strings.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * The cart: one object with the rental (zulin) and the sale (shoumai) entries.
 */
public class ShoppingBean {
    private String code;
    private String info;
    /**
     * An object, unlike the list-valued data of the other answers here; each of its two lists can
     * be null when its key is absent.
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

    public static class DataBean {
        /**
         * Same class as the shoumai entries, so once the two lists are merged, an entry's group
         * can no longer be told from its class.
         */
        private List<GoodsBean> zulin;
        private List<GoodsBean> shoumai;

        public List<GoodsBean> getZulin() {
            return zulin;
        }

        public void setZulin(List<GoodsBean> zulin) {
            this.zulin = zulin;
        }

        public List<GoodsBean> getShoumai() {
            return shoumai;
        }

        public void setShoumai(List<GoodsBean> shoumai) {
            this.shoumai = shoumai;
        }

        /**
         * One cart entry: id is the entry's, goods_id the product's; number is the quantity.
         */
        public static class GoodsBean {
            /**
             * The cart line's own id, not the product's: an action on a single line uses this,
             * while goods_id points at the product.
             */
            private String id;
            private String goods_id;
            private String type;
            private String title;
            private String cost_desc;
            private String img;
            /**
             * Unit price as text; a line total is price times number after parsing both, for
             * example "12.5" times "3" gives 37.5.
             */
            private String price;
            /**
             * Quantity as text; code that works with int amounts reads it with Integer.parseInt
             * and writes it back with String.valueOf.
             */
            private String number;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCost_desc() {
                return cost_desc;
            }

            public void setCost_desc(String cost_desc) {
                this.cost_desc = cost_desc;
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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
