// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * num truncate: drops the fraction; an integer stays an integer.
 */
public class TruncateOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Number a = (Number)postscriptStack.pop();
		if (a instanceof Integer)
			postscriptStack.push(a.intValue());
		else
			postscriptStack.push((double)(long)a.doubleValue());
	}
}
