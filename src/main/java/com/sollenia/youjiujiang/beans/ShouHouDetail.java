package com.sollenia.youjiujiang.beans;

/**
 * After-sale detail (aftersale.ashx?action=info). Nothing reads its content yet.
 */
public class ShouHouDetail {

}
