/*
 * Estimates primer from a depth, a linear length and a waste percent, returning gallons, quarts
 * and pints as strings rounded to at most two decimals.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;

public class PrimerCoverage {

    @SuppressLint("NewApi")
    public String[] calculator(double input_depth, double input_linear, double input_est) {
        String[] answer = new String[3];

        Log.d("depth", "" + input_depth);
        Log.d("linear", "" + input_linear);

        double temp = input_est / 100;
        // Example: depth 1 and length 60 give 2 * 720 / 144 / 100 = 0.1 gallon; 10 percent waste
        // makes 0.11, which is 0.44 quarts and 0.88 pints.
        double temp1 = (2.00 * input_depth) * (input_linear * 12) / 144 / 100;

        // 1 Adhere Gallon Calculation
        double Gallons = temp1 + (temp * temp1);
        DecimalFormat f = new DecimalFormat("##.##");
        answer[0] = f.format(Gallons) + "";
        Log.e("Gallons", Gallons + "");

        //  Quarts
        double Quarts = Gallons / 0.25;
        DecimalFormat f1 = new DecimalFormat("##.##");
        answer[1] = f1.format(Quarts) + "";
        Log.e("Quarts", Quarts + "");

        // Pints
        double Pints = Gallons / 0.125;
        DecimalFormat f2 = new DecimalFormat("##.##");
        answer[2] = f2.format(Pints) + "";
        Log.e("Pints", Pints + "");
        return answer;
    }
}
