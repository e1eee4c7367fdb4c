/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the user-management and fund-transfer area
 * (spec: /work/shared/gaps/area-dashboard-users.md §4.1, §4.2, §4.4):
 *
 *   Android/UserList            USERLIST + UsersList: the caller's direct downline, ascending ID,
 *                               only ID > lastrecordid, PAGE_SIZE a page (an empty page ends paging)
 *   Android/AddUser             ADDUSER: creates a user under the caller (allowed child types per
 *                               caller type); the new login is told in StatusDescription
 *   Android/PaymentUserDetails  PAYMENTUSERDETAILS: Name, Balance, DMRBalance, FundTransferDiscount
 *                               of a direct downline user
 *   Android/Payment             PAYMENT: moves Amount + DA (DA = Amount x DP / 100, DP = the payee's
 *                               FundTransferDiscount on the main wallet, 0 on DMR) from the caller's
 *                               wallet to the payee's same wallet and records it (Kind PAYMENT, the
 *                               PaymentReportItem keys); replies the caller's balances and PaymentsList
 *   Android/PaymentList         PAYMENTLIST + PaymentsList: the caller's latest transfers (SHORT)
 *
 * Its own seed (stubs/seed-users.json): a distributor with downline users, list "usersInactive"
 * (user ids shown INACTIVE) and list "usersFundTransferDiscount" ({UserType, DP} per user type).
 * Callers must be logged in on a device that passed the login OTP (as in the reports area).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UsersArea {
    private UsersArea() {}

    /** Users per UserList page. */
    public static final int PAGE_SIZE = 5;
    /** Transfers in a SHORT PaymentsList. */
    public static final int SHORT_LIST = 10;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer s) {
        s.route("UserList", p -> userList(s, p));
        s.route("AddUser", p -> addUser(s, p));
        s.route("PaymentUserDetails", p -> paymentUserDetails(s, p));
        s.route("Payment", p -> payment(s, p));
        s.route("PaymentList", p -> paymentList(s, p));
    }

    // ------------------------------------------------------------------ users

    static JsonObject userList(StandInServer s, Map<String, String> p) {
        State st = s.state();
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "USERLIST");
        long last;
        try {
            last = StandInServer.param(p, "lastrecordid").isEmpty() ? 0 : Long.parseLong(StandInServer.param(p, "lastrecordid"));
        } catch (NumberFormatException e) {
            return StandInServer.fail("Invalid lastrecordid", "USERLIST");
        }
        JsonArray rows = new JsonArray();
        for (State.Account u : st.downline(a.userId)) {
            if (rows.size() == PAGE_SIZE) break;
            if (id(st, u) <= last) continue;
            JsonObject r = new JsonObject();
            r.addProperty("ID", id(st, u));
            r.addProperty("UserID", u.userId);
            r.addProperty("UserName", u.username);
            r.addProperty("ParentID", u.parentUserId);
            r.addProperty("Name", u.name);
            r.addProperty("UserType", u.userType);
            r.addProperty("Status", !contains(st.list("usersInactive"), u.userId));
            r.addProperty("Balance", u.balance);
            r.addProperty("DMRBalance", u.dmrBalance);
            rows.add(r);
        }
        JsonObject reply = StandInServer.ok(rows.size() + " users", "USERLIST");
        reply.add("UsersList", rows);
        return reply;
    }

    /** The user types an account of the given type may create. */
    public static List<String> childTypes(String userType) {
        switch (userType) {
            case "Admin": return Arrays.asList("Distributor", "API");
            case "Distributor": return Arrays.asList("SubDistributor", "Retailer");
            case "SubDistributor": return Collections.singletonList("Retailer");
            default: return Collections.emptyList();
        }
    }

    static JsonObject addUser(StandInServer s, Map<String, String> p) {
        State st = s.state();
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "ADDUSER");
        String username = StandInServer.param(p, "tusername");
        String name = StandInServer.param(p, "tname").trim();
        String email = StandInServer.param(p, "temailid").trim();
        String userType = StandInServer.param(p, "tusertype");
        if (!username.matches("[0-9]{10}")) return StandInServer.fail("UserName must be a 10-digit mobile number", "ADDUSER");
        if (name.isEmpty()) return StandInServer.fail("Name required", "ADDUSER");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StandInServer.fail("Invalid e-mail id", "ADDUSER");
        if (!childTypes(a.userType).contains(userType)) return StandInServer.fail("A " + a.userType + " cannot add a user of type " + userType, "ADDUSER");
        if (st.findByUsername(username) != null) return StandInServer.fail("UserName " + username + " already exists", "ADDUSER");
        State.Account u = new State.Account();
        u.userId = userType.substring(0, 1) + st.nextId("user");
        u.username = username;
        u.password = "P" + (100000 + RANDOM.nextInt(900000));
        u.mpin = String.valueOf(1000 + RANDOM.nextInt(9000));
        u.userType = userType;
        u.name = name;
        u.email = email;
        u.balance = BigDecimal.ZERO;
        u.dmrBalance = BigDecimal.ZERO;
        u.parentUserId = a.userId;
        u.notification = "Welcome to FastPe";
        st.accounts.add(u);
        ReportsArea.notify(st, a, "User " + u.userId + " (" + name + ") added", "ADDUSER");
        return StandInServer.ok("User " + u.userId + " created. Username " + u.username + ", password " + u.password
                + ", PIN " + u.mpin, "ADDUSER");
    }

    // ------------------------------------------------------------------ fund transfer

    static JsonObject paymentUserDetails(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTUSERDETAILS");
        State.Account u = payee(s, a, p);
        if (u == null) return StandInServer.fail("User " + StandInServer.param(p, "userid") + " not found in your downline", "PAYMENTUSERDETAILS");
        JsonObject r = StandInServer.ok("SUCCESS", "PAYMENTUSERDETAILS");
        r.addProperty("Name", u.name);
        r.addProperty("Balance", StandInServer.money(u.balance));
        r.addProperty("DMRBalance", StandInServer.money(u.dmrBalance));
        r.addProperty("FundTransferDiscount", discount(s.state(), u).toPlainString());
        return r;
    }

    static JsonObject payment(StandInServer s, Map<String, String> p) {
        State st = s.state();
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENT");
        State.Account u = payee(s, a, p);
        if (u == null) return StandInServer.fail("User " + StandInServer.param(p, "userid") + " not found in your downline", "PAYMENT");
        BigDecimal amount;
        try {
            amount = new BigDecimal(StandInServer.param(p, "amount").trim());
        } catch (NumberFormatException e) {
            return StandInServer.fail("Invalid amount", "PAYMENT");
        }
        if (amount.signum() <= 0) return StandInServer.fail("Invalid amount", "PAYMENT");
        if (StandInServer.param(p, "paymenttype").trim().isEmpty()) return StandInServer.fail("Payment type required", "PAYMENT");
        boolean dmr = "true".equals(StandInServer.param(p, "dmr"));
        JsonObject row = recordTransfer(st, a, u, amount, dmr, StandInServer.param(p, "paymenttype"), StandInServer.param(p, "remarks"));
        if (row == null) return StandInServer.fail("Insufficient " + (dmr ? "DMR " : "") + "balance", "PAYMENT");
        JsonObject r = StandInServer.ok("Transferred " + StandInServer.money(row.get("TotalAmount").getAsBigDecimal()) + " to " + u.userId
                + " (" + u.name + "). Transaction ID " + row.get("ID").getAsLong(), "PAYMENT");
        r.addProperty("Balance", StandInServer.money(a.balance));
        r.addProperty("DMRBalance", StandInServer.money(a.dmrBalance));
        r.add("PaymentsList", recent(st, a));
        return r;
    }

    static JsonObject paymentList(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTLIST");
        JsonArray rows = recent(s.state(), a);
        JsonObject r = StandInServer.ok(rows.size() + " records", "PAYMENTLIST");
        r.add("PaymentsList", rows);
        return r;
    }

    /**
     * Moves amount + DA from a's wallet to u's same wallet and records the transfer; null when a's
     * wallet is short.
     */
    public static JsonObject recordTransfer(State st, State.Account a, State.Account u, BigDecimal amount, boolean dmr,
                                            String paymentType, String remarks) {
        synchronized (st) {
            BigDecimal dp = dmr ? BigDecimal.ZERO : discount(st, u);
            BigDecimal da = amount.multiply(dp).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
            BigDecimal total = amount.add(da);
            if ((dmr ? a.dmrBalance : a.balance).compareTo(total) < 0) return null;
            if (dmr) {
                a.dmrBalance = a.dmrBalance.subtract(total);
                u.dmrBalance = u.dmrBalance.add(total);
            } else {
                a.balance = a.balance.subtract(total);
                u.balance = u.balance.add(total);
            }
            LocalDateTime now = LocalDateTime.now();
            long id = st.nextId("transaction");
            JsonObject r = new JsonObject();
            r.addProperty("Kind", "PAYMENT");
            r.addProperty("ID", id);
            r.addProperty("PDate", now.format(ReportsArea.DATE));
            r.addProperty("PTime", now.format(ReportsArea.TIME));
            r.addProperty("DMR", dmr);
            r.addProperty("FUserID", a.userId);
            r.addProperty("TUserID", u.userId);
            r.addProperty("TransactionDetails", "Transfer " + id + " from " + a.userId + " to " + u.userId);
            r.addProperty("Amount", amount);
            r.addProperty("DP", dp);
            r.addProperty("DA", da);
            r.addProperty("TotalAmount", total);
            r.addProperty("PaymentType", paymentType);
            r.addProperty("Reason", "");
            r.addProperty("Status", true);
            r.addProperty("Remarks", remarks);
            st.transactions.add(r);
            ReportsArea.notify(st, a, "Transferred " + StandInServer.money(total) + " to " + u.userId, "PAYMENT");
            ReportsArea.notify(st, u, "Received " + StandInServer.money(total) + " from " + a.userId, "PAYMENT");
            return r;
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The userid param's account when it is in a's direct downline, else null. */
    private static State.Account payee(StandInServer s, State.Account a, Map<String, String> p) {
        State.Account u = s.state().findByUserId(StandInServer.param(p, "userid").trim());
        return u != null && u.parentUserId.equals(a.userId) ? u : null;
    }

    /** The fund-transfer discount percent for u's user type (0 when none is set). */
    static BigDecimal discount(State st, State.Account u) {
        for (JsonElement e : st.list("usersFundTransferDiscount")) {
            JsonObject o = e.getAsJsonObject();
            if (ReportsArea.str(o, "UserType").equals(u.userType)) return o.get("DP").getAsBigDecimal();
        }
        return BigDecimal.ZERO;
    }

    /** a's latest transfers, sent or received, newest first, without the stand-in's own keys. */
    private static JsonArray recent(State st, State.Account a) {
        List<JsonObject> rows = ReportsArea.rows(st.transactions, "PAYMENT",
                r -> ReportsArea.str(r, "FUserID").equals(a.userId) || ReportsArea.str(r, "TUserID").equals(a.userId));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(SHORT_LIST, rows.size()))) {
            JsonObject row = r.deepCopy();
            row.remove("Kind");
            out.add(row);
        }
        return out;
    }

    /** An account's ID in lists: its place in the accounts list (as the login's PaymentUserList gives it). */
    private static long id(State st, State.Account u) {
        return st.accounts.indexOf(u) + 1;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }
}
