package com.bralario.calculator.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The What's New list. Its rows read the width of their delete slider here, and a touch on a
 * slider records where the swipe started and which row it was on.
 */
public class SwipeListView extends ListView {
    /**
     * Width in pixels of each row's delete slider, HomeListRow_SliderDeleteMsg.
     */
    public static int mRightViewWidth = 160;
    /**
     * These are static, so every SwipeListView shares them and they hold only the latest touch.
     */
    public static float mFirstX, mFirstY;
    public static int motionPosition;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
