/*
 * Loads a list of cities once and returns the one the user taps. onCreate shows the current city,
 * sets up an ArrayAdapter over mNames and signs a request for the city list. A successful reply
 * appends the city beans to mList and their names to mNames in the same order, so a tapped
 * position maps back to its bean. A failed status or an error only shows a toast, and the
 * presenter is stopped in onDestroy.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CityChange;
import com.sollenia.youjiujiang.mvpview.CityChangeView;
import com.sollenia.youjiujiang.presenter.CityChangePredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker of the destination tab and the ticket and hotel lists: shows the current city
 * (extra xcity) and lists Jiujiang and its districts; a pick finishes with the extras city (the
 * value the lists are loaded for) and cityname.
 */
public class ChangeCityActivity extends BaseActivity implements CityChangeView {
    private static final String TAG = "ChangeCityActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_changecity_current)
    TextView tvChangecityCurrent;
    @BindView(R.id.lv_changecity)
    ListView lvChangecity;

    private CityChangePredenter cityChangePredenter;
    /**
     * mList and mNames grow together, in the same order, so one ListView position indexes both;
     * adding to only one of them would make taps return the wrong city.
     */
    private List<CityChange.ListBean> mList = new ArrayList<>();
    private List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.changecity_title);
        // If the caller gives no xcity extra, the formatted line shows "null" in place of the city
        // name.
        tvChangecityCurrent.setText(getString(R.string.changecity_current, getIntent().getStringExtra("xcity")));
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        lvChangecity.setAdapter(mAdapter);
        lvChangecity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The value sent back as city comes from getCityData, separate from the display
                // name, which is sent back as cityname.
                intent.putExtra("city", mList.get(position).getCityData());
                intent.putExtra("cityname", mList.get(position).getCityName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        cityChangePredenter = new CityChangePredenter(this);
        cityChangePredenter.onCreate();
        cityChangePredenter.attachView(this);
        String times = MyUtils.getTimeStamp();
        // The signature is md5 of safetyCode plus the timestamp; the timestamp is sent alongside
        // so the server can recompute it.
        String code = MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times);
        cityChangePredenter.getCityList(AppConstants.COMPANY_ID, code, times, "九江市");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccessGetCityList(CityChange cityChange) {
        if (cityChange.getStatus() > 0) {
            mList.addAll(cityChange.getList());
            // Names are taken from the same reply list in the same order, keeping mNames aligned
            // with mList.
            for (CityChange.ListBean city : cityChange.getList()) {
                mNames.add(city.getCityName());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A failed status leaves the list empty and shows the server's returnMsg as a toast.
            ToastUtil.showCenter1(this, MyUtils.getNotNullData(cityChange.getReturnMsg()));
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // On error the list stays empty; there is no retry, so the user has to reopen the screen.
        ToastUtil.showCenter1(this, getString(R.string.changecity_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cityChangePredenter.onStop();
    }
}
