/*
 * Order-entry screen. It styles itself from the first saved app-settings row, fills a category
 * dropdown from locally stored products, and posts a form-settings request through Volley as it
 * starts. Picking a category reloads the product dropdown from local data, picking a product fills
 * the unit price, and quantity edits recompute the total through updateTotalAmount. Submit checks
 * every field, shows a non-cancelable confirmation dialog and then passes the values it captured
 * to submitSalesOrder; the cancel button calls the same helper with empty fields and the list URL.
 * setLoading(true) hides both buttons behind the progress bar before each request, and the inner
 * report adapter draws order rows with colours from the activity's style fields.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * Most state is kept in public fields so that the static helpers and the inner report adapter can
 * read it through the activity reference.
 */
public class SalesOrderActivity extends AppCompatActivity {

    /**
     * A named reference to the activity. Inside anonymous listeners, this would mean the listener,
     * so the code uses self there and also passes it to the static helpers.
     */
    public final SalesOrderActivity self = this;

    /**
     * Style strings copied from the theme in onCreate and read later by the dialogs and the report
     * adapter. Every colour here goes through Color.parseColor, which throws on text it cannot
     * parse.
     */
    public String screenTextColor = "", screenBackgroundColor = "", accentColor = "", titleColor = "",
            statusBarColor = "", submitButtonTextColor = "", submitButtonBackgroundColor = "",
            cancelButtonTextColor = "", cancelButtonBackgroundColor = "", notificationTextColor = "",
            notificationBackgroundColor = "", inputLabelTextColor = "", inputLabelBackgroundColor = "",
            progressColor = "", dropdownTextColor = "", detailLabelColor = "", detailValueColor = "",
            deliveredBackgroundColor = "", deliveredTextColor = "", cancelledBackgroundColor = "",
            cancelledTextColor = "", shippedBackgroundColor = "", shippedTextColor = "",
            pendingBackgroundColor = "", pendingTextColor = "", operatorIconColor = "",
            cardStrokeColor = "", logoUrl = "", shareIconUrl = "";
    /**
     * Numeric style values passed on to ViewStyler as they are; what each number means is decided
     * inside ViewStyler.
     */
    public int titleFontSize = 0, titleFontStyle = 0, submitButtonFontFamily = 0, submitButtonFontSize = 0,
            submitButtonFontStyle = 0, cancelButtonFontFamily = 0, cancelButtonFontSize = 0,
            cancelButtonFontStyle = 0, notificationFontSize = 0, notificationFontStyle = 0,
            inputFontSize = 0, inputFontStyle = 0, inputLabelFontSize = 0, detailLabelFontSize = 0,
            detailLabelFontStyle = 0, detailValueFontSize = 0, detailValueFontStyle = 0;

    public ViewStyler viewStyler;

    public static final int DEFAULT_FLAG = 0;
    /**
     * Supplies the saved user profile through getSaved.
     */
    public ReportViewModel userProfileViewModel;
    /**
     * Its repository's dao serves every product and category lookup on this screen.
     */
    public LocalDataViewModel productViewModel;

    /**
     * Sent with every Volley request. userCode and userName stay null if the saved profile cannot
     * be read, and androidId is filled in onCreate.
     */
    public String userCode, userName, androidId;

    public ProgressBar progressBar;
    public MaterialButton submitButton, cancelButton, confirmSubmitButton, confirmCancelButton;
    public RecyclerView recyclerView;
    public TextView notificationText, confirmProductLabel, confirmProductValue, confirmCategoryLabel,
            confirmCategoryValue, confirmQtyLabel, confirmQtyValue, confirmAmountLabel,
            confirmAmountValue, confirmTotalAmountLabel, confirmTotalAmountValue, confirmMobileLabel,
            confirmMobileValue, confirmNameLabel, confirmNameValue, confirmAddressLabel,
            confirmAddressValue, confirmPinCodeLabel, confirmPinCodeValue;

    public TextInputEditText qtyInput, amountInput, totalAmountInput, mobileNumberInput, nameInput,
            addressInput, pinCodeInput;

