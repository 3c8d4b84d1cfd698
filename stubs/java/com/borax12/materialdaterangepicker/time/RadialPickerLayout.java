// Stand-in for the date/time range picker library (com.borax12.materialdaterangepicker), which no
// registry here serves: only what the app's absence screens call.
package com.borax12.materialdaterangepicker.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The content of both range dialogs: two tabs, start and end, each showing its own picker view.
 * The selected tab's title is drawn in the accent colour.
 */
@SuppressLint("ViewConstructor")
public class RadialPickerLayout extends LinearLayout {
    public static final int START = 0;
    public static final int END = 1;
    private static final int TAB_PADDING_DP = 12;

    private final TextView[] tabs = new TextView[2];
    private final View[] pages;
    private int accentColor = Color.DKGRAY;
    private int selected;

    /**
     * Unlike the library's RadialPickerLayout, which is a touch-driven clock face for picking
     * hours and minutes, this stub is a row of two text tabs above a frame holding the two views
     * passed in, with only the selected view shown.
     */
    public RadialPickerLayout(@NonNull Context context, @NonNull View startPage, @NonNull View endPage) {
        super(context);
        setOrientation(VERTICAL);
        pages = new View[]{startPage, endPage};
        int padding = Math.round(TAB_PADDING_DP * getResources().getDisplayMetrics().density);
        LinearLayout tabRow = new LinearLayout(context);
        FrameLayout pageFrame = new FrameLayout(context);
        for (int i = 0; i < 2; i++) {
            final int tab = i;
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(padding, padding, padding, padding);
            tabs[i].setOnClickListener(v -> select(tab));
            tabRow.addView(tabs[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            pageFrame.addView(pages[i], new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        setTitles("Start", "End");
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(pageFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        select(START);
    }

    public void setTitles(CharSequence startTitle, CharSequence endTitle) {
        tabs[START].setText(startTitle);
        tabs[END].setText(endTitle);
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        select(selected);
    }

    /**
     * START or END.
     */
    public void select(int tab) {
        selected = tab;
        for (int i = 0; i < 2; i++) {
            boolean isSelected = i == tab;
            pages[i].setVisibility(isSelected ? VISIBLE : GONE);
            tabs[i].setTextColor(isSelected ? accentColor : Color.GRAY);
            tabs[i].setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
