/*
 * Extends View with ClassList and GoodsList result methods and an error callback.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.GoodsList;

public interface WhjjView extends View {
    void onSuccessGetClassList(ClassList classList);
    void onSuccessGetContentList(GoodsList goodsList);

    void onError(String err);
}
