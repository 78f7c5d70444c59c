package com.sollenia.youjiujiang.beans;

/**
 * Flash-sale parameters of a goods item (shop.ashx?action=cxshopdata). Nothing reads its content
 * yet.
 */
public class SeckillCanSHu {

}
