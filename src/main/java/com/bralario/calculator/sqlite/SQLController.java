/*
 * Stores projects, per-calculation result rows and notifications in one SQLite database reached
 * through a single helper instance. A project row is written first with insert_MYPROJECT. Each
 * calculation insert then tags its own row with getMaxId(), the largest project id, so those
 * inserts must follow the project insert they belong to. Values are stored as strings through
 * ContentValues, and most failures are logged rather than thrown. Read methods return either a
 * filled list or a cursor the caller must close, and the two delete methods close the helper when
 * they finish.
 */
package com.bralario.calculator.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.bralario.calculator.model.my_project;
import com.bralario.calculator.network.CommanClass;

import java.util.ArrayList;

public class SQLController {
    /**
     * Named like its type, so DBHelper.getWritableDatabase() and DBHelper.close() below call this
     * instance, not a static member; it is created once in the constructor and shared by every
     * method.
     */
    private DBHelper DBHelper;
    /**
     * Kept for the Toast messages shown by the two delete methods.
     */
    private Context ourcontext;
    /**
     * Used only by insert_MJ_RECT to show its saved message.
     */
    CommanClass cc;

    /**
     * Builds the helper and CommanClass from the same context, then calls open(), which does no
     * work; each method asks the helper for its database when it runs.
     */
    public SQLController(Context c) {
        ourcontext = c;
        DBHelper = new DBHelper(ourcontext);
        cc = new CommanClass(ourcontext);
        open();
    }

    /**
     * Returns this so calls can be chained; its body does nothing that could throw the declared
     * SQLException.
     */
    public SQLController open() throws SQLException {
        return this;
    }

    public void Open() {
    }

    /**
     * Closes the helper; DeleteData and DeleteNotification call this in their finally blocks, and
     * later calls keep using the same helper instance.
     */
    public void close() {
        DBHelper.close();
    }

