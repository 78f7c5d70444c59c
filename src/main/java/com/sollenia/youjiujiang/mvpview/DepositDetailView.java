package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyProfit;

/**
 * Callbacks for earnings and withdrawal: own and team profit, deposit, account and code info.
 */
public interface DepositDetailView extends View {
    void onSuccessGetMyProfit(MyProfit myProfit);
    void onError(String err);
    /**
     * Team profit uses the same MyProfit bean as the member's own profit, on a separate callback.
     */
    void onSuccessGetTeamProfit(MyProfit myProfit);
    void onSuccessDoDeposit(CommonResult commonResult);
    void onSuccessDoSetAccount(CommonResult commonResult);
    void onSuccessGetCodeInfo(CodeInfo codeInfo);
}
