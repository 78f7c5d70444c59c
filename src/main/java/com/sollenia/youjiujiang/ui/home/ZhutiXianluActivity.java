/*
 * Fills a vertical RecyclerView with ten copies of one fixed title, built in memory when the
 * activity is created; nothing is fetched or refreshed.
 */
package com.sollenia.youjiujiang.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.ui.home.adapters.ZhutixianluRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZhutiXianluActivity extends BaseActivity {
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_zhutixianlu)
    RecyclerView rvZhutixianlu;

    private ZhutixianluRvAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuti_xianlu);
        // Binding must come before setZhuTiXianlu, which uses rvZhutixianlu.
        ButterKnife.bind(this);
        //设置主题线路
        setZhuTiXianlu();
    }

    private void setZhuTiXianlu() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvZhutixianlu.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
       // The list is fixed at ten entries of the same text, so changing the loop bound changes the
       // row count directly.
       for (int i = 0; i < 10; i++) {
            mList.add("滇西大环线，九江森系游");
        }
        // The adapter gets the same list instance, so later edits to mList would need a notify
        // call to appear.
        mAdapter = new ZhutixianluRvAdapter(this,mList);
        rvZhutixianlu.setAdapter(mAdapter);
    }


}
