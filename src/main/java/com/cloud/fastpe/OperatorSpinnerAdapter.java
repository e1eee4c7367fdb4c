/*
 * Backs a spinner whose rows pair an operator name with an icon that Glide loads from a URL. Both
 * getView and getDropDownView go through createRowView, so the closed spinner and its popup use
 * the same row layout and styling. Items and icon URLs are read at the same position, so iconUrls
 * needs at least as many entries as items.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class OperatorSpinnerAdapter extends ArrayAdapter<String> {
    public ArrayList<String> items;
    public LayoutInflater inflater;
    public ArrayList<String> iconUrls;
    public Context context;
    public String colorHex;
    public int textSize;
    public int textStyle;

    public OperatorSpinnerAdapter(AppCompatActivity context, ArrayList<String> items, ArrayList<String> iconUrls, String colorHex, int textSize, int textStyle) {
        super(context, R.layout.dropdownimagerow, items);
        this.items = new ArrayList<>();
        this.context = context;
        this.items = items;
        this.iconUrls = iconUrls;
        this.colorHex = colorHex;
        this.textSize = textSize;
        this.textStyle = textStyle;
        inflater = LayoutInflater.from(context);
    }

    public final View createRowView(int position, ViewGroup parent) {
        View row;
        row = inflater.inflate(R.layout.dropdownimagerow, parent, false);
        TextView label = row.findViewById(R.id.operatorname);
        label.setText(items.get(position));
        String hex=colorHex;
        int size=textSize;
        int style=textStyle;
        // Color.parseColor throws on a malformed value such as "#12345". The catch then also skips
        // the size and style lines below it, so the label keeps its layout defaults for all three.
        try {
            label.setTextColor(Color.parseColor(hex));
            label.setTextSize(size);
            // The label's current typeface is kept, and only the given style, for example bold, is
            // applied on top of it.
            label.setTypeface(label.getTypeface(),style);
        } catch (Exception ignored) {
        }
        ImageView icon = row.findViewById(R.id.operatoricon);
        String url = iconUrls.get(position);
        Glide.with(context).load(url).into(icon);
        return row;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, parent);
    }
}
