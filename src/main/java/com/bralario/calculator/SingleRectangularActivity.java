/*
 * Calculates sealant quantities for a single rectangular joint on a two-tab Android screen with
 * Enter Data and Results tabs. Width and depth are chosen in a picker dialog as whole inches plus
 * sixteenths and shown as text such as "3 5/16"; linear feet and estimated waste are typed.
 * getValue() parses these fields into decimal inches, passes them to SingleRectangular.calculator,
 * writes the seven results into the result fields and builds shareBody, which saving, sharing and
 * submitting all depend on. When started with a "table_name" extra, the activity loads a saved
 * project read-only, and the save button becomes a delete button.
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

import com.bralario.calculator.formula.SingleRectangular;
import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.sqlite.SQLController;

/**
 * One activity handles the clicks for the tabs, buttons and header icons, and handles the touches
 * on the width and depth fields, switching on the view id.
 */
public class SingleRectangularActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	
	EditText et_width, et_depth, et_linear, et_est_waste;
	EditText tv_sj_estwaste, tv_Gallons, tv_Cartridges, tv_2_Gallon_Pails, tv_5_Gallon_Pails, tv_Sausage_Packs, tv_1_5_Gallon_Units, tv_1_Cartridges;
	Button btn_save_project, btn_submit_quot;
	LinearLayout ll_enter_data, ll_results;
	ImageView header_share_iv, header_back_iv;
	TextView tv_enter_data, tv_results, header_tv, textView_projectname;    
    
    /**
     * Parsed inputs kept between calls: insertDatabase reads input_linear and input_est2 from the
     * most recent getValue() run.
     */
    double input_width=0.0, input_linear=0.0, input_est=0.0;
    String input_depth3;
    HelperUtility hu;
    
    int input_est1; 
    String input_est2, est_waste;
    /**
     * Result order, matching the labels in shareBody: gallons, 10.1 oz cartridges, 2 gallon pails,
     * 5 gallon pails, sausage packs, 1.5 gallon units, 1 qt cartridges.
     */
    String[] answer = new String[7];

    /**
     * Labels for the first picker; the picker index equals the whole number of inches.
     */
    final String[] width = {"0","1","2","3","4","5","6","7","8","9"};
    /**
     * Decimal inches for each entry of depthInches at the same index, e.g. index 5 pairs "5/16"
     * with "0.3125"; the two arrays must stay the same length and order.
     */
    final String[] depth = {"0","0.0625","0.125","0.1875", "0.25", "0.3125", "0.375", "0.4375", "0.5", "0.5625", "0.625", "0.6875", "0.75", "0.8125", "0.875", "0.9375"};
    final String[] depthInches = {"0","1/16","1/8","3/16", "1/4", "5/16", "3/8", "7/16", "1/2", "9/16", "5/8", "11/16", "3/4", "13/16", "7/8", "15/16"};
    
	/**
	 * widthdepth and widthdepth1 hold the width and depth in decimal inches that are passed to the
	 * calculator.
	 */
	double input_depth=0.0, input_depth1 =0.0, input_depth2=0.0, widthdepth=0.0,widthdepth1=0.0,input_depth4=0.0,input_depth5=0.0,input_depth6=0.0,input_depth7=0.0;
	String width_text, depth_text,depth_match,input_depth8,num_width,num_depth,s_width,input_depth9,input_depth10;
	String[] split,width_parts,depth_parts;
    /**
     * temp becomes 1 while the waste text contains a decimal point, and getValue() resets it to 0
     * after refusing the input.
     */
    int flag=0, temp=0,zero=1;
    String zs1,zs2;
    /**
     * Nonzero only when a saved project was opened; onClick uses it to choose between deleting and
     * saving.
     */
    int project_id=0;
	SQLController controller;
	/**
	 * Target of the picker dialog: 1 fills et_width, 2 fills et_depth.
	 */
	int id;
	String decimal,shareBody,project_name;        
    InputMethodManager imm;
    
    @SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_rectangular);	
		
		header_tv = (TextView)findViewById(R.id.header_tv);
		header_back_iv= (ImageView)findViewById(R.id.header_back_iv);
		header_tv.setText("Sealants");
		header_share_iv = (ImageView)findViewById(R.id.header_share_iv);
		header_share_iv.setOnClickListener(this);
		header_share_iv.setImageResource(R.drawable.ic_send);
		textView_projectname = (TextView)findViewById(R.id.textView_projectname);

		et_width = (EditText)findViewById(R.id.et_width);
		// TYPE_NULL stops the soft keyboard; values come from the picker dialog opened in
		// onTouch.
		et_width.setInputType(InputType.TYPE_NULL);
		et_depth = (EditText)findViewById(R.id.et_depth);
		et_depth.setInputType(InputType.TYPE_NULL);
		et_linear = (EditText)findViewById(R.id.et_linear);
		et_est_waste = (EditText)findViewById(R.id.et_est_waste);
		tv_sj_estwaste = (EditText)findViewById(R.id.tv_sj_estwaste);
		tv_Gallons = (EditText)findViewById(R.id.tv_Gallons);
		tv_Cartridges = (EditText)findViewById(R.id.tv_Cartridges);
		tv_2_Gallon_Pails = (EditText)findViewById(R.id.tv_2_Gallon_Pails);
		tv_5_Gallon_Pails= (EditText)findViewById(R.id.tv_5_Gallon_Pails);
		tv_Sausage_Packs = (EditText)findViewById(R.id.tv_Sausage_Packs);
		tv_1_5_Gallon_Units = (EditText)findViewById(R.id.tv_1_5_Gallon_Units);
		tv_1_Cartridges = (EditText)findViewById(R.id.tv_1_Cartridges);
		ll_enter_data = (LinearLayout)findViewById(R.id.ll_enter_data);
		ll_results = (LinearLayout)findViewById(R.id.ll_results);
		btn_submit_quot = (Button)findViewById(R.id.btn_submit_quot);
		btn_save_project = (Button)findViewById(R.id.btn_save_project);
		tv_enter_data = (TextView)findViewById(R.id.tv_enter_data);
		tv_results = (TextView)findViewById(R.id.tv_results);
		
		
		btn_save_project.setOnClickListener(this);
		btn_submit_quot.setOnClickListener(this);
		tv_enter_data.setOnClickListener(this);
		tv_results.setOnClickListener(this);
		header_back_iv.setOnClickListener(this);
		et_width.setOnTouchListener(this);
		et_depth.setOnTouchListener(this);

		
	    btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_save_project));
	    // Starts on the Enter Data tab with the results panel hidden.
	    selectValue(ll_enter_data,tv_enter_data);
	    hu=new HelperUtility();
	    controller = new SQLController(SingleRectangularActivity.this);
	    imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
	    
	    Intent i = getIntent();
		Bundle extras = i.getExtras();
		// The presence of "table_name" marks a request to show a saved project; project_id and
		// table_name together select the row to read.
		if (extras != null && extras.containsKey("table_name")) {			
		project_id  = extras.getInt("project_id");
		String table_name = extras.getString("table_name");
		String proj_name=extras.getString("proj_name");
		
		// Columns 1 to 4 of the row hold width text, depth text, linear feet and waste, in the
		// same order that insertDatabase writes them.
		Cursor c= controller.readSingleProjectData(project_id,table_name);
		
		if(c!=null)
		 {
			
			et_width.setText(c.getString(1));
			et_depth.setText(c.getString(2));
			et_linear.setText(c.getString(3));
			et_est_waste.setText(c.getString(4));
			hu.disebleEditText(et_width);
			hu.disebleEditText(et_depth);
			hu.disebleEditText(et_linear);
			hu.disebleEditText(et_est_waste);			
			// For a loaded project, the save button deletes instead; onClick chooses delete
			// because project_id is now nonzero.
			btn_save_project.setText("DELETE");
			
			btn_save_project.setBackgroundColor(getResources().getColor(R.color.btn_delete));
			header_share_iv.setVisibility(View.VISIBLE);
			// getValue() reads the fields just filled and builds the share text from them.
			hu.setMyProjecttext(proj_name+" (Single Joint - Rectangular)",textView_projectname, header_tv); 
			flag=1;
						
			getValue();
			c.close();
		 }
		}		
	    // Set whether or not a project was loaded, so the Results tab always takes the getValue()
	    // branch.
	    flag=1;

	}
	
	/**
	 * Parses the fields into the same values as getValue(), but for a mixed value such as "2 3/8"
	 * it stores only the whole part (2.0) in widthdepth and widthdepth1. The linear and waste text
	 * goes to the calculator directly.
	 */
	private void getValue1() {	
		
	     width_text=et_width.getText().toString().trim()+"";
	     depth_text=et_depth.getText().toString();

		width_parts= et_width.getText().toString().split("\\s|\\/");
		if(width_parts.length==1)
		{	
			input_depth3=width_parts[0];	
			widthdepth=Double.parseDouble(input_depth3);					
		}
		else
			{
			input_depth1 = Double.parseDouble(width_parts[0]);
			input_depth2=Double.parseDouble(width_parts[1]);
			input_depth4 =Double.parseDouble(width_parts[2]);                                                                            
			input_depth9 =input_depth2 + "/" + input_depth4;
			widthdepth = (input_depth1);
			input_depth3=input_depth1+" "+input_depth2+ "/" + input_depth4;
			}
				
		// Splitting on a space or slash turns "2 3/8" into three parts and "2" into one part; only
		// these two shapes are handled.
		depth_parts= depth_text.split("\\s|\\/");
		
		if(depth_parts.length==1)
		{					
			input_depth8=depth_parts[0];	
			widthdepth1=Double.parseDouble(input_depth8);	
			
		}
		else
		{
			input_depth5 = Double.parseDouble(depth_parts[0]);
			input_depth6 =Double.parseDouble(depth_parts[1]);
			input_depth7 =Double.parseDouble(depth_parts[2]);                                                                            
			input_depth10 =input_depth6 + "/" + input_depth7;
			
			widthdepth1 =(input_depth5);
			input_depth8=input_depth5+" "+input_depth6+ "/" + input_depth7;
			for (int i = 0; i < depthInches.length; i++) {
				if (input_depth3.equals(depthInches[i])) {
					depth_match = (depth[i]);
				}
			}

			
		}		
		
		 String width = width_text;
		 String depth = depth_text;		 
		 String linear =et_linear.getText().toString().trim()+"";
		 est_waste =et_est_waste.getText().toString().trim()+"";		 	 
		
		 if(width.equals(""))width="0";
		 if(depth.equals(""))depth="0";		 
		 if(linear.equals(""))linear="0";
		 if(est_waste.equals(""))est_waste="0";

		 try
		 {
			 input_width = Double.parseDouble(width);
			 input_depth = Double.parseDouble(depth);
		     input_linear = Double.parseDouble(linear);
		     input_est = Double.parseDouble(est_waste);
		     input_est1 = (int) input_est;
		     input_est2 = String.valueOf(input_est1);
		     
		     Log.d("indepth", input_depth3);
		     		     	 		 
		 }
		 catch(NumberFormatException e)
		 {
		 }		 
		 		 
		 SingleRectangular singleRectangular = new SingleRectangular();		 
		 answer = singleRectangular.calculator(widthdepth,widthdepth1,Double.parseDouble(linear),Double.parseDouble(est_waste));
		 
		 tv_sj_estwaste.setText(input_est2);		 
		 tv_Gallons.setText(answer[0]);
		 tv_Cartridges.setText(answer[1]);
		 tv_2_Gallon_Pails.setText(answer[2]);
		 tv_5_Gallon_Pails.setText(answer[3]);
		 tv_Sausage_Packs.setText(answer[4]);
		 tv_1_5_Gallon_Units.setText(answer[5]);
		 tv_1_Cartridges.setText(answer[6]);
	}

	@Override
	public void onClick(View v) {		
		// Every click hides the soft keyboard first, so typing in the linear or waste field ends
		// before a tab or button acts.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		hu.clickEffect(v);
		
		switch(v.getId())
		{
		
	case R.id.header_back_iv :
		 onBackPressed();
		break;
		
		case R.id.tv_enter_data :
			 selectValue(ll_enter_data,tv_enter_data);
		break;
		case R.id.tv_results :
			
				 // Switching to Results recomputes the values from the fields each time, so edits
				 // made on the Enter Data tab show up.
				 selectValue(ll_results,tv_results);				 
				 width_text = et_width.getText().toString();
				 depth_text = et_depth.getText().toString();
				 String linear =et_linear.getText().toString().trim()+"";
				 String est_waste =et_est_waste.getText().toString().trim()+"";		 	 
				
				 // Empty fields become "0" here so the splits below parse a number instead of an
				 // empty string.
				 if(width_text.equals(""))width_text="0";
				 if(depth_text.equals(""))depth_text="0";		 
				 if(linear.equals(""))linear="0";
				 if(est_waste.equals(""))est_waste="0";	 			 
			
			 	width_parts= width_text.split("\\s|\\/"); 
					 
					 if(width_parts.length==1)
					 {	
						 input_depth1=Double.parseDouble(width_parts[0]);	
						
					 }
				else
				   {
					input_depth1 = Double.parseDouble(width_parts[0]);
					input_depth2=Double.parseDouble(width_parts[1]);
					input_depth4 =Double.parseDouble(width_parts[2]);                                                                            
					// The int casts make the fraction match the table whether the field reads
					// "3/8" from the picker or "3.0/8.0" from a saved project.
					int widthNumerator = (int)input_depth2;
					int widthDenominator = (int)input_depth4;                                                                         
					input_depth9 =widthNumerator + "/" + widthDenominator;
					
					 // Finds the sixteenth's decimal value, e.g. "5/16" at index 5 gives
					 // depth_match "0.3125"; if no entry matches, depth_match keeps its earlier
					 // value.
					 for (int i = 0; i < depthInches.length; i++) {
								if (input_depth9.equals(depthInches[i])) {							
									 depth_match = (depth[i]);		
									
								}
							}
					}
					
				depth_parts= depth_text.split("\\s|\\/");	
				
				if(depth_parts.length==1)
				{					
					input_depth5=Double.parseDouble(depth_parts[0]);	
									
				}
				else
				   {
					input_depth5 = Double.parseDouble(depth_parts[0]);
					input_depth6=Double.parseDouble(depth_parts[1]);
					input_depth7 =Double.parseDouble(depth_parts[2]);                                                                            
					
					int depthNumerator = (int)input_depth6;
					int depthDenominator = (int)input_depth7;                                                                         
					input_depth10 =depthNumerator + "/" + depthDenominator;
					
					 // Same lookup for the depth fraction, with the result stored in s_width.
					 for (int i = 0; i < depthInches.length; i++) {
								if (input_depth10.equals(depthInches[i])) {							
									
									 s_width = (depth[i]);						
									
								}
							}
					
					
				}				
					
							 
			     
				// flag is set to 1 at the end of onCreate, so this always calls getValue().
				if(flag!=1)
				{
					getValue1();
					flag=0;				
				}
				else
				{
					getValue();
					flag=1;
				}
		break;

		
		case R.id.btn_save_project :	
			// A nonzero project_id means a saved project is shown, so the button deletes its
			// "sj_rect" record; otherwise it asks for a name and saves.
			if(project_id!=0)
			hu.deleteProject(this, project_id,"sj_rect");
			else
			{
			  	showAlert();				 
			}
		break;
		case R.id.btn_submit_quot :
			  // getValue() builds shareBody from the current fields, as a save does.
			  if (getValue())
			  hu.shareResult(shareBody, SingleRectangularActivity.this, "Single Joint - Rectangular");
		break;
		case R.id.header_share_iv :
			  // Shares the text built by the getValue() call in onCreate, since this icon is only
			  // made visible for a loaded project.
			  hu.shareResult(shareBody, SingleRectangularActivity.this, "Single Joint - Rectangular");
		break;	
		default:
		break;
		}
	}
	
	/**
	 * Tab switch: resets both tabs to the unselected colour and hides both panels, then highlights
	 * the given tab and shows its panel.
	 */
	private void selectValue(LinearLayout layout, TextView textView)
	{
		   tv_enter_data.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
		   tv_enter_data.setTextColor(getResources().getColor(R.color.white_color));
		   ll_enter_data.setVisibility(View.GONE);
		   tv_results.setBackgroundColor(getResources().getColor(R.color.coating_unslected));
		   tv_results.setTextColor(getResources().getColor(R.color.white_color));
		   ll_results.setVisibility(View.GONE);
		  
		   textView.setBackgroundColor(getResources().getColor(R.color.coating_selected));
		   textView.setTextColor(getResources().getColor(R.color.txt_color));
		   layout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns false and returns to the Enter Data tab when the waste has a decimal point or a
	 * field fails to parse. On success it fills the result fields and shareBody, then returns
	 * true.
	 */
	private boolean getValue() {	
		 String width = depth_match+"";
		 String depth = et_depth.getText().toString().trim()+"";
		 String depth1 = et_width.getText().toString().trim()+"";
		 String linear =et_linear.getText().toString().trim()+"";
		 String est_waste =et_est_waste.getText().toString().trim()+"";	
		 
		 if(depth1.equals(""))depth1="0";
		 if(depth.equals(""))depth="0";	
		
		 if(linear.equals(""))linear="0";
		 if(est_waste.equals(""))est_waste="0";
		
		// Shows a toast for each '.' found; for example, "10.5" sets temp to 1 and the whole
		// calculation is skipped.
		int len=est_waste.length();
		
		for(int i =0;i<len;i++)
        {	        	
         	if(est_waste.charAt(i)=='.')
        	{
        		Toast.makeText(getApplicationContext(), "Does not enter decimal value", Toast.LENGTH_LONG).show();
        		temp=1;
        	}
        	
        }			

         if(temp==0)
         {     	
        
		 try
		 {			 
			 
		     // Waste is kept as a whole number: "10" gives input_est 10.0, input_est1 10 and
		     // input_est2 "10".
		     input_linear = Double.parseDouble(linear);
		     input_est = Double.parseDouble(est_waste);
		     input_est1 = (int) input_est;
		     input_est2 = String.valueOf(input_est1);
		     
		     			 
			 // The width and depth are read again from the fields. An empty field splits into one
			 // empty part, which parseDouble rejects, so the catch below handles it.
			 width_text=et_width.getText()+"";	
			 depth_text=et_depth.getText().toString();

			 // "W N/D" is converted to W + N/D inches
			 width_parts= width_text.split("\\s|\\/");
				if(width_parts.length==1)
				{	
					input_depth3=width_parts[0];	
					widthdepth=Double.parseDouble(input_depth3);					
				}
				else
					{
					input_depth1 = Double.parseDouble(width_parts[0]);
					input_depth2=Double.parseDouble(width_parts[1]);
					input_depth4 =Double.parseDouble(width_parts[2]);                                                                            
					input_depth9 =input_depth2 + "/" + input_depth4;
					// Example: "2 3/8" splits into 2, 3 and 8, giving (8*2+3)/8 = 19/8 = 2.375
					// inches.
					widthdepth = ((input_depth4*input_depth1)+input_depth2) / input_depth4;
					// Concatenating the doubles gives "2.0 3.0/8.0"; this string is what
					// insertDatabase stores and what onCreate later puts back into the field.
					input_depth3=input_depth1+" "+input_depth2+ "/" + input_depth4;
					}
						
				depth_parts= depth_text.split("\\s|\\/");
				
				if(depth_parts.length==1)
				{					
					input_depth8=depth_parts[0];	
					widthdepth1=Double.parseDouble(input_depth8);					
				}
				else
					{
					input_depth5 = Double.parseDouble(depth_parts[0]);
					input_depth6 =Double.parseDouble(depth_parts[1]);
					input_depth7 =Double.parseDouble(depth_parts[2]);                                                                            
					input_depth10 =input_depth6 + "/" + input_depth7;
					widthdepth1 = ((input_depth7*input_depth5)+input_depth6) / input_depth7;
					input_depth8=input_depth5+" "+input_depth6+ "/" + input_depth7;	
					}
					 Log.d("widthdepth1", widthdepth+"");
					 Log.d("widthdepth", widthdepth+"");	
				} 
		 catch(NumberFormatException e)
		 {
			 // Any parse failure also leaves the result fields and shareBody unchanged from the
			 // previous successful run.
			 Toast.makeText(getApplicationContext(), "Please enter valid value", Toast.LENGTH_LONG).show();
			 selectValue(ll_enter_data,tv_enter_data);
			 return false;
		 }
		 		 
		 SingleRectangular singleRectangular = new SingleRectangular();		 
		 // The int waste is widened to double for the calculator, so any fraction of a percent is
		 // already dropped.
		 answer = singleRectangular.calculator(widthdepth,widthdepth1,input_linear,input_est1);
		 
		 tv_sj_estwaste.setText(input_est2);		 
		 tv_Gallons.setText(answer[0]);
		 tv_Cartridges.setText(answer[1]);
		 tv_2_Gallon_Pails.setText(answer[2]);
		 tv_5_Gallon_Pails.setText(answer[3]);
		 tv_Sausage_Packs.setText(answer[4]);
		 tv_1_5_Gallon_Units.setText(answer[5]);
		 tv_1_Cartridges.setText(answer[6]);
		 // The share text reports width and depth in decimal inches, not in the fraction form the
		 // user picked.
		 shareBody= "\n\nSingle Joint - Rectangular Calculation\n\n" +
			
			"ENTER DATA\n\nWidth (in.) = "+widthdepth+"\nDepth (in.) = "+widthdepth1+"\nLinear Ft. = "+input_linear+
			"\nEstimated waste = "+input_est+
			"\n\nRESULTS\n"+"Gallons = "+answer[0]
			+"\n"+"10.1 oz. Cartridges = "+answer[1]+
			"\n"+"2 Gallon Pails = "+answer[2]+
			"\n"+"5 Gallon Pails = "+answer[3]+
			"\n"+"Sausage Packs = "+answer[4]+
			"\n"+"1.5 Gallon Units = "+answer[5]+
			"\n"+"1 Qt. Cartridges = "+answer[6];										
		 
      }
         else
         {
        	 // Refused input leaves the user on Enter Data; temp is cleared so the next attempt is
        	 // checked again.
        	 selectValue(ll_enter_data,tv_enter_data);
      	     temp=0;
      	     return false;
         }
         return true;
	}
	
	public void showAlert() {
		// Recomputes results from the current fields so the saved values match what is on screen;
		// nothing is saved when the fields are refused.
		if (!getValue()) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Not cancelable, so the dialog closes only through the cancel or save label.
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
				// An empty or all-space name is refused and the dialog stays open for another try.
				if (!project_name.equals("")) {					

					insertDatabase();					
					alert.dismiss();					
				} else {
					Toast.makeText(getApplicationContext(),"Please enter your project name.", Toast.LENGTH_LONG).show();					
				}
			}
		});
		alert.show();
	}
	  
    
    /**
     * Writes two rows: a project entry named by the user with the "sj_rect" tag and the current
     * time, then the inputs and seven results from the last getValue() run.
     */
    private void insertDatabase() {    	
				
    	controller.insert_MYPROJECT(project_name,"sj_rect",hu.Datetime());
    	// Width and depth are saved as their text forms (input_depth3, input_depth8) so that
    	// reloading shows the same field text.
    	controller.insert_SJ_RECT(input_depth3,input_depth8,hu.d2s(input_linear),input_est2,
    			 answer[0], answer[1], answer[2], answer[3], answer[4], answer[5], answer[6]);
    }  
    /**
     * Builds a two-wheel picker: the first wheel chooses whole inches from 0 to 9, the second
     * chooses sixteenths from 0 to 15/16. Set writes the choice into the field chosen by id.
     */
    private void showAlertPicker(final int id) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    LayoutInflater inflater = getLayoutInflater();
	    View dialogView = inflater.inflate(R.layout.picker_dialog, null);
	    builder.setView(dialogView);
	    final AlertDialog alert = builder.create();
	    
	    final NumberPicker numberPicker1 = (NumberPicker)dialogView.findViewById(R.id.numberPicker1);
	    final NumberPicker numberPicker2 = (NumberPicker)dialogView.findViewById(R.id.numberPicker2);
	    Button picker_bt_set = (Button)dialogView.findViewById(R.id.picker_bt_set);
	    Button picker_bt_cancel = (Button)dialogView.findViewById(R.id.button1);
	    
	    numberPicker1.setMinValue(0);
	    // The max values match the last indices of width and depthInches; setDisplayedValues needs
	    // at least that many labels.
	    numberPicker1.setMaxValue(9);
	    numberPicker1.setDisplayedValues(width);	
	    
	    numberPicker2.setMinValue(0);
	    numberPicker2.setMaxValue(15);
	    numberPicker2.setDisplayedValues(depthInches);	    

	    picker_bt_set.setOnClickListener(new View.OnClickListener() {           
	         @Override
	         public void onClick(View v) {     

	        	
	          // The text written here is replaced by the if/else below, which drops a zero
	          // fraction: 3 and "0" give "3", while 3 and "5/16" give "3 5/16".
	          if(id==1){
	              et_width.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
	              num_width = depthInches[numberPicker2.getValue()];
	              Log.d("num", num_width+"");
	              
	              // matches("0") is a whole-string regex match, so only the "0" entry counts as no
	              // fraction.
	              if(num_width.matches("0")){
	            	  et_width.setText(width[numberPicker1.getValue()]);
	              }
	              else {
	            	  et_width.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
	              }
	              }	      	           	            
	        	  else if(id==2){
	              et_depth.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
	              num_depth = depthInches[numberPicker2.getValue()];
	              Log.d("num", num_depth+"");
	              
	              if(num_depth.matches("0")){
	            	  et_depth.setText(width[numberPicker1.getValue()]);
	              }
	              else {
	            	  et_depth.setText(width[numberPicker1.getValue()]+" "+depthInches[numberPicker2.getValue()]);
	              }	                      	             
	              }	             
	             alert.dismiss();	      
	         }
	    });

	    alert.show();
	   
	    // This listener is set after show(), which still works because the cancel button can only
	    // be clicked after the dialog is visible.
	    picker_bt_cancel.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {				
				alert.dismiss();				
			}
		});    
	}

		@Override
		public boolean onTouch(View v, MotionEvent event) {			

			// Only the press starts the picker, so a single tap opens one dialog instead of one
			// for each touch event.
			if(  event.getAction() == MotionEvent.ACTION_DOWN ) 
			{ 	
			 switch(	v.getId()	)  
			 { 	
			    case R.id.et_depth  :	
				   id = 2;
				break;	
				
			    case R.id.et_width  :	
			       id = 1;
			    break;		
			    // Only et_width and et_depth register this listener, so other ids do not reach
			    // this switch.
			    default:
			        break;
			  }showAlertPicker(id); 
					 
			  } 	
			  // Returning false leaves the event unconsumed, so the field still gets its normal
			  // touch handling.
			  return false;
		  }

}
