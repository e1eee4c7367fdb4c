package com.cloud.fastpe;

import android.content.Context;

import java.util.ArrayList;

/**
 * The name the details dialogs of the recharge and bill screens use for RechargeDetailsAdapter:
 * label/value rows, each column with its colour, size and typeface style.
 */
public final class ColumnPairAdapter extends RechargeDetailsAdapter {
    public ColumnPairAdapter(Context context, ArrayList<String> labels, ArrayList<String> values, String labelColor, int labelSize, int labelStyle,
                             String valueColor, int valueSize, int valueStyle) {
        super(context, labels, values, labelColor, labelSize, labelStyle, valueColor, valueSize, valueStyle);
    }
}
