/*
 * Shows the offers and plans for one mobile number. The screen is themed from the first
 * AppSettings row, and the launching intent supplies the plans JSON and the circle name. Element 0
 * of the "jresponse" array fills the operator-and-circle and number headers. Each key of element
 * 1's "records" object becomes a tab title after a fixed "BEST OFFER" tab. The raw response and
 * the titles go to TitledPagerAdapter with the mode "MOBILE", and the TabLayout builds its tabs
 * from the ViewPager.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobilePlanActivity extends AppCompatActivity {
    public final MobilePlanActivity thisActivity = this;
    public String backgroundColor = "";
    public String layoutColor = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String statusBarColor = "";
    public String headerColor = "";
    public String operatorTextColor = "";
    public String numberTextColor = "";
    public int operatorTextSize = 0;
    public int operatorTextPadding = 0;
    public int numberTextSize = 0;
    public int numberTextPadding = 0;
    public TextView operatorNameValueView;
    public TextView numberValueView;
    public ViewPager viewPager;
    public ViewStyler uiHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        // Settings are read before super.onCreate so that setTheme affects inflation. On failure
        // every field keeps its "" or 0 default.
        try {
            AppSettingsViewModel themeViewModel = new ViewModelProvider(MobilePlanActivity.this).get(AppSettingsViewModel.class);
            AppSettings themeEntity = themeViewModel.loadSettings().get(0);
            int app_theme = getResources().getIdentifier("@style/Theme." + themeEntity.themesName, null, getPackageName());
            setTheme(app_theme);
            // backgroundColor receives the other-page background image URL and layoutColor the
            // colour; styleLayout takes them in that order.
            backgroundColor = themeEntity.otherPageBackgroundImageUrl;
            layoutColor = themeEntity.otherPageBackgroundColor;
            actionBarColor = themeEntity.titleBarBackgroundColor;
            titleColor = themeEntity.titleBarTextColor;
            statusBarColor = themeEntity.statusBarBackgroundColor;
            headerColor = themeEntity.userInfoBackgroundColor;
            operatorTextColor = themeEntity.labelTextColor;
            operatorTextSize = themeEntity.labelTextSize;
            // The label and body "padding" fields are filled from the settings' text style values.
            operatorTextPadding = themeEntity.labelTextStyle;
            numberTextColor = themeEntity.bodyTextColor;
            numberTextSize = themeEntity.bodyTextSize;
            numberTextPadding = themeEntity.bodyTextStyle;
        } catch (Exception e) {

        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobileplan);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //noinspection deprecation
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        // The title text is fixed; only its colour comes from the settings, via an HTML font tag.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">OFFERS & PLANS</font>"));

        uiHelper = new ViewStyler();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.MobilePlanScreen);
        uiHelper.styleLayout(relativeLayout, layoutColor, backgroundColor, thisActivity);

        // The caller passes the raw plans JSON under "response" and the circle name under
        // "circlename".
        Bundle bundle1 = getIntent().getExtras();
        String response = bundle1.getString("response");
        String circlename = bundle1.getString("circlename");

        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout_MobilePlan_Header);
        // The header gets only a colour; the empty string stands for "no background image".
        uiHelper.styleLayout(headerLayout, headerColor, "", thisActivity);

        TextView operatorNameText = (TextView) findViewById(R.id.textView_MobilePlan_OperatorName);
        // Label views ("operator", "number") use the label style, and the value views next to them
        // use the body style.
        uiHelper.styleTextView(operatorNameText, "", operatorTextColor, operatorTextSize, operatorTextPadding);
        operatorNameValueView = (TextView) findViewById(R.id.textView_MobilePlan_OperatorNameV);
        uiHelper.styleTextView(operatorNameValueView, "", numberTextColor, numberTextSize, numberTextPadding);

        TextView numberText = (TextView) findViewById(R.id.textView_MobilePlan_Number);
        uiHelper.styleTextView(numberText, "", operatorTextColor, operatorTextSize, operatorTextPadding);
        numberValueView = (TextView) findViewById(R.id.textView_MobilePlan_NumberV);
        uiHelper.styleTextView(numberValueView, "", numberTextColor, numberTextSize, numberTextPadding);

        // Tab order is "BEST OFFER" first, then the record keys in the order JSONObject.keys()
        // yields them.
        ArrayList<String> pageTitles = new ArrayList<>();
        // A parse failure stops here and keeps the titles added so far. For example, with
        // {"jresponse":[{"tel":"98…","operator":"X"},{"records":{"TOPUP":…,"DATA":…}}]} the titles
        // are BEST OFFER, TOPUP, DATA; if element 1 is missing, only BEST OFFER remains.
        try {
            JSONObject jsonobject = new JSONObject(response);
            JSONArray topJArray = jsonobject.getJSONArray("jresponse");
            JSONObject bestOfferJSON = topJArray.getJSONObject(0);
            String numberString = bestOfferJSON.getString("tel");
            String operatorString = bestOfferJSON.getString("operator");

            // The circle name from the intent is appended to the operator, e.g. "X" and "Delhi"
            // give "X Delhi".
            operatorNameValueView.setText(operatorString + " " + circlename);
            numberValueView.setText(numberString);

            pageTitles.add("BEST OFFER");// first tab

            JSONObject plansJSON = topJArray.getJSONObject(1);
            JSONObject recordsJSON = plansJSON.getJSONObject("records");

            Iterator<String> iter = recordsJSON.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                pageTitles.add(key);
            }
        } catch (Exception ex) {

        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter gets the whole response string, not just the parsed titles, along with the
        // mode "MOBILE".
        TitledPagerAdapter adapter = new TitledPagerAdapter(getSupportFragmentManager(), "MOBILE", response, pageTitles);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled with the adapter's page titles, and keeps tab
        // selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
