/*
 * Loads a PDF document off the UI thread and installs it in the viewer. onPreExecute can show a
 * non-cancelable progress dialog, then tells the viewer loading started. doInBackground opens the
 * document from a file path or an InputStream and stores any Throwable. onPostExecute dismisses
 * the dialog, then either hands the document to the viewer and posts navigation to the requested
 * start, or reports the error. The constructor used decides whether a page index, an f value or
 * nothing sets that start.
 */
package com.solvalio.viewer.layout;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.solvalio.android.c.f;
import com.solvalio.android.c.j;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.source.FilePDFSource;
import com.solvalio.android.pdf.source.InputStreamPDFSource;
import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.viewer.search.IconLoader;

import java.io.InputStream;

public class DocumentLoadTask  extends AsyncTask<Object, Void, Void> {

	/**
	 * -1 means no starting page. onPostExecute checks this before destination.
	 */
	private int pageIndex = -1;
	private f destination = null;
	protected ProgressDialog m_Dialog;
	protected String m_ExceptionMessage;
	protected PDFViewer mHandler;
	protected PDFDocument m_LoadedDoc;
	protected Throwable m_Exception;

	public DocumentLoadTask(int pageIndex, PDFViewer handler) {
		this.pageIndex = pageIndex;
		this.mHandler = handler;
	}

	public DocumentLoadTask(f destination, PDFViewer handler) {
		this.destination = destination;
		this.mHandler = handler;
	}

	public DocumentLoadTask(PDFViewer handler) {
		this.mHandler = handler;
	}

	/**
	 * Only args[0] is read. A String is treated as a file path and an InputStream is wrapped as a
	 * stream source. Any other type leaves m_LoadedDoc null, so onPostExecute shows the generic
	 * loading error. Every Throwable, errors included, is caught and stored rather than thrown,
	 * and is handled later on the UI thread.
	 */
	protected Void doInBackground(Object... args) {
		try {
			if (args[0] instanceof String)
				m_LoadedDoc = initDocument((String) args[0]);
			else if (args[0] instanceof InputStream)
				m_LoadedDoc = mHandler.loadDocument(new InputStreamPDFSource((InputStream) args[0]), mHandler, mHandler.getActivity());
			else
				return null;
		} catch (Throwable t) {
			m_Exception = t;
			if (t instanceof OutOfMemoryError) {
				// Only out-of-memory gets a fixed message. Other failures leave m_ExceptionMessage
				// null and are shown through showException.
				m_ExceptionMessage = j.b("ranoutofmemory") + ".";
			}
		}
		return null;
	}

	protected PDFDocument initDocument(String filename) throws PDFException {
		return mHandler.loadDocument(new FilePDFSource(filename), mHandler, mHandler.getActivity());
	}

	protected void onPostExecute(Void result) {
		// If dismissing the dialog throws, the method returns without installing the document or
		// reporting anything.
		try {
			if (mHandler.showProgress) {
				m_Dialog.dismiss();
			}
		} catch (Exception e) {
			return;
		}
		try {

			if (m_Exception == null && m_LoadedDoc != null) {

				// A positive value from destination.b() is passed on as the zoom; otherwise -1 is
				// passed.
				float zoom = destination != null && destination.b() > 0? destination.b() : -1;
				mHandler.setDocument(m_LoadedDoc, zoom);

				if (pageIndex != -1) {
					// Navigation is posted to the current scroll view, so it runs in a later
					// UI-thread message rather than inside setDocument's call.
					mHandler.getLayout().getCurrScrollView().post(new Runnable() {
						@Override
						public void run() {
							mHandler.getLayout().goToPage(pageIndex);
						}
					});
				} else if (destination != null) {
					mHandler.getLayout().getCurrScrollView().post(new Runnable() {
						@Override
						public void run() {
							// The +1 matches goToPage's 1-based page numbers.
							mHandler.getLayout().goToPage(destination.e() + 1, destination.d(), destination.c());
						}
					});
				}
			} else {
				// An explicit message is shown first. Otherwise the stored exception is shown, and
				// with neither (no document and no exception) the generic loading error appears.
				if (IconLoader.isEmpty(m_ExceptionMessage)) {
					if (m_Exception != null) {
						IconLoader.showException(mHandler.getActivity(), m_Exception);
					} else {
						IconLoader.showError(mHandler.getActivity(), j.b("errorloading") + ".");
					}
				} else {
					IconLoader.showError(mHandler.getActivity(), m_ExceptionMessage);
				}
			}
		} catch (Throwable t) {

			// Failures while installing the document are logged and shown instead of escaping the
			// UI callback.
			Log.e("", Log.getStackTraceString(t));
			if (t instanceof OutOfMemoryError) {
				IconLoader.showError(mHandler.getActivity(), j.b("ranoutofmemory") + "." );
			} else {
				IconLoader.showError(mHandler.getActivity(), t.getMessage());
			}
		}
	}

	@Override
	protected void onPreExecute() {
		if (mHandler.showProgress) {
			m_Dialog = new ProgressDialog(mHandler.getActivity());
			m_Dialog.setMessage(j.b("loadingdocument"));
			m_Dialog.setCancelable(false);
			m_Dialog.show();
		}

		mHandler.onLoadStarted();
	}
}
