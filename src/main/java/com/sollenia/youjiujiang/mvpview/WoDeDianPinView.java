/*
 * Extends View with one WoDeDianPin result method and an error-string method.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.WoDeDianPin;

public interface WoDeDianPinView extends View {
    void onSuccessGetWoDeDianPinList(WoDeDianPin woDeDianPin);
    void onError(String err);
}
