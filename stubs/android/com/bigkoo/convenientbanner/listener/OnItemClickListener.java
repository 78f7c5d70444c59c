/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served here): page click
 * listener; position is the index in the list given to setPages.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Receives banner page clicks.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
