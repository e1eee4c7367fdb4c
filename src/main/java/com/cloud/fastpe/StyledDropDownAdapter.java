/*
 * Spinner adapter for string lists that inflates a dropdownrow layout for each row and applies the
 * configured text colour, size and style to the row's label. The closed spinner and its open
 * dropdown are built by the same method, so both look alike.
 */
package com.cloud.fastpe;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class StyledDropDownAdapter extends ArrayAdapter<String> {

    public LayoutInflater inflater;
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Colour string passed to Color.parseColor, for example "#FF0000".
     */
    public String textColor;
    /**
     * Passed to setTextSize(float), so it is in scaled pixels.
     */
    public int textSize;
    public int textStyle;

    public StyledDropDownAdapter(AppCompatActivity context, int layoutResourceId, ArrayList itemList, String textColor, int textSize, int textStyle) {
        super(context, layoutResourceId, itemList);
        this.items = itemList;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return buildRowView(position, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildRowView(position, parent);
    }

    public final View buildRowView(int position, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View rowView = inflater.inflate(R.layout.dropdownrow, parent, false);
        TextView textLabel = (TextView) rowView.findViewById(R.id.operatorname);
        textLabel.setText(items.get(position));
        // If the colour cannot be parsed, the exception is swallowed and the size and style calls
        // after it are skipped, so the row keeps the layout's defaults.
        try {
            textLabel.setTextColor(Color.parseColor(textColor));
            textLabel.setTextSize(textSize);
            textLabel.setTypeface(textLabel.getTypeface(), textStyle);
        } catch (Exception e) {
            /* Ignored */
        }
        return rowView;
    }
}
