package com.sollenia.youjiujiang.beans;

/**
 * Reply of home.ashx?action=all (home page data). No screen reads its fields yet.
 */
public class HomeData {
}
