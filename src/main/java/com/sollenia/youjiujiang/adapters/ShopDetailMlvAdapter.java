/*
 * Lists a merchant's photo groups, each row showing the group name above a horizontal RecyclerView
 * of that group's items. getView reuses a recycled row's ViewHolder, or inflates a row and binds a
 * new one. On every call it builds a fresh layout manager, child list and ShopdetailTjcpRvAdapter
 * for the nested list. The id set through setId is handed to each child adapter when its row is
 * built.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 商户详情 -- 美图 适配器
 */

public class ShopDetailMlvAdapter extends BaseAdapter {
    private Context context;
    private List<ShopDetail.PhotoListBean.ListBeanX> mList;
    private static final String TAG = "EvaluateLvAdapter";
    /**
     * Reassigned on each getView, so these two fields only point at the child list and adapter of
     * the row built last.
     */
    private List<ShopDetail.PhotoListBean.ListBeanX.ListBean> mChildList;
    private ShopdetailTjcpRvAdapter mShopdetailTjcpRvAdapter;
    private int id;

    public int getId() {
        return id;
    }

    /**
     * Call this before the list is shown. Rows already built keep the id they were given until
     * getView runs for them again.
     */
    public void setId(int id) {
        this.id = id;
    }

    public ShopDetailMlvAdapter(Context context, List<ShopDetail.PhotoListBean.ListBeanX> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // 绑定布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mlv_picture, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopDetail.PhotoListBean.ListBeanX listBeanX = mList.get(position);
        String PhotoGroupName = mList.get(position).getPhotoGroupName();
        holder.tvShopdetailPicturename.setText(PhotoGroupName == null ? "" : PhotoGroupName);
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvCaipintuijian.setLayoutManager(manager);
        // 添加数据
        mChildList = new ArrayList<>();
        // The id is passed both to the child adapter's constructor and to its setId.
        mShopdetailTjcpRvAdapter = new ShopdetailTjcpRvAdapter(context, mChildList, getId());
        mShopdetailTjcpRvAdapter.setId(getId());
        holder.rvCaipintuijian.setAdapter(mShopdetailTjcpRvAdapter);

        List<ShopDetail.PhotoListBean.ListBeanX.ListBean> list = listBeanX.getList();
        // A group with no item list leaves the nested list empty. Otherwise the items are added to
        // the list handed to the child adapter, and the adapter is told to redraw.
        if (list != null) {
            mChildList.addAll(list);
            mShopdetailTjcpRvAdapter.notifyDataSetChanged();
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_shopdetail_picturename)
        TextView tvShopdetailPicturename;
        @BindView(R.id.rv_caipintuijian)
        RecyclerView rvCaipintuijian;

        /**
         * ButterKnife fills the two annotated fields from this row's views.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
