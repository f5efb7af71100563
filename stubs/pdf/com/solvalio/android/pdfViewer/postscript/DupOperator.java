// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * any dup: pushes a copy of the top element.
 */
public class DupOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		if (postscriptStack.isEmpty())
			throw new PDFException("Postscript stack underflow on 'dup'.");
		postscriptStack.push(toPrimitive(postscriptStack.peek()));
	}
}
