package com.cloud.fastpe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * DTH refresh: banner, the operator detected for a subscriber id (or chosen from the local table),
 * and the refresh request whose reply DthRefreshResponseListener shows in a dialog. The screen
 * frame, request queue and busy state are BillFormActivity's.
 */
public class DTHRefreshActivity extends BillFormActivity {

    public final DTHRefreshActivity context = this;
    public final DTHRefreshActivity thisActivity = this;

    public String labelColor = "", valueColor = "", buttonColor = "", buttonTextColor = "";
    public int labelFontSize = 0, labelFontWeight = 0,
            valueFontSize = 0, valueFontWeight = 0, buttonFontSize = 0, buttonFontWeight = 0, buttonCornerRadius = 0;

    public String operatorCheckUrl = "", refreshUrl = "";
    public String operatorName = "";

    public TextView notificationText;
    public TextInputEditText subscriberIdInput;
    /** The operator dropdown (BillFormActivity's operatorInput). */
    public AutoCompleteTextView operatorView;
    /** The form's Refresh button (BillFormActivity's formSubmitButton). */
    public MaterialButton refreshButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSettings s = readSettings();
        try {
            labelColor = s.labelTextColor;
            labelFontSize = s.labelTextSize;
            labelFontWeight = s.labelTextStyle;
            valueColor = s.bodyTextColor;
            valueFontSize = s.bodyTextSize;
            valueFontWeight = s.bodyTextStyle;
            buttonColor = s.submitButtonBackgroundColor;
            buttonTextColor = s.submitButtonTextColor;
            buttonFontSize = s.submitButtonTextSize;
            buttonFontWeight = s.submitButtonTextStyle;
            buttonCornerRadius = s.submitButtonCornerRadius;
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
        frame(R.layout.activity_dthrefresh, R.id.DTHRefreshScreen, "DTH REFRESH", "DTH");

        String domain = getResources().getString(R.string.domain_name);
        operatorCheckUrl = domain + "Android/OperatorCheck";
        refreshUrl = domain + "Android/DTHRefresh";

        // The banner's colours come with the FormSettings reply.
        notificationText = findViewById(R.id.textView_DTHRefresh_NotificationText);
        styleForm(null, R.id.progressBar_DTHRefresh, R.id.materialButton_DTHRefresh_Refresh, R.id.materialButton_DTHRefresh_Cancel,
                R.id.textInputLayout_DTHRefresh_SubscriberID, R.id.textInputLayout_DTHRefresh_Operator);
        refreshButton = formSubmitButton;
        subscriberIdInput = findViewById(R.id.textInputEditText_DTHRefresh_SubscriberID);
        operatorDropdown(R.id.autoCompleteTextView_DTHRefresh_Operator);
        operatorView = operatorInput;

        // A 10-character subscriber id asks the server for its operator.
        subscriberIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    setLoading(true);
                    queue(new DthRefreshOperatorCheckRequest(operatorCheckUrl, new DthRefreshOperatorCheckListener(thisActivity), new DthRefreshOperatorCheckErrorListener(thisActivity), username, password, androidId, s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subscriberId = subscriberIdInput.getText().toString().trim();
                String operator = operatorView.getText().toString();
                boolean fail = false;
                if (subscriberId.length() == 0) {
                    subscriberIdInput.setError("Subscriber ID Required");
                    fail = true;
                }
                if (operator.equals("")) {
                    Toast.makeText(thisActivity, "Operator Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (!fail) {
                    setLoading(true);
                    queue(new DthRefreshRequest(refreshUrl, new DthRefreshResponseListener(thisActivity), new DTHRefreshErrorHandler(thisActivity), username, password, androidId, subscriberId, operator));
                }
            }
        });
        formCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscriberIdInput.setText("");
                operatorView.setText("");
                subscriberIdInput.setError(null);
            }
        });

        setLoading(true);
        queue(new DthRefreshFormRequest(formSettingsUrl, new DthRefreshNotificationListener(thisActivity), new DthRefreshFormErrorListener(thisActivity), username, password, androidId));
    }
}
