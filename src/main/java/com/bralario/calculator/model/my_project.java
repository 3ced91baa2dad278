/*
 * Plain holder for one row of the project table, filled field by field.
 */
package com.bralario.calculator.model;

public class my_project {
    public int id;
    public String project_name;
    public String table_name;
    public String date;

}
