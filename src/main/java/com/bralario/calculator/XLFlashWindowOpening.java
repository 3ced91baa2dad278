/*
 * Computes XL-Flash material for window openings from height, width and a window count: getValue
 * derives square feet and sausages, writes them into the result fields and keeps the inputs and
 * results as strings. selectValue switches between an input panel and a results panel. When
 * launched with a table_name extra, it reads a stored row into all five fields, locks them,
 * recomputes, builds share text and turns the button into delete. When launched without one, the
 * button runs showAlert, which recomputes, asks for a project name and calls insertDatabase to
 * write two rows. The int temp decides whether getValue computes or toggles back to input.
 */
package com.bralario.calculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

import java.text.DecimalFormat;

public class XLFlashWindowOpening extends AppCompatActivity implements View.OnClickListener {
    ImageView header_back_iv, header_share_iv;
    TextView header_tv, tv_enter_data, tv_materials_req, textView_projectname;
    LinearLayout ll_total_sq_req, ll_enter_data;

    EditText et_height, et_width, et_window, et_total_req, et_required;
    Button btn_save_project;


    SQLController controller;
    HelperUtility hu;

    InputMethodManager imm;
    /**
     * height, width and window are the trimmed inputs with blanks replaced by "0"; insertDatabase
     * stores them and the share text prints them, while total_sq_ft1 and sausages_req1 hold the
     * formatted results.
     */
    String height, width, window, sausages_req1, total_sq_ft1;
    String project_name, shareBody;
    /**
     * project_id 0 means a new entry. temp is 1 after results were computed; callers set it to 0
     * before they ask for a computation.
     */
    int project_id=0,temp = 0;
    int id;
    double input_total_square = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlflash_window_opening);

        header_tv = (TextView) findViewById(R.id.header_tv);
        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);

        header_tv.setText("XL-Flash");
        ll_total_sq_req = (LinearLayout) findViewById(R.id.ll_total_sq_req);
        ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);

        et_height = (EditText) findViewById(R.id.et_height);
        et_width = (EditText) findViewById(R.id.et_width);
        et_window = (EditText) findViewById(R.id.et_window);
        et_total_req = (EditText) findViewById(R.id.et_total_req);
        et_required = (EditText) findViewById(R.id.et_required);

        ll_total_sq_req = (LinearLayout) findViewById(R.id.ll_total_sq_req);
        ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);
        btn_save_project = (Button) findViewById(R.id.btn_save_project);

        tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
        tv_materials_req = (TextView) findViewById(R.id.tv_materials_req);
        textView_projectname = (TextView) findViewById(R.id.textView_projectname);
        header_share_iv = (ImageView) findViewById(R.id.header_share_iv);

        header_share_iv.setOnClickListener(this);
        header_back_iv.setOnClickListener(this);
        tv_enter_data.setOnClickListener(this);
        tv_materials_req.setOnClickListener(this);
        btn_save_project.setOnClickListener(this);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hu = new HelperUtility();
        controller = new SQLController(this);

        // Opens on the input panel before any stored data is loaded.
        selectValue(ll_enter_data, tv_enter_data);

        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Only a launch carrying table_name loads a stored project and makes project_id nonzero.
        if (b != null && b.containsKey("table_name")) {
            project_id = b.getInt("project_id");
            String table_name = b.getString("table_name");
            String proj_name = b.getString("proj_name");

            Cursor c = controller.readSingleProjectData(project_id,table_name);
            if (c != null) {
                // Column 0 is skipped; columns 1 to 5 fill height, width, window count, total
                // square feet and sausages, in the order that insertDatabase passes them.
                et_height.setText(c.getString(1));
                et_width.setText(c.getString(2));
                et_window.setText(c.getString(3));
                et_total_req.setText(c.getString(4));
                et_required.setText(c.getString(5));

                hu.disebleEditText(et_height);
                hu.disebleEditText(et_width);
                hu.disebleEditText(et_window);
                hu.disebleEditText(et_total_req);
                hu.disebleEditText(et_required);

                btn_save_project.setText("DELETE");
                btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
                header_share_iv.setVisibility(View.VISIBLE);
                hu.setMyProjecttext(proj_name+" (Air Barrier)",textView_projectname,header_tv);
                // With temp still 0 this computes from the loaded text, sets temp to 1 and
                // refreshes height, width, window and both result strings, which the share text
                // below uses.
                getValue();
                shareBody="\n" +
                        "\n" +
                        "Coatings Calculation"+"\n"+"\n"+
                        "ENTER DATA"+"\n"+"\n"+
                        "Height= " +height+"\n"+
                        "Width= "+width+"\n"+
                        "# Windows= "+window+"\n"+"\n"+
                        "MATERIALS REQUIRED"+"\n"+
                                    "Total Sq Ft Required= "+total_sq_ft1+"\n"+
                        "Sausages Required = "+sausages_req1;
                // Closed only after all five columns are copied into the fields.
                c.close();

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_save_project:
                // Nonzero only for a loaded project, whose button reads DELETE; otherwise the save
                // dialog runs.
                if(project_id!=0){
                    hu.deleteProject(XLFlashWindowOpening.this,project_id,"xl_flash_window");
                }else{
                    showAlert();
                }
                break;
            case R.id.header_share_iv:
                hu.shareResult(shareBody,XLFlashWindowOpening.this,"Coatings Calculator");
                break;
            case R.id.header_back_iv:
                onBackPressed();
                break;

            case R.id.tv_enter_data:
                selectValue(ll_enter_data, tv_enter_data);
                break;

            case R.id.tv_materials_req:

                // temp is set to 0 first, so getValue computes from the fields as they are now. The
                // results tab shows only when it computed, not when the input was refused.
                temp = 0;
                getValue();
                if(temp!=0) {
                    selectValue(ll_total_sq_req, tv_materials_req);
                }
                break;
        }

    }

    /**
     * Clears both tabs and hides both panels before highlighting the chosen tab and panel, so only
     * one panel shows after each call.
     */
    private void selectValue(LinearLayout linearLayout, TextView textView) {
        tv_enter_data.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
        tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
        ll_enter_data.setVisibility(View.GONE);

        tv_materials_req.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
        tv_materials_req.setTextColor(getResources().getColor(R.color.white_color));
        ll_total_sq_req.setVisibility(View.GONE);

        textView.setBackgroundColor(getResources().getColor(R.color.coating_selected));
        textView.setTextColor(getResources().getColor(R.color.txt_color));

        linearLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Alternates on each call: compute and set temp to 1, or go back to input and set temp to 0. A
     * computation that the input refuses leaves temp at 0. height, width and window are refreshed
     * on both paths, but results only on the compute path.
     */
    public void getValue() {

        // Each input is trimmed and a blank one becomes "0"; an empty window count therefore
        // yields zero totals rather than a parse error.
        height = "" + et_height.getText().toString().trim();
        width = "" + et_width.getText().toString().trim();
        window = "" + et_window.getText().toString().trim();
        //if empty set value 0
        if (height.equals("")) {
            height = "0";
        }
        if (width.equals("")) {
            width = "0";
        }
        if (window.equals("")) {
            window = "0";
        }


        if (temp == 0) {
            // All three parses run before any result is written, so one bad entry throws with the
            // old results and strings intact and temp left at 0.
            try {
                //convert input value to double type
                double height_value = Double.parseDouble(height);
                double width_value = Double.parseDouble(width);
                double window_value = Double.parseDouble(window);
                input_total_square=Double.parseDouble(window);
                // ((height * 2 * 10) + (width * 2 * 10)) / 144, times number of windows
                double total_sq_ft = ((height_value * 2 * 10.0) + (width_value * 2 * 10.0)) / 144;
                // Continuing, 2 windows give 0.9722 * 2 = 1.9444, shown as "1.94".
                total_sq_ft = total_sq_ft* window_value;
                DecimalFormat decimalFormat = new DecimalFormat("##.##");//at most two decimal places
                total_sq_ft1 = decimalFormat.format(total_sq_ft);
                et_total_req.setText(total_sq_ft1);

                // Uses the unrounded total: 1.9444 / 1604 * 30 * 6 = 0.2182, shown as "0.22".
                double sausages_req = (total_sq_ft / 1604)* 30*6.0;
                sausages_req1 = decimalFormat.format(sausages_req);
                et_required.setText(sausages_req1);


            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
                return;
            }
            // Set only after every parse succeeded, which is what onClick and showAlert test.
            temp = 1;
        } else {
            // A call while temp is 1 recomputes nothing and only returns to the input panel.
            selectValue(ll_enter_data, tv_enter_data);
            temp = 0;
        }
    }

    public void showAlert() {

        // Refreshes the inputs and results before the dialog: temp is set to 0 so that getValue
        // computes, and it stays 0 when the input is refused, which saves nothing.
        temp = 0;
        getValue();
        if (temp == 0) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not cancelable, so only the cancel or save views close the dialog.
        builder.setCancelable(false);
        View dialogView = inflater
                .inflate(R.layout.dialog_projectname, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();

        final TextView alert_cancel = (TextView) dialogView
                .findViewById(R.id.alert_cancel);

        final TextView alert_save = (TextView) dialogView
                .findViewById(R.id.alert_save);
        final EditText alert_et_projectname = (EditText) dialogView
                .findViewById(R.id.alert_et_projectname);

        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                project_name = alert_et_projectname.getText().toString().trim();
                // A blank name leaves the dialog open with a toast; a nonblank name saves and then
                // dismisses.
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
        // Writes the project list entry first, then the calculation row, from the input and result
        // strings that showAlert just refreshed.
        controller.insert_MYPROJECT(project_name, "xl_flash_window",hu.Datetime() );
        controller.insert_AIRWARRIERFLASHWINDOW(height,width,window, total_sq_ft1,sausages_req1);

    }

}
