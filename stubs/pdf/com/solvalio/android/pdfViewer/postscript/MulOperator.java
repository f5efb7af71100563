// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * num1 num2 mul: the product; two integers give an integer.
 */
public class MulOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Number b = (Number)postscriptStack.pop();
		Number a = (Number)postscriptStack.pop();
		if (a instanceof Integer && b instanceof Integer) {
			long r = (long)a.intValue() * (long)b.intValue();
			// An integer result that does not fit becomes a real, as in PostScript.
			if (r == (int)r)
				postscriptStack.push((int)r);
			else
				postscriptStack.push((double)r);
		} else {
			postscriptStack.push(a.doubleValue() * b.doubleValue());
		}
	}
}
