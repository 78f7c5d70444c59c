package com.sollenia.youjiujiang.beans;

/**
 * Reply of aftersale.ashx?action=list (the member's after-sale requests). No screen reads its fields yet.
 */
public class AfterSale {
}
