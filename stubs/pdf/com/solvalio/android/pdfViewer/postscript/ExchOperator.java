// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * any1 any2 exch: swaps the top two elements.
 */
public class ExchOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Object b = postscriptStack.pop();
		Object a = postscriptStack.pop();
		postscriptStack.push(b);
		postscriptStack.push(a);
	}
}
