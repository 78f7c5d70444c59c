package com.sollenia.youjiujiang.beans;

/**
 * Video home page (quanjinwa.ashx?action=videoindex). Nothing reads its content yet.
 */
public class VideoHome {

}
