package com.solvalio.viewer.search;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.solvalio.android.c.j;
import com.solvalio.android.pdf.TextPosition;
import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.viewer.layout.PDFViewer;
import com.solvalio.viewer.views.PDFPageView;

import java.util.List;
import java.util.Vector;

/**
 * The Class TextSearch searches the document for text one page at a time
 * with async tasks, starting at the current page and wrapping around the
 * document, and highlights the results on the page views.
 */
public abstract class TextSearch implements DialogInterface.OnCancelListener {

	public enum SearchDirection {
		FORWARD, BACKWARD
	}

	private boolean cancelled;
	protected Vector<TextSearchResult> mSearchResults;
	protected int mCurrentlyHighlightedResult;

	protected PDFViewer mViewer;
	private String textSearchStr;
	private SearchDirection direction;
	protected Rect mObscuredArea;
	private PDFDocument document;

	/**
	 * Index of the starting page. The chain of page tasks stops when the next page would be this
	 * one again.
	 */
	private int lastPageIndex;

	public TextSearch(PDFViewer viewer, String textSearchStr, SearchDirection direction) {
		mSearchResults = new Vector<TextSearchResult>();
		mCurrentlyHighlightedResult = -1;
		cancelled = false;
		this.mViewer = viewer;
		this.textSearchStr = textSearchStr;
		this.direction = direction;
		document = viewer.getDocument();
		mObscuredArea = new Rect();
	}

	/**
	 * Get adjacent page to the current page in the correct search direction so
	 * we can continue looking.
	 * 
	 * @param pageIndex
	 * @return the index of the next page to search
	 */
	private int adjacentPageIndex(int pageIndex) {
		// Wraps at both ends, so the search covers every page from any starting page.
		if (pageIndex == 0 && direction == SearchDirection.BACKWARD)
			return mViewer.getDocument().getPageCount() - 1;

		if (pageIndex == mViewer.getDocument().getPageCount() - 1 && direction == SearchDirection.FORWARD)
			return 0;

		return direction == SearchDirection.FORWARD ? pageIndex + 1 : pageIndex - 1;
	}

	private void showSearchComplete() {
		IconLoader.showMessage(mViewer.getActivity(), j.b("searchcomplete"));
	}

	private void redrawResult(TextSearchResult textResult) {
		RectF bounds = new RectF();
		textResult.getPath().computeBounds(bounds, true);

		mViewer.getPagePane().redrawPDFRect(textResult.getPageIndex(), bounds);
	}

