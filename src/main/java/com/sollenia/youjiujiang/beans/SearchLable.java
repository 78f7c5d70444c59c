package com.sollenia.youjiujiang.beans;

/**
 * Search keywords (list.ashx?action=searchlabel). Nothing reads its content yet.
 */
public class SearchLable {

}
