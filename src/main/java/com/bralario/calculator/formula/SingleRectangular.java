/*
 * Computes material for a single rectangular run from width, depth, linear length and a waste
 * percent, and returns seven quantities as strings rounded to at most two decimals. The gallon
 * figure is width times depth times twelve times the length, times 0.00433, raised by the waste
 * factor, and every other answer is a fixed multiple or fraction of it.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;

public class SingleRectangular {

    @SuppressLint("NewApi")
    public String[] calculator(double input_width, double input_depth, double input_linear, double input_est) {
        Log.d("width", "" + input_width);
        Log.d("depth", "" + input_depth);
        Log.d("linear", "" + input_linear);
        Log.d("estimared waste", "" + input_est);

        // Index order: gallons, 10.1 oz cartridges, 2 gallon pails, 5 gallon pails, sausages, 1.5
        // gallon units, quart cartridges.
        String[] answer = new String[7];
        double temp1 = input_est / 100;
        // Example: width 0.5, depth 0.5 and length 100 give 0.25 * 1200 * 0.00433, about 1.30, and
        // 15 percent waste makes about 1.49 gallons.
        double temp = input_width * input_depth * (input_linear * 12) * 0.00433;

        // 1 Adhere Gallon Calculation
        double Gallons = (temp1 * temp) + temp;
        DecimalFormat f = new DecimalFormat("##.##");
        answer[0] = f.format(Gallons) + "";
        Log.e("Gallons", Gallons + "");

        //  10.1 oz cartridges
        double Cartridges = (Gallons * 128) / 10.1;
        DecimalFormat f1 = new DecimalFormat("##.##");
        answer[1] = f1.format(Cartridges) + "";
        Log.e("10.1 oz cartridges", Cartridges + "");

        // 2 gallon pails
        double g2_Gallon = Gallons / 2;
        DecimalFormat f2 = new DecimalFormat("##.##");
        answer[2] = f2.format(g2_Gallon) + "";
        Log.e("2 gallon pails", g2_Gallon + "");

//      5 gallon pails
        double g5_Gallons = Gallons / 5;
        DecimalFormat f3 = new DecimalFormat("##.##");
        answer[3] = f3.format(g5_Gallons) + "";
        Log.e("5 gallon pails", g5_Gallons + "");

//      Sausage
        double Sausage = (Gallons * 128) / 20.0;
        // About 1.49 gallons give 1.49 * 128 / 20, about 9.56 sausages.
        DecimalFormat f4 = new DecimalFormat("##.##");
        answer[4] = f4.format(Sausage) + "";
        Log.e("Sausage", Sausage + "");

//      1.5 gallon units
        double g1_5_Gallons = Gallons / 1.5;
        DecimalFormat f5 = new DecimalFormat("##.##");
        answer[5] = f5.format(g1_5_Gallons) + "";
        Log.e("1.5 gallon units", g1_5_Gallons + "");

//      1 Qt. Cartridges
        double c1_cartridges = Gallons * 4;
        DecimalFormat f6 = new DecimalFormat("##.##");
        answer[6] = f6.format(c1_cartridges) + "";
        Log.e("1 Qt. Cartridges", c1_cartridges + "");
        return answer;
    }
}
