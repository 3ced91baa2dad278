/*
 * Android screen that estimates sealant for up to five rectangular joints from each joint's width,
 * depth and length in linear feet, plus a whole-number estimated waste. Width and depth are chosen
 * in a picker dialog as whole inches and sixteenths, turned into decimal inches, and passed with
 * the linear feet to MultipleRectangular.calculator, whose eight result strings fill the results
 * tab. Started with a "table_name" extra, it loads a saved row read-only and turns the save button
 * into a delete button; otherwise a save asks for a project name and writes through SQLController.
 * getValue is the central step, called from onCreate, the results tab, the quote button and
 * showAlert. It leaves the depthinch, widthdepth, answer and shareBody fields that later share and
 * save calls read.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.bralario.calculator.formula.MultipleRectangular;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

/**
 * Acts as click listener for the buttons, the two tabs and both header icons, and as touch
 * listener for the ten width and depth fields, so onClick and onTouch both dispatch on the view
 * id.
 */
public class MultipleRectangularActivity extends Activity implements
		OnTouchListener, OnClickListener {
	/**
	 * s11 to s15 and s29 to s33 receive decimal depth strings looked up in the results-tab branch
	 * of onClick, for example "0.1875" for an entry whose fraction reads "3/16".
	 */
	String s11, s12, s13,s14,s15,s29,s30,s31,s32,s33;
	TextView header_tv;
	ImageView header_back_iv;
	ImageView header_share_iv;
	SQLController controller;
	InputMethodManager imm;
	TextView tv_enter_data, tv_results,textView_projectname;
	LinearLayout ll_enter_data, ll_results;
	Button btn_mrj_submit_quot, btn_save_project;
	/**
	 * input_widthN and input_depthN (N from 1 to 5) are filled only by getValue1, while
	 * input_linearN and input_est1 are filled by both getValue1 and getValue before each
	 * calculation.
	 */
	double input_width1 = 0;
	double input_depth1 = 0;
	double input_linear1 = 0;
	double input_est1 = 0;
	double input_width2 = 0;
	double input_depth2 = 0;
	double input_linear2 = 0;
	double input_width3 = 0;
	double input_depth3 = 0;
	double input_linear3 = 0;
	double input_width4 = 0;
	double input_depth4 = 0;
	double input_linear4 = 0;
	double input_width5 = 0;
	double input_depth5 = 0;
	double input_linear5 = 0;

	/**
	 * input_est3 is the waste truncated to an int and input_est2 its text, for example 12.7 gives
	 * 12 and "12". The text is shown in tv_mj_est and stored on save.
	 */
	String input_est2;
	int input_est3;

	/**
	 * Eight result strings from the calculator, in the order gallons, 10.1 oz. cartridges, 2
	 * gallon pails, 5 gallon pails, sausage packs, 1.5 gallon units, 1 qt. cartridges and 55
	 * gallon drums, as the result fields and shareBody read them.
	 */
	String[] answer = new String[8];
	/**
	 * Raw width and depth texts for joints 2 to 5, read on the results tab, where an empty text is
	 * replaced by "0" before splitting.
	 */
	String sdepth2, sdepth3, sdepth4, sdepth5, swidth2, swidth3, swidth4,
			swidth5;

	HelperUtility hu;

	EditText et_width1, et_width2, et_width3, et_width4, et_width5, et_depth1,
			et_depth2, et_depth3, et_depth4, et_depth5, et_linear1, et_linear2,
			et_linear3, et_linear4, et_linear5, et_est_waste1, tv_mj_est,
			tv_Gallons, tv_Cartridges, tv_2_Gallon_Pails, tv_5_Gallon_Pails,
			tv_Sausage_Packs, tv_1_5_Gallon_Units, tv_1_Cartridges,
			tv_55_Gallon_Drums;

	/**
	 * Labels for the whole-inch picker, where index equals value, so the picker range 0 to 9 in
	 * showAlertPicker must match this length of ten.
	 */
	final String[] width = { "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9",  };

	/**
	 * Decimal inches for each fraction label in depthInches at the same index, in steps of 1/16:
	 * index 4 pairs "1/4" with "0.25" and index 15 pairs "15/16" with "0.9375". Both arrays must
	 * keep sixteen entries for the 0 to 15 picker range.
	 */
	final String[] depth = { "0", "0.0625", "0.125", "0.1875",
			"0.25", "0.3125", "0.375", "0.4375", "0.5", "0.5625", "0.625",
			"0.6875", "0.75", "0.8125", "0.875", "0.9375" };

	/**
	 * Fraction labels for the second picker. Index 0, "0", means no fraction, and the picker then
	 * writes only the whole number into the field.
	 */
	final String[] depthInches = { "0", "1/16", "1/8", "3/16", "1/4",
			"5/16", "3/8", "7/16", "1/2", "9/16", "5/8", "11/16", "3/4",
			"13/16", "7/8", "15/16" };

	/**
	 * Field that opened the picker, set by onTouch: odd values 1 to 9 are the widths and even
	 * values 2 to 10 the depths of joint (id + 1) / 2, so id 6 is the depth of joint 3.
	 */
	int id;
	/**
	 * Chooses, in the results branch of onClick, between getValue when it is 1 and getValue1
	 * otherwise. onCreate leaves it at 1 on both of its paths.
	 */
	int flag = 0;
	/**
	 * Set to 1 by getValue when the waste text contains a decimal point. The refusal path puts it
	 * back to 0, so each call starts the check from 0.
	 */
	int temp = 0;
	/**
	 * Parts of a split entry in getValue, held as whole, numerator and denominator in fixed
	 * groups: 6, 7, 9 for width 1, then 10, 11, 13 for depth 1, 14 to 16 for width 2, 18 to 20 for
	 * depth 2, and so on up to 42 to 44 for depth 5.
	 */
	double input_depth6 = 0, input_depth7 = 0,input_depth9=0,input_depth10=0,input_depth11=0,input_depth13=0,input_depth14=0,
			input_depth15=0,input_depth16=0,input_depth18=0,input_depth19=0,input_depth20=0,input_depth22=0,input_depth23=0,input_depth24=0,
			input_depth26=0,input_depth27=0,input_depth28=0,input_depth30=0,input_depth31=0,input_depth32=0,input_depth34=0,input_depth35=0,
			input_depth36=0,input_depth38=0,input_depth39=0,input_depth40=0,input_depth42=0,input_depth43=0,input_depth44=0;
	/**
	 * input_depth8, 12, 17, 21 and so on up to 45 hold a fraction label built from two int-cast
	 * parts, for example 3.0 and 16.0 give "3/16", so it can be compared with depthInches.
	 */
	String input_depth8,depth1,depth2,depth3,depth4,depth5,input_depth12,input_depth17,input_depth21,input_depth25,input_depth29,
			input_depth33,input_depth37,input_depth41,input_depth45;
	/**
	 * depthinch1 to depthinch10 hold each entry as it is saved, with odd numbers the widths and
	 * even numbers the depths of joints 1 to 5. A whole entry such as "2" stays as typed, while a
	 * fractional one is rebuilt from doubles, as in "2.0 1.0/2.0". numwidthN and numdepthN record
	 * the last fraction label picked for that field.
	 */
	String depthinch1,depthinch2,depthinch3,depthinch4,depthinch5,depthinch6,
			depthinch7,depthinch8,depthinch9,depthinch10,numdepth1,numdepth2,
			numdepth3,numdepth4,numdepth5,numwidth1,numwidth2,numwidth3,numwidth4,numwidth5;
	/**
	 * Decimal inches for the same ten entries in the same odd-width, even-depth order, passed to
	 * the calculator in getValue, for example "2 1/2" gives 2.5.
	 */
	double widthdepth1,widthdepth2,widthdepth3,widthdepth4,widthdepth5,
			widthdepth6,widthdepth7,widthdepth8,widthdepth9,widthdepth10;
	/**
	 * s1 to s5 hold depth texts and z1 to z5 width texts; the array fields receive split tokens
	 * such as {"1", "3", "16"}.
	 */
	String s1, s2, s3, s4, s5,s10[],s18[],s19[],s20,s21[],s22[],s23[],s24[],
			s25[],s26[],s27[],s28[],s6[],s7[],s8[],s9[],
			z1,z2,z3,z4,z5;

	/**
	 * Zero for a new calculation; set from the "project_id" extra when a saved project is opened.
	 * A non-zero value makes the save button delete that project.
	 */
	int project_id = 0;
	String project_name;
	/**
	 * Built by getValue from the fields; the quote button and the share icon send it.
	 */
	String shareBody;

	/**
	 * Builds the screen in one of two modes. With a "table_name" extra it fills every field from
	 * the saved row, locks the fields and calculates at once. With no extras at all it attaches
	 * the picker listeners for new input.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiple_rectangular);

		header_tv = (TextView) findViewById(R.id.header_tv);
		header_back_iv = (ImageView) findViewById(R.id.header_back_iv);
		header_tv.setText("Sealants");

		header_share_iv = (ImageView) findViewById(R.id.header_share_iv);
		header_share_iv.setOnClickListener(this);
		header_share_iv.setImageResource(R.drawable.ic_send);
		
		textView_projectname = (TextView) findViewById(R.id.textView_projectname);
		// EditText Initialization
		et_width1 = (EditText) findViewById(R.id.et_width1);
		et_width2 = (EditText) findViewById(R.id.et_width2);
		et_width3 = (EditText) findViewById(R.id.et_width3);
		et_width4 = (EditText) findViewById(R.id.et_width4);
		et_width5 = (EditText) findViewById(R.id.et_width5);

		// TYPE_NULL keeps the soft keyboard from typing into the width fields; their text comes
		// only from the picker opened by onTouch, or from a saved row.
		et_width1.setInputType(InputType.TYPE_NULL);
		et_width2.setInputType(InputType.TYPE_NULL);
		et_width3.setInputType(InputType.TYPE_NULL);
		et_width4.setInputType(InputType.TYPE_NULL);
		et_width5.setInputType(InputType.TYPE_NULL);

		et_depth1 = (EditText) findViewById(R.id.et_depth1);
		et_depth2 = (EditText) findViewById(R.id.et_depth2);
		et_depth3 = (EditText) findViewById(R.id.et_depth3);
		et_depth4 = (EditText) findViewById(R.id.et_depth4);
		et_depth5 = (EditText) findViewById(R.id.et_depth5);
		et_est_waste1 = (EditText) findViewById(R.id.et_est_waste1);

		// The depth fields take their text only from the picker as well, in the same "whole
		// fraction" format as the widths.
		et_depth1.setInputType(InputType.TYPE_NULL);
		et_depth2.setInputType(InputType.TYPE_NULL);
		et_depth3.setInputType(InputType.TYPE_NULL);
		et_depth4.setInputType(InputType.TYPE_NULL);
		et_depth5.setInputType(InputType.TYPE_NULL);

		et_linear1 = (EditText) findViewById(R.id.et_linear1);
		et_linear2 = (EditText) findViewById(R.id.et_linear2);
		et_linear3 = (EditText) findViewById(R.id.et_linear3);
		et_linear4 = (EditText) findViewById(R.id.et_linear4);
		et_linear5 = (EditText) findViewById(R.id.et_linear5);

		/*********** Result TextView Initialization ***************************/
		tv_mj_est = (EditText) findViewById(R.id.tv_mj_est);
		tv_Gallons = (EditText) findViewById(R.id.tv_Gallons);
		tv_Cartridges = (EditText) findViewById(R.id.tv_Cartridges);
		tv_2_Gallon_Pails = (EditText) findViewById(R.id.tv_2_Gallon_Pails);
		tv_5_Gallon_Pails = (EditText) findViewById(R.id.tv_5_Gallon_Pails);
		tv_Sausage_Packs = (EditText) findViewById(R.id.tv_Sausage_Packs);
		tv_1_5_Gallon_Units = (EditText) findViewById(R.id.tv_1_5_Gallon_Units);
		tv_1_Cartridges = (EditText) findViewById(R.id.tv_1_Cartridges);
		tv_55_Gallon_Drums = (EditText) findViewById(R.id.tv_55_Gallon_Drums);

		/****************** LinearLayout Initialization ********************/
		ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);
		ll_results = (LinearLayout) findViewById(R.id.ll_results);

		/******************** Button Initialization ************************/
		btn_mrj_submit_quot = (Button) findViewById(R.id.btn_mrj_submit_quot);
		btn_save_project = (Button) findViewById(R.id.btn_save_project);
		/**************** EnterData/ResultTextView Initialization **********/
		tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
		tv_results = (TextView) findViewById(R.id.tv_results);

		/*************** ClickListener ***************************************/
		btn_mrj_submit_quot.setOnClickListener(this);
		btn_save_project.setOnClickListener(this);
		tv_enter_data.setOnClickListener(this);
		tv_results.setOnClickListener(this);
		header_back_iv.setOnClickListener(this);

		// The screen opens on the enter-data tab, with the results layout hidden.
		selectValue(ll_enter_data, tv_enter_data);
		btn_save_project.setBackgroundColor(getResources().getColor(
				R.color.btn_save_project));

		hu = new HelperUtility();
		controller = new SQLController(this);
		// Kept so onClick can hide the keyboard left open by the linear or waste fields before
		// acting on a press.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		/********* GetIntent For Save and Single Project Data ********/
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// Only extras holding "table_name" load a project. Touch listeners are attached only when
		// the intent has no extras at all, so extras without "table_name" leave the width and
		// depth fields with no picker.
		if (extras != null) {
			if (extras.containsKey("table_name")) {
				project_id = extras.getInt("project_id");
				String table_name = extras.getString("table_name");
				String proj_name = extras.getString("proj_name");
				// Columns 1 to 15 of the row are read as width, depth and linear feet for joints 1
				// to 5 in turn, and column 16 as the waste; column 0 is not read here.
				Cursor c = controller.readSingleProjectData(project_id,
						table_name);
				if (c != null) {
					et_width1.setText(c.getString(1));
					et_depth1.setText(c.getString(2));
					et_linear1.setText(c.getString(3));

					et_width2.setText(c.getString(4));
					et_depth2.setText(c.getString(5));
					et_linear2.setText(c.getString(6));

					et_width3.setText(c.getString(7));
					et_depth3.setText(c.getString(8));
					et_linear3.setText(c.getString(9));

					et_width4.setText(c.getString(10));
					et_depth4.setText(c.getString(11));
					et_linear4.setText(c.getString(12));

					et_width5.setText(c.getString(13));
					et_depth5.setText(c.getString(14));
					et_linear5.setText(c.getString(15));
					et_est_waste1.setText(c.getString(16));

					// A loaded project is shown read-only. This branch also attaches no touch
					// listeners, so the picker cannot reopen.
					hu.disebleEditText(et_width1);
					hu.disebleEditText(et_depth1);
					hu.disebleEditText(et_linear1);

					hu.disebleEditText(et_width2);
					hu.disebleEditText(et_depth2);
					hu.disebleEditText(et_linear2);

					hu.disebleEditText(et_width3);
					hu.disebleEditText(et_depth3);
					hu.disebleEditText(et_linear3);

					hu.disebleEditText(et_width4);
					hu.disebleEditText(et_depth4);
					hu.disebleEditText(et_linear4);

					hu.disebleEditText(et_width5);
					hu.disebleEditText(et_depth5);
					hu.disebleEditText(et_linear5);
					hu.disebleEditText(et_est_waste1);

					// With project_id now non-zero, onClick sends this button to deleteProject
					// instead of showAlert.
					btn_save_project.setText("DELETE");
					btn_save_project.setBackgroundColor(getResources().getColor(
							R.color.btn_delete));

					header_share_iv.setVisibility(View.VISIBLE);
					hu.setMyProjecttext(
							proj_name + " (Multiple Joint - Rectangular)", textView_projectname,
							header_tv);
					// Set before getValue so that later presses on the results tab call getValue.
					flag = 1;
					getValue();
					// The cursor is closed after getValue; by then every value needed has been
					// copied into the fields.
					c.close();
				}

			}
		} else {

			// Only the ten width and depth fields open the picker; the linear and waste fields are
			// typed normally.
			et_width1.setOnTouchListener(this);
			et_depth1.setOnTouchListener(this);

			et_width2.setOnTouchListener(this);
			et_depth2.setOnTouchListener(this);

			et_width3.setOnTouchListener(this);
			et_depth3.setOnTouchListener(this);

			et_width4.setOnTouchListener(this);
			et_depth4.setOnTouchListener(this);

			et_width5.setOnTouchListener(this);
			et_depth5.setOnTouchListener(this);

		}
		// Leaves flag at 1 on both paths, so the results tab always runs getValue.
		flag = 1;

	}

	/**
	 * Calculates from the fields as they are.
	 */
	private void getValue1() {

		// Widths are parsed as plain decimals through zeroMethod1, so an empty field counts as 0,
		// while picker text with a space or slash, such as "1 3/16", throws and ends the try block
		// early.
		try {
			/*************** Width ***********************/
			input_width1 = Double.parseDouble(zeroMethod1(""
					+ et_width1.getText().toString().trim()));
			input_width2 = Double.parseDouble(zeroMethod1(""
					+ et_width2.getText().toString().trim()));
			input_width3 = Double.parseDouble(zeroMethod1(""
					+ et_width3.getText().toString().trim()));
			input_width4 = Double.parseDouble(zeroMethod1(""
					+ et_width4.getText().toString().trim()));
			input_width5 = Double.parseDouble(zeroMethod1(""
					+ et_width5.getText().toString().trim()));

			// Raw width texts are kept in z1 to z5 for the split blocks further down.
			z1 = et_width1.getText().toString();
			z2 = et_width2.getText().toString();
			z3 = et_width3.getText().toString();
			z4 = et_width4.getText().toString();
			z5 = et_width5.getText().toString();

			/*************** Depth ***********************/
			s1 = et_depth1.getText().toString();
			s2 = et_depth2.getText().toString();
			s3 = et_depth3.getText().toString();
			s4 = et_depth4.getText().toString();
			s5 = et_depth5.getText().toString();

			// Only the first depth that reads exactly "0" sets its depthinch value. If any of the
			// five reads "0", the whole else block is skipped, including the linear parsing, and
			// those fields keep their earlier values.
			if(s1.equals("0"))
			{
				depthinch1 = "0";
			}
			else if(s2.equals("0"))
			{
				depthinch2 = "0";
			}
			else if(s3.equals("0"))
			{
				depthinch3 = "0";
			}
			else if(s4.equals("0"))
			{
				depthinch4 = "0";
			}
			else if(s5.equals("0"))
			{
				depthinch5 = "0";
			}
			else
			{
				// The pattern splits on any whitespace or slash: "1 3/16" becomes {"1", "3",
				// "16"}, "2" becomes {"2"} and "" becomes {""}.
				s6 = s1.split("\\s|\\/");
				if (s6.length == 1) {
					depthinch1 = s6[0];
					widthdepth1 = Double.parseDouble(depthinch1);

				} else {
					input_depth6 = Double.parseDouble(s6[0]);
					input_depth7 = Double.parseDouble(s6[1]);
					input_depth9 = Double.parseDouble(s6[2]);
					// The int casts strip the ".0" from parsed parts so the label reads "3/16".
					// The loop then replaces s1 to s5 with the decimal from depth for any
					// depthinch value equal to the label at index i. The else chain lets each
					// index change at most one of them.
					int id3 = (int) input_depth7;
					int id4 = (int) input_depth9;
					input_depth8 = (id3) + "/" + (id4);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}

				/************ Split Depth 2 ***************/
				s7 = s2.split("\\s|\\/");
				if (s7.length == 1) {
					depthinch2 = s7[0];
					widthdepth2 = Double.parseDouble(depthinch2);
					
				}
				else {
					input_depth10 = Double.parseDouble(s7[0]);
					input_depth11 = Double.parseDouble(s7[1]);
					input_depth13 = Double.parseDouble(s7[2]);
					int id5 = (int) input_depth11;
					int id6 = (int) input_depth13;
					input_depth12 = (id5) + "/" + (id6);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/************ Split Depth 3 ***************/
				s8 = s3.split("\\s|\\/");
				if (s8.length == 1) {
					depthinch3 = s8[0];
					widthdepth3 = Double.parseDouble(depthinch3);
					
				} else {
					input_depth14 = Double.parseDouble(s8[0]);
					input_depth15 = Double.parseDouble(s8[1]);
					input_depth16 = Double.parseDouble(s8[2]);
					int id7 = (int) input_depth15;
					int id8 = (int) input_depth16;
					input_depth17 = (id7) + "/" + (id8);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/************ Split Depth 4 ***************/
				s9 = s4.split("\\s|\\/");
				// A single token for depth 4 is kept as text and parsed as decimal inches.
				if (s9.length == 1) {
					depthinch4 = s9[0]; 
					widthdepth4 = Double.parseDouble(depthinch4);

				} else {
					input_depth18 = Double.parseDouble(s9[0]);
					input_depth19 = Double.parseDouble(s9[1]);
					input_depth20 = Double.parseDouble(s9[2]);
					int id9 = (int) input_depth19;
					int id10 = (int) input_depth20;
					input_depth21 = (id9) + "/" + (id10);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/***************** Split Depth 5 ***************/
				s10 = s5.split("\\s|\\/");
				// A single token for depth 5 is kept as text and parsed the same way.
				if (s10.length == 1) {
					depthinch5 = s10[0];
					widthdepth5 = Double.parseDouble(depthinch5);
					

				} else {
					input_depth22 = Double.parseDouble(s10[0]);
					input_depth23 = Double.parseDouble(s10[1]);
					input_depth24 = Double.parseDouble(s10[2]);
					int id11 = (int) input_depth19;
					int id12 = (int) input_depth20;
					input_depth25 = (id11) + "/" + (id12);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/********** z1 ***********/
				s18 = z1.split("\\s|\\/");
				if (s18.length == 1) {
					depthinch6 = s18[0];
					widthdepth6 = Double.parseDouble(depthinch6);
					

				} else {
					input_depth26 = Double.parseDouble(s18[0]);
					input_depth27 = Double.parseDouble(s18[1]);
					input_depth28 = Double.parseDouble(s18[2]);
					int id13 = (int) input_depth19;
					int id14 = (int) input_depth20;
					input_depth29 = (id13) + "/" + (id14);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/*********** z2 **********/
				s19 = z2.split("\\s|\\/");
				if (s19.length == 1) {
					depthinch7 = s19[0];
					widthdepth7 = Double.parseDouble(depthinch7);
				
					
				} else {
					input_depth30 = Double.parseDouble(s19[0]);
					input_depth31 = Double.parseDouble(s19[1]);
					input_depth32 = Double.parseDouble(s19[2]);
					int id15 = (int) input_depth19;
					int id16 = (int) input_depth20;
					input_depth33 = (id15) + "/" + (id16);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/************** z3 ***************/
				s21 = z3.split("\\s|\\/");
				if (s21.length == 1) {
					depthinch8 = s21[0];
					widthdepth8 = Double.parseDouble(depthinch8);
					
					
				} else {
					input_depth34 = Double.parseDouble(s21[0]);
					input_depth35 = Double.parseDouble(s21[1]);
					input_depth36 = Double.parseDouble(s21[2]);
					int id17 = (int) input_depth19;
					int id18 = (int) input_depth20;
					input_depth37 = (id17) + "/" + (id18);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/*************** z4 **************/
				s22 = z4.split("\\s|\\/");
				if (s22.length == 1) {
					depthinch9 = s22[0];
					widthdepth9 = Double.parseDouble(depthinch9);
					

				} else {
					input_depth38 = Double.parseDouble(s22[0]);
					input_depth39 = Double.parseDouble(s22[1]);
					input_depth40 = Double.parseDouble(s22[2]);
					int id19 = (int) input_depth19;
					int id20 = (int) input_depth20;
					input_depth41 = (id19) + "/" + (id20);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}
				/****************** z5 *****************/

				s23 = z5.split("\\s|\\/");
				if (s23.length == 1) {
					depthinch10 = s23[0];
					widthdepth10 = Double.parseDouble(depthinch10);
					

				} else {
					input_depth42 = Double.parseDouble(s22[0]);
					input_depth43 = Double.parseDouble(s22[1]);
					input_depth44 = Double.parseDouble(s22[2]);
					int id21 = (int) input_depth19;
					int id22 = (int) input_depth20;
					input_depth45 = (id21) + "/" + (id22);
					for (int i = 0; i < depthInches.length; i++) {
						if (depthinch1.equals(depthInches[i])) {
							s1 = depth[i];
						}
						else if (depthinch2.equals(depthInches[i])) {
							s2 = depth[i];
						}
						else
							if (depthinch3.equals(depthInches[i]))
							{
								s3 = depth[i];
								
							}
							else
								if (depthinch4.equals(depthInches[i])) {
									s4 = depth[i];
								}
								else
									if (depthinch5.equals(depthInches[i])) {
										s5 = depth[i];
									}
					}

				}

				// s1 to s5 now hold either the raw text or a decimal from the lookup. A raw "1
				// 3/16" makes parseDouble throw, which skips the linear parsing below.
				input_depth1 = Double.parseDouble(s1);
				input_depth2 = Double.parseDouble(s2);
				input_depth3 = Double.parseDouble(s3);
				input_depth4 = Double.parseDouble(s4);
				input_depth5 = Double.parseDouble(s5);

				/************** Linear Ft. *****************/
				input_linear1 = Double.parseDouble(zeroMethod1(""
						+ et_linear1.getText().toString().trim()));
				input_linear2 = Double.parseDouble(zeroMethod1(""
						+ et_linear2.getText().toString().trim()));
				input_linear3 = Double.parseDouble(zeroMethod1(""
						+ et_linear3.getText().toString().trim()));
				input_linear4 = Double.parseDouble(zeroMethod1(""
						+ et_linear4.getText().toString().trim()));
				input_linear5 = Double.parseDouble(zeroMethod1(""
						+ et_linear5.getText().toString().trim()));

			}

			// The waste is parsed outside the else block, so it is read even when a depth reads
			// "0". Here it is not checked for a decimal point and is only truncated, so 12.7 shows
			// as "12".
			input_est1 = Double.parseDouble(zeroMethod1(""
					+ et_est_waste1.getText().toString().trim()));

			input_est3 = (int) input_est1;
			input_est2 = String.valueOf(input_est3);

			Log.d("temp", input_depth1 + "," + input_depth2 + "," + input_depth3
					+ "," + input_depth4 + "," + input_depth5);

		} catch (NumberFormatException e) {

		}

		// The calculation runs after the catch whatever happened above, using each field's latest
		// value, which may be left over from an earlier call.
		MultipleRectangular multipleRectangular = new MultipleRectangular();
		answer = multipleRectangular.calculator(input_width1, input_depth1,
				input_linear1, input_width2, input_depth2, input_linear2,
				input_width3, input_depth3, input_linear3, input_width4,
				input_depth4, input_linear4, input_width5, input_depth5,
				input_linear5, input_est1);

		/**************** SET ************************/
		tv_mj_est.setText(input_est2);
		// Result indices 0 to 7 map onto the eight result fields in the same order getValue and
		// shareBody use.
		tv_Gallons.setText(answer[0]);
		tv_Cartridges.setText(answer[1]);
		tv_2_Gallon_Pails.setText(answer[2]);
		tv_5_Gallon_Pails.setText(answer[3]);
		tv_Sausage_Packs.setText(answer[4]);
		tv_1_5_Gallon_Units.setText(answer[5]);
		tv_1_Cartridges.setText(answer[6]);
		tv_55_Gallon_Drums.setText(answer[7]);

	}

	/**
	 * Returns "0" only for an exactly empty string and otherwise returns the input unchanged.
	 * Callers trim first, so "   " also becomes "0", while "12" passes through as "12".
	 */
	private String zeroMethod1(String values) {

		if (values.equals("")) {
			values = "0";
		}
		return values;
	}

	/***************************** ClickListener *************************/
	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, so a press coming from a typed linear or waste field does
		// not leave it covering the results.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		hu.clickEffect(v);
		switch (v.getId()) {
		case R.id.btn_mrj_submit_quot:
			// getValue builds shareBody from the current fields, as a save does.
			if (getValue())
			hu.shareResult(shareBody, this, "Multiple Joint - Rectangular");
			break;
		case R.id.btn_save_project:
			// project_id is non-zero only for a project opened from its extras. The "mj_rect" key
			// matches the type written by insertDatabase.
			if (project_id != 0) {
				hu.deleteProject(this, project_id, "mj_rect");
			} else {
				showAlert();
			}
			break;
		case R.id.tv_enter_data:
			selectValue(ll_enter_data, tv_enter_data);
			break;
		case R.id.tv_results:
			// The results tab is shown first; if getValue below refuses the input, it switches
			// back to the enter-data tab itself.
			selectValue(ll_results, tv_results);
			/************ Split Width 1 ********************/
			String s16=et_width1.getText().toString();
			String s17=et_depth1.getText().toString();
			swidth2 = et_width2.getText().toString();
			sdepth2 = et_depth2.getText().toString();
			swidth3 = et_width3.getText().toString();
			sdepth3 = et_depth3.getText().toString();
			swidth4 = et_width4.getText().toString();
			sdepth4 = et_depth4.getText().toString();
			swidth5 = et_width5.getText().toString();
			sdepth5 = et_depth5.getText().toString();
			// Empty texts become "0" so the splits below always yield a number for the
			// single-token parse.
			if(s16.equals(""))
			{
				s16="0";
				Log.e("@Check1", s16+"pppppppp");
				
			}
			if(s17.equals(""))
			{
				s17="0";
				Log.e("@Check2", s17);
			}
			if(swidth2.equals(""))
			{
				swidth2="0";
				Log.e("@Check3", swidth2);
			}
			if(sdepth2.equals(""))
			{
				sdepth2="0";
				Log.e("@Check4", sdepth2);
			}
			if(swidth3.equals(""))
			{
				swidth3="0";
				Log.e("@Check5", swidth3);
			}
			if(sdepth3.equals(""))
			{
				sdepth3="0";
				Log.e("@Check", sdepth3);
			}
			if(swidth4.equals(""))
			{
				swidth4="0";
				Log.e("@Check6", swidth4);
			}
			if(sdepth4.equals(""))
			{
				sdepth4="0";
				Log.e("@Check7", sdepth4);
			}
			if(swidth5.equals(""))
			{
				swidth5="0";
				Log.e("@Check8", swidth5);
			}
			if(sdepth5.equals(""))
			{
				sdepth5="0";
				Log.e("@Check9", sdepth5);
			}
			
			
			
			// A single token is parsed as it stands: a picker value "2" gives 2.0 and an empty
			// field, already replaced above, gives 0.
			s18 = s16.split("\\s|\\/");
			if (s18.length == 1) {

				input_depth6 = Double.parseDouble(s18[0]);
				
			} else {
				input_depth6 = Double.parseDouble(s18[0]);
				input_depth7 = Double.parseDouble(s18[1]);
				input_depth9 = Double.parseDouble(s18[2]);
				// Casting to int lets saved text "1.0 3.0/16.0" give the label "3/16", the same
				// label as picker text "1 3/16", so either form finds "0.1875" at index 3 of
				// depth.
				int id3 = (int) input_depth7;
				int id4 = (int) input_depth9;
				input_depth8 = (id3) + "/" + (id4);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth8.equals(depthInches[i])) {
						s11 = depth[i];
					}
				}

			}

			/************ Split Depth 1 ***************/
			s19 = s17.split("\\s|\\/");
			if (s19.length == 1) {

				input_depth10= Double.parseDouble(s19[0]);
				
			} else {
				input_depth10 = Double.parseDouble(s19[0]);
				input_depth11 = Double.parseDouble(s19[1]);
				input_depth13 = Double.parseDouble(s19[2]);
				int id5 = (int) input_depth11;
				int id6 = (int) input_depth13;
				input_depth12 = (id5) + "/" + (id6);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth12.equals(depthInches[i])) {
						s12 = depth[i];
					}
				}

			}
			
			/************ Split Width 2 ***************/
			s21 = swidth2.split("\\s|\\/");
			if (s21.length == 1) {
				input_depth14 = Double.parseDouble(s21[0]);
				
			} else {
				input_depth14 = Double.parseDouble(s21[0]);
				input_depth15 = Double.parseDouble(s21[1]);
				input_depth16 = Double.parseDouble(s21[2]);
				int id7 = (int) input_depth15;
				int id8 = (int) input_depth16;
				input_depth17 = (id7) + "/" + (id8);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth17.equals(depthInches[i])) {
						s13= depth[i];
					}
				}

			}
			/************ Split Depth 2***************/
			s22 = sdepth2.split("\\s|\\/");
			if (s22.length == 1) {
				input_depth18 = Double.parseDouble(s22[0]);
				
			} else {
				input_depth18 = Double.parseDouble(s22[0]);
				input_depth19 = Double.parseDouble(s22[1]);
				input_depth20 = Double.parseDouble(s22[2]);
				int id9 = (int) input_depth19;
				int id10 = (int) input_depth20;
				input_depth21 = (id9) + "/" + (id10);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth21.equals(depthInches[i])) {
						s14= depth[i];
					}
				}

			}
			/************ Split Width 3***************/
			s23 = swidth3.split("\\s|\\/");
			if (s23.length == 1) {
				input_depth22 = Double.parseDouble(s23[0]);
				
			} else {
				input_depth22 = Double.parseDouble(s23[0]);
				input_depth23 = Double.parseDouble(s23[1]);
				input_depth24 = Double.parseDouble(s23[2]);
				int id11 = (int) input_depth19;
				int id12 = (int) input_depth20;
				input_depth25 = (id11) + "/" + (id12);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth25.equals(depthInches[i])) {
						s15= depth[i];
					}
				}

			}
			/********************** Split Depth 3 ********************/
			s24 = sdepth3.split("\\s|\\/");
			if (s24.length == 1) {
				input_depth26 = Double.parseDouble(s24[0]);
				
			} else {
				input_depth26 = Double.parseDouble(s24[0]);
				input_depth27 = Double.parseDouble(s24[1]);
				input_depth28 = Double.parseDouble(s24[2]);
				int id13 = (int) input_depth19;
				int id14 = (int) input_depth20;
				input_depth29 = (id13) + "/" + (id14);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth29.equals(depthInches[i])) {
						s29= depth[i];
					}
				}

			}
			/********************** Split Width 4 ********************/
			s25 = swidth4.split("\\s|\\/");
			if (s25.length == 1) {
				input_depth30 = Double.parseDouble(s25[0]);
				
			} else {
				input_depth30 = Double.parseDouble(s25[0]);
				input_depth31 = Double.parseDouble(s25[1]);
				input_depth32 = Double.parseDouble(s25[2]);
				int id15 = (int) input_depth19;
				int id16 = (int) input_depth20;
				input_depth33 = (id15) + "/" + (id16);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth33.equals(depthInches[i])) {
						s30= depth[i];
					}
				}

			}
			/********************** Split Depth 4 ********************/
			s26 = sdepth4.split("\\s|\\/");
			if (s26.length == 1) {
				input_depth34 = Double.parseDouble(s26[0]);
				
			} else {
				input_depth34 = Double.parseDouble(s26[0]);
				input_depth35 = Double.parseDouble(s26[1]);
				input_depth36 = Double.parseDouble(s26[2]);
				int id17 = (int) input_depth19;
				int id18 = (int) input_depth20;
				input_depth37 = (id17) + "/" + (id18);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth37.equals(depthInches[i])) {
						s31= depth[i];
					}
				}

			}
			/************ Split Width 5 ***************/
			s27 = swidth5.split("\\s|\\/");
			if (s27.length == 1) {
				input_depth38 = Double.parseDouble(s27[0]);
				
			} else {
				input_depth38 = Double.parseDouble(s27[0]);
				input_depth39 = Double.parseDouble(s27[1]);
				input_depth40 = Double.parseDouble(s27[2]);
				int id19 = (int) input_depth19;
				int id20 = (int) input_depth20;
				input_depth41 = (id19) + "/" + (id20);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth41.equals(depthInches[i])) {
						s32= depth[i];
					}
				}

			}
			/******************** Split Depth 5 ********************/

			s28 = sdepth5.split("\\s|\\/");
			if (s28.length == 1) {
				input_depth42 = Double.parseDouble(s28[0]);
				
			} else {
				input_depth42 = Double.parseDouble(s28[0]);
				input_depth43 = Double.parseDouble(s28[1]);
				input_depth44 = Double.parseDouble(s28[2]);
				int id21= (int) input_depth19;
				int id22 = (int) input_depth20;
				input_depth45 = (id21) + "/" + (id22);
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth45.equals(depthInches[i])) {
						s33= depth[i];
					}
				}

			}

			// onCreate leaves flag at 1, so this reaches getValue. Its boolean result is not
			// checked here, because on refusal getValue already shows its toast and reselects the
			// enter-data tab.
			if (flag != 1) {

				getValue1();
				flag = 0;
			} 
			else {
				getValue();
				flag = 1;
			}

			break;

		case R.id.header_back_iv:
			// The back icon acts as the system back key.
			onBackPressed();
			break;
		case R.id.header_share_iv:
			// Sends the shareBody left by the most recent getValue that returned true; getValue
			// does not change it on a refused or failed run.
			hu.shareResult(shareBody, this, "Multiple Joint - Rectangular");
			break;

		default:
			break;
		}

	}

	/**
	 * Reacts only to ACTION_DOWN, so a tap opens one picker and not one per motion event. It
	 * returns false so the field's own touch handling still runs after the dialog is requested.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.et_width1:
				id = 1;
				break;
			case R.id.et_depth1:
				id = 2;
				break;
			case R.id.et_width2:
				id = 3;
				break;
			case R.id.et_depth2:
				id = 4;
				break;
			case R.id.et_width3:
				id = 5;
				break;
			case R.id.et_depth3:
				id = 6;
				break;
			case R.id.et_width4:
				id = 7;
				break;
			case R.id.et_depth4:
				id = 8;
				break;
			case R.id.et_width5:
				id = 9;
				break;
			case R.id.et_depth5:
				id = 10;
				break;
			default:
				break;
			}
			// Both fields of the touched joint are passed on, and id decides which of the two
			// receives the picked text.
			if (v == et_width1 || v == et_depth1) {

				showAlertPicker(et_width1, et_depth1, id);

			} else if (v == et_width2 || v == et_depth2) {

				showAlertPicker(et_width2, et_depth2, id);

			} else if (v == et_width3 || v == et_depth3) {

				showAlertPicker(et_width3, et_depth3, id);

			} else if (v == et_width4 || v == et_depth4) {

				showAlertPicker(et_width4, et_depth4, id);

			} else if (v == et_width5 || v == et_depth5) {

				showAlertPicker(et_width5, et_depth5, id);

			}
		}
		return false;
	}

	/************************** TextView Selection ****************************/
	private void selectValue(LinearLayout linearlayout, TextView textview) {
		// Both tabs are first reset to the unselected colours and both layouts hidden; only then
		// is the chosen pair highlighted. This keeps exactly one layout visible whichever tab was
		// active.
		tv_enter_data.setBackgroundColor(getResources().getColor(
				R.color.coating_unslected));
		tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
		ll_enter_data.setVisibility(View.GONE);
		tv_results.setBackgroundColor(getResources().getColor(
				R.color.coating_unslected));
		tv_results.setTextColor(getResources().getColor(R.color.white_color));
		ll_results.setVisibility(View.GONE);

		textview.setBackgroundColor(getResources().getColor(
				R.color.coating_selected));
		textview.setTextColor(getResources().getColor(R.color.txt_color));
		linearlayout.setVisibility(View.VISIBLE);
	}

	/*************************** Validation ***********************/
	private boolean getValue() {

		// Refuses a waste value containing a decimal point, and otherwise turns each width and
		// depth into decimal inches, runs the calculator and rebuilds shareBody. It returns true
		// only when the results and shareBody have been updated. On a false return, nothing is
		// calculated and callers skip sharing and saving.
		String est_waste = "" + et_est_waste1.getText().toString().trim();
		int len = est_waste.length();
		// Shows one toast for every '.' found, so "1.5.0" shows two. Any dot at all sets temp and
		// blocks the calculation.
		for (int i = 0; i < len; i++) {
			if (est_waste.charAt(i) == '.') {
				Toast.makeText(getApplicationContext(),
						"Does not enter decimal value", Toast.LENGTH_LONG)
						.show();
				temp = 1;
			}

		}
		if (temp == 0) {
			
			// This try is the path for when all ten width and depth fields hold text. An empty one
			// makes parseDouble("") throw, and the catch below then redoes all the parsing with
			// "0" for each empty field.
			try {
				/*************** Depth ***********************/
				s1 = et_depth1.getText().toString();
				s2 = et_depth2.getText().toString();
				s3 = et_depth3.getText().toString();
				s4 = et_depth4.getText().toString();
				s5 = et_depth5.getText().toString();

				/*************** Estimate waste ***********************************/
				input_est1 = Double.parseDouble(zeroMethod(""
						+ et_est_waste1.getText().toString().trim()));
				// Since a decimal point was refused above, the waste is a whole number here, so
				// "15" becomes 15.0 and then "15".
				input_est3 = (int) input_est1;
				input_est2 = String.valueOf(input_est3);
				
				if (s1.equals("")) {
					s1 = "0";
					Log.e("@@FinalCheck1", s1);
				} 
				if (s2.equals("")) {
					s2 = "0";
					Log.e("@@FinalCheck2", s2);
				} 
				if (s3.equals("")) {
					s3 = "0";
					Log.e("@@FinalCheck3", s3);
				} 
				if (s4.equals("")) {
					s4 = "0";
					Log.e("@@FinalCheck4", s4);
				} 
				if (s5.equals("")) {
					s5 = "0";
					Log.e("@@FinalCheck5", s5);
				}
				Log.e("@@FinalCheck1", "Successs");
				/************ Split Width 1 ********************/
				s18 = et_width1.getText().toString().split("\\s|\\/");
				// A single token is whole inches, as in "2", giving 2.0. Three tokens are whole,
				// numerator and denominator.
				if (s18.length == 1) {
					depthinch1 = s18[0];
					widthdepth1 = Double.parseDouble(depthinch1);
					
				} else {
					input_depth6 = Double.parseDouble(s18[0]);
					input_depth7 = Double.parseDouble(s18[1]);
					input_depth9 = Double.parseDouble(s18[2]);
					int id3 = (int) input_depth6;
					int id4 = (int) input_depth7;
					input_depth8 = (id3) + "/" + (id4);
					// Mixed number to decimal, as (denominator × whole + numerator) / denominator:
					// "2 1/2" gives (2 × 2 + 1) / 2 = 2.5, and "0 3/16" gives 3 / 16 = 0.1875.
					widthdepth1 = ((input_depth9 * input_depth6) + input_depth7) / input_depth9;
					// Concatenating the doubles gives "2.0 1.0/2.0". This is the text that
					// insertDatabase saves and onCreate later shows, and it splits and parses
					// again the same way.
					depthinch1 = input_depth6 + " " + input_depth7 + "/"
							+ input_depth9;
				}

				/************ Split Depth 1 ***************/
				s19 = et_depth1.getText().toString().split("\\s|\\/");
				if (s19.length == 1) {

					// Depth of joint 1 goes to index 2, keeping width odd and depth even for the
					// calculator's joint order.
					depthinch2 = s19[0];
					widthdepth2 = Double.parseDouble(depthinch2);
					

				} else {
					input_depth10 = Double.parseDouble(s19[0]);
					input_depth11 = Double.parseDouble(s19[1]);
					input_depth13 = Double.parseDouble(s19[2]);
					int id5 = (int) input_depth6;
					int id6 = (int) input_depth7;
					input_depth12 = (id5) + "/" + (id6);
					widthdepth2 = ((input_depth13 * input_depth10) + input_depth11)
							/ input_depth13;

					depthinch2 = input_depth10 + " " + input_depth11 + "/"
							+ input_depth13;
				}
				/************ Split Width 2 ***************/
				s21 = et_width2.getText().toString().split("\\s|\\/");
				if (s21.length == 1) {

					// Width of joint 2 goes to index 3.
					depthinch3 = s21[0];
					widthdepth3 = Double.parseDouble(depthinch3);
					
				} else {
					input_depth14 = Double.parseDouble(s21[0]);
					input_depth15 = Double.parseDouble(s21[1]);
					input_depth16 = Double.parseDouble(s21[2]);
					int id7 = (int) input_depth15;
					int id8 = (int) input_depth16;
					input_depth17 = (id7) + "/" + (id8);
					widthdepth3 = ((input_depth16 * input_depth14) + input_depth15)
							/ input_depth16;

					depthinch3 = input_depth14 + " " + input_depth15 + "/"
							+ input_depth16;
				}
				/************ Split Depth 2***************/
				s22 = et_depth2.getText().toString().split("\\s|\\/");
				if (s22.length == 1) {

					// Depth of joint 2 goes to index 4; its parts use input_depth18 to 20.
					depthinch4 = s22[0];
					widthdepth4 = Double.parseDouble(depthinch4);
					
				} else {

					input_depth18 = Double.parseDouble(s22[0]);
					input_depth19 = Double.parseDouble(s22[1]);
					input_depth20 = Double.parseDouble(s22[2]);
					et_width3.getText().toString();
					int id9 = (int) input_depth19;
					int id10 = (int) input_depth20;
					input_depth21 = (id9) + "/" + (id10);
					widthdepth4 = ((input_depth20 * input_depth18) + input_depth19)
							/ input_depth20;

					depthinch4 = input_depth18 + " " + input_depth19 + "/"
							+ input_depth20;
				}
				/************ Split Width 3***************/
				s20 = et_width3.getText().toString();
				s23 = s20.split("\\s|\\/");
				if (s23.length == 1) {

					// Width of joint 3 goes to index 5.
					depthinch5 = s23[0];
					widthdepth5 = Double.parseDouble(depthinch5);
					
				} else {
					input_depth22 = Double.parseDouble(s23[0]);
					input_depth23 = Double.parseDouble(s23[1]);
					input_depth24 = Double.parseDouble(s23[2]);
					int id11 = (int) input_depth19;
					int id12 = (int) input_depth20;
					input_depth25 = (id11) + "/" + (id12);
					widthdepth5 = ((input_depth24 * input_depth22) + input_depth23)
							/ input_depth24;

					depthinch5 = input_depth22 + " " + input_depth23 + "/"
							+ input_depth24;
				}
				
				/********************** Split Depth 3 ********************/
				s24 = et_depth3.getText().toString().split("\\s|\\/");
				if (s24.length == 1) {

					// Depth of joint 3 goes to index 6.
					depthinch6 = s24[0];
					widthdepth6 = Double.parseDouble(depthinch6);
					
				} else {
					input_depth26 = Double.parseDouble(s24[0]);
					input_depth27 = Double.parseDouble(s24[1]);
					input_depth28 = Double.parseDouble(s24[2]);
					int id13 = (int) input_depth19;
					int id14 = (int) input_depth20;
					input_depth29 = (id13) + "/" + (id14);
					widthdepth6 = ((input_depth28 * input_depth26) + input_depth27)
							/ input_depth28;

					depthinch6 = input_depth26 + " " + input_depth27 + "/"
							+ input_depth28;
				}
				// These locals hide the fields swidth4 and sdepth4 set on the results tab; those
				// fields are left unchanged here.
				String swidth4 = et_width4.getText().toString();
				String sdepth4 = et_depth4.getText().toString();
				/********************** Split Width 4 ********************/
				s25 = swidth4.split("\\s|\\/");
				if (s25.length == 1) {

					// Width of joint 4 goes to index 7 and depth of joint 4 to index 8.
					depthinch7 = s25[0];
					widthdepth7 = Double.parseDouble(depthinch7);
					
				} else {
					input_depth30 = Double.parseDouble(s25[0]);
					input_depth31 = Double.parseDouble(s25[1]);
					input_depth32 = Double.parseDouble(s25[2]);
					int id15 = (int) input_depth19;
					int id16 = (int) input_depth20;
					input_depth33 = (id15) + "/" + (id16);
					widthdepth7 = ((input_depth32 * input_depth30) + input_depth31)
							/ input_depth32;

					depthinch7 = input_depth30 + " " + input_depth31 + "/"
							+ input_depth32;
				}
				/********************** Split Depth 4 ********************/
				s26 = sdepth4.split("\\s|\\/");
				if (s26.length == 1) {

					depthinch8 = s26[0];
					widthdepth8 = Double.parseDouble(depthinch8);
					
				} else {
					input_depth34 = Double.parseDouble(s26[0]);
					input_depth35 = Double.parseDouble(s26[1]);
					input_depth36 = Double.parseDouble(s26[2]);
					int id17 = (int) input_depth19;
					int id18 = (int) input_depth20;
					input_depth37 = (id17) + "/" + (id18);
					widthdepth8 = ((input_depth36 * input_depth34) + input_depth35)
							/ input_depth36;

					depthinch8 = input_depth34 + " " + input_depth35 + "/"
							+ input_depth36;
				}

				// The same hiding applies to swidth5 and sdepth5; width 5 goes to index 9 and
				// depth 5 to index 10.
				String swidth5 = et_width5.getText().toString();
				String sdepth5 = et_depth5.getText().toString();

				/************ Split Width 5 ***************/
				s27 = swidth5.split("\\s|\\/");
				if (s27.length == 1) {

					depthinch9 = s27[0];
					widthdepth9 = Double.parseDouble(depthinch9); 
					
				} else {
					input_depth38 = Double.parseDouble(s27[0]);
					input_depth39 = Double.parseDouble(s27[1]);
					input_depth40 = Double.parseDouble(s27[2]);
					int id19 = (int) input_depth19;
					int id20 = (int) input_depth20;
					input_depth41 = (id19) + "/" + (id20);
					widthdepth9 = ((input_depth40 * input_depth38) + input_depth39)
							/ input_depth40;

					depthinch9 = input_depth38 + " " + input_depth39 + "/"
							+ input_depth40;
				}

				/******************** Split Depth 5 ********************/

				s28 = sdepth5.split("\\s|\\/");
				if (s28.length == 1) {

					depthinch10 = s28[0];
					widthdepth10 = Double.parseDouble(depthinch10);
					
				} else {
					input_depth42 = Double.parseDouble(s28[0]);
					input_depth43 = Double.parseDouble(s28[1]);
					input_depth44 = Double.parseDouble(s28[2]);
					int id21= (int) input_depth19;
					int id22 = (int) input_depth20;
					input_depth45 = (id21) + "/" + (id22);
					widthdepth10 = ((input_depth44 * input_depth42) + input_depth43)
							/ input_depth44;

					depthinch10 = input_depth42 + " " + input_depth43 + "/"
							+ input_depth44;
				}

				/********************* Linear ft. *****************************/
				input_linear1 = Double.parseDouble(zeroMethod("" + et_linear1.getText().toString().trim()));
				input_linear2 = Double.parseDouble(zeroMethod("" + et_linear2.getText().toString().trim()));
				input_linear3 = Double.parseDouble(zeroMethod("" + et_linear3.getText().toString().trim()));
				input_linear4 = Double.parseDouble(zeroMethod("" + et_linear4.getText().toString().trim()));
				input_linear5 = Double.parseDouble(zeroMethod("" + et_linear5.getText().toString().trim()));
				Log.d("temp", input_depth1 + "," + input_depth2 + ","
						+ input_depth3 + "," + input_depth4 + ","
						+ input_depth5);

			} catch (NumberFormatException e) {
				/*************** Depth ***********************/
				s1 = et_depth1.getText().toString();
				// Reached when any width, depth, linear or waste text fails to parse, most often
				// an empty field. Every value is parsed again from the start, and values set in
				// the try keep theirs until overwritten below.
				s2 = et_depth2.getText().toString();
				s3 = et_depth3.getText().toString();
				s4 = et_depth4.getText().toString();
				s5 = et_depth5.getText().toString();
				/*************** Estimate waste ***********************************/
				input_est1 = Double.parseDouble(zeroMethod(""
						+ et_est_waste1.getText().toString().trim()));
				input_est3 = (int) input_est1;
				input_est2 = String.valueOf(input_est3);
				
				if (s1.equals("")) {
					s1 = "0";
					Log.e("@@FinalCheck1", s1);
				}
				if (s2.equals("")) {
					s2 = "0";
					Log.e("@@FinalCheck2", s2);
				}
				if (s3.equals("")) {
					s3 = "0";
					Log.e("@@FinalCheck3", s3);
				}
				if (s4.equals("")) {
					s4 = "0";
					Log.e("@@FinalCheck4", s4);
				}
				if (s5.equals("")) {
					s5 = "0";
					Log.e("@@FinalCheck5", s5);
				}
				if (widthdepth1 == 0) {
					widthdepth1 = Double.parseDouble("0");
				}
				if (widthdepth2 == 0) {
					widthdepth2 = Double.parseDouble("0");
				}
				if (input_linear1 == 0) {
					input_linear1 = Double.parseDouble("0");
				}
				if (widthdepth3 == 0) {
					widthdepth3 = Double.parseDouble("0");
				}
				if (widthdepth4 == 0) {
					widthdepth4 = Double.parseDouble("0");
				}
				if (input_linear2 == 0) {
					input_linear2 = Double.parseDouble("0");
				}
				if (widthdepth5 == 0) {
					widthdepth5 = Double.parseDouble("0");
				}
				if (widthdepth6 == 0) {
					widthdepth6 = Double.parseDouble("0");
				}
				if (input_linear3 == 0) {
					input_linear3 = Double.parseDouble("0");
				}
				if (widthdepth7 == 0) {
					widthdepth7 = Double.parseDouble("0");
				}
				if (widthdepth8 == 0) {
					widthdepth8 = Double.parseDouble("0");
				}
				if (input_linear4 == 0) {
					input_linear4 = Double.parseDouble("0");
				}
				if (widthdepth9 == 0) {
					widthdepth9 = Double.parseDouble("0");
				}
				if (widthdepth10 == 0) {
					widthdepth10 = Double.parseDouble("0");
				}
				if (input_linear5 == 0) {
					input_linear5 = Double.parseDouble("0");
				}
				if (input_est1 == 0) {
					input_est1 = Double.parseDouble("0");
				}

				// An empty width becomes "0", giving depthinch1 "0" and widthdepth1 0; otherwise
				// the text is parsed exactly as in the try block.
				String s16=et_width1.getText().toString();
				if(s16.equals(""))
				{
					 s16="0"; 
					 // Here s18 is still the String[] field; the local String s18 declared further
					 // down hides it only from its declaration onward.
					 s18 = s16.split("\\s|\\/");
						if (s18.length == 1) {
							depthinch1 = s18[0];
							widthdepth1 = Double.parseDouble(depthinch1);
					
							
							} else {
							
							input_depth6 = Double.parseDouble(s18[0]);
							input_depth7 = Double.parseDouble(s18[1]);
							input_depth9 = Double.parseDouble(s18[2]);
							int id3 = (int) input_depth6;
							int id4 = (int) input_depth7;
							input_depth8 = (id3) + "/" + (id4);
							widthdepth1 = ((input_depth9 * input_depth6) + input_depth7) / input_depth9;
							depthinch1 = input_depth6 + " " + input_depth7 + "/" + input_depth9;
								}
				}
				else
				{
					
					s18 = s16.split("\\s|\\/");
						if (s18.length == 1) {
							depthinch1 = s18[0];
							widthdepth1 = Double.parseDouble(depthinch1);
					
							}
						else {
							
							input_depth6 = Double.parseDouble(s18[0]);
							input_depth7 = Double.parseDouble(s18[1]);
							input_depth9 = Double.parseDouble(s18[2]);
							int id3 = (int) input_depth6;
							int id4 = (int) input_depth7;
							input_depth8 = (id3) + "/" + (id4);
							widthdepth1 = ((input_depth9 * input_depth6) + input_depth7) / input_depth9;
							depthinch1 = input_depth6 + " " + input_depth7 + "/" + input_depth9;
								}
				}
				
				String s17 = et_depth1.getText().toString();
				if(s17.equals(""))
				{
					 s17="0"; 
					 s19 = s17.split("\\s|\\/");
					if (s19.length == 1) {
						depthinch2 = s19[0];
						widthdepth2 = Double.parseDouble(depthinch2);
					
					} else {
						input_depth10 = Double.parseDouble(s19[0]);
						input_depth11 = Double.parseDouble(s19[1]);
						input_depth13 = Double.parseDouble(s19[2]);
						int id5 = (int) input_depth6;
						int id6 = (int) input_depth7;
						input_depth12 = (id5) + "/" + (id6);
						widthdepth2 = ((input_depth13 * input_depth10) + input_depth11)
								/ input_depth13;

						depthinch2 = input_depth10 + " " + input_depth11 + "/"
								+ input_depth13;
					}
					
					
					
					
				}
				else
				{
					s19 = s17.split("\\s|\\/");
					if (s19.length == 1) {
						depthinch2 = s19[0];
						widthdepth2 = Double.parseDouble(depthinch2);
					
					} else {
						input_depth10 = Double.parseDouble(s19[0]);
						input_depth11 = Double.parseDouble(s19[1]);
						input_depth13 = Double.parseDouble(s19[2]);
						int id5 = (int) input_depth6;
						int id6 = (int) input_depth7;
						input_depth12 = (id5) + "/" + (id6);
						widthdepth2 = ((input_depth13 * input_depth10) + input_depth11)
								/ input_depth13;

						depthinch2 = input_depth10 + " " + input_depth11 + "/"
								+ input_depth13;
					}
				}
				
				// From here to the end of the catch, s18 names this local width text, and its
				// split goes into the array field s21.
				String s18= et_width2.getText().toString();
				if(s18.equals(""))
				{
					s18="0";
					s21 = s18.split("\\s|\\/");
					if (s21.length == 1) {
						depthinch3 = s21[0];
						widthdepth3 = Double.parseDouble(depthinch3);
						
					} else {
						input_depth14 = Double.parseDouble(s21[0]);
						input_depth15 = Double.parseDouble(s21[1]);
						input_depth16 = Double.parseDouble(s21[2]);
						int id7 = (int) input_depth15;
						int id8 = (int) input_depth16;
						input_depth17 = (id7) + "/" + (id8);
						widthdepth3 = ((input_depth16 * input_depth14) + input_depth15)
								/ input_depth16;

						depthinch3 = input_depth14 + " " + input_depth15 + "/"
								+ input_depth16;
					}
					
					
				}
				else
				{
						s21 = s18.split("\\s|\\/");
						if (s21.length == 1) {
	
							depthinch3 = s21[0];
							widthdepth3 = Double.parseDouble(depthinch3);
						
						} 
						else {
							input_depth14 = Double.parseDouble(s21[0]);
							input_depth15 = Double.parseDouble(s21[1]);
							input_depth16 = Double.parseDouble(s21[2]);
							int id7 = (int) input_depth15;
							int id8 = (int) input_depth16;
							input_depth17 = (id7) + "/" + (id8);
							widthdepth3 = ((input_depth16 * input_depth14) + input_depth15)
									/ input_depth16;
	
							depthinch3 = input_depth14 + " " + input_depth15 + "/"
									+ input_depth16;
						}
				}
				
				// The local s19 likewise hides the array field from here, and its split goes into
				// s22.
				String s19=et_depth2.getText().toString();
				if(s19.equals(""))
				{
					s19="0";
					s22 = s19.split("\\s|\\/");
					if (s22.length == 1) {
						depthinch4 = s22[0];
						widthdepth4 = Double.parseDouble(depthinch4);
						
					} else {

						input_depth18 = Double.parseDouble(s22[0]);
						input_depth19 = Double.parseDouble(s22[1]);
						input_depth20 = Double.parseDouble(s22[2]);
						et_width3.getText().toString();
						int id9 = (int) input_depth19;
						int id10 = (int) input_depth20;
						input_depth21 = (id9) + "/" + (id10);
						widthdepth4 = ((input_depth20 * input_depth18) + input_depth19)
								/ input_depth20;

						depthinch4 = input_depth18 + " " + input_depth19 + "/"
								+ input_depth20;
					}
					
				}
				else
				{
						s22 = s19.split("\\s|\\/");
						if (s22.length == 1) {
							depthinch4 = s22[0];
							widthdepth4 = Double.parseDouble(depthinch4);
						} else {

							input_depth18 = Double.parseDouble(s22[0]);
							input_depth19 = Double.parseDouble(s22[1]);
							input_depth20 = Double.parseDouble(s22[2]);
							et_width3.getText().toString();
							int id9 = (int) input_depth19;
							int id10 = (int) input_depth20;
							input_depth21 = (id9) + "/" + (id10);
							widthdepth4 = ((input_depth20 * input_depth18) + input_depth19)
									/ input_depth20;

							depthinch4 = input_depth18 + " " + input_depth19 + "/"
									+ input_depth20;
						}
					
				}
				
				// Width of joint 3 reuses the field s20 for its text, substituting "0" when empty.
				s20 = et_width3.getText().toString();
				if(s20.equals(""))
				{
					s20="0";
					s23 = s20.split("\\s|\\/");
					if (s23.length == 1) {
						depthinch5 = s23[0];
						widthdepth5 = Double.parseDouble(depthinch5);
						
					} else {
						input_depth22 = Double.parseDouble(s23[0]);
						input_depth23 = Double.parseDouble(s23[1]);
						input_depth24 = Double.parseDouble(s23[2]);
						int id11 = (int) input_depth19;
						int id12 = (int) input_depth20;
						input_depth25 = (id11) + "/" + (id12);
						widthdepth5 = ((input_depth24 * input_depth22) + input_depth23)
								/ input_depth24;

						depthinch5 = input_depth22 + " " + input_depth23 + "/"
								+ input_depth24;
					}
				}
				else
				{
						s23 = s20.split("\\s|\\/");
						if (s23.length == 1) {
							depthinch5 = s23[0];
							widthdepth5 = Double.parseDouble(depthinch5);
					
						} else {
							input_depth22 = Double.parseDouble(s23[0]);
							input_depth23 = Double.parseDouble(s23[1]);
							input_depth24 = Double.parseDouble(s23[2]);
							int id11 = (int) input_depth19;
							int id12 = (int) input_depth20;
							input_depth25 = (id11) + "/" + (id12);
							widthdepth5 = ((input_depth24 * input_depth22) + input_depth23)
									/ input_depth24;

							depthinch5 = input_depth22 + " " + input_depth23 + "/"
									+ input_depth24;
						}
				}
				
				// The local s21 hides the array field from here, and depth 3's split goes into
				// s24.
				String s21=et_depth3.getText().toString();
				if(s21.equals(""))
				{
					s21="0";
					s24 = s21.split("\\s|\\/");
					if (s24.length == 1) {
						depthinch6 = s24[0];
						widthdepth6 = Double.parseDouble(depthinch6);
					} else {
						input_depth26 = Double.parseDouble(s24[0]);
						input_depth27 = Double.parseDouble(s24[1]);
						input_depth28 = Double.parseDouble(s24[2]);
						int id13 = (int) input_depth19;
						int id14 = (int) input_depth20;
						input_depth29 = (id13) + "/" + (id14);
						widthdepth6 = ((input_depth28 * input_depth26) + input_depth27)
								/ input_depth28;

						depthinch6 = input_depth26 + " " + input_depth27 + "/"
								+ input_depth28;
					}
					
					
					
				}
				else
				{
					s24 = s21.split("\\s|\\/");
					if (s24.length == 1) {
						depthinch6 = s24[0];
						widthdepth6 = Double.parseDouble(depthinch6);
						
						
					} else {
						input_depth26 = Double.parseDouble(s24[0]);
						input_depth27 = Double.parseDouble(s24[1]);
						input_depth28 = Double.parseDouble(s24[2]);
						int id13 = (int) input_depth19;
						int id14 = (int) input_depth20;
						input_depth29 = (id13) + "/" + (id14);
						widthdepth6 = ((input_depth28 * input_depth26) + input_depth27)
								/ input_depth28;

						depthinch6 = input_depth26 + " " + input_depth27 + "/"
								+ input_depth28;
					}
					
				}
				
				// Widths and depths of joints 4 and 5 use fresh locals that hide the results-tab
				// fields of the same names.
				String swidth4 = et_width4.getText().toString();
				String sdepth4 = et_depth4.getText().toString();
				if(swidth4.equals(""))
				{
					swidth4="0";
					s25 = swidth4.split("\\s|\\/");
					if (s25.length == 1) {
						depthinch7 = s25[0];
						widthdepth7 = Double.parseDouble(depthinch7);
						
					} 
					else {
						input_depth30 = Double.parseDouble(s25[0]);
						input_depth31 = Double.parseDouble(s25[1]);
						input_depth32 = Double.parseDouble(s25[2]);
						int id15 = (int) input_depth19;
						int id16 = (int) input_depth20;
						input_depth33 = (id15) + "/" + (id16);
						widthdepth7 = ((input_depth32 * input_depth30) + input_depth31)
								/ input_depth32;

						depthinch7 = input_depth30 + " " + input_depth31 + "/"
								+ input_depth32;
					}
					
					
				}
				else
				{
					s25 = swidth4.split("\\s|\\/");
					if (s25.length == 1) {
						depthinch7 = s25[0];
						widthdepth7 = Double.parseDouble(depthinch7);
						
					} else {
						input_depth30 = Double.parseDouble(s25[0]);
						input_depth31 = Double.parseDouble(s25[1]);
						input_depth32 = Double.parseDouble(s25[2]);
						int id15 = (int) input_depth19;
						int id16 = (int) input_depth20;
						input_depth33 = (id15) + "/" + (id16);
						widthdepth7 = ((input_depth32 * input_depth30) + input_depth31)
								/ input_depth32;

						depthinch7 = input_depth30 + " " + input_depth31 + "/"
								+ input_depth32;
					}
					
				}
				
				if(sdepth4.equals(""))
				{
					sdepth4="0";
					s26 = sdepth4.split("\\s|\\/");
					if (s26.length == 1) {
						depthinch8 = s26[0];
						widthdepth8 = Double.parseDouble(depthinch8);
						
					} 
					else {
						input_depth34 = Double.parseDouble(s26[0]);
						input_depth35 = Double.parseDouble(s26[1]);
						input_depth36 = Double.parseDouble(s26[2]);
						int id17 = (int) input_depth19;
						int id18 = (int) input_depth20;
						input_depth37 = (id17) + "/" + (id18);
						widthdepth8 = ((input_depth36 * input_depth34) + input_depth35)
								/ input_depth36;

						depthinch8 = input_depth34 + " " + input_depth35 + "/"
								+ input_depth36;
					}
					
					
				}
				else{
				s26 = sdepth4.split("\\s|\\/");
						if (s26.length == 1) {
							depthinch8 = s26[0];
							widthdepth8 = Double.parseDouble(depthinch8);
							
						} else {
							input_depth34 = Double.parseDouble(s26[0]);
							input_depth35 = Double.parseDouble(s26[1]);
							input_depth36 = Double.parseDouble(s26[2]);
							int id17 = (int) input_depth19;
							int id18 = (int) input_depth20;
							input_depth37 = (id17) + "/" + (id18);
							widthdepth8 = ((input_depth36 * input_depth34) + input_depth35)
									/ input_depth36;

							depthinch8 = input_depth34 + " " + input_depth35 + "/"
									+ input_depth36;
						}
				}

				String swidth5 = et_width5.getText().toString();
				String sdepth5 = et_depth5.getText().toString();
				if(swidth5.equals(""))
				{
					swidth5="0";
					s27 = swidth5.split("\\s|\\/");
					if (s27.length == 1) {
						depthinch9 = s27[0];
						widthdepth9 = Double.parseDouble(depthinch9);
						
					}
					else{
						input_depth38 = Double.parseDouble(s27[0]);
						input_depth39 = Double.parseDouble(s27[1]);
						input_depth40 = Double.parseDouble(s27[2]);
						int id19 = (int) input_depth19;
						int id20 = (int) input_depth20;
						input_depth41 = (id19) + "/" + (id20);
						widthdepth9 = ((input_depth40 * input_depth38) + input_depth39)
								/ input_depth40;

						depthinch9 = input_depth38 + " " + input_depth39 + "/"
								+ input_depth40;
					}
					
					
				}
				else
				{
					s27 = swidth5.split("\\s|\\/");
					if (s27.length == 1) {
						depthinch9 = s27[0];
						widthdepth9 = Double.parseDouble(depthinch9);
						
					} else {
						input_depth38 = Double.parseDouble(s27[0]);
						input_depth39 = Double.parseDouble(s27[1]);
						input_depth40 = Double.parseDouble(s27[2]);
						int id19 = (int) input_depth19;
						int id20 = (int) input_depth20;
						input_depth41 = (id19) + "/" + (id20);
						widthdepth9 = ((input_depth40 * input_depth38) + input_depth39)
								/ input_depth40;

						depthinch9 = input_depth38 + " " + input_depth39 + "/"
								+ input_depth40;
					}
				}
				
				if(sdepth5.equals(""))
				{
					sdepth5="0";
					s28 = sdepth5.split("\\s|\\/");
					if (s28.length == 1) {
						depthinch10 = s28[0];
						widthdepth10 = Double.parseDouble(depthinch10);
					} 
					else {
						input_depth42 = Double.parseDouble(s28[0]);
						input_depth43 = Double.parseDouble(s28[1]);
						input_depth44 = Double.parseDouble(s28[2]);
						int id21 = (int) input_depth19;
						int id22 = (int) input_depth20;
						input_depth45 = (id21) + "/" + (id22);
						widthdepth10 = ((input_depth44 * input_depth42) + input_depth43)
								/ input_depth44;

						depthinch10 = input_depth42 + " " + input_depth43 + "/"
								+ input_depth44;
					}
					
					
				}
				else
				{
				s28 = sdepth5.split("\\s|\\/");
					if (s28.length == 1) {
						depthinch10 = s28[0];
						widthdepth10 = Double.parseDouble(depthinch10);
					} else {
						input_depth42 = Double.parseDouble(s28[0]);
						input_depth43 = Double.parseDouble(s28[1]);
						input_depth44 = Double.parseDouble(s28[2]);
						int id21 = (int) input_depth19;
						int id22 = (int) input_depth20;
						input_depth45 = (id21) + "/" + (id22);
						widthdepth10 = ((input_depth44 * input_depth42) + input_depth43)
								/ input_depth44;

						depthinch10 = input_depth42 + " " + input_depth43 + "/"
								+ input_depth44;
					}
				}
				
				// Linear text that is not a number, such as a lone ".", is refused here.
				try {
				input_linear1 = Double.parseDouble(zeroMethod("" + et_linear1.getText().toString().trim()));
				input_linear2 = Double.parseDouble(zeroMethod("" + et_linear2.getText().toString().trim()));
				input_linear3 = Double.parseDouble(zeroMethod("" + et_linear3.getText().toString().trim()));
				input_linear4 = Double.parseDouble(zeroMethod("" + et_linear4.getText().toString().trim()));
				input_linear5 = Double.parseDouble(zeroMethod("" + et_linear5.getText().toString().trim()));
				} catch (NumberFormatException e1) {
					// Returning here skips the calculation and shareBody, so the quote button
					// shares nothing and showAlert opens no dialog.
					Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
					selectValue(ll_enter_data, tv_enter_data);
					return false;
				}
			}

			// Arguments go per joint as width, depth, then linear feet, with the waste last; for
			// example, joint 1 is widthdepth1, widthdepth2 and input_linear1.
			MultipleRectangular multipleRectangular = new MultipleRectangular();
			answer = multipleRectangular.calculator(widthdepth1, widthdepth2, input_linear1, 
					widthdepth3, widthdepth4, input_linear2, widthdepth5,widthdepth6, 
					input_linear3,widthdepth7,widthdepth8, input_linear4, widthdepth9,widthdepth10, 
					input_linear5,input_est1);

			/**************** SET ************************/
			tv_mj_est.setText(input_est2);
			// The answers are shown before shareBody is built from the same array, so the shared
			// text matches the screen.
			tv_Gallons.setText(answer[0]);
			tv_Cartridges.setText(answer[1]);
			tv_2_Gallon_Pails.setText(answer[2]);
			tv_5_Gallon_Pails.setText(answer[3]);
			tv_Sausage_Packs.setText(answer[4]);
			tv_1_5_Gallon_Units.setText(answer[5]);
			tv_1_Cartridges.setText(answer[6]);
			tv_55_Gallon_Drums.setText(answer[7]);
			// The share text is built from the fields as they stand, which for a saved project
			// are the stored strings, and from the answers just calculated.
			shareBody = "\n\nMultiple Joint - Rectangular Calculation"
					+ "\n\nENTER DATA" + "\n\nJoint 1" + "\nWidth (in.) = "
					+ et_width1.getText() + "\nDepth (in.) = "
					+ et_depth1.getText() + "\nLinear Ft. = "
					+ et_linear1.getText() + "\nEstimated waste = "
					+ et_est_waste1.getText()+"\n\nJoint 2"+ "\nWidth (in.) = "
					+ et_width2.getText() + "\nDepth (in.) = "
					+ et_depth2.getText() + "\nLinear Ft. = "
					+ et_linear2.getText()+"\n\nJoint 3"+ "\nWidth (in.) = "
					+ et_width3.getText() + "\nDepth (in.) = "
					+ et_depth3.getText() + "\nLinear Ft. = "
					+ et_linear3.getText()+"\n\nJoint 4"+ "\nWidth (in.) = "
					+ et_width4.getText() + "\nDepth (in.) = "
					+ et_depth4.getText() + "\nLinear Ft. = "
					+ et_linear4.getText()+"\n\nJoint 5"+ "\nWidth (in.) = "
					+ et_width5.getText() + "\nDepth (in.) = "
					+ et_depth5.getText() + "\nLinear Ft. = "
					+ et_linear5.getText()+ "\n\nRESULTS" + "\nGallons = "
					+ answer[0] + "\n10.1 oz. Cartridges = "
					+ answer[1] + "\n2 Gallon Pails = "
					+ answer[2] + "\n5 Gallon Pails = "
					+ answer[3] + "\nSausage Packs = "
					+ answer[4] + "\n1.5 Gallon Units = "
					+ answer[5] + "\n1 Qt. Cartridges = "
					+ answer[6] + "\n55 Gallon Drums = "
					+ answer[7];

		} else {
			// Refusal path: the enter-data tab is shown again so the waste can be corrected, and
			// temp is reset so the next call checks afresh.
			selectValue(ll_enter_data, tv_enter_data);
			temp = 0;
			return false;
		}
		// True only after the results and shareBody have both been updated from this call.
		return true;
	}

	/**
	 * Returns "0" only for an exactly empty string and otherwise returns the input unchanged, so
	 * "" parses as 0 and "7" stays "7". Callers trim first.
	 */
	private String zeroMethod(String values) {
		if (values.equals("")) {
			values = "0";
		}
		return values;
	}

	/**
	 * Runs getValue before the dialog opens, so depthinch1..10, the linear values, input_est2 and
	 * answer are up to date when insertDatabase reads them. Nothing is saved when getValue refuses
	 * the input.
	 */
	public void showAlert() {
		if (!getValue()) return;
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Not cancelable, so only the cancel or save text closes the dialog; the back key and taps
		// outside it do not.
		builder.setCancelable(false);
		View dialogView = inflater.inflate(R.layout.dialog_projectname, null);

		builder.setView(dialogView);
		final AlertDialog alert = builder.create();

		TextView alert_cancel = (TextView) dialogView
				.findViewById(R.id.alert_cancel);

		TextView alert_save = (TextView) dialogView
				.findViewById(R.id.alert_save);

		final EditText alert_et_projectname = (EditText) dialogView
				.findViewById(R.id.alert_et_projectname);

		alert_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		alert_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is trimmed, so a blank name shows a toast and keeps the dialog open for
				// another try.
				project_name = alert_et_projectname.getText().toString().trim();
				if (!project_name.equals("")) {
					// The database is written before the dialog closes; the dialog stays up until
					// both inserts have run.
					insertDatabase();
					alert.dismiss();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter your project name.",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		alert.show();
	}

	private void insertDatabase() {
		// Writes the project list entry with the "mj_rect" type key and the current date and time,
		// then the detail row. The detail row gets width, depth and linear feet per joint, then
		// the waste, in the order onCreate reads columns 1 to 16, followed by the eight answers.
		// Linear values go through hu.d2s, while the widths and depths keep the text stored in
		// depthinch1 to 10.
		controller.insert_MYPROJECT(project_name, "mj_rect", hu.Datetime());
		controller.insert_MJ_RECT(depthinch1, depthinch2,
				hu.d2s(input_linear1), depthinch3, depthinch4,
				hu.d2s(input_linear2), depthinch5, depthinch6, hu.d2s(input_linear3), depthinch7, depthinch8,
				hu.d2s(input_linear4), depthinch9, depthinch10, hu.d2s(input_linear5), input_est2, answer[0], answer[1],
				answer[2], answer[3], answer[4], answer[5], answer[6],
				answer[7]);

	}

	/******************** Show AlertDialog picker ***************/
	private void showAlertPicker(final EditText e_width, final EditText e_depth,
			final int id) {
		// Builds a two-wheel picker dialog, with whole inches on the first wheel and sixteenths on
		// the second, and writes the choice into the field chosen by id.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MultipleRectangularActivity.this);
		LayoutInflater inflater = MultipleRectangularActivity.this
				.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.picker_dialog, null);
		builder.setView(dialogView);
		final AlertDialog alert = builder.create();
		final NumberPicker numberPicker1 = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker1);
		final NumberPicker numberPicker2 = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker2);

		Button picker_bt_set = (Button) dialogView
				.findViewById(R.id.picker_bt_set);

		Button picker_bt_cancel = (Button) dialogView
				.findViewById(R.id.button1);

		// Each picker's value is an index into its label array: 0 to 9 into width and 0 to 15 into
		// depthInches. The displayed values only replace the shown numbers with those labels.
		numberPicker1.setMinValue(0);
		numberPicker1.setMaxValue(9);
		numberPicker1.setDisplayedValues(width);

		numberPicker2.setMinValue(0);
		numberPicker2.setMaxValue(15);
		numberPicker2.setDisplayedValues(depthInches);

		picker_bt_set.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each branch builds the same text: whole 1 with fraction index 3 gives "1 3/16",
				// and fraction index 0 gives just "1". Odd ids write into e_width and even ids
				// into e_depth.
				if (id == 1) {
					e_width.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numwidth1=depthInches[numberPicker2.getValue()];
					// matches("0") is true only when the label is exactly "0", that is, when the
					// fraction wheel is at index 0.
					if(numwidth1.matches("0"))
					{
						e_width.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_width.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
					
				} else if (id == 3) {
					
					e_width.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numwidth2=depthInches[numberPicker2.getValue()];
					if(numwidth2.matches("0"))
					{
						e_width.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_width.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} else if (id == 5) {
					
					e_width.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numwidth3=depthInches[numberPicker2.getValue()];
					if(numwidth3.matches("0"))
					{
						e_width.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_width.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} else if (id == 7) {
					
					e_width.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numwidth4=depthInches[numberPicker2.getValue()];
					if(numwidth4.matches("0"))
					{
						e_width.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_width.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
					
				} else if (id == 9) {
					
					e_width.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numwidth5=depthInches[numberPicker2.getValue()];
					if(numwidth5.matches("0"))
					{
						e_width.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_width.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} else if (id == 2)
				{
					
					// Depth uses the same wheels and format, so a half-inch depth reads "0 1/2"
					// and getValue turns it into 0.5.
					e_depth.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numdepth1=depthInches[numberPicker2.getValue()];
					if(numdepth1.matches("0"))
					{
						e_depth.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_depth.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} 
				else if (id == 4)
				{
					
					e_depth.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numdepth2=depthInches[numberPicker2.getValue()];
					if(numdepth2.matches("0"))
					{
						e_depth.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_depth.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} 
				else if (id == 6)
				{
					
					e_depth.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numdepth3=depthInches[numberPicker2.getValue()];		
					if(numdepth3.matches("0"))
					{
						e_depth.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_depth.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} 
				else if (id == 8)
				{
					
					e_depth.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numdepth4=depthInches[numberPicker2.getValue()];
					if(numdepth4.matches("0"))
					{
						e_depth.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_depth.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} 
				else if (id == 10)
				{
					
					e_depth.setText(width[numberPicker1.getValue()] + " "
							+ depthInches[numberPicker2.getValue()]);
					
					numdepth5=depthInches[numberPicker2.getValue()];
					if(numdepth5.matches("0"))
					{
						e_depth.setText(width[numberPicker1.getValue()]);
					}
					else
					{
						e_depth.setText(width[numberPicker1.getValue()] + " "+ depthInches[numberPicker2.getValue()]);	
					}
				} 
				
				// The dialog closes after any set press; an id outside 1 to 10 writes nothing.
				alert.dismiss();
			}
		});
		alert.show();

		// Cancel closes the dialog and leaves both fields unchanged.
		picker_bt_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alert.dismiss();
			}
		});

	}
}
