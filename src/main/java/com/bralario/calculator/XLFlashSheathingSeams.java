/*
 * Computes XL-Flash material for seams from one linear-footage input: getValue turns the footage
 * into square feet and sausages, writes both into the result fields and keeps them as formatted
 * strings. Two panels, input and results, are switched by selectValue so that one is shown at a
 * time. When launched with a table_name extra, it loads a stored row, locks the fields, recomputes
 * and builds share text, and its button deletes. When launched without one, the button saves
 * through showAlert, which recomputes before asking for a name, and then insertDatabase writes two
 * rows. The int temp ties these steps together, because getValue toggles on it.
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

public class XLFlashSheathingSeams extends AppCompatActivity implements View.OnClickListener {
    ImageView header_back_iv, header_share_iv;
    TextView header_tv, tv_enter_data, tv_materials_req, textView_projectname;
    LinearLayout ll_total_sq_req, ll_enter_data;
    Button btn_save_project;

    SQLController controller;
    HelperUtility hu;

    EditText et_footage_value, et_total_req, et_required;
    InputMethodManager imm;
    /**
     * total_sq_ft1 and sausages_req1 are the strings getValue last formatted, and both shareBody
     * and insertDatabase read them; shareBody is set only where onCreate makes the share icon
     * visible.
     */
    String project_name, shareBody, sausages_req1, total_sq_ft1;
    /**
     * project_id stays 0 for a new entry and is nonzero only when a stored project was opened; the
     * save button branches on it. temp is 1 after getValue computed results; callers set it to 0
     * before they ask for a computation.
     */
    int project_id=0,temp = 0;
    int id;
    /**
     * Footage parsed by the last successful computation; insertDatabase stores it through hu.d2s
     * and the share text prints it.
     */
    double input_total_square = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlflash_sheathing_seams);

        header_tv = (TextView) findViewById(R.id.header_tv);
        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);

        header_tv.setText("XL-Flash");
        ll_total_sq_req = (LinearLayout) findViewById(R.id.ll_total_sq_req);
        ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);

        et_footage_value = (EditText) findViewById(R.id.et_footage_value);
        et_total_req = (EditText) findViewById(R.id.et_total_req);
        et_required = (EditText) findViewById(R.id.et_required);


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

        hu = new HelperUtility();
        controller = new SQLController(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Starts on the input panel; this needs every tab and panel view bound first, because
        // selectValue touches all four.
        selectValue(ll_enter_data, tv_enter_data);

        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Only a launch carrying table_name counts as opening a stored project, and only then does
        // project_id become nonzero.
        if (b != null && b.containsKey("table_name")) {
            project_id = b.getInt("project_id");
            String table_name = b.getString("table_name");
            String proj_name = b.getString("proj_name");

            Cursor c = controller.readSingleProjectData(project_id,table_name);
            if (c != null) {
                // Column 0 is skipped; columns 1 to 3 fill footage, total square feet and
                // sausages, in the same order that insertDatabase passes those values.
                et_footage_value.setText(c.getString(1));
                et_total_req.setText(c.getString(2));
                et_required.setText(c.getString(3));

                hu.disebleEditText(et_footage_value);
                hu.disebleEditText(et_total_req);
                hu.disebleEditText(et_required);

                btn_save_project.setText("DELETE");
                btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
                header_share_iv.setVisibility(View.VISIBLE);
                hu.setMyProjecttext(proj_name+" (Air Barrier)",textView_projectname,header_tv);
                // temp is still 0 here, so this call computes from the loaded footage and sets
                // temp to 1, filling input_total_square, total_sq_ft1 and sausages_req1 for the
                // share text built next.
                getValue();
                shareBody="\n" +
                        "\n" +
                        "Coatings Calculation"+"\n"+"\n"+
                        "ENTER DATA"+"\n"+"\n"+
                        "Total Linear Footage of seams= " +input_total_square+"\n"+"\n"+
                        "MATERIALS REQUIRED"+"\n"+
                                "Total Sq Ft Required= "+total_sq_ft1+"\n"+
                        "Sausages Required = "+sausages_req1;
                // Closed only after all three columns are read into the fields.
                c.close();

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_save_project:
                // Nonzero only for a loaded project, whose button onCreate relabeled DELETE; a new
                // entry goes to the save dialog instead.
                if(project_id!=0){
                    hu.deleteProject(XLFlashSheathingSeams.this,project_id,"xl_flash_penetration");
                }else{
                    showAlert();
                }
                break;

            case R.id.header_share_iv:
                hu.shareResult(shareBody,XLFlashSheathingSeams.this,"Coatings Calculator");
                break;

            case R.id.header_back_iv:
                onBackPressed();
                break;

            case R.id.tv_enter_data:
                selectValue(ll_enter_data, tv_enter_data);
                break;

            case R.id.tv_materials_req:

                // temp is set to 0 first, so getValue computes from the fields as they are now. The
                // results tab shows only when the call computed (temp now 1), not when the input
                // was refused.
                temp = 0;
                getValue();
                if(temp!=0) {
                    selectValue(ll_total_sq_req, tv_materials_req);
                }
                break;
        }

    }

    /**
     * Resets both tabs to the unselected colors and hides both panels, then highlights the given
     * tab and shows the given panel, so exactly one panel is visible after any call.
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
     * Toggle: when temp is 0 it computes the results and sets temp to 1, or leaves temp at 0 when
     * the input is refused. Otherwise it returns to the input view and resets temp to 0.
     */
    public void getValue() {

        // A blank field becomes "0", so an empty entry computes to zero square feet and zero
        // sausages instead of failing to parse.
        String footage_value = "" + et_footage_value.getText().toString().trim();

        //if empty set value 0
        if (footage_value.equals("")) {
            footage_value = "0";
        }


        if (temp == 0) {
            // Non-numeric text throws at the first parse, before any result field or string
            // changes, so the previous results stay and temp stays 0.
            try {
                //convert input value to double type
               double footage = Double.parseDouble(footage_value);
              input_total_square= Double.parseDouble(footage_value);

                // total square: footage * 12 in * 4 in wide / 144 sq in per sq ft
                double total_sq_ft = (footage * 12 *4.0) / 144;
                // Example: 100 ft gives 100 * 12 * 4 / 144 = 33.333, shown as "33.33".
                DecimalFormat decimalFormat = new DecimalFormat("##.##");//at most two decimal places
                total_sq_ft1=decimalFormat.format(total_sq_ft);
                et_total_req.setText(total_sq_ft1);

                // Uses the unrounded total, not the two-decimal string; continuing the example,
                // 33.333 / 1604 * 30 * 6 = 3.7406, shown as "3.74".
                double sausages_req = (total_sq_ft / 1604)* 30*6.0;
                 sausages_req1 = decimalFormat.format(sausages_req);
                et_required.setText(sausages_req1);

            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
                return;
            }
            // Reached only when the parse succeeded, which is what callers test for.
            temp = 1;

        } else {
            // A call while temp is 1 recomputes nothing and only returns to the input panel.
            selectValue(ll_enter_data, tv_enter_data);
            temp = 0;
        }

    }
    public void showAlert() {

        // Computes first so the values saved are fresh: temp is set to 0 so that getValue
        // computes, and it stays 0 when the input is refused, which saves nothing.
        temp = 0;
        getValue();
        if (temp == 0) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not cancelable, so the dialog closes only through its cancel or save views.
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
                // A blank name keeps the dialog open with a toast; only a nonblank name writes and
                // then dismisses.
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
        // Writes the project list entry first, then the calculation row, from the strings
        // showAlert just recomputed.
        controller.insert_MYPROJECT(project_name, "xl_flash_penetration", hu.Datetime() );
        controller.insert_AIRWARRIERFLASHWINDOWSH(hu.d2s(input_total_square),total_sq_ft1,sausages_req1);

    }


}
