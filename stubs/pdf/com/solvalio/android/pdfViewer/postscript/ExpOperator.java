// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * base exponent exp: base raised to exponent, a real.
 */
public class ExpOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		double exponent = ((Number)postscriptStack.pop()).doubleValue();
		double base = ((Number)postscriptStack.pop()).doubleValue();
		postscriptStack.push(Math.pow(base, exponent));
	}
}
