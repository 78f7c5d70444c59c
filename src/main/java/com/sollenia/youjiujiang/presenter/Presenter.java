/*
 * Defines the lifecycle and view-binding calls each screen presenter implements.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Intent;

import com.sollenia.youjiujiang.mvpview.View;

public interface Presenter {
    void onCreate();
    void onStart();
    void onStop();
    void pause();

    void attachView(View v);
    void attachIncomingIntent(Intent intent);
}
