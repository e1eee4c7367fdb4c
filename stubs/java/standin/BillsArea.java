/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Bill payments: postpaid, electricity and broadband (spec: /work/shared/gaps/area-recharge-bills.md
 * §4.6-4.7). Data (stubs/seed-bills.json):
 *   "billAccounts"    one row per operator and number: the customer and the current bill
 *                     (BillNumber, BillDate, BillPeriod, DueDate, DueAmount, ReferenceID, BillID);
 *                     DueAmount goes down as the bill is paid
 *   "billers"         the convenience fee (ExtraAmount) of an operator; without a row there is no
 *                     fee and CONFIRM answers ExtraAmount and TotalAmount "null", as this API does
 *   "broadbandPlans"  plans per broadband operator (PLANLIST)
 *
 * Endpoint of its own:
 *   Android/BroadbandCustomerInfo  {"success","message","results":{f_name,l_name,mobile,total_price,post_code}}
 * Steps of Android/Recharge that RechargeArea hands here for the bill operator types:
 *   GETBILL   the account's unpaid bill
 *   PLANLIST  the operator's plans (BROADBAND)
 *   CONFIRM   checks operator, account, bill and amount; echoes the bill with PinRequired
 *   RECHARGE  also checks the PIN and the wallet, records the payment (ReportsArea) and lowers the due;
 *             the amount it gets is the confirmed total (amount and fee), except from the electricity form
 * RECHARGELIST and complaints are RechargeArea's, as for every form.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

final class BillsArea {
    private BillsArea() {}

    static void register(StandInServer s) {
        s.route("BroadbandCustomerInfo", p -> customerInfo(s, p));
    }

    /** The operator types whose forms pay bills. */
    static boolean isBill(String operatorType) {
        return operatorType.equals("POSTPAID") || operatorType.equals("ELECTRICITY") || operatorType.equals("BROADBAND");
    }

    /** Android/BroadbandCustomerInfo. Params: username, password, androidid, mobilenumber (account number), operatorname. */
    static JsonObject customerInfo(StandInServer s, Map<String, String> p) {
        JsonObject r = new JsonObject();
        JsonObject account = account(s.state(), StandInServer.param(p, "operatorname"), StandInServer.param(p, "mobilenumber").trim());
        if (s.authenticate(p) == null) {
            r.addProperty("success", false);
            r.addProperty("message", "Invalid username or password");
        } else if (account == null || RechargeArea.operator(s.state(), StandInServer.param(p, "operatorname"), "BROADBAND") == null) {
            r.addProperty("success", false);
            r.addProperty("message", "Customer not found");
        } else {
            String name = RechargeArea.str(account, "CustomerName");
            int space = name.indexOf(' ');
            JsonObject results = new JsonObject();
            results.addProperty("f_name", space < 0 ? name : name.substring(0, space));
            results.addProperty("l_name", space < 0 ? "" : name.substring(space + 1));
            results.addProperty("mobile", RechargeArea.str(account, "CustomerMobileNumber"));
            results.addProperty("total_price", RechargeArea.str(account, "DueAmount"));
            results.addProperty("post_code", RechargeArea.str(account, "PostCode"));
            r.addProperty("success", true);
            r.addProperty("message", "Customer found");
            r.add("results", results);
        }
        return r;
    }

    /** GETBILL: the unpaid bill of the operator's account. */
    static JsonObject getBill(StandInServer s, Map<String, String> p) {
        State st = s.state();
        String type = StandInServer.param(p, "operatortype");
        String number = StandInServer.param(p, "mobilenumber").trim();
        if (RechargeArea.operator(st, StandInServer.param(p, "operatorname"), type) == null) return StandInServer.fail("Invalid Operator", "GETBILL");
        JsonObject account = account(st, StandInServer.param(p, "operatorname"), number);
        if (account == null) return StandInServer.fail("No bill found for " + number, "GETBILL");
        if (due(account).signum() <= 0) return StandInServer.fail("Bill " + RechargeArea.str(account, "BillNumber") + " of " + number + " is already paid", "GETBILL");
        JsonObject r = StandInServer.ok("Bill fetched", "GETBILL");
        for (String key : new String[]{"BillID", "BillNumber", "BillDate", "BillPeriod", "DueDate", "DueAmount", "ReferenceID", "CustomerName"}) {
            r.addProperty(key, RechargeArea.str(account, key));
        }
        return r;
    }

