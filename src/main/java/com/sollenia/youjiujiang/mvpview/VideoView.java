/*
 * Extends View with result methods for VideoHome, VideoList and VideoDetail, two CommonResult
 * callbacks and onError for a message string.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.VideoDetail;
import com.sollenia.youjiujiang.beans.VideoHome;
import com.sollenia.youjiujiang.beans.VideoList;

public interface VideoView extends View {
    void onSuccessGetVideoHomeData(VideoHome videoHome);
    void onSuccessGetVideoList(VideoList videoList);
    void onSuccessGetVideoDetail(VideoDetail videoDetail);
    /**
     * Collect and content-support replies both arrive as CommonResult on separate methods.
     */
    void onSuccessDoCollect(CommonResult info);
    void onSuccessDoContentSupport(CommonResult info);
    void onError(String err);
}
