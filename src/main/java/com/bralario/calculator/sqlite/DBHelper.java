/*
 * Defines the SQLite schema for saved calculator projects and notifications, and creates it on
 * first open. The project table has an autoincrement id plus a name, the name of a per-calculator
 * table and a date. Each calculator table holds its inputs and results as text keyed by
 * project_id. The constructor opens a writable database at once, which makes the platform run
 * onCreate for a new file or onUpgrade when the stored version differs.
 */
package com.bralario.calculator.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The database file name, kept in the app's private database folder.
     */
    static final String DB_NAME = "Calculator.db";
    /**
     * Raising this number makes the next open call onUpgrade, which drops every table and
     * recreates it, so all saved projects and notifications are lost.
     */
    static final int DB_VERSION = 10;

    public static final String TABLE_MYPROJECT = "project";
    /**
     * Only this table and notification have a primary key. Rows in the calculator tables are
     * linked by project_id values, but no foreign key or index enforces that link.
     */
    private static final String CREATE_MYPROJECT = "create table " + TABLE_MYPROJECT
            + "(id INTEGER PRIMARY KEY AUTOINCREMENT, project_name TEXT,table_name TEXT,date TEXT)";


    public static final String TABLE_COATING = "coating";
    /**
     * All measurement columns are TEXT, so values are stored as strings and any numeric work must
     * parse them.
     */
    private static final String CREATE_COATING = "create table " + TABLE_COATING
            + "(project_id INTEGER,product TEXT, et_required_dry TEXT, et_total_sq_ft TEXT,et_coat_est TEXT, et_sq_ft_gallon TEXT,et_mils TEXT,et_gallons TEXT)";

    public static final String TABLE_SJ_RECT = "sj_rect";
    private static final String CREATE_SJ_RECT = "create table " + TABLE_SJ_RECT
            + "(project_id INTEGER,et_width TEXT, et_depth TEXT, et_linear TEXT,et_sj_est TEXT, tv_Gallons TEXT,tv_Cartridges TEXT, tv_2_Gallon_Pails TEXT, tv_5_Gallon_Pails TEXT, tv_Sausage_Packs TEXT, tv_1_5_Gallon_Units TEXT, tv_1_Cartridges TEXT)";

    public static final String TABLE_MJ_RECT = "mj_rect";
    /**
     * Five width, depth and linear groups, numbered 1 to 5, hold up to five joints of one estimate
     * in a single row.
     */
    private static final String CREATE_MJ_RECT = "create table " + TABLE_MJ_RECT
            + "(project_id INTEGER,et_width1 TEXT, et_depth1 TEXT, et_linear1 TEXT,et_width2 TEXT, et_depth2 TEXT, et_linear2 TEXT,et_width3 TEXT, et_depth3 TEXT, et_linear3 TEXT,et_width4 TEXT, et_depth4 TEXT, et_linear4 TEXT,et_width5 TEXT, et_depth5 TEXT, et_linear5 TEXT,et_mj_est TEXT, tv_Gallons TEXT,tv_Cartridges TEXT, tv_2_Gallon_Pails TEXT, tv_5_Gallon_Pails TEXT, tv_Sausage_Packs TEXT, tv_1_5_Gallon_Units TEXT, tv_1_Cartridges TEXT, tv_55_Gallon_Drums)";

    public static final String TABLE_SJ_CYLN = "sj_cyln";
    private static final String CREATE_SJ_CYLN = "create table " + TABLE_SJ_CYLN
            + "(project_id INTEGER,et_Diameter TEXT, et_linear TEXT,et_sjc_est TEXT, tv_Gallons TEXT,tv_Cartridges TEXT, tv_2_Gallon_Pails TEXT, tv_5_Gallon_Pails TEXT, tv_Sausage_Packs TEXT, tv_1_5_Gallon_Units TEXT, tv_1_Cartridges TEXT)";

    public static final String TABLE_MJ_CYLN = "mj_cyln";
    /**
     * Same layout as mj_rect, but each of the five groups holds a diameter and a linear length.
     */
    private static final String CREATE_MJ_CYLN = "create table " + TABLE_MJ_CYLN
            + "(project_id INTEGER,et_Diameter1 TEXT, et_linear1 TEXT, et_Diameter2 TEXT, et_linear2 TEXT,et_Diameter3 TEXT, et_linear3 TEXT,et_Diameter4 TEXT, et_linear4 TEXT,et_Diameter5 TEXT, et_linear5 TEXT,et_mjc_est TEXT, tv_Gallons TEXT,tv_Cartridges TEXT, tv_2_Gallon_Pails TEXT, tv_5_Gallon_Pails TEXT, tv_Sausage_Packs TEXT, tv_1_5_Gallon_Units TEXT, tv_1_Cartridges TEXT, tv_55_Gallon_Drums)";

    public static final String TABLE_PRIME_COV = "prime_cov";
    private static final String CREATE_PRIME_COV = "create table " + TABLE_PRIME_COV
            + "(project_id INTEGER,et_Depth TEXT, et_linear TEXT,et_prime_est TEXT, tv_Gallons TEXT,tv_Quarts TEXT, tv_Pints TEXT)";

    public static final String TABLE_AIRWARRIER = "xl_perm";
    private static final String CREATE_AIRWARRIER = "create table " + TABLE_AIRWARRIER
            + "(project_id INTEGER,product TEXT, et_total_sq_ft TEXT, et_sq_ft_gallon TEXT,et_gallons TEXT)";

    public static final String TABLE_AIRWARRIERFLASHWINDOW = "xl_flash_window";
    private static final String CREATE_AIRWARRIERFLASHWINDOWER = "create table " + TABLE_AIRWARRIERFLASHWINDOW
            + "(project_id INTEGER, height TEXT, width TEXT, window TEXT, et_sq_ft_gallon TEXT,et_gallons TEXT)";

    public static final String TABLE_AIRWARRIERFLASHWINDOWSH = "xl_flash_penetration";
    private static final String CREATE_AIRWARRIERFLASHWINDOWERSH = "create table " + TABLE_AIRWARRIERFLASHWINDOWSH
            + "(project_id INTEGER, et_total_sq_ft TEXT, et_sq_ft_gallon TEXT,et_gallons TEXT)";

    public static final String TABLE_NOTIFICATION = "notification";
    /**
     * is_read is TEXT, so the read state is stored as a string rather than a boolean.
     */
    private static final String CREATE_NOTIFICATION = "create table " + TABLE_NOTIFICATION
            + "(id INTEGER PRIMARY KEY AUTOINCREMENT,is_read TEXT,title TEXT, message TEXT)";


    /**
     * Writable handle opened in the constructor and kept for the helper's lifetime.
     */
    SQLiteDatabase db;


    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening here means any create or upgrade work runs inside the constructor, on the
        // calling thread.
        db = getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements run in order. If any one fails it throws, and the platform's surrounding
        // transaction rolls back the whole creation.
        db.execSQL(CREATE_MYPROJECT);
        db.execSQL(CREATE_COATING);
        db.execSQL(CREATE_SJ_RECT);
        db.execSQL(CREATE_MJ_RECT);
        db.execSQL(CREATE_SJ_CYLN);
        db.execSQL(CREATE_MJ_CYLN);
        db.execSQL(CREATE_PRIME_COV);
        db.execSQL(CREATE_AIRWARRIER);
        db.execSQL(CREATE_AIRWARRIERFLASHWINDOWER);
        db.execSQL(CREATE_AIRWARRIERFLASHWINDOWERSH);
        db.execSQL(CREATE_NOTIFICATION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table without checking oldVersion, so every upgrade path ends with a fresh,
        // empty schema; IF EXISTS keeps a missing table from causing a failure.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MYPROJECT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COATING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SJ_RECT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MJ_RECT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SJ_CYLN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MJ_CYLN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRIME_COV);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AIRWARRIER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AIRWARRIERFLASHWINDOW);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AIRWARRIERFLASHWINDOWSH);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        // Recreates all tables from the current definitions after the drops.
        onCreate(db);
    }

}
