/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the reports area (spec: /work/shared/gaps/area-reports.md §4). Every report lists
 * rows computed from the recorded state, newest first (descending ID), only rows with
 * ID < lastrecordid when lastrecordid is given, PAGE_SIZE rows a page (or the pagesize param);
 * an empty page ends the app's paging. Dates the app sends are yyyy/M/d ("" = open).
 *
 *   Android/RechargeReport        RECHARGELIST + RechargesList; with compliantmessage: a complaint
 *                                 on rechargeid (COMPLIANT)
 *   Android/TransactionReport     TRANSACTIONLIST + TransactionsList: the wallet ledger
 *   Android/DayReport             DAYREPORTLIST + DayReportsList: the day book, from the ledger
 *   Android/CompliantReport       COMPLIANTLIST + CompliantsList
 *   Android/PaymentReport         PAYMENTLIST + PaymentsList
 *   Android/PaymentRequestReport  PAYMENTREQUESTLIST + PaymentRequestsList
 *   Android/SalesOrderReport      SALESORDERLIST + SalesOrdersList
 *   Android/NotificationReport    NOTIFICATIONLIST + NotificationsList
 *
 * Recorded state these read (other areas record through the record* helpers below):
 *   state.transactions  one JsonObject per money event, "Kind" plus the report row's keys:
 *       RECHARGE        RechargeReportItem keys (UserID = who recharged, DMR = wallet paid from)
 *       PAYMENT         PaymentReportItem keys (a transfer FUserID -> TUserID, Status boolean)
 *       PAYMENTREQUEST  PaymentRequestReportItem keys (FUserID asks TUserID for funds)
 *       SALESORDER      SalesOrderReportItem keys
 *       TOPUP           ID, TDate, TTime, UserID, DMR, Amount, TransactionDetails (wallet top-up)
 *   state.complaints    CompliantReportItem keys
 *   lists "notifications"  NotificationReportItem keys plus UserID
 * The ledger is derived: each user's wallet events in ID order, ending at the account's current
 * balance (so opening + credit - debit = closing on every row).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ReportsArea {
    private ReportsArea() {}

    public static final int PAGE_SIZE = 10;
    /** Discount percent the stand-in gives on every recharge. */
    public static final BigDecimal RECHARGE_DP = new BigDecimal("2.00");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    static void register(StandInServer s) {
        s.route("RechargeReport", p -> rechargeReport(s, p));
        s.route("TransactionReport", p -> transactionReport(s, p));
        s.route("DayReport", p -> dayReport(s, p));
        s.route("CompliantReport", p -> compliantReport(s, p));
        s.route("PaymentReport", p -> paymentReport(s, p));
        s.route("PaymentRequestReport", p -> paymentRequestReport(s, p));
        s.route("SalesOrderReport", p -> salesOrderReport(s, p));
        s.route("NotificationReport", p -> notificationReport(s, p));
    }

    // ------------------------------------------------------------------ endpoints

    /** Recharges of the caller (or of userid in its downline); or, with compliantmessage, a complaint. */
    static JsonObject rechargeReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        if (!StandInServer.param(p, "compliantmessage").isEmpty()) return complaint(s, a, p);
        State.Account u = target(s, a, p);
        if (u == null) return StandInServer.fail("User not found in your downline");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String mobile = StandInServer.param(p, "mobilenumber");
        String status = StandInServer.param(p, "status");
        String operator = StandInServer.param(p, "operatorname").toLowerCase();
        String rechargeId = StandInServer.param(p, "rechargeid");
        List<JsonObject> rows = rows(s.state().transactions, "RECHARGE", r -> str(r, "UserID").equals(u.userId)
                && inRange(str(r, "RDate"), range)
                && (mobile.isEmpty() || str(r, "MobileNumber").contains(mobile))
                && (status.isEmpty() || str(r, "Status").equalsIgnoreCase(status))
                && (operator.isEmpty() || str(r, "OperatorName").toLowerCase().contains(operator))
                && (rechargeId.isEmpty() || String.valueOf(r.get("ID").getAsLong()).equals(rechargeId)));
        JsonObject reply = page(p, rows, "RECHARGELIST", "RechargesList");
        reply.addProperty("Balance", u.balance);
        reply.addProperty("DMRBalance", u.dmrBalance);
        return reply;
    }

    /**
     * The caller's wallet ledger. status CREDIT/DEBIT, type MAIN/DMR; referenceid (the app's
     * "search number") is a downline user's id (then that user's ledger) or a ReferenceID.
     */
    static JsonObject transactionReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        String reference = StandInServer.param(p, "referenceid");
        State.Account u = a;
        if (!reference.isEmpty() && s.state().findByUserId(reference) != null) {
            Map<String, String> byUser = new LinkedHashMap<>(p);
            byUser.put("userid", reference);
            u = target(s, a, byUser);
            if (u == null) return StandInServer.fail("User not found in your downline");
            reference = "";
        }
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String status = StandInServer.param(p, "status").toUpperCase();
        String type = StandInServer.param(p, "type").toUpperCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : ledger(s.state(), u)) {
            if (!inRange(str(r, "TDate"), range)) continue;
            if (status.equals("CREDIT") && r.get("Credit").getAsBigDecimal().signum() == 0) continue;
            if (status.equals("DEBIT") && r.get("Debit").getAsBigDecimal().signum() == 0) continue;
            if (!type.isEmpty() && !type.equals(r.get("DMR").getAsBoolean() ? "DMR" : "MAIN")) continue;
            if (!reference.isEmpty() && !str(r, "ReferenceID").equals(reference)) continue;
            rows.add(r);
        }
        return page(p, descending(rows), "TRANSACTIONLIST", "TransactionsList");
    }

    /** The day book of the caller (or userid): one row per day with ledger events, MAIN and DMR. */
    static JsonObject dayReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        State.Account u = target(s, a, p);
        if (u == null) return StandInServer.fail("User not found in your downline");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : dayBook(s.state(), u)) if (inRange(str(r, "TDate"), range)) rows.add(r);
        return page(p, descending(rows), "DAYREPORTLIST", "DayReportsList");
    }

    /** Complaints of the caller (or userid). status filters by complaint status. */
    static JsonObject compliantReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        State.Account u = target(s, a, p);
        if (u == null) return StandInServer.fail("User not found in your downline");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String status = StandInServer.param(p, "status");
        List<JsonObject> rows = rows(s.state().complaints, null, r -> str(r, "UserID").equals(u.userId)
                && inRange(str(r, "RDate"), range) && (status.isEmpty() || str(r, "Status").equalsIgnoreCase(status)));
        return page(p, rows, "COMPLIANTLIST", "CompliantsList");
    }

    /** Transfers from or to the caller. status SUCCESS/FAILURE, mode = PaymentType, referencenumber = ID or the other user's id. */
    static JsonObject paymentReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String status = StandInServer.param(p, "status").toUpperCase();
        String mode = StandInServer.param(p, "mode");
        String reference = StandInServer.param(p, "referencenumber");
        List<JsonObject> rows = rows(s.state().transactions, "PAYMENT", r -> (str(r, "FUserID").equals(a.userId) || str(r, "TUserID").equals(a.userId))
                && inRange(str(r, "PDate"), range)
                && (status.isEmpty() || status.equals(r.get("Status").getAsBoolean() ? "SUCCESS" : "FAILURE"))
                && (mode.isEmpty() || str(r, "PaymentType").equalsIgnoreCase(mode))
                && (reference.isEmpty() || String.valueOf(r.get("ID").getAsLong()).equals(reference)
                    || str(r, "FUserID").equals(reference) || str(r, "TUserID").equals(reference)));
        return page(p, rows, "PAYMENTLIST", "PaymentsList");
    }

    /** Payment requests made by or to the caller (or userid). status = Status text, modesofpayment = ModesOfPayment. */
    static JsonObject paymentRequestReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        State.Account u = target(s, a, p);
        if (u == null) return StandInServer.fail("User not found in your downline");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String status = StandInServer.param(p, "status");
        String mode = StandInServer.param(p, "modesofpayment");
        List<JsonObject> rows = rows(s.state().transactions, "PAYMENTREQUEST", r -> (str(r, "FUserID").equals(u.userId) || str(r, "TUserID").equals(u.userId))
                && inRange(str(r, "PDate"), range)
                && (status.isEmpty() || str(r, "Status").equalsIgnoreCase(status))
                && (mode.isEmpty() || str(r, "ModesOfPayment").equalsIgnoreCase(mode)));
        return page(p, rows, "PAYMENTREQUESTLIST", "PaymentRequestsList");
    }

    /** Sales orders of the caller (or userid). */
    static JsonObject salesOrderReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        State.Account u = target(s, a, p);
        if (u == null) return StandInServer.fail("User not found in your downline");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        List<JsonObject> rows = rows(s.state().transactions, "SALESORDER", r -> str(r, "UserID").equals(u.userId) && inRange(str(r, "ODate"), range));
        return page(p, rows, "SALESORDERLIST", "SalesOrdersList");
    }

    /** Notifications the server issued to the caller; search = part of the message. */
    static JsonObject notificationReport(StandInServer s, Map<String, String> p) {
        State.Account a = caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details");
        LocalDate[] range = range(p);
        if (range == null) return StandInServer.fail("Invalid date");
        String search = StandInServer.param(p, "search").toLowerCase();
        List<JsonObject> rows = rows(s.state().list("notifications"), null, r -> str(r, "UserID").equals(a.userId)
                && inRange(str(r, "NDate"), range) && (search.isEmpty() || str(r, "Message").toLowerCase().contains(search)));
        return page(p, rows, "NOTIFICATIONLIST", "NotificationsList");
    }

    /** A complaint on one of the caller's recharges: stored PENDING, one open complaint per recharge. */
    static JsonObject complaint(StandInServer s, State.Account a, Map<String, String> p) {
        String rechargeId = StandInServer.param(p, "rechargeid");
        JsonObject recharge = null;
        for (JsonElement e : s.state().transactions) {
            JsonObject r = e.getAsJsonObject();
            if ("RECHARGE".equals(str(r, "Kind")) && String.valueOf(r.get("ID").getAsLong()).equals(rechargeId)) recharge = r;
        }
        if (recharge == null || !str(recharge, "UserID").equals(a.userId)) return StandInServer.fail("Recharge " + rechargeId + " not found", "COMPLIANT");
        for (JsonElement e : s.state().complaints) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "RechargeID").equals(rechargeId) && str(c, "Status").equals("PENDING")) {
                return StandInServer.fail("A complaint on recharge " + rechargeId + " is already open", "COMPLIANT");
            }
        }
        LocalDateTime now = LocalDateTime.now();
        long id = s.state().nextId("complaint");
        JsonObject c = new JsonObject();
        c.addProperty("ID", id);
        c.addProperty("RDate", now.format(DATE));
        c.addProperty("RTime", now.format(TIME));
        c.addProperty("UserID", a.userId);
        c.addProperty("RechargeID", rechargeId);
        c.addProperty("MobileNumber", str(recharge, "MobileNumber"));
        c.addProperty("Amount", StandInServer.money(recharge.get("Amount").getAsBigDecimal()));
        c.addProperty("OperatorName", str(recharge, "OperatorName"));
        c.addProperty("Message", StandInServer.param(p, "compliantmessage"));
        c.addProperty("ReplyMessage", "");
        c.addProperty("Status", "PENDING");
        c.addProperty("RequestFrom", "ANDROID");
        c.addProperty("IP", "127.0.0.1");
        c.addProperty("OperatorImageURL", str(recharge, "OperatorImageURL"));
        s.state().complaints.add(c);
        notify(s.state(), a, "Complaint " + id + " registered on recharge " + rechargeId, "COMPLIANT");
        return StandInServer.ok("Complaint " + id + " registered on recharge " + rechargeId, "COMPLIANT");
    }

    // ------------------------------------------------------------------ recording (for other areas and tests)

    /**
     * Records a recharge of account a: debits the paying wallet by Amount - discount unless the
     * status is FAILURE, and issues a notification. Returns the row, or null when the wallet is short.
     */
    public static JsonObject recordRecharge(StandInServer s, State.Account a, String operatorName, String circleName, String rechargeType,
                                            String mobile, BigDecimal amount, boolean dmr, String status) {
        State st = s.state();
        synchronized (st) {
            BigDecimal da = amount.multiply(RECHARGE_DP).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
            BigDecimal debited = amount.subtract(da);
            boolean debit = !status.equals("FAILURE");
            BigDecimal balance = dmr ? a.dmrBalance : a.balance;
            if (debit && balance.compareTo(debited) < 0) return null;
            if (debit) balance = balance.subtract(debited);
            if (dmr) a.dmrBalance = balance; else a.balance = balance;
            LocalDateTime now = LocalDateTime.now();
            long id = st.nextId("transaction");
            JsonObject r = new JsonObject();
            r.addProperty("Kind", "RECHARGE");
            r.addProperty("ID", id);
            r.addProperty("SDate", now.format(DATE));
            r.addProperty("STime", now.format(TIME));
            r.addProperty("RDate", now.format(DATE));
            r.addProperty("RTime", now.format(TIME));
            r.addProperty("DMR", dmr);
            r.addProperty("UserID", a.userId);
            r.addProperty("OperatorName", operatorName);
            r.addProperty("CircleName", circleName);
            r.addProperty("RechargeType", rechargeType);
            r.addProperty("MobileNumber", mobile);
            r.addProperty("Amount", amount);
            r.addProperty("CustomerMobileNumber", a.username);
            for (int i = 1; i <= 10; i++) r.addProperty("Field" + i, "");
            r.addProperty("Status", status);
            r.addProperty("OperatorTransactionID", status.equals("SUCCESS") ? "OP" + id : "");
            r.addProperty("DP", RECHARGE_DP);
            r.addProperty("DA", da);
            r.addProperty("EDA", BigDecimal.ZERO);
            r.addProperty("TDA", da);
            r.addProperty("ExtraAmount", BigDecimal.ZERO);
            r.addProperty("TotalAmount", amount);
            r.addProperty("DebitedAmount", debit ? debited : BigDecimal.ZERO);
            r.addProperty("UserBalance", balance);
            r.addProperty("RequestFrom", "ANDROID");
            r.addProperty("IP", "127.0.0.1");
            r.addProperty("OperatorImageURL", operatorImage(st, operatorName));
            st.transactions.add(r);
            notify(st, a, "Recharge of " + StandInServer.money(amount) + " to " + mobile + " (" + operatorName + ") " + status, "RECHARGE");
            return r;
        }
    }

    /** Records a transfer from one account to another (both wallets move by amount). Null when the sender is short. */
    public static JsonObject recordPayment(StandInServer s, State.Account from, State.Account to, BigDecimal amount, boolean dmr,
                                           String paymentType, String remarks) {
        State st = s.state();
        synchronized (st) {
            BigDecimal fromBalance = dmr ? from.dmrBalance : from.balance;
            if (fromBalance.compareTo(amount) < 0) return null;
            if (dmr) {
                from.dmrBalance = from.dmrBalance.subtract(amount);
                to.dmrBalance = to.dmrBalance.add(amount);
            } else {
                from.balance = from.balance.subtract(amount);
                to.balance = to.balance.add(amount);
            }
            LocalDateTime now = LocalDateTime.now();
            long id = st.nextId("transaction");
            JsonObject r = new JsonObject();
            r.addProperty("Kind", "PAYMENT");
            r.addProperty("ID", id);
            r.addProperty("PDate", now.format(DATE));
            r.addProperty("PTime", now.format(TIME));
            r.addProperty("DMR", dmr);
            r.addProperty("FUserID", from.userId);
            r.addProperty("TUserID", to.userId);
            r.addProperty("TransactionDetails", "Transfer " + id + " from " + from.userId + " to " + to.userId);
            r.addProperty("Amount", amount);
            r.addProperty("DP", BigDecimal.ZERO);
            r.addProperty("DA", BigDecimal.ZERO);
            r.addProperty("TotalAmount", amount);
            r.addProperty("PaymentType", paymentType);
            r.addProperty("Reason", "");
            r.addProperty("Status", true);
            r.addProperty("Remarks", remarks);
            st.transactions.add(r);
            notify(st, from, "Transferred " + StandInServer.money(amount) + " to " + to.userId, "PAYMENT");
            notify(st, to, "Received " + StandInServer.money(amount) + " from " + from.userId, "PAYMENT");
            return r;
        }
    }

    /** Records a payment request of account from to its upline to (Status PENDING, no money moves). */
    public static JsonObject recordPaymentRequest(StandInServer s, State.Account from, State.Account to, BigDecimal amount, boolean dmr,
                                                  String fromBank, String mode, String toBank, String referenceNumber, String remarks) {
        State st = s.state();
        synchronized (st) {
            LocalDateTime now = LocalDateTime.now();
            JsonObject r = new JsonObject();
            r.addProperty("Kind", "PAYMENTREQUEST");
            r.addProperty("ID", st.nextId("transaction"));
            r.addProperty("PDate", now.format(DATE));
            r.addProperty("PTime", now.format(TIME));
            r.addProperty("DMR", dmr);
            r.addProperty("FUserID", from.userId);
            r.addProperty("TUserID", to == null ? "" : to.userId);
            r.addProperty("Amount", amount);
            r.addProperty("FBankDetails", fromBank);
            r.addProperty("ModesOfPayment", mode);
            r.addProperty("TBankDetails", toBank);
            r.addProperty("ReferenceNumber", referenceNumber);
            r.addProperty("Remarks", remarks);
            r.addProperty("Status", "PENDING");
            st.transactions.add(r);
            notify(st, from, "Payment request of " + StandInServer.money(amount) + " (" + referenceNumber + ") received", "PAYMENTREQUEST");
            return r;
        }
    }

    /** Records a sales order of account a (Status PENDING). */
    public static JsonObject recordSalesOrder(StandInServer s, State.Account a, String productName, String productCategory, String productImageUrl,
                                              BigDecimal amount, int qty, String mobile, String customerName, String address, String pinCode) {
        State st = s.state();
        synchronized (st) {
            LocalDateTime now = LocalDateTime.now();
            JsonObject r = new JsonObject();
            r.addProperty("Kind", "SALESORDER");
            r.addProperty("ID", st.nextId("transaction"));
            r.addProperty("ODate", now.format(DATE));
            r.addProperty("OTime", now.format(TIME));
            r.addProperty("DDate", "");
            r.addProperty("DTime", "");
            r.addProperty("UserID", a.userId);
            r.addProperty("ProductName", productName);
            r.addProperty("ProductImageURL", productImageUrl);
            r.addProperty("ProductCategory", productCategory);
            r.addProperty("Amount", amount);
            r.addProperty("Qty", qty);
            r.addProperty("TotalAmount", amount.multiply(new BigDecimal(qty)));
            r.addProperty("MobileNumber", mobile);
            r.addProperty("CustomerName", customerName);
            r.addProperty("Address", address);
            r.addProperty("PinCode", pinCode);
            r.addProperty("Status", "PENDING");
            r.addProperty("Remarks", "");
            st.transactions.add(r);
            notify(st, a, "Order of " + qty + " x " + productName + " placed", "SALESORDER");
            return r;
        }
    }

    /** Issues a notification to account a. */
    public static void notify(State st, State.Account a, String message, String type) {
        synchronized (st) {
            LocalDateTime now = LocalDateTime.now();
            JsonObject n = new JsonObject();
            n.addProperty("ID", st.nextId("notification"));
            n.addProperty("UserID", a.userId);
            n.addProperty("NDate", now.format(DATE));
            n.addProperty("NTime", now.format(TIME));
            n.addProperty("Message", message);
            n.addProperty("MessageType", type);
            st.list("notifications").add(n);
        }
    }

    // ------------------------------------------------------------------ ledger and day book

    /** One wallet movement of a user, in event order. */
    private static final class Move {
        final JsonObject event;
        final boolean dmr;
        final BigDecimal credit, debit;
        final String kind, details;

        Move(JsonObject event, boolean dmr, BigDecimal credit, BigDecimal debit, String kind, String details) {
            this.event = event;
            this.dmr = dmr;
            this.credit = credit;
            this.debit = debit;
            this.kind = kind;
            this.details = details;
        }
    }

    private static List<Move> moves(State st, State.Account u) {
        List<Move> out = new ArrayList<>();
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : st.transactions) events.add(e.getAsJsonObject());
        events.sort(Comparator.comparingLong(r -> r.get("ID").getAsLong()));
        for (JsonObject r : events) {
            String kind = str(r, "Kind");
            boolean dmr = r.has("DMR") && r.get("DMR").getAsBoolean();
            if (kind.equals("RECHARGE") && str(r, "UserID").equals(u.userId) && !str(r, "Status").equals("FAILURE")) {
                String what = "Recharge " + str(r, "MobileNumber") + " " + str(r, "OperatorName") + " " + StandInServer.money(r.get("Amount").getAsBigDecimal());
                out.add(new Move(r, dmr, BigDecimal.ZERO, r.get("DebitedAmount").getAsBigDecimal(), "RECHARGE", what));
                if (str(r, "Status").equals("REFUND")) {
                    out.add(new Move(r, dmr, r.get("DebitedAmount").getAsBigDecimal(), BigDecimal.ZERO, "REFUND", "Refund " + what));
                }
            } else if (kind.equals("PAYMENT") && r.get("Status").getAsBoolean()) {
                BigDecimal amount = r.get("TotalAmount").getAsBigDecimal();
                if (str(r, "FUserID").equals(u.userId)) out.add(new Move(r, dmr, BigDecimal.ZERO, amount, "PAYMENT", "Transfer to " + str(r, "TUserID")));
                if (str(r, "TUserID").equals(u.userId)) out.add(new Move(r, dmr, amount, BigDecimal.ZERO, "PAYMENT", "Transfer from " + str(r, "FUserID")));
            } else if (kind.equals("TOPUP") && str(r, "UserID").equals(u.userId)) {
                out.add(new Move(r, dmr, r.get("Amount").getAsBigDecimal(), BigDecimal.ZERO, "PAYMENT", str(r, "TransactionDetails")));
            }
        }
        return out;
    }

    /** Balance of the wallet before the first recorded move: current balance minus every move. */
    private static BigDecimal opening(State.Account u, List<Move> moves, boolean dmr) {
        BigDecimal b = dmr ? u.dmrBalance : u.balance;
        for (Move m : moves) if (m.dmr == dmr) b = b.subtract(m.credit).add(m.debit);
        return b;
    }

    /** The ledger rows (TransactionReportItem keys) of a user, oldest first, IDs 1.. in that order. */
    static List<JsonObject> ledger(State st, State.Account u) {
        List<Move> moves = moves(st, u);
        BigDecimal[] balance = {opening(u, moves, false), opening(u, moves, true)};
        List<JsonObject> rows = new ArrayList<>();
        int id = 0;
        for (Move m : moves) {
            int w = m.dmr ? 1 : 0;
            BigDecimal closing = balance[w].add(m.credit).subtract(m.debit);
            JsonObject r = new JsonObject();
            r.addProperty("ID", ++id);
            r.addProperty("TDate", eventDate(m.event));
            r.addProperty("TTime", eventTime(m.event));
            r.addProperty("DMR", m.dmr);
            r.addProperty("UserID", u.userId);
            r.addProperty("ReferenceID", String.valueOf(m.event.get("ID").getAsLong()));
            r.addProperty("TransactionDetails", m.details);
            r.addProperty("OBalance", balance[w]);
            r.addProperty("Debit", m.debit);
            r.addProperty("Credit", m.credit);
            r.addProperty("CBalance", closing);
            r.addProperty("Kind", m.kind);
            balance[w] = closing;
            rows.add(r);
        }
        return rows;
    }

    /** Day-book rows (DayReportItem keys), oldest first; ID = the day's number since 1970-01-01. */
    static List<JsonObject> dayBook(State st, State.Account u) {
        List<Move> moves = moves(st, u);
        BigDecimal[] balance = {opening(u, moves, false), opening(u, moves, true)};
        Map<String, List<Move>> byDay = new LinkedHashMap<>();
        for (Move m : moves) byDay.computeIfAbsent(eventDate(m.event), k -> new ArrayList<>()).add(m);
        List<String> days = new ArrayList<>(byDay.keySet());
        days.sort(Comparator.naturalOrder());
        List<JsonObject> rows = new ArrayList<>();
        for (String day : days) {
            JsonObject r = new JsonObject();
            r.addProperty("ID", LocalDate.parse(day, DATE).toEpochDay());
            r.addProperty("TDate", day);
            r.addProperty("UserID", u.userId);
            for (int w = 0; w < 2; w++) {
                BigDecimal credit = BigDecimal.ZERO, debit = BigDecimal.ZERO, recharge = BigDecimal.ZERO, discount = BigDecimal.ZERO;
                for (Move m : byDay.get(day)) {
                    if ((m.dmr ? 1 : 0) != w) continue;
                    if (m.kind.equals("RECHARGE")) {
                        recharge = recharge.add(m.event.get("TotalAmount").getAsBigDecimal());
                        discount = discount.add(m.event.get("TotalAmount").getAsBigDecimal().subtract(m.debit));
                    } else if (m.kind.equals("REFUND")) {
                        recharge = recharge.subtract(m.event.get("TotalAmount").getAsBigDecimal());
                        discount = discount.subtract(m.event.get("TotalAmount").getAsBigDecimal().subtract(m.credit));
                    } else {
                        credit = credit.add(m.credit);
                        debit = debit.add(m.debit);
                    }
                }
                BigDecimal closing = balance[w].add(credit).subtract(debit).subtract(recharge).add(discount);
                String prefix = w == 0 ? "Main" : "DMR";
                r.addProperty(prefix + "OpeningBalance", balance[w]);
                r.addProperty(prefix + "TotalPaymentCredit", credit);
                r.addProperty(prefix + "TotalPaymentDebit", debit);
                r.addProperty(prefix + "TotalRecharge", recharge);
                r.addProperty(prefix + "TotalDiscount", discount);
                r.addProperty(prefix + "TotalSMSCost", BigDecimal.ZERO);
                r.addProperty(prefix + "ClosingBalance", closing);
                balance[w] = closing;
            }
            rows.add(r);
        }
        return rows;
    }

    // ------------------------------------------------------------------ helpers

    /** The account of the credentials, if the device passed its login OTP; else null. */
    static State.Account caller(StandInServer s, Map<String, String> p) {
        State.Account a = s.authenticate(p);
        return a != null && a.isVerifiedDevice(StandInServer.param(p, "androidid")) ? a : null;
    }

    /** userid's account when it is the caller or in the caller's downline (any depth); the caller when userid is empty. */
    static State.Account target(StandInServer s, State.Account a, Map<String, String> p) {
        String userId = StandInServer.param(p, "userid");
        if (userId.isEmpty() || userId.equals(a.userId)) return a;
        State.Account u = s.state().findByUserId(userId);
        for (State.Account up = u; up != null && !up.parentUserId.isEmpty(); up = s.state().findByUserId(up.parentUserId)) {
            if (up.parentUserId.equals(a.userId)) return u;
        }
        return null;
    }

    /** {from, to} from fromdate/todate (yyyy/M/d; null ends are open), or null when one is not a date. */
    static LocalDate[] range(Map<String, String> p) {
        try {
            return new LocalDate[]{date(StandInServer.param(p, "fromdate")), date(StandInServer.param(p, "todate"))};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String v) {
        if (v.trim().isEmpty()) return null;
        return LocalDate.parse(v.trim().replace('-', '/'), DateTimeFormatter.ofPattern("yyyy/M/d"));
    }

    static boolean inRange(String day, LocalDate[] range) {
        LocalDate d = LocalDate.parse(day, DATE);
        return (range[0] == null || !d.isBefore(range[0])) && (range[1] == null || !d.isAfter(range[1]));
    }

    /** Rows of the array (of the kind, when not null) that match, newest (highest ID) first. */
    static List<JsonObject> rows(JsonArray array, String kind, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject r = e.getAsJsonObject();
            if ((kind == null || kind.equals(str(r, "Kind"))) && match.test(r)) out.add(r);
        }
        return descending(out);
    }

    static List<JsonObject> descending(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("ID").getAsLong()).reversed());
        return rows;
    }

    /** SUCCESS reply with the page of rows below lastrecordid, without the stand-in's own keys. */
    static JsonObject page(Map<String, String> p, List<JsonObject> rows, String type, String key) {
        String last = StandInServer.param(p, "lastrecordid");
        int size = PAGE_SIZE;
        try {
            size = Integer.parseInt(StandInServer.param(p, "pagesize"));
        } catch (NumberFormatException ignored) {
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            if (out.size() == size) break;
            if (!last.isEmpty() && r.get("ID").getAsLong() >= Long.parseLong(last)) continue;
            JsonObject row = r.deepCopy();
            row.remove("Kind");
            if (key.equals("NotificationsList")) row.remove("UserID");
            out.add(row);
        }
        JsonObject reply = StandInServer.ok(out.size() + " records", type);
        reply.add(key, out);
        return reply;
    }

    static String str(JsonObject r, String key) {
        return r.has(key) && !r.get(key).isJsonNull() ? r.get(key).getAsString() : "";
    }

    private static String eventDate(JsonObject r) {
        for (String k : new String[]{"RDate", "PDate", "TDate", "ODate"}) if (r.has(k)) return str(r, k);
        return LocalDate.now().format(DATE);
    }

    private static String eventTime(JsonObject r) {
        for (String k : new String[]{"RTime", "PTime", "TTime", "OTime"}) if (r.has(k)) return str(r, k);
        return "";
    }

    private static String operatorImage(State st, String operatorName) {
        for (JsonElement e : st.list("operators")) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new String[]{"OperatorName", "Name", "name"}) {
                if (o.has(k) && str(o, k).equalsIgnoreCase(operatorName)) {
                    for (String img : new String[]{"OperatorImageURL", "ImageURL", "imageUrl"}) if (o.has(img)) return str(o, img);
                }
            }
        }
        return StandInServer.IMAGE_URL + "icon.png";
    }
}
