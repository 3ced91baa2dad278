/*
 * Shows a menu of six rows and starts the matching screen when one is tapped. onCreate makes this
 * activity the click listener for every row. onClick fades the tapped row with one shared
 * animation, then picks the activity class from the view id.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Home screen, started when the splash ends; each row opens one part of the app.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	LinearLayout ll_Coatings, ll_Sealants, ll_XL_Perm, ll_XL_Flash, ll_My_Projects, ll_Whats_New;
	TextView header_tv;

	/**
	 * A single instance, fading from full to one-tenth opacity, is reused for every tapped row.
	 */
	private AlphaAnimation buttonClick;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		ll_Coatings = (LinearLayout) findViewById(R.id.ll_Coatings);
		ll_Sealants = (LinearLayout) findViewById(R.id.ll_Sealants);
		ll_XL_Perm = (LinearLayout) findViewById(R.id.ll_XL_Perm);
		ll_XL_Flash = (LinearLayout) findViewById(R.id.ll_XL_Flash);
		ll_My_Projects = (LinearLayout) findViewById(R.id.ll_My_Projects);
		ll_Whats_New = (LinearLayout) findViewById(R.id.ll_Whats_New);

		header_tv = (TextView) findViewById(R.id.header_tv);
		header_tv.setText(R.string.calcultors_name);

		ll_Coatings.setOnClickListener(this);
		ll_Sealants.setOnClickListener(this);
		ll_XL_Perm.setOnClickListener(this);
		ll_XL_Flash.setOnClickListener(this);
		ll_My_Projects.setOnClickListener(this);
		ll_Whats_New.setOnClickListener(this);

		buttonClick = new AlphaAnimation(1F, 0.1F);
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClick);
		// Stays null for any id not listed below, and then nothing is started.
		Intent mIntent = null;
		switch (v.getId()) {
		case R.id.ll_Coatings:
			mIntent = new Intent(this, CoatingActivity.class);
			break;
		case R.id.ll_Sealants:
			mIntent = new Intent(this, SealantsActivity.class);
			break;
		case R.id.ll_XL_Perm:
			mIntent = new Intent(this, XLPermActivity.class);
			break;
		case R.id.ll_XL_Flash:
			mIntent = new Intent(this, XLFlashActivity.class);
			break;
		case R.id.ll_My_Projects:
			mIntent = new Intent(this, MyProjectActivity.class);
			break;
		case R.id.ll_Whats_New:
			mIntent = new Intent(this, WhatsNewActivity.class);
			break;
		}
		if (mIntent != null)
			startActivity(mIntent);
	}
}
