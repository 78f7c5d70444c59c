/*
 * Extends View with result methods for TicketHome, TicketList, TicketDetail, CommonResult and
 * Result, plus onError for a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.TicketDetail;
import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.beans.TicketList;

public interface TicketsView extends View {
    void onSuccessGetTicketHome(TicketHome ticketHome);
    void onSuccessGetTicketList(TicketList info);

    void onError(String err);
    void onSuccessGetTicketDetail(TicketDetail info);
    void onSuccessSetCollect(CommonResult info);
    /**
     * Uses Result, not CommonResult as onSuccessSetCollect does, so the two replies arrive as
     * different types.
     */
    void onSuccessAddShopCar(Result info);
}
