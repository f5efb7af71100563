// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.solvalio.viewer.layout.DocumentLoadTask;
import com.solvalio.viewer.layout.PDFViewer;

/**
 * The viewer view an app embeds: it loads a document from a file path on a worker task.
 */
public class QPDFViewerView extends PDFViewer {

    public QPDFViewerView(Context context) {
        super(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShowProgressDialog(boolean show) {
        showProgress = show;
    }

    /**
     * Loads the file and then goes to the given page.
     */
    public void loadDocument(String path, int pageNumber) {
        new DocumentLoadTask(pageNumber, this).execute(path);
    }

    public int getCurrentPageNumber() {
        return getPageNumber();
    }

    public void releaseDocument() {
        layout.clearDoc();
        document = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
