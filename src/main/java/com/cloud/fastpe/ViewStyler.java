/*
 * Applies colors, text sizes, typefaces and backgrounds from string settings to views. Colors are
 * strings for Color.parseColor, sizes go to setTextSize in sp, and style ints go to setTypeface
 * together with the view's current typeface. Each styling method runs inside a catch-all, so a bad
 * color or null view stops styling at that step and keeps the changes made before it. styleButton
 * uses GradientButtonDrawable for comma-separated color lists, and styleLayout uses Glide with
 * LayoutBackgroundTarget for images.
 */
package com.cloud.fastpe;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

public final class ViewStyler {

    // Gradient background; "B#" parts set the border color, "S#" parts the shadow color, the rest are gradient colors
    static final class GradientButtonDrawable extends Drawable {
        final int cornerRadius;
        final String[] parts;
        /**
         * Fallback color for both the border and the shadow when no B# or S# part is given.
         */
        final String textColor;

        GradientButtonDrawable(String[] strArr, String str, int i) {
            this.parts = strArr;
            this.textColor = str;
            this.cornerRadius = i;
        }

        /**
         * Alpha and color filters are ignored, because draw builds fresh paints on every call.
         */
        @Override
        public final void setAlpha(int i) {
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public final int getOpacity() {
            return -1;
        }

        @Override
        public final void draw(Canvas canvas) {
            // For example, parts {"#112233","#445566","B#000000"} give a border of "#000000", keep
            // textColor as the shadow color, and draw a gradient from #112233 to #445566.
            String str = this.textColor;
            int i = 0;
            String str2 = str;
            String str3 = str;
            List arrayList = new ArrayList();
            while (true) {
                String str4 = "S#";
                if (i < this.parts.length) {
                    // B# is tested first, so a part holding both markers counts as border.
                    // Swapping the marker for # leaves a color string that parseColor accepts.
                    if (this.parts[i].contains("B#")) {
                        str2 = this.parts[i].replace("B#", "#");
                    } else if (this.parts[i].contains(str4)) {
                        str3 = this.parts[i].replace(str4, "#");
                    } else {
                        // Unmarked parts become gradient colors. LinearGradient needs at least two
                        // of them.
                        arrayList.add(Integer.valueOf(Color.parseColor(this.parts[i])));
                    }
                    i++;
                } else {
                    int[] iArr = new int[arrayList.size()];
                    for (i = 0; i < arrayList.size(); i++) {
                        iArr[i] = ((Integer) arrayList.get(i)).intValue();
                    }
                    int width = getBounds().width();
                    int height = getBounds().height();
                    // The gradient runs diagonally from the top-left to the bottom-right corner of
                    // the bounds and clamps beyond them.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) width, (float) height, iArr, null, Shader.TileMode.CLAMP);
                    Paint paint = new Paint();
                    paint.setColor(iArr[0]);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(5.0f);
                    paint.setShader(linearGradient);
                    // Adds a shadow with blur 4 and offset (1,1) in the S# color under the filled
                    // shape.
                    paint.setShadowLayer(4.0f, 1.0f, 1.0f, Color.parseColor(str3));
                    // This second paint strokes only the outline, in the border color, over the
                    // fill.
                    Paint paint2 = new Paint();
                    paint2.setColor(Color.parseColor(str2));
                    paint2.setStyle(Paint.Style.STROKE);
                    paint2.setAntiAlias(true);
                    paint2.setStrokeWidth(5.0f);
                    // drawRoundRect with float coordinates exists from API 21 on. Older versions
                    // draw only the border as a plain rectangle inset by 2, with no fill or
                    // gradient.
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Every side is inset by 10. For example, 200x80 bounds give a shape from
                        // (10,10) to (190,70).
                        float f = ((float) width) - 10.0f;
                        float f2 = ((float) height) - 10.0f;
                        float f3 = (float) this.cornerRadius;
                        canvas.drawRoundRect(10.0f, 10.0f, f, f2, f3, f3, paint);
                        canvas.drawRoundRect(10.0f, 10.0f, f, f2, f3, f3, paint2);
                    } else {
                        float f4 = (float) width;
                        float f5 = 2.0f;
                        float f6 = (float) height;
                        canvas.drawRect(f5, f5, f4 - f5, f6 - f5, paint2);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Sets a plain color first. If an image source is given, Glide then loads it for the lifecycle
     * of hostContext, and the image replaces the color once it is ready. A null or empty string
     * skips that step.
     */
    public static void styleLayout(RelativeLayout relativeLayout, String str, String str2, AppCompatActivity hostContext) {
        try {
            if (!(str == null || str.isEmpty())) {
                relativeLayout.setBackgroundColor(Color.parseColor(str));
            }
            if (str2 != null && !str2.isEmpty()) {
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(hostContext).load(str2);
                LayoutBackgroundTarget layoutBackgroundTarget = new LayoutBackgroundTarget(relativeLayout);
                requestBuilder.into(layoutBackgroundTarget);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Sets text color from str, size i in sp and style i2. A bad color stops before size and style
     * are applied.
     */
    public static void styleAutoCompleteText(AutoCompleteTextView autoCompleteTextView, String str, int i, int i2) {
        try {
            autoCompleteTextView.setTextColor(Color.parseColor(str));
            autoCompleteTextView.setTextSize((float) i);
            autoCompleteTextView.setTypeface(autoCompleteTextView.getTypeface(), i2);
        } catch (Exception unused) {
        }
    }

    /**
     * Same steps as the text styling, but only link text takes the color and normal text keeps its
     * own.
     */
    public static void styleTextViewLink(TextView textView, String str, int i, int i2) {
        try {
            textView.setLinkTextColor(Color.parseColor(str));
            textView.setTextSize((float) i);
            textView.setTypeface(textView.getTypeface(), i2);
        } catch (Exception unused) {
        }
    }

    /**
     * "transparent" in any case clears the background. A comma list draws a GradientButtonDrawable
     * with str2 as the fallback border and shadow color, and any other value is parsed as a single
     * color. i3 sets the corner radius of both the drawable and the button.
     */
    public static void styleButton(MaterialButton materialButton, String str, String str2, int i, int i2, int i3) {
        String str3 = str;
        String str4 = str2;
        try {
            // A null str throws here, so nothing at all is styled.
            if (str3.equalsIgnoreCase("transparent")) {
                materialButton.setBackgroundColor(0);
            } else {
                if (str3.contains(",")) {
                    materialButton.setBackground(new GradientButtonDrawable(str3.split(","), str4, i3));
                } else {
                    materialButton.setBackgroundColor(Color.parseColor(str3));
                }
            }
            materialButton.setCornerRadius(i3);
            materialButton.setTextColor(Color.parseColor(str2));
            materialButton.setTextSize((float) i);
            materialButton.setTypeface(materialButton.getTypeface(), i2);
        } catch (Exception unused) {
        }
    }

    public static void styleRadioButton(RadioButton radioButton, String str, String str2, String str3, int i, int i2) {
        try {
            // str tints the button while the state is present, and str2 while it is absent;
            // ColorStateList reads the negated id as the state missing. str3 colors the label.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{Color.parseColor(str), Color.parseColor(str2)});
            radioButton.setTextColor(Color.parseColor(str3));
            radioButton.setTextSize((float) i);
            radioButton.setTypeface(radioButton.getTypeface(), i2);
            // The tint is applied last, so any earlier failure leaves the default tint.
            CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
        } catch (Exception unused) {
        }
    }

    public static void styleTextInput(TextInputEditText textInputEditText, String str, int i, int i2) {
        try {
            textInputEditText.setTextColor(Color.parseColor(str));
            textInputEditText.setTextSize((float) i);
            textInputEditText.setTypeface(textInputEditText.getTypeface(), i2);
        } catch (Exception unused) {
        }
    }

    public static void styleTextInputLayout(TextInputLayout textInputLayout, String str, String str2, int i) {
        try {
            // The first matching state set wins. The three sets listed first all get str, and the
            // empty set last matches any other state, which makes str2 the fallback color.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842908}, new int[]{16843623}, new int[]{16842910}, new int[0]}, new int[]{Color.parseColor(str), Color.parseColor(str), Color.parseColor(str), Color.parseColor(str2)});
            textInputLayout.setBoxStrokeColorStateList(colorStateList);
            // The same list colors the hint, so the hint and the box outline change together.
            textInputLayout.setHintTextColor(colorStateList);
            float f = (float) i;
            // All four box corners get radius i.
            textInputLayout.setBoxCornerRadii(f, f, f, f);
        } catch (Exception unused) {
        }
    }

    /**
     * The background is set only for a non-empty str. An unparseable str2 stops before size and
     * style are applied.
     */
    public static void styleTextView(TextView textView, String str, String str2, int i, int i2) {
        try {
            if (!(str == null || str.isEmpty())) {
                textView.setBackgroundColor(Color.parseColor(str));
            }
            textView.setTextColor(Color.parseColor(str2));
            textView.setTextSize((float) i);
            textView.setTypeface(textView.getTypeface(), i2);
        } catch (Exception unused) {
        }
    }

    /** The name the recharge dialogs use for styleTextView. */
    public static void styleTitle(TextView textView, String str, String str2, int i, int i2) {
        styleTextView(textView, str, str2, i, i2);
    }

    /** The name the complaint dialogs use for styleTextInputLayout. */
    public static void styleInputLayout(TextInputLayout textInputLayout, String str, String str2, int i) {
        styleTextInputLayout(textInputLayout, str, str2, i);
    }

    /** The name the complaint and OTP dialogs use for styleTextInput. */
    public static void styleEditText(TextInputEditText textInputEditText, String str, int i, int i2) {
        styleTextInput(textInputEditText, str, i, i2);
    }
}
