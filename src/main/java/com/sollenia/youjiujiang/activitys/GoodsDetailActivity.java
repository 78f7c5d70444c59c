/*
 * Shows a mall goods item and drives buying it. onCreate wires the views and three presenters,
 * then fires independent requests for detail, reviews, questions, buyers, notice and cart. The
 * detail reply then chains the store info, the price terms chosen by the "type" extra, and the
 * related goods. Price replies fill mSpecs with {hh, label} pairs. Add-to-cart and buy-now first
 * ask for login status, and only then pick a spec and call addShopCar, whose reply opens
 * AffirmOrderActivity or toasts. mBuying keeps an interrupted purchase alive across the login
 * screen (request 444), and mKind becomes points when points terms load.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.ScenicDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.adapters.WindowEvaluateLvAdapter;
import com.sollenia.youjiujiang.adapters.XcPjRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.BuyMember;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.GoodsParameters;
import com.sollenia.youjiujiang.beans.IntegerCanshu;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.PiceInfo;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.SeckillCanSHu;
import com.sollenia.youjiujiang.beans.ShopCarGoods;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.beans.StoresImpleinfo;
import com.sollenia.youjiujiang.mvpview.ArticleCommentView;
import com.sollenia.youjiujiang.mvpview.GoodsDetailView;
import com.sollenia.youjiujiang.mvpview.QuestionAndAnswerView;
import com.sollenia.youjiujiang.presenter.ArticleCommentPredenter;
import com.sollenia.youjiujiang.presenter.GoodsDetailPredenter;
import com.sollenia.youjiujiang.presenter.QuestionAndAnswerPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mall goods item ("good_id"; "type" 促销秒杀 for its seckill terms, 积分兑换 (the points shop) for its points terms,
 * else its specs): content, store, buyers, notes, reviews, questions and answers, related goods; favourite, share,
 * the cart; add to cart and buy now after a login check. Buying opens AffirmOrderActivity with the cart id ("cartid")
 * and the kind ("type": physical or points; the cart's lines also virtual).
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView, QuestionAndAnswerView,
        ArticleCommentView, View.OnClickListener {
    private static final String TAG = "GoodsDetailActivity";

    private final GoodsDetailPredenter goodsDetailPredenter = new GoodsDetailPredenter(this);
    private final QuestionAndAnswerPredenter questionAndAnswerPredenter = new QuestionAndAnswerPredenter(this);
    private final ArticleCommentPredenter articleCommentPredenter = new ArticleCommentPredenter(this);
    private int mGoodId;
    private String mType;
    /**
     * Read once from the manifest meta-data. Every signed request pairs MD5(safetyCode + times)
     * with that same times value.
     */
    private String safetyCode;
    /**
     * mTitle and mImage are set by the detail reply and reused as the share title, text and image.
     */
    private String mTitle;
    private String mImage;
    /**
     * Order kind passed to AffirmOrderActivity on buy now; it stays physical unless the points
     * terms load.
     */
    private String mKind = "physical";
    /**
     * Parsed from the detail's store id string, and used as the storeid extra when the store row
     * is tapped.
     */
    private int mStoreId;
    /** Buyable specs: {hh, label}. */
    private final List<String[]> mSpecs = new ArrayList<>();
    /**
     * True from a cart or buy tap until a logged-in status arrives, so onActivityResult can resume
     * the purchase after a login.
     */
    private boolean mBuying;
    /**
     * Records which button started the purchase. True sends flag 1 and goes straight to the order;
     * false only toasts that the item was added.
     */
    private boolean mBuyNow;
    /**
     * The last cart reply, null until the first one arrives; showCart treats null like a
     * logged-out -1.
     */
    private ShopCarGoods mShopCarGoods;
    private final List<EvaluateList.ListBean> mListEvaluate = new ArrayList<>();
    private XcPjRvAdapter mEvaluateAdapter;
    private final List<AnswerList.ListBean> mListAnswer = new ArrayList<>();
    private WindowEvaluateLvAdapter mAnswerAdapter;
    /**
     * Answer page number. A page 1 reply replaces the list, and later pages append to it.
     */
    private int mAnswerPage = 1;
    private final List<SmallGoodsList.ListBean> mListRelated = new ArrayList<>();
    private ScenicDetailPuBuRvAdapter mRelatedAdapter;
    private ImageView mSupportIv;
    private TextView mSupportTv;
    private ImageView ivCollect;
    private TextView tvGoodsPrice;
    private TextView tvGoodsOldprice;
    private TextView tvGoodsTip;
    private TextView tvAnswerNum;
    private TextView tvMoreAnswer;
    private EditText etQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        mGoodId = getIntent().getIntExtra("good_id", 0);
        mType = getIntent().getStringExtra("type");
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ivCollect = findViewById(R.id.iv_collect);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvGoodsOldprice = findViewById(R.id.tv_goods_oldprice);
        tvGoodsOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsTip = findViewById(R.id.tv_goods_tip);
        tvAnswerNum = findViewById(R.id.tv_answer_num);
        tvMoreAnswer = findViewById(R.id.tv_more_answer);
        etQuestion = findViewById(R.id.et_question);
        // One listener serves all ten buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.ll_store, R.id.tv_more_evaluate,
                R.id.tv_more_answer, R.id.tv_ask, R.id.tv_cart, R.id.tv_add_cart, R.id.tv_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView rvEvaluate = findViewById(R.id.rv_evaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mEvaluateAdapter = new XcPjRvAdapter(this, mListEvaluate);
        rvEvaluate.setAdapter(mEvaluateAdapter);
        mAnswerAdapter = new WindowEvaluateLvAdapter(this, mListAnswer);
        // The tapped row's icon and count views are kept in fields so onSuccessDoSupport can
        // update that row when the like reply arrives; a later tap replaces them.
        mAnswerAdapter.setOnScClickListener(new WindowEvaluateLvAdapter.onScClickListener() {
            @Override
            public void onScClick(int p, ImageView iv, TextView tv) {
                mSupportIv = iv;
                mSupportTv = tv;
                articleCommentPredenter.doSupport(AppConstants.COMPANY_ID, mListAnswer.get(p).getCid(), "1");
            }
        });
        ((MyListView) findViewById(R.id.lv_answer)).setAdapter(mAnswerAdapter);
        RecyclerView rvRelated = findViewById(R.id.rv_related);
        rvRelated.setLayoutManager(new GridLayoutManager(this, 2));
        mRelatedAdapter = new ScenicDetailPuBuRvAdapter(this, mListRelated);
        mRelatedAdapter.setOnItemClickListener(new ScenicDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // A related item opens a new copy of this screen with type "a". That matches
                // neither special type, so the spec terms are loaded.
                startActivity(new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class)
                        .putExtra("good_id", mListRelated.get(position).getId()).putExtra("type", "a"));
            }
        });
        rvRelated.setAdapter(mRelatedAdapter);
        goodsDetailPredenter.onCreate();
        goodsDetailPredenter.attachView(this);
        questionAndAnswerPredenter.onCreate();
        questionAndAnswerPredenter.attachView(this);
        articleCommentPredenter.onCreate();
        articleCommentPredenter.attachView(this);
        // Among these start-up calls only getShopBuyer is signed, so times is taken just for it.
        String times = MyUtils.getTimeStamp();
        goodsDetailPredenter.getGoodDetail(AppConstants.COMPANY_ID, mGoodId);
        goodsDetailPredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, "", "", 2, 1, "app");
        // Uses the same arguments as getAnswers with page 1, so the first page of questions
        // matches what later pages continue from.
        goodsDetailPredenter.getCommentList(AppConstants.COMPANY_ID, String.valueOf(mGoodId), "", "", 0, 3, 1, "app");
        goodsDetailPredenter.getShopBuyer(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                String.valueOf(mGoodId));
        goodsDetailPredenter.getPiceInfo(AppConstants.COMPANY_ID, "shopnotice", "goods");
        // The cart is loaded up front so the cart button shows a count and showCart has data; a
        // reply with status -1 makes a cart tap go to login.
        goodsDetailPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
    }

    @Override
    public void onClick(View v) {
        // Every tap gets a fresh timestamp and check code, even for buttons that send no signed
        // request.
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                goodsDetailPredenter.setCollect(AppConstants.COMPANY_ID, mGoodId);
                break;
            case R.id.iv_share:
                goodsDetailPredenter.getSharekey(AppConstants.COMPANY_ID, code, times, String.valueOf(mGoodId));
                break;
            case R.id.ll_store:
                startActivity(new Intent(this, ShopDetailActivity.class).putExtra("storeid", mStoreId));
                break;
            case R.id.tv_more_evaluate:
                startActivity(new Intent(this, GoodsEvaluateActivity.class).putExtra("goodid", mGoodId));
                break;
            case R.id.tv_more_answer:
                // The page is raised before the request. onSuccessGetCommentList then appends and
                // hides this button once all answers are listed.
                mAnswerPage++;
                getAnswers();
                break;
            case R.id.tv_ask:
                // Posts the trimmed question text. On success the reply clears the box and reloads
                // the answers from page 1.
                questionAndAnswerPredenter.doCommentAdd(AppConstants.COMPANY_ID, code, times, String.valueOf(mGoodId),
                        "", etQuestion.getText().toString().trim(), "");
                break;
            case R.id.tv_cart:
                showCart();
                break;
            case R.id.tv_add_cart:
            case R.id.tv_buy:
                mBuying = true;
                // Both buttons share one flow. Only the login check is sent now; the spec choice
                // follows in onSuccessLoginStatus.
                mBuyNow = v.getId() == R.id.tv_buy;
                goodsDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, times, "app");
                break;
        }
    }

    private void getAnswers() {
        questionAndAnswerPredenter.getCommentList(AppConstants.COMPANY_ID, String.valueOf(mGoodId), "", "", 0, 3,
                mAnswerPage, "app");
    }

    private void login() {
        // onActivityResult matches request code 444 to resume after a login.
        startActivityForResult(LoginActivity.intent(this), 444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 carrying the "登录成功" login extra counts as a finished login; any
        // other return leaves mBuying set and sends nothing.
        if (requestCode == 444 && resultCode == 11 && data != null && "登录成功".equals(data.getStringExtra("login"))) {
            // Reloads the cart so the count and showCart reflect the logged-in member.
            goodsDetailPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
            if (mBuying) {
                String times = MyUtils.getTimeStamp();
                // Repeating the login check instead of adding directly reuses
                // onSuccessLoginStatus, which clears mBuying and picks a spec.
                goodsDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "app");
            }
        }
    }

    /** Puts the spec into the cart: one more of it, or (buy now) exactly one. */
    private void addShopCar(String hh) {
        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, 1, mBuyNow ? 1 : 0, "app");
    }

    private void toAffirmOrder(String cartId, String kind) {
        startActivity(new Intent(this, AffirmOrderActivity.class).putExtra("cartid", cartId).putExtra("type", kind));
    }

    private void showCart() {
        // Null means no cart reply has arrived yet. Null and -1 both send the user to log in, and
        // any other non-positive status means an empty cart.
        if (mShopCarGoods == null || mShopCarGoods.getStatus() == -1) {
            login();
        } else if (mShopCarGoods.getStatus() <= 0) {
            ToastUtil.showCenter1(this, getString(R.string.goods_cart_empty));
        } else {
            final List<ShopCarGoods.ListBean> lines = mShopCarGoods.getList();
            String[] items = new String[lines.size()];
            for (int i = 0; i < items.length; i++) {
                ShopCarGoods.ListBean l = lines.get(i);
                // Each cart line becomes one dialog row with name, property, quantity and price.
                // Lines of kind "points" use the points format, and all others use the yuan
                // format.
                String price = MyUtils.getTwoNumberPrice(l.getCommodityXPrice());
                items[i] = getString(R.string.goods_cart_line, l.getCommodityName(),
                        MyUtils.getNotNullData(l.getCommodityProperty()), l.getNumber(),
                        getString("points".equals(l.getKind()) ? R.string.goods_points : R.string.goods_yuan, price));
            }
            new AlertDialog.Builder(this).setTitle(getString(R.string.goods_cart, lines.size()))
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A tapped row goes straight to the order for that cart line with the
                            // line's own kind, not mKind, so a points line orders as points even
                            // from a physical goods page.
                            toAffirmOrder(lines.get(which).getCartId(), lines.get(which).getKind());
                        }
                    }).show();
        }
    }

    @Override
    public void onSuccessGoodsDetail(DetailGoods detailGoods) {
        if (detailGoods.getStatus() <= 0) {
            ToastUtil.showCenter1(this, detailGoods.getReturnMsg());
            return;
        }
        // Only the first content entry is used.
        DetailGoods.ContentBean c = detailGoods.getContent().get(0);
        mTitle = c.getTitle();
        ((TextView) findViewById(R.id.tv_goods_title)).setText(MyUtils.getNotNullData(mTitle));
        tvGoodsPrice.setText(getString(R.string.goods_yuan, MyUtils.getTwoNumberPrice(c.getPrice())));
        ((TextView) findViewById(R.id.tv_goods_sales)).setText(getString(R.string.goods_sales, c.getSales()));
        if (!TextUtils.isEmpty(c.getImagesAll())) {
            // imagesAll holds comma-separated paths. The first one, such as "a.jpg" from
            // "a.jpg,b.jpg", becomes both the header image and the share image.
            mImage = c.getImagesAll().split(",")[0];
            Glide.with(this).load(MyUtils.getAllUrl(mImage)).into((ImageView) findViewById(R.id.iv_goods));
        }
        ((WebView) findViewById(R.id.web_content)).loadDataWithBaseURL(null, MyUtils.getNotNullData(c.getContent()),
                "text/html", "utf-8", null);
        // Store info is requested only when the goods has a store id; otherwise the store row is
        // never made visible by this code.
        if (!TextUtils.isEmpty(c.getStoreId())) {
            mStoreId = MyUtils.getIntFromString(c.getStoreId());
            String times = MyUtils.getTimeStamp();
            goodsDetailPredenter.getStoresImpleinfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    c.getStoreId());
        }
        // Exactly one price-terms request follows, chosen by the type extra. Each reply fills
        // mSpecs, so buying has no spec until that reply arrives.
        if ("促销秒杀".equals(mType)) {
            goodsDetailPredenter.getSeckillCnshu(AppConstants.COMPANY_ID, String.valueOf(mGoodId));
        } else if ("积分兑换".equals(mType)) {
            goodsDetailPredenter.getIntegerCanshu(AppConstants.COMPANY_ID, String.valueOf(mGoodId));
        } else {
            goodsDetailPredenter.getGoodsParameters(AppConstants.COMPANY_ID, mGoodId);
        }
        // Related goods come from the same class with this id excluded, six on one page.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("channelid", "105");
        map.put("classid", String.valueOf(c.getClassid()));
        map.put("excludeid", String.valueOf(mGoodId));
        map.put("pagesize", "6");
        map.put("pageindex", "1");
        map.put("from", "app");
        goodsDetailPredenter.getSmallGoodsList(map);
    }

    private void setCollected(int collection) {
        // Only the value 1 selects imf_sctop_tc; every other value selects imf_sctop_bb.
        ivCollect.setImageResource(collection == 1 ? R.mipmap.imf_sctop_tc : R.mipmap.imf_sctop_bb);
    }

    /** Shows price and old price of the first spec; specs: {hh, label}. */
    private void setSpecs(String price, String price2, List<String[]> specs) {
        tvGoodsPrice.setText(price);
        tvGoodsOldprice.setText(getString(R.string.goods_yuan, MyUtils.getTwoNumberPrice(price2)));
        // mSpecs is replaced, not merged, so the latest price reply alone decides what buying
        // offers.
        mSpecs.clear();
        mSpecs.addAll(specs);
    }

    @Override
    public void onSuccess(GoodsParameters goodsParameters) {
        if (goodsParameters.getStatus() <= 0) {
            ToastUtil.showCenter1(this, goodsParameters.getReturnMsg());
            return;
        }
        List<String[]> specs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Each attribute adds its name to the spec line and a {hh, name plus formatted price} pair
        // for the chooser.
        for (GoodsParameters.ShopAttributeBean a : goodsParameters.getShop_attribute()) {
            names.add(a.getShop_attribute_name());
            specs.add(new String[]{a.getHh(), a.getShop_attribute_name() + " "
                    + getString(R.string.goods_yuan, MyUtils.getTwoNumberPrice(a.getShop_attribute_price()))});
        }
        // With no attributes, setSpecs is skipped. mSpecs then stays as it was (empty on first
        // load), and buying toasts goods_no_spec.
        if (!specs.isEmpty()) {
            GoodsParameters.ShopAttributeBean first = goodsParameters.getShop_attribute().get(0);
            setSpecs(getString(R.string.goods_yuan, MyUtils.getTwoNumberPrice(first.getShop_attribute_price())),
                    first.getShop_attribute_price2(), specs);
        }
        ((TextView) findViewById(R.id.tv_goods_spec)).setText(getString(R.string.goods_spec, TextUtils.join("、", names)));
        // The favourite state arrives with whichever price reply is used.
        setCollected(goodsParameters.getCollection());
    }

    @Override
    public void onSuccessGetSeckillCanshu(SeckillCanSHu seckillCanSHu) {
        if (seckillCanSHu.getStatus() <= 0) {
            // On failure the server message fills the tip line as well as a toast, and no spec is
            // set.
            tvGoodsTip.setText(seckillCanSHu.getReturnMsg());
            ToastUtil.showCenter1(this, seckillCanSHu.getReturnMsg());
            return;
        }
        SeckillCanSHu.ShopAttributeBean a = seckillCanSHu.getShop_attribute();
        String price = getString(R.string.goods_yuan, MyUtils.getTwoNumberPrice(a.getShop_attribute_price()));
        List<String[]> specs = new ArrayList<>();
        // Seckill and points terms carry a single attribute, so their one spec is bought without a
        // chooser.
        specs.add(new String[]{a.getHh(), price});
        setSpecs(price, a.getShop_attribute_price2(), specs);
        tvGoodsTip.setText(getString(R.string.goods_seckill_tip, a.getShop_attribute_overTime(),
                a.getShop_attribute_max_buy()));
        setCollected(seckillCanSHu.getCollection());
    }

    @Override
    public void onSuccessGetIntegerCanshu(IntegerCanshu integerCanshu) {
        if (integerCanshu.getStatus() <= 0) {
            ToastUtil.showCenter1(this, String.valueOf(integerCanshu.getReturnMsg()));
            return;
        }
        // From here on, buy now opens the order as points.
        mKind = "points";
        IntegerCanshu.ShopAttributeBean a = integerCanshu.getShop_attribute();
        // The points price is shown as given, not run through getTwoNumberPrice like yuan prices.
        String price = getString(R.string.goods_points, a.getShop_attribute_price());
        List<String[]> specs = new ArrayList<>();
        specs.add(new String[]{a.getHh(), price});
        setSpecs(price, a.getShop_attribute_price2(), specs);
        tvGoodsTip.setText(getString(R.string.goods_points_tip, a.getShop_attribute_max_buy()));
        setCollected(integerCanshu.getCollection());
    }

    @Override
    public void onSuccessLoginStatus(LoginStatus loginStatus) {
        // Not logged in: the login screen opens and mBuying stays set so onActivityResult can
        // retry.
        if (loginStatus.getStatus() <= 0) {
            login();
            return;
        }
        mBuying = false;
        // No specs gives a toast, one spec is added directly, and several open a chooser whose
        // rows are the spec labels.
        if (mSpecs.isEmpty()) {
            ToastUtil.showCenter1(this, getString(R.string.goods_no_spec));
        } else if (mSpecs.size() == 1) {
            addShopCar(mSpecs.get(0)[0]);
        } else {
            String[] labels = new String[mSpecs.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = mSpecs.get(i)[1];
            }
            new AlertDialog.Builder(this).setTitle(R.string.goods_choose_spec)
                    .setItems(labels, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addShopCar(mSpecs.get(which)[0]);
                        }
                    }).show();
        }
    }

    @Override
    public void onSuccessAddShopCar(Result result) {
        if (result.getStatus() > 0) {
            // The cart is refreshed after each successful add so the button's count follows.
            goodsDetailPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
            if (mBuyNow) {
                // Buy now hands the new cart id from this reply to the order screen, together with
                // mKind.
                toAffirmOrder(result.getCartId(), mKind);
            } else {
                ToastUtil.showCenter1(this, getString(R.string.goods_added));
            }
        } else if (String.valueOf(result.getErrMsg()).contains("登录后")) {
            login();
        } else {
            ToastUtil.showCenter1(this, String.valueOf(result.getErrMsg()));
        }
    }

    @Override
    public void onSuccessGetShopCarGoods(ShopCarGoods shopCarGoods) {
        // Any non-positive status, including logged out, shows a count of 0.
        mShopCarGoods = shopCarGoods;
        ((TextView) findViewById(R.id.tv_cart)).setText(getString(R.string.goods_cart,
                shopCarGoods.getStatus() > 0 ? shopCarGoods.getCount() : 0));
    }

    @Override
    public void onSuccessSetCollect(CommonResult commonResult) {
        if (commonResult.getStatus() == -1) {
            login();
            return;
        }
        if (commonResult.getStatus() > 0) {
            // The new state is read from the message text: "收藏成功" sets 1, and any other successful
            // message sets 0.
            setCollected("收藏成功".equals(commonResult.getReturnMsg()) ? 1 : 0);
        }
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
    }

    @Override
    public void onSuccessGetShareKey(CommonResult commonResult) {
        if (commonResult.getStatus() == -1) {
            login();
        } else if (commonResult.getStatus() > 0) {
            // The share link is the returnMsg of a positive reply, used as both the title URL and
            // the URL.
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(mTitle);
            oks.setText(mTitle);
            oks.setImageUrl(MyUtils.getAllUrl(mImage));
            oks.setTitleUrl(commonResult.getReturnMsg());
            oks.setUrl(commonResult.getReturnMsg());
            oks.setSite(getString(R.string.app_name));
            oks.show(this);
        } else {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        }
    }

    @Override
    public void onSuccessGetStoresImpleinfo(StoresImpleinfo storesImpleinfo) {
        if (storesImpleinfo.getStatus() <= 0) {
            return;
        }
        StoresImpleinfo.ContentBean s = storesImpleinfo.getContent();
        // This is the only place the store row is made visible.
        findViewById(R.id.ll_store).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_store_name)).setText(MyUtils.getNotNullData(s.getGsName()));
        ((TextView) findViewById(R.id.tv_store_label)).setText(getString(R.string.goods_store_label,
                MyUtils.getNotNullData(s.getGsLabel()), MyUtils.getNotNullData(s.getGsFen2())));
        Glide.with(this).load(MyUtils.getAllUrl(s.getGsPic())).into((ImageView) findViewById(R.id.iv_store));
    }

    @Override
    public void onSuccessGetGoodsEvaluate(EvaluateList evaluateList) {
        // A failed reply shows a count of 0 and keeps any reviews already listed.
        int count = 0;
        if (evaluateList.getStatus() > 0) {
            count = evaluateList.getCount();
            mListEvaluate.addAll(evaluateList.getList());
            mEvaluateAdapter.notifyDataSetChanged();
        }
        ((TextView) findViewById(R.id.tv_evaluate_num)).setText(getString(R.string.goods_evaluate_num, count));
    }

    @Override
    public void onSuccessGetCommentList(AnswerList answerList) {
        // Page 1 replaces the list, including the reload after a new question is posted; later
        // pages append.
        if (mAnswerPage == 1) {
            mListAnswer.clear();
        }
        if (answerList.getStatus() > 0) {
            mListAnswer.addAll(answerList.getList());
        }
        mAnswerAdapter.notifyDataSetChanged();
        tvAnswerNum.setText(getString(R.string.goods_answer_num, answerList.getCount()));
        // The more button hides once the list holds count entries, for example 3 of 3.
        tvMoreAnswer.setVisibility(mListAnswer.size() < answerList.getCount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessCommitComment(CommonResult info) {
        if (info.getStatus() == -1) {
            login();
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        // After a successful post the box is cleared and answers reload from page 1, so the new
        // question can appear.
        if (info.getStatus() > 0) {
            etQuestion.setText("");
            mAnswerPage = 1;
            getAnswers();
        }
    }

    @Override
    public void onSuccessDoSupport(CommonResult commonResult) {
        if (commonResult.getStatus() > 0) {
            // Updates the views saved by the last like tap with the server's new like count.
            mSupportIv.setImageResource(R.mipmap.img_video_sc);
            mSupportTv.setText(String.valueOf(commonResult.getConUp()));
        } else if (commonResult.getStatus() == -1) {
            login();
        } else {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        }
    }

    @Override
    public void onSuccessGetShopBuyer(BuyMember buyMember) {
        TextView tvBuyers = findViewById(R.id.tv_buyers);
        if (buyMember.getStatus() > 0) {
            List<String> names = new ArrayList<>();
            for (BuyMember.ListBean b : buyMember.getList()) {
                names.add(b.getMemberName());
            }
            // The buyer line shows the server's count followed by the listed names joined with
            // "、".
            tvBuyers.setText(getString(R.string.goods_buyers, buyMember.getCount(), TextUtils.join("、", names)));
        } else {
            tvBuyers.setText(R.string.goods_no_buyer);
        }
    }

    @Override
    public void onSuccessGetPiceInfo(PiceInfo piceInfo) {
        if (piceInfo.getStatus() > 0) {
            TextView tvNotice = findViewById(R.id.tv_notice);
            // The notice content is HTML and is rendered through Html.fromHtml. The view is made
            // visible only on success.
            tvNotice.setText(Html.fromHtml(piceInfo.getContent()));
            tvNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessGetSmallGoodsList(SmallGoodsList smallGoodsList) {
        if (smallGoodsList.getStatus() > 0) {
            // Appends to the related list, which only the single request from the detail reply
            // fills.
            mListRelated.addAll(smallGoodsList.getList());
            mRelatedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The error text is only logged; the user sees a generic message.
        ToastUtil.showCenter1(this, getString(R.string.goods_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the three presenters attached in onCreate is stopped here.
        goodsDetailPredenter.onStop();
        questionAndAnswerPredenter.onStop();
        articleCommentPredenter.onStop();
    }
}