    public AutoCompleteTextView productInput, categoryInput;
    /**
     * productNames and productCodes are index-aligned: entry i of each comes from the same
     * product. Both lists are cleared and refilled together each time a category is picked.
     */
    public ArrayList<String> productNames = new ArrayList<>();
    public ArrayList<String> productCodes = new ArrayList<>();
    /**
     * Distinct categories in the order they are first seen, filled in onCreate and reused by
     * onResume.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();

    public List<SalesOrderReportItem> reportItems;

    /**
     * All three endpoints are the domain_name string resource followed by a fixed path.
     */
    public String salesOrderUrl = "", salesOrderListUrl = "", formSettingsUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before setContentView inflates the views. Any failure in this
        // block, including an empty settings list, leaves the manifest theme and every style field
        // at its initial value.
        try {
            AppSettingsViewModel theme=new ViewModelProvider(this).get(AppSettingsViewModel.class);
            List<AppSettings> allTheme=theme.loadSettings();
            // Only the first settings row is used; any other rows are ignored.
            AppSettings selectedTheme=allTheme.get(0);
            // Resolves the style by name as Theme.<themesName>. getIdentifier returns 0 when no
            // style has that name.
            setTheme(getResources().getIdentifier("@style/Theme." + selectedTheme.themesName,null,getPackageName()));

            // To find which theme value drives a widget, follow these assignments rather than the
            // field names; several pairs are named differently on the two sides.
            screenTextColor=selectedTheme.otherPageBackgroundImageUrl;
            screenBackgroundColor=selectedTheme.otherPageBackgroundColor;

            accentColor = selectedTheme.titleBarBackgroundColor;
            titleColor = selectedTheme.titleBarTextColor;
            titleFontSize = selectedTheme.titleBarTextSize;
            titleFontStyle = selectedTheme.titleBarTextStyle;
            statusBarColor = selectedTheme.statusBarBackgroundColor;
            submitButtonTextColor = selectedTheme.submitButtonBackgroundColor;
            submitButtonBackgroundColor = selectedTheme.submitButtonTextColor;
            submitButtonFontFamily = selectedTheme.submitButtonTextSize;
            submitButtonFontSize = selectedTheme.submitButtonTextStyle;
            submitButtonFontStyle = selectedTheme.submitButtonCornerRadius;
            cancelButtonTextColor = selectedTheme.cancelButtonBackgroundColor;
            cancelButtonBackgroundColor = selectedTheme.cancelButtonTextColor;
            cancelButtonFontFamily = selectedTheme.cancelButtonTextSize;
            cancelButtonFontSize = selectedTheme.cancelButtonTextStyle;
            cancelButtonFontStyle = selectedTheme.cancelButtonCornerRadius;

            notificationTextColor = selectedTheme.notificationBackgroundColor;
            notificationBackgroundColor = selectedTheme.notificationTextColor;
            notificationFontSize = selectedTheme.notificationTextSize;
            notificationFontStyle = selectedTheme.notificationTextStyle;

            inputLabelTextColor = selectedTheme.textBoxNormalColor;
            inputLabelBackgroundColor = selectedTheme.textBoxActiveColor;
            progressColor = selectedTheme.progressBarColor;
            dropdownTextColor = selectedTheme.textBoxTextColor;
            inputFontSize = selectedTheme.textBoxTextSize;
            inputFontStyle = selectedTheme.textBoxTextStyle;
            inputLabelFontSize = selectedTheme.textBoxCornerRadius;

            detailLabelColor = selectedTheme.labelTextColor;
            detailLabelFontSize = selectedTheme.labelTextSize;
            detailLabelFontStyle = selectedTheme.labelTextStyle;
            detailValueColor = selectedTheme.bodyTextColor;
            detailValueFontSize = selectedTheme.bodyTextSize;
            detailValueFontStyle = selectedTheme.bodyTextStyle;

            deliveredBackgroundColor = selectedTheme.successBackgroundColor;
            deliveredTextColor = selectedTheme.successTextColor;
            cancelledBackgroundColor = selectedTheme.failureBackgroundColor;
            cancelledTextColor = selectedTheme.failureTextColor;
            shippedBackgroundColor = selectedTheme.suspenseBackgroundColor;
            shippedTextColor = selectedTheme.suspenseTextColor;
            pendingBackgroundColor = selectedTheme.pendingBackgroundColor;
            pendingTextColor = selectedTheme.pendingTextColor;
            operatorIconColor = selectedTheme.reportBackgroundColor;
            cardStrokeColor = selectedTheme.reportActionBackgroundColor;
            logoUrl = selectedTheme.logoUrl;
            shareIconUrl = selectedTheme.shareIconUrl;
        }catch (Exception ex){ }
        // setTheme has already run by this point, so the layout inflated next uses the chosen
        // theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order);

        ActionBar actionBar2 = getSupportActionBar();
        // Shows the up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar2.setDisplayHomeAsUpEnabled(true);

        int sizeInDp = 32;
        // Converts 32 dp to pixels at this screen's density and truncates the result: 64 px at
        // density 2.0, 84 px at density 2.625.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, getResources().getDisplayMetrics());

        // Glide loads the logo scaled to size by size pixels, and LogoImageTarget puts it on the
        // action bar as the icon once it is ready.
        com.bumptech.glide.RequestBuilder<Drawable> image=com.bumptech.glide.Glide.with(self).load(logoUrl).override(size, size);
        image.into(new LogoImageTarget(actionBar2));

        actionBar2.setBackgroundDrawable(new ColorDrawable(Color.parseColor(accentColor)));

        // setStatusBarColor exists only from API 21. The translucent-status flag has to be cleared
        // and the draws-system-bar-backgrounds flag added before the colour shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }

        String title = "SALES ORDER FORM";
        try {
            // A launching intent with no extras throws here, and the catch keeps the default
            // title.
            title =  getIntent().getExtras().getString("title");
        }catch (Exception ex){}
        // The title is wrapped in a font tag so that the action bar draws it in titleColor.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + title + "</font>"));

        viewStyler = new ViewStyler();

        RelativeLayout relativeLayoutCreateNumber = findViewById(R.id.SalesOrderScreen);
        viewStyler.styleLayout(relativeLayoutCreateNumber, screenBackgroundColor, screenTextColor, self);

        // The paths are joined by plain concatenation, so domain_name has to end with a slash for
        // these URLs to be well formed.
        salesOrderUrl = getResources().getString(R.string.domain_name) + "Android/SalesOrder";
        salesOrderListUrl = getResources().getString(R.string.domain_name) + "Android/SalesOrderList";
        formSettingsUrl = getResources().getString(R.string.domain_name) + "Android/FormSettings";

        userProfileViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        productViewModel = new ViewModelProvider(this).get(LocalDataViewModel.class);

        // A per-device identifier, sent with each request next to the user fields.
        androidId = Settings.Secure.getString(self.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            // Any failure here, such as there being no saved profile, leaves userCode and userName
            // null for every later request.
            UserProfile profile = userProfileViewModel.getSaved();
            userCode = profile.username;
            userName = profile.password;
        } catch (Exception e) { }

