package com.brinedor.Fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the icon controls and labels. No icon font ships with the app, so each control
 * shows a word as its text.
 */
public class TextAwesome extends TextView {

    public TextAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
