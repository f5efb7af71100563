// Stands in for the missing part of the PDF SDK: a PostScript calculator operator, written from the checked-in PostScriptOperator.
package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Stack;

/**
 * any(n-1) .. any0 n j roll: rolls the top n elements up j times.
 */
public class RollOperator extends PostScriptOperator {

	@Override
	public void execute(Stack postscriptStack) throws PDFException {
		int j = ((Number)postscriptStack.pop()).intValue();
		int n = ((Number)postscriptStack.pop()).intValue();
		if (n < 0 || n > postscriptStack.size())
			throw new PDFException("Postscript stack underflow on 'roll'.");
		if (n == 0)
			return;
		// Rolling up by j moves the top j elements below the other n - j.
		int shift = ((j % n) + n) % n;
		Object[] top = new Object[n];
		int start = postscriptStack.size() - n;
		for (int i = 0; i < n; i++)
			top[i] = postscriptStack.get(start + i);
		for (int i = 0; i < n; i++)
			postscriptStack.set(start + (i + shift) % n, top[i]);
	}
}
