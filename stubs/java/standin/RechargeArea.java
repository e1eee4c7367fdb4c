/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the recharge area (spec: /work/shared/gaps/area-recharge-bills.md §4):
 *   Android/FormSettings   banner of a form (formname MOBILE, DTH, POSTPAID, ...): Notification,
 *                          FontColor, BackgroundColor from the "formSettings" list
 *   Android/OperatorCheck  operator (and for MOBILE circle, RCType, RechargeType) of a mobile number
 *                          or DTH subscriber id, by the longest matching prefix of "numberSeries";
 *                          for a known DTH subscriber BestOffer is the plan screen's JSON
 *   Android/MobilePlans    {"jresponse":[best offers, {"records":{group:[plans]}}]} for an operator
 *                          and circle, from the "plans" list
 *   Android/DTHRefresh     {"tel","operator","records":{"desc","customerName","status"}} for a
 *                          subscriber of "dthSubscribers" (no Status key, as the app reads it)
 *   Android/Recharge       the shared recharge call of every form, by requesttype:
 *                          RECHARGELIST  the caller's recent recharges of the operatortype + balances
 *                          CONFIRM       checks the values, echoes them, PinRequired
 *                          RECHARGE      checks the PIN, debits the wallet, records the recharge
 *                          COMPLIANT (or blank with a rechargeid)  stores a complaint
 *                          GETBILL, PLANLIST, and CONFIRM/RECHARGE of the bill forms (POSTPAID,
 *                          ELECTRICITY, BROADBAND): BillsArea
 * Recharges are recorded and complaints stored through ReportsArea's helpers, so the reports list
 * them. Operators and circles are the "operators"/"circles" lists the login sends.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

final class RechargeArea {
    private RechargeArea() {}

    /** Rows of a recent-recharge list (reporttype SHORT). */
    static final int SHORT_LIST = 10;

    static void register(StandInServer s) {
        s.route("FormSettings", p -> formSettings(s, p));
        s.route("OperatorCheck", p -> operatorCheck(s, p));
        s.route("MobilePlans", p -> mobilePlans(s, p));
        s.route("DTHRefresh", p -> dthRefresh(s, p));
        s.route("Recharge", p -> recharge(s, p));
    }

    /** Android/FormSettings. Params: username, password, androidid, formname. */
    static JsonObject formSettings(StandInServer s, Map<String, String> p) {
        if (s.authenticate(p) == null) return StandInServer.fail("Invalid username or password");
        String form = StandInServer.param(p, "formname");
        JsonObject row = find(s.state().list("formSettings"), "FormName", form);
        if (row == null) return StandInServer.fail("Unknown form " + form, "FORMSETTINGS");
        JsonObject r = StandInServer.ok("SUCCESS", "FORMSETTINGS");
        r.addProperty("Notification", str(row, "Notification"));
        r.addProperty("FontColor", str(row, "FontColor"));
        r.addProperty("BackgroundColor", str(row, "BackgroundColor"));
        return r;
    }

