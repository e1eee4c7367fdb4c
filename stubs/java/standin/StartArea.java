/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the start / sign-in / account area
 * (spec: /work/shared/gaps/area-start-account.md §4).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class StartArea {
    private StartArea() {}

    private static final SecureRandom RANDOM = new SecureRandom();
    /** User types a person may register as (Admin accounts are not self-registered). */
    private static final List<String> REGISTER_TYPES = Arrays.asList("Distributor", "SubDistributor", "Retailer");

    static void register(StandInServer s) {
        s.route("AppSettings", p -> appSettings(s, p));
        s.route("Login", p -> login(s, p));
        s.route("Register", p -> registerUser(s, p));
        s.route("ForgotLogin", p -> forgotLogin(s, p));
        s.route("GetContactDetails", p -> contactDetails(s));
    }

    /**
     * Android/AppSettings (splash). Params: version (app sends "1.0"), androidid (optional, unused).
     * Wrong version: Status VERSION_UPDATE with AppLink. Otherwise SUCCESS, AppLink and the 119 settings keys.
     */
    static JsonObject appSettings(StandInServer s, Map<String, String> p) {
        State st = s.state();
        JsonObject row = st.settingsRow();
        String appLink = row.has("AppLink") ? row.get("AppLink").getAsString() : "";
        if (!StandInServer.param(p, "version").equals(st.currentVersion())) {
            JsonObject r = StandInServer.reply("VERSION_UPDATE", "A new version is available", "APPSETTINGS");
            r.addProperty("AppLink", appLink);
            return r;
        }
        JsonObject r = StandInServer.reply("SUCCESS", "SUCCESS", "APPSETTINGS");
        r.addProperty("AppLink", appLink);
        for (Map.Entry<String, com.google.gson.JsonElement> e : row.entrySet()) {
            r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    /**
     * Android/Login, from the PIN screen (pagename MAIN) and the password screen (pagename LOGIN).
     * Params: version, username, password, androidid, fcmtoken, requesttype (LOGIN), pagename, otp (LOGIN only).
     * Old version: VERSIONUPDATE. Wrong username/password: FAILURE. A device that has not passed the
     * OTP: LOGINOTP; on the password screen an OTP is made (printed on the console) and the next call
     * with the right otp verifies the device. Otherwise SUCCESS with the user, balances and the eight lists.
     * The dashboard posts it again (pagename DASHBOARD, no fcmtoken) to bring its data up to date; with
     * requesttype REFRESH the reply also carries the 119 settings keys.
     */
    static JsonObject login(StandInServer s, Map<String, String> p) {
        State st = s.state();
        if (!StandInServer.param(p, "version").equals(st.currentVersion())) {
            return StandInServer.reply("VERSIONUPDATE", "A new version of the app is available. Please update.", "LOGIN");
        }
        State.Account a = s.authenticate(p);
        if (a == null) {
            return StandInServer.fail("Invalid username or password", "LOGIN");
        }
        String androidId = StandInServer.param(p, "androidid");
        if (androidId.isEmpty()) {
            return StandInServer.fail("Device id required", "LOGIN");
        }
        if (!a.isVerifiedDevice(androidId)) {
            String key = StandInServer.otpKey(a.username, androidId);
            String otp = StandInServer.param(p, "otp");
            if (!"LOGIN".equals(StandInServer.param(p, "pagename"))) {
                return StandInServer.reply("LOGINOTP", "New device: please login with your password", "LOGIN");
            }
            if (otp.isEmpty()) {
                s.newOtp(key);
                return StandInServer.reply("LOGINOTP", "OTP sent to your registered mobile number", "LOGIN");
            }
            if (!s.checkOtp(key, otp)) {
                return StandInServer.fail("Invalid OTP", "LOGIN");
            }
            a.verifiedDevices.add(androidId);
        }
        if (p.containsKey("fcmtoken")) {
            a.fcmTokens.put(androidId, StandInServer.param(p, "fcmtoken"));
        }
        JsonObject r = loginReply(st, a);
        if ("REFRESH".equals(StandInServer.param(p, "requesttype"))) {
            // the dashboard's refresh (pagename DASHBOARD) also takes the settings row
            for (Map.Entry<String, com.google.gson.JsonElement> e : st.settingsRow().entrySet()) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return r;
    }

    /** The SUCCESS reply of a login: the user, balances and the eight lists (also what a dashboard refresh sends). */
    static JsonObject loginReply(State st, State.Account a) {
        JsonObject r = StandInServer.reply("SUCCESS", "SUCCESS", "LOGIN");
        r.addProperty("Name", a.name);
        r.addProperty("UserID", a.userId);
        r.addProperty("UserName", a.username);
        r.addProperty("MPin", a.mpin);
        r.addProperty("UserType", a.userType);
        r.addProperty("Balance", StandInServer.money(a.balance));
        r.addProperty("DMRBalance", StandInServer.money(a.dmrBalance));
        r.addProperty("Notification", a.notification);
        r.add("OperatorsList", st.list("operators").deepCopy());
        r.add("CirclesList", st.list("circles").deepCopy());
        JsonArray paymentUsers = new JsonArray();
        for (State.Account d : st.downline(a.userId)) {
            paymentUsers.add(userRow(st, d));
        }
        r.add("PaymentUserList", paymentUsers);
        JsonArray requestUsers = new JsonArray();
        State.Account upline = st.findByUserId(a.parentUserId);
        if (upline != null) {
            requestUsers.add(userRow(st, upline));
        }
        r.add("PaymentRequestUserList", requestUsers);
        r.add("ImageGalleryList", st.list("gallery").deepCopy());
        r.add("MenuList", st.list("menus").deepCopy());
        r.add("RegionsList", st.list("regions").deepCopy());
        r.add("ProductsList", st.list("products").deepCopy());
        return r;
    }

    /** {ID, Name, UserID, UserName, UserType} of an account; ID is its place in the accounts list. */
    private static JsonObject userRow(State st, State.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", st.accounts.indexOf(a) + 1);
        o.addProperty("Name", a.name);
        o.addProperty("UserID", a.userId);
        o.addProperty("UserName", a.username);
        o.addProperty("UserType", a.userType);
        return o;
    }

    /**
     * Android/Register. Params: version, username (10-digit mobile), name, emailid, usertype, androidid.
     * Creates the account with a new password and PIN, which the reply's StatusDescription tells the user
     * (the stand-in's only channel for them). Status SUCCESS with StatusType REGISTER.
     */
    static JsonObject registerUser(StandInServer s, Map<String, String> p) {
        State st = s.state();
        if (!StandInServer.param(p, "version").equals(st.currentVersion())) {
            return StandInServer.reply("VERSIONUPDATE", "A new version of the app is available. Please update.", "REGISTER");
        }
        String username = StandInServer.param(p, "username");
        String name = StandInServer.param(p, "name").trim();
        String userType = StandInServer.param(p, "usertype");
        if (!username.matches("[0-9]{10}")) {
            return StandInServer.fail("Enter a 10-digit mobile number", "REGISTER");
        }
        if (name.isEmpty()) {
            return StandInServer.fail("Name required", "REGISTER");
        }
        if (!REGISTER_TYPES.contains(userType)) {
            return StandInServer.fail("Invalid user type", "REGISTER");
        }
        if (st.findByUsername(username) != null) {
            return StandInServer.fail("Mobile number already registered", "REGISTER");
        }
        State.Account a = new State.Account();
        a.userId = "R" + st.nextId("user");
        a.username = username;
        a.password = "P" + (100000 + RANDOM.nextInt(900000));
        a.mpin = String.valueOf(1000 + RANDOM.nextInt(9000));
        a.userType = userType;
        a.name = name;
        a.email = StandInServer.param(p, "emailid");
        a.balance = BigDecimal.ZERO;
        a.dmrBalance = BigDecimal.ZERO;
        a.notification = "Welcome to FastPe";
        st.accounts.add(a);
        return StandInServer.ok("Registration successful. User ID " + a.userId + ", username " + a.username
                + ", password " + a.password + ", PIN " + a.mpin, "REGISTER");
    }

    /**
     * Android/ForgotLogin. Params: username, androidid, requesttype (FORGOTLOGIN).
     * A known username gets its current password and PIN in StatusDescription (nothing is reset,
     * so the saved login of the PIN screen keeps working); an unknown one gets FAILURE.
     */
    static JsonObject forgotLogin(StandInServer s, Map<String, String> p) {
        State.Account a = s.state().findByUsername(StandInServer.param(p, "username"));
        if (a == null) {
            return StandInServer.fail("Username not registered", "FORGOTLOGIN");
        }
        return StandInServer.ok("Your login details: password " + a.password + ", PIN " + a.mpin, "FORGOTLOGIN");
    }

    /** Android/GetContactDetails (contact page, reachable before login; no params): the contact entries. */
    static JsonObject contactDetails(StandInServer s) {
        JsonObject r = StandInServer.ok("SUCCESS", "CONTACTDETAILS");
        r.add("ContactDetailsList", s.state().list("contacts").deepCopy());
        return r;
    }
}
