/*
 * Adds or edits a saved traveller in one form. A nonzero "id" extra first loads that passenger
 * into the fields. Saving sends the fields through editCommonTravel with mId, which is 0 for a new
 * traveller. The certificate type is taken from a string resource, and sex and birthday are sent
 * empty. After an accepted save, a caller that passed type 1 gets result 999 with the typed
 * values; status -1 on either answer opens login.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.mvpview.CommonTravelView;
import com.sollenia.youjiujiang.presenter.CommonTravelPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Adds a saved traveller (extra id 0) or edits one (id: its passengerId, loaded from the passenger
 * list). Saved through setpassenger, which refuses an empty name or phone. Type 1 (the order
 * screens, request 99) finishes with result 999 and newid, name, cerno, phone, idDefault; type 0
 * (the traveller picker) just finishes, and the picker reloads its list.
 */
public class AddCommonUseTraActivity extends BaseActivity implements CommonTravelView {
    private static final String TAG = "AddCommonUseTraActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_certno)
    EditText etCertno;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    private CommonTravelPredenter commonTravelPredenter;
    private String safetyCode;
    /**
     * 0 means a new traveller; otherwise it is the passengerId that is loaded and then sent back
     * on save.
     */
    private int mId;
    /**
     * Type 1 returns the saved values to the caller as a result; any other value just finishes.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_use_tra);
        // Binding has to happen before the toolbar title is set, because it is what fills the
        // @BindView fields.
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", 0);
        mType = getIntent().getIntExtra("type", 0);
        toolbarTitle.setText(mId == 0 ? R.string.travel_add_title : R.string.travel_edit_title);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        commonTravelPredenter = new CommonTravelPredenter(this);
        commonTravelPredenter.onCreate();
        commonTravelPredenter.attachView(this);
        if (mId != 0) {
            String times = MyUtils.getTimeStamp();
            // Sends page argument 0 and this traveller's id as the filter.
            commonTravelPredenter.getCommonTravel(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, 0, String.valueOf(mId));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String times = MyUtils.getTimeStamp();
                // In the service's order: PassengerId, Name, Sex, Birthday, Phone, CertType, CertNo, Default.
                commonTravelPredenter.editCommonTravel(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mId,
                        etName.getText().toString().trim(), "", "", etPhone.getText().toString().trim(),
                        getString(R.string.travel_cert_type), etCertno.getText().toString().trim(), cbDefault.isChecked() ? 1 : 0);
                break;
        }
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetTravelList(TravelUser travelUser) {
        if (travelUser.getStatus() > 0) {
            // Only the first entry is read, on the expectation that the lookup by id returns this
            // passenger first.
            TravelUser.ListBean bean = travelUser.getList().get(0);
            etName.setText(bean.getPassengerName());
            etPhone.setText(bean.getPassengerPhone());
            etCertno.setText(bean.getPassengerCertNo());
            cbDefault.setChecked(bean.getPassengerDefault() == 1);
        } else if (travelUser.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessDoEditTravel(CommonResult commonResult) {
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        if (commonResult.getStatus() > 0) {
            if (mType == 1) {
                Intent intent = new Intent();
                // newid carries mId as it stood, which is 0 for a new traveller because the
                // answer's id is not read.
                intent.putExtra("newid", mId);
                intent.putExtra("name", etName.getText().toString().trim());
                intent.putExtra("cerno", etCertno.getText().toString().trim());
                intent.putExtra("phone", etPhone.getText().toString().trim());
                intent.putExtra("idDefault", cbDefault.isChecked());
                // setResult runs before finish so that the caller receives the result.
                setResult(999, intent);
            }
            finish();
        } else if (commonResult.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessDeleteTravel(CommonResult commonResult) {
        // Not asked for here: this screen deletes nothing.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Details go to the log, and the user sees one generic failure message.
        ToastUtil.showCenter1(this, getString(R.string.travel_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonTravelPredenter.onStop();
    }
}
