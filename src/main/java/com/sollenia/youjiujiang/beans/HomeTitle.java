package com.sollenia.youjiujiang.beans;

/**
 * One entry of the home page's menu grid: an icon resource and its label.
 */
public class HomeTitle {

    private int imageRes;
    private String title;

    /**
     * Values are fixed here, and no setter changes them later.
     */
    public HomeTitle(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }
}
