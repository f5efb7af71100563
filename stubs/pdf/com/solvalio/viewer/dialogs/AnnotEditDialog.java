// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.notes.views.annotcomps.editors.BaseEditor;

/**
 * Edits a field's value as text.
 */
public class AnnotEditDialog extends Dialog {

    protected final FieldAnnot annot;
    protected final BaseEditor editor;

    public AnnotEditDialog(Context context, FieldAnnot annot, BaseEditor editor) {
        super(context);
        this.annot = annot;
        this.editor = editor;
    }
}
