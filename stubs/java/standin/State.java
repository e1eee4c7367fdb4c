/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * State: everything the stand-in server knows, seeded from stubs/seed.json
 * (loaded with Gson). All reads and writes happen while holding this object's
 * monitor: StandInServer runs every handler inside synchronized (state), and
 * tests that change state from another thread should do the same.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {

    /** One user account (seed key "accounts"). Field names are the seed's JSON keys. */
    public static final class Account {
        public String userId = "";
        /** Login name: a 10-digit mobile number. */
        public String username = "";
        public String password = "";
        /** 4-digit PIN. */
        public String mpin = "";
        /** Admin / Distributor / SubDistributor / Retailer. */
        public String userType = "";
        public String name = "";
        public String email = "";
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal dmrBalance = BigDecimal.ZERO;
        /** userId of the upline ("" for none). */
        public String parentUserId = "";
        public String notification = "";
        public String businessName = "";
        public String aadhaarNumber = "";
        public String panNumber = "";
        public String gstNumber = "";
        public String gstType = "";
        public String address = "";
        public String state = "";
        public String pincode = "";
        /** Device ids (androidid) that passed the login OTP. */
        public Set<String> verifiedDevices = new LinkedHashSet<>();
        /** Last FCM token per device id. */
        public Map<String, String> fcmTokens = new LinkedHashMap<>();

        public boolean isVerifiedDevice(String androidId) {
            return verifiedDevices.contains(androidId);
        }
    }

    /** Seed key "accounts". */
    public List<Account> accounts = new ArrayList<>();
    /** Seed key "settings": "CurrentVersion" (the app version the server accepts) and "Row" (the 119 settings keys). */
    public JsonObject settings = new JsonObject();
    /** Seed key "lists": named lists (operators, circles, menus, ...), each a JsonArray of rows. */
    public Map<String, JsonArray> lists = new LinkedHashMap<>();
    /** Seed key "transactions": recorded transactions, one JsonObject each, oldest first. */
    public JsonArray transactions = new JsonArray();
    /** Seed key "complaints". */
    public JsonArray complaints = new JsonArray();
    /** Seed key "counters": last id used per counter name (see nextId). */
    public Map<String, Long> counters = new LinkedHashMap<>();
    /** OTPs waiting to be checked, by key (runtime only; normally empty in the seed). */
    public Map<String, String> pendingOtps = new LinkedHashMap<>();
    /** Last OTP generated per key, kept after it is used (for tests). */
    public Map<String, String> sentOtps = new LinkedHashMap<>();

    /** Reads a seed file. */
    public static State load(Path seedFile, Gson gson) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            State s = gson.fromJson(r, State.class);
            if (s == null) throw new IOException("empty seed file " + seedFile);
            return s;
        }
    }

    /** Replaces this object's contents with another's (keeps the monitor the handlers lock). */
    public synchronized void replaceWith(State o) {
        accounts = o.accounts != null ? o.accounts : new ArrayList<>();
        settings = o.settings != null ? o.settings : new JsonObject();
        lists = o.lists != null ? o.lists : new LinkedHashMap<>();
        transactions = o.transactions != null ? o.transactions : new JsonArray();
        complaints = o.complaints != null ? o.complaints : new JsonArray();
        counters = o.counters != null ? o.counters : new LinkedHashMap<>();
        pendingOtps = o.pendingOtps != null ? o.pendingOtps : new LinkedHashMap<>();
        sentOtps = o.sentOtps != null ? o.sentOtps : new LinkedHashMap<>();
    }

    /** Adds an area's seed file (stubs/seed-<area>.json) to this one: its accounts, lists, rows and counters. */
    public synchronized void addFrom(State o) {
        if (o.accounts != null) accounts.addAll(o.accounts);
        if (o.lists != null) lists.putAll(o.lists);
        if (o.transactions != null) transactions.addAll(o.transactions);
        if (o.complaints != null) complaints.addAll(o.complaints);
        if (o.counters != null) counters.putAll(o.counters);
    }

    // ---- accounts ----

    public synchronized Account findByUsername(String username) {
        for (Account a : accounts) if (a.username.equals(username)) return a;
        return null;
    }

    public synchronized Account findByUserId(String userId) {
        for (Account a : accounts) if (a.userId.equals(userId)) return a;
        return null;
    }

    /** Accounts whose parentUserId is the given user id. */
    public synchronized List<Account> downline(String userId) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) if (userId.equals(a.parentUserId)) out.add(a);
        return out;
    }

    // ---- settings ----

    /** The 119 settings keys, in table order. */
    public synchronized JsonObject settingsRow() {
        if (!settings.has("Row")) settings.add("Row", new JsonObject());
        return settings.getAsJsonObject("Row");
    }

    public synchronized String currentVersion() {
        return settings.has("CurrentVersion") ? settings.get("CurrentVersion").getAsString() : "";
    }

    public synchronized void setCurrentVersion(String version) {
        settings.addProperty("CurrentVersion", version);
    }

    // ---- generic lists and counters ----

    /** The named list, created empty if it does not exist yet. */
    public synchronized JsonArray list(String name) {
        return lists.computeIfAbsent(name, k -> new JsonArray());
    }

    /** Increments the named counter and returns the new value (starts at 1 if not seeded). */
    public synchronized long nextId(String counter) {
        long next = counters.getOrDefault(counter, 0L) + 1;
        counters.put(counter, next);
        return next;
    }
}
