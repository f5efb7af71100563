/*
 * Switches a check box or radio button form field on or off when its editor is opened, by writing
 * the field's value instead of showing a dialog. showEditor compares the widget's appearance state
 * with its on value and passes the chosen value to setFieldValue, which routes it to the widget
 * type of the annotation.
 */
package com.solvalio.notes.views.annotcomps.editors;

import android.graphics.Rect;
import android.graphics.RectF;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.annotations.impl.ButtonAnnot;
import com.solvalio.android.pdf.annotations.impl.CheckBoxAnnot;
import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.android.pdf.annotations.impl.RadioAnnot;
import com.solvalio.android.pdf.form.fields.CheckBoxFieldWidget;
import com.solvalio.android.pdf.form.fields.RadioButtonFieldWidget;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.views.PDFPageView;

public class ButtonEditor extends BaseEditor {
	
	public ButtonEditor(FieldAnnot widget, PDFPageView pageView) {
		super(widget, pageView);
	}
	
	private ButtonAnnot getButtonAnnot() {
		return (ButtonAnnot)m_Annot;
	}

	@Override
	protected void showEditor() {
		if (getButtonAnnot() != null) {
			String onValue = getButtonAnnot().getOnValue();
			
			// A widget not in its on state is switched on; one already on is switched off only
			// when it is a check box, so a selected radio button stays selected.
			if (!getButtonAnnot().getAppearanceState().equals(onValue)) {
				setFieldValue(onValue);
			} else {
				if (m_Annot instanceof CheckBoxAnnot) { // only check boxes can be off.
					setFieldValue("Off");
				}
			}
		}
	}
	
	private Rect computeScreenRect(FieldAnnot w) {
		RectF rect = new RectF(w.getRectangle());
		convPdfToScreen(rect);
		rect.set(rect.left - BUFFER, rect.top - BUFFER, rect.right + BUFFER, rect.bottom + BUFFER);
		rect.offset(0, getPageView().getTop());
		return new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
	}
	
	/**
	 * Annotations that are neither check boxes nor radio buttons are ignored, and a PDFException
	 * from the field is shown to the user instead of propagating.
	 */
	private void setFieldValue(String value) {
		try {
			if (m_Annot instanceof CheckBoxAnnot) {
				((CheckBoxFieldWidget)getButtonAnnot().getField()).setValue(value);
			} else if (m_Annot instanceof RadioAnnot) {
				((RadioButtonFieldWidget)getButtonAnnot().getField()).setValue(value);
			}
		} catch (PDFException ex) {
			IconLoader.showError(getViewer().getActivity(), ex);
		}
	}
}
