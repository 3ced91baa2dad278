/*
 * Lists the notifications kept by SQLController and lets the user open, mark read and delete them.
 * onCreate copies each cursor row into notification_list items and hands them to AdapterWhatsNew;
 * the header delete icon reloads the rows and rebuilds the adapter with mode "2", which makes each
 * row show its delete control. Tapping a row marks it read in memory and in the database and opens
 * NotificationDetails; a row's delete control removes it from the database, then reloads and
 * replaces the adapter. A Snackbar reports an empty list or a deletion.
 */
package com.bralario.calculator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralario.calculator.model.HelperUtility;
import com.bralario.calculator.model.notification_list;
import com.bralario.calculator.sqlite.SQLController;
import com.bralario.calculator.swipelistview.SwipeListView;

import java.util.ArrayList;

public class WhatsNewActivity extends AppCompatActivity {
    SQLController controller;
    ImageView header_back_iv, header_delete_iv;
    TextView header_tv;
    private ProgressBar progressBar;
    ListView listview;
    /**
     * Static, so it is shared across instances; onCreate and the header delete handler replace it
     * with a fresh list, while a row delete reloads into the adapter's own list field instead.
     */
    public static ArrayList<notification_list> list;
    AdapterWhatsNew adapter1;
    /**
     * Adapter mode flag: "" hides the per-row delete control, "2" shows it; only the header delete
     * icon sets it to "2".
     */
    String data = "";
    HelperUtility hu;
    ChoosePlanView choosePlanView;
    RecyclerView recycler_view;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);

        choosePlanView = new ChoosePlanView(this);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLinearLayoutManager);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        header_tv = (TextView) findViewById(R.id.header_tv);
        header_tv.setText("What's New");
        header_back_iv = (ImageView) findViewById(R.id.header_back_iv);
        header_delete_iv = (ImageView) findViewById(R.id.header_delete_iv);
        listview = (ListView) findViewById(R.id.listview);

        header_back_iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts MainActivity rather than finishing, so this screen stays beneath it on
                // the back stack.
                startActivity(new Intent(WhatsNewActivity.this, MainActivity.class));
            }
        });

        hu = new HelperUtility();
        controller = new SQLController(this);
        // Columns are read by index: 0 id, 1 read flag, 2 title, 3 message.
        Cursor c = controller.getNotification();
        list = new ArrayList<notification_list>();

        // moveToFirst followed by a do-while visits each row once; the count check keeps the loop
        // off an empty cursor.
        if (c.getCount() != 0 && c != null) {
            c.moveToFirst();

            do {
                notification_list data = new notification_list();
                data.setNotification_id(c.getString(0));
                data.setIs_read(c.getString(1));
                data.setPost_title(c.getString(2));
                data.setMessage(c.getString(3));

                list.add(data);

            } while (c.moveToNext());
        }
        c.close();

        // With no rows the adapter is never set, and a Snackbar anchored to the list says so.
        if (!list.isEmpty()) {
            adapter1 = new AdapterWhatsNew(this, 0, list, data);
            listview.setAdapter(adapter1);
        } else {
            Snackbar.make(listview, "Notification is not available yet", Snackbar.LENGTH_LONG).show();
        }

        // The delete icon is hidden when there is nothing to delete.
        if (list.isEmpty()) {
            header_delete_iv.setVisibility(View.INVISIBLE);
        } else {
            header_delete_iv.setVisibility(View.VISIBLE);
        }

        // Rereads the database rather than reusing list, so rows deleted or marked read since
        // onCreate are reflected.
        header_delete_iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Cursor c = controller.getNotification();
                list = new ArrayList<notification_list>();

                if (c.getCount() != 0 && c != null) {

                    c.moveToFirst();

                    do {
                        notification_list data = new notification_list();
                        data.setNotification_id(c.getString(0));
                        data.setIs_read(c.getString(1));
                        data.setPost_title(c.getString(2));
                        data.setMessage(c.getString(3));

                        list.add(data);
                    } while (c.moveToNext());
                }
                c.close();
                // Switches to delete mode; with an empty result nothing changes and data keeps its
                // value.
                if (!list.isEmpty()) {
                    data = "2";
                    AdapterWhatsNew adapter1 = new AdapterWhatsNew(WhatsNewActivity.this, 0, list, data);
                    listview.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Keeps its own list reference instead of passing items to ArrayAdapter, so getCount is
     * overridden to read that list.
     */
    public class AdapterWhatsNew extends ArrayAdapter<notification_list> {

        private Context context;
        private LayoutInflater mInflater;
        private ArrayList<notification_list> list;
        /**
         * Mode flag copied from the activity; "2" makes getView show the delete control.
         */
        String data;
        HelperUtility hu;
        SQLController controller;

        public AdapterWhatsNew(Context context, int resourceId, ArrayList<notification_list> documentItems, String data) {
            super(context, resourceId);
            this.context = context;
            this.list = documentItems;
            this.data = data;
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            hu = new HelperUtility();
            controller = new SQLController(getContext());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view;
            // A new row is inflated on every call and convertView is ignored, so each row gets
            // fresh listeners bound to its position.
            view = mInflater.inflate(R.layout.row_notification, parent, false);

            final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

            LinearLayout ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            LinearLayout ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);

            final View DelMsgs = view.findViewById(R.id.HomeListRow_SliderDeleteMsg);
            // The slider view is sized SwipeListView.mRightViewWidth wide and full height.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(SwipeListView.mRightViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            DelMsgs.setLayoutParams(lp2);

            if (data.equals("2")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }

            // Unread rows, marked "No", use the bold font; any other value gets the regular font.
            if (list.get(position).getIs_read().equals("No")) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Bold.ttf");
                tv_title.setTypeface(tf, Typeface.BOLD);
                tv_title.setText(list.get(position).getPost_title());
            } else {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.regular.ttf");
                tv_title.setTypeface(tf, Typeface.NORMAL);
                tv_title.setText(list.get(position).getPost_title());
            }

            ll_linear.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The title is un-bolded at once, before the database update, so the row looks
                    // read without a reload. The list item is marked read too, so a redrawn row
                    // stays read.
                    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/raleway.regular.ttf");
                    tv_title.setTypeface(tf, Typeface.NORMAL);
                    list.get(position).setIs_read("Yes");
                    controller.updateNotification(list.get(position).getNotification_id());

                    // The intent carries the id, title and message as extras for the detail
                    // screen.
                    Intent mIntent = new Intent(context, NotificationDetails.class);
                    mIntent.putExtra("notification_id", list.get(position).getNotification_id());
                    mIntent.putExtra("title", list.get(position).getPost_title());
                    mIntent.putExtra("message", list.get(position).getMessage());
                    getContext().startActivity(mIntent);
                }
            });

            ll_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Deletes by the stored id, then rebuilds the list from the database instead
                    // of removing one item, so the positions captured by every row's listeners are
                    // replaced along with the adapter.
                    controller.DeleteNotification(list.get(position).getNotification_id());
                    Cursor c = controller.getNotification();
                    list = new ArrayList<notification_list>();
                    if (c.getCount() != 0 && c != null) {
                        c.moveToFirst();

                        do {
                            notification_list data = new notification_list();
                            data.setNotification_id(c.getString(0));
                            data.setIs_read(c.getString(1));
                            data.setPost_title(c.getString(2));
                            data.setMessage(c.getString(3));

                            list.add(data);

                        } while (c.moveToNext());
                    }
                    c.close();
                    // data here is the adapter's own field, so the rebuilt adapter keeps the same
                    // mode, and the activity's adapter1 now points at the new adapter.
                    adapter1 = new AdapterWhatsNew(WhatsNewActivity.this, 0, list, data);
                    listview.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();

                    Snackbar.make(listview, "Notification is deleted successfully", Snackbar.LENGTH_LONG).show();

                }
            });

            // Touching the slider writes fixed values into SwipeListView's static fields and
            // records this row's position there; returning true consumes the event.
            DelMsgs.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e("Touch....", " " + position);
                    SwipeListView.mFirstX = 200;
                    SwipeListView.mFirstY = 14;
                    SwipeListView.motionPosition = position;
                    DelMsgs.setVisibility(View.VISIBLE);

                    return true;
                }
            });
            return view;
        }
    }
}
