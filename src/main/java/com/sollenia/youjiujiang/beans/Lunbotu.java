package com.sollenia.youjiujiang.beans;

/**
 * Group slideshow (list.ashx?action=groupslide). Nothing reads its content yet.
 */
public class Lunbotu {

}
