// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * any1 .. anyn n copy: pushes copies of the top n elements.
 */
public class CopyOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		int n = ((Number)postscriptStack.pop()).intValue();
		if (n < 0 || n > postscriptStack.size())
			throw new PDFException("Postscript stack underflow on 'copy'.");
		int start = postscriptStack.size() - n;
		for (int i = 0; i < n; i++)
			postscriptStack.push(toPrimitive(postscriptStack.get(start + i)));
	}
}
