// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * angle sin: the sine of an angle in degrees.
 */
public class SinOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		double angle = ((Number)postscriptStack.pop()).doubleValue();
		postscriptStack.push(Math.sin(Math.toRadians(angle)));
	}
}
