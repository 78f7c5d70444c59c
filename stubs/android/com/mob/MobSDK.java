/*
 * Stand-in for MobSDK (com.mob, not served here): there is no Mob service to report to, so the
 * privacy-grant result is accepted locally and the callback completes at once.
 */
package com.mob;

/**
 * MobSDK entry points used by the app.
 */
public class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
