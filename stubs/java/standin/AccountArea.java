/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the account screens (spec: /work/shared/gaps/area-start-account.md §4.6-4.11):
 *
 *   Android/GetUserDetails         the caller's profile, the GST types and the states to choose from
 *   Android/UpdateUserDetails      stores the editable profile fields (name, e-mail, address, state
 *                                  and pin code required; state and GST type from the lists)
 *   Android/GetUserSettingDetails  one row per operator: the caller's daily limit, discount and
 *                                  whether recharges are allowed (list "accountUserSettings")
 *   Android/ChangePassword         checks oldpassword, stores newpassword (CHANGEPASSWORD)
 *   Android/ChangePin              checks oldpin against the PIN, stores the 4-digit newpin (CHANGEPIN)
 *
 * The dashboard's data request is the login (StartArea, pagename DASHBOARD; requesttype REFRESH
 * adds the settings row). Its own seed: stubs/seed-account.json. Callers must be logged in on a
 * device that passed the login OTP (as in the reports area).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountArea {
    private AccountArea() {}

    static void register(StandInServer s) {
        s.route("GetUserDetails", p -> userDetails(s, p));
        s.route("UpdateUserDetails", p -> updateUserDetails(s, p));
        s.route("GetUserSettingDetails", p -> userSettings(s, p));
        s.route("ChangePassword", p -> changePassword(s, p));
        s.route("ChangePin", p -> changePin(s, p));
    }

    static JsonObject userDetails(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "GETUSERDETAILS");
        JsonObject r = StandInServer.ok("SUCCESS", "GETUSERDETAILS");
        r.addProperty("UserID", a.userId);
        r.addProperty("UserName", a.username);
        r.addProperty("Name", a.name);
        r.addProperty("EMailID", a.email);
        r.addProperty("BusinessName", a.businessName);
        r.addProperty("AadhaarNumber", a.aadhaarNumber);
        r.addProperty("PanNumber", a.panNumber);
        r.addProperty("GSTNumber", a.gstNumber);
        r.addProperty("Address", a.address);
        r.addProperty("Pincode", a.pincode);
        r.addProperty("GSTType", a.gstType.isEmpty() ? "Select GST Type" : a.gstType);
        r.addProperty("State", a.state);
        r.add("GSTTypesList", s.state().list("accountGstTypes").deepCopy());
        r.add("StatesList", s.state().list("accountStates").deepCopy());
        return r;
    }

    static JsonObject updateUserDetails(StandInServer s, Map<String, String> p) {
        String type = "UPDATEUSERDETAILS";
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", type);
        String name = StandInServer.param(p, "name").trim();
        String email = StandInServer.param(p, "emailid").trim();
        String gstType = StandInServer.param(p, "gsttype");
        String state = StandInServer.param(p, "state");
        String pincode = StandInServer.param(p, "pincode");
        if (name.isEmpty()) return StandInServer.fail("Name required", type);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StandInServer.fail("Invalid e-mail ID", type);
        if (StandInServer.param(p, "address").trim().isEmpty()) return StandInServer.fail("Address required", type);
        if (!named(s.state().list("accountStates"), state)) return StandInServer.fail("Select a state", type);
        if (!pincode.matches("[0-9]{6}")) return StandInServer.fail("Enter a 6-digit pin code", type);
        if (!gstType.isEmpty() && (gstType.equals("Select GST Type") || !named(s.state().list("accountGstTypes"), gstType))) {
            return StandInServer.fail("Invalid GST type", type);
        }
        a.name = name;
        a.email = email;
        a.businessName = StandInServer.param(p, "businessname").trim();
        a.aadhaarNumber = StandInServer.param(p, "aadhaarnumber").trim();
        a.panNumber = StandInServer.param(p, "pannumber").trim();
        a.gstNumber = StandInServer.param(p, "gstnumber").trim();
        a.gstType = gstType;
        a.address = StandInServer.param(p, "address").trim();
        a.state = state;
        a.pincode = pincode;
        return StandInServer.ok("Profile updated", type);
    }

    /** One row per operator of the OperatorsList; an operator the caller has no settings row for is not allowed. */
    static JsonObject userSettings(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "GETUSERSETTINGDETAILS");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state().list("operators")) {
            JsonObject operator = e.getAsJsonObject();
            JsonObject setting = null;
            for (JsonElement u : s.state().list("accountUserSettings")) {
                JsonObject row = u.getAsJsonObject();
                if (row.get("UserID").getAsString().equals(a.userId) && row.get("OperatorID").getAsInt() == operator.get("ID").getAsInt()) {
                    setting = row;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("ID", operator.get("ID").getAsInt());
            r.addProperty("UserID", a.userId);
            r.addProperty("OperatorName", operator.get("Name").getAsString());
            r.addProperty("OperatorImageURL", operator.get("ImageURL").getAsString());
            r.addProperty("DailyLimit", setting == null ? 0 : setting.get("DailyLimit").getAsDouble());
            r.addProperty("DiscountType", setting == null ? "" : setting.get("DiscountType").getAsString());
            r.addProperty("Recharge", setting != null && setting.get("Recharge").getAsBoolean());
            r.addProperty("Discount", setting == null ? 0 : setting.get("Discount").getAsDouble());
            rows.add(r);
        }
        JsonObject r = StandInServer.ok("SUCCESS", "GETUSERSETTINGDETAILS");
        r.add("UserSettingDetailsList", rows);
        return r;
    }

    static JsonObject changePassword(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "CHANGEPASSWORD");
        if (!a.password.equals(StandInServer.param(p, "oldpassword"))) return StandInServer.fail("Old password is wrong", "CHANGEPASSWORD");
        String newPassword = StandInServer.param(p, "newpassword");
        if (newPassword.length() < 6) return StandInServer.fail("The new password needs at least 6 characters", "CHANGEPASSWORD");
        a.password = newPassword;
        return StandInServer.ok("Password changed. Please login again.", "CHANGEPASSWORD");
    }

    static JsonObject changePin(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "CHANGEPIN");
        if (!a.mpin.equals(StandInServer.param(p, "oldpin"))) return StandInServer.fail("Old PIN is wrong", "CHANGEPIN");
        String newPin = StandInServer.param(p, "newpin");
        if (!newPin.matches("[0-9]{4}")) return StandInServer.fail("The new PIN needs 4 digits", "CHANGEPIN");
        a.mpin = newPin;
        return StandInServer.ok("PIN changed. Please login again.", "CHANGEPIN");
    }

    /** True if a row of the list has this Name. */
    private static boolean named(JsonArray list, String name) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("Name").getAsString().equals(name)) return true;
        }
        return false;
    }
}
