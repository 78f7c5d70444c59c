/*
 * Holds a team as a status, a returnMsg and a list of ContentBean entries. The tree is two levels
 * deep. Each ContentBean is a member with a name, face image, join time, team level and bonus
 * amount, and its list holds inner ListBean members with the same five fields but no list of their
 * own. Walking the whole team takes a loop over content and a nested loop over each entry's list,
 * and either list may be null.
 */
package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * My distribution team (bonus.ashx?action=myteam).
 */
public class MyTeam {

    private int status;
    private String returnMsg;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A first-level team member with the members they brought in.
     */
    public static class ContentBean {

        private String memberName;
        private String memberFace;
        private String memberJoinTime;
        private int teamLevel;
        /**
         * bonusMoney is text, so summing bonuses across the team needs parsing first.
         */
        private String bonusMoney;
        private List<ListBean> list;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberFace() {
            return memberFace;
        }

        public String getMemberJoinTime() {
            return memberJoinTime;
        }

        public int getTeamLevel() {
            return teamLevel;
        }

        public String getBonusMoney() {
            return bonusMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A member brought in by the enclosing member.
         */
        public static class ListBean {

            /**
             * These are the same fields as the enclosing ContentBean, but in a separate type, so
             * code that handles both levels cannot share one parameter type.
             */
            private String memberName;
            private String memberFace;
            private String memberJoinTime;
            private int teamLevel;
            private String bonusMoney;

            public String getMemberName() {
                return memberName;
            }

            public String getMemberFace() {
                return memberFace;
            }

            public String getMemberJoinTime() {
                return memberJoinTime;
            }

            public int getTeamLevel() {
                return teamLevel;
            }

            public String getBonusMoney() {
                return bonusMoney;
            }
        }
    }
}
