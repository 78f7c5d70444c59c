/*
 * Shows a horizontal strip of categories and, below it, a paged vertical list of VR panorama items
 * for the selected category, loaded through VrPredenter, whose results come back to the findView
 * callbacks. Loading runs in two steps: getFindClass fetches the categories, and when they arrive
 * the first one is chosen and getVrList fetches page 1 of its items. Category taps,
 * pull-to-refresh and re-showing the fragment each clear mList and set pageindex back to 1 before
 * asking again, while load-more raises pageindex and appends. Both requests are signed with an MD5
 * of the manifest safetyCode plus a fresh timestamp. Tapping an item opens its VR link in
 * AdDetailActivity.
 */
package com.sollenia.youjiujiang.ui.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.HaoHai;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;
import com.sollenia.youjiujiang.layoutmanager.WrapContentLinearLayoutManager;
import com.sollenia.youjiujiang.mvpview.VrView;
import com.sollenia.youjiujiang.presenter.VrPredenter;
import com.sollenia.youjiujiang.ui.find.adapters.VrLmRvAdapter;
import com.sollenia.youjiujiang.ui.find.adapters.VrPanoRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VrFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "YijingyimaFragment";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    private String mKeyword = "";
    VrPredenter vrPredenter = new VrPredenter(getActivity());
    /**
     * Page to request next from getHaohaiList; it starts at 1, is raised by load-more and is
     * lowered again by onError when above 1.
     */
    private int pageindex = 1;
    private ZProgressHUD zProgressHUD;
    /**
     * Created once in setVrList and afterwards only cleared and appended, each change followed by
     * notifyDataSetChanged on mAdapter.
     */
    private List<HaoHai.ListBean> mList;
    private VrPanoRvAdapter mAdapter;
    private List<HaoHaiTitle.ListBean> mListLm;
    private VrLmRvAdapter mAdapterLm;
    /**
     * Class id of the selected category, sent with every list request; set from the first category
     * on load and from the tapped one on click.
     */
    private String mClassIdVr = "";
    /**
     * Read from manifest meta-data in initData; hashed together with the timestamp of each
     * request.
     */
    private String safetyCode;
    private String timeStamp;
    private String code;
    @BindView(R.id.rv_travel_strategy_lm)
    RecyclerView rvTravelStrategyLm;
    @BindView(R.id.rv_vrpano)
    RecyclerView rvVrpano;
    @BindView(R.id.srfl_vr)
    SmartRefreshLayout srflVr;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;

    /**
     * Receives presenter results; attached in initData before any request is sent.
     */
    VrView findView = new VrView() {
        @Override
        public void onSuccessGetHaoHaiList(HaoHai haoHai) {
            Log.e(TAG, "onSuccessGetSmallGoodsList: " + haoHai.toString());
            if (zProgressHUD!=null){
                zProgressHUD.dismiss();
            }

            // A status above 0 means items came back; otherwise the list is only redrawn and keeps
            // whatever it already shows.
            if(haoHai.getStatus()>0){
                // Results are appended, so page 2 lands after page 1; every reload path clears
                // mList and resets pageindex to 1 first, and the presenter drops the answer of an
                // earlier page request, to keep a category's pages from mixing.
                mList.addAll(haoHai.getList());
                mAdapter.notifyDataSetChanged();
            }else {
                //无数据
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onSuccessGetHaoHaiTitle(HaoHaiTitle haoHaiTitles) {
            Log.e(TAG, "onSuccessGetHaoHaiTitle: " + haoHaiTitles.toString());
            // Categories are appended, so mListLm must be empty beforehand; onHiddenChanged clears
            // it before reloading.
            if (haoHaiTitles.getStatus() > 0) {
                mListLm.addAll(haoHaiTitles.getList());
                mAdapterLm.notifyDataSetChanged();
                if (mList!=null){
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                // The first category is chosen automatically, matching selected index 0, and then
                // page 1 of its items is requested.
                mClassIdVr = String.valueOf(mListLm.get(0).getClassid());
                getVrList();
            } else {
                mAdapterLm.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String message) {
            Log.e(TAG, "onError: " + message);
            // Undoes the load-more increment so a failed page is asked for again; for example, if
            // page 3 fails, pageindex returns to 2 and the next load-more requests 3 again. Page 1
            // is left as is.
            if (pageindex > 1) {
                pageindex--;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };

    public VrFragment() {
        // Required empty public constructor
    }


    public static VrFragment newInstance(String param1, String param2) {
        VrFragment fragment = new VrFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vr, container, false);
        // Views must be bound first, since initLm, setVrList and setRefresh use the bound fields;
        // initData attaches findView and both adapters exist before getFindClass, whose callback
        // fills them, and setListener needs those adapters too.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initLm();
        setVrList();
        showLoading();
        getFindClass();
        setRefresh();
        setListener();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: ");
        // Runs when the fragment is shown again: the selection goes back to the first category and
        // both lists are emptied, since the category callback appends and would otherwise
        // duplicate entries.
        if (hidden==false){
            mAdapterLm.setSelectedIndex(0);
            if (mList!=null){
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (mListLm!=null){
                mListLm.clear();
            }
            pageindex=1;
            showLoading();
            getFindClass();
        }
    }

    private void initData() {
        vrPredenter.onCreate();
        vrPredenter.attachView(findView);
        // Read once here; getVrList and getFindClass hash it with each request's timestamp.
        safetyCode = MyUtils.getMetaValue(getActivity(), "safetyCode");
        zProgressHUD = new ZProgressHUD(getActivity());
    }

    private void setVrList() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rvVrpano.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new VrPanoRvAdapter(getActivity(), mList);
        rvVrpano.setAdapter(mAdapter);
    }

    private void initLm() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTravelStrategyLm.setLayoutManager(manager);
        mListLm = new ArrayList<>();
        mAdapterLm = new VrLmRvAdapter(getActivity(), mListLm);
        rvTravelStrategyLm.setAdapter(mAdapterLm);
    }

    private void getVrList() {
        String times = MyUtils.getTimeStamp();
        // The signature is the MD5 of safetyCode followed by the timestamp, and the same timestamp
        // string is sent alongside it. Each call asks for 30 items of the given page, for the
        // fixed city and the current class id.
        String verStr = MyUtils.md5(safetyCode + times);
        vrPredenter.getHaohaiList(AppConstants.COMPANY_ID, verStr, times, "九江市", mClassIdVr, 30, pageindex);
    }

    public void getFindClass() {
        // Signed the same way as getVrList; the answer arrives in onSuccessGetHaoHaiTitle, which
        // then loads the first category's items.
        String times = MyUtils.getTimeStamp();
        String verStr = MyUtils.md5(safetyCode + times);
        vrPredenter.getHaoHaiTitle(AppConstants.COMPANY_ID, verStr, times);
    }

    private void setListener() {
        mAdapterLm.setOnItemClickListener(new VrLmRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tap resets paging the same way as a first load: highlight the category, empty
                // the list, go back to page 1, set the new class id, then fetch.
                mAdapterLm.setSelectedIndex(position);
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                mClassIdVr = String.valueOf(mListLm.get(position).getClassid());
                showLoading();
                getVrList();
            }
        });

        mAdapter.setOnItemClickListener(new VrPanoRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), AdDetailActivity.class);
                // Passes the item's VR link and title, plus the fixed type "homef", to the web
                // page activity; position indexes mList directly.
                intent.putExtra("url", mList.get(position).getVrLink());
                intent.putExtra("title", mList.get(position).getTitle());
                intent.putExtra("type","homef");
                startActivity(intent);
            }
        });
    }

    private void setRefresh() {
        srflVr.setRefreshHeader(new ClassicsHeader(getActivity()));
        srflVr.setRefreshFooter(new ClassicsFooter(getActivity()));
        srflVr.setEnableOverScrollBounce(true);
        //是否在列表不满一页时候开启上拉加载功能
        srflVr.setEnableLoadMoreWhenContentNotFull(false);
        srflVr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 of the current category; finishRefresh(1000) closes
                // the header after one second, whatever the outcome of the request.
                pageindex = 1;

                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getVrList();
                refreshLayout.finishRefresh(1000);
            }
        });
        srflVr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.e(TAG, "onLoadMore: " + mList.size());
                // The page number goes up before the request; onError steps it back on failure.
                pageindex++;
                getVrList();
                // The footer closes after one second, independent of when the page arrives.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the hosting activity's window alpha, so the fragment must be attached when this
        // is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    public void showLoading() {
        // zProgressHUD is nulled in onDestroyView, so a new one is built here once the view is
        // recreated.
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(getActivity());
            zProgressHUD.show();
        }
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when a listener is set; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; zProgressHUD is dismissed and dropped so that showLoading
        // builds a fresh one for the next view.
        unbinder.unbind();
        if (zProgressHUD!=null){
            zProgressHUD.dismiss();
            zProgressHUD=null;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
