/*
 * Primer coverage calculator: the user picks a joint depth from a two-wheel picker, types linear
 * feet and a whole-number waste estimate, and sees gallons, quarts and pints. getValue parses the
 * fields into shared fields, runs PrimerCoverage.calculator and builds the share text; the results
 * tab, the share button and the save path all call it, and insertDatabase writes the values it
 * leaves behind. When opened from the project list with a table_name extra, the stored record is
 * loaded into locked fields, the save button turns into DELETE and the results are worked out at
 * once. Two tabs switch between the entry panel and the results panel.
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

import com.bralario.calculator.formula.PrimerCoverage;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

public class PrimerCoverageActivity extends Activity implements View.OnTouchListener,
        View.OnClickListener {
    /**
     * Parsed inputs and the depth in decimal inches, shared by getValue, the share text and
     * insertDatabase; they keep the values from the last successful calculation until the next
     * one.
     */
    double input_depth = 0, input_linear = 0, input_prime_est = 0,
            input_depth1 = 0, input_depth2 = 0, input_depth4 = 0,widthdepth=0;
    /**
     * input_depth3 is the depth as it appears in the share text and the saved record; input_est2
     * is the waste estimate as a whole-number string.
     */
    String depth1,input_depth3,input_depth9,input_est2,s_width;
    int input_est1 ;
    String shareBody,depthText,depthDecimal;
    String[] depthParts,split;
    EditText tv_pc_est;
    EditText tv_Gallons, tv_Quarts, tv_Pints;
    /**
     * Gallons, quarts and pints in that order, as written to the result fields, the share text and
     * the saved record.
     */
    String[] answer = new String[3];
    EditText et_Depth, et_linear, et_prime_est;
    TextView tv_enter_data, tv_results;
    Button btn_save_project, btn_pcj_submit_quot;
    LinearLayout ll_enter_data, ll_results;
    HelperUtility hu;
    TextView header_tv;
                String num_width, num_depth;
    ImageView header_back_iv, header_share_iv;
    String project_name;
    TextView textView_projectname;
    SQLController controller;
    /**
     * Labels for the whole-inch picker wheel, values 0 to 9.
     */
    final String[] width = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9"};
    /**
     * Decimal inches at the same index as the fraction in depthInches, e.g. index 3 is 3/16 and
     * 0.1875.
     */
    final String[] depth = {"0", "0.0625", "0.125", "0.1875", "0.25",
            "0.3125", "0.375", "0.4375", "0.5", "0.5625", "0.625",
            "0.6875", "0.75", "0.8125", "0.875", "0.9375"};
    final String[] depthInches= {"0","1/16","1/8","3/16","1/4","5/16","3/8","7/16","1/2","9/16","5/8","11/16","3/4","13/16","7/8","15/16"};
    int flag=0;
    int temp=0;
    InputMethodManager imm;
    /**
     * Stays 0 for a new calculation; a nonzero id comes from the project list and makes the save
     * button delete that project.
     */
    int project_id =0;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primer_coverage);

        // header text
        header_tv = findViewById(R.id.header_tv);
        header_back_iv = findViewById(R.id.header_back_iv);
        header_tv.setText("Sealants");
        header_share_iv = findViewById(R.id.header_share_iv);
        header_share_iv.setOnClickListener(this);
        header_share_iv.setImageResource(R.drawable.ic_send);

        // project name
        textView_projectname = findViewById(R.id.textView_projectname);

        et_Depth = findViewById(R.id.et_Depth);
        // No keyboard opens for the depth field; it is filled only from the picker that onTouch
        // opens.
        et_Depth.setInputType(InputType.TYPE_NULL);
        et_linear = findViewById(R.id.et_linear);
        et_prime_est = findViewById(R.id.et_prim_est);
        tv_pc_est = findViewById(R.id.tv_pc_est);
        tv_Gallons = findViewById(R.id.tv_Gallons);
        tv_Quarts = findViewById(R.id.tv_Quarts);
        tv_Pints = findViewById(R.id.tv_Pints);
        ll_enter_data = findViewById(R.id.ll_enter_data);
        ll_results = findViewById(R.id.ll_results);

        btn_pcj_submit_quot = findViewById(R.id.btn_pcj_submit_quot);

        btn_save_project =  findViewById(R.id.btn_save_project);

        tv_enter_data = findViewById(R.id.tv_enter_data);

        tv_results = findViewById(R.id.tv_results);

        btn_pcj_submit_quot.setOnClickListener(this);

        btn_save_project.setOnClickListener(this);

        tv_enter_data.setOnClickListener(this);
        tv_results.setOnClickListener(this);
        header_back_iv.setOnClickListener(this);

        // The screen starts on the entry tab.
        selectValue(ll_enter_data, tv_enter_data);

        et_Depth.setOnTouchListener(this);

        hu =new HelperUtility();
        controller = new SQLController(PrimerCoverageActivity.this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //button color
        btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_save_project));

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        // These extras come from a project list row; without them the screen opens empty for a new
        // calculation.
        if (extras != null && extras.containsKey("table_name")) {
            project_id = extras.getInt("project_id");
            String table_name = extras.getString("table_name");
            String proj_name = extras.getString("proj_name");

            Cursor c = controller.readSingleProjectData(project_id, table_name);
            if (c != null) {
                // Columns 1 to 3 of the stored row are taken as depth, linear feet and waste
                // estimate.
                et_Depth.setText(c.getString(1));
                et_linear.setText(c.getString(2));
                et_prime_est.setText(c.getString(3));

                // Loaded values are locked, so this screen only shows, shares or deletes the
                // stored project.
                hu.disebleEditText(et_Depth);
                hu.disebleEditText(et_linear);
                hu.disebleEditText(et_prime_est);

                // The same button now deletes, because project_id is no longer 0.
                btn_save_project.setText("DELETE");
                btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));

                header_share_iv.setVisibility(View.VISIBLE);
                hu.setMyProjecttext(proj_name + " (Primer Coverage)", textView_projectname, header_tv);
                flag =1;
                // getValue also builds shareBody from the loaded values.
                getValue();
                c.close();
            }
        }
    flag =1;

    }

    private void getValue1() {

        depthText = et_Depth.getText().toString();
        depthParts = depthText.split("\\s|\\/");
        if (depthParts.length == 1) {
            input_depth3 = depthParts[0];
            widthdepth = Double.parseDouble(input_depth3);
        }
        else {
            depthParts = depthText.split("\\s|\\/");
            input_depth1 = Double.parseDouble(depthParts[0]);
            input_depth2 = Double.parseDouble(depthParts[1]);
            input_depth4 = Double.parseDouble(depthParts[2]);
            input_depth9= input_depth2+"/"+input_depth4+"";
            widthdepth = ((input_depth4*input_depth1)+input_depth2)/input_depth4;
            input_depth3 =input_depth1+" "+input_depth2+"/"+input_depth4;
        }
        for(int i=0; i < depthInches.length;i++){
            if(input_depth3.equals(depthInches[i])){
                depthDecimal = depth[i];
            }
        }



        String depth = depthText;
        String linear = "" + et_linear.getText().toString().trim();
        String est = "" + et_prime_est.getText().toString().trim();

        if (depth.equals("")) {
            depth = "0";
        }

        if (linear.equals("")) {
            linear = "0";

        }
        if (est.equals("")) {
            est = "0";
        }

        try {


            input_depth = Double.parseDouble(depth);
            input_linear = Double.parseDouble(linear);
            input_prime_est = Double.parseDouble(est);
            input_est1 = (int)input_prime_est;
            input_est2 = String.valueOf(input_est1);
            Log.d("indepth",input_depth3);
        } catch (NumberFormatException nfe) {
        }

        PrimerCoverage primerCoverage = new PrimerCoverage();
        answer = primerCoverage.calculator(input_depth, input_linear,
                input_prime_est);

        tv_pc_est.setText(input_est2);
        tv_Gallons.setText(answer[0]);
        tv_Quarts.setText(answer[1]);
        tv_Pints.setText(answer[2]);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every tapped view before the tap is handled.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        hu.clickEffect(v);
        switch (v.getId()) {
            case R.id.btn_pcj_submit_quot:
                // getValue builds shareBody from the current fields, as a save does.
                if (getValue())
                hu.shareResult(shareBody, PrimerCoverageActivity.this, "Primer Coverage");
                break;

            case R.id.btn_save_project:
                // A new calculation is saved after asking for a name; a loaded project is deleted
                // by its id under the prime_cov table key.
                if (project_id == 0)
                    showAlert();
                else
                    hu.deleteProject(PrimerCoverageActivity.this, project_id, "prime_cov");
                break;

            case R.id.header_share_iv:
                // The header share button is made visible only for a loaded project, whose
                // shareBody getValue built in onCreate.
                hu.shareResult(shareBody, PrimerCoverageActivity.this, "Primer Coverage");
                break;

            case R.id.header_back_iv:
                onBackPressed();
                break;

            case R.id.tv_enter_data:
                selectValue(ll_enter_data, tv_enter_data);
                break;

            case R.id.tv_results:
                // Switching to the results tab recalculates from the current fields, so the
                // results match the current input.
                selectValue(ll_results, tv_results);
                String depth = et_Depth.getText().toString();
                String linear="" + et_linear.getText().toString().trim();
                String est="" + et_prime_est.getText().toString().trim();

                if (depth.equals("")) {
                    depth = "0";
                }

                if (linear.equals("")) {
                    linear = "0";
                }

                if (est.equals("")) {
                    est = "0";
                }

                // The split is on whitespace or a slash, so "2 3/16" gives three parts and "2"
                // gives one.
                depthParts = depth.split("\\s|\\/");
                if (depthParts.length == 1) {
                    input_depth1 = Double.parseDouble(depthParts[0]);

                }
                else {
                    input_depth1 = Double.parseDouble(depthParts[0]);
                    input_depth2 = Double.parseDouble(depthParts[1]);
                    input_depth4 = Double.parseDouble(depthParts[2]);
                    int id1 = (int) input_depth2;
                    int id2 = (int) input_depth4;
                    input_depth9 = id1 + "/" + id2 + "";
                    for (int i = 0; i < depthInches.length; i++) {
                        if (input_depth9.equals(depthInches[i])) {
                            depthDecimal = this.depth[i];
                        }
                    }
                }

                if(flag !=1) {
                    getValue1();
                    flag=0;
                }
                else{
                    getValue();
                    flag=1;
                }
                break;
        }
    }



    /**
     * Both tabs are reset to the unselected colors and both panels hidden, then the given tab is
     * highlighted and its panel shown, so one panel is visible after each call.
     */
    private void selectValue(LinearLayout linearLayout, TextView textView) {

        tv_enter_data.setBackgroundColor(getResources().getColor(
                R.color.coating_unslected));
        tv_enter_data.setTextColor(getResources().getColor(
                R.color.white_color));
        ll_enter_data.setVisibility(View.GONE);

        tv_results.setBackgroundColor(getResources().getColor(
                R.color.coating_unslected));
        tv_results.setTextColor(getResources().getColor(
                R.color.white_color));
        ll_results.setVisibility(View.GONE);
        textView.setBackgroundColor(getResources().getColor(
                R.color.coating_selected));
        textView.setTextColor(getResources().getColor(R.color.txt_color));
        linearLayout.setVisibility(View.VISIBLE);

    }
    /**
     * Returns false, after a toast and a switch to the entry tab, when the waste estimate has a
     * dot or when depth, linear feet or waste will not parse; otherwise it fills the results and
     * shareBody and returns true. Empty linear feet or waste count as 0.
     */
    private boolean getValue() {
        String depth   = depthDecimal;
        String d= ""+ et_Depth.getText().toString().trim();
        String linear = "" + et_linear.getText().toString().trim();
        String est = "" + et_prime_est.getText().toString().trim();
        if(d.equals("")){

        }
        if(linear.equals("")) {
            linear = "0";
        }

        if(est.equals("")) {

            est = "0";
        }
        // The waste estimate must be a whole number: each dot shows the toast and sets temp, which
        // sends the method to the rejecting branch below.
        int len = est.length();
        for ( int i = 0; i < len; i++)
        {
            if (est.charAt(i) == '.')
            {
                Toast.makeText(getApplicationContext(), "Does not enter decimal value", Toast.LENGTH_LONG).show();
                temp = 1;
            }
        }
        if(temp == 0){
        try {

            input_linear = Double.parseDouble(linear);
            input_prime_est = Double.parseDouble(est);
            input_est1 = (int)input_prime_est;
            input_est2 = String.valueOf(input_est1);

            depthText = et_Depth.getText().toString();
            // Depth text comes from the picker as a whole number alone or a whole number, a space
            // and a fraction.
            depthParts = depthText.split("\\s|\\/");
            if (depthParts.length == 1) {
                // A depth with no fraction, e.g. "2", is used as it is: widthdepth 2 and
                // input_depth3 "2".
                input_depth3 = depthParts[0];
                widthdepth = Double.parseDouble(input_depth3);


            }
            else {
                // For "2 3/16" the parts are 2, 3 and 16, so widthdepth is (16 × 2 + 3) / 16 =
                // 2.1875, and input_depth3 is rebuilt from the doubles as "2.0 3.0/16.0".
                input_depth1 = Double.parseDouble(depthParts[0]);
                input_depth2 = Double.parseDouble(depthParts[1]);
                input_depth4 = Double.parseDouble(depthParts[2]);
                int id1 = (int) input_depth2;
                int id2  =(int) input_depth4;
                input_depth9= id1+"/"+id2+"";
                widthdepth = ((input_depth4*input_depth1)+input_depth2)/input_depth4;
                input_depth3 =input_depth1+" "+input_depth2+"/"+input_depth4;
            }
        } catch (NumberFormatException nfe) {
            // Any part that fails to parse rejects the input; an empty depth field lands here too,
            // since it splits to one empty part.
            Toast.makeText(getApplicationContext(), "Please enter valid value",
                    Toast.LENGTH_LONG).show();
            selectValue(ll_enter_data, tv_enter_data);
            return false;
        }
        PrimerCoverage primerCoverage = new PrimerCoverage();
        // The waste estimate goes in as its integer value, and the three returned strings are
        // shown as gallons, quarts and pints.
        answer = primerCoverage.calculator(widthdepth, input_linear, input_est1);

        tv_pc_est.setText(input_est2);
        tv_Gallons.setText(answer[0]);
        tv_Quarts.setText(answer[1]);
        tv_Pints.setText(answer[2]);
        // The share text uses the inputs and results from this same call, so it matches what is on
        // screen.
        shareBody = "\n\nPrimer Coverage Calculation\n\n"
                + "ENTER DATA\nJoint Depth = " + input_depth3 + "\nLinear Ft. = " + input_linear + "\nEstimated waste = "
                + input_prime_est + "\n\nRESULTS\nGallons = " + answer[0] + "\nQuarts = " + answer[1]
                + "\nPints = " + answer[2];

        }
        else{
        selectValue(ll_enter_data, tv_enter_data);
            // temp is cleared so the next call checks the estimate afresh.
            temp = 0;
            return false;
        }
        return true;
    }
    public void showAlert() {
        // Runs the calculation first so insertDatabase stores the results currently shown; a
        // refused input saves nothing.
        if (!getValue()) return;

        final  AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Back presses and outside taps do not close the dialog; only its cancel and save buttons
        // do.
        builder.setCancelable(false);
        final View dialogView = inflater.inflate(R.layout.dialog_projectname, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        TextView alert_cancel = dialogView.findViewById(R.id.alert_cancel);
        TextView alert_save = dialogView.findViewById(R.id.alert_save);
        final EditText alert_et_projectname = dialogView.findViewById(R.id.alert_et_projectname);
        // Cancel only closes the dialog; nothing is written.
        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                project_name = alert_et_projectname.getText().toString().trim();
                // An empty or blank name shows a toast and leaves the dialog open for another try.
                if (!project_name.equals("")) {
                    insertDatabase();
                    alert.dismiss();
                } else
                    Toast.makeText(getApplicationContext(), "Please enter your project name.", Toast.LENGTH_LONG).show();
            }
        });
        alert.show();
    }
    /**
     * Writes the project list entry under the prime_cov table key, which the project list uses to
     * reopen this screen, then the calculation row from the values left by the last successful
     * getValue.
     */
    private void insertDatabase() {
        controller.insert_MYPROJECT(project_name, "prime_cov", hu.Datetime());
        controller.insert_PRIME_COV(input_depth3, hu.d2s(input_linear),
                input_est2, answer[0], answer[1], answer[2]);
    }

    /**
     * Builds the depth from two wheels: whole inches from 0 to 9 and sixteenths of an inch from 0
     * to 15/16.
     */
    private void showAlertPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.picker_dialog, null);
        builder.setView(dialogView);

        final AlertDialog alert = builder.create();
        final NumberPicker numberPicker1 = dialogView.findViewById(R.id.numberPicker1);
        final NumberPicker numberPicker2 = dialogView.findViewById(R.id.numberPicker2);


        Button picker_bt_set = dialogView.findViewById(R.id.picker_bt_set);
        Button picker_bt_cancel = dialogView.findViewById(R.id.button1);

        // Each wheel's range covers exactly the indexes of its label array, so getValue() can
        // index width and depthInches directly.
        numberPicker1.setMinValue(0);
        numberPicker1.setMaxValue(9);
        numberPicker1.setDisplayedValues(width);
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue(15);
        numberPicker2.setDisplayedValues(depthInches);

        picker_bt_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_Depth.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
                num_width = depthInches[numberPicker2.getValue()];
                // A zero fraction writes only the whole number, e.g. "3"; otherwise the text looks
                // like "3 5/8", the form that getValue splits.
                if(num_width.matches("0"))
                    et_Depth.setText(width[numberPicker1.getValue()]);
                else
                    et_Depth.setText(width[numberPicker1.getValue()] + " " + depthInches[numberPicker2.getValue()]);
                alert.dismiss();
            }
        });
        alert.show();
        picker_bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The picker opens on touch down; returning false lets the view go on handling the touch
        // as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showAlertPicker();
        }

        return false;
    }
}
