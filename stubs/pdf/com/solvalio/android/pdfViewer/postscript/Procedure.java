// Stands in for the missing part of the PDF SDK: a PostScript procedure, written from its checked-in callers.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;
import java.util.Vector;

/**
 * A PostScript procedure: its items run in order. Numbers and booleans are pushed, operators
 * executed, and a nested procedure is pushed as an operand for if and ifelse.
 */
public class Procedure {

	private final Vector<Object> items = new Vector<Object>();

	public void add(Object item) {
		items.add(item);
	}

	public void execute(Stack postscriptStack) throws PDFException {
		for (Object item : items) {
			if (item instanceof PostScriptOperator)
				((PostScriptOperator)item).execute(postscriptStack);
			else
				postscriptStack.push(item);
		}
	}
}
