/*
 * Volley POST request that sends the signed-in user's credentials with a new user's username,
 * name, email and type as form fields. The listeners get the server's string reply or the failure.
 */
package com.cloud.fastpe;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class AddUserRequest extends StringRequest
{
    /**
     * The acting user's credentials, sent under username, password and androidid beside the target
     * user's fields.
     */
    public final String username, password, androidId;
    public final String targetUsername, targetName, targetEmail, targetUserType;

    public AddUserRequest(String url, AddUserSuccessListener addUserSuccessListener,
                           AddUserErrorListener addUserErrorListener, String username,
                           String password, String androidId, String targetUsername, String targetName,
                           String targetEmail, String targetUserType)
    {
        // 1 is Volley's Request.Method.POST, so getParams supplies the form body.
        super(1, url, addUserSuccessListener, addUserErrorListener);

        this.username = username;
        this.password = password;
        this.androidId = androidId;
        this.targetUsername = targetUsername;
        this.targetName = targetName;
        this.targetEmail = targetEmail;
        this.targetUserType = targetUserType;
    }

    /**
     * Builds a fresh map with seven keys on each call.
     */
    @Override
    public final Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("androidid", androidId);
        // The target fields use shortened key names, e.g. targetEmail is sent as "temailid".
        // Change a key and its field together.
        params.put("tusername", targetUsername);
        params.put("tname", targetName);
        params.put("temailid", targetEmail);
        params.put("tusertype", targetUserType);

        return params;
    }
}
