/*
 * Renders one tab of a plan lookup from a JSON reply passed in the arguments. onCreate copies pos,
 * operatortype, data and title into fields. onViewCreated then parses data, picks a branch by
 * operatorType and pos, and builds either a PlanListAdapter over the parsed plans or a
 * DthCustomerInfoAdapter over one customer record. Every branch gives the recycler the same
 * fixed-size, 20-view-cache linear layout. Plan cards report a tap through
 * PlanSelectClickListener, which reaches the fragment through getFragment.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one plan tab built from the JSON string in responseData. operatorType and pos decide
 * which part of the "jresponse" array is read and which adapter is used.
 */
public class PlanTabFragment extends Fragment {

    /**
     * DEFAULT_POS (0) selects the first tab. Any other value reads the second entry of jresponse.
     */
    public int pos;
    public final static int DEFAULT_POS=0;

    /**
     * Only an exact "MOBILE" takes the mobile branch. Null or any other value takes the other
     * branch.
     */
    public String operatorType;
    /**
     * Raw JSON text from the "data" argument, parsed again each time the view is created.
     */
    public String responseData;
    /**
     * Used only on mobile tabs past the first. It must equal a key of jresponse[1].records, whose
     * array is listed.
     */
    public String title;

    /**
     * Found in onViewCreated and null before that.
     */
    public RecyclerView reportRecycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        reportRecycler=view.findViewById(R.id.recyclerView_report);

