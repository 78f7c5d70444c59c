package com.sollenia.youjiujiang.beans;

/**
 * Share text and link (content.ashx?action=shareinfo). Nothing reads its content yet.
 */
public class ShareContent {

}
