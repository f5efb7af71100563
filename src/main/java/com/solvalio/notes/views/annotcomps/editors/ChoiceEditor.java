/*
 * Opens the editing dialog for a choice form field, handing the dialog both the annotation and
 * this editor.
 */
package com.solvalio.notes.views.annotcomps.editors;

import com.solvalio.android.pdf.annotations.impl.ChoiceAnnot;
import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.android.pdf.form.fields.ChoiceFieldWidget;
import com.solvalio.viewer.dialogs.ChoiceListDialog;
import com.solvalio.viewer.dialogs.TextFieldEditDialog;
import com.solvalio.viewer.views.PDFPageView;

public class ChoiceEditor extends BaseEditor {
    
    /*
     * Create choice editor
     */
    public ChoiceEditor(FieldAnnot annot, PDFPageView pageView) {
        super(annot, pageView);   
    }

    @Override
    protected void showEditor() {
        // An editable choice field accepts typed text, so it gets the text edit dialog; a fixed
        // choice field gets a list to pick from.
        if (((ChoiceFieldWidget)((ChoiceAnnot)getAnnot()).getField()).isEditable()) {
            new TextFieldEditDialog(getContext(), (ChoiceAnnot)getAnnot(), this).show();
        } else {
            new ChoiceListDialog(getContext(), (ChoiceAnnot)getAnnot(), this).show();
        }
    }
}
