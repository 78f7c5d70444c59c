package com.sollenia.youjiujiang.beans;

/**
 * Reply of app.ashx?action=slide (app slides). No screen reads its fields yet.
 */
public class AppLunbo {
}
