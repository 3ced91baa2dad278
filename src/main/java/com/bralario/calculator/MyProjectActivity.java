/*
 * Lists saved projects and opens the calculator screen each one belongs to. onResume reloads the
 * rows from SQLController.readData and rebinds the list, so projects saved or deleted on another
 * screen show up when the user comes back here. A row tap reads that project's table key, id and
 * name by position, picks the activity for that key and passes the three values as extras, which
 * the calculator screen uses to load the stored record. The back icon fades the tapped view and
 * returns to the previous screen.
 */
package com.bralario.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralario.calculator.model.MyProjectAdapter;
import com.bralario.calculator.model.my_project;
import com.bralario.calculator.sqlite.SQLController;

import java.util.ArrayList;

public class MyProjectActivity extends Activity implements View.OnClickListener {
    TextView header_tv;
    ImageView header_back_iv;
    ListView listView_myproject;
    /**
     * Holds the rows behind the current adapter; onResume replaces it together with the adapter,
     * so the position handed to the click handler indexes the same list that is on screen.
     */
    ArrayList<my_project> mList = new ArrayList<>();
    private AlphaAnimation buttonClick;
    SQLController controller;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_project);

        //header text

        header_tv = findViewById(R.id.header_tv);
        header_back_iv = findViewById(R.id.header_back_iv);
        header_tv.setText("My Projects");
        listView_myproject = findViewById(R.id.listView_myproject);

        header_back_iv.setOnClickListener(this);
        buttonClick = new AlphaAnimation(1F, 0.1F);

        controller = new SQLController(MyProjectActivity.this);

        listView_myproject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped position, which matches the index in mList because the adapter
                // is built from that list.
                String table_name = mList.get(i).table_name;
                int project_id = mList.get(i).id;
                String proj_name = mList.get(i).project_name;

                // Each table key maps to one calculator screen; a key not in this chain leaves
                // mIntent null and the tap does nothing.
                Intent mIntent = null;
                if (table_name.equals("coating"))
                    mIntent = new Intent(getApplicationContext(), CoatingActivity.class);
                else if (table_name.equals("mj_cyln"))
                    mIntent = new Intent(getApplicationContext(), MultipleCylindricalActivity.class);
                else if (table_name.equals("mj_rect"))
                    mIntent = new Intent(getApplicationContext(), MultipleRectangularActivity.class);
                else if (table_name.equals("prime_cov"))
                    mIntent = new Intent(getApplicationContext(), PrimerCoverageActivity.class);
                else if (table_name.equals("sj_cyln"))
                    mIntent = new Intent(getApplicationContext(), SingleCylindricalActivity.class);
                else if (table_name.equals("sj_rect"))
                    mIntent = new Intent(getApplicationContext(), SingleRectangularActivity.class);
                else if (table_name.equals("xl_perm"))
                    mIntent = new Intent(getApplicationContext(), XLPermActivity.class);
                else if (table_name.equals("xl_flash_window"))
                    mIntent = new Intent(getApplicationContext(), XLFlashWindowOpening.class);
                else if (table_name.equals("xl_flash_penetration"))
                    mIntent = new Intent(getApplicationContext(), XLFlashSheathingSeams.class);
                if (mIntent != null) {
                    // These extra keys are the ones the calculator screens read back, e.g. a row
                    // with table key prime_cov and id 7 opens PrimerCoverageActivity with
                    // project_id 7.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("table_name", table_name);
                    mBundle.putString("proj_name", proj_name);
                    mBundle.putInt("project_id", project_id);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the project list whenever the activity resumes
        mList = controller.readData();
        MyProjectAdapter adapter = new MyProjectAdapter(getApplicationContext(), 0, mList);
        listView_myproject.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // The fade from full to one-tenth opacity runs on whichever view was tapped, before its id
        // is checked.
        v.startAnimation(buttonClick);
        if (v.getId() == R.id.header_back_iv)
            onBackPressed();
    }
}
