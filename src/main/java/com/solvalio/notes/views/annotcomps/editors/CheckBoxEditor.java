/*
 * Sets a check box form field's appearance state and field value together when its editor opens,
 * without showing any dialog, and reports failures from the field to the user.
 */
package com.solvalio.notes.views.annotcomps.editors;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.annotations.impl.CheckBoxAnnot;
import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.android.pdf.form.fields.CheckBoxFieldWidget;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.views.PDFPageView;

public class CheckBoxEditor extends BaseEditor {

    /*
     * Create the Check Box editor
     */
    public CheckBoxEditor(FieldAnnot annot, PDFPageView pageView) {
        super(annot, pageView);
    }

    @Override
    protected void showEditor() {
        try {
            String onValue = ((CheckBoxAnnot)m_Annot).getOnValue();
            // A box already in its on state is written as on again; any other appearance state is
            // written as "Off", appearance first and then the field value.
            if (((CheckBoxAnnot)m_Annot).getAppearanceState().equals(onValue)) {
                ((CheckBoxAnnot)m_Annot).setAppearanceState(onValue);
                ((CheckBoxFieldWidget)((CheckBoxAnnot)m_Annot).getField()).setValue(onValue);
            } else {
                ((CheckBoxAnnot)m_Annot).setAppearanceState("Off");
                ((CheckBoxFieldWidget)((CheckBoxAnnot)m_Annot).getField()).setValue("Off");
            }
        } catch (PDFException ex) {
            IconLoader.showError(getViewer().getActivity(), ex);
        }
    }
}
