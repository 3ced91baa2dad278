package com.bralario.calculator.network;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by screens and the database controller.
 */
public class CommanClass {
    Context mContext;

    public CommanClass(Context context) {
        mContext = context;
    }

    /**
     * The toast shows on the context given at construction, for the short duration.
     */
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
