/*
 * Computes material for a single cylindrical run from its diameter, linear length and a waste
 * percent, and returns seven quantities as strings rounded to at most two decimals. The gallon
 * figure is 3.14 times the square of half the diameter, times length and 0.00433, raised by the
 * waste factor, and every other answer is a fixed multiple or fraction of it.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;

public class SingleCylindrical {

    @SuppressLint("NewApi")
    public String[] calculator(double input_diameter, double input_linear, double input_cylEst) {
        Log.d("input_diameter", "" + input_diameter);
        Log.d("linear", "" + input_linear);
        // Index order: gallons, 10.1 oz cartridges, 2 gallon pails, 5 gallon pails, sausages, 1.5
        // gallon units, quart cartridges.
        String[] answer = new String[7];

        double temp = input_cylEst / 100;
        // Example: diameter 4 and length 50 give 3.14 * 4 * 50 * 0.00433, about 2.72, and 5
        // percent waste makes about 2.86 gallons.
        double temp1 = (3.14 *
                (input_diameter / 2 * (input_diameter / 2))* input_linear) * 0.00433;

        // 1 Adhere Gallon Calculation
        double Gallons = temp1 + (temp * temp1);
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
