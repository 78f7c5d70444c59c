package com.sollenia.youjiujiang.activitys;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.adapters.GoodsListRvAdapter;
import com.sollenia.youjiujiang.adapters.SeckillRvAdapter;

/**
 * The flash sale (秒杀): the goods of the mall's seckill class (`id`, `classname`), each with its countdown to
 * `overTime`; a goods opens its seckill detail.
 */
public class SecKillActivity extends GoodsListActivity {

    /**
     * Puts a vertical list layout and the seckill adapter on rv itself and returns the same
     * adapter. Items come from the inherited mList, and taps go to the listener passed in.
     */
    @Override
    protected RecyclerView.Adapter<?> makeAdapter(RecyclerView rv, GoodsListRvAdapter.onItemClickListener listener) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        SeckillRvAdapter adapter = new SeckillRvAdapter(this, mList);
        adapter.setOnItemClickListener(listener);
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected String detailType() {
        // The detail type this list reports for the goods it opens.
        return "促销秒杀";
    }
}
