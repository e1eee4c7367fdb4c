package com.cloud.fastpe;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * DTH refresh: banner, the operator detected for a subscriber id (or chosen from the local table),
 * and the refresh request whose reply DthRefreshResponseListener shows in a dialog.
 */
public class DTHRefreshActivity extends AppCompatActivity {

    public final DTHRefreshActivity context = this;
    public final DTHRefreshActivity thisActivity = this;

    public String screenBackgroundColor = "", screenBackgroundImageUrl = "", actionBarColor = "", titleColor = "",
            statusBarColor = "", inputLayoutColor = "", inputLayoutHintColor = "", inputTextColor = "",
            cancelButtonColor = "", cancelButtonTextColor = "", progressColor = "",
            labelColor = "", valueColor = "", buttonColor = "", buttonTextColor = "";
    public int inputLayoutCornerRadius = 0, inputTextSize = 0, inputTextStyle = 0, cancelButtonTextSize = 0,
            cancelButtonTextStyle = 0, cancelButtonCornerRadius = 0, labelFontSize = 0, labelFontWeight = 0,
            valueFontSize = 0, valueFontWeight = 0, buttonFontSize = 0, buttonFontWeight = 0, buttonCornerRadius = 0;

    public ViewStyler viewStyler;
    public RequestQueue requestQueue;
    public ReportViewModel profileViewModel;
    public RecordViewModel operatorViewModel;

    public String username = "", password = "", androidId = "";
    public String formSettingsUrl = "", operatorCheckUrl = "", refreshUrl = "";
    public String operatorName = "";
    public ArrayList<String> operatorNames = new ArrayList<>();
    public ArrayList<String> operatorImages = new ArrayList<>();

    public TextView notificationText;
    public TextInputEditText subscriberIdInput;
    public AutoCompleteTextView operatorView;
    public ProgressBar progressBar;
    public MaterialButton refreshButton, cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            AppSettings s = new ViewModelProvider(this).get(ReportViewModel2.class).loadTransactions().get(0);
            setTheme(getResources().getIdentifier("@style/Theme." + s.themesName, null, getPackageName()));
            screenBackgroundColor = s.otherPageBackgroundColor;
            screenBackgroundImageUrl = s.otherPageBackgroundImageUrl;
            actionBarColor = s.titleBarBackgroundColor;
            titleColor = s.titleBarTextColor;
            statusBarColor = s.statusBarBackgroundColor;
            inputLayoutColor = s.textBoxActiveColor;
            inputLayoutHintColor = s.textBoxNormalColor;
            inputLayoutCornerRadius = s.textBoxCornerRadius;
            inputTextColor = s.textBoxTextColor;
            inputTextSize = s.textBoxTextSize;
            inputTextStyle = s.textBoxTextStyle;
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
            cancelButtonColor = s.cancelButtonBackgroundColor;
            cancelButtonTextColor = s.cancelButtonTextColor;
            cancelButtonTextSize = s.cancelButtonTextSize;
            cancelButtonTextStyle = s.cancelButtonTextStyle;
            cancelButtonCornerRadius = s.cancelButtonCornerRadius;
            progressColor = s.progressBarColor;
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthrefresh);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String title = "DTH REFRESH";
        try {
            title = getIntent().getExtras().getString("title", title);
        } catch (Exception ex) {
        }
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + title + "</font>"));

        viewStyler = new ViewStyler();
        requestQueue = Volley.newRequestQueue(this);
        RelativeLayout screen = findViewById(R.id.DTHRefreshScreen);
        viewStyler.styleLayout(screen, screenBackgroundColor, screenBackgroundImageUrl, thisActivity);

        String domain = getResources().getString(R.string.domain_name);
        formSettingsUrl = domain + "Android/FormSettings";
        operatorCheckUrl = domain + "Android/OperatorCheck";
        refreshUrl = domain + "Android/DTHRefresh";

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        profileViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        operatorViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        try {
            UserProfile profile = profileViewModel.getSaved();
            username = profile.username;
            password = profile.password;
        } catch (Exception e) {
        }

        // The banner's colours come with the FormSettings reply.
        notificationText = findViewById(R.id.textView_DTHRefresh_NotificationText);
        viewStyler.styleTextInputLayout((TextInputLayout) findViewById(R.id.textInputLayout_DTHRefresh_SubscriberID), inputLayoutColor, inputLayoutHintColor, inputLayoutCornerRadius);
        viewStyler.styleTextInputLayout((TextInputLayout) findViewById(R.id.textInputLayout_DTHRefresh_Operator), inputLayoutColor, inputLayoutHintColor, inputLayoutCornerRadius);
        subscriberIdInput = findViewById(R.id.textInputEditText_DTHRefresh_SubscriberID);
        viewStyler.styleTextInput(subscriberIdInput, inputTextColor, inputTextSize, inputTextStyle);
        operatorView = findViewById(R.id.autoCompleteTextView_DTHRefresh_Operator);
        viewStyler.styleAutoCompleteText(operatorView, inputTextColor, inputTextSize, inputTextStyle);

        progressBar = findViewById(R.id.progressBar_DTHRefresh);
        try {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
        }
        refreshButton = findViewById(R.id.materialButton_DTHRefresh_Refresh);
        viewStyler.styleButton(refreshButton, buttonColor, buttonTextColor, buttonFontSize, buttonFontWeight, buttonCornerRadius);
        cancelButton = findViewById(R.id.materialButton_DTHRefresh_Cancel);
        viewStyler.styleButton(cancelButton, cancelButtonColor, cancelButtonTextColor, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonCornerRadius);

        try {
            for (OperatorEntity operator : operatorViewModel.listByName("DTH")) {
                operatorNames.add(operator.name);
                operatorImages.add(operator.imageUrl);
            }
        } catch (Exception ex) {
        }
        operatorView.setAdapter(new OperatorSpinnerAdapter(thisActivity, operatorNames, operatorImages, inputTextColor, inputTextSize, inputTextStyle));
        operatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorView.showDropDown();
            }
        });

        // A 10-character subscriber id asks the server for its operator.
        subscriberIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    setLoading(true);
                    queue(new DthOperatorRequest(operatorCheckUrl, new DthOperatorListener(thisActivity), new DthRefreshErrorListener2(thisActivity), username, password, androidId, s.toString()));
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
                    queue(new MobileOperatorRequest3(refreshUrl, new DthRefreshResponseListener(thisActivity), new DTHRefreshErrorHandler(thisActivity), username, password, androidId, subscriberId, operator));
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscriberIdInput.setText("");
                operatorView.setText("");
                subscriberIdInput.setError(null);
            }
        });

        setLoading(true);
        queue(new DthFormRequest(formSettingsUrl, new DthNotificationResponseListener(thisActivity), new DthRefreshErrorListener(thisActivity), username, password, androidId));
    }

    /** Adds a request to this screen's queue with the app's 30 s timeout. */
    public void queue(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /** While a request runs the progress bar replaces the Refresh and Cancel buttons. */
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshButton.setVisibility(show ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void setProgressVisible(boolean show) {
        setLoading(show);
    }

    public void showProgress(boolean show) {
        setLoading(show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