	private void unhighlightResult(TextSearchResult textResult) {
		textResult.setSelected(false);
		redrawResult(textResult);
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Cancels the search and clears the search results from the pages.
	 */
	public void clearSearch() {
		// Makes pending page tasks drop their results and schedule no further pages.
		cancelled = true;
		PDFPageView pageView = null;

		for (TextSearchResult textResult : mSearchResults) {
			int pageIndex = textResult.getPageIndex();

			// Results are appended page by page, so each page view's list is cleared once per run
			// of same-page results.
			if (pageView == null || pageView.getPage().getPageIndex() != pageIndex) {
				pageView = mViewer.getPagePane().getPageView(pageIndex);
				pageView.getTextSearchResults().clear();
			}

			redrawResult(textResult);
		}

	}

	protected List<? extends TextPosition> findOccurances(PDFPage page, String textSearchStr) {
		return page.findTextOccurrences(textSearchStr);
	}

	/**
	 * Gets the document of the viewer this search was created for.
	 * 
	 * @return the document
	 */
	public PDFDocument getDocument() {
		return document;
	}

	/**
	 * Gets the text search string of the current search.
	 * 
	 * @return the text search string
	 */
	public String getTextSearchStr() {
		return textSearchStr;
	}

	/**
	 * Get and setup a new result.
	 * 
	 * @param result
	 * @param pageIndex
	 * @return the new result
	 */
	protected TextSearchResult initTextResult(TextPosition result, int pageIndex) {
		return new TextSearchResult(result, mViewer, pageIndex);
	}

	/**
	 * Selects the next result, wrapping around to the first one, or shows a
	 * no match or search complete message.
	 */
	public void nextResult() {
		try {
			// With a single result already highlighted there is nothing to move to, so only the
			// complete message shows.
			if (mSearchResults.size() == 0) {
				showNoMatchMessage();
			} else if (mSearchResults.size() == 1 && mCurrentlyHighlightedResult == 0) {
				showSearchComplete();
			} else {
				// we need to go to the next result
				int resultIdx = mCurrentlyHighlightedResult + 1;

				// wrap around
				if (resultIdx == mSearchResults.size()) {
					resultIdx = 0;
				}

				TextSearchResult result = mSearchResults.get(resultIdx);
				selectResult(result);
				// Set only after selectResult, which uses the old index to unhighlight the
				// previous result.
				mCurrentlyHighlightedResult = resultIdx;
			}
		} catch (Exception e) {
			IconLoader.showError(mViewer.getActivity(), e);
		}
	}

	public void onCancel(DialogInterface dialog) {
		cancel();
	}

	/**
	 * Hook method that redraws the page once its search is finished.
	 * Also kicks off a new search for the adjacent page.
	 * 
	 * @param searchResults
	 * @param pageIndex
	 */
	protected void pageFinishedSearch(Vector<TextSearchResult> searchResults, int pageIndex) {
		PDFPageView pageView = mViewer.getPagePane().getPageView(pageIndex);
		pageView.setTextSearchResults(searchResults);

		int adjacentPageIndex = adjacentPageIndex(pageIndex);

		// union of the bounds of this page's results
		RectF r = new RectF();
		for (TextSearchResult textResult : searchResults) {
			RectF bounds = new RectF();
			textResult.getPath().computeBounds(bounds, false);
			r.union(bounds);
		}

		// Checked before this page's results are added, so only the first page with matches
		// auto-selects one.
		boolean highlightFirstResult = mSearchResults.size() == 0;

		// Results are ordered by visit order from the starting page, not by document page order.
		mSearchResults.addAll(searchResults);

		// r stays empty when the page produced no results, so there is nothing to select or
		// redraw.
		if (!r.isEmpty()) {
			if (highlightFirstResult) {
				// Forward selects this page's first result (-1 + 1 = 0); backward wraps to its
				// last.
				if (direction == SearchDirection.FORWARD) {
					nextResult();
				} else {
					prevResult();
				}
			}

			mViewer.getPagePane().redrawPDFRect(pageIndex, r);
		}

		// finally, decide if we're done, or need another page
		if (adjacentPageIndex != lastPageIndex) {
			new PageSearchTask(adjacentPageIndex).execute();
		} else {
			if (mSearchResults.size() == 0) {
				showNoMatchMessage();
			}

			searchComplete();
		}
	}

	/**
	 * Selects the previous result, wrapping around to the last one, or shows
	 * a no match or search complete message.
	 */
	public void prevResult() {
		try {
			if (mSearchResults.size() == 0) {
				showNoMatchMessage();
			} else if (mSearchResults.size() == 1 && mCurrentlyHighlightedResult == 0) {
				showSearchComplete();
			} else {
				// we need to go to the previous result
				int resultIdx = mCurrentlyHighlightedResult - 1;

				// wrap around
				if (resultIdx < 0) {
					// From -1 (nothing highlighted), the first call lands on the last result.
					resultIdx = mSearchResults.size() - 1;
				}

				TextSearchResult result = mSearchResults.get(resultIdx);
				selectResult(result);
				mCurrentlyHighlightedResult = resultIdx;
			}
		} catch (Exception e) {
			IconLoader.showError(mViewer.getActivity(), e);
		}
	}

	public void search() {
		mSearchResults = new Vector<TextSearchResult>();
		// Page numbers are 1-based, page indices 0-based.
		lastPageIndex = mViewer.getPageNumber() - 1;

		// Pages are searched one at a time; each task's pageFinishedSearch starts the next one.
		new PageSearchTask(lastPageIndex).execute();
	}

	/**
	 * Override this method to know when the search has finished
	 */
	protected void searchComplete() {
		// do nothing.
	}

	/**
	 * When a new result is selected, it is highlighted as selected, the
	 * previously selected result is unselected and the view scrolls to it.
	 * 
	 * @param textResult
	 */
	protected void selectResult(TextSearchResult textResult) {
		if (mCurrentlyHighlightedResult != -1) {
			unhighlightResult(mSearchResults.get(mCurrentlyHighlightedResult));
		}

		textResult.setSelected(true);

		RectF bounds = new RectF();
		textResult.getPath().computeBounds(bounds, true);

		// The scroll gets its own RectF, leaving bounds for the redraw below.
		mViewer.getPagePane().scrollToPDFRectVisible(textResult.getPageIndex(), new RectF(bounds),
				mObscuredArea);
		mViewer.getPagePane().redrawPDFRect(textResult.getPageIndex(), bounds);
	}

	protected void showNoMatchMessage() {
		IconLoader.showMessage(mViewer.getActivity(), j.b("nomatchesfound"));
	}

	/**
	 * Searches a single page of the document for the text in the background.
	 * 
	 */
	class PageSearchTask extends AsyncTask<Void, Void, Void> {
		private Throwable error;
		private int pageIndex;
		private Vector <TextPosition> results;

		public PageSearchTask(int pageIndex) {
			this.pageIndex = pageIndex;
			this.results = new Vector<TextPosition>();
		}

		@Override
		protected Void doInBackground(Void... ignored) {
			try {
				PDFDocument document = mViewer.getDocument();
				PDFPage page = document.getPage(pageIndex);

				List<? extends TextPosition> localResults = findOccurances(page,
						textSearchStr);
				results.addAll(localResults);

			} catch (Throwable e) {
				// Stored so onPostExecute, which runs on the UI thread, can show it.
				error = e;
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			// A cancelled search drops this page's results and never reaches pageFinishedSearch,
			// so no further page is searched.
			if (!cancelled) {
				if (error != null) {
					IconLoader.showError(mViewer.getActivity(), error);
				} else {
					try {
						Vector <TextSearchResult> textResults = new Vector <TextSearchResult>();

						// add our local text results
						for (TextPosition result : results)
							textResults.add(initTextResult(result, pageIndex));

						// This call also starts the next page's task, so an exception here ends
						// the search.
						pageFinishedSearch(textResults, pageIndex);
					} catch (Exception e) {
						// ignored
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
		}
	}
}
