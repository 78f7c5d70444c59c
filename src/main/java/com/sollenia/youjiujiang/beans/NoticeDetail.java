package com.sollenia.youjiujiang.beans;

/**
 * One notice (member.ashx?action=noticecontent). Nothing reads its content yet.
 */
public class NoticeDetail {

}
