/*
 * Shows a list of my_project records as rows that display only the project name. The list passed
 * in is kept and read directly, while the base ArrayAdapter is given no items, so the row count
 * and row content come from mlist.
 */
package com.bralario.calculator.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralario.calculator.R;

import java.util.ArrayList;

public class MyProjectAdapter extends ArrayAdapter<my_project> {
    Context mContext;
    ArrayList<my_project> mlist;
    private LayoutInflater mInflater;


    public MyProjectAdapter(Context context, int textViewResourceId,
                            ArrayList<my_project> list) {
        // No list is passed to the superclass, so its own storage stays empty; the getCount below
        // is what makes rows appear.
        super(context, textViewResourceId);
        mContext = context;
        mlist = list;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        Holder holder;
        // A fresh row is inflated on every call, so the recycled view passed in is replaced rather
        // than reused.
        vi = mInflater.inflate(R.layout.row_my_project, parent, false);
        if (vi != null) {
            holder = new Holder();
            holder.tv_project_name = (TextView) vi
                    .findViewById(R.id.tv_project_name);
            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }

        holder.tv_project_name.setText(mlist.get(position).project_name);
        return vi;
    }

    private static class Holder {
        public TextView tv_project_name;
    }

}
