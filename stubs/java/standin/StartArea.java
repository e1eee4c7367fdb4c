/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * Endpoints of the start / sign-in / account area
 * (spec: /work/shared/gaps/area-start-account.md §4).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

final class StartArea {
    private StartArea() {}

    static void register(StandInServer s) {
        s.route("AppSettings", p -> appSettings(s, p));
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
}
