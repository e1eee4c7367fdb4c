/*
 * Shows a searchable list of payment users, styled from stored app settings. onCreate loads the
 * first AppSettings record into the public style fields and applies its theme before the activity
 * is created. It then colours the action and status bars, reads the "response" extra, loads every
 * user synchronously through UserRepository.GetAllTask, and hands the list to the inner
 * UserListAdapter. onCreateOptionsMenu wires the search view so each text change filters that
 * adapter. View holders read the activity's style fields and response, so these must be set before
 * any row is created.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ToUserListActivity extends AppCompatActivity {
    /**
     * Despite its name, filled from the settings' otherPageBackgroundImageUrl and passed to
     * styleLayout together with primaryColor.
     */
    public String themeName="";
    /**
     * These strings stay empty if loading settings fails, and onCreate passes actionBarColor and
     * statusBarColor to Color.parseColor, which throws on a string that is not a valid color.
     */
    public String primaryColor="";
    public String actionBarColor="";
    public String titleTextColor="";
    public String statusBarColor="";
    public String labelColor="";
    public String valueColor="";
    public String searchIconUrl ="";
    public String homeIconUrl ="";
    public String closeIconUrl ="";
    public int labelFontSize=0;
    public int labelFontStyle=0;
    public int valueFontSize=0;
    public int valueFontStyle=0;
    public ReportViewModel userViewModel;
    public PaymentUserViewModel paymentViewModel;
    public RecyclerView recyclerView;
    public UserListAdapter userAdapter;
    public LinearLayoutManager layoutManager;
    public static final int  DEFAULT_POSITION=0;
    public ViewStyler styler;
    /**
     * Set only from the launching intent's "response" extra; while it lacks "TOUSERLIST", rows get
     * no click listener.
     */
    public String response="";
    /**
     * Outer-instance reference used as the Glide context, the layout-manager context and the
     * styleLayout argument, including from code inside inner classes.
     */
    public final ToUserListActivity self=this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        List<PaymentUserList> userList=null;
        // Settings and theme are resolved before super.onCreate and setContentView so the layout
        // inflates with the chosen theme; any exception here, including an empty record list at
        // get(0), leaves every style field at its default.
        try{
            AppSettingsViewModel viewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            List<AppSettings> recordList = viewModel.loadSettings();
            AppSettings record = recordList.get(0);
            // Resolves the style "Theme.<themesName>" by name at run time; getIdentifier returns 0
            // when no such style exists.
            int LayoutTheme = getResources().getIdentifier("@style/" + "Theme." + record.themesName, null, getPackageName());
            setTheme(LayoutTheme);
            themeName = record.otherPageBackgroundImageUrl;
            primaryColor = record.otherPageBackgroundColor;
            actionBarColor = record.titleBarBackgroundColor;
            titleTextColor = record.titleBarTextColor;
            statusBarColor = record.statusBarBackgroundColor;
            labelColor = record.labelTextColor;
            labelFontSize = record.labelTextSize;
            labelFontStyle = record.labelTextStyle;
            valueColor = record.bodyTextColor;
            valueFontSize = record.bodyTextSize;
            valueFontStyle = record.bodyTextStyle;
            homeIconUrl = record.homeIconUrl;
            searchIconUrl = record.userSearchIconUrl;
            closeIconUrl = record.closeIconUrl;

        }
        catch (Exception ex){

        }
        // Must follow setTheme above; the content view and action bar are created only after this
        // point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touserlist);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Converts 32 dp to pixels for this screen; at density 2.0 this gives 64, so the home icon
        // is requested as a 64×64 image.
        int resolution = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder<Drawable> homeIconRequest = com.bumptech.glide.Glide.with(self).load(homeIconUrl).override(resolution,resolution);
        // Glide loads asynchronously, so the home icon appears later; the drawable is delivered to
        // an IconTarget built around the action bar.
        homeIconRequest.into(new IconTarget(actionBar));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));

        // Window.setStatusBarColor exists only from API 21, and the translucent flag is cleared
        // and the bar-background flag added so the colour is actually drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }
        String userListText="USER LIST";
        // The font tag makes the title text take titleTextColor; with "#FFFFFF" the title reads
        // "USER LIST" in white.
        setTitle(Html.fromHtml("<font color=\"" + titleTextColor + "\">" + userListText + "</font>"  ));
        styler =new ViewStyler();
        // Touches outside the window do not finish the activity when it is shown as a floating
        // window.
        setFinishOnTouchOutside(false);
        Bundle bn2=null;
        // If the intent has no extras, getExtras returns null, the call throws, and response stays
        // empty.
        try{
            bn2 = getIntent().getExtras();
            response= bn2.getString("response");
        }
        catch(Exception e2){

        }
        RelativeLayout mainlayout=findViewById(R.id.ToUserListScreen);
        styler.styleLayout(mainlayout,primaryColor,themeName, self);
        userViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentUserViewModel.class);
        Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            userViewModel.getSaved();
        }
        catch (Exception e2)
        {

        }
        try {
            UserRepository repository = paymentViewModel.repository;
            // execute().get() waits on this thread for the task's result; if anything throws,
            // userList stays null and is handed to the adapter as is.
            userList = new UserRepository.GetAllTask(repository.dao).execute().get();
        }catch (Exception e2){

        }
        layoutManager = new LinearLayoutManager(self);
        userAdapter = new UserListAdapter(this, userList);
        recyclerView = findViewById(R.id.recyclerView_ToUserList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userAdapter);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        // SearchView's magnifier and close button have no public R ids, so their framework ids are
        // looked up by name and their images replaced with the configured URLs.
        MenuItem item = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) item.getActionView();
        int search_mag_icon_id=getResources().getIdentifier("android:id/search_button", null, null);
        int close_icon_id=getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView search_icon= searchView.findViewById(search_mag_icon_id);
        com.bumptech.glide.Glide.with(self).load(searchIconUrl).into(search_icon);
        ImageView closeButton= searchView.findViewById(close_icon_id);
        com.bumptech.glide.Glide.with(self).load(closeIconUrl).into(closeButton);
        // Sizes the close button to a 40 dp square; requestLayout makes the changed layout params
        // take effect.
        int resolution = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,getResources().getDisplayMetrics());
        closeButton.getLayoutParams().height = resolution;
        closeButton.getLayoutParams().width= resolution;
        closeButton.requestLayout();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting only hides the keyboard by clearing focus; returning false lets
                // SearchView run its default submit handling.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Every keystroke builds a fresh UserListFilter over the adapter and passes the
                // whole current query, not just the change.
                new UserListFilter(userAdapter).filter(text);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * items keeps the full list, while filteredItems is what binding and counting read; both start
     * as the same list reference.
     */
    public class UserListAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<PaymentUserList> items;
        public List<PaymentUserList> filteredItems;
        public ToUserListActivity activity = ToUserListActivity.this;
        public UserListAdapter(Context context, List<PaymentUserList> items) {
            this.context = context;
            this.items = items;
            this.filteredItems = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.touserlistlayout, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;

            holder.userIdText.setText(filteredItems.get(position).getUserid());
            holder.userNameText.setText(filteredItems.get(position).getUsername());
            holder.nameText.setText(filteredItems.get(position).getName());
            holder.userTypeText.setText(filteredItems.get(position).getUsertype());
            // Within this code, response is set only in onCreate, so either every bound card gets
            // a ToUserSelectClickListener or none does, even when holders are recycled.
            if (response.contains("TOUSERLIST")) {
                holder.cardView.setOnClickListener(new ToUserSelectClickListener(this, holder));
            }

        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView userIdText;
            public TextView userNameText;
            public TextView nameText;
            public TextView userTypeText;
            public CardView cardView;

            /**
             * Styling happens once per created holder, not once per bind: the four label views
             * take the label settings and the four value views take the value settings, and the
             * value views are then kept for onBindViewHolder to fill.
             */
            public UserViewHolder(View itemView) {
                super(itemView);

                TextView lblTextView;
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserID);
                styler.styleTextView(lblTextView, "",labelColor ,labelFontSize,labelFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserName);
                styler.styleTextView(lblTextView, "", labelColor,labelFontSize,labelFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_Name);
                styler.styleTextView(lblTextView, "", labelColor,labelFontSize,labelFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserType);
                styler.styleTextView(lblTextView, "", labelColor,labelFontSize,labelFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserIDV);
                styler.styleTextView(lblTextView, "", valueColor,valueFontSize,valueFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserNameV);
                styler.styleTextView(lblTextView, "",valueColor,valueFontSize,valueFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_NameV);
                styler.styleTextView(lblTextView, "", valueColor,valueFontSize,valueFontStyle);
                lblTextView = (TextView) itemView.findViewById(R.id.textView_ToUserListLayout_UserTypeV);
                styler.styleTextView(lblTextView, "", valueColor,valueFontSize,valueFontStyle);
                userIdText = itemView.findViewById(R.id.textView_ToUserListLayout_UserIDV);
                userNameText = itemView.findViewById(R.id.textView_ToUserListLayout_UserNameV);
                nameText = itemView.findViewById(R.id.textView_ToUserListLayout_NameV);
                userTypeText = itemView.findViewById(R.id.textView_ToUserListLayout_UserTypeV);
                cardView = itemView.findViewById(R.id.cardview_ToUserListLayout_ID);

            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is the Up arrow enabled in onCreate; it closes this screen, and all other
        // items fall through to the superclass.
        switch (item.getItemId()) {
// Respond to the action bar's Up/Home button
            case android.R.id.home:
                try {
                    finish();
                }
                catch (Exception e2)
                {

                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);

    }

}
