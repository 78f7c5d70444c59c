/*
 * Shows the mall home screen as a rotating banner, a grid of category buttons, a vertical list of
 * promotion ads and a two-column grid of recommended goods, all filled from one shop-center
 * request. onCreateView binds the views, init creates the empty lists and their adapters, and
 * getSptj then asks the presenter for data while a progress HUD is shown. The presenter answers
 * through the anonymous shopHomeView, which appends each non-empty section to its shared list and
 * refreshes that adapter; the banner gets its pages only at that point. Click handlers read the
 * same lists by position and turn each item's type code into an activity launch with extras.
 */
package com.sollenia.youjiujiang.ui.yijingyima;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.GoodsListActivity;
import com.sollenia.youjiujiang.activitys.IntegraShopActivity;
import com.sollenia.youjiujiang.activitys.ScanActivity;
import com.sollenia.youjiujiang.activitys.SearchActivity;
import com.sollenia.youjiujiang.activitys.SecKillActivity;
import com.sollenia.youjiujiang.activitys.ShangquanDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.mvpview.ShopHomeView;
import com.sollenia.youjiujiang.presenter.ShopHomePredenter;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.ui.home.adapters.SHopHomeGvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.ShopHomeCxspRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.ShopHomeSptjRvAdapter;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.NetWorkImageHolderView;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeAdDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the banner's item click listener, so taps on banner pages arrive in onItemClick
 * below.
 */
public class SHopHomeFragment extends Fragment implements OnItemClickListener {

    @BindView(R.id.iv_shophome_back)
    ImageView ivShophomeBack;
    @BindView(R.id.iv_shophome_scan)
    ImageView ivShophomeScan;
    @BindView(R.id.tv_shophome_search)
    TextView tvShophomeSearch;
    @BindView(R.id.ll_shophome_search)
    LinearLayout llShophomeSearch;
    @BindView(R.id.con_couponf_home)
    ConvenientBanner conCouponfHome;
    @BindView(R.id.gv_shophome_top)
    MyGridView gvShophomeTop;
    @BindView(R.id.rv_shophome_cxsp)
    RecyclerView rvShophomeCxsp;
    @BindView(R.id.rv_shophome_sptj)
    RecyclerView rvShophomeSptj;
    private Unbinder unbinder;
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Loading indicator, created each time the view is created; it is closed by a success or error
     * callback, by the 5000 ms timer, or by onDestroyView.
     */
    private ZProgressHUD zProgressHUD;

    public SHopHomeFragment() {
    }

