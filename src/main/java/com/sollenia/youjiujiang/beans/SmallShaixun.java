package com.sollenia.youjiujiang.beans;

/**
 * Filters of a list (quanjinwa.ashx?action=listscreening). Nothing reads its content yet.
 */
public class SmallShaixun {

}
