/*
 * Single-joint cylindrical sealant calculator screen with an Enter Data tab and a Results tab. The
 * diameter comes only from a picker of whole inches and sixteenths, then getValue parses it with
 * the linear length and a whole-number waste figure, passes them to SingleCylindrical.calculator
 * and fills seven result fields and the share text from the answers. Saving reruns getValue, asks
 * for a name, then writes a project row and a detail row. A launch with a table_name extra instead
 * loads a saved row read-only, turns the save button into DELETE and recomputes. The temp flag and
 * the answer, shareBody and input_* fields carry state between these steps.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.calculator.formula.SingleCylindrical;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

public class SingleCylindricalActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener {

	TextView header_tv, textView_projectname;
	ImageView header_share_iv, header_back_iv;
	LinearLayout ll_enter_data, ll_results;
	EditText et_Diameter, et_linear, et_cyl_est_waste, tv_sc_est,
			tv_Gallons, tv_Cartridges, tv_2_Gallon_Pails, tv_5_Gallon_Pails,
			tv_Sausage_Packs, tv_1_5_Gallon_Units, tv_1_Cartridges;

	TextView tv_enter_data, tv_results;
	Button btn_save_project, btn_scj_submit_quot;
	double input_diameter = 0, input_linear = 0, input_cylEst = 0;
	InputMethodManager imm;
	HelperUtility hu;
	SQLController controller;
	String project_name, decimalDepth, shareBody;
	String  input_depth8, input_depth7, input_est2;
	/**
	 * input_est1 is the waste value truncated to int; input_est2 is its string form, the one shown
	 * in results and saved.
	 */
	int input_est1;

	/**
	 * Labels for the whole-inch picker; a picker index is also the whole-inch value.
	 */
	final String[] width = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	/**
	 * Decimal equivalents that line up by index with depthInches: index 4 is "1/4" there and
	 * "0.25" here, so a matched fraction index gives its decimal.
	 */
	final String[] depth = { "0", "0.0625", "0.125", "0.1875", "0.25",
			"0.3125", "0.375", "0.4375", "0.5", "0.5625", "0.625", "0.6875",
			"0.75", "0.8125", "0.875", "0.9375" };
	final String[] depthInches= { "0", "1/16", "1/8", "3/16", "1/4", "5/16", "3/8",
			"7/16", "1/2", "9/16", "5/8", "11/16", "3/4", "13/16", "7/8",
			"15/16" };


	/**
	 * width_depth is the diameter in decimal inches that is passed to the calculator and shown in
	 * shareBody.
	 */
	double input_depth1 = 0, input_depth2 = 0, input_depth3 = 0,
			input_depth4 = 0, input_depth5 = 0, input_depth6 = 0,width_depth=0;

	String [] diameterParts;
	String num_width,num_depth;
	/**
	 * Seven answers, in the order shareBody labels them: gallons, 10.1 oz cartridges, 2 and 5
	 * gallon pails, sausage packs, 1.5 gallon units and 1 qt cartridges.
	 */
	String[] answer = new String[7];
	/**
	 * project_id 0 marks a new calculation, and a nonzero id from the extras makes the save button
	 * delete. temp becomes 1 when the waste text holds a dot.
	 */
	int project_id = 0,temp=0;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.single_cylindrical);

		header_tv = (TextView) findViewById(R.id.header_tv);
		header_back_iv = (ImageView) findViewById(R.id.header_back_iv);

		header_tv.setText("Sealants");

		header_share_iv = (ImageView) findViewById(R.id.header_share_iv);
		header_share_iv.setOnClickListener(this);
		header_share_iv.setImageResource(R.drawable.ic_send);

		textView_projectname = (TextView) findViewById(R.id.textView_projectname);

		et_Diameter = (EditText) findViewById(R.id.et_Diameter);
		// To set input type NONE
		et_Diameter.setInputType(InputType.TYPE_NULL);

		et_linear = (EditText) findViewById(R.id.et_linear);
		et_cyl_est_waste = (EditText) findViewById(R.id.et_cyl_est_waste);

		tv_sc_est = (EditText) findViewById(R.id.tv_sc_est);

		tv_Gallons = (EditText) findViewById(R.id.tv_Gallons);
		tv_Cartridges = (EditText) findViewById(R.id.tv_Cartridges);
		tv_2_Gallon_Pails = (EditText) findViewById(R.id.tv_2_Gallon_Pails);
		tv_5_Gallon_Pails = (EditText) findViewById(R.id.tv_5_Gallon_Pails);
		tv_Sausage_Packs = (EditText) findViewById(R.id.tv_Sausage_Packs);
		tv_1_5_Gallon_Units = (EditText) findViewById(R.id.tv_1_5_Gallon_Units);
		tv_1_Cartridges = (EditText) findViewById(R.id.tv_1_Cartridges);

		ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);
		ll_results = (LinearLayout) findViewById(R.id.ll_results);

		btn_scj_submit_quot = (Button) findViewById(R.id.btn_scj_submit_quot);
		btn_save_project = (Button) findViewById(R.id.btn_save_project);

		tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
		tv_results = (TextView) findViewById(R.id.tv_results);

		btn_scj_submit_quot.setOnClickListener(this);
		btn_save_project.setOnClickListener(this);

		tv_enter_data.setOnClickListener(this);
		tv_results.setOnClickListener(this);
		header_back_iv.setOnClickListener(this);
		// With its input type set to none, the diameter field gets its text only from the picker
		// opened in onTouch.
		et_Diameter.setOnTouchListener(this);
		
		btn_save_project.setBackgroundColor(getResources().getColor(
				R.color.btn_save_project));
		// The screen starts on the Enter Data tab.
		selectValue(ll_enter_data, tv_enter_data);
		
		hu = new HelperUtility();
		controller = new SQLController(this);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		Intent i = getIntent();
		Bundle extras = i.getExtras();
		// Only a launch that carries table_name loads a saved project; any other launch opens an
		// empty new calculation.
		if (extras != null && extras.containsKey("table_name")) {
			project_id = extras.getInt("project_id");
			String table_name = extras.getString("table_name");
			String proj_name = extras.getString("proj_name");
			Cursor c = controller
					.readSingleProjectData(project_id, table_name);
			if (c != null) {
				// Columns 1 to 3 hold diameter, linear and waste, in the order insert_SJ_CYLN
				// receives them.
				et_Diameter.setText(c.getString(1));
				et_linear.setText(c.getString(2));
				et_cyl_est_waste.setText(c.getString(3));
				hu.disebleEditText(et_Diameter);
				hu.disebleEditText(et_linear);
				hu.disebleEditText(et_cyl_est_waste);

				btn_save_project.setText("DELETE");
				btn_save_project.setBackgroundColor(getResources().getColor(
						R.color.btn_delete));
				header_share_iv.setVisibility(View.VISIBLE);
				hu.setMyProjecttext(proj_name + " (Single Joint - Cylindrical)", textView_projectname, header_tv);
				// Fills answer and builds shareBody from the fields just filled.
				getValue();
				c.close();
			}
		}

	}


	/**
	 * The first picker spans 0 to 9 whole inches, the second 0 to 15 sixteenths, and each picker
	 * value indexes straight into width or depthInches.
	 */
	private void showAlertPicker() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View dialogView = getLayoutInflater().inflate(
				R.layout.picker_dialog, null);
		builder.setView(dialogView);
		final AlertDialog alert = builder.create();

		final NumberPicker numberPicker1 = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker1);
		final NumberPicker numberPicker2 = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker2);

		Button picker_bt_set = (Button) dialogView
				.findViewById(R.id.picker_bt_set);
		Button picker_bt_cancel = (Button) dialogView.findViewById(R.id.button1);

		numberPicker1.setMinValue(0);
		numberPicker1.setMaxValue(9);
		numberPicker1.setDisplayedValues(width);

		numberPicker2.setMinValue(0);
		numberPicker2.setMaxValue(15);
		numberPicker2.setDisplayedValues(depthInches);

		picker_bt_set.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				et_Diameter.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
				num_width=depthInches[numberPicker2.getValue()];
				Log.d("num",""+num_width);
				// A zero fraction writes only the whole number, so 3 and "0" give "3"; otherwise 3
				// and index 4 give "3 1/4", the form getValue splits on space and slash.
				if(num_width.matches("0")){
					et_Diameter.setText(width[numberPicker1.getValue()]);
				}else{
					et_Diameter.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
				}
				
				alert.dismiss();
			}
		});
		alert.show();
		
		picker_bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert.dismiss();
			}
		});

	}


	@Override
	public void onClick(View v) {
		// Every click first hides the soft keyboard.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		hu.clickEffect(v);
		switch (v.getId()) {
		case R.id.header_back_iv:
			onBackPressed();
			break;
		case R.id.tv_enter_data:
			selectValue(ll_enter_data, tv_enter_data);
			break;

		case R.id.tv_results:
			selectValue(ll_results, tv_results);

			String diameter = "" + et_Diameter.getText().toString().trim();
			String linear = "" + et_linear.getText().toString().trim();
			String cyl_est = "" + et_cyl_est_waste.getText().toString().trim();

			if (diameter.equals("")) {
				diameter = "0";
			}
			// Here the empty linear text is left as it is, because only the diameter is parsed
			// before getValue rereads and defaults every field.
			if (linear.equals("")) {
			}
			if (cyl_est.equals("")) {
				cyl_est = "0";
			}
			// A dot anywhere in the waste text sets temp, which getValue then treats as a refusal.
			int len =cyl_est.length();
			for (int i = 0; i < len; i++) {
				char c =cyl_est.charAt(i);
			    if (c=='.') {
			    	Toast.makeText(getApplicationContext(), "Estimated waste must be decimal",Toast.LENGTH_LONG).show();
					temp=1;
				}
			}
			// Splitting on whitespace or slash turns "3 1/4" into [3, 1, 4], and a plain "5" gives
			// one part. The fraction is rebuilt as "1/4" to look up decimalDepth, here "0.25".
			diameterParts=diameter.split("\\s|\\/");
			if (diameterParts.length == 1) {
				input_depth1=Double.parseDouble(diameterParts[0]);
			} else {
				input_depth1=Double.parseDouble(diameterParts[0]);
				input_depth2=Double.parseDouble(diameterParts[1]);
				input_depth3=Double.parseDouble(diameterParts[2]);
				int id3=(int)input_depth2;
				int id4=(int)input_depth3;
				input_depth7=id3+"/"+id4;
				for (int i = 0; i < depthInches.length; i++) {
					if (input_depth7.equals(depthInches[i])) {
						decimalDepth = depth[i];
					}
					
				}
			}
			getValue();
			break;

		case R.id.btn_scj_submit_quot:
			// getValue builds shareBody from the current fields, as a save does.
			if (getValue())
			hu.shareResult(shareBody, this, "Single Joint - Cylindrical");
			break;

		case R.id.header_share_iv:
			// This shares shareBody as the last successful getValue left it and does not
			// recompute.
			hu.shareResult(shareBody, this, "Single Joint - Cylindrical");
			break;

		case R.id.btn_save_project:
			// A nonzero id means the screen shows a saved project, so the same button deletes it
			// by id under the "sj_cyln" type key.
			if (project_id != 0) {
				hu.deleteProject(SingleCylindricalActivity.this, project_id, "sj_cyln");
			}else {
				showAlert();
			}
			break;
		}
	}

	/**
	 * Both tabs are reset to unselected colors and both panels hidden before the given tab is
	 * highlighted, so exactly one panel is visible whatever was shown before.
	 */
	private void selectValue(LinearLayout linearLayout, TextView textView) {
		tv_enter_data
				.setBackgroundColor(getResources().getColor(
						R.color.coating_unslected));
		tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
		ll_enter_data.setVisibility(View.GONE);

		tv_results.setBackgroundColor(getResources().getColor(
				R.color.coating_unslected));
		tv_results.setTextColor(getResources().getColor(R.color.white_color));
		ll_results.setVisibility(View.GONE);

		textView.setBackgroundColor(getResources().getColor(
				R.color.coating_selected));
		textView.setTextColor(getResources().getColor(R.color.txt_color));
		linearLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Returns true only after the results and shareBody are rebuilt. It returns false when the
	 * waste has a dot or a number fails to parse, and then shows the data tab again.
	 */
	private boolean getValue() {

		String diameter = "" + et_Diameter.getText().toString().trim();
		String linear = "" + et_linear.getText().toString().trim();
		String cyl_est = "" + et_cyl_est_waste.getText().toString().trim();


		// Empty fields count as "0", so a blank form computes with zeros instead of failing to
		// parse.
		if (diameter.equals("")) {
			diameter = "0";
		}
		if (linear.equals("")) {
			linear = "0";
		}
		if (cyl_est.equals("")) {
			cyl_est = "0";
		}
		int len =cyl_est.length();
		for (int i = 0; i < len; i++) {
			char c =cyl_est.charAt(i);
		    if (c=='.') {
		    	Toast.makeText(getApplicationContext(), "Estimated waste must be decimal",Toast.LENGTH_LONG).show();
				temp=1;
			}
		}
		
		// This is the same split as in onClick, and it refreshes input_depth1 to input_depth3
		// before the guarded parse below.
		diameterParts=diameter.split("\\s|\\/");
		if (diameterParts.length == 1) {
			input_depth1=Double.parseDouble(diameterParts[0]);
		} else {
			input_depth1=Double.parseDouble(diameterParts[0]);
			input_depth2=Double.parseDouble(diameterParts[1]);
			input_depth3=Double.parseDouble(diameterParts[2]);
			int id3=(int)input_depth2;
			int id4=(int)input_depth3;
			input_depth7=id3+"/"+id4;
			for (int i = 0; i < depthInches.length; i++) {
				if (input_depth7.equals(depthInches[i])) {
					decimalDepth = depth[i];
				}
				
			}
		}

		if (temp==0) {

		try {
			input_linear = Double.parseDouble(linear);
			input_cylEst = Double.parseDouble(cyl_est);
			// The waste is truncated to an int, so "12" becomes 12, and "12" is the text shown and
			// saved.
			input_est1 = (int) input_cylEst;
			input_est2=String.valueOf(input_est1);
			
			 diameterParts=diameter.split("\\s|\\/");
			if (diameterParts.length == 1) {
				// A whole-number diameter is stored as typed, e.g. "5", and is also its decimal
				// value.
				input_depth7=diameterParts[0];
				width_depth=Double.parseDouble(input_depth7);
			} else {
				input_depth1=Double.parseDouble(diameterParts[0]);
				input_depth2=Double.parseDouble(diameterParts[1]);
				input_depth3=Double.parseDouble(diameterParts[2]);
				input_depth8=""+input_depth2+"/"+input_depth3;
				 // A mixed number becomes a decimal: "3 1/4" gives (4*3 + 1)/4 = 3.25.
				 width_depth=((input_depth3*input_depth1)+input_depth2)/input_depth3;
				// The saved diameter text is built from doubles and reads "3.0 1.0/4.0", which
				// still splits and parses when a saved row is reloaded.
				input_depth7=""+input_depth1+" "+input_depth2+"/"+input_depth3;
			}
			
		} catch (NumberFormatException e) {
			// On a parse failure nothing is calculated, and the data tab is shown again.
			Toast.makeText(getApplicationContext(), "Please enter valid value",Toast.LENGTH_LONG).show();
			selectValue(ll_enter_data, tv_enter_data);
			return false;

		}
		SingleCylindrical singleCylindrical = new SingleCylindrical();
		answer = singleCylindrical.calculator(width_depth, input_linear,input_est1);

		// The results show the truncated waste, not the typed text.
		tv_sc_est.setText(input_est2);

		tv_Gallons.setText(answer[0]);
		tv_Cartridges.setText(answer[1]);
		tv_2_Gallon_Pails.setText(answer[2]);
		tv_5_Gallon_Pails.setText(answer[3]);
		tv_Sausage_Packs.setText(answer[4]);
		tv_1_5_Gallon_Units.setText(answer[5]);
		tv_1_Cartridges.setText(answer[6]);
		shareBody = "\n\nSingle Joint - Cylindrical Calculation\n\nENTER DATA\n\nDiameter (in.) = "
				+ width_depth+
				"\nLinear In. = "
				+ input_linear
				+ "\nEstimated waste = "
				+ input_cylEst
				+ "\n\nRESULTS"
				+ "\nGallons = " + answer[0]+
				"\n10.1 oz. Cartridges = " + answer[1] 
				+ "\n2 Gallon Pails = " + answer[2] 
				+ "\n5 Gallon Pails = " + answer[3] 
				+ "\nSausage Packs = " + answer[4]
				+ "\n1.5 Gallon Units = " + answer[5] 
				+ "\n1 Qt. Cartridges = " + answer[6] ;
		}else {
			// When the waste has a dot, nothing is calculated and temp is cleared, so the next
			// attempt is checked afresh.
			selectValue(ll_enter_data, tv_enter_data);
			temp=0;
			return false;
		}
		return true;
	}


	public void showAlert() {
		// Recomputes first, so the saved row holds the current inputs and answers; a refused input
		// saves nothing.
		if (!getValue()) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The name dialog can be closed only through its own cancel or save.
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

		alert_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				alert.dismiss();
			}
		});

		alert_save.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				project_name = alert_et_projectname.getText().toString().trim();

				// An empty name keeps the dialog open and shows a toast, so no row is written
				// without a name.
				if (!project_name.equals("")) {
					insertDatabase();
					alert.dismiss();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter your project name.",Toast.LENGTH_LONG).show();
				}
			}
		});
		alert.show();

	}

	/**
	 * Used to save Project into Database
	 */
	private void insertDatabase() {
		// The project list row is written first, with the same "sj_cyln" key the delete path uses.
		// Then comes the detail row, built from the values the preceding getValue left in the
		// fields.
		controller.insert_MYPROJECT(project_name, "sj_cyln", hu.Datetime());
		controller.insert_SJ_CYLN(input_depth7, 
				hu.d2s(input_linear), input_est2,
				answer[0], answer[1], answer[2], answer[3], answer[4],
				answer[5], answer[6]);
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN opens the picker, so a touch gesture opens one dialog, not one per move
		// or release event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.et_Diameter:
				showAlertPicker();
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the EditText still gets its normal touch
		// handling.
		return false;
	}
}
