package com.sollenia.youjiujiang.beans;

/**
 * Reply of an image upload (upload.ashx). Nothing reads its content yet.
 */
public class UpFile {

}