        // Any missing key, short jresponse array or malformed JSON is swallowed here. setAdapter
        // is then never reached and the tab stays empty.
        try {
            // Stays null unless a branch finishes.
            RecyclerView.Adapter mAdapter = null;
            // Calling equals on the literal means a null operatorType does not throw.
            if("MOBILE".equals(operatorType)){
                final Gson gson = new Gson();
                String response=responseData;
                JSONObject jsonObject=new JSONObject(response);
                // Both branches expect the same envelope: an object holding a "jresponse" array.
                JSONArray jresponse = jsonObject.getJSONArray("jresponse");
                // Index 0 is read before pos is checked, so an empty jresponse fails even for
                // later tabs.
                JSONObject rrequest=jresponse.getJSONObject(0);
                if(pos==DEFAULT_POS) {
                    // The first mobile tab lists jresponse[0].records.
                    JSONArray jarray = rrequest.getJSONArray("records");
                    // Both mobile tabs map their array to the same PlanReportItem list; only the
                    // token class differs.
                    List<PlanReportItem> planReportItems = gson.fromJson(jarray.toString(), new MobilePlanListType().getType());
                    // requireContext throws when the fragment is not attached; during
                    // onViewCreated it is attached.
                    mAdapter=new PlanListAdapter(requireContext(),planReportItems);
                    // setHasFixedSize lets RecyclerView skip re-measuring itself when the
                    // adapter's contents change, and up to 20 off-screen views are cached.
                    reportRecycler.setHasFixedSize(true);
                    reportRecycler.setItemViewCacheSize(20);
                    reportRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                }else{
                    // Every mobile tab after the first reads the same jresponse[1] and differs
                    // only by title.
                    JSONObject rplan=jresponse.getJSONObject(1);
                    JSONObject records=rplan.getJSONObject("records");
                    // A title absent from records throws JSONException and leaves the tab blank.
                    JSONArray jarray = records.getJSONArray(title);
                    List<PlanReportItem> planReportItems = gson.fromJson(jarray.toString(), new MobilePlanTabListType().getType());
                    mAdapter=new PlanListAdapter(requireContext(),planReportItems);
                    reportRecycler.setHasFixedSize(true);
                    reportRecycler.setItemViewCacheSize(20);
                    reportRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                }
            }else{
                String response=responseData;
                JSONObject jsonObject=new JSONObject(response);
                // Same envelope as the mobile branch, but jresponse[0] is fetched only for the
                // first tab.
                JSONArray jresponse = jsonObject.getJSONArray("jresponse");
                if(pos==DEFAULT_POS) {
                    JSONObject plans=jresponse.getJSONObject(0);
                    JSONArray jarray = plans.getJSONArray("records");
                    final Gson gson = new Gson();
                    // Same PlanReportItem element type, through a third token class.
                    List<PlanReportItem> planReportItems = gson.fromJson(jarray.toString(), new DthPlanListType().getType());
                    mAdapter=new PlanListAdapter(requireContext(),planReportItems);
                    reportRecycler.setHasFixedSize(true);
                    reportRecycler.setItemViewCacheSize(20);
                    reportRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                }else{
                    // Every key read below is required, since getString throws on an absent key.
                    // Only the first record is shown.
                    JSONObject rinfo=jresponse.getJSONObject(1);
                    // tel and operator are read from jresponse[1] itself, and the customer fields
                    // from its first record.
                    String mobilenumber=rinfo.getString("tel");
                    String operatorname=rinfo.getString("operator");
                    JSONArray records=rinfo.getJSONArray("records");
                    // An empty records array throws here.
                    JSONObject rjobj=records.getJSONObject(0);
                    String balance=rjobj.getString("Balance");
                    String customername=rjobj.getString("customerName");
                    String rechargedate=rjobj.getString("NextRechargeDate");
                    String status=rjobj.getString("status");
                    String planname=rjobj.getString("planname");
                    String rechargeamount=rjobj.getString("MonthlyRecharge");
                    // All arguments are Strings, so swapping two still compiles but shows values
                    // under the wrong labels. Keep this order.
                    CustomerInfoReportItem citem= new CustomerInfoReportItem(operatorname,mobilenumber,customername,balance,status,rechargedate,rechargeamount,planname);
                    // Shown as one card, since this adapter reports a count of 1.
                    mAdapter=new DthCustomerInfoAdapter(requireContext(),citem);
                    reportRecycler.setHasFixedSize(true);
                    reportRecycler.setItemViewCacheSize(20);
                    reportRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                }
            }
            // This is reached only when every lookup above succeeded, so a partial parse never
            // shows.
            reportRecycler.setAdapter(mAdapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if the creator set none, and getInt would then throw, so a bundle
        // must always be passed.
        Bundle h = getArguments();
        // E reads these four fields, so they must be set here before the view is built.
        pos=h.getInt("pos");
        // A missing "operatortype" gives null, which takes the non-mobile branch.
        operatorType=h.getString("operatortype");
        responseData=h.getString("data");
        // title is needed only for mobile tabs past the first.
        title=h.getString("title");
    }

    /**
     * Lists plans as price, description and validity cards. Tapping a card hands the price back
     * through PlanSelectClickListener.
     */
    public final class PlanListAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<PlanReportItem> plans;

        public PlanListAdapter(Context context, List<PlanReportItem> plans) {
            this.context = context;
            this.plans = plans;
        }

        /**
         * Lets PlanSelectClickListener reach the enclosing fragment and its host.
         */
        PlanTabFragment getFragment() {
            return PlanTabFragment.this;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(context).inflate(R.layout.planlayout, parent, false);
            return new PlanViewHolder(v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PlanViewHolder viewHolder = (PlanViewHolder) holder;
            // The rupee sign is part of the text, so PlanSelectClickListener returns it too. For
            // example, getRs() "199" becomes "₹199".
            viewHolder.rsView.setText("\u20B9"+plans.get(position).getRs());
            viewHolder.descView.setText(plans.get(position).getDesc());
            viewHolder.validityView.setText(plans.get(position).getValidity());
            // A new listener is made on each bind, so it reads the holder now showing this
            // position.
            viewHolder.cardView.setOnClickListener(new PlanSelectClickListener(this,viewHolder));
        }

        @Override
        public final int getItemCount() {
            // One card per plan parsed from the records array.
            return plans.size();
        }

        public final class PlanViewHolder extends RecyclerView.ViewHolder {
            public TextView rsView, validityView,descView;
            public CardView cardView;

            public PlanViewHolder(View view) {
                super(view);
                this.rsView = view.findViewById(R.id.rs);
                this.descView = view.findViewById(R.id.desc);
                this.validityView = view.findViewById(R.id.validity);
                this.cardView=view.findViewById(R.id.cardview_id);
            }
        }
    }
    /**
     * Shows one customer record as a single card.
     */
    public final class DthCustomerInfoAdapter extends RecyclerView.Adapter {

        public Context context;
        public CustomerInfoReportItem item;

        public DthCustomerInfoAdapter(Context context, CustomerInfoReportItem item) {
            this.context = context;
            this.item = item;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.dthcustomerinformation, parent, false);
            return new CustomerInfoViewHolder(v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CustomerInfoViewHolder viewHolder = (CustomerInfoViewHolder) holder;
            // Every field comes from the same item, whatever the position.
            viewHolder.operatorNameView.setText(item.getOperatorName());
            // The mobile number fills the subscriber ID field.
            viewHolder.subscriberIdView.setText(item.getMobileNumber());
            viewHolder.customerNameView.setText(item.getCustomerName());
            viewHolder.balanceView.setText(item.getBalance());
            viewHolder.statusView.setText(item.getStatus());
            viewHolder.rechargeDateView.setText(item.getRechargeDate());
            // The monthly recharge gets the same rupee prefix as plan prices, so "300" shows as
            // "₹300".
            viewHolder.rechargeAmountView.setText("\u20B9"+item.getMonthlyRecharge());
            viewHolder.planNameView.setText(item.getPlanName());
        }

        @Override
        public final int getItemCount() {
            // Fixed at one row, matching the single item held.
            return 1;
        }

        public final class CustomerInfoViewHolder extends RecyclerView.ViewHolder {
            public TextView operatorNameView, subscriberIdView,customerNameView;
            public TextView balanceView,statusView,rechargeDateView,rechargeAmountView,planNameView;

            public CustomerInfoViewHolder(View view) {
                super(view);
                operatorNameView = view.findViewById(R.id.textView_DTHCustomerInformation_OperatorNameV);
                subscriberIdView = view.findViewById(R.id.textView_DTHCustomerInformation_SubscriberIDV);
                customerNameView = view.findViewById(R.id.textView_DTHCustomerInformation_CustomerNameV);
                balanceView = view.findViewById(R.id.textView_DTHCustomerInformation_BalanceV);
                statusView = view.findViewById(R.id.textView_DTHCustomerInformation_StatusV);
                rechargeDateView = view.findViewById(R.id.textView_DTHCustomerInformation_RechargeDateV);
                rechargeAmountView = view.findViewById(R.id.textView_DTHCustomerInformation_RechargeAmountV);
                planNameView = view.findViewById(R.id.textView_DTHCustomerInformation_PlanNameV);
            }
        }
    }

}
