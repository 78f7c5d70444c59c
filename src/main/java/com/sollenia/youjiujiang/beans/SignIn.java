package com.sollenia.youjiujiang.beans;

/**
 * Sign-in state of the member (member.ashx?action=signin). Nothing reads its content yet.
 */
public class SignIn {

}
