// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * num round: the nearest integer value, halves rounding up; an integer stays an integer.
 */
public class RoundOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Number a = (Number)postscriptStack.pop();
		if (a instanceof Integer)
			postscriptStack.push(a.intValue());
		else
			postscriptStack.push((double)Math.round(a.doubleValue()));
	}
}
