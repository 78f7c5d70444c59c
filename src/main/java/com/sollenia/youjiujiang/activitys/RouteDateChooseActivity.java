/*
 * Shows a calendar of the current month and the next three, from which the user picks one trip
 * date and gets it sent back. onCreate reads the bookable dates passed in the starting intent into
 * datelistCan. days() then builds the flat list of month headers, blank placeholders and day cells
 * that CalendarAdapter draws in a seven-column grid. Days before today are marked unselectable,
 * days found in datelistCan become selectable with their prices, and one day is marked selected. A
 * tap on a selectable day, or the confirm button, stores the choice in RouteDateManage and returns
 * it as JSON under "selectdate" with result code 321. initData must run before setData, because
 * days() reads datelistCan while building cells.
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
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.RouteDateManage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RouteDateChooseActivity extends OneBaseActivity {
    private static final String TAG = "HotelDateChooseActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int allDays;
    private HotelDateBean mStartDate;
    CalendarAdapter adapter;
    OnDateSelected onDateSelected;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Holds the calendar last used by getCurrentTime(), set to today at local midnight; only
     * getCurrentTime() touches it.
     */
    private Calendar cal1;
    /**
     * One HotelDateBean per entry of the intent's datelist, in the same order, each dated at local
     * midnight and marked selectable. days() copies price, stock and the other fields from here
     * onto matching calendar cells, and when no date is stored in RouteDateManage its first entry
     * becomes the default selection.
     */
    private List<HotelDateBean> datelistCan = new ArrayList<>();
    private List<RouteData.ContentBean.TripAttributeBean> datelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_date_choose);
        ButterKnife.bind(this);
        // initData is wrapped so that a failure while reading the dates does not stop the screen:
        // setData still runs, and datelistCan keeps whatever entries were added before the
        // failure.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData();

    }

    /**
     * Returns the milliseconds of today's local midnight, the cut-off below which a day counts as
     * past. Because hours through milliseconds are cleared, a cell dated today compares equal
     * rather than less, so today stays selectable.
     */
    private long getCurrentTime() {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        cal1 = Calendar.getInstance();
        cal1.setTime(curDate);
        cal1.set(Calendar.HOUR_OF_DAY, 0);//时分秒及毫秒清零
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        curDate = cal1.getTime();
        return curDate.getTime();
    }

    /**
     * Sets the toolbar texts and turns each trip attribute from the intent into a selectable
     * HotelDateBean in datelistCan. Stock becomes a string, and the original and child prices go
     * through MyUtils.getNotNullData. A date that getTime cannot parse throws ParseException out
     * of the loop, so every later entry is skipped.
     */
    private void initData() throws ParseException {
        toolbarTitle.setText("日期选择");
        toolbarRight.setText("确定");
        Intent intent = getIntent();
        if (intent != null) {
            datelist = (List<RouteData.ContentBean.TripAttributeBean>) intent.getSerializableExtra("datelist");
            for (int i = 0; i < datelist.size(); i++) {
                String goods_attribute_date = datelist.get(i).getShop_attribute_date();
                String goods_attribute_price = datelist.get(i).getShop_attribute_price();
                int goods_attribute_stock = datelist.get(i).getShop_attribute_stock();
                String goods_attribute_hh = datelist.get(i).getShop_attribute_hh();
                String goods_attribute_price2 = datelist.get(i).getShop_attribute_price2();
                String childprice = datelist.get(i).getShop_attribute_children_price();
                Date date = getTime(goods_attribute_date);
                HotelDateBean dateBean = new HotelDateBean();
                dateBean.setDate(date);
                dateBean.setItemState(HotelDateBean.ITEM_STATE_CANSELECT);
                dateBean.setYupiao(String.valueOf(goods_attribute_stock));
                dateBean.setHprice(String.valueOf(goods_attribute_price));
                dateBean.setOldprice(MyUtils.getNotNullData(goods_attribute_price2));
                dateBean.setChildprice(MyUtils.getNotNullData(childprice));
                dateBean.setHh(goods_attribute_hh);
                datelistCan.add(dateBean);
            }
        }

    }

    /**
     * Parses a "yyyy-MM-dd" string into a Date at local midnight. days() gives its cells the same
     * instant, so the two can be matched with ==. Throws ParseException when the text does not
     * begin with that pattern.
     */
    public Date getTime(String string) throws ParseException {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        long time = dfs.parse(string).getTime();
        Date date = new Date();
        date.setTime(time);
        return date;
    }

    /**
     * 设置日历的数据
     */
    private void setData() {
        adapter = new CalendarAdapter();
        // Uses seven columns, one per weekday starting with Sunday. Month headers span all seven,
        // so each month begins on a fresh row, and the placeholders from days() push the 1st under
        // its weekday.
        GridLayoutManager glm = new GridLayoutManager(this, 7);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (HotelDateBean.item_type_month == adapter.data.get(position).getItemType()) {//显示月份的时候占满一行
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
        // Filled right after setAdapter without a notify call, still inside onCreate, before the
        // grid's first layout pass reads the item count.
        adapter.data.addAll(days("", ""));
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos is the holder's layout position, used directly as an index into
                // adapter.data.
                onClick(adapter.data.get(pos));
            }
        });

    }

    /**
     * Handles a tap on any grid item, and the guards run in this order for a reason. Month headers
     * and placeholders carry no date, so they are filtered out before getDate() is read; then past
     * days and days not marked selectable are ignored. An accepted day replaces the previous
     * selection, is saved to RouteDateManage and is returned as JSON with result code 321, then
     * the activity closes.
     */
    private void onClick(HotelDateBean dataBean) {
        Log.e(TAG, "onClick: "+dataBean.getItemState() );
        if (dataBean.getItemType() == HotelDateBean.item_type_month) {
            return;
        }
        // Placeholders never get a day string, so an empty or null day marks a blank cell.
        if (TextUtils.isEmpty(dataBean.getDay())) {
            return;
        }
        if (dataBean.getDate().getTime() < getCurrentTime()) {
            return;
        }
        if (dataBean.getItemState() != HotelDateBean.ITEM_STATE_CANSELECT) {
            return;
        }
        // Must run while mStartDate still points at the old selection, before it is overwritten on
        // the next line.
        clearState();
        mStartDate = dataBean;
        dataBean.setItemState(HotelDateBean.ITEM_STATE_SELECTED);
        adapter.notifyDataSetChanged();
        RouteDateManage.getInstance().saveSelectDate(this, dataBean);
        Intent intent = new Intent();
        intent.putExtra("selectdate", new Gson().toJson(dataBean));
        setResult(321, intent);
        finish();
    }

    /**
     * Puts the previously selected cell back to the selectable state, finding it in adapter.data
     * with indexOf. mStartDate is only ever set to a cell that days() added to that list or to a
     * tapped cell taken from it.
     */
    private void clearState() {
        if (mStartDate != null) {
            int position = adapter.data.indexOf(mStartDate);
            adapter.data.get(position).setItemState(HotelDateBean.ITEM_STATE_CANSELECT);

        }
    }

    /**
     * Back closes with no result. Confirm returns mStartDate as it stands, which is the day
     * preselected by days(); when days() found nothing to preselect, it is still null here.
     */
    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                RouteDateManage.getInstance().saveSelectDate(this, mStartDate);
                Intent intent = new Intent();
                intent.putExtra("selectdate", new Gson().toJson(mStartDate));
                setResult(321, intent);
                finish();
                break;
        }
    }

    /**
     * Builds the flat item list for the grid. Each month from the current one through three months
     * ahead gets a header item, leading placeholders, one cell per day, and trailing placeholders
     * so that the month fills whole weeks. Any exception ends the build quietly and returns what
     * was added so far.
     */
    private List<HotelDateBean> days(String startDate, String endDate) {
        List<HotelDateBean> list = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormats1 = new SimpleDateFormat("yyyy-MM");
            Date start = new Date();

            calendar.setTime(start);//这里是开始时间
            // Example: if today is the 20th, end falls on the 20th three months later. The outer
            // loop starts at the 1st of this month and covers this month and the next three, since
            // the 1st of the end month is still not after end1.
            calendar.add(Calendar.MONTH, 3);

            Date end = new Date(calendar.getTimeInMillis());//这里是结束时间
            Log.d(TAG, "startDate:" + simpleDateFormats.format(start) + "----------endDate:" + simpleDateFormats.format(end));
            String endDateStr = simpleDateFormats.format(end);
            // Formatting and re-parsing drops the time of day, leaving local midnight. The start
            // is treated the same way below, so every cell sits at midnight and can equal dates
            // from getTime().
            Date end1 = simpleDateFormats.parse(endDateStr);
            String startDateStr = simpleDateFormats.format(start);
            calendar.setTime(simpleDateFormats.parse(startDateStr));//重新赋值
            Log.d(TAG, "startDateStr:" + startDateStr + "---------endDate:" + simpleDateFormats.format(end1));
            Log.d(TAG, "endDateStr:" + endDateStr + "---------endDate:" + simpleDateFormats.format(end1));


            calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为这个月的第一天

            // Walks the days of the month being built; the same instance is reset and reused for
            // each month.
            Calendar sevenCalendar = Calendar.getInstance();
            while (calendar.getTimeInMillis() <= end1.getTime()) {//这里可以定义几个月的数据

                HotelDateBean mouthModel = new HotelDateBean();
                mouthModel.setDate(calendar.getTime());
                mouthModel.setMonthStr(simpleDateFormats1.format(mouthModel.getDate()));
                mouthModel.setItemType(HotelDateBean.item_type_month);
                list.add(mouthModel);//加入月份数据

                sevenCalendar.setTime(calendar.getTime());
                sevenCalendar.set(Calendar.DAY_OF_MONTH, 1);//避免月份超出
                Date monthStart = calendar.getTime();
                sevenCalendar.add(Calendar.MONTH, 1);
                // The 1st plus one month minus one day is the month's last day: for a 30-day
                // month, the 1st of the next month moved back one day gives the 30th. The
                // following statement returns to the 1st of the same month.
                sevenCalendar.add(Calendar.DAY_OF_MONTH, -1);
                Date monthEnd = sevenCalendar.getTime();
                sevenCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Log.d(TAG, "月份的开始日期:" + simpleDateFormats.format(monthStart) + "---------结束日期:" + simpleDateFormats.format(monthEnd));

                while (sevenCalendar.getTimeInMillis() <= monthEnd.getTime()) {//范围内的日期判断

                    if (sevenCalendar.get(Calendar.DAY_OF_MONTH) == 1) {//判断是否是第一天  ，如果是第一天需要加入几个占位数据

                        // Calendar numbers Sunday 1 through Saturday 7, so the weekday of the 1st
                        // minus one is the count of blank cells before it. A month starting on
                        // Wednesday (4) gets 3, and one starting on Sunday gets none.
                        switch (sevenCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case 2:
                                addDatePlaceholder(list, 1, mouthModel.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(list, 2, mouthModel.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(list, 3, mouthModel.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(list, 4, mouthModel.getMonthStr());
                                break;
                            case 6:
                                addDatePlaceholder(list, 5, mouthModel.getMonthStr());
                                break;
                            case 7:
                                addDatePlaceholder(list, 6, mouthModel.getMonthStr());
                                break;
                            case 1:
                                break;

                        }

                    }
                    HotelDateBean dayModel = new HotelDateBean();
                    dayModel.setDate(sevenCalendar.getTime());
                    dayModel.setDay(sevenCalendar.get(Calendar.DAY_OF_MONTH) + "");
                    dayModel.setMonthStr(mouthModel.getMonthStr());

                    Calendar day = Calendar.getInstance();
                    day.setTime(new Date());
                    day.add(Calendar.DATE, 0);

                    if (dayModel.getDate().getTime() < getCurrentTime()) { //早于今天的日期不可选
                        dayModel.setItemState(HotelDateBean.ITEM_STATE_CANTSELECT);
                    }
                    // Dates are compared as exact milliseconds, which works because both sides are
                    // at local midnight. A match makes the cell selectable and copies its price,
                    // stock and other fields.
                    for (int i = 0; i < datelistCan.size(); i++) {
                        Log.e(TAG, "days: "+dayModel.getDate().getTime()+"=ggg="+datelistCan.get(i).getDate().getTime() );
                        if (dayModel.getDate().getTime() == datelistCan.get(i).getDate().getTime()) {
                            Log.e(TAG, "days: 666" );
                            dayModel.setItemState(HotelDateBean.ITEM_STATE_CANSELECT);
                            dayModel.setHprice(datelistCan.get(i).getHprice());
                            dayModel.setYupiao(datelistCan.get(i).getYupiao());
                            dayModel.setHh(datelistCan.get(i).getHh());
                            dayModel.setOldprice(datelistCan.get(i).getOldprice());
                            dayModel.setChildprice(datelistCan.get(i).getChildprice());
                        }
                    }
                    //日期选择
                    HotelDateBean hotelDateBean = RouteDateManage.getInstance().getSelectDate(this);
                    // Selection is applied last, so it overrides any state set above. A date
                    // stored in RouteDateManage wins, and only when none is stored does the first
                    // entry of datelistCan become the default. mStartDate ends up as the matching
                    // cell.
                    if (hotelDateBean != null) {
                        if (hotelDateBean.getDate().getTime() == dayModel.getDate().getTime()) {
                            dayModel.setItemState(HotelDateBean.ITEM_STATE_SELECTED);
                            mStartDate = dayModel;
                        }
                    } else {
                        if (!datelistCan.isEmpty() && dayModel.getDate().getTime() == datelistCan.get(0).getDate().getTime()) {
                            dayModel.setItemState(HotelDateBean.ITEM_STATE_SELECTED);
                            mStartDate = dayModel;
                        }
                    }

                    list.add(dayModel);
                    if (sevenCalendar.getTimeInMillis() == monthEnd.getTime()) {//如果当月的最后一个星期没满7天
                        // Trailing blanks number 7 minus the weekday of the last day. A month
                        // ending on Thursday (5) gets 2, and one ending on Saturday (7) needs
                        // none, so it has no case.
                        switch (sevenCalendar.get(Calendar.DAY_OF_WEEK)) {

                            case 1:
                                addDatePlaceholder(list, 6, mouthModel.getMonthStr());
                                break;
                            case 2:
                                addDatePlaceholder(list, 5, mouthModel.getMonthStr());
                                break;
                            case 3:
                                addDatePlaceholder(list, 4, mouthModel.getMonthStr());
                                break;
                            case 4:
                                addDatePlaceholder(list, 3, mouthModel.getMonthStr());
                                break;
                            case 5:
                                addDatePlaceholder(list, 2, mouthModel.getMonthStr());
                                break;
                            case 6:
                                addDatePlaceholder(list, 1, mouthModel.getMonthStr());
                                break;
                        }
                    }
                    // Advances one day; stepping past the month's last day exceeds monthEnd and
                    // ends the inner loop.
                    sevenCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }


                Log.d(TAG, "日期"+simpleDateFormats.format(calendar.getTime())+"----周几"+getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)+""));
                // Adding a month to a 1st always lands on the next 1st, so the outer condition
                // compares month starts against end1.
                calendar.add(Calendar.MONTH,1);
            }

        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Appends length blank items that carry only the month string; having no day string, they are
     * ignored by onClick.
     */
    private void addDatePlaceholder(List<HotelDateBean> list, int length, String mouthStr) {
        for (int i = 0; i < length; i++) {
            HotelDateBean dayMode = new HotelDateBean();
            dayMode.setMonthStr(mouthStr);
            list.add(dayMode);
        }
    }

    /**
     * Maps a Calendar DAY_OF_WEEK value given as text, "1" for Sunday through "7" for Saturday, to
     * its Chinese weekday character. Any other text comes back unchanged. Used only for the log
     * line in days().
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

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Grid adapter over a public data list that the activity fills and changes directly. Each
     * item's type picks a header row or a day cell, and taps are forwarded as adapter positions to
     * OnRecyclerviewItemClick.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<HotelDateBean> data = new ArrayList<>();
        private Context mContext;
        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        /**
         * tv_day shows the day number, tv_check_in_check_out the price and tv_check_yupiao the
         * remaining stock.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day, tv_check_in_check_out,tv_check_yupiao;

            public DayViewHolder(View itemView) {
                super(itemView);
                tv_day = itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);
                tv_check_yupiao = itemView.findViewById(R.id.tv_check_yupiao);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }


        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }


        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int pos);
        }

        public CalendarAdapter() {
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * The int parameter is the view type from getItemViewType, despite its name, so it is
         * compared against the item type constants. Both holder kinds report taps with
         * getLayoutPosition; month taps reach the activity's onClick and are dropped there.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


            RecyclerView.ViewHolder holder = null;
            if (position == HotelDateBean.item_type_day) {
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day1, viewGroup, false);
                final DayViewHolder dayViewHolder = new DayViewHolder(root);
                dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }

                    }
                });
                holder = dayViewHolder;


            } else if (position == HotelDateBean.item_type_month) {
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month, viewGroup, false);
                final MonthViewHolder monthViewHolder = new MonthViewHolder(root);
                monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }

                    }
                });

                holder = monthViewHolder;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {//对RecyclerView子项数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
            if (viewHolder instanceof MonthViewHolder) {
                ((MonthViewHolder) viewHolder).tv_month.setText(data.get(position).getMonthStr());
            } else {
                DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
                dayViewHolder.tv_day.setText(data.get(position).getDay());
                // Price and stock views are hidden first because recycled holders may still show
                // values from another cell. Every non-selected branch resets the background so a
                // recycled holder does not keep the circle.
                dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                dayViewHolder.tv_check_yupiao.setVisibility(View.GONE);
                HotelDateBean hotelDateBean = data.get(position);
                // Selected cells get the circle background with white day, price and stock.
                // Selectable cells show price and stock on white. Past cells and any other state
                // show a grey day with price and stock hidden.
                if (hotelDateBean.getItemState() == HotelDateBean.ITEM_STATE_SELECTED) {// 选择的item
                    dayViewHolder.itemView.setBackgroundResource(R.drawable.shape_circle_sologo);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#ffffff"));
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_yupiao.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_in_check_out.setTextColor(Color.parseColor("#ffffff"));
                    dayViewHolder.tv_check_yupiao.setTextColor(Color.parseColor("#ffffff"));
                    dayViewHolder.tv_check_in_check_out.setText("￥" + hotelDateBean.getHprice());
                    dayViewHolder.tv_check_yupiao.setText("余" + hotelDateBean.getYupiao());
                } else if (hotelDateBean.getItemState() == HotelDateBean.ITEM_STATE_CANSELECT) {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#333333"));
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_yupiao.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_in_check_out.setText("￥" + hotelDateBean.getHprice());
                    dayViewHolder.tv_check_yupiao.setText("余" + hotelDateBean.getYupiao());
                } else if (hotelDateBean.getItemState() == HotelDateBean.ITEM_STATE_CANTSELECT) {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#999999"));
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                    dayViewHolder.tv_check_yupiao.setVisibility(View.GONE);
                } else {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.tv_day.setTextColor(Color.parseColor("#999999"));
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                    dayViewHolder.tv_check_yupiao.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The bean's item type doubles as the view type passed to onCreateViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }
    }



    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }
}
