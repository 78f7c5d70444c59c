/*
 * Stand-in for MobSDK (com.mob, not served here): result callback of an SDK operation.
 */
package com.mob;

/**
 * Receives the outcome of a MobSDK call.
 */
public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
