package com.landedor.app.gongxianggangqin.model;

/**
 * One entry of the Me page grid: its title and icon resource.
 */
public class MeBean {
    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
