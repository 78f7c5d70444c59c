package com.sollenia.youjiujiang.beans;

/**
 * Logistics of an order (order.ashx?action=getexpress).
 */
public class WuLiu {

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
