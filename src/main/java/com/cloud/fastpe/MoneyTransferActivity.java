/*
 * Runs the money transfer screen: onCreate loads the settings row and theme before the layout,
 * styles the views, builds the endpoint URLs and requests the form settings and recent transfers.
 * Buttons run small checks, then go through static submit methods that show progress and queue a
 * Volley request; reply classes receive the activity and write back into its public fields.
 * Requests form three families: remitter lookup and registration, transfer steps and lists, and
 * beneficiary removal. Pickers, dialogs and rows read the style fields that readTheme copies, so
 * it must run before any of them is built.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Money transfer (DMR): looks up a remitter (sender) by mobile number or registers one with an
 * OTP, picks a saved beneficiary or a bank for a new one, checks the account holder's name and
 * sends a transfer in two steps (CONFIRM, then RECHARGE with the PIN); the recent transfers are
 * listed under the form. The listeners read several members of this screen under more than one
 * name; each such set of names is assigned the same object.
 */
public class MoneyTransferActivity extends AppCompatActivity {
    /**
     * Names the activity inside anonymous listeners, where this means the listener. context gives
     * the same object as a Context for inflaters, Glide and dialog builders.
     */
    public final MoneyTransferActivity self = this;
    public final Context context = this;
    /** One styler under the three names the listeners use. */
    public final ViewStyler styleHelper = new ViewStyler(), viewStyler = styleHelper, styler = styleHelper;
    /**
     * Source of the saved login profile read in onCreate.
     */
    public ReportViewModel profileViewModel;
    /**
     * First settings row, loaded before the theme is set; nearly every styling call in onCreate
     * reads it.
     */
    public AppSettings settings;
    /**
     * Created in onCreate; queue() is the only place requests are added to it.
     */
    private RequestQueue requestQueue;

    /**
     * Full URLs, set in onCreate, that the listeners pass in the URL slot of the static request
     * methods: remitter lookup, registration and OTP (DEFAULT_FLAG, apiUrl); beneficiary removal and
     * its OTP (beneficiaryAction, transferMode); transfer steps and lists (transferType); complaint
     * (requestCode).
     */
    public static String DEFAULT_FLAG = "", apiUrl = "", beneficiaryAction = "", transferMode = "", transferType = "", requestCode = "";
    /**
     * Form settings endpoint, requested once from onCreate with MoneyTransferNotificationListener
     * as its reply handler.
     */
    public String formSettingsUrl = "";

    /** The saved login: username, password and device id, read under two sets of names. */
    public String username, mobile, token, senderMobile, senderName, senderReference;
    /** Kept by the transfer handler for the second step: rechargetype and mode of the request. */
    public final String rechargeType = "MONEYTRANSFER", mode = "IMPS";

    // The remitter and beneficiary state the handlers and listeners write and read.
    public String senderApiSid = "";
    /** The looked-up remitter's mobile, sent with a beneficiary removal (also kept as remitterMobile). */
    public String senderId = "", remitterMobile = "";
    public double limitAvailable;
    /** The remitter's beneficiaries; beneficiaryList is the same list (the removal reply removes from it). */
    public List<InstantPayBeneficiaryReportItem> beneficiaries = new ArrayList<>(), beneficiaryList = beneficiaries;
    /**
     * Banks offered by the bank picker; openBankPicker wraps this same list, so whatever it holds
     * when the picker opens is what the rows show.
     */
    public List<InstantPayBankReportItem> bankList = new ArrayList<>();
    /**
     * bankId is sent with the name check and with the CONFIRM step; refresh(true) empties
     * beneficiaryId and bankId but leaves apiBid.
     */
    public String beneficiaryId = "", bankId = "", apiBid = "";

    // Views of the screen; the names of one field are assigned the same view.
    public TextView notificationView, senderNameView, limitView;
    /**
     * Row holding the remitter name and limit; its background takes the user info colour.
     */
    public View senderDetailsLayout;
    /**
     * onCreate only finds this list and sets no adapter on it.
     */
    public RecyclerView recyclerViewRecharges;
    public TextInputEditText senderMobileInput, bankNameInput, confirmAccountInput, beneficiaryMobileInput;
    public TextInputEditText accountNumberInput, beneficiaryAccountInput;
    public TextInputEditText ifscCodeInput, beneficiaryIfscInput, bankCodeInput;
    public TextInputEditText receiverNameInput, beneficiaryNameInput, editTextBeneficiaryName, editTextAfterBeneficiaryName;
    public TextInputEditText amountInput, transferAmountInput;
    /**
     * Shown in place of Submit and Cancel while a request runs; see setLoading.
     */
    public ProgressBar progressBar;
    public MaterialButton searchButton, beneficiariesButton, verifyButton, submitButton, cancelButton;

    // Views of the newest CONFIRM dialog (set by MoneyTransferResponseHandler); the PIN views are also pinLayout/pinInput.
    public TextView textViewConfirmMobileNumber, textViewConfirmAccountNumber, textViewConfirmBankName, textViewConfirmIfsc, textViewConfirmName, textViewConfirmAmount;
    public TextView textViewConfirmMobileNumberValue, textViewConfirmAccountNumberValue, textViewConfirmBankNameValue, textViewConfirmIfscValue, textViewConfirmNameValue, textViewConfirmAmountValue;
    public TextInputLayout textInputLayoutConfirmPin, pinLayout;
    public TextInputEditText editTextConfirmPin, pinInput;
    public MaterialButton buttonConfirmSubmit, buttonConfirmCancel;

