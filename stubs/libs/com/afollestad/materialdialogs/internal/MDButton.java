// Stand-in for material-dialogs' MDButton (material-dialogs 0.9.x is built on the unserved support library): an action button.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MDButton extends Button {

    public MDButton(Context context) {
        super(context);
    }

    public MDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
