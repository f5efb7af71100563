// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.solvalio.android.pdf.annotations.impl.ChoiceAnnot;
import com.solvalio.notes.views.annotcomps.editors.BaseEditor;

/**
 * Picks a choice field's value from its list.
 */
public class ChoiceListDialog extends Dialog {

    protected final ChoiceAnnot annot;
    protected final BaseEditor editor;

    public ChoiceListDialog(Context context, ChoiceAnnot annot, BaseEditor editor) {
        super(context);
        this.annot = annot;
        this.editor = editor;
    }
}
