/*
 * Reads the extra once to choose between adding and editing: with an id above zero it retitles the
 * page and asks the presenter for that address to prefill the fields. Save sends every field,
 * trimmed, with the id (0 for a new address) and the default flag as 1 or 0; each request is
 * signed with a fresh timestamp and the MD5 of the "safetyCode" meta value joined with it. Answers
 * to edit, delete and set-default all pass through done, which shows the message and closes the
 * page on a positive status.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.AdressManagerView;
import com.sollenia.youjiujiang.presenter.AdressManagerPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Adds a delivery address, or edits the member's address "addressid" (int; none = a new one): consignee, phone,
 * province, city, district, street and whether it is the default. The backend refuses an empty field.
 */
public class NewAddressActivity extends BaseActivity implements AdressManagerView, View.OnClickListener {
    private static final String TAG = "NewAddressActivity";

    private final AdressManagerPredenter adressManagerPredenter = new AdressManagerPredenter(this);
    private String safetyCode;
    /**
     * 0 when the extra is absent; the same value picks the title, the prefill request and the id
     * sent on save.
     */
    private int mAddressId;
    private EditText etName;
    private EditText etPhone;
    private EditText etProvince;
    private EditText etCity;
    private EditText etArea;
    private EditText etAddress;
    private CheckBox cbDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        mAddressId = getIntent().getIntExtra("addressid", 0);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etProvince = findViewById(R.id.et_province);
        etCity = findViewById(R.id.et_city);
        etArea = findViewById(R.id.et_area);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        ((TextView) findViewById(R.id.tv_title)).setText(mAddressId > 0 ? R.string.checkout_edit_address
                : R.string.checkout_new_address);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        adressManagerPredenter.onCreate();
        adressManagerPredenter.attachView(this);
        if (mAddressId > 0) {
            String times = MyUtils.getTimeStamp();
            // The answer reaches onSuccess, which reads only the first entry of the returned list.
            adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "30",
                    1, 0, String.valueOf(mAddressId));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String times = MyUtils.getTimeStamp();
        adressManagerPredenter.editAddress(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mAddressId,
                text(etName), text(etPhone), text(etProvince), text(etCity), text(etArea), text(etAddress), "",
                cbDefault.isChecked() ? 1 : 0);
    }

    /**
     * Trimming means a field holding only spaces goes out as an empty string.
     */
    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    /** The address being edited fills the fields. */
    @Override
    public void onSuccess(Address address) {
        if (address.getStatus() > 0) {
            // Takes the first entry, so a positive status is expected to come with at least one
            // address.
            Address.DeliveryAddressListBean a = address.getDeliveryAddressList().get(0);
            etName.setText(a.getAddressName());
            etPhone.setText(a.getAddressPhone());
            etProvince.setText(a.getAddressProvince());
            etCity.setText(a.getAddressCity());
            etArea.setText(a.getAddressArea());
            etAddress.setText(a.getAddressXX());
            cbDefault.setChecked(a.isAddressDefault());
        } else {
            // On a failed load the fields stay blank while mAddressId stays set, so 保存 still sends
            // an edit of that id.
            ToastUtil.showCenter1(this, MyUtils.getNotNullData(address.getReturnMsg()));
        }
    }

    /** The answer's message shows; once saved the page closes. */
    private void done(CommonResult commonResult) {
        // The message shows for every answer, failures included, before the status decides whether
        // to close.
        ToastUtil.showCenter1(this, MyUtils.getNotNullData(commonResult.getReturnMsg()));
        if (commonResult.getStatus() > 0) {
            finish();
        }
    }

    @Override
    public void onSuccessDoEditAddress(CommonResult commonResult) {
        done(commonResult);
    }

    @Override
    public void onSuccessDeleteAddress(CommonResult commonResult) {
        done(commonResult);
    }

    @Override
    public void onSuccessSetDefaultAddress(CommonResult commonResult) {
        done(commonResult);
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only a toast: the page stays open with what was typed, so 保存 can be tapped again.
        ToastUtil.showCenter1(this, getString(R.string.checkout_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adressManagerPredenter.onStop();
    }
}
