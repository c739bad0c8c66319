/*
 * Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one
 * instance per process whose field client is the measurement client. Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;

import unnamed.AnalyticsClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final AnalyticsClient client = new AnalyticsClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
