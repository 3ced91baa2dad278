/*
 * Adds up material for up to five cylindrical runs, each given a diameter and a linear length,
 * with one waste percent applied to all, and returns eight quantities as strings rounded to at
 * most two decimals. Each run's term is 3.14 times the square of half its diameter, times its
 * length and 0.00433; the waste factor raises each term before they are summed. All later answers
 * derive from that gallon total by fixed multipliers or divisors.
 */
package com.bralario.calculator.formula;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DecimalFormat;

public class MultipleCylindrical {

    @SuppressLint("NewApi")
    public String[] calculator(double input_diameter1, double input_linear1,double input_diameter2, double input_linear2,
                               double input_diameter3, double input_linear3,double input_diameter4, double input_linear4,
                               double input_diameter5, double input_linear5,double input_cylEst1
                            ) {

        // Index order: gallons, 10.1 oz cartridges, 2 gallon pails, 5 gallon pails, sausages, 1.5
        // gallon units, quart cartridges, and the total divided by 50.
        String[] answer = new String[8];
        double temp = input_cylEst1 / 100;

        // A run with diameter or length 0 adds nothing, so unused rows can be passed as 0.
        // Example: diameter 2 and length 100 give 1 * 3.14 * 100 * 0.00433, about 1.36.
        double temp1 = (input_diameter1 / 2 * (input_diameter1 / 2)) * 3.14 * input_linear1 * 0.00433;
        double temp2 = (input_diameter2 / 2 * (input_diameter2 / 2)) * 3.14 * input_linear2 * 0.00433;
        double temp3 = (input_diameter3 / 2 * (input_diameter3 / 2)) * 3.14 * input_linear3 * 0.00433;
        double temp4 = (input_diameter4 / 2 * (input_diameter4 / 2)) * 3.14 * input_linear4 * 0.00433;
        double temp5 = (input_diameter5 / 2 * (input_diameter5 / 2)) * 3.14 * input_linear5 * 0.00433;

        // Adding waste per run gives the same total as applying it to the sum; 10 percent turns
        // about 1.36 into about 1.50.
        double joint1 = (temp * temp1) + temp1;
        double joint2 = (temp2) + (temp * temp2);
        double joint3 = (temp3) + (temp * temp3);
        double joint4 = (temp4) + (temp * temp4);
        double joint5 = (temp5) + (temp * temp5);

        // 1 Adhere Gallon Calculation
        double Gallons = joint1 + joint2 + joint3 + joint4 + joint5;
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
