// Stand-in for the selector library's SelectorButton, which no registry here serves: a plain
// button; its normal and pressed colours come from the layouts.
package com.richsoft.selectorlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SelectorButton extends Button {

    public SelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
