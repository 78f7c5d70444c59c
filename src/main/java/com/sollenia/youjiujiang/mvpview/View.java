/*
 * Memberless marker interface giving the callback interfaces that extend it a common type.
 */
package com.sollenia.youjiujiang.mvpview;

public interface View {
}
