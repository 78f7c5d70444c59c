package com.sollenia.youjiujiang.beans;

/**
 * Reply of quanjinwa.ashx?action=city (cities the user can switch to). No screen reads its fields yet.
 */
public class CityChange {
}
