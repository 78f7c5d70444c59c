package com.sollenia.youjiujiang.beans;

/**
 * My favourite scenic spots.
 */
public class LoveScenic {

    /**
     * One favourite scenic spot; kfsj is its opening hours.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String images;
        private String classname;
        private String kfsj;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getClassname() {
            return classname;
        }

        public String getKfsj() {
            return kfsj;
        }
    }
}
