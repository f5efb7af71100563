// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * num1 num2 div: the quotient, always a real.
 */
public class DivOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Number b = (Number)postscriptStack.pop();
		Number a = (Number)postscriptStack.pop();
		postscriptStack.push(a.doubleValue() / b.doubleValue());
	}
}
