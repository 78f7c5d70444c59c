package com.sollenia.youjiujiang.beans;

/**
 * Scenic spot list (list.ashx?action=slist). Nothing reads its content yet.
 */
public class ScenicList {

}
