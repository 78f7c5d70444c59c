package com.sollenia.youjiujiang.beans;

/**
 * Reply of order.ashx?action=ordergoodcomment (the comment on an ordered goods item). No screen reads its fields yet.
 */
public class GoodsEvaluateDetail {
}
