/*
 * Pops a count n and pushes a copy of the element n places below the new top, leaving that element
 * where it is.
 */
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

public class IndexOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		Number count = (Number)postscriptStack.pop();
		// The size is checked after the count is popped: with three elements left, counts 0 to 2
		// pass and 3 throws.
		if (count.intValue() >= postscriptStack.size())
			throw new PDFException("Postscript stack underflow on 'index'.");

		// Positions count down from the top: with three elements, count 0 reads index 2, the top,
		// and count 2 reads index 0, the bottom.
		Object value = postscriptStack.get(postscriptStack.size() - count.intValue() - 1); 

		// Push a copy of the element; numbers other than Integer and Double become Double.
		if (value instanceof Integer)
			postscriptStack.push(((Integer)value).intValue());
		else if (value instanceof Double)
			postscriptStack.push(((Double)value).doubleValue());
		else if (value instanceof Boolean)
			postscriptStack.push(((Boolean)value).booleanValue());
		else if (value instanceof Number)
			postscriptStack.push(((Number)value).doubleValue());
		else
			throw new PDFException("Unable to duplicate PS operand: " + value);
	}

}
