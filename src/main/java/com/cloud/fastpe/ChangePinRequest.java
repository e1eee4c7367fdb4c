/*
 * A Volley string request that posts the username, password, Android ID, old PIN and new PIN as
 * form fields. The reply goes to the given listener and a failure goes to the error callback.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class ChangePinRequest extends StringRequest {
	public final String username;
	public final String password;
	public final String androidId;
	public final String oldPin;
	public final String newPin;

	@Override
	public final Map<String, String> getParams() {
		HashMap<String, String> map = new HashMap<>();
		map.put("username", this.username);
		map.put("password", this.password);
		map.put("androidid", this.androidId);
		map.put("oldpin", this.oldPin);
		map.put("newpin", this.newPin);
		return map;
	}

	public ChangePinRequest(String url, ChangePinResponseListener listener, ChangePinErrorCallback errorListener, String username, String password, String androidId, String oldPin, String newPin) {
		// 1 is Volley's Request.Method.POST, so the map from getParams is sent as the request
		// body.
		super(1, url, listener, errorListener);
		this.username = username;
		this.password = password;
		this.androidId = androidId;
		this.oldPin = oldPin;
		this.newPin = newPin;
	}
}
