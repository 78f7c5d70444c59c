package com.sollenia.youjiujiang.beans;

/**
 * Reply of shop.ashx?action=shopdata (parameters of a goods item). No screen reads its fields yet.
 */
public class GoodsParameters {
}
