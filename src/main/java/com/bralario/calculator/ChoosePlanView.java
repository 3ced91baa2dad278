package com.bralario.calculator;

import android.content.Context;
import android.view.View;

/**
 * Made by What's New with its activity; nothing else is asked of it.
 */
public class ChoosePlanView extends View {
    /**
     * Only the Context constructor is defined, so this view can be made in code but cannot be
     * inflated from a layout file.
     */
    public ChoosePlanView(Context context) {
        super(context);
    }
}
