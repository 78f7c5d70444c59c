package com.sollenia.youjiujiang.beans;

/**
 * Reply of shop.ashx?action=hotelprice (recalculated price of a hotel order). No screen reads its fields yet.
 */
public class HotelRefreshPrice {
}
