/*
 * Menu screen with a back control and two entries; onClick dispatches on view id, opening
 * XLFlashWindowOpening or XLFlashSheathingSeams, or going back.
 */
package com.bralario.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLFlashActivity extends AppCompatActivity implements View.OnClickListener {

    TextView header_tv;
    ImageView header_back_iv;
    LinearLayout ll_xlperm, ll_flash;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlflash);

        header_tv = (TextView) findViewById(R.id.header_tv);

        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);

        header_tv.setText("XL-Flash");

        ll_xlperm = (LinearLayout) findViewById(R.id.ll_xlperm);
        ll_flash = (LinearLayout) findViewById(R.id.ll_flash);

        // The activity itself is the listener for all three views.
        ll_xlperm.setOnClickListener(this);
        header_back_iv.setOnClickListener(this);
        ll_flash.setOnClickListener(this);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.header_back_iv) {
            if (id != R.id.ll_flash) {
                // Clicks from any other view id fall through and do nothing.
                if (id == R.id.ll_xlperm) {
                    startActivity(new Intent(XLFlashActivity.this, XLFlashWindowOpening.class));
                }
            } else {
                startActivity(new Intent(XLFlashActivity.this, XLFlashSheathingSeams.class));
            }
        } else {
            // Behaves like the system Back key, closing this screen.
            onBackPressed();

        }
    }
}
