package com.sollenia.youjiujiang.beans;

/**
 * Goods in the shopping cart (shop.ashx?action=shopcart). Nothing reads its content yet.
 */
public class ShopCarGoods {

}
