/*
 * Read-only holder of an order's logistics reply: a status, a message, the tracking code and the
 * steps, each with a station text and a time text. No member sets a field, so any part the reply
 * lacks stays null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Logistics of an order (order.ashx?action=getexpress).
 */
public class WuLiu {

    private int status;
    private String returnMsg;
    private String LogisticCode;
    private List<TracesBean> Traces;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    /**
     * One logistics step: where and when.
     */
    public static class TracesBean {

        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }
    }
}
