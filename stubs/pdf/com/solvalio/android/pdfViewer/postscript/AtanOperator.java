// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * num den atan: the angle in degrees, from 0 up to 360.
 */
public class AtanOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		double den = ((Number)postscriptStack.pop()).doubleValue();
		double num = ((Number)postscriptStack.pop()).doubleValue();
		double angle = Math.toDegrees(Math.atan2(num, den));
		postscriptStack.push(angle < 0 ? angle + 360 : angle);
	}
}
