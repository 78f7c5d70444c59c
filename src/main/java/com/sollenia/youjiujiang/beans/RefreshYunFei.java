/*
 * Holds the freight answer: a status, a message and the new freight as a double, which reads 0.0
 * when not filled.
 */
package com.sollenia.youjiujiang.beans;

/**
 * Freight recalculated for an address (shop.ashx?action=newfreight).
 */
public class RefreshYunFei {

    private int status;
    private String returnMsg;
    private double freight;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public double getFreight() {
        return freight;
    }
}
