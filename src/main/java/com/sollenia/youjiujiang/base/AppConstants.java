package com.sollenia.youjiujiang.base;

/**
 * App-wide constants.
 */
public class AppConstants {
    /**
     * The company (tenant) id sent as "companyid" with every request.
     */
    public static final String COMPANY_ID = "1";
}
