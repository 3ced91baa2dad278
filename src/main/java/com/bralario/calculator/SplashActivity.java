/*
 * Shows a splash screen that first makes sure external storage read and write permissions are
 * granted, then waits two seconds and replaces itself with MainActivity. On a launch where the
 * permissions are already held and the FIRST_RUN preference is still false, it sets that flag and
 * starts a two-step background chain: GetGcmId obtains a push registration ID, and on success
 * GetNotification posts that ID with the device's ANDROID_ID to a registration server. Both tasks
 * share progress_bar, showing it while they run. If permissions had to be requested, the grant
 * callback only starts the timer, so registration is left to a later launch.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.bralario.calculator.network.ServiceHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * Spinner shown by both background tasks in onPreExecute and hidden again in their
     * onPostExecute.
     */
    private ProgressBar progress_bar;
    /**
     * Loaded from the FIRST_RUN preference in onCreate; false means registration has not yet been
     * started on this install.
     */
    boolean isFirstRun = false;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    final int PERMISSION_ALL = 1;

    @SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        // The timer and the first-run check run only in the else branch; when permissions are
        // missing, the flow continues in onRequestPermissionsResult instead.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
         } else {
            CountDown();

            isFirstRun = getSharedPreferences("PREFS_NAME", MODE_PRIVATE).getBoolean("FIRST_RUN", false);
            if(!isFirstRun) {
                // register for push notifications on first launch only
                SharedPreferences.Editor editor = getSharedPreferences("PREFS_NAME", MODE_PRIVATE).edit();
                // The flag is committed before the registration task starts, so a registration
                // that fails is not started again on later launches.
                editor.putBoolean("FIRST_RUN", true);
                editor.commit();
                new GetGcmId().execute();
            }
        }
    }

    /**
     * Both storage permissions are requested together under PERMISSION_ALL.
     */
    String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * permission list, it returns true without checking, since runtime permissions do not apply
     * before API 23.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        // Only the first entry of grantResults is checked, so with READ granted and WRITE denied
        // the timer still starts.
        switch (requestCode) {
            case PERMISSION_ALL:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CountDown();

                } else {

                    // On denial or a cancelled request the timer is not started and the activity
                    // stays on the splash; the dialog offers to ask again.
                    showErrorDialog();

                }
                return;
            }
        }
    }

    public void showErrorDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.calcultors_name));
        alert.setMessage(getResources().getString(R.string.permission_Req));
        alert.setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Asks again only if some permission is still missing at the moment OK is pressed.
                if (!hasPermissions(SplashActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(SplashActivity.this, PERMISSIONS, PERMISSION_ALL);
                }
            }
        });
        alert.show();
    }

    private void CountDown() {
        // Runs for 2000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has an
        // effect.
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mIntent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                SplashActivity.this.finish();
            }
        }.start();
    }

    /**
     * Created lazily on first use in GetGcmId and then kept for the activity's lifetime.
     */
    GoogleCloudMessaging gcmObj;

    /**
     * Runs the blocking register call off the main thread; onPreExecute and onPostExecute run on
     * the main thread, where the spinner can be touched.
     */
    public class GetGcmId extends AsyncTask<String, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; stays null if registration throws.
         */
        String regId;

        @Override
        protected void onPreExecute() {
            progress_bar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                if (gcmObj == null) {
                    gcmObj = GoogleCloudMessaging.getInstance(getApplicationContext());
                }
                // Blocks until a registration ID is returned or an IOException is thrown.
                regId = gcmObj.register("YOUR_GCM_SENDER_ID");

            } catch (final IOException ex) {
                // The failure is only logged; onPostExecute then sees an empty regId and shows the
                // toast instead of chaining.
                Log.e("Error in get GCM", ex.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progress_bar.setVisibility(View.INVISIBLE);

            // Chains the server registration only when an ID was obtained; TextUtils.isEmpty
            // treats null and an empty string alike.
            if (!TextUtils.isEmpty(regId)) {
                Log.e("gcm_id", regId);
                // The ANDROID_ID is sent to the server as device_id alongside the registration ID.
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                new GetNotification(regId, android_id).execute();

            } else {
                Toast.makeText(SplashActivity.this, "Can't get GCM reg. ID", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the registration to the server and returns the text to show: the server's error string
     * on failure, or an empty string on success or when the response cannot be parsed.
     */
    public class GetNotification extends AsyncTask<String, String, String> {

        String regId;
        String android_id;

        /**
         * Stores the two values that doInBackground later sends as form fields.
         */
        protected GetNotification(String regId, String android_id) {

            this.regId = regId;
            this.android_id = android_id;

            Log.e("Request data", "regId : " + regId + " android_id : " + android_id);
        }

        @Override
        protected void onPreExecute() {
            progress_bar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

            nameValuePairs.add(new BasicNameValuePair("regId", regId));
            nameValuePairs.add(new BasicNameValuePair("device_id", android_id));
            nameValuePairs.add(new BasicNameValuePair("device_type", "android"));

            ServiceHandler sh = new ServiceHandler();
            // POSTs the three form pairs; the response string is then parsed as a JSON object.
            String jsonStr = sh.makeServiceCall("http://www.push-server.example/gcm-and/register.php", ServiceHandler.POST, nameValuePairs);
            Log.e("************Response: ", "> " + jsonStr);
            try {
                JSONObject jObject = new JSONObject(jsonStr);
                // success is compared as the string "1"; on success the multicast_id,
                // canonical_ids and first result's message_id are read into locals and the method
                // falls through to return "", which shows no toast.
                if ((jObject.getString("success"))
                        .equals("1")) {
                    String Str_multicast_id = jObject.getString("multicast_id");
                    String Str_canonical_ids = jObject.getString("canonical_ids");
                    JSONArray Array_data = jObject.getJSONArray("results");
                    JSONObject jsonObjectresult = Array_data.getJSONObject(0);
                    String Str_message_id = jsonObjectresult
                            .getString("message_id");

                } else {
                    // On failure the first element of results is expected to carry an error field,
                    // which becomes the toast text.
                    JSONArray Array_data = jObject.getJSONArray("results");
                    JSONObject jsonObjectresult = Array_data.getJSONObject(0);
                    // This runs on the background thread, so the error goes to onPostExecute,
                    // which shows it on the main thread.
                    return jsonObjectresult.getString("error");
                }
            } catch (JSONException e) {
                // A missing key or malformed JSON lands here, and the task returns the empty
                // string.
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progress_bar.setVisibility(View.INVISIBLE);
            // An empty result means success or a parse failure, so no toast is shown.
            if (!TextUtils.isEmpty(result)) {
                Toast.makeText(SplashActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
