/*
 * Builds an offers and plans screen from a JSON string passed in the launching intent. Theme,
 * colors and text styles come from the first AppSettings record and are read before
 * super.onCreate. The header shows operator and number taken from the first element of the
 * "jresponse" array. The same raw response, the type "DTH" and two tab titles go to a
 * TitledPagerAdapter, whose pages the TabLayout mirrors.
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

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public class DTHPlanActivity extends AppCompatActivity
{

    public final DTHPlanActivity activity = this;
    public ViewPager viewPager;
    public ViewStyler styler;
    public String backgroundUrl = "";
    public String backgroundColor = "";
    public String actionBarColor = "";
    public String titleColor = "";
    public String statusBarColor = "";
    public String headerColor = "";
    public String operatorFont ="";
    public String numberFont = "";
    public int operatorSize = 0;
    public int operatorStyle =  0;
    public int numberSize = 0;
    public int numberStyle = 0;

    public TextView operatorNameView;
    public TextView numberView;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // On failure the exception is swallowed and the fields keep their "" and 0 defaults.
        try{
            AppSettingsViewModel vm = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            AppSettings settings = (AppSettings) vm.loadSettings().get(0);
            String packageName = settings.themesName;
            setTheme(getResources().getIdentifier("@style/Theme."+packageName,null,getPackageName()));
            this.backgroundUrl = settings.otherPageBackgroundImageUrl;
            this.backgroundColor = settings.otherPageBackgroundColor;
            this.actionBarColor = settings.titleBarBackgroundColor;
            this.titleColor = settings.titleBarTextColor;
            this.statusBarColor = settings.statusBarBackgroundColor;
            this.headerColor = settings.userInfoBackgroundColor;
            this.operatorFont = settings.labelTextColor;
            this.operatorSize = settings.labelTextSize;
            this.operatorStyle = settings.labelTextStyle;
            this.numberFont = settings.bodyTextColor;
            this.numberSize = settings.bodyTextSize;
            this.numberStyle = settings.bodyTextStyle;
        }
        catch(Exception e){

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthplan);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        // Color.parseColor runs here without an emptiness check, so the settings must supply a
        // valid color string; an empty or malformed one throws IllegalArgumentException.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));
        if(Build.VERSION.SDK_INT >= 21){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        // The title text is fixed; only its color comes from settings.
        this.setTitle(Html.fromHtml("<font color=\""+this.titleColor+"\">OFFERS & PLANS</font>"));
        this.styler = new ViewStyler();
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.DTHPlanScreen);
        this.styler.styleLayout(layout, this.backgroundColor, this.backgroundUrl, activity);
        // The launching intent must carry extras; getExtras returns null otherwise. The "response"
        // key holds the JSON string used below.
        Bundle info = getIntent().getExtras();
        String initialResponse = info.getString("response");

        RelativeLayout headerlayout = (RelativeLayout) findViewById(R.id.relativeLayout_DTHPlan_Header);
        // The header gets its own color and no background image.
        this.styler.styleLayout(headerlayout, this.headerColor, "", activity);

        // Labels use the label text settings, while the value views use the body settings. The
        // value views are also kept in fields so the parsed operator and number can be written
        // into them.
        TextView titleView1 = (TextView) findViewById(R.id.textView_DTHPlan_OperatorName);
        {
            this.styler.styleTextView(titleView1, "", this.operatorFont, this.operatorSize, this.operatorStyle);
        }
        TextView titleView2 = (TextView) findViewById(R.id.textView_DTHPlan_OperatorNameV);
        operatorNameView=titleView2;
        {
            this.styler.styleTextView(titleView2, "", this.numberFont, this.numberSize, this.numberStyle);
        }
        TextView titleView3 = (TextView) findViewById(R.id.textView_DTHPlan_Number);
        {
            this.styler.styleTextView(titleView3, "", this.operatorFont, this.operatorSize, this.operatorStyle);
        }
        TextView titleView4 = (TextView) findViewById(R.id.textView_DTHPlan_NumberV);
        numberView=titleView4;
        {
            this.styler.styleTextView(titleView4, "", this.numberFont, this.numberSize, this.numberStyle);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ArrayList<String> tabList = new ArrayList();
        // Both tab titles are added before parsing, so a parse failure still leaves two titles for
        // the pager.
        try
        {
            tabList.add("BEST OFFER");
            tabList.add("CUSTOMER INFO");
            // Expects a shape like {"jresponse":[{"tel":…,"operator":…}]}. Only element 0 is read,
            // with "operator" going to operatorNameView and "tel" to numberView. Any missing key
            // throws, leaving both views unchanged.
            JSONObject jObjectz = new JSONObject(initialResponse);
            JSONObject jsonResponse = jObjectz.getJSONArray("jresponse").getJSONObject(0);
            String number = jsonResponse.getString("tel");
            String operatorName = jsonResponse.getString("operator");
            this.operatorNameView.setText(operatorName);
            this.numberView.setText(number);

        }catch(Exception e){

        }
        // The raw response is handed over even if parsing above failed.
        TitledPagerAdapter pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager(), "DTH",initialResponse, tabList);
        this.viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The TabLayout builds its tabs from the adapter's pages and stays in sync with swipes.
        tabLayout.setupWithViewPager(this.viewPager);

    }

}
