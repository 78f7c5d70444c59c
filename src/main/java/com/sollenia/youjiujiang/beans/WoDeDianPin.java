package com.sollenia.youjiujiang.beans;

/**
 * My store reviews (member.ashx?action=storeevaluation). Nothing reads its content yet.
 */
public class WoDeDianPin {

}
