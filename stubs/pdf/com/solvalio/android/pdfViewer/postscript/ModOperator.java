// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * int1 int2 mod: the remainder, with the sign of int1.
 */
public class ModOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		int b = ((Number)postscriptStack.pop()).intValue();
		int a = ((Number)postscriptStack.pop()).intValue();
		if (b == 0)
			throw new PDFException("Postscript division by zero on 'mod'.");
		postscriptStack.push(a % b);
	}
}
