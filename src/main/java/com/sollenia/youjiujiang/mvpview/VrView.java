/*
 * Extends View with callbacks for HaoHai and HaoHaiTitle results and an error string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.HaoHai;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;

public interface VrView extends View {

    void onSuccessGetHaoHaiList(HaoHai haoHai);

    void onSuccessGetHaoHaiTitle(HaoHaiTitle haoHaiTitle);

    void onError(String err);
}
