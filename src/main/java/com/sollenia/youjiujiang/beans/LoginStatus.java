package com.sollenia.youjiujiang.beans;

/**
 * Reply of member.ashx?action=loginStatus, which saves the login for the H5 pages; only status is
 * read.
 */
public class LoginStatus {

    /**
     * A reply without status reads 0, the same as a status of 0 sent by the server.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
