package com.sollenia.youjiujiang.beans;

/**
 * Video detail (quanjinwa.ashx?action=videoinfo). Nothing reads its content yet.
 */
public class VideoDetail {

}
