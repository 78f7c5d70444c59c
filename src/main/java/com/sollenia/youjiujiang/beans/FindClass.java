package com.sollenia.youjiujiang.beans;

/**
 * Reply of list.ashx?action=findclass (classes of the find page). No screen reads its fields yet.
 */
public class FindClass {
}
