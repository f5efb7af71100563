// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.annotations.actions;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfInteger;
import com.solvalio.android.pdf.objects.PdfName;
import com.solvalio.android.pdf.objects.PdfNumber;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfViewer.actions.Action;
import com.solvalio.android.pdfViewer.actions.GotoPageAction;
import com.solvalio.android.pdfViewer.actions.JSAction;
import com.solvalio.android.pdfViewer.navigation.Destination2;
import com.solvalio.android.pdfViewer.navigation.ViewContext;

import java.util.Vector;

/**
 * Reads and writes action dictionaries: GoTo and JavaScript actions, chained by Next.
 */
public class ActionUtil {

    public static void readActions(PdfDictionary dict, Vector<Action> actions, Destinations dests, ViewContext context) throws PDFException {
        for (PdfDictionary a = dict; a != null; ) {
            PdfObject type = a.get("S");
            if (type != null && type.isName("GoTo")) {
                Destination2 d = dests.resolveDest(a.get("D"));
                if (d != null) {
                    GotoPageAction action = new GotoPageAction(d.getPage());
                    applyDestination(action, d);
                    actions.add(action);
                }
            } else if (type != null && type.isName("JavaScript") && a.get("JS") != null) {
                actions.add(new JSAction(a.get("JS").asString()));
            }
            PdfObject next = a.get("Next");
            a = next instanceof PdfDictionary ? (PdfDictionary) next : null;
        }
    }

    public static void applyDestination(GotoPageAction action, Destination2 destination) {
        action.setDestination(destination);
    }

    /**
     * The action as a dictionary; a page is written as its index.
     */
    public static PdfDictionary toDictionary(Action action, PdfDictionary pages) throws PDFException {
        PdfDictionary dict = new PdfDictionary();
        if (action instanceof GotoPageAction) {
            GotoPageAction g = (GotoPageAction) action;
            dict.put("S", new PdfName("GoTo"));
            PdfArray d = new PdfArray();
            d.add(new PdfInteger(g.getPage().getPageIndex()));
            Destination2 dest = g.getDestination();
            d.add(new PdfName("XYZ"));
            d.add(new PdfNumber(dest != null ? dest.getLeft() : 0));
            d.add(new PdfNumber(dest != null ? dest.getTop() : g.getPage().getPaperHeight()));
            d.add(new PdfNumber(dest != null ? dest.getZoom() : 0));
            dict.put("D", d);
        } else if (action instanceof JSAction) {
            dict.put("S", new PdfName("JavaScript"));
            dict.put("JS", new PdfString(((JSAction) action).getJavascript()));
        } else {
            throw new PDFException("Unsupported action: " + action);
        }
        return dict;
    }

    /**
     * Drops the actions of the chain under owner's key that go to the page.
     */
    public static void removePageReferences(PdfDictionary owner, String key, PdfDictionary actions, PdfDictionary page) {
        PdfDictionary previous = null;
        for (PdfDictionary a = actions; a != null; ) {
            PdfObject nextObj = a.get("Next");
            PdfDictionary next = nextObj instanceof PdfDictionary ? (PdfDictionary) nextObj : null;
            PdfObject d = a.get("D");
            if (d instanceof PdfArray && ((PdfArray) d).size() > 0 && ((PdfArray) d).get(0) == page) {
                if (previous == null) {
                    if (next != null) {
                        owner.putDictionary(key, next);
                    } else {
                        owner.remove(key);
                    }
                } else if (next != null) {
                    previous.putDictionary("Next", next);
                } else {
                    previous.remove("Next");
                }
            } else {
                previous = a;
            }
            a = next;
        }
    }
}
