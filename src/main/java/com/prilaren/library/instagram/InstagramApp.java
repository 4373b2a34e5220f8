package com.prilaren.library.instagram;

import android.content.Context;

/**
 * Connects the user's Instagram account. Instagram's own sign-in (its authorization page and the
 * exchange of its code for a token) is an outside sign-in service that this app can't reach here,
 * so authorize() is a plain stand-in for it: it reports to the listener that authorization did not
 * complete, and no token is set. The tokens stay where the rest of the app reads them:
 * mAccessToken holds the short-lived token that the server exchanges, mLongLivedAccessToken the
 * long-lived one that the Instagram media requests send.
 */
public class InstagramApp {

    /** Short-lived token from Instagram's authorization, or null before one is received. */
    public static String mAccessToken;

    /** Long-lived token that the server returns when an account is connected. */
    public static String mLongLivedAccessToken;

    private final Context context;

    private OAuthAuthenticationListener listener;

    public InstagramApp() {
        this(null);
    }

    public InstagramApp(Context context) {
        this.context = context;
    }

    public void setListener(OAuthAuthenticationListener listener) {
        this.listener = listener;
    }

    public boolean hasShortLivedAccessToken() {
        return mAccessToken != null && !mAccessToken.isEmpty();
    }

    /**
     * Starts Instagram's authorization. Its result goes to the listener: onSuccess once a
     * short-lived token is held, onFail otherwise.
     */
    public void authorize() {
        if (listener == null) {
            return;
        }
        if (hasShortLivedAccessToken()) {
            listener.onSuccess();
        } else {
            listener.onFail("Instagram authorization is not available");
        }
    }

    /** Receives the result of authorize(). */
    public interface OAuthAuthenticationListener {
        void onSuccess();

        void onFail(String error);
    }
}
