/*
 * Adds up material for up to five rectangular runs, each given a width, a depth and a linear
 * length, with one waste percent applied to all, and returns eight quantities as strings rounded
 * to at most two decimals. Each run's term is width times depth times twelve times its length,
 * times 0.00433, raised by the waste factor before the terms are summed. Cartridge, pail, sausage,
 * unit and final counts are all derived from that gallon total.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;

public class MultipleRectangular {

    @SuppressLint("NewApi")
    public String[] calculator(double input_width1, double input_depth1, double input_linear1,
                               double input_width2, double input_depth2, double input_linear2,
                               double input_width3, double input_depth3, double input_linear3,
                               double input_width4, double input_depth4, double input_linear4,
                               double input_width5, double input_depth5, double input_linear5,
                               double input_est1
                               ) {

        // Index order: gallons, 10.1 oz cartridges, 2 gallon pails, 5 gallon pails, sausages, 1.5
        // gallon units, quart cartridges, and the total divided by 50.
        String[] answer = new String[8];
        double t1 = input_est1 / 100;

        // The linear length is multiplied by 12 before use; any factor of 0 drops the run, so
        // unused rows can be passed as 0. Example: width 2, depth 1 and length 10 give 2 * 1 * 120
        // * 0.00433, about 1.04.
        double temp1 = input_width1 * input_depth1 * (input_linear1 * 12) * 0.00433;
        double temp2 = input_width2 * input_depth2 * (input_linear2 * 12) * 0.00433;
        double temp3 = input_width3 * input_depth3 * (input_linear3 * 12) * 0.00433;
        double temp4 = input_width4 * input_depth4 * (input_linear4 * 12) * 0.00433;
        double temp5 = input_width5 * input_depth5 * (input_linear5 * 12) * 0.00433;

        // Waste is added per run; 10 percent turns about 1.04 into about 1.14, and the sum is
        // taken after this step.
        double joint1 = (t1 * temp1) + temp1;
        double joint2 = (t1 * temp2) + temp2;
        double joint3 = (t1 * temp3) + temp3;
        double joint4 = (t1 * temp4) + temp4;
        double joint5 = (t1 * temp5) + temp5;

        // 1 Adhere Gallon Calculation
        double Gallons = joint1 + joint2 + joint3+ joint4+ joint5;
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

//      50 gallon drum
        double g55_gallon_drum = Gallons / 50;
        DecimalFormat f7 = new DecimalFormat("##.##");
        answer[7] = f7.format(g55_gallon_drum) + "";
        Log.e("g55_gallon_drum", g55_gallon_drum + "");

        return answer;
    }
}
