/*
 * onCreate builds one flat list, mDays, in which month headers, blank padding cells and day cells
 * follow each other in display order. A seven-column grid shows that list, and a span lookup
 * widens each header to the full row. CalendarAdapter draws each cell from its bean's type and
 * state. A tap on any cell goes to pick, which checks that state before it returns the result.
 */
package com.sollenia.youjiujiang.ui.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.HotelDateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks the visit date of a ticket. The months from this one to shopBuyDays days ahead are shown,
 * Sunday first; the buyable days (from tomorrow when shopBuyType is 1, no same-day tickets, else
 * from today) show the price, and the day of the booking screen's quick pick (chooseDay 1-3) is
 * marked. A pick finishes with result 321, title (its month, "yyyy年MM月") and date (its day of
 * month); back finishes with 321 and no title, so the booking screen keeps its quick pick.
 */
public class CalendarSinglePickActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled only in onCreate and read afterwards. Adapter positions index it directly, with
     * headers and blanks included.
     */
    private final List<HotelDateBean> mDays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_single_pick);
        ButterKnife.bind(this);
        // With the default 0 the grid ends at today.
        int shopBuyDays = getIntent().getIntExtra("shopBuyDays", 0);
        // first is the offset of the earliest buyable day, so 1 skips today.
        int first = getIntent().getIntExtra("shopBuyType", 0) == 1 ? 1 : 0;
        // chosen is the offset to mark as selected. For example, shopBuyType 1 with chooseDay 2
        // gives 1 + 2 - 1 = 2, the day after tomorrow; with the default chooseDay 1, chosen equals
        // first.
        int chosen = first + getIntent().getIntExtra("chooseDay", 1) - 1;
        String price = getIntent().getStringExtra("price");
        // The locale is fixed, so the header text does not follow the device's default locale.
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        // offset: days from today; the grid starts on the 1st of this month.
        int offset = 1 - day.get(Calendar.DAY_OF_MONTH);
        // For example, on the 15th, offset starts at -14 and day moves back to the 1st, so the 14
        // earlier days are drawn but cannot be picked.
        day.set(Calendar.DAY_OF_MONTH, 1);
        String month = "";
        // day and offset advance together, so offset always counts days from today. For example,
        // shopBuyDays 30 on 15 January makes 14 February the last cell.
        for (; offset <= shopBuyDays; offset++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            // Every 1st opens a new month, including the first pass through the loop.
            if (day.get(Calendar.DAY_OF_MONTH) == 1) {
                month = monthFormat.format(day.getTime());
                HotelDateBean header = new HotelDateBean();
                header.setItemType(HotelDateBean.item_type_month);
                header.setMonthStr(month);
                mDays.add(header);
                // Calendar.SUNDAY is 1, so a 1st falling on a Wednesday (4) adds three blank beans
                // for Sunday through Tuesday.
                for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) {
                    mDays.add(new HotelDateBean());
                }
            }
            HotelDateBean bean = new HotelDateBean();
            bean.setDate(day.getTime());
            bean.setDay(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Each day carries its month's label, which pick returns as title.
            bean.setMonthStr(month);
            bean.setHprice(price);
            // Days before first cannot be selected. If chosen is past shopBuyDays, no day is
            // marked.
            bean.setItemState(offset < first ? HotelDateBean.ITEM_STATE_CANTSELECT
                    : offset == chosen ? HotelDateBean.ITEM_STATE_SELECTED : HotelDateBean.ITEM_STATE_CANSELECT);
            mDays.add(bean);
        }
        GridLayoutManager glm = new GridLayoutManager(this, 7);
        // Headers fill all seven columns, so each month starts on its own row and the blanks line
        // the 1st up under its weekday.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mDays.get(position).getItemType() == HotelDateBean.item_type_month ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(new CalendarAdapter());
    }

    private void pick(HotelDateBean bean) {
        // Taps on any cell other than a buyable day return here, and the screen stays open.
        if (bean.getItemState() != HotelDateBean.ITEM_STATE_CANSELECT && bean.getItemState() != HotelDateBean.ITEM_STATE_SELECTED) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", bean.getMonthStr());
        // Only the day of the month is sent; its month travels in title.
        intent.putExtra("date", Integer.parseInt(bean.getDay()));
        setResult(321, intent);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Uses the same result code with an empty intent, so no title extra reaches the booking
        // screen.
        setResult(321, new Intent());
        super.onBackPressed();
    }

    /** Month headers (item_month) and day cells (item_day: the day and, when buyable, the price). */
    class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mDays.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == HotelDateBean.item_type_month ? R.layout.item_month : R.layout.item_day;
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // click listener is attached once per holder, not once per bind.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a recycled holder picks the day it
                    // currently shows.
                    pick(mDays.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HotelDateBean bean = mDays.get(position);
            if (bean.getItemType() == HotelDateBean.item_type_month) {
                ((TextView) holder.itemView).setText(bean.getMonthStr());
                return;
            }
            TextView tvDay = holder.itemView.findViewById(R.id.tv_day);
            TextView tvPrice = holder.itemView.findViewById(R.id.tv_check_in_check_out);
            boolean selected = bean.getItemState() == HotelDateBean.ITEM_STATE_SELECTED;
            boolean canSelect = selected || bean.getItemState() == HotelDateBean.ITEM_STATE_CANSELECT;
            tvDay.setText(bean.getDay());
            tvDay.setTextColor(getResources().getColor(selected ? R.color.white : canSelect ? R.color.a33 : R.color.a99));
            // The price is shown only on buyable days and is GONE on the others.
            tvPrice.setVisibility(canSelect ? View.VISIBLE : View.GONE);
            tvPrice.setText(getString(R.string.travel_price, bean.getHprice()));
            tvPrice.setTextColor(getResources().getColor(selected ? R.color.white : R.color.ff7f7f));
            if (selected) {
                holder.itemView.setBackgroundResource(R.drawable.shape_circle_sologo);
            } else {
                // The background is cleared explicitly because a recycled holder may still carry
                // the circle from a selected day.
                holder.itemView.setBackground(null);
            }
        }

        @Override
        public int getItemCount() {
            return mDays.size();
        }
    }
}