    /**
     * Factory that stores both strings in the arguments Bundle so they survive fragment
     * recreation; onCreate copies them into mParam1 and mParam2.
     */
    public static SHopHomeFragment newInstance(String param1, String param2) {
        SHopHomeFragment fragment = new SHopHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor is used directly, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        // Binding has to happen before init, which touches the bound views; the Unbinder it
        // returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        DestroyActivityUtil.addDestoryActivityToMap(getActivity(), "pay2");
        // init must run before getSptj and initListener, because it attaches the presenter
        // callback and creates the adapters that initListener dereferences.
        init();
        zProgressHUD = new ZProgressHUD(getActivity());
        zProgressHUD.show();
        getSptj();
        initListener();
        // After 5000 ms this shows the failure message on the HUD; the only guard is the null
        // check on the field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (zProgressHUD != null) {
                    zProgressHUD.dismissWithFailure("加载失败，请稍后重试！");
                }
            }
        },5000);

        return view;
    }

    private void initListener() {
        //九宫格点击
        gvShophomeTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mListTitle directly because the grid adapter is built over that
                // same list.
                int type = mListTitle.get(position).getType();
                int classid = mListTitle.get(position).getClassid();
                String classname = mListTitle.get(position).getClassname();
                // Type codes 0 to 6 choose the target: 0 opens the goods list by class id, 1 to 4
                // open it with one flag extra set to "1" in place of an id, and 5 and 6 open their
                // own activities with the id. Any other code does nothing; the checks are separate
                // ifs, but at most one can match.
                if (type == 0) {//普通分类
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("id", classid);
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }

                if (type == 1) {//极品
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("elite", "1");
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }
                if (type == 2) {//热卖
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("hot", "1");
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }
                if (type == 3) {//新品
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("xinpin", "1");
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }
                if (type == 4) {//促销
                    Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("cuxiao", "1");
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }
                if (type == 5) {//秒杀
                    Intent intent = new Intent(getActivity(), SecKillActivity.class);
                    intent.putExtra("id", classid);
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }
                if (type == 6) {//积分商城
                    Intent intent = new Intent(getActivity(), IntegraShopActivity.class);
                    intent.putExtra("id", classid);
                    intent.putExtra("classname", classname);
                    startActivity(intent);
                }

            }
        });

        // 促销商品条目的点击事件
        mAdapterCxsp.setOnItemClickListener(new ShopHomeCxspRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Uses the same photoConType dispatch as the banner's onItemClick, but reads from
                // mListCxsp.
                int photoConType = mListCxsp.get(position).getPhotoConType();
                String photoLink = mListCxsp.get(position).getPhotoLink();
                Log.e(TAG, "onItemClick: " + photoConType + photoLink);
                int photoId = mListCxsp.get(position).getPhotoId();
                if (photoConType == 0) {//当前banner无操作
                    return;
                }
                if (photoConType == 1) {//链接，跳转到h5
                    // For a link containing "area", the text after the first colon is sent as
                    // sqid; for example, "area:15" splits into ["area", "15"] and gives "15". A
                    // link with no colon makes ss[1] throw ArrayIndexOutOfBoundsException.
                    if (photoLink.contains("area")) {
                        Intent intent = new Intent(getActivity(), ShangquanDetailActivity.class);
                        String[] ss = photoLink.split(":");
                        Log.e(TAG, "onItemClick: " + ss.toString());
                        intent.putExtra("sqid", ss[1]);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), AdDetailActivity.class).putExtra("url", photoLink).putExtra("type", "homef"));
                    }
                } else if (photoConType == 2) {//跳转到广告详情
                    startActivity(new Intent(getActivity(), HomeAdDetailActivity.class).putExtra("id", photoId).putExtra("title", "广告详情"));
                } else if (photoConType == 3) {//跳转到商品详情
                    // Types 3, 4, 6 and 7 need photoLink to be a decimal integer, or
                    // Integer.valueOf throws NumberFormatException. Type 5 and unknown codes do
                    // nothing.
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "a"));
                } else if (photoConType == 4) {//跳转到店铺详情
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("storeid", Integer.valueOf(photoLink));
                    startActivity(intent);
                } else if (photoConType == 6) {//跳转到秒杀商品详情
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "促销秒杀"));
                } else if (photoConType == 7) {//跳转到景区详情
                    startActivity(new Intent(getActivity(), ScenicDetailActivity.class).putExtra("id", Integer.valueOf(photoLink)));
                }
            }
        });


        //商品推荐条目的点击事件
        mAdapterSptj.setOnItemClickListener(new ShopHomeSptjRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // A recommended item opens the goods detail by its id with type "a", the same
                // extras that banner type 3 sends.
                intent.putExtra("good_id", mListSptj.get(position).getId());
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        });
    }

    /**
     * The request signature and its timestamp, set in init and read by getSptj; both stay null
     * until init has run.
     */
    private String code, timeStamp;

    private void getSptj() {
        // Asks for the shop center for the company id and the fixed city name; the result comes
        // back through shopHomeView.
        shopHomePredenter.getShopCenter(AppConstants.COMPANY_ID, code, timeStamp, "九江市");
    }

    /**
     * Created once per fragment instance at construction; init calls onCreate and attaches
     * shopHomeView before the first request.
     */
    ShopHomePredenter shopHomePredenter = new ShopHomePredenter(getActivity());
    /**
     * Presenter callback that fills the four sections on success or marks the HUD as failed on
     * error.
     */
    ShopHomeView shopHomeView = new ShopHomeView() {
        @Override
        public void onSuccessGetShopCenter(ShopCenter shopCenter) {
            Log.e(TAG, "onSuccessGetShopCenter: " + shopCenter.toString());
            // getView is null once the view has been destroyed, so a late response is dropped
            // before it touches bound views or adapters.
            if (getView() == null) {
                return;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // A positive status means success. Each section is applied only when its list is
            // non-null and non-empty, so a missing section leaves that view unchanged, and new
            // items are appended, not swapped in.
            if (shopCenter.getStatus() > 0) {
                //获取到轮播广告的信息
                List<ShopCenter.ContentBean.MallAppSlideBean> mallAppSlide = shopCenter.getContent().getMallAppSlide();
                if (mallAppSlide != null && mallAppSlide.size() > 0) {
                    mListLunbo.addAll(mallAppSlide);
                    // The banner is set up only here, after its list has data; with an empty slide
                    // list it never receives pages.
                    setConvenientBannerNetWorkShopHome(mListLunbo);
                }
                //获取到分类的信息
                List<ShopCenter.ContentBean.MallClassBean> mallClass = shopCenter.getContent().getMallClass();
                if (mallClass != null && mallClass.size() > 0) {
                    mListTitle.addAll(mallClass);
                    mAdapterTitle.notifyDataSetChanged();
                }
                //获取到促销商品信息
                List<ShopCenter.ContentBean.MallAppAdBean> mallAppAd = shopCenter.getContent().getMallAppAd();
                if (mallAppAd != null && mallAppAd.size() > 0) {
                    mListCxsp.addAll(mallAppAd);
                    mAdapterCxsp.notifyDataSetChanged();
                }
                //获取到商品推荐信息
                List<ShopCenter.ContentBean.MallRecommendBean> mallRecommend = shopCenter.getContent().getMallRecommend();
                if (mallRecommend != null && mallRecommend.size() > 0) {
                    mListSptj.addAll(mallRecommend);
                    mAdapterSptj.notifyDataSetChanged();
                }
            } else {
                // On a non-positive status this only redraws the views with whatever the lists
                // already hold.
                conCouponfHome.notifyDataSetChanged();
                mAdapterTitle.notifyDataSetChanged();
                mAdapterCxsp.notifyDataSetChanged();
                mAdapterSptj.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            // Same guard as on success, so a destroyed view is left untouched.
            if (getView() == null) {
                return;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };
    /**
     * Value of the safetyCode meta-data entry, read in init as the input to the request signature.
     */
    private String safetyCode;
    /**
     * The fragment owns each list and passes the same reference to its adapter, so appending and
     * then notifying is how a section updates.
     */
    private List<ShopCenter.ContentBean.MallAppSlideBean> mListLunbo;//广告数据
    private List<ShopCenter.ContentBean.MallClassBean> mListTitle;//九宫格数据
    private SHopHomeGvAdapter mAdapterTitle;//导航按钮
    private List<ShopCenter.ContentBean.MallAppAdBean> mListCxsp;//促销商品
    private ShopHomeCxspRvAdapter mAdapterCxsp;//促销商品
    private List<ShopCenter.ContentBean.MallRecommendBean> mListSptj;//商品推荐
    private ShopHomeSptjRvAdapter mAdapterSptj;//商品推荐


    private void init() {
        // The back icon stays hidden on this screen.
        ivShophomeBack.setVisibility(View.GONE);
        // The presenter must be created and must have the callback attached before getSptj sends
        // the request.
        shopHomePredenter.onCreate();
        shopHomePredenter.attachView(shopHomeView);

        safetyCode = MyUtils.getMetaValue(getActivity(), "safetyCode");
        // The signature is MyUtils.md5 over safetyCode followed by a timestamp string.
        code = MyUtils.md5(safetyCode + MyUtils.getTimeStamp());
        timeStamp = MyUtils.getTimeStamp();

        //广告轮播
        mListLunbo = new ArrayList<>();

        //九宫格
        mListTitle = new ArrayList<>();
        // The grid adapter reads mListTitle, which the success callback fills later.
        mAdapterTitle = new SHopHomeGvAdapter(getActivity(), mListTitle);
        gvShophomeTop.setAdapter(mAdapterTitle);

        //促销商品
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Promotion ads are stacked vertically, one per row.
        rvShophomeCxsp.setLayoutManager(manager);
        mListCxsp = new ArrayList<>();
        mAdapterCxsp = new ShopHomeCxspRvAdapter(getActivity(), mListCxsp);
        rvShophomeCxsp.setAdapter(mAdapterCxsp);

        //商品推荐
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        // Recommended goods are shown in a two-column vertical grid.
        rvShophomeSptj.setLayoutManager(manager1);
        mListSptj = new ArrayList<>();
        mAdapterSptj = new ShopHomeSptjRvAdapter(getActivity(), mListSptj);
        rvShophomeSptj.setAdapter(mAdapterSptj);

    }


    @OnClick({R.id.iv_shophome_scan, R.id.tv_shophome_search})
    public void onViewClicked(View view) {
        // Scan opens ScanActivity; search opens SearchActivity with a fixed channel id and hint
        // text.
        switch (view.getId()) {
            case R.id.iv_shophome_scan://扫描二维码
                startActivity(new Intent(getActivity(), ScanActivity.class));
                break;
            case R.id.tv_shophome_search://点击搜索
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("channelid", "105");
                intent.putExtra("searchhint", "搜索相关商品");
                startActivity(intent);
                break;
        }
    }

    // 轮播图的图片点击事件
    public void setConvenientBannerNetWorkShopHome(final List<ShopCenter.ContentBean.MallAppSlideBean> list) {
        // Each page inflates item_localimage and is bound by NetWorkImageHolderView. The two
        // drawables form the indicator, unselected first and then selected, and the pages turn
        // automatically every 4000 ms. This fragment is registered as the click listener, so taps
        // reach onItemClick.
        conCouponfHome.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, list).setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select}) //设置两个点图片分页器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)  //设置指示器居中显示
                .setOnItemClickListener(this).startTurning(4000);  //设置点击监听事件   设置自动切换（同时设置了切换时间间隔）

    }

    //广告条目点击事件及跳转
    @Override
    public void onItemClick(int position) {
        // position indexes mListLunbo, the same list passed to setPages, so banner page n maps to
        // item n.
        int photoConType = mListLunbo.get(position).getPhotoConType();
        String photoLink = mListLunbo.get(position).getPhotoLink();
        Log.e(TAG, "onItemClick: " + photoConType + photoLink);
        int photoId = mListLunbo.get(position).getPhotoId();
        // Type 0 returns before any launch; the other codes follow the same table as the
        // promotion-ad click above.
        if (photoConType == 0) {//当前banner无操作
            return;
        }
        if (photoConType == 1) {//链接，跳转到h5
            if (photoLink.contains("area")) {
                Intent intent = new Intent(getActivity(), ShangquanDetailActivity.class);
                String[] ss = photoLink.split(":");
                Log.e(TAG, "onItemClick: " + ss.toString());
                intent.putExtra("sqid", ss[1]);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), AdDetailActivity.class).putExtra("url", photoLink).putExtra("type", "homef"));
            }
        } else if (photoConType == 2) {//跳转到广告详情
            startActivity(new Intent(getActivity(), HomeAdDetailActivity.class).putExtra("id", photoId).putExtra("title", "广告详情"));
        } else if (photoConType == 3) {//跳转到商品详情
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "a"));
        } else if (photoConType == 4) {//跳转到店铺详情
            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
            intent.putExtra("storeid", Integer.valueOf(photoLink));
            startActivity(intent);
        } else if (photoConType == 6) {//跳转到秒杀商品详情
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "促销秒杀"));
        } else if (photoConType == 7) {//跳转到景区详情
            startActivity(new Intent(getActivity(), ScenicDetailActivity.class).putExtra("id", Integer.valueOf(photoLink)));
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; after this the callbacks' getView check
        // keeps late responses away from the now-null fields.
        unbinder.unbind();
        // Closes the HUD so no dialog stays tied to the view after it is destroyed.
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Log tag used by the Log.e calls in this class.
     */
    private static final String TAG = "ShopHomeActivity";
}
