package com.sollenia.youjiujiang.beans;

/**
 * Video list (quanjinwa.ashx?action=videolist). Nothing reads its content yet.
 */
public class VideoList {

}
