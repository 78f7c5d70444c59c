package com.sollenia.youjiujiang.beans;

/**
 * Reply of bonus.ashx?action=bonus (the member's promotion/bonus info). No screen reads its fields yet.
 */
public class CodeInfo {
}