    /** Android/OperatorCheck. Params: username, password, androidid, mobilenumber, operatortype. */
    static JsonObject operatorCheck(StandInServer s, Map<String, String> p) {
        if (s.authenticate(p) == null) return StandInServer.fail("Invalid username or password", "OPERATORCHECK");
        State st = s.state();
        String number = StandInServer.param(p, "mobilenumber");
        String type = StandInServer.param(p, "operatortype");
        JsonObject series = null;
        for (JsonElement e : st.list("numberSeries")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "OperatorType").equals(type) && number.startsWith(str(row, "Prefix"))
                    && (series == null || str(row, "Prefix").length() > str(series, "Prefix").length())) {
                series = row;
            }
        }
        JsonObject operator = series == null ? null : operator(st, str(series, "OperatorName"), type);
        if (operator == null) return StandInServer.fail("Operator not found for " + number, "OPERATORCHECK");
        JsonObject r = StandInServer.ok("SUCCESS", "OPERATORCHECK");
        r.addProperty("OperatorName", str(operator, "Name"));
        r.addProperty("CircleName", str(series, "CircleName"));
        r.addProperty("RCType", operator.get("RCType").getAsBoolean() ? "True" : "False");
        r.addProperty("RechargeType", str(operator, "RechargeType"));
        JsonObject subscriber = type.equals("DTH") ? find(st.list("dthSubscribers"), "SubscriberID", number) : null;
        r.addProperty("BestOffer", subscriber == null || !str(subscriber, "OperatorName").equals(str(operator, "Name"))
                ? "" : StandInServer.GSON.toJson(dthBestOffer(st, subscriber)));
        return r;
    }

    /** The DTH plan screen's JSON: the operator's best offers, then the subscriber's details. */
    static JsonObject dthBestOffer(State st, JsonObject subscriber) {
        String id = str(subscriber, "SubscriberID"), operator = str(subscriber, "OperatorName");
        JsonObject info = new JsonObject();
        info.addProperty("Balance", str(subscriber, "Balance"));
        info.addProperty("customerName", str(subscriber, "CustomerName"));
        info.addProperty("NextRechargeDate", str(subscriber, "NextRechargeDate"));
        info.addProperty("status", str(subscriber, "Status"));
        info.addProperty("planname", str(subscriber, "PlanName"));
        info.addProperty("MonthlyRecharge", str(subscriber, "MonthlyRecharge"));
        JsonArray infoRecords = new JsonArray();
        infoRecords.add(info);
        JsonArray jresponse = new JsonArray();
        jresponse.add(planBlock(id, operator, plans(st, operator, "", "BEST OFFER")));
        jresponse.add(planBlock(id, operator, infoRecords));
        JsonObject o = new JsonObject();
        o.add("jresponse", jresponse);
        return o;
    }

    /** Android/MobilePlans. Params: username, password, androidid, mobilenumber, operatorname, circlename. */
    static JsonObject mobilePlans(StandInServer s, Map<String, String> p) {
        if (s.authenticate(p) == null) return StandInServer.fail("Invalid username or password", "PLANS");
        State st = s.state();
        String number = StandInServer.param(p, "mobilenumber");
        String operator = StandInServer.param(p, "operatorname");
        String circle = StandInServer.param(p, "circlename");
        if (operator(st, operator, "MOBILE") == null) return StandInServer.fail("Invalid Operator", "PLANS");
        if (find(st.list("circles"), "Name", circle) == null) return StandInServer.fail("Invalid Circle", "PLANS");
        JsonObject groups = new JsonObject();
        for (JsonElement e : st.list("plans")) {
            JsonObject plan = e.getAsJsonObject();
            String group = str(plan, "Group");
            if (!group.equals("BEST OFFER") && !groups.has(group)) {
                JsonArray rows = plans(st, operator, circle, group);
                if (rows.size() > 0) groups.add(group, rows);
            }
        }
        JsonObject second = new JsonObject();
        second.add("records", groups);
        JsonArray jresponse = new JsonArray();
        jresponse.add(planBlock(number, operator, plans(st, operator, circle, "BEST OFFER")));
        jresponse.add(second);
        JsonObject r = StandInServer.ok("SUCCESS", "PLANS");
        r.add("jresponse", jresponse);
        return r;
    }

    /** Android/DTHRefresh. Params: username, password, androidid, mobilenumber (subscriber id), operatorname. */
    static JsonObject dthRefresh(StandInServer s, Map<String, String> p) {
        String id = StandInServer.param(p, "mobilenumber");
        String operator = StandInServer.param(p, "operatorname");
        JsonObject subscriber = find(s.state().list("dthSubscribers"), "SubscriberID", id);
        JsonObject records = new JsonObject();
        if (s.authenticate(p) == null) {
            records.addProperty("desc", "Invalid username or password");
        } else if (subscriber == null || !str(subscriber, "OperatorName").equals(operator)) {
            records.addProperty("desc", "Subscriber " + id + " not found with " + operator);
        } else {
            boolean active = str(subscriber, "Status").equalsIgnoreCase("Active");
            records.addProperty("desc", active ? "Refresh signal sent to the set-top box" : "Account inactive: recharge to activate");
            records.addProperty("customerName", str(subscriber, "CustomerName"));
            records.addProperty("status", active ? 1 : 0);
        }
        if (!records.has("customerName")) records.addProperty("customerName", "");
        if (!records.has("status")) records.addProperty("status", 0);
        JsonObject r = new JsonObject();
        r.addProperty("tel", id);
        r.addProperty("operator", operator);
        r.add("records", records);
        return r;
    }

    /** Android/Recharge: the steps of every recharge and bill form, chosen by requesttype. */
    static JsonObject recharge(StandInServer s, Map<String, String> p) {
        String requestType = StandInServer.param(p, "requesttype");
        State.Account a = s.authenticate(p);
        if (a == null) return StandInServer.fail("Invalid username or password", requestType);
        if (requestType.equals("COMPLIANT") || (requestType.isEmpty() && !StandInServer.param(p, "rechargeid").isEmpty())) {
            if (StandInServer.param(p, "compliantmessage").trim().isEmpty()) return StandInServer.fail("Compliant Message Required", "COMPLIANT");
            return ReportsArea.complaint(s, a, p);
        }
        switch (requestType) {
            case "RECHARGELIST":
                return rechargeList(s, a, p, StandInServer.ok("SUCCESS", "RECHARGELIST"));
            case "CONFIRM":
            case "RECHARGE":
                return payment(s, a, p, requestType);
            case "GETBILL":
                return BillsArea.getBill(s, p);
            case "PLANLIST":
                return BillsArea.planList(s, p);
            default:
                return StandInServer.fail("Unknown request type " + requestType, requestType);
        }
    }

    /** CONFIRM echoes the checked values; RECHARGE also checks the PIN and the wallet, then records the recharge. */
    static JsonObject payment(StandInServer s, State.Account a, Map<String, String> p, String requestType) {
        State st = s.state();
        String type = StandInServer.param(p, "operatortype");
        if (BillsArea.isBill(type)) return BillsArea.payment(s, a, p, requestType);
        String number = StandInServer.param(p, "mobilenumber").trim();
        String operatorName = StandInServer.param(p, "operatorname");
        String circle = StandInServer.param(p, "circlename");
        String rechargeType = StandInServer.param(p, "rechargetype");
        JsonObject operator = operator(st, operatorName, type);
        if (operator == null) return StandInServer.fail("Invalid Operator", requestType);
        if (type.equals("MOBILE") && !number.matches("[0-9]{10}")) return StandInServer.fail("Invalid Mobile Number", requestType);
        if (number.isEmpty()) return StandInServer.fail("Number Required", requestType);
        if (type.equals("MOBILE") && find(st.list("circles"), "Name", circle) == null) return StandInServer.fail("Invalid Circle", requestType);
        BigDecimal amount;
        try {
            amount = new BigDecimal(StandInServer.param(p, "amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return StandInServer.fail("Invalid Amount", requestType);
        boolean pinRequired = !a.mpin.isEmpty();
        if (requestType.equals("CONFIRM")) {
            JsonObject r = StandInServer.ok("Confirm the recharge", "CONFIRM");
            r.addProperty("MobileNumber", number);
            r.addProperty("OperatorName", str(operator, "Name"));
            r.addProperty("CircleName", circle);
            r.addProperty("RechargeType", rechargeType);
            r.addProperty("Amount", StandInServer.money(amount));
            r.addProperty("PinRequired", pinRequired);
            return r;
        }
        if (pinRequired && !StandInServer.param(p, "pinnumber").equals(a.mpin)) return StandInServer.fail("Invalid Pin", "RECHARGE");
        JsonObject row = ReportsArea.recordRecharge(s, a, str(operator, "Name"), circle, rechargeType, number, amount, false, "SUCCESS");
        if (row == null) return StandInServer.fail("Insufficient Balance", "RECHARGE");
        return rechargeList(s, a, p, StandInServer.ok("Recharge of " + StandInServer.money(amount) + " to " + number
                + " successful. Transaction ID " + str(row, "OperatorTransactionID"), "RECHARGE"));
    }

    /** Adds the balances and the caller's recent recharges of the request's operatortype to a reply. */
    static JsonObject rechargeList(StandInServer s, State.Account a, Map<String, String> p, JsonObject reply) {
        State st = s.state();
        String type = StandInServer.param(p, "operatortype");
        List<JsonObject> rows = ReportsArea.rows(st.transactions, "RECHARGE", r -> str(r, "UserID").equals(a.userId)
                && operator(st, str(r, "OperatorName"), type) != null);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(SHORT_LIST, rows.size()))) {
            JsonObject row = r.deepCopy();
            row.remove("Kind");
            list.add(row);
        }
        reply.addProperty("Balance", a.balance);
        reply.addProperty("DMRBalance", a.dmrBalance);
        reply.add("RechargesList", list);
        return reply;
    }

    // ---------------------------------------------------------------- data helpers

    /** The operator of the "operators" list with this name and type, or null. */
    static JsonObject operator(State st, String name, String type) {
        for (JsonElement e : st.list("operators")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "Name").equals(name) && str(o, "OperatorType").equals(type)) return o;
        }
        return null;
    }

    /** Plans of an operator in a group, for the circle ("" in a plan row: every circle). */
    static JsonArray plans(State st, String operator, String circle, String group) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("plans")) {
            JsonObject plan = e.getAsJsonObject();
            String planCircle = str(plan, "CircleName");
            if (str(plan, "OperatorName").equals(operator) && str(plan, "Group").equals(group)
                    && (planCircle.isEmpty() || planCircle.equals(circle))) {
                JsonObject row = new JsonObject();
                row.addProperty("rs", str(plan, "rs"));
                row.addProperty("desc", str(plan, "desc"));
                row.addProperty("validity", str(plan, "validity"));
                out.add(row);
            }
        }
        return out;
    }

    static JsonObject planBlock(String tel, String operator, JsonArray records) {
        JsonObject o = new JsonObject();
        o.addProperty("tel", tel);
        o.addProperty("operator", operator);
        o.add("records", records);
        return o;
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
