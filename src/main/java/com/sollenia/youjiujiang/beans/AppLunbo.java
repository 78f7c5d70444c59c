package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of app.ashx?action=slide: the slides of one place of the app (the hotel entry).
 */
public class AppLunbo {

    private int status;
    /**
     * Null when the reply has no list.
     */
    private List<SlideBean> list;

    public int getStatus() {
        return status;
    }

    public List<SlideBean> getList() {
        return list;
    }
}
