/*
 * Shows a paged list of users fetched from the server, styled from saved app settings. onCreate
 * applies the saved theme and colours, builds the action bar, list and scroll listener, then calls
 * loadUsers for the first page. loadUsers posts the credentials, device id and lastRecordId; a
 * successful reply appends parsed UserListItems to userItems, a list the inner UserListAdapter
 * shares. onBindViewHolder overwrites lastRecordId with each bound row's ID, so the next request
 * continues after the last row drawn. Scrolling to the bottom asks for another page until an empty
 * page sets isEndReached, and failures go through showResponseDialog.
 */
package com.cloud.fastpe;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.VolleyError;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class UserListActivity extends AppCompatActivity {
    /**
     * Reference to the activity for the anonymous listeners and inner classes, where plain this
     * would mean the inner object.
     */
    public final UserListActivity self = this;

    /**
     * Copied from the saved settings in onCreate and left empty if loading them fails; the colour
     * strings later go to Color.parseColor, so they must be in a form it accepts, such as
     * "#RRGGBB".
     */
    public String screenBackground = "", screenImageUrl = "",
            actionBarColor = "", titleColor = "",
            statusBarColor = "", buttonColor = "", buttonTextColor = "", progressColor = "",
            itemLabelColor = "", valueTextColor = "",
            activeBackgroundColor = "", activeTextColor = "", inactiveBackgroundColor = "", inactiveTextColor = "",
            filterIconUrl = "", searchIconUrl = "", homeIconUrl = "", closeIconUrl = "";

    /**
     * Text sizes, styles and corner radius handed to ViewStyler; they stay 0 when settings cannot
     * be read.
     */
    public int dialogTitleSize = 0, dialogTitleFont = 0, buttonFontSize = 0, buttonFontWeight = 0, buttonCornerRadius = 0,
            itemLabelSize = 0, itemLabelWeight = 0,
            itemValueSize = 0, itemValueWeight = 0;

    public ViewStyler themeHelper;

    /**
     * lastRecordId is the paging cursor sent as "lastrecordid": empty asks for the first page,
     * otherwise it holds the ID of the row bound most recently. responseFilter holds the intent's
     * "response" extra.
     */
    public String userListUrl = "", userName, password, androidId, lastRecordId = "", responseFilter = "";
    public ReportViewModel viewModel;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UserListAdapter adapter;

    /**
     * Shared by reference with the adapter, so appending here and notifying is enough to show new
     * rows.
     */
    public ArrayList<UserListItem> userItems = new ArrayList<>();
    public int firstVisiblePosition, totalItemCount, visibleItemCount;
    /**
     * isEndReached stops paging after the server returns an empty page; isDragging records that a
     * drag has begun since the last page request.
     */
    public Boolean isEndReached = false, isDragging = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setting App Theme
        try {
            // Settings are read synchronously, and only the first saved row is used.
            AppSettingsViewModel settingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
            List<AppSettings> settings = settingsViewModel.loadSettings();
            AppSettings savedSettings = settings.get(0);
            // The theme is found by name as "Theme." plus themesName and set before super.onCreate
            // and setContentView so the inflated views use it. Any exception in this block, such
            // as no saved row, leaves every field below at its default.
            setTheme(getResources().getIdentifier("@style/Theme." + savedSettings.themesName, null, getPackageName()));

            // Set form theme
            screenBackground = savedSettings.otherPageBackgroundImageUrl;
            // screenImageUrl receives the saved background colour and screenBackground the image
            // URL; both go to styleLayout below, screenImageUrl first.
            screenImageUrl = savedSettings.otherPageBackgroundColor;

            actionBarColor = savedSettings.titleBarBackgroundColor;
            titleColor = savedSettings.titleBarTextColor;
            // The title bar size and style also format the title of every response dialog.
            dialogTitleSize = savedSettings.titleBarTextSize;
            dialogTitleFont = savedSettings.titleBarTextStyle;

            statusBarColor = savedSettings.statusBarBackgroundColor;

            buttonColor = savedSettings.submitButtonBackgroundColor;
            buttonTextColor = savedSettings.submitButtonTextColor;
            buttonFontSize = savedSettings.submitButtonTextSize;
            buttonFontWeight = savedSettings.submitButtonTextStyle;
            buttonCornerRadius = savedSettings.submitButtonCornerRadius;

            progressColor = savedSettings.progressBarColor;

            itemLabelColor = savedSettings.labelTextColor;
            itemLabelSize = savedSettings.labelTextSize;
            itemLabelWeight = savedSettings.labelTextStyle;

            valueTextColor = savedSettings.bodyTextColor;
            itemValueSize = savedSettings.bodyTextSize;
            itemValueWeight = savedSettings.bodyTextStyle;

            // The success and failure colours paint the ACTIVE and INACTIVE status badge and the
            // card border in onBindViewHolder.
            activeBackgroundColor = savedSettings.successBackgroundColor;
            activeTextColor = savedSettings.successTextColor;
            inactiveBackgroundColor = savedSettings.failureBackgroundColor;
            inactiveTextColor = savedSettings.failureTextColor;

            filterIconUrl = savedSettings.filterIconUrl;
            searchIconUrl = savedSettings.userSearchIconUrl;
            homeIconUrl = savedSettings.homeIconUrl;
            closeIconUrl = savedSettings.closeIconUrl;
        } catch (Exception ignored) {
        }
        // End of Setting App Theme

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);

        //Setup Action Bar
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        //Appending the ActionBar Icon
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        // The home icon is loaded from homeIconUrl and scaled to a 32dp square; width converts
        // 32dp to pixels, for example 64 px at a display density of 2.0.
        com.bumptech.glide.RequestBuilder<Drawable> iconRequest = com.bumptech.glide.Glide.with(self)
                .load(homeIconUrl).override(width, width);
        // Glide loads asynchronously and the target receives the drawable when it is ready.
        iconRequest.into(new ActionBarIconTarget(actionBar));

        //Appending the ActionBar BackGround Color
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionBarColor)));

        // Changing the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the status bar colour needs API 21; the translucent flag is cleared and
            // system bar background drawing enabled, otherwise the colour would not show.
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(statusBarColor));
        }

        //Setup Action Bar Title
        String titleText;
        try {
            // getExtras() returns null when the intent carries no extras, and the resulting
            // exception falls back to the default title.
            titleText = this.getIntent().getExtras().getString("title");
        } catch (Exception e) {
            titleText = "USER LIST";
        }
        // The title is wrapped in a font tag so the action bar shows it in titleColor.
        setTitle(Html.fromHtml("<font color=\"" + titleColor + "\">" + titleText + "</font>"));
        // Must exist before the first dialog or view holder is built, since showResponseDialog and
        // UserViewHolder both style views through it.
        themeHelper = new ViewStyler();

        RelativeLayout relativeLayout = findViewById(R.id.UserListScreen);
        themeHelper.styleLayout(relativeLayout, screenImageUrl, screenBackground, self);

        //Assigning the Response Filter
        try {
            // Stays empty when the intent has no extras; onBindViewHolder makes cards clickable
            // only if this contains "TOUSERLIST".
            responseFilter = this.getIntent().getExtras().getString("response");
        } catch (Exception ignored) {
        }

        //Loading UserList URL
        userListUrl = getResources().getString(R.string.domain_name) + "Android/UserList";

        //Loading Saved Credentials
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // Device id sent as "androidid" with every request.
        androidId = Settings.Secure.getString(self.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            // If there is no saved profile or the lookup throws, userName and password stay null
            // and are sent that way.
            UserProfile savedProfile = viewModel.getSaved();
            userName = savedProfile.username;
            password = savedProfile.password;
        } catch (Exception ignored) {
        }

        // An empty cursor makes the first request ask for the first page and lets an empty first
        // reply clear the list.
        lastRecordId = "";

        //ProgressBar
        progressBar = findViewById(R.id.progressBar_UserList);
        // SRC_IN tints the spinner in progressColor while keeping the drawable's shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(progressColor), PorterDuff.Mode.SRC_IN);

        //Adapter
        layoutManager = new LinearLayoutManager(self);
        // Built over userItems itself, not a copy, so rows appended in loadUsers appear after
        // notifyDataSetChanged.
        adapter = new UserListAdapter(self, userItems);
        recyclerView = findViewById(R.id.recyclerView_UserList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Asks for the next page when the user scrolls down onto the last row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a drag arms the next load; the flag is cleared when a load fires, so one
                // drag asks for at most one page.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isDragging = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();
                if (dy > 0 && !isEndReached) {
                    // The last row is on screen when the first visible position plus the visible
                    // child count equals the total; for example 15 + 5 = 20 with 20 items fires a
                    // load.
                    if (isDragging && (firstVisiblePosition + visibleItemCount == totalItemCount)) {
                        isDragging = false;
                        // The request sends lastRecordId as it stands when its body is built,
                        // normally the ID of the last row bound.
                        loadUsers(userName, password, androidId, userListUrl);
                    }
                }
            }
        });

        //Getting User List
        loadUsers(userName, password, androidId, userListUrl);
    }

    /**
     * Shows the progress bar and queues one POST request for a page of users; the reply is
     * appended to userItems or reported in a dialog. The cursor is read from the lastRecordId
     * field, not passed in.
     */
    public final void loadUsers(String username, String password, String androidId, String url) {
        // Every branch of both listeners hides the bar again.
        setLoading(true);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(1, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String resp = (String) response;

                //Parsing the JSON Response
                try {
                    // The reply must be a JSON object with string fields Status, StatusDescription
                    // and StatusType; invalid JSON or a missing key ends in the outer catch as
                    // EX003.
                    JSONObject jsonObject = new JSONObject(resp);
                    String status = jsonObject.getString("Status");
                    String statusDescription = jsonObject.getString("StatusDescription");
                    String statusType = jsonObject.getString("StatusType");

                    // Only SUCCESS with type USERLIST carries rows; SUCCESS with any other type
                    // shows its description in a non-error dialog, and any other status in an
                    // error dialog.
                    if (status.equals("SUCCESS")) {
                        if (statusType.equals("USERLIST")) {
                            // Updating RecyclerView
                            try {
                                //Getting the user
                                JSONArray usersList = jsonObject.getJSONArray("UsersList");
                                // Gson fills each UserListItem from an element of UsersList by
                                // field name; UserListType supplies the generic list type that
                                // Java erasure would otherwise lose.
                                List<UserListItem> items = new Gson().fromJson(usersList.toString(), new UserListType().getType());
                                int userCount = items.size();

                                // A non-empty page is appended after the rows already shown and
                                // paging stays armed.
                                if (userCount != 0) {
                                    isEndReached = false;
                                    userItems.addAll(items);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    //Checking If Valid User Found
                                    if (lastRecordId.isEmpty()) userItems.clear();

                                    adapter.notifyDataSetChanged();
                                    // Stops the scroll listener from asking for more pages.
                                    isEndReached = true;
                                }
                            } catch (Exception e) {
                                // Reached when UsersList is missing or cannot be mapped to
                                // UserListItems.
                                showResponseDialog(self, "ERROR", "Error Occurred EX002", true);
                            }
                        } else {
                            // Not an error, so the dialog title uses the action bar colour rather
                            // than red.
                            showResponseDialog(self, status, statusDescription, false);
                        }
                    } else {
                        showResponseDialog(self, status, statusDescription, true);
                    }
                } catch (Exception ex) {
                    showResponseDialog(self, "ERROR", "Error Occurred EX003", true);
                }

                // Stopping Loading
                setLoading(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, HTTP error codes and timeouts that outlast the retries all
                // reach this listener.
                showResponseDialog(self, "ERROR", "Error Occurred EX004", true);
                setLoading(false);
            }
        }) {
            @Override
            public final Map<String, String> getParams() {
                // Volley calls getParams when it builds the form body, so lastrecordid carries the
                // field's value at that moment rather than when loadUsers was called.
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("androidid", androidId);
                params.put("lastrecordid", lastRecordId);
                return params;
            }
        };

        // Each attempt may take 30 seconds before timing out, with Volley's default retry count
        // and backoff multiplier.
        DefaultRetryPolicy timeout = new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(self);

        stringRequest.setRetryPolicy(timeout);
        queue.add(stringRequest);
    }

    public final void setLoading(boolean isLoading) {
        // GONE removes the bar from the layout instead of leaving an empty space.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs each time the menu is prepared, so the filter icon is requested again every time;
     * R.id.filter must be in the menu inflated by onCreateOptionsMenu.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        //Appending the Filter Icon
        MenuItem filterBtn = menu.findItem(R.id.filter);
        // Converts 32dp to pixels so the filter icon is loaded as a square of that size.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        com.bumptech.glide.RequestBuilder<Drawable> iconRequest = com.bumptech.glide.Glide.with(this)
                .load(filterIconUrl).override(width, width);
        iconRequest.into(new MenuIconTarget(filterBtn));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reportmenu, menu);

        // The search item's action view must be a SearchView for this cast to succeed.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The SearchView's own search and close buttons are found by their framework id names at
        // run time.
        int searchIconId = getResources().getIdentifier("android:id/search_button", null, null);
        int closeIconId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView searchIcon = searchView.findViewById(searchIconId);
        com.bumptech.glide.Glide.with(self).load(searchIconUrl).into(searchIcon);
        //Appending the SearchView Close Icon
        ImageView closeIcon = searchView.findViewById(closeIconId);
        com.bumptech.glide.Glide.with(self).load(closeIconUrl).into(closeIcon);
        // The close button is enlarged to a 40dp square; requestLayout applies the changed layout
        // params.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        closeIcon.getLayoutParams().height = width;
        closeIcon.getLayoutParams().width = width;
        closeIcon.requestLayout();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Removes focus from the query field; returning false leaves the submit to the
                // SearchView's default handling.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each text change builds a new UserListFilter2 over the adapter and filters with
                // the whole current query.
                new UserListFilter2(adapter).filter(query);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives with this id, and it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so the activity is passed in and its theme fields are read from it; that lets the
     * anonymous Volley listeners call it.
     */
    public static void showResponseDialog(UserListActivity self, String title, String message, boolean isError) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self.self);
        View layoutView = LayoutInflater.from(self.self).inflate(R.layout.responsedialog, null);
        RelativeLayout layoutTitle = layoutView.findViewById(R.id.relativeLayout_Response_Title);
        // Error dialogs get a red title bar from the colorRed resource, others the action bar
        // colour.
        layoutTitle.setBackgroundColor(isError ? self.getResources().getColor(R.color.colorRed) : Color.parseColor(self.actionBarColor));
        TextView textTitle = layoutView.findViewById(R.id.textView_Response_Title);
        // The title uses the title bar colour, size and style, and the message uses the body text
        // settings.
        ViewStyler.styleTextView(textTitle, "", self.titleColor, self.dialogTitleSize, self.dialogTitleFont);
        textTitle.setText(title);
        TextView textMessage = (TextView) layoutView.findViewById(R.id.textView_Response_Message);
        ViewStyler.styleTextView(textMessage, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
        textMessage.setText(message);
        MaterialButton buttonOk = (MaterialButton) layoutView.findViewById(R.id.materialButton_Response_Ok);
        // Needs themeHelper, which onCreate sets before the first request is sent.
        self.themeHelper.styleButton(buttonOk, self.buttonColor, self.buttonTextColor, self.buttonFontSize, self.buttonFontWeight, self.buttonCornerRadius);
        dialogBuilder.setView(layoutView);
        // Not cancelable, so back presses and outside taps leave it open and only the OK button is
        // wired to close it.
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The listener is attached after show() because the dialog it receives is only created
        // here.
        buttonOk.setOnClickListener(new DismissAlertDialogListener(alertDialog));
    }

    /**
     * allUsers and visibleUsers start as the same list object as userItems, so appended rows count
     * without copying; the search filter is built over this adapter.
     */
    public final class UserListAdapter extends RecyclerView.Adapter {
        public List<UserListItem> allUsers;
        public List<UserListItem> visibleUsers;
        public Context context;
        public UserListActivity activity = UserListActivity.this;

        public UserListAdapter(UserListActivity context, ArrayList<UserListItem> userListItems) {
            this.context = context;
            this.allUsers = userListItems;
            this.visibleUsers = userListItems;
        }

        @Override
        public int getItemCount() {
            // The row count follows visibleUsers, the list actually bound.
            return visibleUsers.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;

            //Setting the Last Record ID
            lastRecordId = String.valueOf(visibleUsers.get(position).getID());

            //Formatting User Details Display
            holder.userIdView.setText(visibleUsers.get(position).getUserID());
            holder.userNameView.setText(visibleUsers.get(position).getUserName());
            holder.nameView.setText(visibleUsers.get(position).getName());

            holder.parentIdView.setText(visibleUsers.get(position).getParentID());
            holder.userTypeView.setText(visibleUsers.get(position).getUserType());

            // Balances are shown as String.valueOf of a double, for example 150.5 becomes "150.5"
            // and 100 becomes "100.0".
            holder.balanceView.setText(String.valueOf(visibleUsers.get(position).getBalance()));
            holder.dmrBalanceView.setText(String.valueOf(visibleUsers.get(position).getDMRBalance()));

            // A true status shows ACTIVE in the success colours and false shows INACTIVE in the
            // failure colours, and the card border takes the badge background colour.
            if (visibleUsers.get(position).isStatus()) {
                holder.statusView.setTextColor(Color.parseColor(activeTextColor));
                holder.statusView.setBackgroundColor(Color.parseColor(activeBackgroundColor));
                holder.statusView.setText("ACTIVE");
                holder.cardView.setStrokeColor(Color.parseColor(activeBackgroundColor));
            } else {
                holder.statusView.setTextColor(Color.parseColor(inactiveTextColor));
                holder.statusView.setBackgroundColor(Color.parseColor(inactiveBackgroundColor));
                holder.statusView.setText("INACTIVE");
                holder.cardView.setStrokeColor(Color.parseColor(inactiveBackgroundColor));
            }

            //Listeners for user selector result
            try {
                // Cards become clickable only when the screen was opened with a "response" extra
                // containing "TOUSERLIST"; the null check is needed because Bundle.getString
                // returns null for an absent key.
                if (responseFilter != null && responseFilter.contains("TOUSERLIST"))
                    holder.cardView.setOnClickListener(new UserSelectResultClickListener(this, holder));
            } catch (Exception ignored) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, so RecyclerView supplies the layout
            // params and adds the view itself.
            View viewItem = LayoutInflater.from(context).inflate(R.layout.userlistlayout, parent, false);
            return new UserViewHolder(viewItem);
        }

        /**
         * Styling happens once when a holder is created; binding only sets texts and the status
         * colours.
         */
        public final class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView userIdView, userNameView, nameView, parentIdView, userTypeView, statusView, balanceView, dmrBalanceView, userNameLabel;
            public MaterialCardView cardView;

            public UserViewHolder(View itemView) {
                super(itemView);
                //Setup Styling
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_UserID), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                userNameLabel = itemView.findViewById(R.id.textView_UserListLayout_UserName);
                self.themeHelper.styleTextView(userNameLabel, "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_Name), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_ParentID), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_UserType), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_Status), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_Balance), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);
                self.themeHelper.styleTextView(itemView.findViewById(R.id.textView_UserListLayout_DMRBalance), "", self.itemLabelColor, self.itemLabelSize, self.itemLabelWeight);

                // Value views are kept for binding and styled with the body settings; statusView's
                // colours are replaced again on every bind.
                userIdView = itemView.findViewById(R.id.textView_UserListLayout_UserIDV);
                self.themeHelper.styleTextView(userIdView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                userNameView = itemView.findViewById(R.id.textView_UserListLayout_UserNameV);
                self.themeHelper.styleTextView(userNameView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                nameView = itemView.findViewById(R.id.textView_UserListLayout_NameV);
                self.themeHelper.styleTextView(nameView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                parentIdView = itemView.findViewById(R.id.textView_UserListLayout_ParentIDV);
                self.themeHelper.styleTextView(parentIdView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                userTypeView = itemView.findViewById(R.id.textView_UserListLayout_UserTypeV);
                self.themeHelper.styleTextView(userTypeView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                statusView = itemView.findViewById(R.id.textView_UserListLayout_StatusV);
                self.themeHelper.styleTextView(statusView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                balanceView = itemView.findViewById(R.id.textView_UserListLayout_BalanceV);
                self.themeHelper.styleTextView(balanceView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                dmrBalanceView = itemView.findViewById(R.id.textView_UserListLayout_DMRBalanceV);
                self.themeHelper.styleTextView(dmrBalanceView, "", self.valueTextColor, self.itemValueSize, self.itemValueWeight);
                // Card whose border shows the status and which receives the selection click
                // listener.
                cardView = itemView.findViewById(R.id.cardview_UserListLayout_ID);
            }
        }
    }
}