    /** The pickers; transferDialog is the beneficiary picker (its close icon dismisses it). */
    public AlertDialog bankDialog, beneficiaryDialog, transferDialog;

    // Settings values the dialogs are styled with, typed by the ViewStyler parameter each one is passed to.
    public String labelFont, valueFont, titleBarColor, titleFont, titleText, closeIcon, closeIconUrl, progressColor;
    public int labelTextColor, labelTextSize, valueTextColor, valueTextSize, titleTextColor, titleTextSize, titleFontSize, titleFontWeight;
    public String labelColor, valueColor, inputColor, inputFont, inputFontFamily, inputTextColor, inputLayoutFont, inputLayoutColor, inputLayoutHintColor, inputBackgroundColor;
    public int labelFontSize, inputFontSize, inputFontWeight, inputTextSize, inputTextStyle, inputTextPadding, inputLayoutStrokeColor, inputLayoutRadius;
    public String buttonColor, buttonTextColor, buttonBackgroundColor, primaryButtonColor, primaryButtonTextColor, submitButtonFont, submitButtonColor;
    public int buttonFontSize, buttonFontWeight, buttonCornerRadius, buttonTextSize, buttonTextStyle, buttonStrokeWidth;
    public int primaryButtonRadius, primaryButtonStrokeWidth, primaryButtonTextSize, submitButtonTextColor, submitButtonBackgroundColor, submitButtonTextSize;
    public String cancelButtonColor, cancelButtonTextColor, cancelButtonBackgroundColor, secondaryButtonColor, secondaryButtonTextColor;
    public int cancelFontSize, cancelFontWeight, cancelCornerRadius, cancelButtonTextSize, cancelButtonTextStyle, cancelButtonStrokeWidth;
    public int secondaryButtonRadius, secondaryButtonStrokeWidth, secondaryButtonTextSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The settings load and theme choice must come before super.onCreate and setContentView,
        // because a theme set later does not reach views already inflated. If the load fails, the
        // empty catch lets the rest of onCreate run.
        try {
            // Only the first row of the loaded settings is used.
            settings = new ViewModelProvider(this).get(AppSettingsViewModel.class).loadSettings().get(0);
            // getIdentifier resolves the style named Theme.<themesName> from the settings row to
            // its resource id.
            setTheme(getResources().getIdentifier("@style/Theme." + settings.themesName, null, getPackageName()));
            // Copies the style fields that pickers, dialogs and list rows read later, so it has to
            // run before any of them is built.
            readTheme(settings);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 32 dp converted to pixels for the home icon, e.g. 64 px at a density of 2.0; the cast
        // drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // Glide loads the home icon asynchronously at that square size, into a target built on the
        // action bar.
        Glide.with(self).load(settings.homeIconUrl).override(size, size).into(new ActionBarIconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.titleBarBackgroundColor)));
        // setStatusBarColor exists from API 21 on. Clearing the translucent flag and asking the
        // window to draw system bar backgrounds is what lets the colour show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(settings.statusBarBackgroundColor));
        }
        // Kept when the intent has no extras: getExtras() then returns null, and the lookup throws
        // into the empty catch.
        String title = "MONEY TRANSFER";
        try {
            title = getIntent().getExtras().getString("title");
        } catch (Exception ignored) {
        }
        // setTitle takes styled text, so Html.fromHtml applies the title bar text colour from
        // settings through a font tag.
        setTitle(Html.fromHtml("<font color=\"" + settings.titleBarTextColor + "\">" + title + "</font>"));
        // The screen root takes the page background colour and image from settings.
        viewStyler.styleLayout((RelativeLayout) findViewById(R.id.MoneyTransferScreen), settings.otherPageBackgroundColor, settings.otherPageBackgroundImageUrl, self);

        // Each endpoint is the domain string resource followed by a path. Chained assignments
        // store one URL under both names that different callers use.
        String domain = getResources().getString(R.string.domain_name);
        DEFAULT_FLAG = apiUrl = domain + "Android/MoneyTransferSender";
        beneficiaryAction = transferMode = domain + "Android/MoneyTransferBeneficiary";
        transferType = domain + "Android/MoneyTransfer";
        requestCode = domain + "Android/MoneyTransferCompliant";
        formSettingsUrl = domain + "Android/FormSettings";

        profileViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // Username and password of the saved profile, each stored under two names; if no profile
        // can be read, they stay null.
        try {
            UserProfile profile = profileViewModel.getSaved();
            username = senderMobile = profile.username;
            mobile = senderName = profile.password;
        } catch (Exception ignored) {
        }
        // The Android ID is the device id sent with every request, under both token and
        // senderReference.
        token = senderReference = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // One queue per activity instance.
        requestQueue = Volley.newRequestQueue(self);

        notificationView = findViewById(R.id.textView_MoneyTransfer_NotificationText);
        viewStyler.styleTextView(notificationView, settings.notificationBackgroundColor, settings.notificationTextColor, settings.notificationTextSize, settings.notificationTextStyle);
        // Selecting the text view is what lets a marquee scroll run, if the layout sets marquee
        // ellipsizing.
        notificationView.setSelected(true);
        senderDetailsLayout = findViewById(R.id.linearLayout_MoneyTransfer_SenderDetails);
        senderDetailsLayout.setBackgroundColor(Color.parseColor(settings.userInfoBackgroundColor));
        senderNameView = findViewById(R.id.textView_MoneyTransfer_SenderNameV);
        viewStyler.styleTextView(senderNameView, "", settings.userInfoHeaderTextColor, settings.userInfoHeaderTextSize, settings.userInfoHeaderTextStyle);
        limitView = findViewById(R.id.textView_MoneyTransfer_LimitV);
        viewStyler.styleTextView(limitView, "", settings.userInfoBodyTextColor, settings.userInfoBodyTextSize, settings.userInfoBodyTextStyle);

        // input() styles each box and returns its field. Chained assignments give one field all
        // the names the listeners read, so receiverNameInput and beneficiaryNameInput, for
        // example, are one view.
        senderMobileInput = input(R.id.textInputLayout_MoneyTransfer_SenderMobileNumber, R.id.textInputEditText_MoneyTransfer_SenderMobileNumber);
        bankNameInput = input(R.id.textInputLayout_MoneyTransfer_BankName, R.id.textInputEditText_MoneyTransfer_BankName);
        ifscCodeInput = beneficiaryIfscInput = bankCodeInput = input(R.id.textInputLayout_MoneyTransfer_IFSC, R.id.textInputEditText_MoneyTransfer_IFSC);
        accountNumberInput = beneficiaryAccountInput = input(R.id.textInputLayout_MoneyTransfer_AccountNumber, R.id.textInputEditText_MoneyTransfer_AccountNumber);
        confirmAccountInput = input(R.id.textInputLayout_MoneyTransfer_ConfirmAccountNumber, R.id.textInputEditText_MoneyTransfer_ConfirmAccountNumber);
        receiverNameInput = beneficiaryNameInput = editTextBeneficiaryName = input(R.id.textInputLayout_MoneyTransfer_BeneficiaryName, R.id.textInputEditText_MoneyTransfer_BeneficiaryName);
        beneficiaryMobileInput = editTextAfterBeneficiaryName = input(R.id.textInputLayout_MoneyTransfer_BeneficiaryMobileNumber, R.id.textInputEditText_MoneyTransfer_BeneficiaryMobileNumber);
        amountInput = transferAmountInput = input(R.id.textInputLayout_MoneyTransfer_Amount, R.id.textInputEditText_MoneyTransfer_Amount);

        searchButton = findViewById(R.id.materialButton_MoneyTransfer_Search);
        beneficiariesButton = findViewById(R.id.materialButton_MoneyTransfer_Beneficiaries);
        verifyButton = findViewById(R.id.materialButton_MoneyTransfer_Verify);
        // Search, Beneficiaries and Verify share the secondary button style; Submit and Cancel
        // each get their own below.
        for (MaterialButton button : new MaterialButton[]{searchButton, beneficiariesButton, verifyButton}) {
            viewStyler.styleButton(button, settings.otherButtonBackgroundColor, settings.otherButtonTextColor, settings.otherButtonTextSize, settings.otherButtonTextStyle, settings.otherButtonCornerRadius);
        }
        submitButton = findViewById(R.id.materialButton_MoneyTransfer_Submit);
        viewStyler.styleButton(submitButton, settings.submitButtonBackgroundColor, settings.submitButtonTextColor, settings.submitButtonTextSize, settings.submitButtonTextStyle, settings.submitButtonCornerRadius);
        cancelButton = findViewById(R.id.materialButton_MoneyTransfer_Cancel);
        viewStyler.styleButton(cancelButton, settings.cancelButtonBackgroundColor, settings.cancelButtonTextColor, settings.cancelButtonTextSize, settings.cancelButtonTextStyle, settings.cancelButtonCornerRadius);
        progressBar = findViewById(R.id.progressBar_MoneyTransfer);
        // SRC_IN tints the spinner drawable with the progress colour while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(settings.progressBarColor), PorterDuff.Mode.SRC_IN);
        recyclerViewRecharges = findViewById(R.id.recyclerView_MoneyTransferReport);

        // Each click listener only forwards to a method below, so every check and request lives in
        // one place.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookupSender();
            }
        });
        beneficiariesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // self is needed because this, inside the listener, is the listener and not the
                // activity.
                openSenderDetails(self);
            }
        });
        bankNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBankPicker();
            }
        });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyName();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendConfirm();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only empties the beneficiary and amount fields; no request is sent.
                refresh(true);
            }
        });

        // Two requests start at once: the form settings, and the RECHARGELIST request for recent
        // transfers. Both use the URLs built above, so they must come after them.
        setLoading(true);
        queue(new MoneyTransferFormRequest(formSettingsUrl, new MoneyTransferNotificationListener(self), new MoneyTransferNotificationErrorListener(self), username, mobile, token));
        // Only rechargetype, mode and requesttype are filled; the other fields go as empty
        // strings, and no dialog is passed for the reply to close.
        submitTransfer(self, username, mobile, token, rechargeType, "", "", "", "", "", "", "", "", mode, "RECHARGELIST", "", "", transferType, null);
    }

    /** Copies the settings row into the dialog style fields, by what each one is passed to. */
    private void readTheme(AppSettings s) {
        // Field names do not match what the fields hold: each takes the setting that fits the
        // ViewStyler parameter it is later passed in. styleTextView(view, background, colour,
        // size, style), for example, receives labelFont, labelTextColor, labelTextSize, so
        // labelFont holds the label text colour, labelTextColor its size and labelTextSize its
        // style.
        labelFont = s.labelTextColor;
        labelTextColor = s.labelTextSize;
        labelTextSize = s.labelTextStyle;
        valueFont = s.bodyTextColor;
        valueTextColor = s.bodyTextSize;
        valueTextSize = s.bodyTextStyle;
        // titleBarColor also colours the title bars of the picker and result dialogs.
        titleBarColor = s.titleBarBackgroundColor;
        titleFont = titleText = s.titleBarTextColor;
        titleTextColor = titleFontSize = s.titleBarTextSize;
        titleTextSize = titleFontWeight = s.titleBarTextStyle;
        // Both names hold the close icon URL; picker loads closeIcon.
        closeIcon = closeIconUrl = s.closeIconUrl;
        progressColor = s.progressBarColor;
        // Text box settings: labelColor and valueColor are the active and normal outline colours,
        // and labelFontSize is the corner radius, as picker passes them to styleTextInputLayout.
        labelColor = inputLayoutFont = inputLayoutColor = inputBackgroundColor = s.textBoxActiveColor;
        valueColor = inputLayoutHintColor = s.textBoxNormalColor;
        labelFontSize = inputLayoutStrokeColor = inputLayoutRadius = s.textBoxCornerRadius;
        inputColor = inputFont = inputFontFamily = inputTextColor = s.textBoxTextColor;
        inputFontSize = inputTextSize = s.textBoxTextSize;
        inputFontWeight = inputTextStyle = inputTextPadding = s.textBoxTextStyle;
        // The submit set styles the result dialog's OK button: buttonColor for background,
        // buttonTextColor for text, buttonFontSize for size, buttonFontWeight for style and
        // buttonCornerRadius for radius.
        buttonColor = buttonBackgroundColor = primaryButtonColor = submitButtonFont = s.submitButtonBackgroundColor;
        buttonTextColor = primaryButtonTextColor = submitButtonColor = s.submitButtonTextColor;
        buttonFontSize = buttonTextSize = primaryButtonRadius = submitButtonTextColor = s.submitButtonTextSize;
        buttonFontWeight = buttonTextStyle = primaryButtonStrokeWidth = submitButtonBackgroundColor = s.submitButtonTextStyle;
        buttonCornerRadius = buttonStrokeWidth = primaryButtonTextSize = submitButtonTextSize = s.submitButtonCornerRadius;
        // Cancel button settings are copied in the same pattern as the submit set above.
        cancelButtonColor = cancelButtonBackgroundColor = secondaryButtonColor = s.cancelButtonBackgroundColor;
        cancelButtonTextColor = secondaryButtonTextColor = s.cancelButtonTextColor;
        cancelFontSize = cancelButtonTextSize = secondaryButtonRadius = s.cancelButtonTextSize;
        cancelFontWeight = cancelButtonTextStyle = secondaryButtonStrokeWidth = s.cancelButtonTextStyle;
        cancelCornerRadius = cancelButtonStrokeWidth = secondaryButtonTextSize = s.cancelButtonCornerRadius;
    }

    /** Styles a text box of the form and returns its input. */
    private TextInputEditText input(int layoutId, int inputId) {
        // The box outline takes the active and normal colours and the corner radius; the field
        // inside takes the text colour, size and style.
        viewStyler.styleTextInputLayout((TextInputLayout) findViewById(layoutId), settings.textBoxActiveColor, settings.textBoxNormalColor, settings.textBoxCornerRadius);
        TextInputEditText input = findViewById(inputId);
        viewStyler.styleTextInput(input, settings.textBoxTextColor, settings.textBoxTextSize, settings.textBoxTextStyle);
        return input;
    }

    private void queue(Request<?> request) {
        // Every request gets a 30 000 ms timeout, far above Volley's 2500 ms default, with
        // Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /** Search: looks the remitter up by the 10-digit mobile number. */
    private void lookupSender() {
        // Only the length is checked: exactly 10 characters pass, so "98765" (5 characters) shows
        // the error and sends nothing.
        String number = senderMobileInput.getText().toString();
        if (number.length() != 10) {
            senderMobileInput.setError("Mobile Number Required");
            return;
        }
        // The 11-argument overload sends to the remitter endpoint; the name, pincode and OTP
        // fields go empty for a plain lookup.
        submitTransfer(self, username, mobile, token, number, "", "", "", "", "", DEFAULT_FLAG);
    }

    /** Verify: asks the bank for the account holder's name (GETBENEFICIARYNAME fills it in). */
    private void verifyName() {
        // Both fields are checked before anything is sent, so two empty fields show two errors at
        // once.
        boolean error = false;
        if (accountNumberInput.getText().toString().length() == 0) {
            error = true;
            accountNumberInput.setError("Account Number Required");
        }
        if (ifscCodeInput.getText().toString().length() == 0) {
            error = true;
            ifscCodeInput.setError("IFSC Required");
        }
        if (!error) {
            // Beneficiary name, amount and PIN go empty; the requesttype GETBENEFICIARYNAME
            // selects the name check at the transfer endpoint.
            submitTransfer(self, username, mobile, token, rechargeType, senderMobileInput.getText().toString(), accountNumberInput.getText().toString(),
                    ifscCodeInput.getText().toString(), bankId, "", bankNameInput.getText().toString(), "", "", mode, "GETBENEFICIARYNAME", "", "", transferType, null);
        }
    }

    /** Submit: checks the form and sends the first step (CONFIRM); its reply opens the confirm dialog. */
    private void sendConfirm() {
        // Every check runs, so all failing fields show their errors together; the request goes
        // only when none failed.
        boolean error = false;
        if (senderMobileInput.getText().toString().length() != 10) {
            error = true;
            senderMobileInput.setError("Mobile Number Required");
        }
        if (ifscCodeInput.getText().toString().length() == 0) {
            error = true;
            ifscCodeInput.setError("IFSC Required");
        }
        // The confirm field is compared only when an account number was typed, so an empty account
        // shows just one error.
        if (accountNumberInput.getText().toString().length() == 0) {
            error = true;
            accountNumberInput.setError("Account Number Required");
        } else if (!confirmAccountInput.getText().toString().equals(accountNumberInput.getText().toString())) {
            error = true;
            confirmAccountInput.setError("Account Number Mismatch");
        }
        if (receiverNameInput.getText().toString().length() == 0) {
            error = true;
            receiverNameInput.setError("Beneficiary Name Required");
        }
        // The amount only has to be non-empty; its value is not parsed or range-checked here.
        if (amountInput.getText().toString().length() == 0) {
            error = true;
            amountInput.setError("Amount Required");
        }
        if (!error) {
            // The PIN goes empty in this first step, and no dialog is passed because none is open
            // yet.
            submitTransfer(self, username, mobile, token, rechargeType, senderMobileInput.getText().toString(), accountNumberInput.getText().toString(),
                    ifscCodeInput.getText().toString(), bankId, receiverNameInput.getText().toString(), bankNameInput.getText().toString(),
                    amountInput.getText().toString(), "", mode, "CONFIRM", "", "", transferType, null);
        }
    }

    /** The bank picker over the remitter lookup's bank list, with search. */
    private void openBankPicker() {
        // A new dialog and a new adapter are built on every opening, each over the current
        // bankList.
        final InstantPayBankAdapter adapter = new InstantPayBankAdapter(bankList);
        bankDialog = picker("Banks", adapter, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters through a new InstantPayBankFilter on the same adapter;
                // InstantPayBankAdapter shows how the rows switch to the result.
                new InstantPayBankFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bankDialog is read at tap time, after picker's result has been stored in it.
                bankDialog.dismiss();
            }
        });
        // picker only builds the dialog, so it is shown here.
        bankDialog.show();
    }

    /** A picker dialog (moneytransfer_picker): title bar with close icon, search field, list. */
    private AlertDialog picker(String title, RecyclerView.Adapter<?> adapter, TextWatcher search, View.OnClickListener close) {
        // Inflated with no parent, because the view becomes the dialog's content.
        View view = LayoutInflater.from(context).inflate(R.layout.moneytransfer_picker, null);
        view.findViewById(R.id.relativeLayout_MoneyTransferPicker_TitleBar).setBackgroundColor(Color.parseColor(titleBarColor));
        TextView titleView = view.findViewById(R.id.textView_MoneyTransferPicker_Title);
        titleView.setText(title);
        // titleFont, titleTextColor and titleTextSize hold the title bar text colour, size and
        // style; see readTheme.
        styleHelper.styleTextView(titleView, "", titleFont, titleTextColor, titleTextSize);
        ImageView closeView = view.findViewById(R.id.imageView_MoneyTransferPicker_Close);
        // Glide loads the close icon URL asynchronously.
        Glide.with(context).load(closeIcon).into(closeView);
        closeView.setOnClickListener(close);
        styleHelper.styleTextInputLayout((TextInputLayout) view.findViewById(R.id.textInputLayout_MoneyTransferPicker_Search), labelColor, valueColor, labelFontSize);
        TextInputEditText searchInput = view.findViewById(R.id.textInputEditText_MoneyTransferPicker_Search);
        styleHelper.styleTextInput(searchInput, inputColor, inputFontSize, inputFontWeight);
        // Filtering is done by the caller's watcher; picker itself holds no list state.
        searchInput.addTextChangedListener(search);
        RecyclerView list = view.findViewById(R.id.recyclerView_MoneyTransferPicker);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Returned unshown, so the caller can store the dialog before showing it and its close
        // listener can dismiss it.
        return new AlertDialog.Builder(context).setView(view).create();
    }

    /** Opens the beneficiary picker over the looked-up remitter's beneficiaries. */
    public static void openSenderDetails(MoneyTransferActivity activity) {
        // An inner class needs an enclosing instance, so this static method creates the adapter
        // through activity.new.
        MoneyTransferAdapter adapter = activity.new MoneyTransferAdapter(activity.beneficiaries);
        // beneficiaryList is pointed at the very list object the adapter wraps, so rows the
        // removal reply removes from it are the rows shown here.
        activity.beneficiaryList = activity.beneficiaries;
        // Both names get this dialog, so whatever closes either name closes the one shown.
        activity.beneficiaryDialog = activity.transferDialog = activity.picker("Beneficiaries", adapter, new SearchTextWatcher(adapter), new MoneyTransferDismissListener(activity));
        activity.beneficiaryDialog.show();
    }

    /**
     * Remitter lookup, registration and OTP check (also called sendRequest): activity, username,
     * password, device id, sender mobile, first name, last name, pincode, OTP, OTP reference, URL.
     */
    public static void submitTransfer(MoneyTransferActivity activity, String username, String password, String androidId, String senderMobile,
                                      String firstName, String lastName, String pinCode, String otp, String otpReference, String url) {
        // Progress replaces Submit and Cancel before the request is queued.
        activity.setLoading(true);
        // The reply listener receives the login and the sender mobile as well as the activity; the
        // request takes the same values in the same order as this method.
        activity.queue(new MoneyTransferRequest(activity, url, new MoneyTransferResponseListener(activity, username, password, androidId, senderMobile),
                new MoneyTransferErrorListener(activity), username, password, androidId, senderMobile, firstName, lastName, pinCode, otp, otpReference));
    }

    /**
     * Same call under another name; the arguments pass through unchanged.
     */
    public static void sendRequest(MoneyTransferActivity activity, String username, String password, String androidId, String senderMobile,
                                   String firstName, String lastName, String pinCode, String otp, String otpReference, String url) {
        submitTransfer(activity, username, password, androidId, senderMobile, firstName, lastName, pinCode, otp, otpReference, url);
    }

    /**
     * The transfer steps, lists, name check and complaint (also called submitComplaint): activity,
     * username, password, device id, rechargetype, remitter mobile, account number, IFSC, bank id,
     * beneficiary name, bank name, amount, PIN, mode, requesttype, recharge id, complaint message,
     * URL, and the dialog the reply closes (or null).
     */
    public static void submitTransfer(MoneyTransferActivity activity, String username, String password, String androidId, String rechargeType,
                                      String customerMobileNumber, String accountNumber, String ifsc, String bankId, String beneficiaryName,
                                      String bankName, String amount, String pinNumber, String mode, String requestType, String rechargeId,
                                      String complaintMessage, String url, AlertDialog dialog) {
        // showProgress is setLoading under another name.
        activity.showProgress(true);
        // The argument order changes here: the request takes the account number before the
        // customer mobile, and beneficiary name, bank name, bank id and IFSC after the request
        // type. The dialog goes to both the reply handler and the error listener, so either
        // outcome can close it.
        activity.queue(new MoneyTransferRechargeRequest(activity, url, new MoneyTransferResponseHandler(activity, username, password, androidId, rechargeType, mode, dialog),
                new MoneyTransferRechargeErrorListener(activity, dialog), username, password, androidId, accountNumber, customerMobileNumber, amount, pinNumber,
                rechargeType, requestType, beneficiaryName, bankName, bankId, ifsc, mode, rechargeId, complaintMessage));
    }

    /**
     * Passes straight through to the 19-argument submitTransfer in the same order.
     */
    public static void submitComplaint(MoneyTransferActivity activity, String username, String password, String androidId, String rechargeType,
                                       String customerMobileNumber, String accountNumber, String ifsc, String bankId, String beneficiaryName,
                                       String bankName, String amount, String pinNumber, String mode, String requestType, String rechargeId,
                                       String complaintMessage, String url, AlertDialog dialog) {
        submitTransfer(activity, username, password, androidId, rechargeType, customerMobileNumber, accountNumber, ifsc, bankId, beneficiaryName,
                bankName, amount, pinNumber, mode, requestType, rechargeId, complaintMessage, url, dialog);
    }

    /**
     * Beneficiary removal and its OTP check (also called confirmTransfer): activity, username,
     * password, device id, the row's position, remitter mobile, beneficiary id, OTP, OTP reference, URL.
     */
    public static void handleBeneficiary(MoneyTransferActivity activity, String username, String password, String androidId, int position,
                                         String senderMobile, String beneficiaryId, String otp, String otpReference, String url) {
        // Progress replaces Submit and Cancel before the request is queued.
        activity.showProgress(true);
        // The reply callback keeps the row position and the beneficiary id, so the reply knows
        // which row was tapped.
        activity.queue(new InstantPayBeneficiaryRequest(url, new MoneyTransferResponseCallback(activity, username, password, androidId, position, senderMobile, beneficiaryId),
                new MoneyTransferBeneficiaryErrorListener(activity), username, password, androidId, senderMobile, beneficiaryId, otp, otpReference));
    }

    /**
     * Same call under another name; the arguments pass through unchanged.
     */
    public static void confirmTransfer(MoneyTransferActivity activity, String username, String password, String androidId, int position,
                                       String senderMobile, String beneficiaryId, String otp, String otpReference, String url) {
        handleBeneficiary(activity, username, password, androidId, position, senderMobile, beneficiaryId, otp, otpReference, url);
    }

    /** The result dialog (responsedialog, red title bar on error); OK refreshes the form after a success. */
    public static void showMessageDialog(MoneyTransferActivity activity, String title, String message, boolean isError) {
        // Inflated without a parent, as the dialog's content.
        View view = LayoutInflater.from(activity.context).inflate(R.layout.responsedialog, null);
        RelativeLayout titleBar = view.findViewById(R.id.relativeLayout_Response_Title);
        TextView titleView = view.findViewById(R.id.textView_Response_Title);
        TextView messageView = view.findViewById(R.id.textView_Response_Message);
        MaterialButton okButton = view.findViewById(R.id.materialButton_Response_Ok);
        titleView.setText(title);
        messageView.setText(message);
        // Error results get the red colour resource; all others get the title bar colour from
        // settings.
        titleBar.setBackgroundColor(isError ? activity.getResources().getColor(R.color.colorRed) : Color.parseColor(activity.titleBarColor));
        activity.styleHelper.styleTextView(titleView, "", activity.titleFont, activity.titleTextColor, activity.titleTextSize);
        activity.styleHelper.styleTextView(messageView, "", activity.valueFont, activity.valueTextColor, activity.valueTextSize);
        activity.styleHelper.styleButton(okButton, activity.buttonColor, activity.buttonTextColor, activity.buttonFontSize, activity.buttonFontWeight, activity.buttonCornerRadius);
        // Not cancelable, so neither back nor an outside tap closes it; only OK does.
        AlertDialog dialog = new AlertDialog.Builder(activity.context).setView(view).setCancelable(false).create();
        dialog.show();
        // The listener receives isError and the dialog it is to close.
        okButton.setOnClickListener(new MoneyTransferDialogClickListener(activity, isError, dialog));
    }

    /**
     * Same call under another name; the arguments pass through unchanged.
     */
    public static void showResponseDialog(MoneyTransferActivity activity, String title, String message, boolean isError) {
        showMessageDialog(activity, title, message, isError);
    }

    /** Shows the progress bar in place of the Submit and Cancel buttons (also showProgress, setProgressVisible). */
    public void setLoading(boolean loading) {
        // The progress bar and the two buttons are always in opposite states; Search,
        // Beneficiaries and Verify stay usable while a request runs.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Alias of setLoading.
     */
    public void showProgress(boolean loading) {
        setLoading(loading);
    }

    /**
     * Alias of setLoading.
     */
    public void setProgressVisible(boolean loading) {
        setLoading(loading);
    }

    /** After a successful result (and on Cancel): empties the beneficiary and amount fields; the remitter stays. */
    public void refresh(boolean clear) {
        // refresh(false) does nothing. Either way, the remitter mobile, the lookup results and the
        // lists are left untouched.
        if (clear) {
            bankNameInput.setText("");
            ifscCodeInput.setText("");
            accountNumberInput.setText("");
            confirmAccountInput.setText("");
            receiverNameInput.setText("");
            beneficiaryMobileInput.setText("");
            amountInput.setText("");
            beneficiaryId = "";
            bankId = "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Banks of the bank picker; a row tap fills the bank name and IFSC. */
    public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {
        /**
         * Exposes the enclosing activity to code that holds only the adapter.
         */
        public final MoneyTransferActivity activity = MoneyTransferActivity.this;
        /** The banks the rows show, by position. */
        public List<InstantPayBankReportItem> bankList;

        public BankAdapter(List<InstantPayBankReportItem> bankList) {
            this.bankList = bankList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moneytransfer_bankrow, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Name and global IFSC come from the bank at this position each time a row is bound.
            holder.bankNameView.setText(this.bankList.get(position).getName());
            holder.bankCodeView.setText(this.bankList.get(position).getIfscGlobal());
            // Each bind creates a new click listener carrying the position and holder, so a
            // recycled row reports the bank it now shows.
            holder.itemView.setOnClickListener(new BankItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return this.bankList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView bankNameView, bankCodeView;

            public ViewHolder(View view) {
                super(view);
                bankNameView = view.findViewById(R.id.textView_MoneyTransferBank_Name);
                // styler and the style fields belong to the enclosing activity and are filled by
                // readTheme.
                styler.styleTextView(bankNameView, "", labelFont, labelTextColor, labelTextSize);
                bankCodeView = view.findViewById(R.id.textView_MoneyTransferBank_IFSC);
                styler.styleTextView(bankCodeView, "", valueFont, valueTextColor, valueTextSize);
            }
        }
    }

    /** The bank picker's adapter as InstantPayBankFilter sees it: the search narrows bankItems into filteredItems, which the rows then show. */
    public final class InstantPayBankAdapter extends BankAdapter {
        public List<InstantPayBankReportItem> bankItems, filteredItems;

        public InstantPayBankAdapter(List<InstantPayBankReportItem> items) {
            super(items);
            // All three lists start as the one passed in, so before any search the rows show every
            // bank.
            bankItems = filteredItems = items;
            // Only onChanged is overridden: after a full data-set change notice the rows switch to
            // filteredItems, while item-range notices leave bankList as it is.
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    InstantPayBankAdapter.this.bankList = filteredItems;
                }
            });
        }
    }

    /** Beneficiaries of the picker; a row tap fills the form, the delete icon removes the beneficiary (with OTP). */
    public final class MoneyTransferAdapter extends RecyclerView.Adapter<MoneyTransferAdapter.ViewHolder> {
        public final MoneyTransferActivity activity = MoneyTransferActivity.this;
        /** All beneficiaries, the search result (BeneficiaryFilter), and the rows shown (the search result once filtered). */
        public List<InstantPayBeneficiaryReportItem> beneficiaries, filteredBeneficiaries, items;

        public MoneyTransferAdapter(List<InstantPayBeneficiaryReportItem> beneficiaries) {
            // All three names start on the same list, so with no search every beneficiary shows
            // and a removal from that list shows in the rows.
            this.beneficiaries = this.filteredBeneficiaries = this.items = beneficiaries;
            // As in the bank adapter, items follows filteredBeneficiaries only on a full data-set
            // change notice.
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    items = filteredBeneficiaries;
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moneytransfer_beneficiaryrow, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows read items, the filtered view, so the position handed to the listeners is a
            // position in the search result.
            InstantPayBeneficiaryReportItem item = items.get(position);
            holder.nameText.setText(item.getName());
            holder.accountText.setText(item.getAccount());
            holder.ifscText.setText(item.getIfsc());
            holder.bankText.setText(item.getBank());
            // The mobile text is always blank; no beneficiary mobile is shown.
            holder.mobileText.setText("");
            holder.itemView.setOnClickListener(new BeneficiaryItemClickListener(this, position, holder));
            // The delete listener receives the row position; handleBeneficiary later hands a
            // position to its reply callback.
            holder.deleteView.setOnClickListener(new BeneficiaryRemoveClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText, accountText, ifscText, bankText, mobileText;
            public final ImageView deleteView;

            public ViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.textView_MoneyTransferBeneficiary_Name);
                styler.styleTextView(nameText, "", labelFont, labelTextColor, labelTextSize);
                accountText = view.findViewById(R.id.textView_MoneyTransferBeneficiary_Account);
                ifscText = view.findViewById(R.id.textView_MoneyTransferBeneficiary_IFSC);
                bankText = view.findViewById(R.id.textView_MoneyTransferBeneficiary_Bank);
                mobileText = view.findViewById(R.id.textView_MoneyTransferBeneficiary_Mobile);
                for (TextView text : new TextView[]{accountText, ifscText, bankText}) {
                    styler.styleTextView(text, "", valueFont, valueTextColor, valueTextSize);
                }
                deleteView = view.findViewById(R.id.imageView_MoneyTransferBeneficiary_Delete);
                // context here is the activity's, since this adapter has no context field; the
                // delete icon is loaded for every row created.
                Glide.with(context).load(settings.deleteIconUrl).into(deleteView);
            }
        }
    }

    /** The recent transfers: share, complaint and (row tap) details of each. */
    public final class MoneyTransferItemAdapter extends RecyclerView.Adapter<MoneyTransferItemAdapter.MoneyTransferItemHolder> {
        public final MoneyTransferActivity activity = MoneyTransferActivity.this;
        /**
         * Used by the row holders to load icons; inside this adapter it hides the activity's
         * context.
         */
        public final Context context;
        public final List<RechargeReportItem> items;
        /** The row whose details were opened last, or -1. */
        public int selectedPosition = -1;

        public MoneyTransferItemAdapter(Context context, List<RechargeReportItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public MoneyTransferItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoneyTransferItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moneytransfer_listrow, parent, false));
        }

        @Override
        public void onBindViewHolder(MoneyTransferItemHolder holder, int position) {
            RechargeReportItem item = items.get(position);
            // Date and time are joined with one space.
            holder.dateTimeView.setText(item.getRDate() + " " + item.getRTime());
            holder.accountView.setText(item.getMobileNumber());
            // Rupee sign plus the amount to two decimals, e.g. 150.5 becomes ₹150.50.
            holder.amountView.setText("\u20B9" + String.format("%.2f", item.getAmount()));
            holder.transactionIdView.setText(item.getOperatorTransactionID());
            holder.userBalanceView.setText("\u20B9" + String.format("%.2f", item.getUserBalance()));
            holder.statusView.setText(item.getStatus());
            // A null status becomes empty, and the upper-cased value picks the colours: SUCCESS
            // and FAILURE get their own, and anything else, e.g. "Pending" or empty, gets the
            // pending colours.
            String status = item.getStatus() == null ? "" : item.getStatus().toUpperCase();
            styler.styleTextView(holder.statusView, status.equals("SUCCESS") ? settings.successBackgroundColor : status.equals("FAILURE") ? settings.failureBackgroundColor : settings.pendingBackgroundColor,
                    status.equals("SUCCESS") ? settings.successTextColor : status.equals("FAILURE") ? settings.failureTextColor : settings.pendingTextColor, settings.bodyTextSize, settings.bodyTextStyle);
            // The balance label and its colours follow isDMR: DMR or MAIN.
            holder.balanceTypeView.setText(item.isDMR() ? "DMR" : "MAIN");
            styler.styleTextView(holder.balanceTypeView, item.isDMR() ? settings.dmrBalanceBackgroundColor : settings.normalBalanceBackgroundColor,
                    item.isDMR() ? settings.dmrBalanceTextColor : settings.normalBalanceTextColor, settings.bodyTextSize, settings.bodyTextStyle);
            // Only the row equal to selectedPosition gets the action background; -1 matches no
            // row, so at first every row uses the plain report background.
            holder.cardView.setCardBackgroundColor(Color.parseColor(position == selectedPosition ? settings.reportActionBackgroundColor : settings.reportBackgroundColor));
            // New listeners on each bind carry the current position for share, complaint and
            // details.
            holder.shareView.setOnClickListener(new ShareRechargeDetailsListener(this, position, holder));
            holder.compliantView.setOnClickListener(new MoneyTransferComplaintClickListener(this, position));
            holder.itemView.setOnClickListener(new MoneyTransferDetailsClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class MoneyTransferItemHolder extends RecyclerView.ViewHolder {
            public final CardView cardView;
            public final TextView dateTimeView, accountView, amountView, transactionIdView, userBalanceView, statusView, balanceTypeView;
            public final ImageView shareView, compliantView;

            public MoneyTransferItemHolder(View view) {
                super(view);
                // The row layout's root must be a CardView, or this cast fails.
                cardView = (CardView) view;
                dateTimeView = view.findViewById(R.id.textView_MoneyTransferRow_DateTime);
                accountView = view.findViewById(R.id.textView_MoneyTransferRow_Account);
                amountView = view.findViewById(R.id.textView_MoneyTransferRow_Amount);
                transactionIdView = view.findViewById(R.id.textView_MoneyTransferRow_TransactionID);
                userBalanceView = view.findViewById(R.id.textView_MoneyTransferRow_UserBalance);
                // The five plain texts share the value style; status and balance type are styled
                // on each bind, because their colours depend on the row.
                for (TextView text : new TextView[]{dateTimeView, accountView, amountView, transactionIdView, userBalanceView}) {
                    styler.styleTextView(text, "", valueFont, valueTextColor, valueTextSize);
                }
                statusView = view.findViewById(R.id.textView_MoneyTransferRow_Status);
                balanceTypeView = view.findViewById(R.id.textView_MoneyTransferRow_BalanceType);
                shareView = view.findViewById(R.id.imageView_MoneyTransferRow_Share);
                // context here is the adapter's field; the icons load once per holder, not on
                // every bind.
                Glide.with(context).load(settings.shareIconUrl).into(shareView);
                compliantView = view.findViewById(R.id.imageView_MoneyTransferRow_Compliant);
                Glide.with(context).load(settings.compliantIconUrl).into(compliantView);
            }
        }
    }
}
