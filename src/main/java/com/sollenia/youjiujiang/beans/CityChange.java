package com.sollenia.youjiujiang.beans;

import java.util.List;

/**
 * Reply of quanjinwa.ashx?action=city (cities the user can switch to): the city itself, then its
 * districts and counties.
 */
public class CityChange {

    /**
     * No setter or constructor fills these fields, so they get values only by reflection from the
     * reply. Absent keys leave 0 or null.
     */
    private int status;
    private String returnMsg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBean> getList() {
        // This is null, not empty, when the reply has no list, so check it before looping.
        return list;
    }

    /**
     * One city: cityData is the value sent as city (and kept as subcity), cityName its name.
     */
    public static class ListBean {

        private String cityData;
        private String cityName;

        public String getCityData() {
            return cityData;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
