package com.sollenia.youjiujiang.activitys;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.adapters.GoodsListRvAdapter;
import com.sollenia.youjiujiang.adapters.IntegralShopRvAdapter;

/**
 * The points shop (积分商城): the goods of the mall's points class (`id`, `classname`) with their points; a goods
 * opens its points detail (type "积分兑换", the points exchange that getIntegerCanshu loads).
 */
public class IntegraShopActivity extends GoodsListActivity {

    @Override
    protected RecyclerView.Adapter<?> makeAdapter(RecyclerView rv, GoodsListRvAdapter.onItemClickListener listener) {
        // One goods a row instead of the parent's two-column grid. It uses the same mList, so the
        // parent's click positions still match.
        rv.setLayoutManager(new LinearLayoutManager(this));
        IntegralShopRvAdapter adapter = new IntegralShopRvAdapter(this, mList);
        adapter.setOnItemClickListener(listener);
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected String detailType() {
        // Sent as GoodsDetailActivity's "type" in place of the parent's "a".
        return "积分兑换";
    }
}