    /**
     * Writes the parent row; once it holds the largest id, getMaxId returns that id to the
     * calculation inserts that follow, so this must run before them. The date string is stored as
     * passed, with no parsing.
     */
    public void insert_MYPROJECT(String project_name, String table_name, String date) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_name", project_name);
            cv.put("table_name", table_name);
            cv.put("date", date);
            // SQLiteDatabase.insert returns -1 for a rejected row instead of throwing, and that
            // result is not checked, so the success log below is written either way; only
            // exceptions, such as one from opening the database, reach the catch.
            database.insert("project", null, cv);
            Log.e("project", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_MYPROJECT", e.getMessage());
        }

    }

    public void insert_COATING(String product, String et_required_dry, String et_total_sq_ft, String et_coat_est,
                               String et_sq_ft_gallon, String et_mils, String et_gallons) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            // Links this row to the newest project: with project ids 1, 2 and 5 present,
            // project_id becomes 5. getMaxId runs inside this try, so its failures are logged by
            // this catch too.
            cv.put("project_id", getMaxId());
            cv.put("product", product);
            cv.put("et_required_dry", et_required_dry);
            cv.put("et_total_sq_ft", et_total_sq_ft);
            cv.put("et_coat_est", et_coat_est);
            cv.put("et_sq_ft_gallon", et_sq_ft_gallon);
            cv.put("et_mils", et_mils);
            cv.put("et_gallons", et_gallons);
            database.insert("coating", null, cv);
            Log.e("coating", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_COATING", e.getMessage());
        }

    }

    /**
     * Same pattern as insert_COATING with four of its fields, written to the xl_perm table; the
     * method and log names differ from the table name.
     */
    public void insert_AIRWARRIER(String product, String et_total_sq_ft, String et_sq_ft_gallon, String et_gallons) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("product", product);
            cv.put("et_total_sq_ft", et_total_sq_ft);
            cv.put("et_sq_ft_gallon", et_sq_ft_gallon);
            cv.put("et_gallons", et_gallons);
            database.insert("xl_perm", null, cv);
            Log.e("xl_perm", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_AIRWARRIER", e.getMessage());
        }

    }

    /**
     * Writes the given dimensions and totals to xl_flash_window under the newest project id;
     * values keep whatever number formatting the caller produced.
     */
    public void insert_AIRWARRIERFLASHWINDOW(String height, String width, String window, String et_sq_ft_gallon,
                                             String et_gallons) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("height", height);
            cv.put("width", width);
            cv.put("window", window);
            cv.put("et_sq_ft_gallon", et_sq_ft_gallon);
            cv.put("et_gallons", et_gallons);
            database.insert("xl_flash_window", null, cv);
            Log.e("xl_flash_window", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_AIRWARRIERFLASHWINDOW", e.getMessage());
        }

    }

    /**
     * Writes to xl_flash_penetration; as in every insert here, a null argument is stored as NULL
     * by ContentValues.
     */
    public void insert_AIRWARRIERFLASHWINDOWSH(
            String et_total_sq_ft, String et_sq_ft_gallon, String et_gallons) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_total_sq_ft", et_total_sq_ft);
            cv.put("et_sq_ft_gallon", et_sq_ft_gallon);
            cv.put("et_gallons", et_gallons);
            database.insert("xl_flash_penetration", null, cv);
            Log.e("xl_flash_penetration", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_AIRWARRIERFLASHWINDOWSH", e.getMessage());
        }

    }

    /**
     * Column names match the parameter names one for one, so a column missing from the sj_rect
     * table makes insert return -1 without any exception.
     */
    public void insert_SJ_RECT(String et_width, String et_depth, String et_linear, String et_sj_est,
                               String tv_Gallons, String tv_Cartridges, String tv_2_Gallon_Pails, String tv_5_Gallon_Pails,
                               String tv_Sausage_Packs, String tv_1_5_Gallon_Units, String tv_1_Cartridges) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_width", et_width);
            cv.put("et_depth", et_depth);
            cv.put("et_linear", et_linear);
            cv.put("et_sj_est", et_sj_est);
            cv.put("tv_Gallons", tv_Gallons);
            cv.put("tv_Cartridges", tv_Cartridges);
            cv.put("tv_2_Gallon_Pails", tv_2_Gallon_Pails);
            cv.put("tv_5_Gallon_Pails", tv_5_Gallon_Pails);
            cv.put("tv_Sausage_Packs", tv_Sausage_Packs);
            cv.put("tv_1_5_Gallon_Units", tv_1_5_Gallon_Units);
            cv.put("tv_1_Cartridges", tv_1_Cartridges);
            database.insert("sj_rect", null, cv);
            Log.e("sj_rect", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_SJ_RECT", e.getMessage());
        }

    }

    /**
     * Takes five width, depth and linear triples, numbered 1 to 5, plus totals; every value goes
     * into the mj_rect column of the same name under the newest project id.
     */
    public void insert_MJ_RECT(String et_width1, String et_depth1, String et_linear1, String et_width2, String et_depth2, String et_linear2,
                               String et_width3, String et_depth3, String et_linear3, String et_width4, String et_depth4, String et_linear4,
                               String et_width5, String et_depth5, String et_linear5, String et_mj_est, String tv_Gallons, String tv_Cartridges,
                               String tv_2_Gallon_Pails, String tv_5_Gallon_Pails, String tv_Sausage_Packs,
                               String tv_1_5_Gallon_Units, String tv_1_Cartridges, String tv_55_Gallon_Drums) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_width1", et_width1);
            cv.put("et_depth1", et_depth1);
            cv.put("et_linear1", et_linear1);
            cv.put("et_width2", et_width2);
            cv.put("et_depth2", et_depth2);
            cv.put("et_linear2", et_linear2);
            cv.put("et_width3", et_width3);
            cv.put("et_depth3", et_depth3);
            cv.put("et_linear3", et_linear3);
            cv.put("et_width4", et_width4);
            cv.put("et_depth4", et_depth4);
            cv.put("et_linear4", et_linear4);
            cv.put("et_width5", et_width5);
            cv.put("et_depth5", et_depth5);
            cv.put("et_linear5", et_linear5);
            cv.put("et_mj_est", et_mj_est);
            cv.put("tv_Gallons", tv_Gallons);
            cv.put("tv_Cartridges", tv_Cartridges);
            cv.put("tv_2_Gallon_Pails", tv_2_Gallon_Pails);
            cv.put("tv_5_Gallon_Pails", tv_5_Gallon_Pails);
            cv.put("tv_Sausage_Packs", tv_Sausage_Packs);
            cv.put("tv_1_5_Gallon_Units", tv_1_5_Gallon_Units);
            cv.put("tv_1_Cartridges", tv_1_Cartridges);
            cv.put("tv_55_Gallon_Drums", tv_55_Gallon_Drums);
            database.insert("mj_rect", null, cv);
            Log.e("mj_rect", "Success");
            // The only insert that shows a toast; it runs whatever insert returned and is skipped
            // only when an exception is thrown above it.
            cc.showToast("Saved Successfully");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_MJ_RECT", e.getMessage());
        }

    }

    /**
     * Single-diameter counterpart of insert_MJ_CYLN, writing one diameter and linear pair and the
     * totals to sj_cyln.
     */
    public void insert_SJ_CYLN(String et_Diameter, String et_linear, String et_sjc_est, String tv_Gallons, String tv_Cartridges, String tv_2_Gallon_Pails,
                               String tv_5_Gallon_Pails, String tv_Sausage_Packs, String tv_1_5_Gallon_Units, String tv_1_Cartridges) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_Diameter", et_Diameter);
            cv.put("et_linear", et_linear);
            cv.put("et_sjc_est", et_sjc_est);
            cv.put("tv_Gallons", tv_Gallons);
            cv.put("tv_Cartridges", tv_Cartridges);
            cv.put("tv_2_Gallon_Pails", tv_2_Gallon_Pails);
            cv.put("tv_5_Gallon_Pails", tv_5_Gallon_Pails);
            cv.put("tv_Sausage_Packs", tv_Sausage_Packs);
            cv.put("tv_1_5_Gallon_Units", tv_1_5_Gallon_Units);
            cv.put("tv_1_Cartridges", tv_1_Cartridges);
            database.insert("sj_cyln", null, cv);
            Log.e("sj_cyln", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_SJ_CYLN", e.getMessage());
        }

    }

    /**
     * Five diameter and linear pairs, numbered 1 to 5, plus the totals and tv_55_Gallon_Drums,
     * written to mj_cyln; unlike insert_MJ_RECT it shows no toast.
     */
    public void insert_MJ_CYLN(String et_Diameter1, String et_linear1, String et_Diameter2, String et_linear2,
                               String et_Diameter3, String et_linear3, String et_Diameter4, String et_linear4, String et_Diameter5, String et_linear5,
                               String et_mjc_est, String tv_Gallons, String tv_Cartridges, String tv_2_Gallon_Pails, String tv_5_Gallon_Pails, String tv_Sausage_Packs,
                               String tv_1_5_Gallon_Units, String tv_1_Cartridges, String tv_55_Gallon_Drums) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_Diameter1", et_Diameter1);
            cv.put("et_linear1", et_linear1);

            cv.put("et_Diameter2", et_Diameter2);
            cv.put("et_linear2", et_linear2);

            cv.put("et_Diameter3", et_Diameter3);
            cv.put("et_linear3", et_linear3);

            cv.put("et_Diameter4", et_Diameter4);
            cv.put("et_linear4", et_linear4);

            cv.put("et_Diameter5", et_Diameter5);
            cv.put("et_linear5", et_linear5);

            cv.put("et_mjc_est", et_mjc_est);
            cv.put("tv_Gallons", tv_Gallons);
            cv.put("tv_Cartridges", tv_Cartridges);
            cv.put("tv_2_Gallon_Pails", tv_2_Gallon_Pails);
            cv.put("tv_5_Gallon_Pails", tv_5_Gallon_Pails);
            cv.put("tv_Sausage_Packs", tv_Sausage_Packs);
            cv.put("tv_1_5_Gallon_Units", tv_1_5_Gallon_Units);
            cv.put("tv_1_Cartridges", tv_1_Cartridges);
            cv.put("tv_55_Gallon_Drums", tv_55_Gallon_Drums);
            database.insert("mj_cyln", null, cv);
            Log.e("mj_cyln", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_MJ_CYLN", e.getMessage());
        }

    }

    /**
     * Writes the given depth, linear and estimate values and three tv_ totals to prime_cov under
     * the newest project id.
     */
    public void insert_PRIME_COV(String et_Depth, String et_linear, String et_prime_est, String tv_Gallons,
                                 String tv_Quarts, String tv_Pints) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("project_id", getMaxId());
            cv.put("et_Depth", et_Depth);
            cv.put("et_linear", et_linear);
            cv.put("et_prime_est", et_prime_est);
            cv.put("tv_Gallons", tv_Gallons);
            cv.put("tv_Quarts", tv_Quarts);
            cv.put("tv_Pints", tv_Pints);
            database.insert("prime_cov", null, cv);
            Log.e("prime_cov", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_PRIME_COV", e.getMessage());
        }

    }

    /**
     * Returns the largest id in project, which every calculation insert uses as its project_id. An
     * aggregate with no GROUP BY yields one result row, so the loop body runs once; data stays 0
     * only if no row is read. There is no try here, so a failure propagates to the caller, which
     * for the inserts is their catch block.
     */
    public int getMaxId() {
        int data = 0;
        SQLiteDatabase database = DBHelper.getReadableDatabase();
        String query = "SELECT MAX(id) FROM " + "project";
        Cursor c = database.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                data = c.getInt(0);
            } while (c.moveToNext());
        }
        c.close();
        return data;
    }

    public ArrayList<my_project> readData() {
        ArrayList<my_project> my_project_list = new ArrayList<>();
        Cursor c = null;
        try {
            SQLiteDatabase database = DBHelper.getReadableDatabase();
            // No selection or ORDER BY is given, so every project row comes back in whatever order
            // SQLite returns it.
            c = database.query("project", new String[]{"id",
                            "project_name", "table_name", "date"},
                    null, null, null, null, null);
            if (c != null) {
                // On an empty table moveToFirst finds no row and the first getInt throws; the
                // catch logs it and an empty list is returned. Any other failure likewise returns
                // the rows read so far.
                c.moveToFirst();
                do {
                    my_project dataa = new my_project();
                    dataa.id = c.getInt(c.getColumnIndex("id"));
                    dataa.project_name = c.getString(c.getColumnIndex("project_name"));
                    dataa.table_name = c.getString(c.getColumnIndex("table_name"));
                    dataa.date = c.getString(c.getColumnIndex("date"));
                    my_project_list.add(dataa);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e("Error : readData", e.getMessage());
        } finally {
            // The cursor is closed on every path, so the returned list holds only values read out
            // of it.
            if (c != null) c.close();
        }
        return my_project_list;
    }

    /**
     * Returns a cursor over all columns of the named table for one project, moved to its first
     * row; the caller must close it. table_name goes into the SQL text as given and must name a
     * table with a project_id column, such as the value stored in project.table_name. If rawQuery
     * throws, null is returned.
     */
    public Cursor readSingleProjectData(int id, String table_name) {
        Cursor c = null;
        try {
            SQLiteDatabase database = DBHelper.getReadableDatabase();
            String query = "SELECT * FROM " + table_name + " where project_id = " + id;
            c = database.rawQuery(query, null);
            if (c != null) {
                // On an empty result moveToFirst returns false and the cursor is not on a row, so
                // callers check getCount before reading.
                c.moveToFirst();
            }
        } catch (Exception e) {
            Log.e("Error : readSingleProjectData", e.getMessage());
        }
        return c;
    }

    /**
     * Adds a notification row with no project link; is_read is stored as the given string, and
     * updateNotification later sets it to 'Yes'.
     */
    public void insert_NOTIFICATION(String title, String message, String is_read) {
        try {
            SQLiteDatabase database = DBHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("title", title);
            cv.put("message", message);
            cv.put("is_read", is_read);
            database.insert("notification", null, cv);
            Log.e("notification", "Success");
        } catch (Exception e) {
            Log.e("Error : DBHelper.TABLE_NOTIFICATION", e.getMessage());
        }

    }

    /**
     * Returns a cursor over all notifications, positioned on the first row, or null if the query
     * throws; the caller closes it.
     */
    public Cursor getNotification() {
        Cursor c = null;
        try {
            SQLiteDatabase database = DBHelper.getReadableDatabase();
            String query = "SELECT * FROM " + "notification";
            c = database.rawQuery(query, null);
            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception e) {
            Log.e("Error : NOTIFICATION", e.getMessage());
        }
        return c;
    }

    /**
     * Returns the highest notification id as a string, for example "7" when ids 3 and 7 exist, or
     * an empty string when the table is empty or the query fails.
     */
    public String getNotificationId() {
        String data = "";
        try {
            SQLiteDatabase database = DBHelper.getReadableDatabase();
            String query = "SELECT id from notification order by id DESC limit 1";
            Cursor c = database.rawQuery(query, null);
            if (c != null) if (c.moveToFirst()) {
                int i = c.getInt(0);
                data = i + "";
            }
            if (c != null) c.close();
        } catch (Exception e) {
            Log.e("Error : NOTIFICATION", e.getMessage());
        }
        return data;
    }

    /**
     * Removes one project: first its rows in the named calculation table, then the project row
     * itself, both matched by the same id. If the first statement throws, the second is skipped
     * and the project row stays.
     */
    public void DeleteData(int id, String table_name) {
        SQLiteDatabase database = DBHelper.getWritableDatabase();
        try {
            // table_name should be the value stored with the project so that the matching child
            // rows are the ones removed.
            String query1 = "delete from " + table_name + " where project_id =" + id;
            Log.e("Query1", query1);
            database.execSQL(query1);

            String query2 = "delete from project where id =" + id;
            Log.e("Query2", query2);
            database.execSQL(query2);

        } catch (SQLException e) {
            // Only android.database.SQLException is caught here; Toast.makeText needs a thread
            // with a Looper, such as the main thread.
            Toast.makeText(ourcontext, "DeleteData : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Runs even when a statement fails, so the helper is closed after every call that got
            // past getWritableDatabase.
            close();
        }
    }

    /**
     * Deletes one notification, binding notification_id as an argument rather than placing it in
     * the SQL text, and closes the helper afterwards as DeleteData does.
     */
    public void DeleteNotification(String notification_id) {
        SQLiteDatabase database = DBHelper.getWritableDatabase();
        try {
            String query3 = "delete from notification where id = ?";
            Log.e("Query3", query3);
            database.execSQL(query3, new Object[]{notification_id});
        } catch (SQLException e) {
            Toast.makeText(ourcontext, "Delete Notification : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            close();
        }
    }

    /**
     * Sets is_read to 'Yes' on the row with that id. Unlike the delete methods, this one does not
     * close the helper.
     */
    public void updateNotification(String notification_id) {
        SQLiteDatabase database = DBHelper.getWritableDatabase();
        final String query4 = "UPDATE notification SET is_read = 'Yes' WHERE id = ?";
        Log.e("Query updateReceipt", query4);
        try {
            // An id with no matching row updates nothing and raises no error.
            database.execSQL(query4, new Object[]{notification_id});
        } catch (SQLException e1) {
            Log.e("Error updateReceipt", e1.getMessage());
        }
    }
}
