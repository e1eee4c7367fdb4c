/*
 * Shows parallel title and value lists as two-line rows, styling each header and value text view
 * with the colours, sizes and style strings passed to the constructor. The same row builder serves
 * both the normal view and the drop-down view.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RechargeDetailsAdapter extends ArrayAdapter<String> {

    public LayoutInflater inflater;

    public ArrayList<String> titles = new ArrayList<>();

    public ArrayList<String> values;

    public String headerStyle;

    public int headerColor;

    public int headerSize;

    public String valueStyle;

    public int valueColor;

    public int valueSize;

    public RechargeDetailsAdapter(Context context, ArrayList<String> titles, ArrayList<String> values, String headerStyle, int headerSize, int headerColor, String valueStyle, int valueSize, int valueColor) {
        // The base adapter gets only titles, so the row count comes from titles. values needs at
        // least as many entries, or buildRow's values.get throws for the extra positions.
        super(context, R.layout.listviewrow, titles);
        new ArrayList();
        // Keeps the caller's list itself, so later changes to it show up in the rows.
        this.titles = titles;
        this.values = values;
        this.headerStyle = headerStyle;
        this.headerSize = headerSize;
        this.headerColor = headerColor;
        this.valueStyle = valueStyle;
        this.valueSize = valueSize;
        this.valueColor = valueColor;
        this.inflater = LayoutInflater.from(context);
    }

    // Inflates a fresh header/value row for both the list and the drop-down
    public final View buildRow(int position, ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.listviewrow, parent, false);
        TextView title = (TextView) view.findViewById(R.id.textView_ColumnHeader);
        title.setText(this.titles.get(position));
        // Header text uses the header style, size and colour, and the value below uses the value
        // settings. Both pass an empty string as the second argument.
        ViewStyler.styleTextView(title, "", this.headerStyle, this.headerSize, this.headerColor);
        TextView value = (TextView) view.findViewById(R.id.textView_ColumnValue);
        value.setText(this.values.get(position));
        ViewStyler.styleTextView(value, "", this.valueStyle, this.valueSize, this.valueColor);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row, for example on each scroll.
        return buildRow(position, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildRow(position, parent);
    }
}
