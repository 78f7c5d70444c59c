package com.sollenia.youjiujiang.beans;

/**
 * Reply of aftersale.ashx?action=orderaddress (return address for an after-sale order). No screen reads its fields yet.
 */
public class AddressOrderId {
}
