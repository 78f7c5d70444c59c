/*
 * Holds a list of content classes, each a name and a classid. Unlike the other beans, ListBean
 * also has setters, so a caller can build or change entries on the phone.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * List of content classes (classid + name), e.g. the tabs of the culture screen.
 */
public class ClassList {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One class.
     */
    public static class ListBean {

        private String className;
        private int classid;

        public String getClassName() {
            return className;
        }

        /**
         * Changes only this local object; nothing here sends the new name back.
         */
        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }
    }
}
