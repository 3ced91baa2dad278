/*
 * Groups stateless helpers that screens call for timestamps, number text, switching input on and
 * off, click feedback and sharing. The one database path is deleteProject: it asks for
 * confirmation, and only on YES does it hand the id and table name to SQLController and close the
 * calling activity. There are no fields, so instances can be created freely.
 */
package com.bralario.calculator.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.bralario.calculator.sqlite.SQLController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressWarnings("deprecation")
public class HelperUtility {

	@SuppressLint("SimpleDateFormat")
	public String Datetime() {
		Calendar c = Calendar.getInstance();
		// This writes the raw time to standard output and has no effect on the returned value.
		System.out.println("Current time => " + c.getTime());

		// The pattern gives a four-digit year, a two-digit month and day, two spaces, then 24-hour
		// hours and minutes. Seconds are dropped, so two calls within the same minute return equal
		// strings.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		String last_date = df.format(c.getTime());
		return last_date;
	}

	public String d2s(double input) {
		// Uses Java's double text form, so 2.0 becomes "2.0", and very large or very small values
		// use exponent form, such as 1.0E10.
		return String.valueOf(input);
	}

	@SuppressLint("NewApi")
	public void disebleEditText(EditText mEditText) {

		// Clearing both focus flags stops the field from taking focus by touch or keys, and
		// removing the key listener also stops typed input.
		mEditText.setFocusable(false);
		mEditText.setFocusableInTouchMode(false);
		mEditText.setClickable(false);
		mEditText.setKeyListener(null);
	}

	public void enbleEditText(EditText mEditText) {

		// Restores focus and clicks only; the key listener removed by disebleEditText is not put
		// back here.
		mEditText.setFocusable(true);
		mEditText.setFocusableInTouchMode(true);
		mEditText.setClickable(true);
	}

	public void deleteProject(final Activity activity,
			final int project_id, final String table_name) {
		// The controller is built before the dialog so that the YES handler can capture it.
		final SQLController controller = new SQLController(activity);
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		// The dialog is not cancelable, so the back key cannot dismiss it and the user must pick a
		// button.
		alertDialog.setCancelable(false);
		alertDialog.setMessage("Approve sure you want to delete your project?");
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
				new DialogInterface.OnClickListener() {

					// NO does nothing beyond the dialog's own dismissal, so the data and the
					// activity are left as they are.
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Deletes first, then finishes the activity, so the screen closes only
						// after the delete call returns.
						controller.DeleteData(project_id, table_name);
						activity.finish();
					}
				});

		alertDialog.show();

	}
	public void setMyProjecttext(String project_name,TextView textView_projectname,TextView header_tv){

		// The header text is fixed and does not depend on the project name passed in.
		header_tv.setText("My Projects");
		textView_projectname.setVisibility(View.VISIBLE);
		textView_projectname.setText(project_name);

	}

	public void clickEffect(View v)
	{
		AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.1F);
		v.startAnimation(buttonClick);
	}
	public  void shareResult(String shareBody,Context mContext,String cal) {

		// Builds a plain-text send intent with a fixed recipient, a subject naming the calculation
		// and the body; the chooser lets the user pick the app that receives it.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"sales@manufacturer.example"});
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Calculation of " + cal);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		mContext.startActivity(Intent.createChooser(sharingIntent, "Share your result"));

	}

}
