package com.sollenia.youjiujiang.beans;

/**
 * Reply of member.ashx?action=integration (the member's points records). No screen reads its fields yet.
 */
public class IntegrationList {
}
