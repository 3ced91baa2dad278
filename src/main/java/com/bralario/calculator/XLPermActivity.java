/*
 * Runs a one-screen calculator that turns a chosen substrate and a project area in square feet
 * into gallons of coating and five-gallon pails, and saves, shows again, shares or deletes such a
 * project. onCreate fills two parallel substrate lists and, when launched with a table_name extra,
 * loads a stored row, locks the inputs and turns the save button into a delete button. getValue
 * does the arithmetic and writes the shared fields input_total_square, total_value1, total_gallon1
 * and product_id, which the share text and insertDatabase read afterwards, so it must run before
 * either. The temp flag decides whether a getValue call calculates or returns to the data tab, and
 * callers read it to learn whether the input parsed.
 */
package com.bralario.calculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Handles clicks for its own header icons, tabs and save button, dispatching them by view id in
 * onClick.
 */
public class XLPermActivity extends AppCompatActivity implements View.OnClickListener {

    TextView header_tv;
    ImageView header_back_iv;
    TextView tv_enter_data, tv_materials_req;
    LinearLayout ll_materials_req, ll_enter_data;
    Button btn_save_project;
    ImageView header_share_iv;
    TextView textView_projectname;
    Spinner spinner_product;
    EditText et_total_sq_ft, et_coating_est, et_gallons;

    /**
     * Substrate names shown in the spinner; index i pairs with list_product_value.get(i), and the
     * index itself is what gets saved and restored, so entries must keep their order and both
     * lists must stay the same length.
     */
    ArrayList<String> list_product = new ArrayList<>();

