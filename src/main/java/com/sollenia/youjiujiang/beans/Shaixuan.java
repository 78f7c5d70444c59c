package com.sollenia.youjiujiang.beans;

/**
 * Filters of the nearby list (quanjinwa.ashx?action=screening). Nothing reads its content yet.
 */
public class Shaixuan {

}
