/*
 * Shows one notification whose title and HTML message arrive as intent extras, and marks it
 * through SQLController.updateNotification using the notification_id extra. Tapping the message
 * tries to open its text as a URI with a view intent. The back icon starts WhatsNewActivity and
 * finishes this screen instead of simply popping back.
 */
package com.bralario.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.network.CommanClass;
import com.bralario.calculator.sqlite.SQLController;

public class NotificationDetails extends AppCompatActivity {
    CommanClass cc;
    TextView header_tv,tv_title,tv_description;
    ImageView header_back_iv;

    String message;
    HelperUtility hu;
    SQLController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        hu = new HelperUtility();
        controller = new SQLController(NotificationDetails.this);

        cc = new CommanClass(NotificationDetails.this);

        header_back_iv =findViewById(R.id.header_back_iv);
        header_tv =findViewById(R.id.header_tv);
        tv_title =findViewById(R.id.tv_title);
        tv_description =findViewById(R.id.tv_description);

        Intent mIntent = getIntent();
        String title = mIntent.getStringExtra("title");
        message = mIntent.getStringExtra("message");
        header_tv.setText(title);
        tv_title.setText(title);
        // The message is rendered as HTML, so markup in it shows as formatted text.
        tv_description.setText(Html.fromHtml(message));


        // Any exception while reading the id or updating the record is caught and ignored, so the
        // screen still shows the notification.
        try {
            String notification_id = mIntent.getStringExtra("notification_id");
            Log.e("String_data",notification_id+"");
            controller.updateNotification(notification_id);
        }
        catch (Exception e){

        }

        tv_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The whole message is parsed as one URI; if no app can handle it, the exception
                // is caught and the tap does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(message));
                    startActivity(i);
                }
                catch (Exception e){

                }
            }
        });

        header_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting WhatsNewActivity and then finishing removes this screen from the back
                // stack, so going back later does not return here.
                Intent i =new Intent(NotificationDetails.this,WhatsNewActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
