/*
 * Models a list-box form field whose selection is a vector of strings, kept by ChoiceFieldWidget.
 * Selections come in from XML data nodes or from script values and go out to the PDF as a /V
 * entry. isEmpty always answers false, while isValueEmpty reports whether anything is selected.
 */
package com.solvalio.android.pdf.form.fields;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.form.ListField;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.util.PdfOutputStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfViewer.fonts.encoding.TextEncoder;
import com.solvalio.android.pdfViewer.rendering.PageResources;
import com.solvalio.android.pdfViewer.rendering.RenderContext;
import com.solvalio.android.xml.XmlNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Stack;
import java.util.Vector;

import org.mozilla.javascript.NativeArray;

/**
 * Represents a List Field in the Form.
 * 
 */
public class ListFieldWidget extends ChoiceFieldWidget implements ListField {
	
	public final static String LIST_TYPE = "List";

	public ListFieldWidget(AcroForm form, FormFieldBase parent, PdfDictionary dict, PageResources pRes, RenderContext rc,
			int page, int rotation, Destinations destinataions, boolean readOnly, Stack<FormFieldBase> viewed) throws PDFException {
		super(form, parent, dict, pRes, rc, page, rotation, destinataions, readOnly, viewed);
	}

	@Override
	protected void loadValue(XmlNode node) throws PDFException {
		// Each "value" child holds one selected entry and null children are skipped. If there are
		// no children, texts stays empty and setValues still runs, so the selection is cleared.
		Vector<XmlNode> vals = node.getChildren("value");
		Vector<String> texts = new Vector<String>();
		if (vals != null) {
			for (int x = 0; x < vals.size(); ++x) {
				XmlNode uiElement = vals.get(x);
				if (uiElement != null) {
					texts.add(PdfUtil.toText(uiElement.getText()));
				}
			}
		}
		setValues(texts);
	}

	@Override
	protected void writeValue(PdfOutputStream out) throws IOException {
		Vector<String> vals = getValues();
		// With no selection the /V key is left out entirely.
		if (vals != null && vals.size() > 0) {
			// One selection is written as a single string, e.g. ["A"] gives /V (A). Two or more go
			// through PdfArrayWriter as an array, e.g. ["A","B"].
			if (vals.size() == 1) {
				byte[] text = TextEncoder.getInstance().encode(vals.get(0), false);
				out.print("/V ");
				out.write(PdfString.encodeBytes(text, true, false));
				out.print("\n");
			} else {
				out.print("/V\n");
				PdfArrayWriter.writeArray(vals, out);
			}
		}
	}

	@Override
	protected void setValueFromObject(Object value) throws PDFException {
		// Java arrays and Rhino NativeArray values are both turned into a multi-value selection.
		// Any other object is converted to text and selected as a single value.
		if (value instanceof Object []) {
			selectValues(new Vector(Arrays.asList((Object []) value)), false, false, null);
		} else if (value instanceof NativeArray) {
			selectValues(new Vector(Arrays.asList(((NativeArray) value).toArray())), false, false, null);
		} else {
			selectValue(PdfUtil.toText(value), false, false, null);
		}
	}

	@Override
	public String getFieldTypeDesc() {
		return LIST_TYPE;
	}

	@Override
	public boolean isEmpty() {
		// Always false, whatever is selected; isValueEmpty is the method that checks the
		// selection.
		return false;
	}

	@Override
	protected boolean isValueEmpty() {
		Vector<String> vals = getValues();
		// A null selection counts as empty, the same as a zero-length one.
		return vals != null ? vals.size() == 0 : true;
	}

}
