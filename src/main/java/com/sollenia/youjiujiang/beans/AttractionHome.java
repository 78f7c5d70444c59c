package com.sollenia.youjiujiang.beans;

/**
 * Reply of quanjinwa.ashx?action=scenicindex (home data of the attractions page). No screen reads its fields yet.
 */
public class AttractionHome {
}
