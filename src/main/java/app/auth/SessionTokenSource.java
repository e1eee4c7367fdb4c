package app.auth;

import async.AsyncResult;

/**
 * Gives the session token on demand, or as an observable result.
 */
public interface SessionTokenSource {
    void refresh();

    AsyncResult<String> observeToken();

    String getToken();
}
