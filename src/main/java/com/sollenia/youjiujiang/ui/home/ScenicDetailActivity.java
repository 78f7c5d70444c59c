package com.sollenia.youjiujiang.ui.home;

import android.os.Bundle;

import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;

/** A scenic spot's detail page opened with its "id": the page of {@link OldScenicDetailActivity}, which reads "scenicid". */
public class ScenicDetailActivity extends OldScenicDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copies "id" into "scenicid" before the parent's onCreate reads it. A missing "id"
        // becomes 0.
        getIntent().putExtra("scenicid", getIntent().getIntExtra("id", 0));
        super.onCreate(savedInstanceState);
    }
}
