/*
 * Pops the top operand b and the one below it, a, and pushes the Boolean result of a < b.
 */
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

public class LessThanOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		// With fewer than two operands left, pop throws EmptyStackException before any comparison.
		Comparable b = (Comparable)postscriptStack.pop();
		Comparable a = (Comparable)postscriptStack.pop();

		boolean bRes;
		// Integer 2 against Double 2.0 compares as doubles and gives false, since 2.0 < 2.0 fails;
		// one class uses compareTo.
		if (a instanceof Number && b instanceof Number && !a.getClass().equals(b.getClass())){
			bRes = ((Number)a).doubleValue() < ((Number)b).doubleValue();
		} else {
			bRes = a.compareTo(b) < 0;
		}

		postscriptStack.push(bRes?Boolean.TRUE:Boolean.FALSE);
	}

}
