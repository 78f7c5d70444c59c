/*
 * Extends View with one MyTeam result method and an error-string method.
 */
package com.sollenia.youjiujiang.mvpview;

import com.sollenia.youjiujiang.beans.MyTeam;

public interface MyTeamView extends View {
    void onError(String err);

    void onSuccessGetMyTeam(MyTeam myTeam);
}
