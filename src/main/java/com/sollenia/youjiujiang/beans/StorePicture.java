package com.sollenia.youjiujiang.beans;

/**
 * Photo groups of a store's introduction (content.ashx?action=photogroup). Nothing reads its
 * content yet.
 */
public class StorePicture {

}
