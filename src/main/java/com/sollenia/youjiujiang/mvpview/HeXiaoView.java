package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HeXiaoJiLu;

/**
 * Callbacks for coupon write-off (核销) and its record list; the list callback keeps the
 * presenter's spelling GeXiao.
 */
public interface HeXiaoView extends View {
    /**
     * The write-off answers with a CommonResult. Its records come as HeXiaoJiLu.
     */
    void onSuccessDoCouponHeXiao(CommonResult commonResult);
    void onError(String err);
    void onSuccessGetGeXiaoList(HeXiaoJiLu heXiaoJiLu);
}
