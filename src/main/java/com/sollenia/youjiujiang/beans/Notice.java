package com.sollenia.youjiujiang.beans;

/**
 * Notice list (member.ashx?action=noticelist). Nothing reads its content yet.
 */
public class Notice {

}
