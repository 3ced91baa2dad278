/*
 * Sealants menu screen: each of five rows opens its own calculator activity, and the header back
 * arrow leaves the screen. A single listener handles all six views, telling them apart by view id.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SealantsActivity extends Activity implements View.OnClickListener {

	LinearLayout ll_Single_Joint_R, ll_Multiple_Joint_R, ll_Single_Joint_C,
			ll_Multiple_Joint_C, ll_Primer_Coverage;
	TextView header_tv;
	ImageView header_back_iv;

	private AlphaAnimation buttonClick;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sealants);
		ll_Single_Joint_R = (LinearLayout) findViewById(R.id.ll_Single_Joint_R);
		ll_Multiple_Joint_R = (LinearLayout) findViewById(R.id.ll_Multiple_Joint_R);
		ll_Single_Joint_C = (LinearLayout) findViewById(R.id.ll_Single_Joint_C);
		ll_Multiple_Joint_C = (LinearLayout) findViewById(R.id.ll_Multiple_Joint_C);
		ll_Primer_Coverage = (LinearLayout) findViewById(R.id.ll_Primer_Coverage);

		header_tv = (TextView) findViewById(R.id.header_tv);
		header_back_iv = (ImageView) findViewById(R.id.header_back_iv);

		header_tv.setText("Sealants");

		ll_Single_Joint_R.setOnClickListener(this);
		ll_Multiple_Joint_R.setOnClickListener(this);
		ll_Single_Joint_C.setOnClickListener(this);
		ll_Multiple_Joint_C.setOnClickListener(this);
		ll_Primer_Coverage.setOnClickListener(this);
		header_back_iv.setOnClickListener(this);

		// Built once and reused, this fades a tapped view from full opacity to 10% as touch
		// feedback in onClick.
		buttonClick = new AlphaAnimation(1F, 0.1F);
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClick);
		// The back arrow sets no intent, so it stays null there and the null check below launches
		// nothing.
		Intent mIntent = null;
		// The five row cases differ only in the target activity; a new row needs a layout id, a
		// listener in onCreate and a case here.
		switch (v.getId()) {
		case R.id.header_back_iv:
			onBackPressed();
			break;

		case R.id.ll_Single_Joint_R:
			mIntent = new Intent(this, SingleRectangularActivity.class);
			break;

		case R.id.ll_Multiple_Joint_R:
			mIntent = new Intent(this, MultipleRectangularActivity.class);
			break;
		case R.id.ll_Single_Joint_C:
			mIntent = new Intent(this, SingleCylindricalActivity.class);
			break;

		case R.id.ll_Multiple_Joint_C:
			mIntent = new Intent(this, MultipleCylindricalActivity.class);
			break;

		case R.id.ll_Primer_Coverage:
			mIntent = new Intent(this, PrimerCoverageActivity.class);
			break;
		}
		if (mIntent != null)
			startActivity(mIntent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; any other item goes to the default Activity
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
