/*
 * Computes coating coverage from a solids percent (product), required dry mils, area and a waste
 * percent, and returns three strings rounded to at most two decimals: square feet per gallon, wet
 * mils and gallons including waste. Infinite or NaN gallon figures are reported as 0.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Coating {

    @SuppressLint("NewApi")
    public String[] calculator_coating(double input_dry_mill, double input_total_square, double product,double input_coat_est) {
        Log.d("% Volume Solids of paint or coating", "" + product);
        Log.d("Required Dry Mill Coverage, mills", "" + input_dry_mill);
        Log.d("input_total_square", "" + input_total_square);
        Log.d("estimated waste", "" + input_coat_est);

        double temp1;
        double gallon;
        double one_solid_gallon = 1604;
        String[] answer = new String[3];

        // Waste percent as a fraction, so 10 becomes 0.1.
        double temp = input_coat_est / 100;
        double hide = one_solid_gallon / input_dry_mill;
        Log.d("hide", "" + hide);

        // A dry mil input of 0 makes hide infinite; it is set to 0, which makes the gallon figure
        // infinite or NaN below, and those checks turn it to 0.
        if (String.valueOf(hide).equals("Infinity")) {
            hide = 0;
        }

        // Example: 50 percent at 4 dry mils gives hide 1604 / 4 = 401, then 401 / 2 = 200.5 sq ft
        // per gallon, and mills 4 / 0.5 = 8.
        double sq_ft_dry_gallon = hide / (100 / product);
        DecimalFormat f = new DecimalFormat("##.##");
        answer[0] = f.format(sq_ft_dry_gallon) + "";
        Log.e("sq_ft_dry_gallon", sq_ft_dry_gallon + "");

        double mills = input_dry_mill / (product / 100);
        DecimalFormat f1 = new DecimalFormat("##.##");
        answer[1] = f1.format(mills) + "";
        Log.e("mills", mills + "");

        // 1000 sq ft at 200.5 sq ft per gallon is about 4.99 gallons, and 10 percent waste raises
        // it to "5.49".
        temp1 = input_total_square / sq_ft_dry_gallon;
        gallon = temp1 + (temp * temp1);
        Log.e("gallon", gallon + "");

        if (String.valueOf(gallon).equals("NaN")) {
            gallon = 0;
        }

        if (String.valueOf(gallon).equals("Infinity")) {
            gallon = 0;
        }

        DecimalFormat f2 = new DecimalFormat("##.##");
        answer[2] = f2.format(gallon) + "";

        return answer;
    }

    @SuppressLint("NewApi")
    private String getRealValue(double myValue) {
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(340);
        Log.e("df.format(myValue)", df.format(myValue));
        return df.format(myValue);
    }
}
