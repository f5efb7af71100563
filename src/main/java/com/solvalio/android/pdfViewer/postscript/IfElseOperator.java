/*
 * Pops, from the top down, the false procedure, the true procedure and a Boolean condition, then
 * runs only the chosen procedure against the same stack.
 */
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

public class IfElseOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Procedure falseProc = (Procedure)postscriptStack
					.pop();

		Procedure trueProc = (Procedure)postscriptStack
				.pop();

		if (((Boolean)postscriptStack.pop()).booleanValue()){
			trueProc.execute( postscriptStack );
		} else {
			falseProc.execute( postscriptStack );
		}

	}

}
