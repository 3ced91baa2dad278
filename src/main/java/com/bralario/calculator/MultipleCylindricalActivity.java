/*
 * Estimates sealant for up to five cylindrical joints, each with a diameter in whole inches plus
 * sixteenths and a linear length, plus one whole-number waste figure. Touching a diameter field
 * opens a two-wheel picker that writes text such as "2 3/8". getValue later splits that text into
 * decimal inches, passes every joint to MultipleCylindrical.calculator, shows the eight returned
 * quantities and builds the text used for sharing. When started with a saved project's extras, it
 * loads the stored texts and turns the save button into a delete button; otherwise save asks for a
 * name and stores inputs and results through SQLController. Many fields carry state between
 * methods, so getValue has to run before insertDatabase or the share action reads them.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.calculator.formula.MultipleCylindrical;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

/**
 * The activity is the click listener for the buttons, tabs and header icons, and the touch
 * listener for the five diameter fields, so onClick and onTouch both dispatch on the view id.
 */
public class MultipleCylindricalActivity extends Activity implements OnClickListener, OnTouchListener {

	TextView header_tv, textView_projectname, tv_enter_data, tv_results;
	ImageView header_back_iv, header_share_iv;
	EditText  et_linear1, et_linear2, et_linear3, et_linear4, et_linear5, et_cyl_est1;
	EditText et_Diameter1, et_Diameter2, et_Diameter3, et_Diameter4, et_Diameter5;
	EditText tv_mcj_est, tv_Gallons, tv_Cartridges, tv_2_Gallon_Pails, tv_5_Gallon_Pails, tv_Sausage_Packs, tv_1_5_Gallon_Units,
			tv_1_Cartridges, tv_55_Gallon_Drums;
	Button btn_mcj_submit_quot, btn_save_project;
	LinearLayout ll_enter_data, ll_results;
	HelperUtility hu;
	SQLController controller;
	InputMethodManager imm;
	/**
	 * Linear lengths and waste as parsed by getValue; a blank field becomes 0 through zeroMethod.
	 */
	double input_diameter1 = 0, input_linear1 = 0, input_cyl_est1 = 0;
	double input_diameter2 = 0, input_linear2 = 0;
	double input_diameter3 = 0, input_linear3 = 0;
	double input_diameter4 = 0, input_linear4 = 0;
	double input_diameter5 = 0, input_linear5 = 0;
	/**
	 * Parts of each diameter after splitting: whole, numerator and denominator for joints 1 to 5
	 * in groups of three, with widthdepthN holding that joint's diameter in decimal inches.
	 */
	double input_depth1, input_depth2, input_depth3, widthdepth1;
	double input_depth4, input_depth5, input_depth6, widthdepth2;
	double input_depth7, input_depth8, input_depth9, widthdepth3;
	double input_depth10, input_depth11, input_depth12, widthdepth4;
	double input_depth13, input_depth14, input_depth15, widthdepth5;
	/**
	 * Waste as a whole number; input_est2 below is its text form, which is shown in the results
	 * and saved.
	 */
	int input_est1;
	/**
	 * Diameter text for joints 1 to 5 as getValue leaves it; insertDatabase saves these strings.
	 */
	String input_depth16, input_depth17, input_depth18, input_depth19, input_depth20;
	String project_name;
	String input_est2, depthinches1, depthinches2, depthinches3, depthinches4, depthinches5;
	/**
	 * Fraction text last chosen in the picker for each joint.
	 */
	String numwidth1, numwidth2, numwidth3, numwidth4, numwidth5;
	String[] diaParts1;
	String depthValue1, depthValue2, depthValue3, depthValue4, depthValue5;
	String[] diaParts2, diaParts3, diaParts4, diaParts5;
	/**
	 * Raw diameter text read from each field, replaced by "0" when blank so split and parseDouble
	 * still succeed.
	 */
	String sdia1, sdia2, sdia3, sdia4, sdia5;
	/**
	 * Whole inches offered by the first picker wheel; the index equals the value.
	 */
	final String[] width = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	/**
	 * depth[j] is the decimal value of depthInches[j], and j is the number of sixteenths, e.g.
	 * index 6 is "3/8" and "0.375".
	 */
	final String[] depth = { "0", "0.0625", "0.125", "0.1875", "0.25", "0.3125", "0.375", "0.4375", "0.5", "0.5625", 
			"0.625", "0.6875", "0.75", "0.8125", "0.875", "0.9375" };
	final String[] depthInches = { "0", "1/16", "1/8", "3/16", "1/4", "5/16", "3/8", "7/16", "1/2", "9/16",
			"5/8", "11/16", "3/4", "13/16", "7/8", "15/16" };
	/**
	 * Eight results from the calculator, in the order gallons, cartridges, 2 gallon pails, 5
	 * gallon pails, sausage packs, 1.5 gallon units, 1 qt. cartridges and 55 gallon drums.
	 */
	String[] answer = new String[8];
	String shareBody;
	/**
	 * id is the joint (1 to 5) the picker writes to; project_id stays 0 for a new project and is
	 * nonzero for a saved one; temp is 1 only while getValue refuses a decimal waste value.
	 */
	int id, project_id = 0, temp = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiple_cylindrical);

		header_tv = (TextView) findViewById(R.id.header_tv);
		header_back_iv = (ImageView) findViewById(R.id.header_back_iv);
		header_tv.setText("Sealants");

		header_share_iv = (ImageView) findViewById(R.id.header_share_iv);
		header_share_iv.setOnClickListener(this);
		header_share_iv.setImageResource(R.drawable.ic_send);

		textView_projectname = (TextView) findViewById(R.id.textView_projectname);
		et_Diameter1 = (EditText) findViewById(R.id.et_Diameter1);
		et_Diameter2 = (EditText) findViewById(R.id.et_Diameter2);
		et_Diameter3 = (EditText) findViewById(R.id.et_Diameter3);
		et_Diameter4 = (EditText) findViewById(R.id.et_Diameter4);
		et_Diameter5 = (EditText) findViewById(R.id.et_Diameter5);
		// With TYPE_NULL the diameter fields are not typed into; their text comes from the picker
		// opened in onTouch.
		et_Diameter1.setInputType(InputType.TYPE_NULL);
		et_Diameter2.setInputType(InputType.TYPE_NULL);
		et_Diameter3.setInputType(InputType.TYPE_NULL);
		et_Diameter4.setInputType(InputType.TYPE_NULL);
		et_Diameter5.setInputType(InputType.TYPE_NULL);
		et_linear1 = (EditText) findViewById(R.id.et_linear1);
		et_linear2 = (EditText) findViewById(R.id.et_linear2);
		et_linear3 = (EditText) findViewById(R.id.et_linear3);
		et_linear4 = (EditText) findViewById(R.id.et_linear4);
		et_linear5 = (EditText) findViewById(R.id.et_linear5);
		et_cyl_est1 = (EditText) findViewById(R.id.et_cyl_est_waste1);
		tv_mcj_est = (EditText) findViewById(R.id.tv_mcj_est);
		tv_Gallons = (EditText) findViewById(R.id.tv_Gallons);
		tv_Cartridges = (EditText) findViewById(R.id.tv_Cartridges);
		tv_2_Gallon_Pails = (EditText) findViewById(R.id.tv_2_Gallon_Pails);
		tv_5_Gallon_Pails = (EditText) findViewById(R.id.tv_5_Gallon_Pails);
		tv_Sausage_Packs = (EditText) findViewById(R.id.tv_Sausage_Packs);
		tv_1_5_Gallon_Units = (EditText) findViewById(R.id.tv_1_5_Gallon_Units);
		tv_1_Cartridges = (EditText) findViewById(R.id.tv_1_Cartridges);
		tv_55_Gallon_Drums = (EditText) findViewById(R.id.tv_55_Gallon_Drums);
		ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);
		ll_results = (LinearLayout) findViewById(R.id.ll_results);
		btn_mcj_submit_quot = (Button) findViewById(R.id.btn_mcj_submit_quot);
		btn_save_project = (Button) findViewById(R.id.btn_save_project);
		tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
		tv_results = (TextView) findViewById(R.id.tv_results);

		btn_mcj_submit_quot.setOnClickListener(this);
		btn_save_project.setOnClickListener(this);
		tv_enter_data.setOnClickListener(this);
		tv_results.setOnClickListener(this);
		header_back_iv.setOnClickListener(this);

		et_Diameter1.setOnTouchListener(this);
		et_Diameter2.setOnTouchListener(this);
		et_Diameter3.setOnTouchListener(this);
		et_Diameter4.setOnTouchListener(this);
		et_Diameter5.setOnTouchListener(this);

		// Start on the entry tab, with the results panel hidden.
		selectValue(ll_enter_data, tv_enter_data);
		btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_save_project));

		hu = new HelperUtility();
		controller = new SQLController(this);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// A table_name extra means a saved project is being opened, and its id decides what the
		// save button does in onClick.
		if (extras != null) {
			if (extras.containsKey("table_name")) {
				project_id = extras.getInt("project_id");
				String table_name = extras.getString("table_name");
				String proj_name = extras.getString("proj_name");
				Cursor c = controller.readSingleProjectData(project_id, table_name);
				if (c != null) {
					// Columns 1 to 11 hold diameter and linear text for joints 1 to 5 in turn,
					// then the waste, the same order insertDatabase passes them.
					et_Diameter1.setText(c.getString(1));
					et_linear1.setText(c.getString(2));
					et_Diameter2.setText(c.getString(3));
					et_linear2.setText(c.getString(4));
					et_Diameter3.setText(c.getString(5));
					et_linear3.setText(c.getString(6));
					et_Diameter4.setText(c.getString(7));
					et_linear4.setText(c.getString(8));
					et_Diameter5.setText(c.getString(9));
					et_linear5.setText(c.getString(10));
					et_cyl_est1.setText(c.getString(11));

					hu.disebleEditText(et_Diameter1);
					hu.disebleEditText(et_linear1);
					hu.disebleEditText(et_Diameter2);
					hu.disebleEditText(et_linear2);
					hu.disebleEditText(et_Diameter3);
					hu.disebleEditText(et_linear3);
					hu.disebleEditText(et_Diameter4);
					hu.disebleEditText(et_linear4);
					hu.disebleEditText(et_Diameter5);
					hu.disebleEditText(et_linear5);
					hu.disebleEditText(et_cyl_est1);
					// With project_id nonzero, this button deletes in onClick instead of saving.
					btn_save_project.setText("DELETE");
					btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
					header_share_iv.setVisibility(View.VISIBLE);
					hu.setMyProjecttext(proj_name + " (Multiple Joint - Cylindrical)", textView_projectname, header_tv);
					// getValue fills answer and the input fields, and builds shareBody from them.
					getValue();
					// The cursor is closed only after every column has been read.
					c.close();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// hide keyboard
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		hu.clickEffect(v);
		// Each case matches a view that onCreate registered with this listener.
		switch (v.getId()) {
		case R.id.header_back_iv:
			onBackPressed();
			break;
		case R.id.btn_save_project:
			// project_id is nonzero only when onCreate loaded a saved project.
			if (project_id != 0) {
				hu.deleteProject(MultipleCylindricalActivity.this, project_id, "mj_cyln");
			} else {
				showAlert();
			}
			break;
		case R.id.btn_mcj_submit_quot:
			// getValue builds shareBody from the current fields, as a save does.
			if (getValue())
			hu.shareResult(shareBody, MultipleCylindricalActivity.this, "Multiple Joint - Cylindrical");
			break;
		case R.id.header_share_iv:
			// Shares the shareBody built by the latest successful getValue; for a saved project,
			// onCreate has already built it.
			hu.shareResult(shareBody, MultipleCylindricalActivity.this, "Multiple Joint - Cylindrical");
			break;
		case R.id.tv_enter_data:
			selectValue(ll_enter_data, tv_enter_data);
			break;
		case R.id.tv_results:
			selectValue(ll_results, tv_results);
			// Reads the diameters before switching to results; blank ones become "0" so the split
			// below yields one token.
			sdia1 = et_Diameter1.getText().toString();
			sdia2 = et_Diameter2.getText().toString();
			sdia3 = et_Diameter3.getText().toString();
			sdia4 = et_Diameter4.getText().toString();
			sdia5 = et_Diameter5.getText().toString();
			if (sdia1.matches("")) {
				sdia1 = "0";
				Log.e("@Check2", sdia1);
			}
			if (sdia2.matches("")) {
				sdia2 = "0";
				Log.e("@Check2", sdia2);
			}
			if (sdia3.matches("")) {
				sdia3 = "0";
				Log.e("@Check2", sdia3);
			}
			if (sdia4.matches("")) {
				sdia4 = "0";
				Log.e("@Check2", sdia4);
			}
			if (sdia5.matches("")) {
				sdia5  = "0";
				Log.e("@Check2", sdia5);
			}

			// Splitting on a space or slash turns "2 3/8" into ["2","3","8"] and "2" into ["2"],
			// the two forms the picker writes.
			diaParts1 = sdia1.split("\\s|\\/"); 
			if (diaParts1.length == 1) {
				input_depth16 = diaParts1[0];
				widthdepth1 = Double.parseDouble(input_depth16);
			}
			diaParts1 = sdia1.split("\\s|\\/"); 
			if (diaParts1.length == 1) {
				input_depth1 = Double.parseDouble(diaParts1[0]);
			} else {
				input_depth1 = Double.parseDouble(diaParts1[0]);
				input_depth2 = Double.parseDouble(diaParts1[1]);
				input_depth3 = Double.parseDouble(diaParts1[2]);
				// Casting to int turns "3" into 3, so the key becomes "3/8" rather than "3.0/8.0"
				// and can match depthInches; index 6 then gives depthValue1 "0.375".
				int numerator = (int) input_depth2;
				int denominator = (int) input_depth3;
				input_depth16 = numerator + "/" + denominator;
				for (int j = 0; j < depthInches.length; j++) {
					if (input_depth16.equals(depthInches[j])) {
						depthValue1 = depth[j];
					}
				}	
			}
			// Same lookup for joint 2: numerator and denominator become a key such as "5/16",
			// whose decimal from depth goes to depthValue2.
			diaParts2 = sdia2.split("\\s|\\/");
			if (diaParts2.length == 1) {
				input_depth4 = Double.parseDouble(diaParts2[0]);
			} else {
				input_depth4 = Double.parseDouble(diaParts2[0]);
				input_depth5 = Double.parseDouble(diaParts2[1]);
				input_depth6 = Double.parseDouble(diaParts2[2]);
				int numerator = (int) input_depth5;
				int denominator = (int) input_depth6;
				input_depth17 = numerator + "/" + denominator;
				for (int j = 0; j < depthInches.length; j++) {
					if (input_depth17.equals(depthInches[j])) {
						depthValue2 = depth[j];
					}
				}
			}
			diaParts3 = sdia3.split("\\s|\\/");
			if (diaParts3.length == 1) {
				input_depth7 = Double.parseDouble(diaParts3[0]);
			} else {
				input_depth7 = Double.parseDouble(diaParts3[0]);
				input_depth8 = Double.parseDouble(diaParts3[1]);
				input_depth9 = Double.parseDouble(diaParts3[2]);
				int numerator = (int) input_depth2;
				int denominator = (int) input_depth3;
				input_depth18 = numerator + "/" + denominator;
				for (int j = 0; j < depthInches.length; j++) {
					if (input_depth18.equals(depthInches[j])) {
						depthValue3 = depth[j];
					}
				}
			}
			// Same lookup for joint 4, giving depthValue4 from the matching entry in depth.
			diaParts4 = sdia4.split("\\s|\\/"); 
			if (diaParts4.length == 1) {
				input_depth10 = Double.parseDouble(diaParts4[0]);
			} else {
				input_depth10 = Double.parseDouble(diaParts4[0]);
				input_depth11 = Double.parseDouble(diaParts4[1]);
				input_depth12 = Double.parseDouble(diaParts4[2]);
				int numerator = (int) input_depth11;
				int denominator = (int) input_depth12;
				input_depth19 = numerator + "/" + denominator;
				for (int j = 0; j < depthInches.length; j++) {
					if (input_depth19.equals(depthInches[j])) {
						depthValue4 = depth[j];
					}
				}
			}
			
			diaParts5 = sdia5.split("\\s|\\/"); 
			if (diaParts5.length == 1) {
				input_depth13 = Double.parseDouble(diaParts5[0]);
			} else {
				input_depth13 = Double.parseDouble(diaParts5[0]);
				input_depth14 = Double.parseDouble(diaParts5[1]);
				input_depth15 = Double.parseDouble(diaParts5[2]);
				int numerator = (int) input_depth13;
				int denominator = (int) input_depth14;
				input_depth20 = numerator + "/" + denominator;
				for (int j = 0; j < depthInches.length; j++) {
					if (input_depth20.equals(depthInches[j])) {
						depthValue5 = depth[j];
					}
				}
			}
			// Recomputes every result from the current fields so the results panel shows them.
			getValue();
			break;
		default:
			break;
		}
	}

	/**
	 * Resets both tabs to unselected and hides both panels, then highlights the given tab and
	 * shows its panel, so exactly one panel is visible afterwards.
	 */
	private void selectValue(LinearLayout ll, TextView tv) {
		tv_enter_data.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
		tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
		ll_enter_data.setVisibility(View.GONE);
		tv_results.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
		tv_results.setTextColor(getResources().getColor(R.color.white_color));
		ll_results.setVisibility(View.GONE);

		tv.setBackgroundColor(getResources().getColor(R.color.coating_selected));
		tv.setTextColor(getResources().getColor(R.color.txt_color));
		ll.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads every joint field, turns each diameter into decimal inches, runs the calculator and
	 * fills the result fields and shareBody. It also keeps the values in fields that
	 * insertDatabase reads later, so it must run before insertDatabase uses those fields.
	 */
	private boolean getValue() {
		// The waste has to be a whole number; each '.' found shows a toast and sets temp, which
		// the else branch at the end resets so the next call checks again.
		String est_waste = "" + et_cyl_est1.getText().toString().trim();
		int len = est_waste.length();
		for (int i = 0; i < len; i++) {
			if (est_waste.charAt(i) == '.') {
				Toast.makeText(getApplicationContext(), "Does not enter decimal value", Toast.LENGTH_LONG).show();
				temp = 1;
			}
		}
		if (temp == 0) {
			try {
				sdia1 = et_Diameter1.getText().toString();
				sdia2 = et_Diameter2.getText().toString();
				sdia3 = et_Diameter3.getText().toString();
				sdia4 = et_Diameter4.getText().toString();
				sdia5 = et_Diameter5.getText().toString();
				// zeroMethod turns a blank length into "0"; any other non-number makes parseDouble
				// throw into the catch below.
				input_linear1 = Double.parseDouble(zeroMethod("" + et_linear1.getText().toString().trim()));
				input_linear2 = Double.parseDouble(zeroMethod("" + et_linear2.getText().toString().trim()));
				input_linear3 = Double.parseDouble(zeroMethod("" + et_linear3.getText().toString().trim()));
				input_linear4 = Double.parseDouble(zeroMethod("" + et_linear4.getText().toString().trim()));
				input_linear5 = Double.parseDouble(zeroMethod("" + et_linear5.getText().toString().trim()));
				input_cyl_est1 = Double.parseDouble(zeroMethod("" + et_cyl_est1.getText().toString().trim()));
				// The dot check keeps decimals out, so the cast normally drops nothing.
				input_est1 = (int) input_cyl_est1;
				input_est2 = String.valueOf(input_est1);

				if (sdia1.matches("")) {
					sdia1 = "0";
				}
				if (sdia2.matches("")) {
					sdia2 = "0";
				}
				if (sdia3.matches("")) {
					sdia3 = "0";
				}
				if (sdia4.matches("")) {
					sdia4 = "0";
				}
				if (sdia5.matches("")) {
					sdia5  = "0";
				}
				diaParts1 = sdia1.split("\\s|\\/"); // String array, each element
				// is text
				if (diaParts1.length == 1) {
					// One token means a whole-inch diameter: the raw text, such as "4", is kept
					// for saving and parsed to 4.0.
					depthinches1 = input_depth16 = diaParts1[0];
					widthdepth1 = Double.parseDouble(depthinches1);
				} else {
					// Three tokens are expected here, as the picker writes them; a blank field has
					// already become "0" and takes the branch above.
					input_depth1 = Double.parseDouble(diaParts1[0]);
					input_depth2 = Double.parseDouble(diaParts1[1]);
					input_depth3 = Double.parseDouble(diaParts1[2]);
					input_depth16 = input_depth2 + "/" + input_depth3;
					// Mixed number to decimal: "2 3/8" gives (8 * 2 + 3) / 8 = 19 / 8 = 2.375.
					widthdepth1 = (input_depth3 * input_depth1 + input_depth2) / input_depth3;
					// Built from doubles, so the saved text reads "2.0 3.0/8.0"; loaded back by
					// onCreate, it still splits into three numbers.
					input_depth16 = input_depth1 + " " + input_depth2 + "/" + input_depth3;
				}

				diaParts2 = sdia2.split("\\s|\\/"); // String array, each element
				// is text
				if (diaParts2.length == 1) {
					depthinches2 = input_depth17 = diaParts2[0];
					widthdepth2 = Double.parseDouble(depthinches2);
				} else {
					input_depth4 = Double.parseDouble(diaParts2[0]);
					input_depth5 = Double.parseDouble(diaParts2[1]);
					input_depth6 = Double.parseDouble(diaParts2[2]);
					input_depth17 = input_depth5 + "/" + input_depth6;
					// Joint 2 by the same rule, e.g. "1 1/2" gives (2 * 1 + 1) / 2 = 1.5.
					widthdepth2 = (input_depth6 * input_depth4 + input_depth5) / input_depth6;
					input_depth17 = input_depth4 + " " + input_depth5 + "/" + input_depth6;
				}
				diaParts3 = sdia3.split("\\s|\\/"); // String array, each element
				// is text
				if (diaParts3.length == 1) {
					depthinches3 = input_depth18 = diaParts3[0];
					widthdepth3 = Double.parseDouble(depthinches3);
				} else {
					input_depth7 = Double.parseDouble(diaParts3[0]);
					input_depth8 = Double.parseDouble(diaParts3[1]);
					input_depth9 = Double.parseDouble(diaParts3[2]);
					input_depth18 = input_depth8 + "/" + input_depth9;
					widthdepth3 = (input_depth9 * input_depth7 + input_depth8) / input_depth9;
					input_depth18 = input_depth7 + " " + input_depth8 + "/" + input_depth9;
				}
				diaParts4 = sdia4.split("\\s|\\/"); // String array, each element
				// is text
				if (diaParts4.length == 1) {
					depthinches4 = input_depth19 = diaParts4[0];
					widthdepth4 = Double.parseDouble(depthinches4);
				} else {
					input_depth10 = Double.parseDouble(diaParts4[0]);
					input_depth11 = Double.parseDouble(diaParts4[1]);
					input_depth12 = Double.parseDouble(diaParts4[2]);
					input_depth19 = input_depth11 + "/" + input_depth12;
					widthdepth4 = (input_depth12 * input_depth10 + input_depth11) / input_depth12;
					input_depth19 = input_depth10 + " " + input_depth11 + "/" + input_depth12;
				}
				diaParts5 = sdia5.split("\\s|\\/"); // String array, each element
				// is text
				if (diaParts5.length == 1) {
					depthinches5 = input_depth20 = diaParts5[0];
					widthdepth5 = Double.parseDouble(depthinches5);
				} else {
					input_depth13 = Double.parseDouble(diaParts5[0]);
					input_depth14 = Double.parseDouble(diaParts5[1]);
					input_depth15 = Double.parseDouble(diaParts5[2]);
					input_depth20 = input_depth14 + "/" + input_depth15;
					widthdepth5 = (input_depth15 * input_depth13 + input_depth14) / input_depth15;
					input_depth20 = input_depth13 + " " + input_depth14 + "/" + input_depth15;
				}

			} catch (NumberFormatException e) {
				// On any bad number, the user is sent back to the entry tab and the result fields,
				// answer and shareBody keep their earlier values.
				Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
				selectValue(ll_enter_data, tv_enter_data);
				return false;
			}
			// Each joint is passed as its decimal diameter followed by its linear length, for
			// joints 1 to 5, then the whole-number waste.
			MultipleCylindrical multipleCylindrical = new MultipleCylindrical();
			answer = multipleCylindrical.calculator(widthdepth1, input_linear1, widthdepth2, input_linear2, widthdepth3, 
					input_linear3, widthdepth4, input_linear4, widthdepth5, input_linear5, input_est1);
			// answer indices 0 to 7 fill the result fields in the order of the answer field.
			tv_mcj_est.setText(input_est2);
			tv_Gallons.setText(answer[0]);
			tv_Cartridges.setText(answer[1]);
			tv_2_Gallon_Pails.setText(answer[2]);
			tv_5_Gallon_Pails.setText(answer[3]);
			tv_Sausage_Packs.setText(answer[4]);
			tv_1_5_Gallon_Units.setText(answer[5]);
			tv_1_Cartridges.setText(answer[6]);
			tv_55_Gallon_Drums.setText(answer[7]);
			// The shared text lists diameters as decimal inches and puts the waste under Joint 1.
			shareBody = "\n\nMultiple Joint - Cylindrical Calculation" + 
			"\n\nENTER DATA\n" + 
			"\nJoint 1" + 
			"\nDiameter (in.) = " + widthdepth1 + "\nLinear In. = " + input_linear1 + 
			"\nEstimated waste = " + input_cyl_est1 + "\n\nJoint 2" + 
			"\nDiameter (in.) = " + widthdepth2 + "\nLinear In. = " + input_linear2 + 
			"\n\nJoint 3" + 
			"\nDiameter (in.) = " + widthdepth3 + "\nLinear In. = " + input_linear3 + 
			"\n\nJoint 4" + 
			"\nDiameter (in.) = " + widthdepth4 + "\nLinear In. = " + input_linear4 + 
			"\n\nJoint 5" +	
			"\nDiameter (in.) = " + widthdepth5 + "\nLinear In. = " + input_linear5 +
			"\n\nRESULTS" + 
			"\nGallons = " + answer[0] + 
			"\n10.1 oz. Cartridges = " + answer[1] + 
			"\n2 Gallon Pails = " + answer[2] + 
			"\n5 Gallon Pails = " + answer[3] + 
			"\nSausage Packs = " + answer[4] + 
			"\n1.5 Gallon Units = " + answer[5] + 
			"\n1 Qt. Cartridges = " + answer[6] + 
			"\n55 Gallon Drums = " + answer[7];
		} else {
			// A refused waste value leaves the results untouched and shows the entry tab.
			selectValue(ll_enter_data, tv_enter_data);
			temp = 0;
			return false;
		}
		return true;
	}

	// method to insert zero(0) when value is blank
	private String zeroMethod(String values) {
		// Only the exact empty string is replaced; every caller trims first, so a blank-looking
		// field also becomes "0".
		return values.equals("") ? "0" : values;

	}

	/**
	 * getValue runs first so that answer and the diameter strings match the current fields at the
	 * moment they are saved. Nothing is saved when getValue refuses the input.
	 */
	public void showAlert() {
		// getValue refreshes answer and the diameter strings that insertDatabase saves.
		if (!getValue()) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Not cancelable, so the dialog closes only through its cancel or save text.
		builder.setCancelable(false);
		View dialogView = inflater.inflate(R.layout.dialog_projectname, null);
		builder.setView(dialogView);
		final AlertDialog alert = builder.create();

		TextView alert_cancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
		TextView alert_save = (TextView) dialogView.findViewById(R.id.alert_save);
		final EditText alert_et_projectname = (EditText) dialogView.findViewById(R.id.alert_et_projectname);

		alert_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		alert_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				project_name = alert_et_projectname.getText().toString().trim();
				// An empty name shows a toast and leaves the dialog open for another try.
				if (!project_name.equals("")) {
					insertDatabase();
					alert.dismiss();
				} else {
					Toast.makeText(getApplicationContext(), "Please enter your project name.", Toast.LENGTH_LONG).show();
				}
			}
		});
		alert.show();
	}

	private void insertDatabase() {
		// Adds the project entry under the "mj_cyln" key with the current date and time, then the
		// joint row with the same key data onCreate reads back.
		controller.insert_MYPROJECT(project_name, "mj_cyln", hu.Datetime());
		// Arguments go diameter then linear for joints 1 to 5, then waste and the eight answers,
		// the same column order onCreate reads; linears go through hu.d2s, diameters stay as
		// getValue left them.
		controller.insert_MJ_CYLN(input_depth16, hu.d2s(input_linear1), input_depth17, hu.d2s(input_linear2), input_depth18, hu.d2s(input_linear3), 
				input_depth19, hu.d2s(input_linear4), input_depth20, hu.d2s(input_linear5), input_est2, answer[0], answer[1], answer[2], answer[3], 
				answer[4], answer[5], answer[6], answer[7]);

	}

	private void showAlertPicker(EditText e_width, final int id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(MultipleCylindricalActivity.this);
		View dialogView = getLayoutInflater().inflate(R.layout.picker_dialog, null);
		builder.setView(dialogView);
		final AlertDialog alert = builder.create();

		final NumberPicker numberPicker1 = (NumberPicker) dialogView.findViewById(R.id.numberPicker1);
		final NumberPicker numberPicker2 = (NumberPicker) dialogView.findViewById(R.id.numberPicker2);
		Button picker_bt_set = (Button) dialogView.findViewById(R.id.picker_bt_set);
		Button picker_bt_cancel = (Button) dialogView.findViewById(R.id.button1);

		// The first wheel picks whole inches 0 to 9; the second picks sixteenths, showing
		// depthInches while its value is the index.
		numberPicker1.setMinValue(0);
		numberPicker1.setMaxValue(9);
		numberPicker1.setDisplayedValues(width);

		numberPicker2.setMinValue(0);
		numberPicker2.setMaxValue(15);
		numberPicker2.setDisplayedValues(depthInches);

		picker_bt_set.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// id picks which diameter field gets the text chosen in the picker.
				if (id == 1) {
					et_Diameter1.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					numwidth1 = depthInches[numberPicker2.getValue()];
					// A zero fraction writes only the whole number, such as "2", which splits into
					// one token; otherwise wheels 2 and 6 write "2 3/8", which splits into three.
					if(numwidth1.matches("0")) {
						et_Diameter1.setText(width[numberPicker1.getValue()]);
					} else {
						et_Diameter1.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					}
				} else if (id == 2) {
					et_Diameter2.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					numwidth2 = depthInches[numberPicker2.getValue()];
					if(numwidth2.matches("0")) {
						et_Diameter2.setText(width[numberPicker1.getValue()]);
					} else {
						et_Diameter2.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					}
				} else if (id == 3) {
					et_Diameter3.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					numwidth3 = depthInches[numberPicker2.getValue()];
					if(numwidth3.matches("0")) {
						et_Diameter3.setText(width[numberPicker1.getValue()]);
					} else {
						et_Diameter3.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					}
				} else if (id == 4) {
					et_Diameter4.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					numwidth4 = depthInches[numberPicker2.getValue()];
					if(numwidth4.matches("0")) {
						et_Diameter4.setText(width[numberPicker1.getValue()]);
					} else {
						et_Diameter4.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					}
				} else if (id == 5) {
					et_Diameter5.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					numwidth5 = depthInches[numberPicker2.getValue()];
					if(numwidth5.matches("0")) {
						et_Diameter5.setText(width[numberPicker1.getValue()]);
					} else {
						et_Diameter5.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
					}
				} 
				alert.dismiss();
			}
		});
		alert.show();
		picker_bt_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first contact of a touch opens the picker, so a single tap shows it once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Perform action on touch DOWN.
			switch (v.getId()) {
			case R.id.et_Diameter1:
				id = 1;
				break;

			case R.id.et_Diameter2:
				id = 2;
				break;

			case R.id.et_Diameter3:
				id = 3;
				break;
			case R.id.et_Diameter4:
				id = 4;
				break;

			case R.id.et_Diameter5:
				id = 5;
				break;
			default:
				break;
			}
			if (v == et_Diameter1) {
				showAlertPicker(et_Diameter1, id);
			} else if (v == et_Diameter2) {
				showAlertPicker(et_Diameter2, id);
			} else if (v == et_Diameter3) {
				showAlertPicker(et_Diameter3, id);
			} else if (v == et_Diameter4) {
				showAlertPicker(et_Diameter4, id);
			} else if (v == et_Diameter5) {
				showAlertPicker(et_Diameter5, id);
			}
		}
		// Returning false lets the EditText handle the touch as usual after the picker opens.
		return false;
	}
}
