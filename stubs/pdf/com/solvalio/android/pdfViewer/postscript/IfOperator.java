// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * bool proc if: runs the procedure when bool is true.
 */
public class IfOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Procedure proc = (Procedure)postscriptStack.pop();
		if (((Boolean)postscriptStack.pop()).booleanValue())
			proc.execute(postscriptStack);
	}
}
