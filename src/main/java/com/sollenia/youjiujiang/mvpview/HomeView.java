package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HomeList;
import com.sollenia.youjiujiang.beans.YouHomeData;

/**
 * Callbacks for the home tab: home data, its list and the usage statistics report.
 */
public interface HomeView extends View {
    void onSuccessGetHomeData(YouHomeData youHomeData);
    void onError(String err);
    void onSuccessGetHomeDataList(HomeList homeList);
    /**
     * getAppTongji also returns a CommonResult, and that is the bean passed here.
     */
    void onSuccessGetAppTongji(CommonResult commonResult);
}
