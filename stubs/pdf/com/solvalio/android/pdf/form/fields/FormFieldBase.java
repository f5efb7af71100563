// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.form.XfaForm;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfInteger;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.util.PdfOutputStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfViewer.actions.TriggerActions;
import com.solvalio.android.pdfViewer.rendering.PageResources;
import com.solvalio.android.pdfViewer.rendering.RenderContext;
import com.solvalio.android.xml.XmlNode;
import com.solvalio.notes.javascript.Event;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Stack;

/**
 * A form field, read from its field dictionary. Subclasses keep the value; this base keeps the
 * name and the flags.
 */
public abstract class FormFieldBase {

    protected AcroForm form;
    protected FormFieldBase parent;
    protected PdfDictionary fieldDictionary;
    protected XmlNode dataNode;
    protected XmlNode templateNode;
    protected XfaForm xfaForm;
    protected TriggerActions triggerActions;
    protected Object scriptContext;
    private int flags;

    public FormFieldBase(AcroForm form, FormFieldBase parent, PdfDictionary dict, PageResources pRes, RenderContext rc,
            int page, int rotation, Destinations destinations, boolean readOnly, Stack<FormFieldBase> viewed) throws PDFException {
        this.form = form;
        this.parent = parent;
        this.fieldDictionary = dict;
        if (dict != null) {
            flags = PdfUtil.toInt(dict.getObject("Ff"));
        }
        readFieldDict(parent, dict);
    }

    public AcroForm getForm() {
        return form;
    }

    /**
     * The partial name, the T entry.
     */
    public String getElementName() {
        PdfObject t = fieldDictionary != null ? fieldDictionary.get("T") : null;
        return t != null ? t.asString() : "";
    }

    /**
     * The partial names of the field and its parents, joined by dots.
     */
    public String getFullFieldName() {
        if (parent == null) {
            return getElementName();
        }
        return parent.getFullFieldName() + "." + getElementName();
    }

    public int getFlagBits() {
        return flags;
    }

    public void setFieldFlags(int flags) {
        this.flags = flags;
        if (fieldDictionary != null) {
            fieldDictionary.setObject("Ff", new PdfInteger(flags));
        }
    }

    public boolean isXfaField() {
        return xfaForm != null;
    }

    public Object getScriptContext() {
        return scriptContext;
    }

    public TriggerActions getTriggerActions() {
        return triggerActions;
    }

    /**
     * Runs the keystroke scripts; without a script context there are none, and null comes back.
     */
    protected Event fireKeystrokeEvent(String value) {
        return scriptContext != null ? new Event(value) : null;
    }

    /**
     * Runs the validation scripts; without a script context there are none, and null comes back.
     */
    protected Event fireValidateEvent(String value) {
        return scriptContext != null ? new Event(value) : null;
    }

    /**
     * Nothing listens to a field's value in this stand-in.
     */
    protected void fireValueChanged() throws PDFException {
    }

    /**
     * Appearances are drawn by the renderer, which this stand-in does not have.
     */
    public void updateAppearances(Integer[] pages) {
    }

    public void reset() throws PDFException {
    }

    protected void readFieldDict(FormFieldBase parent, PdfDictionary fieldDict) throws PDFException {
    }

    protected void initValue() throws PDFException {
    }

    protected void updateFromData(XmlNode data, XmlNode uiPdfData) throws PDFException {
    }

    protected void fillJsField(XmlNode field, boolean hidden) {
    }

    protected void exportValue(XmlNode xfaData) {
    }

    protected void saveValue(XmlNode node) {
    }

    protected void appendEncodedValue(StringBuffer buffy, boolean multiSelect) throws UnsupportedEncodingException {
    }

    public abstract String getFieldType();

    public abstract String getFieldTypeDesc();

    public abstract boolean isEmpty();

    protected abstract boolean isValueEmpty();

    protected abstract void loadValue(XmlNode node) throws PDFException;

    protected abstract void setValueFromObject(Object value) throws PDFException;

    protected abstract void writeValue(PdfOutputStream out) throws IOException;
}
