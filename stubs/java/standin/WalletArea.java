/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the wallet area (spec: /work/shared/gaps/area-money-payments.md §4.5-4.9): wallet
 * top-up through a payment gateway, payment requests to the upline, EMS pay and sales orders.
 *
 *   Android/GetUserBalance              GETUSERBALANCEREQUEST: Balance, DMRBalance, minAmount, maxAmount
 *   Android/AddBalanceRequest           ADDBALANCEREQUEST: a gateway order for amount (min..max) into the
 *                                       main or DMR wallet (dmr): orderid, the UPI deep links, the QR
 *                                       (stubs/images/qr.png as base64), waitminutes, closebuttonwaitseconds;
 *                                       the order is listed as a PENDING payment request (PAYMENT GATEWAY)
 *   Android/CheckAddBalanceRequest      CHECKBALANCEREQUEST of orderid: Status PENDING while unpaid; once a
 *                                       test has called markPaid (or markFailed) SUCCESS (or FAILURE) with
 *                                       the balances; a paid order credits its wallet once
 *   Android/PaymentRequestUserDetails   PAYMENTREQUESTUSERDETAILS: FBankList, the banks of userid (the
 *                                       caller's upline)
 *   Android/PaymentRequest              PAYMENTREQUEST: a PENDING request to the upline (bank of its list,
 *                                       mode, amount, reference number unique for the caller)
 *   Android/PaymentRequestList          PAYMENTREQUESTLIST: the caller's requests and top-ups, newest first
 *   Android/EMSPay                      PAYMENT: moves amount from the caller's main (or dmr) wallet to the
 *                                       account whose login is the mobile number userid, recorded as
 *                                       PaymentType EMS; the balances and PaymentsList
 *   Android/EMSPayList                  PAYMENTLIST: the caller's EMS payments
 *   Android/SalesOrder                  SALESORDER: an order of a catalogue product (lists "products"),
 *                                       amount = its price, totalamount = qty x price; stored PENDING;
 *                                       SalesOrdersList
 *   Android/SalesOrderList              SALESORDERLIST: the caller's orders
 * The sales-order notice is RechargeArea's Android/FormSettings (formname SalesOrder).
 *
 * Seed stubs/seed-wallet.json: its accounts, list "walletSettings" (one row: MinAmount, MaxAmount,
 * Gateway, PayeeVPA, WaitMinutes, CloseButtonWaitSeconds), list "walletBanks" ({UserID, Banks}: the
 * banks each upline takes deposits in). Runtime list "walletOrders" holds the gateway orders
 * (OrderID, UserID, Amount, DMR, RequestID, Status PENDING|PAID|FAILED, Credited, Checks: status checks so far). Callers must be
 * logged in on a device that passed the login OTP. Rows are recorded through ReportsArea, so the
 * reports, the ledger and the notifications see them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public final class WalletArea {
    private WalletArea() {}

    /** Rows of a SHORT list. */
    static final int SHORT_LIST = 10;

    static void register(StandInServer s) {
        s.route("GetUserBalance", p -> userBalance(s, p));
        s.route("AddBalanceRequest", p -> addBalance(s, p));
        s.route("CheckAddBalanceRequest", p -> checkAddBalance(s, p));
        s.route("PaymentRequestUserDetails", p -> requestUserDetails(s, p));
        s.route("PaymentRequest", p -> paymentRequest(s, p));
        s.route("PaymentRequestList", p -> paymentRequestList(s, p));
        s.route("EMSPay", p -> emsPay(s, p));
        s.route("EMSPayList", p -> emsPayList(s, p));
        s.route("SalesOrder", p -> salesOrder(s, p));
        s.route("SalesOrderList", p -> salesOrderList(s, p));
    }

    // ------------------------------------------------------------------ test API (the billing service)

    /** The gateway reports the order paid: the next status check credits its wallet. */
    public static void markPaid(StandInServer s, String orderId) {
        setOrderStatus(s, orderId, "PAID");
    }

    /** The gateway reports the payment failed. */
    public static void markFailed(StandInServer s, String orderId) {
        setOrderStatus(s, orderId, "FAILED");
    }

    /** The caller's last gateway order (JsonObject with OrderID, Amount, DMR, Status, ...) or null. */
    public static JsonObject lastOrder(StandInServer s, String userId) {
        synchronized (s.state()) {
            JsonObject last = null;
            for (JsonElement e : s.state().list("walletOrders")) {
                if (str(e.getAsJsonObject(), "UserID").equals(userId)) last = e.getAsJsonObject();
            }
            return last;
        }
    }

    private static void setOrderStatus(StandInServer s, String orderId, String status) {
        synchronized (s.state()) {
            JsonObject order = find(s.state().list("walletOrders"), "OrderID", orderId);
            if (order == null) throw new IllegalArgumentException("no order " + orderId);
            if (str(order, "Status").equals("PENDING")) order.addProperty("Status", status);
        }
    }

    // ------------------------------------------------------------------ add balance

    static JsonObject userBalance(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "GETUSERBALANCEREQUEST");
        JsonObject r = balances(StandInServer.ok("SUCCESS", "GETUSERBALANCEREQUEST"), a);
        r.add("minAmount", config(s).get("MinAmount"));
        r.add("maxAmount", config(s).get("MaxAmount"));
        return r;
    }

    static JsonObject addBalance(StandInServer s, Map<String, String> p) throws IOException {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "ADDBALANCEREQUEST");
        JsonObject c = config(s);
        BigDecimal amount = amount(p);
        if (amount == null || amount.compareTo(c.get("MinAmount").getAsBigDecimal()) < 0 || amount.compareTo(c.get("MaxAmount").getAsBigDecimal()) > 0) {
            return StandInServer.fail("Amount must be between " + str(c, "MinAmount") + " and " + str(c, "MaxAmount"), "ADDBALANCEREQUEST");
        }
        boolean dmr = StandInServer.param(p, "dmr").equalsIgnoreCase("true");
        State st = s.state();
        String orderId = "PG" + st.nextId("walletOrder");
        JsonObject request = ReportsArea.recordPaymentRequest(s, a, null, amount, dmr, "PAYMENT GATEWAY", "PGUPI", "UPI", orderId, "");
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", orderId);
        order.addProperty("UserID", a.userId);
        order.addProperty("Amount", amount);
        order.addProperty("DMR", dmr);
        order.addProperty("RequestID", request.get("ID").getAsLong());
        order.addProperty("Status", "PENDING");
        order.addProperty("Credited", false);
        st.list("walletOrders").add(order);

        String link = "upi://pay?pa=" + str(c, "PayeeVPA") + "&pn=FastPe&tr=" + orderId + "&am=" + StandInServer.money(amount) + "&cu=INR";
        byte[] qr = Files.readAllBytes(StandInServer.findDir().resolve("images").resolve("qr.png"));
        JsonObject r = StandInServer.ok("Order " + orderId + " created", "ADDBALANCEREQUEST");
        r.addProperty("orderid", orderId);
        r.addProperty("paymentgatewayname", str(c, "Gateway"));
        r.addProperty("deeplink", link);
        r.addProperty("deeplink1", link);
        r.addProperty("qrimage", StandInServer.IMAGE_URL + "qr.png");
        r.addProperty("qrimage1", Base64.getEncoder().encodeToString(qr));
        r.add("waitminutes", c.get("WaitMinutes"));
        r.add("closebuttonwaitseconds", c.get("CloseButtonWaitSeconds"));
        return r;
    }

    /** PENDING until the gateway (a test) answers; a PAID order credits its wallet the first time it is checked. */
    static JsonObject checkAddBalance(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return balances(StandInServer.fail("Invalid login details", "CHECKBALANCEREQUEST"), new State.Account());
        State st = s.state();
        JsonObject order = find(st.list("walletOrders"), "OrderID", StandInServer.param(p, "orderid"));
        if (order == null || !str(order, "UserID").equals(a.userId)) {
            return balances(StandInServer.fail("Order not found", "CHECKBALANCEREQUEST"), a);
        }
        order.addProperty("Checks", order.has("Checks") ? order.get("Checks").getAsInt() + 1 : 1);
        String status = str(order, "Status");
        if (status.equals("PENDING")) {
            return StandInServer.reply("PENDING", "Payment not received yet", "CHECKBALANCEREQUEST");
        }
        JsonObject request = find(st.transactions, "ID", str(order, "RequestID"));
        BigDecimal amount = order.get("Amount").getAsBigDecimal();
        boolean dmr = order.get("DMR").getAsBoolean();
        if (status.equals("FAILED")) {
            request.addProperty("Status", "REJECTED");
            return balances(StandInServer.fail("Payment of " + StandInServer.money(amount) + " failed", "CHECKBALANCEREQUEST"), a);
        }
        if (!order.get("Credited").getAsBoolean()) {
            if (dmr) a.dmrBalance = a.dmrBalance.add(amount);
            else a.balance = a.balance.add(amount);
            order.addProperty("Credited", true);
            request.addProperty("Status", "APPROVED");
            LocalDateTime now = LocalDateTime.now();
            JsonObject topUp = new JsonObject();
            topUp.addProperty("Kind", "TOPUP");
            topUp.addProperty("ID", st.nextId("transaction"));
            topUp.addProperty("TDate", now.format(ReportsArea.DATE));
            topUp.addProperty("TTime", now.format(ReportsArea.TIME));
            topUp.addProperty("UserID", a.userId);
            topUp.addProperty("DMR", dmr);
            topUp.addProperty("Amount", amount);
            topUp.addProperty("TransactionDetails", "Add balance " + str(order, "OrderID"));
            st.transactions.add(topUp);
            ReportsArea.notify(st, a, "Added " + StandInServer.money(amount) + " to your " + (dmr ? "DMR" : "main") + " wallet", "ADDBALANCE");
        }
        return balances(StandInServer.ok("Payment of " + StandInServer.money(amount) + " received, balance added", "CHECKBALANCEREQUEST"), a);
    }

    // ------------------------------------------------------------------ payment requests

    static JsonObject requestUserDetails(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTREQUESTUSERDETAILS");
        JsonArray banks = uplineBanks(s, a, StandInServer.param(p, "userid"));
        if (banks == null) return StandInServer.fail("User not found", "PAYMENTREQUESTUSERDETAILS");
        JsonObject r = StandInServer.ok("SUCCESS", "PAYMENTREQUESTUSERDETAILS");
        r.add("FBankList", banks.deepCopy());
        return r;
    }

    static JsonObject paymentRequest(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTREQUEST");
        String userId = StandInServer.param(p, "userid");
        JsonArray banks = uplineBanks(s, a, userId);
        if (banks == null) return StandInServer.fail("User not found", "PAYMENTREQUEST");
        String bank = StandInServer.param(p, "fbankdetails");
        if (!banks.contains(new com.google.gson.JsonPrimitive(bank))) return StandInServer.fail("Select a bank of the list", "PAYMENTREQUEST");
        String mode = StandInServer.param(p, "modesofpayment");
        if (mode.isEmpty()) return StandInServer.fail("Mode of payment required", "PAYMENTREQUEST");
        BigDecimal amount = amount(p);
        if (amount == null) return StandInServer.fail("Invalid amount", "PAYMENTREQUEST");
        String reference = StandInServer.param(p, "referencenumber").trim();
        if (reference.isEmpty()) return StandInServer.fail("Reference number required", "PAYMENTREQUEST");
        for (JsonObject r : ReportsArea.rows(s.state().transactions, "PAYMENTREQUEST", r -> str(r, "FUserID").equals(a.userId))) {
            if (str(r, "ReferenceNumber").equalsIgnoreCase(reference)) return StandInServer.fail("Reference number already used", "PAYMENTREQUEST");
        }
        State.Account upline = s.state().findByUserId(userId);
        ReportsArea.recordPaymentRequest(s, a, upline, amount, StandInServer.param(p, "dmr").equalsIgnoreCase("true"), bank, mode,
                StandInServer.param(p, "tbankdetails"), reference, "");
        return StandInServer.ok("Payment request of " + StandInServer.money(amount) + " sent to " + upline.name, "PAYMENTREQUEST");
    }

    static JsonObject paymentRequestList(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTREQUESTLIST");
        return list(s, "PAYMENTREQUEST", r -> str(r, "FUserID").equals(a.userId), "PAYMENTREQUESTLIST", "PaymentRequestsList");
    }

    // ------------------------------------------------------------------ EMS pay

    static JsonObject emsPay(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENT");
        State.Account payee = s.state().findByUsername(StandInServer.param(p, "userid").trim());
        if (payee == null || payee == a) return StandInServer.fail("No account for mobile number " + StandInServer.param(p, "userid"), "PAYMENT");
        BigDecimal amount = amount(p);
        if (amount == null) return StandInServer.fail("Invalid amount", "PAYMENT");
        JsonObject row = ReportsArea.recordPayment(s, a, payee, amount, StandInServer.param(p, "dmr").equalsIgnoreCase("true"), "EMS",
                StandInServer.param(p, "remarks"));
        if (row == null) return StandInServer.fail("Insufficient balance", "PAYMENT");
        JsonObject r = balances(StandInServer.ok("Paid " + StandInServer.money(amount) + " to " + payee.name, "PAYMENT"), a);
        r.add("PaymentsList", emsPayList(s, p).get("PaymentsList"));
        return r;
    }

    static JsonObject emsPayList(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "PAYMENTLIST");
        return list(s, "PAYMENT", r -> str(r, "PaymentType").equals("EMS") && str(r, "FUserID").equals(a.userId), "PAYMENTLIST", "PaymentsList");
    }

    // ------------------------------------------------------------------ sales orders

    static JsonObject salesOrder(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "SALESORDER");
        JsonObject product = find(s.state().list("products"), "Name", StandInServer.param(p, "productname"));
        if (product == null || !str(product, "Category").equals(StandInServer.param(p, "productcategory"))) {
            return StandInServer.fail("Product not found", "SALESORDER");
        }
        int qty;
        try {
            qty = Integer.parseInt(StandInServer.param(p, "qty").trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1) return StandInServer.fail("Invalid quantity", "SALESORDER");
        BigDecimal price = product.get("Price").getAsBigDecimal();
        BigDecimal total = price.multiply(new BigDecimal(qty));
        BigDecimal amount = amount(p);
        BigDecimal sentTotal;
        try {
            sentTotal = new BigDecimal(StandInServer.param(p, "totalamount").trim());
        } catch (NumberFormatException e) {
            sentTotal = null;
        }
        if (amount == null || amount.compareTo(price) != 0 || sentTotal == null || sentTotal.compareTo(total) != 0) {
            return StandInServer.fail("Amount does not match the product price", "SALESORDER");
        }
        for (String key : new String[]{"mobilenumber", "customername", "address", "pincode"}) {
            if (StandInServer.param(p, key).trim().isEmpty()) return StandInServer.fail("Customer details required", "SALESORDER");
        }
        JsonObject order = ReportsArea.recordSalesOrder(s, a, str(product, "Name"), str(product, "Category"), str(product, "ImageURL"), price, qty,
                StandInServer.param(p, "mobilenumber"), StandInServer.param(p, "customername"), StandInServer.param(p, "address"), StandInServer.param(p, "pincode"));
        JsonObject r = StandInServer.ok("Order " + order.get("ID").getAsLong() + " placed: total " + StandInServer.money(total), "SALESORDER");
        r.add("SalesOrdersList", salesOrderList(s, p).get("SalesOrdersList"));
        return r;
    }

    static JsonObject salesOrderList(StandInServer s, Map<String, String> p) {
        State.Account a = ReportsArea.caller(s, p);
        if (a == null) return StandInServer.fail("Invalid login details", "SALESORDERLIST");
        return list(s, "SALESORDER", r -> str(r, "UserID").equals(a.userId), "SALESORDERLIST", "SalesOrdersList");
    }

    // ------------------------------------------------------------------ helpers

    /** SUCCESS with the newest SHORT_LIST rows of the kind that match, without the stand-in's keys. */
    private static JsonObject list(StandInServer s, String kind, java.util.function.Predicate<JsonObject> match, String type, String key) {
        List<JsonObject> rows = ReportsArea.rows(s.state().transactions, kind, match);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(SHORT_LIST, rows.size()))) {
            JsonObject row = r.deepCopy();
            row.remove("Kind");
            out.add(row);
        }
        JsonObject reply = StandInServer.ok(out.size() + " records", type);
        reply.add(key, out);
        return reply;
    }

    /** The banks of userid when it is a's upline, else null. */
    private static JsonArray uplineBanks(StandInServer s, State.Account a, String userId) {
        if (userId.isEmpty() || !userId.equals(a.parentUserId)) return null;
        JsonObject row = find(s.state().list("walletBanks"), "UserID", userId);
        return row == null ? new JsonArray() : row.getAsJsonArray("Banks");
    }

    private static JsonObject balances(JsonObject reply, State.Account a) {
        reply.addProperty("Balance", a.balance);
        reply.addProperty("DMRBalance", a.dmrBalance);
        return reply;
    }

    /** The positive amount param, or null. */
    private static BigDecimal amount(Map<String, String> p) {
        try {
            BigDecimal v = new BigDecimal(StandInServer.param(p, "amount").trim());
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject config(StandInServer s) {
        return s.state().list("walletSettings").get(0).getAsJsonObject();
    }

    /** The first row of the array whose key has the value, or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject r, String key) {
        return ReportsArea.str(r, key);
    }
}
