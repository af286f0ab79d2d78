/*
 * Carries a banner list answer: code and info laid out as in the other answers, and data holding
 * one DataBean per page.
 */
package com.landedor.app.gongxianggangqin.model;

import java.util.List;

/**
 * Banner pages: slide_pic is the image, slide_url the page it opens (with a query string).
 */
public class BannerBean {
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

    /**
     * Both fields are plain strings; this class neither checks nor parses the picture address or
     * the target page.
     */
    public static class DataBean {
        private String slide_pic;
        private String slide_url;

        public String getSlide_pic() {
            return slide_pic;
        }

        public void setSlide_pic(String slide_pic) {
            this.slide_pic = slide_pic;
        }

        public String getSlide_url() {
            return slide_url;
        }

        public void setSlide_url(String slide_url) {
            this.slide_url = slide_url;
        }
    }
}
