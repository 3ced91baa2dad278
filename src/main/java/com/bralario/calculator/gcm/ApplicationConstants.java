package com.bralario.calculator.gcm;

public interface ApplicationConstants {
    /**
     * Project ID read for Google Cloud Messaging registration.
     */
    String GOOGLE_PROJ_ID = "YOUR_GCM_PROJECT_ID"; // This is the project ID of Google
}
