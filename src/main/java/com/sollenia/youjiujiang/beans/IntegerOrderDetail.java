package com.sollenia.youjiujiang.beans;

/**
 * Reply of order.ashx?action=integralordercontent (detail of a points-shop order). No screen reads its fields yet.
 */
public class IntegerOrderDetail {
}
