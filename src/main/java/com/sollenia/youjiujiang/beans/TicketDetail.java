package com.sollenia.youjiujiang.beans;

/**
 * Ticket detail of a scenic spot (quanjinwa.ashx?action=scenicspotinfo). Nothing reads its content
 * yet.
 */
public class TicketDetail {

}
