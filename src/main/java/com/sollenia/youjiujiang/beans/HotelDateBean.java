/*
 * Describes one cell of a date grid, which itemType marks as a day or a month, with a selection
 * state, a Date and text fields for day, month, year and prices. The state and type codes are
 * public static ints, not final, so any code can reassign them, and the change applies to every
 * instance and every later comparison.
 */
package com.sollenia.youjiujiang.beans;

import java.util.Date;

public class HotelDateBean {
    /**
     * Six state codes numbered 1 to 6; nothing here limits itemState to them, so any int passed to
     * setItemState or written to the public field is kept.
     */
    public static int ITEM_STATE_BEGIN_DATE =1;
    public static int ITEM_STATE_END_DATE =2;
    public static int ITEM_STATE_SELECTED =3;
    public static int ITEM_STATE_NORMAL =4;
    public static int ITEM_STATE_CANTSELECT =5;
    public static int ITEM_STATE_CANSELECT =6;

    public static int item_type_day = 1;
    public static int item_type_month = 2;
    /**
     * Defaults to the literal 1, the same as item_type_day's starting value but not bound to it;
     * reassigning item_type_day through its static setter leaves this default at 1.
     */
    int itemType = 1;

    /**
     * Public, and also reachable through a getter and setter. Its initial value is read from
     * ITEM_STATE_NORMAL each time an instance is built, so it is 4 unless that static was
     * reassigned.
     */
    public int itemState = ITEM_STATE_NORMAL;

    Date date;
    String day;

    @Override
    public String toString() {
        return "HotelDateBean{" +
                "itemType=" + itemType +
                ", itemState=" + itemState +
                ", date=" + date +
                ", day='" + day + '\'' +
                ", monthStr='" + monthStr + '\'' +
                ", year='" + year + '\'' +
                ", hprice='" + hprice + '\'' +
                ", yupiao='" + yupiao + '\'' +
                ", hh='" + hh + '\'' +
                ", childprice='" + childprice + '\'' +
                ", oldprice='" + oldprice + '\'' +
                '}';
    }

    String monthStr;

    public String getChildprice() {
        return childprice;
    }

    public void setChildprice(String childprice) {
        this.childprice = childprice;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    String year;

    String childprice;
    String oldprice;//原价

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    String hh;

    public String getHprice() {
        return hprice;
    }

    public void setHprice(String hprice) {
        this.hprice = hprice;
    }

    String hprice;
    public String getYupiao() {
        return yupiao;
    }

    public void setYupiao(String yupiao) {
        this.yupiao = yupiao;
    }

    String yupiao;


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }



    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public static int getItem_type_month() {
        return item_type_month;
    }

    public static void setItem_type_month(int item_type_month) {
        HotelDateBean.item_type_month = item_type_month;
    }

    public static int getItem_type_day() {
        return item_type_day;
    }

    public static void setItem_type_day(int item_type_day) {
        HotelDateBean.item_type_day = item_type_day;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the caller's Date reference itself, and getDate returns that same object, so mutating
     * it outside changes this bean.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
