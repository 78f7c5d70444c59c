package com.sollenia.youjiujiang.beans;

/**
 * Reply of content.ashx?action=searchselect (filter options of a content list). No screen reads its fields yet.
 */
public class ContentFilter {
}
