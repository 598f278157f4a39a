/*
 * Shows a list of strings, one per row, in TextViews inflated from item_layout_report.
 */
package com.priviro.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priviro.contacts.R;
import com.valrinor.framework.abs.adapter.SimpleListAdapter;

import java.util.List;

public class ReportAdapter extends SimpleListAdapter<String> {


    public ReportAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is not used.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_report, viewGroup, false);
        TextView textView = (TextView)inflate.findViewById(R.id.text_view);
        textView.setText(listEntity.get(i));
        return inflate;
    }
}
