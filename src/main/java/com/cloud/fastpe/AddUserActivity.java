/*
 * Builds a form for creating a sub-user whose allowed types depend on the signed-in user's type,
 * styles its views from stored app settings, and posts the form to the server with Volley.
 * onCreate first copies the first stored settings row into the styling fields and applies the
 * theme before the content view is inflated. It then reads the saved profile for the credentials
 * sent with the request. The submit listener validates the four fields, switches the screen to its
 * loading state through setLoading, and queues an AddUserRequest whose listeners receive this
 * activity. showResponseDialog reuses the same styling fields to show a result dialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

public class AddUserActivity extends AppCompatActivity {
    public TextInputEditText userNameInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public AutoCompleteTextView userTypeInput;
    public MaterialButton submitButton;
    public MaterialButton cancelButton;
    public ProgressBar progressBar;
    public ViewStyler viewStyler;
    public ReportViewModel userViewModel;
    /**
     * Self reference used where an anonymous listener needs the activity as a Context.
     */
    public final AddUserActivity context=this;
    /**
     * Colors are held as strings for Color.parseColor and stay empty until onCreate copies them
     * from the settings row.
     */
    public String backgroundColor="",screenColor="";
    public String primaryColor="";
    public String titleColor="";
    public String statusBarColor="";
    public String submitBackgroundColor="";
    public String submitTextColor="";
    public String cancelBackgroundColor="";
    public String cancelTextColor="";
    public String inputTextColor="";
    public String inputHintColor="";
    public String progressColor="";
    public String editTextColor="";

    public String okButtonColor="";
    public String logoUrl="";
    /**
     * Numeric style values copied from the settings row; they stay zero until loaded.
     */
    public int titleFontSize=0,titleFontStyle=0;
    public int submitCornerRadius=0,submitStrokeWidth=0,submitTextSize=0;
    public int cancelCornerRadius=0,cancelStrokeWidth=0,cancelTextSize=0;
    public int inputFontSize=0,inputFontStyle=0,inputBoxColor=0;
    public int okButtonFontSize=0,okButtonFontStyle=0;
    /**
     * Values sent with each add request: the device id plus the saved profile's username and
     * password, stored under these names.
     */
    public String androidId,authToken,authKey;
    /**
     * Decides which user types the dropdown offers.
     */
    public String loggedInUserType;
    /**
     * Static so the submit listener can read it; rebuilt from the domain string resource on each
     * onCreate.
     */
    public static String addUserUrl="";
    /**
     * Settings are read before super.onCreate so that setTheme takes effect before any view is
     * created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any failure while loading settings is swallowed, and the fields keep their empty or zero
        // defaults.
        try{

            AppSettingsViewModel model = new ViewModelProvider(AddUserActivity.this).get(AppSettingsViewModel.class);

            List<AppSettings> settingList = model.loadSettings();

            // Only the first stored settings row is used.
            AppSettings appSettings=settingList.get(0);

            // The theme is resolved by name, so a themesName of Dark looks up @style/Theme.Dark in
            // this package.
            int theme = getResources().getIdentifier("@style/Theme." + appSettings.themesName, null, getPackageName());
            setTheme(theme);
            backgroundColor=appSettings.otherPageBackgroundImageUrl;
            screenColor=appSettings.otherPageBackgroundColor;
            primaryColor=appSettings.titleBarBackgroundColor;

            titleColor=appSettings.titleBarTextColor;
            titleFontSize=appSettings.titleBarTextSize;
            titleFontStyle=appSettings.titleBarTextStyle;

            statusBarColor=appSettings.statusBarBackgroundColor;

            submitBackgroundColor=appSettings.submitButtonBackgroundColor;
            submitTextColor=appSettings.submitButtonTextColor;
            submitCornerRadius=appSettings.submitButtonTextSize;
            submitStrokeWidth=appSettings.submitButtonTextStyle;
            submitTextSize=appSettings.submitButtonCornerRadius;

            cancelBackgroundColor=appSettings.cancelButtonBackgroundColor;
            cancelTextColor=appSettings.cancelButtonTextColor;
            cancelCornerRadius=appSettings.cancelButtonTextSize;
            cancelStrokeWidth=appSettings.cancelButtonTextStyle;
            cancelTextSize=appSettings.cancelButtonCornerRadius;

            inputTextColor =appSettings.textBoxNormalColor;
            inputHintColor=appSettings.textBoxActiveColor;
            progressColor=appSettings.progressBarColor;
            editTextColor=appSettings.textBoxTextColor;
            inputFontSize=appSettings.textBoxTextSize;
            inputFontStyle=appSettings.textBoxTextStyle;
            inputBoxColor=appSettings.textBoxCornerRadius;

            // These body-text values are used for the response dialog's message text.
            okButtonColor=appSettings.bodyTextColor;
            okButtonFontSize=appSettings.bodyTextSize;
            okButtonFontStyle=appSettings.bodyTextStyle;

            logoUrl=appSettings.logoUrl;

        }
        catch (Exception e){
        }
        //*****code for toolbar*****
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // The action bar is used without a null check, so the theme chosen above must provide one.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The logo is scaled to a 32 dp square; at a screen density of 2.0 that is 64 by 64
        // pixels.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,getResources().getDisplayMetrics());
        RequestBuilder<Drawable> r=Glide.with(context)
                .load(logoUrl)
                .override(px,px)
                ;
        // Loading is asynchronous; IconTarget sets the icon once Glide delivers the drawable.
        r.into(new IconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(primaryColor)));

        // setStatusBarColor exists from API 21, hence the version check; the translucent flag is
        // cleared and the bar-background flag added so the color is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String title="ADD USER";
        // Missing extras throw here and the default title is kept; a bundle without the key yields
        // null instead.
        try{
            Bundle bundle=getIntent().getExtras();
            title=bundle.getString("title");
        }
        catch (Exception e){
        }
        // The title is wrapped in a font tag so the action bar shows it in the configured title
        // color.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + title + "</font>"));

        viewStyler=new ViewStyler();
        RelativeLayout relativeLayout = this.findViewById(R.id.AddUserScreen);
        viewStyler.styleLayout(relativeLayout,screenColor,backgroundColor,context);


        //*****code for toolbar end*****

        String domainName=getResources().getString(R.string.domain_name);
        // The domain resource is concatenated directly, so it must end with its own path
        // separator.
        addUserUrl=domainName+ "Android/AddUser";

        userViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // The device's ANDROID_ID is read once here and sent with each request.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing saved profile leaves the credentials and loggedInUserType null.
        try {
            UserProfile userProfile = userViewModel.getSaved();
            authToken=userProfile.username;
            authKey=userProfile.password;
            loggedInUserType=userProfile.userType;
        }
        catch (Exception e){
        }

        // The four layouts share one hint color, outline color and corner setting.
        TextInputLayout usernameLayout=findViewById(R.id.textInputLayout_User_UserName);
        viewStyler.styleTextInputLayout(usernameLayout,inputHintColor,inputTextColor,inputBoxColor);
        TextInputLayout nameLayout=findViewById(R.id.textInputLayout_User_Name);
        viewStyler.styleTextInputLayout(nameLayout,inputHintColor,inputTextColor,inputBoxColor);
        TextInputLayout emailLayout=findViewById(R.id.textInputLayout_User_EmailID);
        viewStyler.styleTextInputLayout(emailLayout,inputHintColor,inputTextColor,inputBoxColor);
        TextInputLayout userTypeLayout=findViewById(R.id.textInputLayout_User_UserType);
        viewStyler.styleTextInputLayout(userTypeLayout,inputHintColor,inputTextColor,inputBoxColor);

        userNameInput =findViewById(R.id.textInputEditText_User_UserName);
        viewStyler.styleTextInput(userNameInput,editTextColor,inputFontSize,inputFontStyle);
        nameInput =findViewById(R.id.textInputEditText_User_Name);
        viewStyler.styleTextInput(nameInput,editTextColor,inputFontSize,inputFontStyle);
        emailInput =findViewById(R.id.textInputEditText_User_EmailID);
        viewStyler.styleTextInput(emailInput,editTextColor,inputFontSize,inputFontStyle);
        progressBar = findViewById(R.id.progressBar_User);
        // The spinner is tinted by replacing its drawable's color with progressColor through
        // SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);

        userTypeInput =findViewById(R.id.autoCompleteTextView_User_UserType);
        viewStyler.styleAutoCompleteText(userTypeInput,editTextColor,inputFontSize,inputFontStyle);


                //set list of user types the logged-in user may create
        ArrayList<CharSequence> userTypeList = new ArrayList<>();
        if(loggedInUserType.equals("Admin")){
            userTypeList.add("Distributor");
            userTypeList.add("API");
        }
        else if(loggedInUserType.equals("Distributor")){
            userTypeList.add("SubDistributor");
            userTypeList.add("Retailer");
        }
        else if(loggedInUserType.equals("SubDistributor")){
            userTypeList.add("Retailer");
        }
        else if(loggedInUserType.equals("Retailer")){
        }
        // The adapter gets the same text color, size and style as the inputs so the dropdown rows
        // match them.
        userTypeInput.setAdapter(new StyledDropDownAdapter(context, R.layout.dropdownrow, userTypeList,editTextColor,inputFontSize,inputFontStyle));

        submitButton=findViewById(R.id.materialButton_User_Submit);
        viewStyler.styleButton(submitButton,submitBackgroundColor,submitTextColor,submitCornerRadius,submitStrokeWidth,submitTextSize);
        cancelButton=findViewById(R.id.materialButton_User_Cancel);
        viewStyler.styleButton(cancelButton,cancelBackgroundColor,cancelTextColor,cancelCornerRadius,cancelStrokeWidth,cancelTextSize);

        // Every check runs before deciding, so each failing field shows its error after a single
        // tap.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userName= userNameInput.getText().toString();
                String name=nameInput.getText().toString();
                String emailId=emailInput.getText().toString();
                String userType=userTypeInput.getText().toString();

                boolean hasError = false;
                // The user name must be exactly 10 characters; both empty and 9-character input
                // fail with the same message.
                if (userName.length()!=10) {
                    userNameInput.setError("UserName Required");
                    hasError = true;
                }
                if (name.isEmpty()) {
                    nameInput.setError("Name Required");
                    hasError = true;
                }
                if (emailId.isEmpty()) {
                    emailInput.setError("EMailID Required");
                    hasError = true;
                }
                // An empty address also fails this pattern, so its error replaces the Required
                // text set just above.
                if(!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()){
                    emailInput.setError("EMailID Not Valid");
                    hasError = true;
                }
                // The user type field has no inline error, so a toast is shown instead.
                if (userType.isEmpty()) {
                    Toast.makeText(context,"Invalid UserType",Toast.LENGTH_LONG).show();
                    hasError = true;
                }

                if (!hasError) {
                    // setLoading runs before the request is queued so the buttons are hidden while
                    // it is pending.
                    AddUserActivity currentActivity = AddUserActivity.this;
                    String authToken = currentActivity.authToken;
                    String authKey = currentActivity.authKey;
                    String androidId = currentActivity.androidId;
                    String requestUrl = AddUserActivity.addUserUrl;
                    currentActivity.setLoading(true);
                    // Both listeners receive the activity so they can act on this screen when the
                    // server answers.
                    AddUserRequest request = new AddUserRequest(
                            requestUrl, new AddUserSuccessListener(currentActivity), new AddUserErrorListener(currentActivity),
                            authToken, authKey, androidId,
                            userName, name, emailId, userType);
                    // Each attempt waits up to 30000 ms, using Volley's default retry count and
                    // backoff multiplier.
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    RequestQueue requestQueue = Volley.newRequestQueue(currentActivity);
                    request.setRetryPolicy(retryPolicy);
                    requestQueue.add(request);
                }
            }
        });

        // Resets the form without closing it; the user type field has no inline error to clear.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNameInput.setText("");
                nameInput.setText("");
                emailInput.setText("");
                userTypeInput.setText("");
                userNameInput.setError(null);
                nameInput.setError(null);
                emailInput.setError(null);
            }
        });
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the activity; other
     * items get the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try{
                finish();
            }
            catch (Exception e){
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the spinner in place of both buttons while true, so the form can't be submitted again
     * until this is called with false.
     */
    public final void setLoading(boolean enable){
        if (enable){
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and given the activity, so callers outside this class can build the dialog from its
     * styling fields and viewStyler, which onCreate must already have set.
     */
    public static void showResponseDialog(AddUserActivity currentActivity, String title, String message, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity.context);
        View responseDialogView = LayoutInflater.from(currentActivity.context).inflate(R.layout.responsedialog, null);

        RelativeLayout relativeLayout_Response_Title = responseDialogView.findViewById(R.id.relativeLayout_Response_Title);
        // Errors get a fixed red title bar; success uses the configured title bar color.
        if (isError){
            relativeLayout_Response_Title.setBackgroundColor(currentActivity.getResources().getColor(R.color.colorRed));
        }
        else {
            relativeLayout_Response_Title.setBackgroundColor(Color.parseColor(currentActivity.primaryColor));
        }
        TextView textView_Response_Title = responseDialogView.findViewById(R.id.textView_Response_Title);
        currentActivity.viewStyler.styleTextView(textView_Response_Title,"",currentActivity.titleColor,currentActivity.titleFontSize,currentActivity.titleFontStyle);
        textView_Response_Title.setText(title);
        TextView textView_Response_Message = responseDialogView.findViewById(R.id.textView_Response_Message);
        currentActivity.viewStyler.styleTextView(textView_Response_Message,"",currentActivity.okButtonColor,currentActivity.okButtonFontSize,currentActivity.okButtonFontStyle);
        textView_Response_Message.setText(message);
        MaterialButton materialButton_Response_Ok = responseDialogView.findViewById(R.id.materialButton_Response_Ok);
        // The OK button takes the submit button's styling.
        currentActivity.viewStyler.styleButton(materialButton_Response_Ok,currentActivity.submitBackgroundColor,currentActivity.submitTextColor,currentActivity.submitCornerRadius,currentActivity.submitStrokeWidth,currentActivity.submitTextSize);

        builder.setView(responseDialogView);
        // Back presses and outside taps can't dismiss the dialog, so closing it is left to the OK
        // button's listener.
        builder.setCancelable(false);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // The listener is attached after show and receives the error flag together with the dialog
        // itself.
        materialButton_Response_Ok.setOnClickListener(new UserDialogClickListener(currentActivity,isError, dialog));
    }
}
