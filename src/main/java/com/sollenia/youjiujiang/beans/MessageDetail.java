package com.sollenia.youjiujiang.beans;

/**
 * One message's content (member.ashx?action=smscontent). Nothing reads its content yet.
 */
public class MessageDetail {

}
