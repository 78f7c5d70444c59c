package com.sollenia.youjiujiang.beans;

/**
 * Fragment info for the H5 detail (common.ashx?action=fragment). Nothing reads its content yet.
 */
public class PiceInfo {

}