        TextInputLayout textInputLayoutCategory = findViewById(R.id.textInputLayout_SalesOrder_Category);
        viewStyler.styleTextInputLayout(textInputLayoutCategory, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        categoryInput = findViewById(R.id.autoCompleteTextView_SalesOrder_Category);
        viewStyler.styleAutoCompleteText(categoryInput, dropdownTextColor, inputFontSize, inputFontStyle);

        try {
            LocalDataRepository productRepository = productViewModel.repository;
            // AsyncTask.get blocks the UI thread until every product row has been read. If the
            // read throws, the category dropdown has no adapter until onResume sets one.
            List<ProductItem> productItems = (List<ProductItem>) new LocalDataRepository.GetAllTask(productRepository.dao).execute(new String[0]).get();

            categoryNames.clear();

            String previousCategory;
            // Keeps the first occurrence of each category, in product order: categories A, B, A, C
            // become [A, B, C]. contains is a linear scan, so the cost grows with the number of
            // products times the number of categories.
            for (int i = 0; i < productItems.size(); i++) {
                previousCategory = productItems.get(i).category;

                if (!categoryNames.contains(previousCategory)) {
                    categoryNames.add(previousCategory);
                }
            }

            // Shows categoryNames in rows built from the dropdownimagerow layout, using the input
            // text colour and font settings.
            StyledDropDownAdapter adapter=new StyledDropDownAdapter(self,R.layout.dropdownimagerow,categoryNames,dropdownTextColor,inputFontSize,inputFontStyle);

            categoryInput.setAdapter(adapter);
        }catch (Exception ex){ }

        TextInputLayout textInputLayoutProduct = findViewById(R.id.textInputLayout_SalesOrder_Product);
        viewStyler.styleTextInputLayout(textInputLayoutProduct, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        productInput = findViewById(R.id.autoCompleteTextView_SalesOrder_Product);
        viewStyler.styleAutoCompleteText(productInput, dropdownTextColor, inputFontSize, inputFontStyle);

        TextInputLayout textInputLayoutQty = findViewById(R.id.textInputLayout_SalesOrder_Qty);
        viewStyler.styleTextInputLayout(textInputLayoutQty, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutAmount = findViewById(R.id.textInputLayout_SalesOrder_Amount);
        viewStyler.styleTextInputLayout(textInputLayoutAmount, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutTotalAmount = findViewById(R.id.textInputLayout_SalesOrder_TotalAmount);
        viewStyler.styleTextInputLayout(textInputLayoutTotalAmount, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutMobileNumber = findViewById(R.id.textInputLayout_SalesOrder_MobileNumber);
        viewStyler.styleTextInputLayout(textInputLayoutMobileNumber, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutName = findViewById(R.id.textInputLayout_SalesOrder_Name);
        viewStyler.styleTextInputLayout(textInputLayoutName, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutAddress = findViewById(R.id.textInputLayout_SalesOrder_Address);
        viewStyler.styleTextInputLayout(textInputLayoutAddress, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        TextInputLayout textInputLayoutPinCode = findViewById(R.id.textInputLayout_SalesOrder_PinCode);
        viewStyler.styleTextInputLayout(textInputLayoutPinCode, inputLabelBackgroundColor, inputLabelTextColor, inputLabelFontSize);

        // All seven text inputs share the dropdown text colour and the input font size and style.
        qtyInput = findViewById(R.id.textInputEditText_SalesOrder_Qty);
        viewStyler.styleTextInput(qtyInput, dropdownTextColor, inputFontSize, inputFontStyle);

        amountInput = findViewById(R.id.textInputEditText_SalesOrder_Amount);
        viewStyler.styleTextInput(amountInput, dropdownTextColor, inputFontSize, inputFontStyle);

        totalAmountInput = findViewById(R.id.textInputEditText_SalesOrder_TotalAmount);
        viewStyler.styleTextInput(totalAmountInput, dropdownTextColor, inputFontSize, inputFontStyle);

        mobileNumberInput = findViewById(R.id.textInputEditText_SalesOrder_MobileNumber);
        viewStyler.styleTextInput(mobileNumberInput, dropdownTextColor, inputFontSize, inputFontStyle);

        nameInput = findViewById(R.id.textInputEditText_SalesOrder_Name);
        viewStyler.styleTextInput(nameInput, dropdownTextColor, inputFontSize, inputFontStyle);

        addressInput = findViewById(R.id.textInputEditText_SalesOrder_Address);
        viewStyler.styleTextInput(addressInput, dropdownTextColor, inputFontSize, inputFontStyle);

        pinCodeInput = findViewById(R.id.textInputEditText_SalesOrder_PinCode);
        viewStyler.styleTextInput(pinCodeInput, dropdownTextColor, inputFontSize, inputFontStyle);

        progressBar = findViewById(R.id.progressBar_SalesOrder);
        // SRC_IN keeps the spinner's shape but replaces its colour with progressColor.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(progressColor),
                android.graphics.PorterDuff.Mode.SRC_IN
        );
        // The submit and cancel buttons here, and later the two confirm-dialog buttons, use the
        // same submit and cancel style sets.
        submitButton = findViewById(R.id.materialButton_SalesOrder_Submit);
        viewStyler.styleButton(
                submitButton,
                submitButtonTextColor,
                submitButtonBackgroundColor,
                submitButtonFontFamily,
                submitButtonFontSize,
                submitButtonFontStyle
        );
        cancelButton = findViewById(R.id.materialButton_SalesOrder_Cancel);
        viewStyler.styleButton(
                cancelButton,
                cancelButtonTextColor,
                cancelButtonBackgroundColor,
                cancelButtonFontFamily,
                cancelButtonFontSize,
                cancelButtonFontStyle
        );

        recyclerView = findViewById(R.id.recyclerView_SalesOrderReport);

        notificationText = findViewById(R.id.textView_SalesOrder_NotificationText);
        // A TextView's marquee only scrolls while the view is selected.
        notificationText.setSelected(true);
        viewStyler.styleTextView(
                notificationText,
                notificationTextColor,
                notificationBackgroundColor,
                notificationFontSize,
                notificationFontStyle
        );

        // Load the form settings from the server
        setLoading(true);
        // setLoading(true) has just run, so submit and cancel stay hidden until setLoading(false)
        // is called. The two listeners receive this request's outcome, each holding this activity.
        SalesOrderRequest request = new SalesOrderRequest(
                formSettingsUrl,
                new SalesOrderStatusListener(self),
                new SalesOrderErrorCallback(self),
                userCode,
                userName,
                androidId
        );
        // Each attempt times out after 30 seconds; the retry count and backoff multiplier are
        // Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each request, and submitSalesOrder does the same.
        Volley.newRequestQueue(self).add(request);

        // Every field is read into a final local when Submit is tapped. The confirm dialog and the
        // request both use these copies, even if the form changes later.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String product = productInput.getText().toString();
                final String category = categoryInput.getText().toString();
                final String quantity = qtyInput.getText().toString();
                final String amount = amountInput.getText().toString();
                final String totalAmount = totalAmountInput.getText().toString();
                // Only these four fields are trimmed. Product, category, qty, amount and total are
                // checked as typed, so a single space counts as filled.
                final String mobileNumber = mobileNumberInput.getText().toString().trim();
                final String customerName = nameInput.getText().toString().trim();
                final String address = addressInput.getText().toString().trim();
                final String pinCode = pinCodeInput.getText().toString().trim();

                // Every check runs instead of stopping at the first failure, so a single tap flags
                // all the missing fields at once.
                boolean fail = false;

                if (mobileNumber.length() == 0) {
                    mobileNumberInput.setError("Mobile Number Required");
                    fail = true;
                }
                if (quantity.length() == 0) {
                    qtyInput.setError("Qty Required");
                    fail = true;
                }
                if (amount.length() == 0) {
                    amountInput.setError("Amount Required");
                    fail = true;
                }
                if (totalAmount.length() == 0) {
                    totalAmountInput.setError("Total Amount Required");
                    fail = true;
                }
                if (customerName.length() == 0) {
                    nameInput.setError("Name Required");
                    fail = true;
                }
                if (address.length() == 0) {
                    addressInput.setError("Address Required");
                    fail = true;
                }
                if (pinCode.length() == 0) {
                    pinCodeInput.setError("PinCode Required");
                    fail = true;
                }
                // The two dropdowns report a missing value with a toast instead of a field error,
                // so the cancel handler has no error of theirs to clear.
                if (product.equals("")) {
                    Toast.makeText(self, "Product Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }
                if (category.equals("")) {
                    Toast.makeText(self, "Category Required", Toast.LENGTH_LONG).show();
                    fail = true;
                }

                // Only a fully filled form reaches the confirmation dialog; otherwise the tap ends
                // with the errors shown.
                if (!fail) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(self);
                        // Inflated with a null parent because the dialog supplies the container
                        // once setView is called.
                        View dialogView = LayoutInflater.from(self).inflate(R.layout.confirmsalesorder, null);

                        // Labels take the detail label style and values take the detail value
                        // style, the same split the report rows use.
                        confirmCategoryLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Category);
                        viewStyler.styleTextView(confirmCategoryLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmCategoryValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_CategoryV);
                        viewStyler.styleTextView(confirmCategoryValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmProductLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Product);
                        viewStyler.styleTextView(confirmProductLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmProductValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_ProductV);
                        viewStyler.styleTextView(confirmProductValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmQtyLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Qty);
                        viewStyler.styleTextView(confirmQtyLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmQtyValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_QtyV);
                        viewStyler.styleTextView(confirmQtyValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmAmountLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Amount);
                        viewStyler.styleTextView(confirmAmountLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmAmountValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_AmountV);
                        viewStyler.styleTextView(confirmAmountValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmTotalAmountLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_TotalAmount);
                        viewStyler.styleTextView(confirmTotalAmountLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmTotalAmountValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_TotalAmountV);
                        viewStyler.styleTextView(confirmTotalAmountValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmMobileLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_MobileNumber);
                        viewStyler.styleTextView(confirmMobileLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmMobileValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_MobileNumberV);
                        viewStyler.styleTextView(confirmMobileValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmNameLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Name);
                        viewStyler.styleTextView(confirmNameLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmNameValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_NameV);
                        viewStyler.styleTextView(confirmNameValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmAddressLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_Address);
                        viewStyler.styleTextView(confirmAddressLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmAddressValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_AddressV);
                        viewStyler.styleTextView(confirmAddressValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmPinCodeLabel = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_PinCode);
                        viewStyler.styleTextView(confirmPinCodeLabel, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                        confirmPinCodeValue = dialogView.findViewById(R.id.textView_ConfirmSalesOrder_PinCodeV);
                        viewStyler.styleTextView(confirmPinCodeValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                        confirmSubmitButton = dialogView.findViewById(R.id.materialButton_ConfirmSalesOrder_Submit);
                        viewStyler.styleButton(
                                confirmSubmitButton,
                                submitButtonTextColor,
                                submitButtonBackgroundColor,
                                submitButtonFontFamily,
                                submitButtonFontSize,
                                submitButtonFontStyle
                        );

                        confirmCancelButton = dialogView.findViewById(R.id.materialButton_ConfirmSalesOrder_Cancel);
                        viewStyler.styleButton(
                                confirmCancelButton,
                                cancelButtonTextColor,
                                cancelButtonBackgroundColor,
                                cancelButtonFontFamily,
                                cancelButtonFontSize,
                                cancelButtonFontStyle
                        );

                        // The dialog shows the copies taken at tap time, which are exactly what
                        // Confirm sends.
                        confirmCategoryValue.setText(category);
                        confirmProductValue.setText(product);
                        confirmQtyValue.setText(quantity);
                        confirmAmountValue.setText(amount);
                        confirmTotalAmountValue.setText(totalAmount);
                        confirmMobileValue.setText(mobileNumber);
                        confirmNameValue.setText(customerName);
                        confirmAddressValue.setText(address);
                        confirmPinCodeValue.setText(pinCode);

                        builder.setView(dialogView);
                        // The dialog is non-cancelable, so the back key and taps outside it do
                        // nothing; only its two buttons close it.
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();

                        // The listeners are attached after show. That works because the buttons
                        // belong to dialogView, which already exists.
                        dialog.show();

                        confirmSubmitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               // Sends the captured values to salesOrderUrl and then closes the
                               // dialog. The request runs on Volley's queue, so the dialog closes
                               // without waiting for the reply.
                               submitSalesOrder(
                                       self,
                                       userCode,
                                       userName,
                                       androidId,
                                       category,
                                       product,
                                       quantity,
                                       amount,
                                       totalAmount,
                                       mobileNumber,
                                       customerName,
                                       address,
                                       pinCode,
                                       salesOrderUrl
                               );
                               dialog.dismiss();
                            }
                        });
                        confirmCancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
                    } catch (Exception e) {
                        // Any failure while the dialog is being built or shown produces an error
                        // dialog in its place.
                        showResponseDialog(self,"ERROR", "Error Occurred EX001",true);
                    }
                }
            }
        });
        // Clears all nine inputs and the errors on the seven text fields. It then calls
        // submitSalesOrder with every order field empty and salesOrderListUrl, so the same request
        // class and listeners handle this call too.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productInput.setText("");
                categoryInput.setText("");
                qtyInput.setText("");
                amountInput.setText("");
                totalAmountInput.setText("");
                mobileNumberInput.setText("");
                nameInput.setText("");
                addressInput.setText("");
                pinCodeInput.setText("");
                qtyInput.setError(null);
                amountInput.setError(null);
                totalAmountInput.setError(null);
                mobileNumberInput.setError(null);
                nameInput.setError(null);
                addressInput.setError(null);
                pinCodeInput.setError(null);
                submitSalesOrder(
                        self,
                        userCode,
                        userName,
                        androidId,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        salesOrderListUrl
                );
            }
        });
        categoryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The whole reload runs only when a row view was delivered and the category text
                // is not empty.
                if (view != null) {
                    String category = categoryInput.getText().toString();

                    if (!category.equals("")) {
                        try {
                            // Setting qty to 0 fires the qty TextWatcher, so the total also resets
                            // to 0.00. Any product text already entered is left in place.
                            amountInput.setText("0");
                            qtyInput.setText("0");
                            amountInput.setText("0");

                            LocalDataRepository productRepository = productViewModel.repository;
                            // Loads only the products whose key matches the chosen category; get
                            // blocks until the query returns.
                            List<ProductItem> productItems = (List<ProductItem>) new LocalDataRepository.GetByKeyTask(productRepository.dao).execute(new String[]{category}).get();

                            // Both lists are cleared and refilled together to keep their indices
                            // aligned; each product code is taken from that item's imageUrl.
                            productNames.clear();
                            productCodes.clear();

                            for (int j = 0; j < productItems.size(); j++) {
                                productNames.add(productItems.get(j).name);
                                productCodes.add(productItems.get(j).imageUrl);
                            }

                            // A new adapter is installed so the product dropdown offers only this
                            // category's products.
                            OperatorSpinnerAdapter operatorAdapter=new OperatorSpinnerAdapter(self,productNames,productCodes,dropdownTextColor,inputFontSize,inputFontStyle);
                            productInput.setAdapter(operatorAdapter);
                        }catch (Exception ex){ }
                    }
                }
            }
        });
        productInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    String product = productInput.getText().toString();

                    if (!product.equals("")) {
                        try {
                            amountInput.setText("0");
                            qtyInput.setText("0");
                            amountInput.setText("0");

                            LocalDataRepository productRepository = productViewModel.repository;
                            // Looks the product up by its exact display name. Any failure in the
                            // lookup is swallowed, leaving amount and qty at 0.
                            ProductItem productItem = (ProductItem) new LocalDataRepository.GetByNameTask(productRepository.dao).execute(new String[]{product}).get();

                            // Amount takes the stored price. Because qty was just reset to 0, the
                            // total shows 0.00 until a quantity is typed; qty 3 at price 12.5 then
                            // gives 37.50.
                            amountInput.setText(productItem.price);

                            updateTotalAmount(SalesOrderActivity.this);
                        }catch (Exception ex){ }
                    }
                }
            }
        });
        // Only edits to qty trigger a recalculation. Typing in the amount field leaves the total
        // unchanged until qty changes or a product is picked.
        qtyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs after the new characters are already in the field, so
                // updateTotalAmount reads the new quantity.
                updateTotalAmount(SalesOrderActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Static, so listeners pass the activity in explicitly. Text that is empty or cannot be parsed
     * counts as 0: "3" and "12.5" give 37.50, while "" and "12.5" give 0.00.
     */
    public static void updateTotalAmount(SalesOrderActivity activity) {
        double calculatedAmount = 0, qty = 0, amount = 0;

        try {
            qty = Double.parseDouble(activity.qtyInput.getText().toString());
        } catch (Exception e) {}
        try {
            amount = Double.parseDouble(activity.amountInput.getText().toString());
        } catch (Exception e) {}

        calculatedAmount = qty * amount;

        // Formats to two decimals in the device's default locale, so some locales show a comma, as
        // in 37,50. Writing the total does not trigger another pass, because only qtyInput has a
        // watcher.
        activity.totalAmountInput.setText(String.format("%.2f", calculatedAmount));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen, and returning true marks the item
        // as handled; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e){
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so these adapters replace the ones set there.
        // Each time the screen returns, both adapters are rebuilt from the current lists, which
        // still hold the products of the last category picked.
        OperatorSpinnerAdapter operatorAdapter=new OperatorSpinnerAdapter(self,productNames,productCodes,dropdownTextColor,inputFontSize,inputFontStyle);
        productInput.setAdapter(operatorAdapter);

        StyledDropDownAdapter adapter=new StyledDropDownAdapter(self,R.layout.dropdownimagerow,categoryNames,dropdownTextColor,inputFontSize,inputFontStyle);
        categoryInput.setAdapter(adapter);
    }
    /**
     * Static helper shared by the confirm and cancel paths. It hides the buttons, then posts a
     * ProductOrderRequest to the given URL with SalesOrderResponseListener and
     * SalesOrderErrorListener, each bound to the activity. The request constructor takes product
     * before category, the reverse of this method's parameter order.
     */
    public static void submitSalesOrder(
            final SalesOrderActivity self,
            final String userCode,
            final String userName,
            final String androidId,
            final String category,
            final String product,
            final String quantity,
            final String amount,
            final String totalAmount,
            final String mobileNumber,
            final String customerName,
            final String address,
            final String pinCode,
            final String salesOrderUrl
    ) {
        self.setLoading(true);

        ProductOrderRequest request = new ProductOrderRequest(
                salesOrderUrl,
                new SalesOrderResponseListener(self),
                new SalesOrderErrorListener(self),
                userCode,
                userName,
                androidId,
                product,
                category,
                quantity,
                amount,
                totalAmount,
                mobileNumber,
                customerName,
                address,
                pinCode
        );
        // The same 30-second timeout and Volley default retries as the form-settings request.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(self).add(request);
    }
    /**
     * Builds and shows a non-cancelable result dialog styled from the activity's fields. isError
     * chooses the title bar colour and is also passed to the OK button's listener.
     */
    public static void showResponseDialog(final SalesOrderActivity self, String title, String message, boolean isError) {
        // self.self is the same activity; the field holds a reference to its own instance.
        AlertDialog.Builder builder = new AlertDialog.Builder(self.self);
        View dialogView = LayoutInflater.from(self.self).inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayoutResponseTitle = dialogView.findViewById(R.id.relativeLayout_Response_Title);
        // Error dialogs use the colorRed resource for the title bar; all others use the accent
        // colour.
        relativeLayoutResponseTitle.setBackgroundColor(isError ? self.getResources().getColor(R.color.colorRed) : Color.parseColor(self.accentColor));

        TextView textViewResponseTitle = dialogView.findViewById(R.id.textView_Response_Title);
        self.viewStyler.styleTextView(textViewResponseTitle, "", self.titleColor, self.titleFontSize, self.titleFontStyle);
        textViewResponseTitle.setText(title);

        TextView textViewResponseMessage = dialogView.findViewById(R.id.textView_Response_Message);
        self.viewStyler.styleTextView(textViewResponseMessage, "", self.detailValueColor, self.detailValueFontSize, self.detailValueFontStyle);
        textViewResponseMessage.setText(message);

        MaterialButton materialButtonResponseOk = dialogView.findViewById(R.id.materialButton_Response_Ok);
        self.viewStyler.styleButton(
                materialButtonResponseOk,
                self.submitButtonTextColor,
                self.submitButtonBackgroundColor,
                self.submitButtonFontFamily,
                self.submitButtonFontSize,
                self.submitButtonFontStyle
        );

        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Back is disabled, so the OK button is the dialog's only way out.
        // SalesOrderClearClickListener receives the activity, the error flag and the dialog.
        materialButtonResponseOk.setOnClickListener(new SalesOrderClearClickListener(self, isError, dialog));
    }
    /**
     * The progress bar and the two main buttons are never visible together, so neither submit nor
     * cancel can be tapped while loading is shown.
     */
    public void setLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A non-static inner class, so row binding reads the activity's colour and font fields,
     * shareIconUrl and viewStyler directly. The constructor's self argument only sets context,
     * while the activity field always holds the enclosing instance.
     */
    public final class SalesOrderReportAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<SalesOrderReportItem> reportItems;
        public final SalesOrderActivity activity = SalesOrderActivity.this;

        public SalesOrderReportAdapter(SalesOrderActivity self, List<SalesOrderReportItem> items) {
            context = self;
            reportItems = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to the parent itself.
            View listItem= LayoutInflater.from(context).inflate(R.layout.salesorderreportlayout, parent, false);
            ReportViewHolder viewHolder = new ReportViewHolder(listItem);
            return viewHolder;
        }

        /**
         * Fills every value view from the item at position. Amount, qty and total pass through
         * String.valueOf, so they appear in Java's default number formatting rather than the two
         * decimals used on the form.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ReportViewHolder)holder).oDateValue.setText(reportItems.get(position).getODate());
            ((ReportViewHolder)holder).oTimeValue.setText(reportItems.get(position).getOTime());
            ((ReportViewHolder)holder).dDateValue.setText(reportItems.get(position).getDDate());
            ((ReportViewHolder)holder).dTimeValue.setText(reportItems.get(position).getDTime());
            ((ReportViewHolder)holder).userIdValue.setText(reportItems.get(position).getUserID());
            ((ReportViewHolder)holder).categoryValue.setText(reportItems.get(position).getProductCategory());
            ((ReportViewHolder)holder).productValue.setText(reportItems.get(position).getProductName());
            ((ReportViewHolder)holder).amountValue.setText(String.valueOf(reportItems.get(position).getAmount()));
            ((ReportViewHolder)holder).qtyValue.setText(String.valueOf(reportItems.get(position).getQty()));
            ((ReportViewHolder)holder).totalAmountValue.setText(String.valueOf(reportItems.get(position).getTotalAmount()));
            ((ReportViewHolder)holder).mobileNumberValue.setText(reportItems.get(position).getMobileNumber());
            ((ReportViewHolder)holder).customerNameValue.setText(reportItems.get(position).getCustomerName());
            ((ReportViewHolder)holder).addressValue.setText(reportItems.get(position).getAddress());
            ((ReportViewHolder)holder).pinCodeValue.setText(reportItems.get(position).getPinCode());

            // The status is upper-cased only for matching: "shipped" and "Shipped" both get the
            // shipped colours. The text shown keeps its original case, with one space added on
            // each side.
            String status = reportItems.get(position).getStatus().toUpperCase();

            // Any status other than DELIVERED, CANCELLED or SHIPPED gets the pending colours. In
            // every branch, the card stroke takes that status's background colour.
            if (status.equals("DELIVERED")) {
                ((ReportViewHolder)holder).statusValue.setTextColor(Color.parseColor(deliveredTextColor));
                ((ReportViewHolder)holder).statusValue.setBackgroundColor(Color.parseColor(deliveredBackgroundColor));
                ((ReportViewHolder)holder).statusCard.setStrokeColor(Color.parseColor(deliveredBackgroundColor));
            } else if (status.equals("CANCELLED")) {
                ((ReportViewHolder)holder).statusValue.setTextColor(Color.parseColor(cancelledTextColor));
                ((ReportViewHolder)holder).statusValue.setBackgroundColor(Color.parseColor(cancelledBackgroundColor));
                ((ReportViewHolder)holder).statusCard.setStrokeColor(Color.parseColor(cancelledBackgroundColor));
            } else if (status.equals("SHIPPED")) {
                ((ReportViewHolder)holder).statusValue.setTextColor(Color.parseColor(shippedTextColor));
                ((ReportViewHolder)holder).statusValue.setBackgroundColor(Color.parseColor(shippedBackgroundColor));
                ((ReportViewHolder)holder).statusCard.setStrokeColor(Color.parseColor(shippedBackgroundColor));
            } else {
                ((ReportViewHolder)holder).statusValue.setTextColor(Color.parseColor(pendingTextColor));
                ((ReportViewHolder)holder).statusValue.setBackgroundColor(Color.parseColor(pendingBackgroundColor));
                ((ReportViewHolder)holder).statusCard.setStrokeColor(Color.parseColor(pendingBackgroundColor));
            }

            ((ReportViewHolder)holder).statusValue.setText(" " + reportItems.get(position).getStatus() + " ");
            ((ReportViewHolder)holder).remarksValue.setText(reportItems.get(position).getRemarks());

            // Glide loads the row's product image and the share icon used by every row. Binding
            // runs again each time a row is recycled, so both images are reloaded into the reused
            // views.
            com.bumptech.glide.Glide.with(context).load(reportItems.get(position).getProductImageURL()).into(((ReportViewHolder)holder).operatorImage);
            com.bumptech.glide.Glide.with(context).load(shareIconUrl).into(((ReportViewHolder)holder).shareImage);

            // The row position at bind time is boxed and passed, together with this adapter, to
            // SalesOrderShareListener.
            Integer index = position;
            ((ReportViewHolder)holder).shareImage.setOnClickListener(new SalesOrderShareListener(this, index));
        }
        @Override
        public int getItemCount() {
            // The count is the size of the list passed to the constructor. The list is stored, not
            // copied, so changes made elsewhere appear once the adapter is notified.
            return reportItems.size();
        }

        /**
         * Styling runs once, when a holder is created, not on every bind. Only the value views,
         * the card and the two images are kept as fields for onBindViewHolder.
         */
        public final class ReportViewHolder extends RecyclerView.ViewHolder {
            public MaterialCardView statusCard;
            public ImageView operatorImage, shareImage;
            public TextView oDateValue, oTimeValue, dDateValue, dTimeValue, userIdValue, categoryValue,
                    productValue, amountValue, qtyValue, totalAmountValue, mobileNumberValue,
                    customerNameValue, addressValue, pinCodeValue, statusValue, remarksValue;
            public ReportViewHolder(View view) {
                super(view);
                statusCard = view.findViewById(R.id.cardView_SalesOrderReportLayout_ID);
                // onBindViewHolder overwrites this stroke with a status colour every time the row
                // is bound.
                statusCard.setStrokeColor(Color.parseColor(cardStrokeColor));

                RelativeLayout relativeLayoutSalesOrderLayoutMain = view.findViewById(R.id.relativeLayout_SalesOrderReportLayout_Main);
                relativeLayoutSalesOrderLayoutMain.setBackgroundColor(Color.parseColor(cardStrokeColor));

                RelativeLayout relativeLayoutSalesOrderLayoutContent = view.findViewById(R.id.relativeLayout_SalesOrderReportLayout_Content);
                relativeLayoutSalesOrderLayoutContent.setBackgroundColor(Color.parseColor(operatorIconColor));

                operatorImage = view.findViewById(R.id.imageView_SalesOrderReportLayout_Operator);

                shareImage = view.findViewById(R.id.imageView_SalesOrderReportLayout_Share);

                // Label views are styled here and not kept, because binding never changes them.
                TextView textViewODate = view.findViewById(R.id.textView_SalesOrderReportLayout_ODate);
                viewStyler.styleTextView(textViewODate, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewDDate = view.findViewById(R.id.textView_SalesOrderReportLayout_DDate);
                viewStyler.styleTextView(textViewDDate, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewCategory = view.findViewById(R.id.textView_SalesOrderReportLayout_Category);
                viewStyler.styleTextView(textViewCategory, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewProduct = view.findViewById(R.id.textView_SalesOrderReportLayout_Product);
                viewStyler.styleTextView(textViewProduct, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewQty = view.findViewById(R.id.textView_SalesOrderReportLayout_Qty);
                viewStyler.styleTextView(textViewQty, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewAmount = view.findViewById(R.id.textView_SalesOrderReportLayout_Amount);
                viewStyler.styleTextView(textViewAmount, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewTotalAmount = view.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmount);
                viewStyler.styleTextView(textViewTotalAmount, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewUserId = view.findViewById(R.id.textView_SalesOrderReportLayout_UserID);
                viewStyler.styleTextView(textViewUserId, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewMobileNumber = view.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumber);
                viewStyler.styleTextView(textViewMobileNumber, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewCustomerName = view.findViewById(R.id.textView_SalesOrderReportLayout_CustomerName);
                viewStyler.styleTextView(textViewCustomerName, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewAddress = view.findViewById(R.id.textView_SalesOrderReportLayout_Address);
                viewStyler.styleTextView(textViewAddress, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewPinCode = view.findViewById(R.id.textView_SalesOrderReportLayout_PinCode);
                viewStyler.styleTextView(textViewPinCode, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewStatus = view.findViewById(R.id.textView_SalesOrderReportLayout_Status);
                viewStyler.styleTextView(textViewStatus, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                TextView textViewRemarks = view.findViewById(R.id.textView_SalesOrderReportLayout_Remarks);
                viewStyler.styleTextView(textViewRemarks, "", detailLabelColor, detailLabelFontSize, detailLabelFontStyle);

                // Value views are kept for onBindViewHolder and take the detail value style.
                oDateValue = view.findViewById(R.id.textView_SalesOrderReportLayout_ODateV);
                viewStyler.styleTextView(oDateValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                oTimeValue = view.findViewById(R.id.textView_SalesOrderReportLayout_OTimeV);
                viewStyler.styleTextView(oTimeValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                dDateValue = view.findViewById(R.id.textView_SalesOrderReportLayout_DDateV);
                viewStyler.styleTextView(dDateValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                dTimeValue = view.findViewById(R.id.textView_SalesOrderReportLayout_DTimeV);
                viewStyler.styleTextView(dTimeValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                categoryValue = view.findViewById(R.id.textView_SalesOrderReportLayout_CategoryV);
                viewStyler.styleTextView(categoryValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                productValue = view.findViewById(R.id.textView_SalesOrderReportLayout_ProductV);
                viewStyler.styleTextView(productValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                qtyValue = view.findViewById(R.id.textView_SalesOrderReportLayout_QtyV);
                viewStyler.styleTextView(qtyValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                amountValue = view.findViewById(R.id.textView_SalesOrderReportLayout_AmountV);
                viewStyler.styleTextView(amountValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                totalAmountValue = view.findViewById(R.id.textView_SalesOrderReportLayout_TotalAmountV);
                viewStyler.styleTextView(totalAmountValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                userIdValue = view.findViewById(R.id.textView_SalesOrderReportLayout_UserIDV);
                viewStyler.styleTextView(userIdValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                mobileNumberValue = view.findViewById(R.id.textView_SalesOrderReportLayout_MobileNumberV);
                viewStyler.styleTextView(mobileNumberValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                customerNameValue = view.findViewById(R.id.textView_SalesOrderReportLayout_CustomerNameV);
                viewStyler.styleTextView(customerNameValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                addressValue = view.findViewById(R.id.textView_SalesOrderReportLayout_AddressV);
                viewStyler.styleTextView(addressValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                pinCodeValue = view.findViewById(R.id.textView_SalesOrderReportLayout_PinCodeV);
                viewStyler.styleTextView(pinCodeValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                statusValue = view.findViewById(R.id.textView_SalesOrderReportLayout_StatusV);
                viewStyler.styleTextView(statusValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);

                remarksValue = view.findViewById(R.id.textView_SalesOrderReportLayout_RemarksV);
                viewStyler.styleTextView(remarksValue, "", detailValueColor, detailValueFontSize, detailValueFontStyle);
            }
        }
    }
}
