/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the money transfer (DMR) area (spec: /work/shared/gaps/area-money-payments.md §4.2-4.4).
 * Replies carry the provider's answer as JSON text in ResponseDetails ({statuscode, status, data})
 * and the bank list as JSON text in BankList, as the app reads them:
 *   Android/MoneyTransferSender       remitter by sendermobilenumber: lookup (RNF, or TXN with the
 *                                     remitter, its limit and beneficiaries, SENDERDETAILS);
 *                                     registration with names and pincode (OTP + otpReference, the OTP
 *                                     printed); senderotp + senderotpref activate it (TXN, SENDEROTP)
 *   Android/MoneyTransferBeneficiary  removal of a remitter's beneficiary (beneficiaryapibid): OTP
 *                                     first (BENEFICIARYREMOVE), then with the OTP removed (TXN)
 *   Android/MoneyTransfer             by requesttype: RECHARGELIST the caller's recent transfers;
 *                                     GETBENEFICIARYNAME the account holder's name at the bank;
 *                                     CONFIRM checks remitter, IFSC (its first four letters name the
 *                                     bank), limit and DMR balance and echoes the values; RECHARGE
 *                                     also checks the PIN, registers a new beneficiary, debits the
 *                                     DMR wallet and records the transfer
 *   Android/MoneyTransferCompliant    a complaint on one of the caller's transfers (COMPLIANT)
 * The screen notice (formname MONEYTRANSFER) is RechargeArea's Android/FormSettings.
 * Seed stubs/seed-money.json, lists: moneyBanks (the InstantPay bank rows), moneyRemitters (Mobile,
 * FirstName, LastName, PinCode, MonthlyLimit, Status ACTIVE|PENDING), moneyBeneficiaries (Remitter
 * plus the app's beneficiary keys), moneyBankAccounts (Account, IFSC, Name: what the banks know).
 * A remitter's available limit is its MonthlyLimit less this month's transfers from it. Transfers
 * are recorded as RECHARGE rows (OperatorName MONEYTRANSFER, MobileNumber = account number,
 * CustomerMobileNumber = remitter, DMR true), so the reports and complaints see them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public final class MoneyArea {
    private MoneyArea() {}

    public static final String OPERATOR = "MONEYTRANSFER";
    /** Rows of the recent-transfer list. */
    static final int SHORT_LIST = 10;

    /** The key of a remitter registration's OTP (StandInServer.lastOtp). */
    public static String senderOtpKey(String mobile) {
        return "remitter/" + mobile;
    }

    /** The key of a beneficiary removal's OTP. */
    public static String beneficiaryOtpKey(String mobile, String beneficiaryId) {
        return "beneficiary/" + mobile + "/" + beneficiaryId;
    }

    static void register(StandInServer s) {
        s.route("MoneyTransferSender", p -> sender(s, p));
        s.route("MoneyTransferBeneficiary", p -> beneficiary(s, p));
        s.route("MoneyTransfer", p -> transfer(s, p));
        s.route("MoneyTransferCompliant", p -> complaint(s, p));
    }

    /** Android/MoneyTransferSender. Params: sendermobilenumber, senderfirstname, senderlastname, senderpincode, senderotp, senderotpref. */
    static JsonObject sender(StandInServer s, Map<String, String> p) {
        if (s.authenticate(p) == null) return StandInServer.fail("Invalid username or password", "SENDERDETAILS");
        State st = s.state();
        String mobile = StandInServer.param(p, "sendermobilenumber").trim();
        String first = StandInServer.param(p, "senderfirstname").trim();
        String last = StandInServer.param(p, "senderlastname").trim();
        String pinCode = StandInServer.param(p, "senderpincode").trim();
        String otp = StandInServer.param(p, "senderotp").trim();
        JsonObject remitter = find(st.list("moneyRemitters"), "Mobile", mobile);
        if (!mobile.matches("[0-9]{10}")) return provider("SENDERDETAILS", "ERR", "Invalid remitter mobile number", null);
        if (!otp.isEmpty()) {
            if (remitter == null || !str(remitter, "Status").equals("PENDING")
                    || !str(remitter, "OtpReference").equals(StandInServer.param(p, "senderotpref")) || !s.checkOtp(senderOtpKey(mobile), otp)) {
                return provider("SENDEROTP", "ERR", "Invalid OTP", null);
            }
            remitter.addProperty("Status", "ACTIVE");
            remitter.remove("OtpReference");
            return details(st, "SENDEROTP", remitter);
        }
        if (!first.isEmpty() || !last.isEmpty() || !pinCode.isEmpty()) {
            if (remitter != null && str(remitter, "Status").equals("ACTIVE")) return provider("SENDERREGISTRATION", "ERR", "Remitter already registered", null);
            if (first.isEmpty() || last.isEmpty() || !pinCode.matches("[0-9]{6}")) {
                return provider("SENDERREGISTRATION", "ERR", "First name, last name and a 6-digit pincode are required", null);
            }
            if (remitter == null) {
                remitter = new JsonObject();
                remitter.addProperty("Mobile", mobile);
                remitter.addProperty("MonthlyLimit", "25000.00");
                st.list("moneyRemitters").add(remitter);
            }
            remitter.addProperty("FirstName", first);
            remitter.addProperty("LastName", last);
            remitter.addProperty("PinCode", pinCode);
            remitter.addProperty("Status", "PENDING");
            String reference = "MTR" + st.nextId("moneyOtpReference");
            remitter.addProperty("OtpReference", reference);
            s.newOtp(senderOtpKey(mobile));
            JsonObject data = new JsonObject();
            data.addProperty("otpReference", reference);
            return provider("SENDERREGISTRATION", "OTP", "OTP sent to remitter mobile number " + mobile, data);
        }
        if (remitter == null || !str(remitter, "Status").equals("ACTIVE")) return provider("SENDERDETAILS", "RNF", "Remitter Not Found", null);
        return details(st, "SENDERDETAILS", remitter);
    }

    /** TXN/Success with the remitter, its available limit and beneficiaries, plus the bank list. */
    static JsonObject details(State st, String type, JsonObject remitter) {
        String mobile = str(remitter, "Mobile");
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("firstName", str(remitter, "FirstName"));
        data.addProperty("lastName", str(remitter, "LastName"));
        data.addProperty("pincode", str(remitter, "PinCode"));
        data.addProperty("limitAvailable", StandInServer.money(limit(st, remitter)));
        JsonArray beneficiaries = new JsonArray();
        for (JsonElement e : st.list("moneyBeneficiaries")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "Remitter").equals(mobile)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "account", "ifsc", "bank", "verificationDt"}) row.addProperty(key, str(b, key));
            beneficiaries.add(row);
        }
        data.add("beneficiaries", beneficiaries);
        JsonObject r = provider(type, "TXN", "Success", data);
        JsonObject banks = new JsonObject();
        banks.add("data", st.list("moneyBanks").deepCopy());
        r.addProperty("BankList", StandInServer.GSON.toJson(banks));
        return r;
    }

    /** Android/MoneyTransferBeneficiary. Params: sendermobilenumber, beneficiaryapibid, beneficiaryotp, beneficiaryotpref. */
    static JsonObject beneficiary(StandInServer s, Map<String, String> p) {
        if (s.authenticate(p) == null) return StandInServer.fail("Invalid username or password", "BENEFICIARYREMOVE");
        State st = s.state();
        String mobile = StandInServer.param(p, "sendermobilenumber");
        String id = StandInServer.param(p, "beneficiaryapibid");
        String otp = StandInServer.param(p, "beneficiaryotp").trim();
        if (activeRemitter(st, mobile) == null) return provider("BENEFICIARYREMOVE", "RNF", "Remitter Not Found", null);
        JsonObject b = savedBeneficiary(st, mobile, id);
        if (b == null) return provider("BENEFICIARYREMOVE", "ERR", "Beneficiary not found", null);
        if (otp.isEmpty()) {
            String reference = "MTB" + st.nextId("moneyOtpReference");
            b.addProperty("OtpReference", reference);
            s.newOtp(beneficiaryOtpKey(mobile, id));
            JsonObject data = new JsonObject();
            data.addProperty("otpReference", reference);
            return provider("BENEFICIARYREMOVE", "OTP", "OTP sent to remitter mobile number " + mobile, data);
        }
        if (!str(b, "OtpReference").equals(StandInServer.param(p, "beneficiaryotpref")) || !s.checkOtp(beneficiaryOtpKey(mobile, id), otp)) {
            return provider("BENEFICIARYREMOVE", "ERR", "Invalid OTP", null);
        }
        st.list("moneyBeneficiaries").remove(b);
        return provider("BENEFICIARYREMOVE", "TXN", "Beneficiary removed successfully", null);
    }

    /** Android/MoneyTransfer: the transfer steps and lists, chosen by requesttype. */
    static JsonObject transfer(StandInServer s, Map<String, String> p) {
        String requestType = StandInServer.param(p, "requesttype");
        State.Account a = s.authenticate(p);
        if (a == null) return StandInServer.fail("Invalid username or password", requestType);
        switch (requestType) {
            case "RECHARGELIST":
                return transfers(s, a, StandInServer.ok("SUCCESS", "RECHARGELIST"));
            case "GETBENEFICIARYNAME":
                return beneficiaryName(s, p);
            case "CONFIRM":
            case "RECHARGE":
                return pay(s, a, p, requestType);
            default:
                return StandInServer.fail("Unknown request type " + requestType, requestType);
        }
    }

    /** The name the bank holds for the account (mobilenumber) at the IFSC's bank. */
    static JsonObject beneficiaryName(StandInServer s, Map<String, String> p) {
        String account = StandInServer.param(p, "mobilenumber").trim();
        String ifsc = StandInServer.param(p, "ifsc").trim().toUpperCase();
        for (JsonElement e : s.state().list("moneyBankAccounts")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "Account").equals(account) && ifsc.length() >= 4 && str(row, "IFSC").startsWith(ifsc.substring(0, 4))) {
                JsonObject r = StandInServer.ok("Account verified", "GETBENEFICIARYNAME");
                r.addProperty("BeneficiaryName", str(row, "Name"));
                return r;
            }
        }
        return StandInServer.fail("Account " + account + " not found at " + ifsc, "GETBENEFICIARYNAME");
    }

    /** CONFIRM echoes the checked values; RECHARGE also checks the PIN, then debits and records the transfer. */
    static JsonObject pay(StandInServer s, State.Account a, Map<String, String> p, String requestType) {
        State st = s.state();
        String remitterMobile = StandInServer.param(p, "customermobilenumber").trim();
        String account = StandInServer.param(p, "mobilenumber").trim();
        String ifsc = StandInServer.param(p, "ifsc").trim().toUpperCase();
        String name = StandInServer.param(p, "customername").trim();
        JsonObject remitter = activeRemitter(st, remitterMobile);
        if (remitter == null) return StandInServer.fail("Remitter Not Found", requestType);
        JsonObject bank = ifsc.length() < 4 ? null : find(st.list("moneyBanks"), "ifscAlias", ifsc.substring(0, 4));
        if (bank == null || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return StandInServer.fail("Invalid IFSC", requestType);
        if (!account.matches("[0-9]{6,18}")) return StandInServer.fail("Invalid Account Number", requestType);
        if (name.isEmpty()) return StandInServer.fail("Beneficiary Name Required", requestType);
        BigDecimal amount;
        try {
            amount = new BigDecimal(StandInServer.param(p, "amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return StandInServer.fail("Invalid Amount", requestType);
        BigDecimal limit = limit(st, remitter);
        if (amount.compareTo(limit) > 0) return StandInServer.fail("Monthly limit exceeded: available " + StandInServer.money(limit), requestType);
        if (a.dmrBalance.compareTo(amount) < 0) return StandInServer.fail("Insufficient DMR Balance", requestType);
        JsonObject saved = savedBeneficiary(st, remitterMobile, StandInServer.param(p, "beneficiaryid"));
        if (saved != null && !str(saved, "account").equals(account)) saved = null;
        boolean pinRequired = !a.mpin.isEmpty();
        if (requestType.equals("CONFIRM")) {
            JsonObject r = StandInServer.ok("Confirm the transfer", "CONFIRM");
            r.addProperty("MobileNumber", account);
            r.addProperty("CustomerMobileNumber", remitterMobile);
            r.addProperty("BankName", str(bank, "name"));
            r.addProperty("IFSC", ifsc);
            r.addProperty("BeneficiaryName", name);
            r.addProperty("Amount", StandInServer.money(amount));
            r.addProperty("APIBID", saved == null ? "" : str(saved, "id"));
            r.addProperty("BankID", str(bank, "bankId"));
            r.addProperty("PinRequired", pinRequired);
            return r;
        }
        if (pinRequired && !StandInServer.param(p, "pinnumber").equals(a.mpin)) return StandInServer.fail("Invalid Pin", "RECHARGE");
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("Remitter", remitterMobile);
            saved.addProperty("id", String.valueOf(st.nextId("moneyBeneficiary")));
            saved.addProperty("name", name);
            saved.addProperty("account", account);
            saved.addProperty("ifsc", ifsc);
            saved.addProperty("bank", str(bank, "name"));
            saved.addProperty("verificationDt", LocalDate.now().format(ReportsArea.DATE));
            st.list("moneyBeneficiaries").add(saved);
        }
        JsonObject row = recordTransfer(st, a, remitterMobile, saved, amount, StandInServer.param(p, "mode"));
        return transfers(s, a, StandInServer.ok("Transfer of " + StandInServer.money(amount) + " to " + name + " (" + account + ") successful. Transaction ID "
                + str(row, "OperatorTransactionID"), "RECHARGE"));
    }

    /** Debits the caller's DMR wallet and records the transfer as a RECHARGE row. */
    static JsonObject recordTransfer(State st, State.Account a, String remitterMobile, JsonObject beneficiary, BigDecimal amount, String mode) {
        a.dmrBalance = a.dmrBalance.subtract(amount);
        LocalDateTime now = LocalDateTime.now();
        long id = st.nextId("transaction");
        JsonObject r = new JsonObject();
        r.addProperty("Kind", "RECHARGE");
        r.addProperty("ID", id);
        r.addProperty("SDate", now.format(ReportsArea.DATE));
        r.addProperty("STime", now.format(ReportsArea.TIME));
        r.addProperty("RDate", now.format(ReportsArea.DATE));
        r.addProperty("RTime", now.format(ReportsArea.TIME));
        r.addProperty("DMR", true);
        r.addProperty("UserID", a.userId);
        r.addProperty("OperatorName", OPERATOR);
        r.addProperty("CircleName", "");
        r.addProperty("RechargeType", mode);
        r.addProperty("MobileNumber", str(beneficiary, "account"));
        r.addProperty("Amount", amount);
        r.addProperty("CustomerMobileNumber", remitterMobile);
        String[] fields = {str(beneficiary, "name"), str(beneficiary, "bank"), str(beneficiary, "ifsc"), str(beneficiary, "id")};
        for (int i = 1; i <= 10; i++) r.addProperty("Field" + i, i <= fields.length ? fields[i - 1] : "");
        r.addProperty("Status", "SUCCESS");
        r.addProperty("OperatorTransactionID", "MT" + id);
        for (String key : new String[]{"DP", "DA", "EDA", "TDA", "ExtraAmount"}) r.addProperty(key, BigDecimal.ZERO);
        r.addProperty("TotalAmount", amount);
        r.addProperty("DebitedAmount", amount);
        r.addProperty("UserBalance", a.dmrBalance);
        r.addProperty("RequestFrom", "ANDROID");
        r.addProperty("IP", "127.0.0.1");
        r.addProperty("OperatorImageURL", StandInServer.IMAGE_URL + "icon.png");
        st.transactions.add(r);
        ReportsArea.notify(st, a, "Money transfer of " + StandInServer.money(amount) + " to " + str(beneficiary, "account") + " SUCCESS", "RECHARGE");
        return r;
    }

    /** Adds the balances and the caller's recent transfers (newest first) to a reply. */
    static JsonObject transfers(StandInServer s, State.Account a, JsonObject reply) {
        List<JsonObject> rows = ReportsArea.rows(s.state().transactions, "RECHARGE", r -> str(r, "UserID").equals(a.userId) && str(r, "OperatorName").equals(OPERATOR));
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

    /** Android/MoneyTransferCompliant. Params: rechargeid, compliantmessage. */
    static JsonObject complaint(StandInServer s, Map<String, String> p) {
        State.Account a = s.authenticate(p);
        if (a == null) return StandInServer.fail("Invalid username or password", "COMPLIANT");
        if (StandInServer.param(p, "compliantmessage").trim().isEmpty()) return StandInServer.fail("Compliant Message Required", "COMPLIANT");
        return ReportsArea.complaint(s, a, p);
    }

    // ---------------------------------------------------------------- data helpers

    /** SUCCESS with the provider's answer as JSON text in ResponseDetails. */
    static JsonObject provider(String type, String code, String status, JsonObject data) {
        JsonObject details = new JsonObject();
        details.addProperty("statuscode", code);
        details.addProperty("status", status);
        if (data != null) details.add("data", data);
        JsonObject r = StandInServer.ok(status, type);
        r.addProperty("ResponseDetails", StandInServer.GSON.toJson(details));
        return r;
    }

    static JsonObject activeRemitter(State st, String mobile) {
        JsonObject remitter = find(st.list("moneyRemitters"), "Mobile", mobile);
        return remitter != null && str(remitter, "Status").equals("ACTIVE") ? remitter : null;
    }

    static JsonObject savedBeneficiary(State st, String remitterMobile, String id) {
        for (JsonElement e : st.list("moneyBeneficiaries")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "Remitter").equals(remitterMobile) && str(b, "id").equals(id)) return b;
        }
        return null;
    }

    /** MonthlyLimit less this month's successful transfers from the remitter. */
    static BigDecimal limit(State st, JsonObject remitter) {
        BigDecimal left = new BigDecimal(str(remitter, "MonthlyLimit"));
        String month = LocalDate.now().format(ReportsArea.DATE).substring(0, 7);
        for (JsonElement e : st.transactions) {
            JsonObject r = e.getAsJsonObject();
            if ("RECHARGE".equals(str(r, "Kind")) && OPERATOR.equals(str(r, "OperatorName")) && str(r, "CustomerMobileNumber").equals(str(remitter, "Mobile"))
                    && str(r, "RDate").startsWith(month) && !str(r, "Status").equals("FAILURE")) {
                left = left.subtract(r.get("Amount").getAsBigDecimal());
            }
        }
        return left.max(BigDecimal.ZERO);
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
