package com.sollenia.youjiujiang.beans;

/**
 * Freight recalculated for an address (shop.ashx?action=newfreight). Nothing reads its content yet.
 */
public class RefreshYunFei {

}
