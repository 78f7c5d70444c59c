package com.sollenia.youjiujiang.beans;

/**
 * Reply of quanjinwa.ashx?action=faxianclass (categories of the find page). No screen reads its fields yet.
 */
public class FindFenlei {
}
