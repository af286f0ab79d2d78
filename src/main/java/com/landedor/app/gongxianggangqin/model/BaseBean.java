package com.landedor.app.gongxianggangqin.model;

/**
 * Answer of the calls that return no list: code "1" on success, info the server's message. data
 * is read as a string (the Alipay top-up takes its order string from it), so the server sends it
 * as a string or leaves it out.
 */
public class BaseBean {
    private String code;
    private String info;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
