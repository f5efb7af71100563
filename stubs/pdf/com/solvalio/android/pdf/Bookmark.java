// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf;

import com.solvalio.android.pdfViewer.actions.Action;

import java.util.Vector;

/**
 * An entry of the document outline.
 */
public interface Bookmark {

    String getTitle();

    void setTitle(String title);

    boolean isOpen();

    void setOpen(boolean open);

    int getTextColor();

    void setTextColor(int color);

    int getTextStyle();

    void setTextStyle(int style);

    Vector<Action> getActions();

    void addAction(Action action) throws PDFException;

    Bookmark getParentBookmark();

    Vector<Bookmark> getChildren();

    int getChildCount();

    Bookmark getChildBookmarkAt(int index);

    int getBookmarkIndex(Bookmark b);

    boolean isLeaf();

    Bookmark addChildBookmark(String title) throws PDFException;

    Bookmark insertChildBookmark(String title, int rowIndex) throws PDFException;

    void removeChildBookmark(int index) throws PDFException;
}
