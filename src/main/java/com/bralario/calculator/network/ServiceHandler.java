/*
 * Sends one HTTP request through HttpURLConnection with form-encoded pairs and returns the whole
 * response body decoded as UTF-8. makeServiceCall encodes the pairs once, then appends them to the
 * url for GET or writes them as the body for POST. Any exception, including one raised for an
 * error status, is logged and turned into null.
 */
package com.bralario.calculator.network;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Makes one HTTP request and gives back the response body, or null when the request fails.
 */
public class ServiceHandler {
    public final static int GET = 1;
    public final static int POST = 2;

    /**
     * POST sends the pairs as a form; GET adds them to the url as a query string.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (NameValuePair pair : params) {
                    // Pairs are joined with '&' and encoded with URLEncoder. For example, name "a"
                    // with "x y" and name "b" with a null value give "a=x+y&b=".
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
                }
            }
            if (method == GET && form.length() > 0) {
                // Adds '&' when the url already has a query and '?' otherwise. A method value
                // other than GET or POST sends the pairs nowhere.
                url += (url.contains("?") ? "&" : "?") + form;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // For an error status getInputStream throws, so the catch below returns null rather
            // than the error body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("ServiceHandler", "" + e);
            return null;
        }
    }
}
