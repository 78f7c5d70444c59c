package com.sollenia.youjiujiang.beans;

/**
 * The member's info (member.ashx?action=home). Nothing reads its content yet.
 */
public class UserInfo {

}
