package com.sollenia.youjiujiang.beans;

/**
 * Reply of a login (member.ashx login, otherlogin, tokenlogin). Nothing reads its content yet.
 */
public class User {

}