    /** PLANLIST: the plans of a broadband operator. */
    static JsonObject planList(StandInServer s, Map<String, String> p) {
        State st = s.state();
        JsonObject operator = RechargeArea.operator(st, StandInServer.param(p, "operatorname"), StandInServer.param(p, "operatortype"));
        if (operator == null) return StandInServer.fail("Invalid Operator", "PLANLIST");
        JsonArray plans = new JsonArray();
        for (JsonElement e : st.list("broadbandPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (RechargeArea.str(plan, "OperatorName").equals(RechargeArea.str(operator, "Name"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", plan.get("ID").getAsInt());
                row.addProperty("OperatorID", RechargeArea.str(operator, "ID"));
                row.addProperty("CircleID", "");
                for (String key : new String[]{"PlanType", "Price", "TalkTime", "Validity", "Description"}) {
                    row.addProperty(key, RechargeArea.str(plan, key));
                }
                plans.add(row);
            }
        }
        if (plans.size() == 0) return StandInServer.fail("No plans for " + RechargeArea.str(operator, "Name"), "PLANLIST");
        JsonObject r = StandInServer.ok("Plans", "PLANLIST");
        r.add("PlanList", plans);
        return r;
    }

    /**
     * CONFIRM and RECHARGE of a bill. Postpaid and electricity pay the fetched bill (billid); a
     * broadband account may also pay an amount without a bill (a plan). RECHARGE debits the amount
     * and the fee, records the payment with the bill in Field1..Field5 and lowers the due amount.
     */
    static JsonObject payment(StandInServer s, State.Account a, Map<String, String> p, String requestType) {
        State st = s.state();
        String type = StandInServer.param(p, "operatortype");
        String number = StandInServer.param(p, "mobilenumber").trim();
        JsonObject operator = RechargeArea.operator(st, StandInServer.param(p, "operatorname"), type);
        if (operator == null) return StandInServer.fail("Invalid Operator", requestType);
        if (number.isEmpty()) return StandInServer.fail("Number Required", requestType);
        String operatorName = RechargeArea.str(operator, "Name");
        JsonObject account = account(st, operatorName, number);
        if (account == null) return StandInServer.fail("No account " + number + " with " + operatorName, requestType);
        String billId = StandInServer.param(p, "billid");
        boolean bill = !billId.isEmpty() || !type.equals("BROADBAND");
        if (bill && !billId.equals(RechargeArea.str(account, "BillID"))) return StandInServer.fail("Fetch the bill first", requestType);
        if (bill && due(account).signum() <= 0) return StandInServer.fail("Bill " + RechargeArea.str(account, "BillNumber") + " is already paid", requestType);
        JsonObject biller = RechargeArea.find(st.list("billers"), "OperatorName", operatorName);
        BigDecimal fee = biller == null ? null : new BigDecimal(RechargeArea.str(biller, "ExtraAmount"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(StandInServer.param(p, "amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // The postpaid and broadband confirm dialogs send their TotalAmount back as the amount to pay;
        // the electricity one sends the form's amount.
        if (requestType.equals("RECHARGE") && fee != null && !type.equals("ELECTRICITY")) amount = amount.subtract(fee);
        if (amount.signum() <= 0) return StandInServer.fail("Invalid Amount", requestType);
        if (bill && amount.compareTo(due(account)) > 0) return StandInServer.fail("Amount is more than the due amount " + RechargeArea.str(account, "DueAmount"), requestType);
        BigDecimal total = fee == null ? amount : amount.add(fee);
        boolean pinRequired = !a.mpin.isEmpty();
        if (requestType.equals("CONFIRM")) {
            JsonObject r = StandInServer.ok("Confirm the payment", "CONFIRM");
            r.addProperty("OperatorName", operatorName);
            r.addProperty("MobileNumber", number);
            r.addProperty("LandlineNumber", orNull(RechargeArea.str(account, "LandlineNumber")));
            r.addProperty("CustomerMobileNumber", orNull(RechargeArea.str(account, "CustomerMobileNumber")));
            r.addProperty("CustomerName", orNull(RechargeArea.str(account, "CustomerName")));
            for (String key : new String[]{"BillNumber", "BillDate", "BillPeriod", "DueDate", "DueAmount", "ReferenceID", "BillID"}) {
                r.addProperty(key, bill ? orNull(RechargeArea.str(account, key)) : "null");
            }
            r.addProperty("Amount", StandInServer.money(amount));
            r.addProperty("ExtraAmount", fee == null ? "null" : StandInServer.money(fee));
            r.addProperty("TotalAmount", fee == null ? "null" : StandInServer.money(total));
            r.addProperty("PinRequired", pinRequired);
            return r;
        }
        if (pinRequired && !StandInServer.param(p, "pinnumber").equals(a.mpin)) return StandInServer.fail("Invalid Pin", "RECHARGE");
        JsonObject row = ReportsArea.recordRecharge(s, a, operatorName, "", "RECHARGE", number, total, false, "SUCCESS");
        if (row == null) return StandInServer.fail("Insufficient Balance", "RECHARGE");
        synchronized (st) {
            row.addProperty("Amount", amount);
            row.addProperty("ExtraAmount", fee == null ? BigDecimal.ZERO : fee);
            row.addProperty("CustomerMobileNumber", RechargeArea.str(account, "CustomerMobileNumber"));
            row.addProperty("Field1", RechargeArea.str(account, "CustomerName"));
            if (bill) {
                row.addProperty("Field2", RechargeArea.str(account, "BillNumber"));
                row.addProperty("Field3", RechargeArea.str(account, "BillID"));
                row.addProperty("Field4", RechargeArea.str(account, "ReferenceID"));
                row.addProperty("Field5", RechargeArea.str(account, "DueDate"));
                account.addProperty("DueAmount", StandInServer.money(due(account).subtract(amount)));
            }
        }
        return RechargeArea.rechargeList(s, a, p, StandInServer.ok("Payment of " + StandInServer.money(total) + " for " + number
                + " successful. Transaction ID " + RechargeArea.str(row, "OperatorTransactionID"), "RECHARGE"));
    }

    /** The account of the operator with this number, or null. */
    static JsonObject account(State st, String operatorName, String number) {
        for (JsonElement e : st.list("billAccounts")) {
            JsonObject o = e.getAsJsonObject();
            if (RechargeArea.str(o, "OperatorName").equals(operatorName) && RechargeArea.str(o, "Number").equals(number)) return o;
        }
        return null;
    }

    static BigDecimal due(JsonObject account) {
        return new BigDecimal(RechargeArea.str(account, "DueAmount"));
    }

    /** This API answers "null" for a value it does not have. */
    static String orNull(String value) {
        return value.isEmpty() ? "null" : value;
    }
}
