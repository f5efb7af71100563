// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfViewer.rendering.PageResources;
import com.solvalio.android.pdfViewer.rendering.RenderContext;

import java.util.Stack;
import java.util.Vector;

/**
 * A list or combo box field: its selected values.
 */
public abstract class ChoiceFieldWidget extends FormFieldBase {

    public final static String FIELD_TYPE = "Ch";
    private final static int EDIT_FLAG = 262144;

    private Vector<String> values = new Vector<String>();

    public ChoiceFieldWidget(AcroForm form, FormFieldBase parent, PdfDictionary dict, PageResources pRes, RenderContext rc,
            int page, int rotation, Destinations destinations, boolean readOnly, Stack<FormFieldBase> viewed) throws PDFException {
        super(form, parent, dict, pRes, rc, page, rotation, destinations, readOnly, viewed);
    }

    @Override
    public String getFieldType() {
        return FIELD_TYPE;
    }

    public boolean isEditable() {
        return (getFlagBits() & EDIT_FLAG) > 0;
    }

    public Vector<String> getValues() {
        return values;
    }

    public void setValues(Vector<String> values) throws PDFException {
        this.values = values;
        fireValueChanged();
    }

    public void selectValue(String value, boolean flag, boolean all, Integer[] pages) throws PDFException {
        Vector<String> selected = new Vector<String>();
        if (value != null) {
            selected.add(value);
        }
        setValues(selected);
        updateAppearances(pages);
    }

    public void selectValues(Vector values, boolean flag, boolean all, Integer[] pages) throws PDFException {
        Vector<String> selected = new Vector<String>();
        for (Object value : values) {
            selected.add(String.valueOf(value));
        }
        setValues(selected);
        updateAppearances(pages);
    }
}
