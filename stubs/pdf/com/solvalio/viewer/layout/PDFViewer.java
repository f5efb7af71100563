// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.source.PDFSource;
import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.viewer.PDFToolbar;
import com.solvalio.viewer.listeners.TouchHandler;
import com.solvalio.viewer.views.PDFPageView;
import com.solvalio.viewer.views.annotcomps.AnnotationManager;

/**
 * The viewer: a toolbar over a page layout, and the document shown in it.
 */
public class PDFViewer extends FrameLayout {

    public boolean showProgress = true;

    protected Activity activity;
    protected PDFDocument document;
    protected float scale = 1;
    protected final PDFToolbar toolbar;
    protected final BaseLayout layout;
    private final AnnotationManager annotationManager = new AnnotationManager();
    private final TouchHandler touchHandler = new TouchHandler();
    private View.OnTouchListener pageTouchListener;
    private String pageNumberFormat;
    private boolean darkMode;

    public PDFViewer(Context context) {
        super(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        toolbar = new PDFToolbar(context);
        column.addView(toolbar);
        ScrollHost host = new ScrollHost(this);
        column.addView(host.getWrapper());
        addView(column);
        layout = new HorizontalLayout(host);
    }

    /**
     * Opens a document from its source. This needs a valid licence key, so it throws.
     */
    public PDFDocument loadDocument(PDFSource source, PDFViewer handler, Activity activity) throws PDFException {
        return new PDFDocument(source);
    }

    public void onLoadStarted() {
        layout.clearDoc();
        document = null;
    }

    public void setDocument(PDFDocument document, float zoom) {
        layout.clearDoc();
        this.document = document;
        if (zoom > 0) {
            scale = zoom;
        }
        layout.documentOpened();
        layout.setCurrentPageNumber(document.getPageCount() > 0 ? 1 : 0);
    }

    /**
     * No page-change listeners can be registered in this viewer, so there is no one to tell.
     */
    public void firePageChanged(int oldPage) {
    }

    public Activity getActivity() {
        return activity;
    }

    public AnnotationManager getAnnotationManager() {
        return annotationManager;
    }

    public PDFViewer getContainer() {
        return this;
    }

    public float getDefaultScale() {
        return 1;
    }

    public PDFDocument getDocument() {
        return document;
    }

    public BaseLayout getLayout() {
        return layout;
    }

    public BaseLayout getPageLayout() {
        return layout;
    }

    public BaseLayout getPagePane() {
        return layout;
    }

    public int getPageNumber() {
        return layout.getCurrentPage();
    }

    public String getPageNumberFormat() {
        return pageNumberFormat;
    }

    public View.OnTouchListener getPageTouchListener() {
        return pageTouchListener;
    }

    /**
     * The view of the current page, or null with no pages.
     */
    public PDFPageView getPageView() {
        if (layout.getPageCount() == 0) {
            return null;
        }
        return layout.getPageView(Math.max(layout.getCurrentPage(), 1) - 1);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        float factor = scale / this.scale;
        this.scale = scale;
        layout.zoomChanged(factor);
    }

    public PDFToolbar getToolbar() {
        return toolbar;
    }

    public TouchHandler getTouchHandler() {
        return touchHandler;
    }

    public boolean isDarkMode() {
        return darkMode;
    }
}
