package com.sollenia.youjiujiang.beans;

/**
 * Travel home page (quanjinwa.ashx?action=travelhome). Nothing reads its content yet.
 */
public class TravelHome {

}
