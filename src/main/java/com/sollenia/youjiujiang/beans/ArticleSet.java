package com.sollenia.youjiujiang.beans;

/**
 * Reply of member.ashx?action=articleset (the member's article settings). No screen reads its fields yet.
 */
public class ArticleSet {
}
