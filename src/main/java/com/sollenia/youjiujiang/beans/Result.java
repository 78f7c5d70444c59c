package com.sollenia.youjiujiang.beans;

/**
 * Reply of adding goods to the cart (shop.ashx?action=shoping): the new cart id, or errMsg when
 * status is not above 0.
 */
public class Result {

    private int status;
    private String cartId;
    /**
     * Typed Object, so check its runtime type before casting it to String.
     */
    private Object errMsg;

    public int getStatus() {
        return status;
    }

    public String getCartId() {
        return cartId;
    }

    public Object getErrMsg() {
        return errMsg;
    }
}
