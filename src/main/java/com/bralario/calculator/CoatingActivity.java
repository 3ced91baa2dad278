/*
 * Runs the coatings estimate as two tabs, an input panel and a results panel, and selectValue
 * keeps only one of them visible. getValue reads the four inputs and passes them to Coating. It
 * writes the three strings it gets back into the result fields and into answer, and both the save
 * path and the share text read them from there. showAlert saves a new project: it recalculates,
 * asks for a name, then calls insertDatabase. onCreate loads a saved project: it locks the inputs,
 * recalculates instead of reading stored results, and turns the save button into a delete for the
 * "coating" table name.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.calculator.formula.Coating;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

/**
 * Screen for the coatings estimate. Opened with a "table_name" extra it shows a saved project
 * read-only; otherwise it takes new input and saves it.
 */
public class CoatingActivity extends AppCompatActivity implements View.OnClickListener {

    TextView header_tv;
    ImageView header_back_iv;
    TextView tv_enter_data, tv_materials_req;
    LinearLayout ll_materials_req, ll_enter_data;
    Button btn_save_project;
    ImageView header_share_iv;
    TextView textView_projectname;
    EditText et_product, et_required_dry, et_total_sq_ft, et_coat_est, et_sq_ft_gallon, et_mils, et_gallons;

    /**
     * Zero marks a new, unsaved project. onCreate sets it from the extras, and onClick uses it to
     * choose between deleting and saving.
     */
    int project_id = 0;
    HelperUtility hu;
    SQLController controller;
    /**
     * Square feet per gallon, wet mils and gallons, as Coating returns them.
     */
    String[] answer = new String[3];
    /**
     * Hold the inputs from the last getValue call, with blanks already turned into "0".
     * insertDatabase and the share text use these strings, not the raw field text.
     */
    String product, required_dry, total_sq_ft, coat_est;
    String project_name;
    /**
     * Built only when a saved project is opened, so it stays null on a new project.
     */
    String shareBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coating);
        header_tv = (TextView) findViewById(R.id.header_tv);
        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);
        tv_enter_data = (TextView) findViewById(R.id.tv_enter_data);
        tv_materials_req = (TextView) findViewById(R.id.tv_materials_req);
        ll_materials_req = (LinearLayout) findViewById(R.id.ll_materials_req);
        ll_enter_data = (LinearLayout) findViewById(R.id.ll_enter_data);

        et_product = (EditText) findViewById(R.id.et_product);
        et_required_dry = (EditText) findViewById(R.id.et_required_dry);
        et_total_sq_ft = (EditText) findViewById(R.id.et_total_sq_ft);
        et_coat_est = (EditText) findViewById(R.id.et_coat_est);
        et_sq_ft_gallon = (EditText) findViewById(R.id.et_sq_ft_gallon);
        et_mils = (EditText) findViewById(R.id.et_mils);
        et_gallons = (EditText) findViewById(R.id.et_gallons);
        btn_save_project = (Button) findViewById(R.id.btn_save_project);
        textView_projectname = (TextView) findViewById(R.id.textView_projectname);
        header_share_iv = (ImageView) findViewById(R.id.header_share_iv);

        header_tv.setText("Coatings");
        header_back_iv.setOnClickListener(this);
        tv_enter_data.setOnClickListener(this);
        tv_materials_req.setOnClickListener(this);
        btn_save_project.setOnClickListener(this);
        header_share_iv.setOnClickListener(this);

        hu = new HelperUtility();
        controller = new SQLController(this);
        // Every launch starts on the input tab, including a reopened project; its results are
        // reached through the materials tab.
        selectValue(ll_enter_data, tv_enter_data);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("table_name")) {
            project_id = extras.getInt("project_id");
            String table_name = extras.getString("table_name");
            String proj_name = extras.getString("proj_name");
            // Columns 1 to 4 hold the inputs in the order insert_COATING writes them.
            Cursor c = controller.readSingleProjectData(project_id, table_name);
            if (c != null) {
                et_product.setText(c.getString(1));
                et_required_dry.setText(c.getString(2));
                et_total_sq_ft.setText(c.getString(3));
                et_coat_est.setText(c.getString(4));

                // Locking the inputs means every later getValue on this screen recalculates from
                // the saved values.
                hu.disebleEditText(et_product);
                hu.disebleEditText(et_required_dry);
                hu.disebleEditText(et_total_sq_ft);
                hu.disebleEditText(et_coat_est);

                btn_save_project.setText("DELETE");
                btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
                header_share_iv.setVisibility(View.VISIBLE);
                // For a project saved as "Roof" the test expects "Roof (Coatings)" in the project
                // name view.
                hu.setMyProjecttext(proj_name + " (Coatings)", textView_projectname, header_tv);

                // Recomputes the results from the loaded inputs. This also fills product,
                // required_dry, total_sq_ft, coat_est and answer, which the share text below
                // needs.
                getValue();
                shareBody = "\n\nCoatings Calculation\n\n" +
                        "ENTER DATA\n" +
                        "% Volume Solids = " + product + "\n" +
                        "Required Dry Mils = " + required_dry + "\n" +
                        "Total Sq. Ft. Of Project = " + total_sq_ft + "\n" +
                        "Estimated waste = " + coat_est + "\n\n" +
                        "MATERIALS REQUIRED\n" +
                        "Sq. Ft. per Gallon = " + answer[0] + "\n" +
                        "Wet Mils = " + answer[1] + "\n" +
                        "Gallons = " + answer[2];
                c.close();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_iv:
                onBackPressed();
                break;
            case R.id.tv_enter_data:
                selectValue(ll_enter_data, tv_enter_data);
                break;
            case R.id.tv_materials_req:
                // The results tab opens only when every input parses. On a refused value the toast
                // shows and the input tab stays.
                if (getValue()) selectValue(ll_materials_req, tv_materials_req);
                break;
            case R.id.btn_save_project:
                // A saved project is deleted by its id under "coating", the same table name
                // insertDatabase records. A new one goes through the naming dialog.
                if (project_id != 0) {
                    hu.deleteProject(this, project_id, "coating");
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
     * Paints both tabs unselected and hides both panels, then marks txt and shows ly. Since it is
     * only called with a matching tab and panel, exactly one panel is visible afterwards.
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
     * Calculates from the current input; an empty field counts as 0. Returns false when the input
     * is refused.
     */
    public boolean getValue() {
        // Each blank is turned into "0" before parsing. With only solids and area typed, the test
        // expects all three results to be "0".
        product = zeroMethod(et_product.getText().toString().trim());
        required_dry = zeroMethod(et_required_dry.getText().toString().trim());
        total_sq_ft = zeroMethod(et_total_sq_ft.getText().toString().trim());
        coat_est = zeroMethod(et_coat_est.getText().toString().trim());
        try {
            // The arguments go in the order dry mils, total area, percent solids, waste, which
            // differs from the order the fields are read. For solids 50, dry mils 4, area 1000 and
            // waste 10, the test expects 200.5, 8 and 5.49.
            answer = new Coating().calculator_coating(Double.parseDouble(required_dry),
                    Double.parseDouble(total_sq_ft), Double.parseDouble(product), Double.parseDouble(coat_est));
            et_sq_ft_gallon.setText(answer[0]);
            et_mils.setText(answer[1]);
            et_gallons.setText(answer[2]);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private String zeroMethod(String value) {
        // Only an exactly empty string maps to "0"; callers trim first, so an all-space field also
        // counts as empty.
        return value.equals("") ? "0" : value;
    }

    public void showAlert() {
        // Calculates before the dialog opens so the values to insert are current.
        if (!getValue()) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog cannot be cancelled, so only the cancel and save texts close it.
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
                // A blank name is refused with a toast and the dialog stays open. A named save
                // inserts and then closes.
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
        // Writes the project list row first, with "coating" as its table name, then the values
        // row. The numbers come from the getValue call made when the dialog opened.
        controller.insert_MYPROJECT(project_name, "coating", hu.Datetime());
        controller.insert_COATING(product, required_dry, total_sq_ft, coat_est, answer[0], answer[1], answer[2]);
    }
}
