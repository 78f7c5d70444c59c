package com.sollenia.youjiujiang.beans;

/**
 * Reply of order.ashx?action=ordergoodslist (goods of an order to comment on). No screen reads its fields yet.
 */
public class GoodsEvaluateList {
}
