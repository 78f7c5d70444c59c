package com.sollenia.youjiujiang.beans;

/**
 * Fragment info for the H5 detail (common.ashx?action=fragment): an HTML fragment by name and label.
 */
public class PiceInfo {

    private int status;
    /**
     * An HTML fragment held as sent; null when the reply carries none.
     */
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
