package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Travel home page (quanjinwa.ashx?action=travelhome): the hotels and homestays nearest to the user.
 */
public class TravelHome {

    private int status;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * The recommended hotels, in the hotel list's item form.
     */
    public static class ContentBean {

        /**
         * Shares NearByStoreList.ListBean, so any change to that item type also changes how these
         * hotels are read.
         */
        private List<NearByStoreList.ListBean> hotel;

        public List<NearByStoreList.ListBean> getHotel() {
            return hotel;
        }
    }
}
