// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.dialogs.signature;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a key store file, its password and the key's alias.
 */
public class SignatureDialog extends Dialog {

    private final EditText etPath;
    private final EditText etPassword;
    private final EditText etAlias;

    public SignatureDialog(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        etPath = new EditText(context);
        etPassword = new EditText(context);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etAlias = new EditText(context);
        column.addView(etPath);
        column.addView(etPassword);
        column.addView(etAlias);
        setContentView(column);
    }

    public EditText getEtPath() {
        return etPath;
    }

    public EditText getEtPassword() {
        return etPassword;
    }

    public EditText getEtAlias() {
        return etAlias;
    }
}
