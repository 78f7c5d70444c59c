/*
 * Lets the user pick a hotel check-in and check-out date on a scrolling six-month calendar and
 * hands the pair back to the calling screen. onCreate binds the views and fills the header from
 * dates saved in HotelDateManage, or from today and tomorrow. setData then builds the day list
 * with days(), which also points mStartDate and mEndDate at the matching cells, and setState
 * shades the nights between them. Each tap goes from CalendarAdapter's listener to onClick, which
 * moves the two selections through a small state machine and redraws the grid. The confirm button
 * saves both beans, returns them as JSON extras and closes.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.utils.DateUtils;
import com.sollenia.youjiujiang.utils.HotelDateManage;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SimpDateUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelDateChooseActivity extends OneBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar_right_two)
    ImageView toolbarRightTwo;
    @BindView(R.id.tv_dc_indate)
    TextView tvDcIndate;
    @BindView(R.id.tv_dc_inweek)
    TextView tvDcInweek;
    @BindView(R.id.tv_dc_in)
    TextView tvDcIn;
    @BindView(R.id.tv_dc_outdate)
    TextView tvDcOutdate;
    @BindView(R.id.tv_dc_outweek)
    TextView tvDcOutweek;
    @BindView(R.id.tv_dc_out)
    TextView tvDcOut;
    @BindView(R.id.tv_dc_allday)
    TextView tvDcAllday;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int allDays;
    /**
     * Reused by getCurrentTime, which overwrites it on every call.
     */
    private Calendar cal1;
    /**
     * Month-day pattern used for the header texts and for the strings passed to OnDateSelected.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Returns today at local midnight in milliseconds. Day cells are built at midnight, so this
     * value is compared with them by exact equality and by less-than to tell past days apart.
     */
    private long getCurrentTime() {

        Date date = new Date();//获取当前时间
        cal1 = Calendar.getInstance();
        cal1.setTime(date);

        //设置时分秒为0:0:0
        cal1.set(Calendar.HOUR_OF_DAY, 0);//时
        cal1.set(Calendar.MINUTE, 0);//分
        cal1.set(Calendar.SECOND, 0);//秒
        cal1.set(Calendar.MILLISECOND, 0);//毫秒
        return cal1.getTime().getTime();
    }

    /**
     * Returns tomorrow at local midnight. Setting DAY_OF_MONTH one past today relies on the
     * lenient default Calendar to roll over: on 31 January, day 32 becomes 1 February.
     */
    private long getTommorrowTime() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//加1天
        calendar.set(Calendar.HOUR_OF_DAY, 0);//时
        calendar.set(Calendar.MINUTE, 0);//分
        calendar.set(Calendar.SECOND, 0);//秒
        calendar.set(Calendar.MILLISECOND, 0);//毫秒
        return calendar.getTime().getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_date_choose);
        ButterKnife.bind(this);
        initData();
        // Runs after the views are bound because it installs the adapter on recyclerView.
        setData();

    }

    /**
     * Fills the header from the stored beans, including the night count, when both exist;
     * otherwise it shows today and tomorrow and leaves the night count as laid out.
     */
    private void initData() {
        toolbarTitle.setText("日期选择");
        toolbarRight.setText("确定");

        HotelDateBean startDate = HotelDateManage.getInstance().getStartDate(this);
        HotelDateBean endDate = HotelDateManage.getInstance().getEndDate(this);
        if (startDate != null && endDate != null) {
            tvDcIndate.setText(SimpDateUtils.getYueRi(startDate.getDate()));
            tvDcInweek.setText(MyUtils.getZhouji(startDate));

            tvDcOutdate.setText(SimpDateUtils.getYueRi(endDate.getDate()));
            tvDcOutweek.setText(MyUtils.getZhouji(endDate));

            tvDcAllday.setText("共" + MyUtils.getBetweenDay(startDate, endDate) + "晚");

        } else {
            getToday();
            getTommorrow();
        }
    }

    /**
     * Writes tomorrow's date and weekday into the check-out header. add() with DAY_OF_MONTH
     * carries over into the next month and year.
     */
    private void getTommorrow() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1); // 加1天
        String s = simpleDateFormat.format(calendar.getTime());
        String week1 = DateUtils.getWeek1(calendar.get(Calendar.DAY_OF_WEEK));
        tvDcOutdate.setText(s);
        tvDcOutweek.setText(week1);
    }


    /**
     * Weekday label for a bean's date, taken from its Calendar.DAY_OF_WEEK through
     * DateUtils.getWeek1.
     */
    private String getWeekStr(HotelDateBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(bean.getDate());
        return DateUtils.getWeek1(calendar.get(Calendar.DAY_OF_WEEK));
    }


    /**
     * Writes the current date and weekday into the check-in header.
     */
    private void getToday() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        String s = simpleDateFormat.format(calendar.getTime());
        String week1 = DateUtils.getWeek1(calendar.get(Calendar.DAY_OF_WEEK));

        tvDcIndate.setText(s);
        tvDcInweek.setText(week1);
    }

    /**
     * Shared with the span lookup and the click handling, which read adapter.data directly.
     */
    CalendarAdapter adapter;

    private void setData() {
        adapter = new CalendarAdapter();
        // Seven columns give one week per row. days() pads each month so that its 1st lands in its
        // weekday column, counting from Sunday.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month headers take the full row of 7 spans; days and blank placeholders take one
                // cell each.
                if (adapter.data.get(position).getItemType() == HotelDateBean.item_type_month) {
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // days() also sets mStartDate and mEndDate as a side effect, so it must run before
        // setState, which reads them to shade the nights in between.
        adapter.data.addAll(days("", ""));

        setState();

        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "onItemClick: position==" + position);
                // The adapter reports only a position, so the bean at that position in the same
                // list is handed to the selection logic.
                HotelDateChooseActivity.this.onClick(adapter.data.get(position));
            }
        });
    }

    private static final String TAG = "HotelDateChooseActivity";

    /**
     * Current check-in cell, or null. It references a bean inside adapter.data, so changing its
     * item state is what the grid draws after a refresh.
     */
    private HotelDateBean mStartDate;
    /**
     * Current check-out cell, or null. It is set by a tap only once a check-in exists, but days()
     * can restore it from storage on its own.
     */
    private HotelDateBean mEndDate;

    /**
     * With no check-in, a tap sets it. With only a check-in, an earlier tap moves it and a later
     * one becomes the check-out. With both set, the tap starts a new selection as check-in and
     * clears the check-out. For example, with check-in on the 10th, tapping the 8th moves check-in
     * there; tapping the 12th next makes it the check-out and shades the 9th to the 11th.
     */
    private void onClick(HotelDateBean bean) {

        // Month headers carry no selectable day.
        if (bean.getItemType() == HotelDateBean.item_type_month) {
            return;
        }
        // Blank placeholder cells have no day text and are ignored.
        if (TextUtils.isEmpty(bean.getDay())) {
            return;
        }
        // Days before today cannot be chosen; cell dates are at midnight, so today itself passes.
        if (bean.getDate().getTime() < getCurrentTime()) {
            return;
        }
        if (mStartDate == null) {
            Log.e(TAG, "onClick: 1111");
            mStartDate = bean;
            mStartDate.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
        } else {
            if (mEndDate == null) {
                Log.e(TAG, "onClick: 2222");
                // Tapping the check-in cell again changes nothing.
                if (mStartDate != bean) {
                    if (bean.getDate().getTime() < mStartDate.getDate().getTime()) {
                        Log.e(TAG, "onClick: 3333");
                        mStartDate.setItemState(HotelDateBean.ITEM_STATE_NORMAL);
                        mStartDate = bean;
                        mStartDate.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
                    } else {
                        Log.e(TAG, "onClick: 4444");

                        // A stay longer than 30 nights, as counted by MyUtils.getBetweenDay, is
                        // rejected without touching the selection or redrawing.
                        if (MyUtils.getBetweenDay(mStartDate, bean) > 30) {
                            ToastUtil.showView1(this, "选择的离店日期不得超过入住日期30天，请重新选择");
                            return;
                        }
                        mEndDate = bean;
                        mEndDate.setItemState(HotelDateBean.ITEM_STATE_END_DATE);
                        // Shades the range as soon as both references are set, before the header
                        // is updated.
                        setState();

                        tvDcIndate.setText(simpleDateFormat.format(mStartDate.getDate()));
                        tvDcInweek.setText(getWeekStr(mStartDate));
                        tvDcOutdate.setText(simpleDateFormat.format(mEndDate.getDate()));
                        tvDcOutweek.setText(getWeekStr(mEndDate));
                        int day = MyUtils.getBetweenDay(mStartDate, mEndDate);
                        tvDcAllday.setText("共" + day + "晚");
                        // The listener receives both dates in the month-day format; nothing is
                        // called when none is registered.
                        if (onDateSelected != null) {
                            onDateSelected.selected(simpleDateFormat.format(mStartDate.getDate()), simpleDateFormat.format(mEndDate.getDate()));
                        }
                    }
                }


            } else {//都不为空 点击的日期作为新的入住日期 重新选
                if (mStartDate == null || mEndDate == null) {
                    return;
                }
                Log.e(TAG, "onClick: 5555");

                // Old shading is cleared while both references still point at the old range.
                // Clearing after reassigning them would leave stale shaded days.
                clearState();
                Log.e(TAG, "onClick: " + mStartDate.getDay() + "==" + mEndDate.getDay());
                // Tapping the current check-out day makes that day the new check-in. Dates are
                // compared by time, not by reference.
                if (mEndDate.getDate().getTime() == bean.getDate().getTime()) {

                    mStartDate.setItemState(HotelDateBean.ITEM_STATE_NORMAL);
                    mStartDate = bean;
                    Log.e(TAG, "onClick:222 " + mStartDate.getDay() + "==" + mEndDate.getDay());
                    mStartDate.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
                    mEndDate = null;
                } else {
                    // Any other tap, earlier or later, becomes the check-in and the old check-out
                    // is reset, so the user picks a check-out again.
                    mStartDate.setItemState(HotelDateBean.ITEM_STATE_NORMAL);

                    mStartDate = bean;
                    Log.e(TAG, "onClick:333 " + mStartDate.getDay() + "==" + mEndDate.getDay());
                    mStartDate.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
                    mEndDate.setItemState(HotelDateBean.ITEM_STATE_NORMAL);
                    mEndDate = null;
                }


                tvDcIndate.setText(simpleDateFormat.format(mStartDate.getDate()));
                tvDcInweek.setText(getWeekStr(mStartDate));
                tvDcOutdate.setText("");
                tvDcOutweek.setText("");

                // The header shows no check-out and zero nights until a new check-out is chosen.
                tvDcAllday.setText("共0晚");
            }
        }
        // A single full refresh redraws every state change made above.
        adapter.notifyDataSetChanged();


    }

    // 将入住和离店之间的日期标为选中
    private void setState() {

        Log.e(TAG, "setState: " + mStartDate + mEndDate);
        if (mEndDate != null && mStartDate != null) {
            // The range excludes both ends, keeping their BEGIN and END states. With check-in at
            // index 20 and check-out at index 23, cells 21 and 22 are shaded. Month headers and
            // blanks between two months are skipped by the empty-day check.
            int start = adapter.data.indexOf(mStartDate) + 1;
            int end = adapter.data.indexOf(mEndDate);
            for (int i = start; i < end; i++) {
                HotelDateBean bean = adapter.data.get(i);
                if (!TextUtils.isEmpty(bean.getDay())) {
                    bean.setItemState(HotelDateBean.ITEM_STATE_SELECTED);
                }
            }
        }
    }

    /**
     * Resets every cell strictly between the current check-in and check-out to normal, blanks and
     * headers included. It does nothing unless both are set.
     */
    private void clearState() {
        if (mEndDate != null && mStartDate != null) {
            int start = adapter.data.indexOf(mStartDate) + 1;
            int end = adapter.data.indexOf(mEndDate);
            for (int i = start; i < end; i++) {
                HotelDateBean bean = adapter.data.get(i);
                bean.setItemState(HotelDateBean.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * Back closes without setting a result; confirm needs both dates.
     */
    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Both dates must be set before the result is sent. The header text read here is
                // not used afterwards.
                String indate = tvDcIndate.getText().toString().trim();
                String inweek = tvDcInweek.getText().toString().trim();

                String outdate = tvDcOutdate.getText().toString().trim();
                String outweek = tvDcOutweek.getText().toString().trim();

                String allday = tvDcAllday.getText().toString().trim();

                if (mStartDate == null || mEndDate == null) {
                    ToastUtil.showCenter1(this, "请选择离店日期！");
                } else {
                    if (mStartDate != null && mEndDate != null) {
                        // Saved so that the next opening restores this selection through initData
                        // and days().
                        HotelDateManage.getInstance().saveStartDate(this, mStartDate);
                        HotelDateManage.getInstance().saveEndDate(this, mEndDate);
                    }
                    Intent intent1 = new Intent();
                    Gson gson = new Gson();
                    // The beans are serialised whole with Gson and put under the startDate and
                    // endDate extras.
                    String startDate = gson.toJson(mStartDate);
                    String endDate = gson.toJson(mEndDate);
                    intent1.putExtra("startDate", startDate);
                    intent1.putExtra("endDate", endDate);
                    // The result is set with code 321 rather than RESULT_OK, and the screen closes
                    // only after a complete selection.
                    setResult(321,intent1);
                    finish();
                }


                break;
        }
    }


    /**
     * Builds the calendar list. For each month from the current one through five months later (six
     * in all), it adds a month header bean, leading blanks, one bean per day at local midnight,
     * and trailing blanks. Past days get CANTSELECT. The stored check-in and check-out, or today
     * and tomorrow when none is stored, are marked and assigned to mStartDate and mEndDate. The
     * parameters are overwritten and act only as locals.
     */
    private List<HotelDateBean> days(String startDateStr, String endDateStr) {
        List<HotelDateBean> days = new ArrayList<>();

        try {
            Calendar c = Calendar.getInstance();
            //使用给定的 SimpleDateFormat 模式和默认语言环境的日期格式符号构造一个 SimpleDateFormat
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
            //初始化起始时间startDate,结束时间endDate和中间值c
            Date startDate = new Date();
            Date endDate;
            String date_tmp;
            // 当天最新的时间
            c.setTime(startDate);

            //往后的六个月的时间
            c.add(Calendar.MONTH, 5);
            // Adding five months to today gives the bound for the last month built. If that month
            // is shorter than today's day of month, Calendar clamps to its last day.
            endDate = new Date(c.getTimeInMillis());
            Log.d(TAG, "startDate:" + s.format(startDate) + "----------endDate:" + s.format(endDate));
            endDateStr = s.format(endDate);
            // Formatting and reparsing with yyyy-MM-dd drops the time of day, so the end bound is
            // midnight.
            endDate = s.parse(endDateStr);
            startDateStr = s.format(startDate);
            // c likewise starts from today's midnight, so every month and day built from it is at
            // 00:00:00.000.
            c.setTime(s.parse(startDateStr));
            Log.d(TAG, "startDateStr:" + startDateStr + "---------endDate:" + s.format(endDate));
            Log.d(TAG, "endDateStr:" + endDateStr + "---------endDate:" + s.format(endDate));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

            // 设置为当月1号
            c.set(Calendar.DATE, 1);

            Calendar calendar = Calendar.getInstance();

            // One month is built per pass with c on the 1st. With today at 15 March, the bound is
            // 15 August: March through August pass, and 1 September exceeds it.
            while (c.getTimeInMillis() <= endDate.getTime()) {
                HotelDateBean dateBean = new HotelDateBean();

                dateBean.setDate(c.getTime());
                String monthStr = simpleDateFormat.format(dateBean.getDate());
                dateBean.setMonthStr(monthStr);
                dateBean.setItemType(HotelDateBean.item_type_month);
                days.add(dateBean);

                calendar.setTime(c.getTime());
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Date startTime = c.getTime();

                // From the 1st, one month forward and one day back gives the month's last day; for
                // February that is the 28th or 29th.
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);

                Date endTime = calendar.getTime();
                // Back to the 1st to walk the days of the month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Log.d(TAG, "月份的开始日期:" + s.format(startTime) + "---------结束日期:" + s.format(endTime));
                while (calendar.getTimeInMillis() <= endTime.getTime()) {
                    // Leading blanks equal the weekday's offset from Sunday. A month starting on
                    // Wednesday gets 3 blanks, so its 1st sits in the fourth column; Sunday needs
                    // none and has no case.
                    if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                        // 每个月第一天(1号) 依照星期 在前面补空位
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(days, 1, dateBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(days, 2, dateBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(days, 3, dateBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(days, 4, dateBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(days, 5, dateBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addDatePlaceholder(days, 6, dateBean.getMonthStr());
                                break;
                        }
                    }

                    HotelDateBean dateBean1 = new HotelDateBean();
                    dateBean1.setDate(calendar.getTime());
                    dateBean1.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");





                    dateBean1.setMonthStr(dateBean.getMonthStr());
                    Calendar calendarTime = Calendar.getInstance();
                    calendarTime.setTime(new Date());
                    calendarTime.add(Calendar.DAY_OF_MONTH, 0);
                    // Days before today are marked unselectable. Today is equal to the bound, not
                    // less, so it stays selectable.
                    if (dateBean1.getDate().getTime() < getCurrentTime()) {
                        dateBean1.setItemState(HotelDateBean.ITEM_STATE_CANTSELECT);
                    }
                    // The stored dates are read again for every day cell.
                    HotelDateBean startDate1 = HotelDateManage.getInstance().getStartDate(this);
                    HotelDateBean endDate1 = HotelDateManage.getInstance().getEndDate(this);

                    //开始日期为空
                    if (startDate1 == null) {
                        // With nothing stored, today's cell becomes the default check-in.
                        if (dateBean1.getDate().getTime() == getCurrentTime()) {
                            dateBean1.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
                            mStartDate = dateBean1;
                        }
                    } else {
                        // Matching is by exact millisecond. A stored date that is not at local
                        // midnight, or that falls outside the six built months, matches no cell,
                        // and a past one is not taken; either leaves mStartDate null.
                        if (startDate1.getDate().getTime() == dateBean1.getDate().getTime()
                                && dateBean1.getItemState() != HotelDateBean.ITEM_STATE_CANTSELECT) {
                            dateBean1.setItemState(HotelDateBean.ITEM_STATE_BEGIN_DATE);
                            mStartDate = dateBean1;
                        }

                    }
                    //离店日期为空
                    if (endDate1 == null) {
                        // With nothing stored, tomorrow's cell becomes the default check-out.
                        if (dateBean1.getDate().getTime() == getTommorrowTime()) {
                            dateBean1.setItemState(HotelDateBean.ITEM_STATE_END_DATE);
                            mEndDate = dateBean1;
                        }
                    } else {
                        // Unlike the check-in, the stored check-out is matched without the
                        // past-day check.
                        if (endDate1.getDate().getTime() == dateBean1.getDate().getTime()) {
                            dateBean1.setItemState(HotelDateBean.ITEM_STATE_END_DATE);
                            mEndDate = dateBean1;
                        }
                    }

                    days.add(dateBean1);
                    // Trailing blanks fill the month's last row to seven cells. A month ending on
                    // Monday gets 5; one ending on Saturday needs none.
                    if (calendar.getTimeInMillis() == endTime.getTime()) {
                        // 每个月最后一天 依照星期 在后面补空位
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                addDatePlaceholder(days, 6, dateBean.getMonthStr());
                                break;
                            case Calendar.MONDAY:
                                addDatePlaceholder(days, 5, dateBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(days, 4, dateBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(days, 3, dateBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(days, 2, dateBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(days, 1, dateBean.getMonthStr());
                                break;
                        }
                    }


                    // Adding one day keeps the wall time at midnight, which the equality checks
                    // above rely on.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                // The weekday number is turned into text so that the String overload of getWeekStr
                // can map it for the log.
                Log.d(TAG, "日期" + s.format(c.getTime()) + "----" + "周几" + getWeekStr(c.get(Calendar.DAY_OF_WEEK) + ""));
                // Moves to the next month's 1st; c stays on day 1 because add keeps the day field.
                c.add(Calendar.MONTH, 1);
            }


        } catch (Exception e) {

        }

        // If a parse fails, the list built so far is returned, and it may be empty.
        return days;
    }

    /**
     * Appends the given number of blank beans that carry only the month string. Having no day
     * text, they show empty and are ignored by onClick and setState.
     */
    private void addDatePlaceholder(List<HotelDateBean> days, int mount, String monthStr) {
        for (int i = 0; i < mount; i++) {
            HotelDateBean bean = new HotelDateBean();
            bean.setMonthStr(monthStr);
            days.add(bean);
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK number given as text, 1 for Sunday through 7 for Saturday, to
     * its Chinese weekday character. Any other string comes back unchanged.
     */
    private String getWeekStr(String week) {
        if ("1".equals(week)) {
            week = "天";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }
        return week;
    }

    /**
     * Optional listener, called by onClick once a check-out is chosen.
     */
    OnDateSelected onDateSelected;

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Receives the check-in and check-out formatted with the month-day pattern.
     */
    public interface OnDateSelected {
        void selected(String start, String end);
    }

    /**
     * Grid adapter over a flat list of month headers, blanks and days. The activity fills and
     * mutates data directly and calls the refreshes, so the adapter holds no selection logic.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<HotelDateBean> data = new ArrayList<>();
        private Context mContext;

        @Override
        public int getItemCount() {
            return data.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Both view types forward taps with the holder's layout position; the activity decides
            // what a tap on each one means.
            if (viewType == HotelDateBean.item_type_day) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_day, parent, false);
                final DayViewHolder dayViewHolder = new DayViewHolder(view);
                dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(view, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                return dayViewHolder;
            } else if (viewType == HotelDateBean.item_type_month) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_month, parent, false);
                final MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(view, monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }
            // Any other item type gets no holder.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder) {
                ((MonthViewHolder) holder).tv_month.setText(data.get(position).getMonthStr());

            } else {
                DayViewHolder dayViewHolder = (DayViewHolder) holder;


                dayViewHolder.tv_day.setText(data.get(position).getDay());
                // The check-in/out label is hidden first so that a recycled view does not keep a
                // label from a cell bound earlier.
                dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);

                HotelDateBean bean = data.get(position);

                // Check-in and check-out cells get the filled circle, white text and a label
                // naming check-in or check-out.
                if (bean.getItemState() == HotelDateBean.ITEM_STATE_BEGIN_DATE || bean.getItemState() == HotelDateBean.ITEM_STATE_END_DATE) {
                    dayViewHolder.itemView.setBackgroundResource(R.drawable.shape_circle_sologo);
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    if (bean.getItemState() == HotelDateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.tv_check_in_check_out.setText("离店");
                    } else {
                        dayViewHolder.tv_check_in_check_out.setText("入住");
                    }
                } else if (bean.getItemState() == HotelDateBean.ITEM_STATE_SELECTED) {
                    // Nights in between get a light background.
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#EAF6FF"));
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                } else if (bean.getItemState() == HotelDateBean.ITEM_STATE_CANTSELECT) {
                    // Past days only get grey text.
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Normal cells reset both background and text colour, undoing an earlier state
                    // on a recycled view.
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                }


            }
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's item type selects the holder built in onCreateViewHolder.
            return data.get(position).getItemType();
        }

        /**
         * Reports the tapped adapter position; the listener looks up the bean itself.
         */
        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int position);
        }

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }


        public class DayViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_day;
            public TextView tv_check_in_check_out;


            public DayViewHolder(View itemView) {
                super(itemView);

                tv_day = itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);

            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);

                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }
    }

}