    /**
     * Multiplier per substrate used by getValue; Concrete Block at index 0, for example, gives 22
     * gallons per 1604 sq ft.
     */
    ArrayList<Integer> list_product_value = new ArrayList<>();
    /**
     * Stays 0 for a new calculation; a nonzero id from the intent marks a loaded project, which
     * makes the save button delete instead of save.
     */
    int project_id = 0;
    HelperUtility hu;
    SQLController controller;
    /**
     * 0 means the next getValue call calculates, 1 means it returns to the data tab; callers set
     * it to 0 and check it afterwards.
     */
    int temp = 0;
    double product = 0;
    /**
     * Results of the last successful getValue, kept as fields so the share text and insertDatabase
     * use the same values shown on screen.
     */
    double input_total_square = 0;
    String total_value1;
    String total_gallon1;
    /**
     * Spinner position as a string; this is what gets stored and later parsed back with
     * Integer.parseInt in onCreate.
     */
    String product_id;
    String project_name;
    /**
     * Set only in onCreate for a loaded project, in the same branch that makes the share icon
     * visible.
     */
    String shareBody;
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlperm);
        header_tv = (TextView) findViewById(R.id.header_tv);
        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);
        tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
        tv_materials_req = (TextView) findViewById(R.id.tv_materials_req);
        ll_materials_req = (LinearLayout) findViewById(R.id.ll_materials_req);
        ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);

        spinner_product = (Spinner) findViewById(R.id.spinner_product);
        et_total_sq_ft = (EditText) findViewById(R.id.et_total_sq_ft);
        et_coating_est = (EditText) findViewById(R.id.et_coating_est);
        et_gallons = (EditText) findViewById(R.id.et_gallons);
        btn_save_project = (Button) findViewById(R.id.btn_save_project);
        textView_projectname = (TextView) findViewById(R.id.textView_projectname);

        header_tv.setText(Html.fromHtml("XL-Perm<sup>ULTRA</sup> VP"));
        header_back_iv.setOnClickListener(this);
        tv_enter_data.setOnClickListener(this);
        tv_materials_req.setOnClickListener(this);
        btn_save_project.setOnClickListener(this);
        header_share_iv = (ImageView) findViewById(R.id.header_share_iv);
        header_share_iv.setOnClickListener(this);

        list_product.add("Concrete Block");
        list_product.add("Densglass");
        list_product.add("National Gypsum Gold Bond eXP Glass Mat Sheathing");
        list_product.add("National Gypsum Permabase Cement Board");
        list_product.add("USG SecuRock Glass Mat Sheathing");
        list_product.add("CertainTeed GlasRoc Sheathing");
        list_product.add("USG SecuRock Cement Roof  Board");
        list_product.add("OSB");

        list_product_value.add(22);
        list_product_value.add(14);
        list_product_value.add(14);
        list_product_value.add(10);
        list_product_value.add(19);
        list_product_value.add(19);
        list_product_value.add(12);
        list_product_value.add(15);

        hu = new HelperUtility();
        controller = new SQLController(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        ArrayAdapter<String> ad_usertyp = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list_product);
        spinner_product.setAdapter(ad_usertyp);
        // Opens on the data tab; selectValue hides the materials panel.
        selectValue(ll_enter_data, tv_enter_data);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        if (extras != null) {
            // Only a launch that names a table loads a saved project; any other extras leave the
            // screen as a blank new calculation.
            if (extras.containsKey("table_name")) {
                project_id = extras.getInt("project_id");
                String table_name = extras.getString("table_name");
                String proj_name = extras.getString("proj_name");
                // Columns 1 to 4 are read as spinner position, square feet, gallons and pails, the
                // order in which insertDatabase hands values to insert_AIRWARRIER.
                Cursor c = controller.readSingleProjectData(project_id, table_name);
                if (c != null) {
                    String pos = c.getString(1);
                    // The stored value is the index saved from product_id, so it must still be a
                    // valid position in list_product.
                    spinner_product.setSelection(Integer.parseInt(pos));
                    et_total_sq_ft.setText(c.getString(2));
                    et_coating_est.setText(c.getString(3));
                    et_gallons.setText(c.getString(4));

                    // Saved projects are view-only: inputs and spinner are locked, and the button
                    // becomes DELETE, which onClick routes to deleteProject because project_id is
                    // now nonzero.
                    hu.disebleEditText(et_total_sq_ft);
                    hu.disebleEditText(et_coating_est);
                    hu.disebleEditText(et_gallons);
                    spinner_product.setClickable(false);
                    spinner_product.setEnabled(false);

                    btn_save_project.setText("DELETE");
                    btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
                    header_share_iv.setVisibility(View.VISIBLE);
                    hu.setMyProjecttext(proj_name + " (Air Barrier)", textView_projectname, header_tv);

                    // Recomputes from the restored square feet and substrate, overwriting both
                    // result fields and filling the values the share text below reads; temp ends
                    // at 1. For 3208 sq ft of OSB the text says 30 gallons and 6 pails, and the
                    // area prints as 3208.0 because a double is concatenated.
                    getValue();
                    shareBody = "\n\nCoatings Calculation\n\n" +
                            "ENTER DATA\n" +
                            "Substrate = " + list_product.get(Integer.parseInt(pos)) + "\n" +
                            "Total Sq. Ft. Of Project = " + input_total_square + "\n\n" +
                            "MATERIALS REQUIRED\n" +
                            "Gallons required  = " + total_value1 + "\n" +
                            "#5 gallon Pails required = " + total_gallon1;
                    c.close();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The save button deletes when a project is loaded and otherwise asks for a name through
        // showAlert.
        switch (view.getId()) {
            case R.id.header_back_iv:
                onBackPressed();
                break;
            case R.id.tv_enter_data:
                selectValue(ll_enter_data, tv_enter_data);
                break;
            case R.id.tv_materials_req:
                // temp is set to 0 first, so getValue calculates from the fields as they are now
                // and sets temp to 1, and the materials tab opens. It stays 0 when the input is
                // refused.
                temp = 0;
                getValue();
                if (temp != 0) {
                    selectValue(ll_materials_req, tv_materials_req);
                }
                break;
            case R.id.btn_save_project:
                if (project_id != 0) {
                    // deleteProject receives the same "xl_perm" table name that insertDatabase
                    // passes to insert_MYPROJECT.
                    hu.deleteProject(this, project_id, "xl_perm");
                } else {
                    showAlert();
                }
                break;
            case R.id.header_share_iv:
                hu.shareResult(shareBody, this, "Coatings Calculator");
                break;
        }
    }


    /**
     * Resets both tabs to the unselected colours and hides both panels first, so only the passed
     * panel ends up visible and highlighted.
     */
    private void selectValue(LinearLayout ly, TextView txt) {
        tv_enter_data.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
        tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
        ll_enter_data.setVisibility(View.GONE);

        tv_materials_req.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
        tv_materials_req.setTextColor(getResources().getColor(R.color.white_color));
        ll_materials_req.setVisibility(View.GONE);

        txt.setBackgroundColor(getResources().getColor(R.color.coating_selected));
        txt.setTextColor(getResources().getColor(R.color.txt_color));
        ly.setVisibility(View.VISIBLE);
    }

    /**
     * Recalculates from the current input, or returns to the data tab, depending on temp. Every
     * call flips temp, except a calculation that the input refuses.
     */
    public void getValue() {
        int pos_spinner = spinner_product.getSelectedItemPosition();
        // Indexes the value list by the spinner position, so the chosen name and its multiplier
        // always match.
        product = list_product_value.get(pos_spinner);
        product_id = pos_spinner + "";
        Log.e("123", pos_spinner + "==============");
        // An empty field becomes "0", so a blank area gives 0 gallons and 0 pails instead of the
        // error toast.
        String total_sq = et_total_sq_ft.getText().toString().trim() + "";
        if (total_sq.equals("")) {
            total_sq = "0";
        }
        // temp alternates between calculating the results and going back to the data tab
        if (temp == 0) {
            try {
                input_total_square = Double.parseDouble(total_sq);
                // Example: 1604 sq ft of Concrete Block (22) gives 1604 / 1604 * 22 = 22 gallons,
                // and dividing by 5 below gives 4.4 pails.
                double total_value = input_total_square / 1604.0 * product;

                // "##.##" rounds to at most two decimals and drops trailing zeros, so 22.0 shows
                // as "22" and 4.4 as "4.4".
                DecimalFormat f = new DecimalFormat("##.##");
                total_value1 = f.format(total_value);
                et_coating_est.setText(total_value1);

                double total_gallon = total_value / 5;
                DecimalFormat f1 = new DecimalFormat("##.##");
                total_gallon1 = f1.format(total_gallon);
                et_gallons.setText(total_gallon1);
            } catch (NumberFormatException e) {
                // Returns before temp is set, so temp stays 0 and the caller keeps the data tab or
                // skips the save dialog.
                Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
                return;
            }
            temp = 1;
        } else {
            // With temp at 1 nothing is recalculated; the data tab is shown again and temp drops
            // back to 0.
            selectValue(ll_enter_data, tv_enter_data);
            temp = 0;
        }
    }

    public void showAlert() {
        // Calculates before the dialog opens so the values to insert are current; temp is set to
        // 0 first so that getValue calculates, and it stays 0 when the input is refused.
        temp = 0;
        getValue();
        if (temp == 0) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Back presses and outside taps do not close the dialog; only Cancel or a Save with a name
        // dismisses it.
        builder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dialog_projectname, null);
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();

        TextView alert_cancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
        TextView alert_save = (TextView) dialogView.findViewById(R.id.alert_save);
        final EditText alert_et_projectname = (EditText) dialogView.findViewById(R.id.alert_et_projectname);

        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        alert_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                project_name = alert_et_projectname.getText().toString().trim();
                // A name that is blank after trimming keeps the dialog open with a toast, and
                // nothing is inserted.
                if (!project_name.equals("")) {
                    // Inserts before dismissing, using the fields set by the getValue call that
                    // ran before the dialog opened.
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
        // Writes two rows in this order: the project entry with its name, "xl_perm" and
        // hu.Datetime(), then the calculation with the spinner index, square feet through hu.d2s,
        // and gallons and pails as formatted on screen.
        controller.insert_MYPROJECT(project_name, "xl_perm", hu.Datetime());
        controller.insert_AIRWARRIER(product_id, hu.d2s(input_total_square), total_value1, total_gallon1);
    }
}
