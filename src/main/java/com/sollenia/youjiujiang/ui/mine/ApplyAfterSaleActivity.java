/*
 * Fills a form for one order line from the intent extras, then asks the presenter for the order's
 * address to prefill the contact, phone and address fields. A picked photo is read whole and
 * uploaded as a multipart "file" part, and the returned path is kept in mImage and shown. Submit
 * sends the cart, commodity and order ids from the extras, the checked way's position, the count
 * and the typed fields, signed by md5(safetyCode + times). An accepted request sets RESULT_OK and
 * finishes, and status -1 on any answer opens login.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AddressOrderId;
import com.sollenia.youjiujiang.beans.AfterSale;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.beans.UpFile;
import com.sollenia.youjiujiang.mvpview.ApplyAfterSaleView;
import com.sollenia.youjiujiang.presenter.ApplyAfterSalePredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Asks for an after-sale (售后) on one goods line of the member's order (extras "ordersid", "cartid",
 * "commodityid", "number", "goodsname", "goodsimg"): the way (退货退款, 换货, 维修), the count, the reason,
 * a photo picked with the system's picker (ACTION_GET_CONTENT) and sent as the multipart memberimages
 * upload, the contact and the address, filled in with the order's (orderaddress). 提交 sends
 * addaftersale and, once it is taken, finishes with RESULT_OK; a refused one shows the answer.
 */
public class ApplyAfterSaleActivity extends BaseActivity implements ApplyAfterSaleView, View.OnClickListener {
    private static final String TAG = "ApplyAfterSaleActivity";
    /**
     * Request code for the photo picker; onActivityResult ignores results carrying any other code.
     */
    private static final int PICK = 1;

    private ApplyAfterSalePredenter applyAfterSalePredenter = new ApplyAfterSalePredenter(this);
    private String safetyCode;
    /**
     * Read once in onCreate and used for both the address lookup and the request.
     */
    private String mOrdersId;
    private RadioGroup rgType;
    private EditText etNumber;
    private EditText etContent;
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    private ImageView ivImage;
    /**
     * Path of the uploaded photo. It stays empty until an upload succeeds, is sent as it stands,
     * and is replaced by a later upload.
     */
    private String mImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_sale);
        applyAfterSalePredenter.onCreate();
        applyAfterSalePredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        Intent in = getIntent();
        mOrdersId = in.getStringExtra("ordersid");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.aftersale_apply);
        ((TextView) findViewById(R.id.tv_applyaftersale_name)).setText(MyUtils.getNotNullData(in.getStringExtra("goodsname")));
        GlideUtils.setNetImage(this, MyUtils.getAllUrl(in.getStringExtra("goodsimg")), (ImageView) findViewById(R.id.iv_applyaftersale_logo));
        rgType = findViewById(R.id.rg_applyaftersale_type);
        etNumber = findViewById(R.id.et_applyaftersale_number);
        // The count defaults to 1 when the extra is missing.
        etNumber.setText(String.valueOf(in.getIntExtra("number", 1)));
        etContent = findViewById(R.id.et_applyaftersale_content);
        etName = findViewById(R.id.et_applyaftersale_name);
        etPhone = findViewById(R.id.et_applyaftersale_phone);
        etAddress = findViewById(R.id.et_applyaftersale_address);
        ivImage = findViewById(R.id.iv_applyaftersale_image);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivImage.setOnClickListener(this);
        findViewById(R.id.tv_applyaftersale_submit).setOnClickListener(this);
        String times = MyUtils.getTimeStamp();
        // The prefill starts right away, and when its answer arrives it overwrites whatever was
        // typed into the three fields.
        applyAfterSalePredenter.getAddressOrderId(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mOrdersId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_applyaftersale_image:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK);
                break;
            case R.id.tv_applyaftersale_submit:
                int number;
                try {
                    number = Integer.parseInt(etNumber.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // An empty or non-numeric count is sent as 0 instead of throwing.
                    number = 0;
                }
                // The way is the checked button's index among the group's children, so the second
                // child sends 1. With nothing checked, findViewById(-1) returns null and
                // indexOfChild gives -1.
                String times = MyUtils.getTimeStamp();
                // In the service's order: cartid, commodityid, ordersid, repairstype (the checked way's place),
                // repairsnumber, repairscontent, repairsimages, repairsname, repairsphone, Receiptaddress, orderhxsn.
                applyAfterSalePredenter.commitShouHou(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        getIntent().getIntExtra("cartid", 0), getIntent().getIntExtra("commodityid", 0), mOrdersId,
                        rgType.indexOfChild(findViewById(rgType.getCheckedRadioButtonId())), number,
                        etContent.getText().toString().trim(), mImage, etName.getText().toString().trim(),
                        etPhone.getText().toString().trim(), etAddress.getText().toString().trim(), "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data does nothing.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The whole photo is read into memory before the try closes the stream.
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
                String times = MyUtils.getTimeStamp();
                // It goes out as a form part named "file" with the fixed file name aftersale.png,
                // whatever type was picked.
                applyAfterSalePredenter.upFile(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        MultipartBody.Part.createFormData("file", "aftersale.png", body));
            } catch (IOException e) {
                // A read failure is reported the same way as a failed request.
                onError(e.toString());
            }
        }
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetAddressOrderId(AddressOrderId info) {
        // Status above 0 fills the three fields; any other status except -1 shows the server's
        // message and leaves the fields for typing.
        if (info.getStatus() > 0) {
            etName.setText(MyUtils.getNotNullData(info.getAddressName()));
            etPhone.setText(MyUtils.getNotNullData(info.getAddressPhone()));
            etAddress.setText(MyUtils.getNotNullData(info.getAddressXX()));
        } else if (info.getStatus() == -1) {
            toLogin();
        } else {
            ToastUtil.showCenter1(this, info.getReturnMsg());
        }
    }

    @Override
    public void onSuccessUpFile(UpFile info) {
        // The message is shown whatever the status.
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // Keeps the returned path for submission and shows the photo from the full URL built
            // from it.
            mImage = info.getPath();
            GlideUtils.setNetImage(this, MyUtils.getAllUrl(mImage), ivImage);
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccess(CommonResult info) {
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // RESULT_OK lets the opening screen tell an accepted request apart from a back press,
            // which sets no result.
            setResult(RESULT_OK);
            finish();
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessGetAfterSaleList(AfterSale afterSale) {
        // Not asked for here: AfterSaleListActivity lists the cases.
    }

    @Override
    public void onSuccessGetShouHouDetail(ShouHouDetail shouHouDetail) {
        // Not asked for here: AfterSaleListActivity and the order detail show a case.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Details go to the log, and the user sees one generic failure message.
        ToastUtil.showCenter1(this, getString(R.string.aftersale_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown.
        applyAfterSalePredenter.onStop();
    }
}
