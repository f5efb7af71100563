/*
 * Models one entry of a PDF outline (bookmark) tree. The constructor reads an outline dictionary
 * and its First/Next sibling chain recursively, and loads its title, open state, color, style and
 * actions. When built with addingToDocument, the node keeps its backing dictionary, and edits to
 * title, color, style, actions and children are written back into it. That write-back rewrites
 * First/Last/Prev/Next/Parent links and the Count entry. Without a dictionary, edits only change
 * the in-memory fields. Link rewrites run before the children vector changes, so indices still
 * name the current neighbours.
 */
package com.solvalio.android.pdf.bookmark;

import android.graphics.Color;

import com.solvalio.android.debug.DebugFlags;
import com.solvalio.android.pdf.Bookmark;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.annotations.actions.ActionUtil;
import com.solvalio.android.pdf.objects.PdfArray;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfInteger;
import com.solvalio.android.pdf.objects.PdfNull;
import com.solvalio.android.pdf.objects.PdfNumber;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfProcess.PDFDocument;
import com.solvalio.android.pdfProcess.PDFPage;
import com.solvalio.android.pdfViewer.actions.Action;
import com.solvalio.android.pdfViewer.actions.GotoPageAction;
import com.solvalio.android.pdfViewer.navigation.Destination2;
import com.solvalio.android.pdfViewer.navigation.ViewContext;

import java.util.Collections;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Vector;

public class BookmarkImpl implements Bookmark {
	private final static String PREV = "Prev";
	private final static String NEXT = "Next";
	private final static String FIRST = "First";
	private final static String COUNT = "Count";
	private final static String LAST = "Last";
	private final static String TITLE = "Title";
	private final static String PARENT = "Parent";
	private boolean open = true;
	private Bookmark parent;
	private Vector<Bookmark> children;
	/**
	 * Null when the node is not backed by the document; every PDF write in this class is skipped
	 * in that case.
	 */
	private PdfDictionary dictionary;
	/**
	 * Must be set whenever dictionary is, since addAction reads its Pages entry.
	 */
	private PdfDictionary pagesRoot;
	private PDFDocument document;
	private String title;
	private int textColor;
	private int textStyle;
	private Vector<Action> actions;

	/**
	 * Builds an unbacked node; callers assign dictionary afterwards if the parent is backed.
	 */
	private BookmarkImpl(Bookmark parent) {
		this.parent = parent;
		actions = new Vector<Action>();
		children = new Vector<Bookmark>();
	}

	/**
	 * Starts the recursive read with an identity-based visited set, so only a dictionary reached
	 * twice by reference stops the walk, not one that merely has equal contents.
	 */
	public BookmarkImpl(BookmarkImpl parent, PdfDictionary dict, PdfDictionary pagesRoot, PDFDocument document, Destinations dests,
			ViewContext context, boolean addingToDocument) throws PDFException {
		this(parent, dict, pagesRoot, document, dests, context, addingToDocument,
				Collections.newSetFromMap(new IdentityHashMap<PdfDictionary, Boolean>()));
	}

	private BookmarkImpl(BookmarkImpl parent, PdfDictionary dict, PdfDictionary pagesRoot, PDFDocument document, Destinations dests,
			ViewContext context, boolean addingToDocument, Set<PdfDictionary> visited) throws PDFException {
		this(parent);
		// Recorded before children are read, so a First or Next link pointing back to this node or
		// an ancestor is caught.
		visited.add(dict);
		if (addingToDocument) {
			this.dictionary = dict;
			this.pagesRoot = pagesRoot;
			this.document = document;
		}

		if (dict.get(TITLE) != null) {
			title = dict.get(TITLE).asString();
		}

		// A negative Count marks the item closed; any other result leaves it open.
		if (PdfUtil.toInt(dict.get(COUNT)) < 0) {
			open = false;
		} else {
			open = true;
		}

		readActions(dict, dests, context);

		children = new Vector<Bookmark>();
		
		PdfObject currentObj = dict.get(FIRST);
		
		// The sibling walk ends at a non-dictionary or null Next, at an already visited
		// dictionary, or right after the entry identical to the parent's Last.
		while (currentObj != null && currentObj instanceof PdfDictionary) {
			PdfDictionary current = (PdfDictionary) currentObj;
			
			if (visited.contains(current)) {
				break;
			}
			
			BookmarkImpl mySubKid = new BookmarkImpl(this, current, pagesRoot, document, dests, context, addingToDocument, visited);
			children.add(mySubKid);
			
			if (currentObj == dict.get(LAST)) {
				break;
				
			} else {
				currentObj = current.get(NEXT);
				
				// An explicit PDF null in Next ends the chain like a missing entry.
				if (currentObj instanceof PdfNull) {
					currentObj = null;
				}
			}
		}
		
		PdfObject c = dict.get("C");
		
		if (c != null && (c instanceof PdfArray)) {
			PdfArray carray = (PdfArray)c;
			// Components are floats in 0..1 scaled and truncated; for example [1, 0.5, 0] gives
			// rgb(255, 127, 0).
			this.textColor = Color.rgb((int)(PdfUtil.toFloat(carray.get(0)) * 255), (int)(PdfUtil.toFloat(carray.get(1)) * 255),
					(int)(PdfUtil.toFloat(carray.get(2)) * 255));
		}
		
		PdfObject f = dict.get("F");
		
		if (f != null && f instanceof PdfInteger) {
			this.textStyle = ((PdfInteger)f).intValue();
		}
	}

	/**
	 * An A action dictionary takes precedence; Dest is consulted only when A is absent, and a
	 * destination that resolves to null adds no action.
	 */
	private void readActions(PdfDictionary dict, Destinations dests, ViewContext context) throws PDFException {
		PdfDictionary a = (PdfDictionary) dict.lookup("A");
		PdfObject dest = dict.lookup("Dest");
		
		if (a != null) {
			Vector<Action> actions = new Vector<Action>();
			
			ActionUtil.readActions(a, actions, dests, context);
			
			for (int i = 0; i < actions.size(); ++i)
				this.actions.add(actions.get(i));
		} else if (dest != null) {
			Destination2 d = dests.resolveDest(dest);
			
			if (d != null) {
				GotoPageAction action = new GotoPageAction(d.getPage());
				ActionUtil.applyDestination(action, d);
				actions.add(action);
			}
		}
	}

	private void linkLast(BookmarkImpl bi) throws PDFException {
		linkAt(bi, getChildCount());
	}

	/**
	 * Must run before bi is inserted into children, so getChildAt(idx - 1) and getChildAt(idx) are
	 * the future left and right neighbours. For children [X, Y] and idx 1: X.Next and Y.Prev point
	 * to bi, and bi.Prev = X, bi.Next = Y.
	 */
	private void linkAt(BookmarkImpl bi, int idx) throws PDFException {
		// The child inherits the document context so its own addAction and later linking work.
		bi.pagesRoot = pagesRoot;
		bi.document = document;
		
		int count = getChildCount();

		// fix previous link
		if (idx > 0) {
			BookmarkImpl left = (BookmarkImpl) getChildAt(idx - 1);
			left.dictionary.putDictionary(NEXT, bi.dictionary);
			bi.dictionary.putDictionary(PREV, left.dictionary);
		} else {
			// At index 0 the new node becomes the parent's First and carries no Prev.
			dictionary.putDictionary(FIRST, bi.dictionary);
			bi.dictionary.remove(PREV);
		}
		
		// fix next link
		if (idx < count) {
			BookmarkImpl right = (BookmarkImpl) getChildAt(idx);
			right.dictionary.putDictionary(PREV, bi.dictionary);
			bi.dictionary.putDictionary(NEXT, right.dictionary);
		} else {
			// Appending past the last child makes it the parent's Last with no Next.
			dictionary.putDictionary(LAST, bi.dictionary);
			bi.dictionary.remove(NEXT);
		}
		
		// fix parent
		bi.dictionary.putDictionary(PARENT, dictionary);
	}

	// Number of visible descendants: every child plus the descendants of open children
	private int countVisible() {
		int count = 0;

		if (children == null) {
			return 0;
		}

		// Example: open child A with 2 leaf children and closed child B with 3 give 1 + 2 + 1 = 4.
		for (int i = 0; i < children.size(); ++i) {
			++count;

			BookmarkImpl bi = (BookmarkImpl) children.get(i);

			if (bi.isOpen()) {
				count += bi.countVisible();
			}
		}

		return count;
	}

	/**
	 * Writes the visible-descendant total, negated when this node is closed, e.g. 4 becomes -4. A
	 * zero total removes Count instead.
	 */
	private void updateCount() {
		if (dictionary == null) {
			return;
		}
		
		int count = countVisible();
		
		if (!open)
			count = -count;
		if (count == 0) {
			dictionary.remove(COUNT);
			return;
		}
		
		dictionary.put(COUNT, new PdfInteger(count));
	}

	/**
	 * Must run while bi is still in children so its index and neighbours are current. A sole child
	 * clears both First and Last.
	 */
	private void unlink(BookmarkImpl bi) throws PDFException {
		int size = getChildCount();
		int idx = indexOfChild(bi);

		if (idx == 0) {
			
			if (size > 1) {
				BookmarkImpl right = (BookmarkImpl) getChildAt(idx + 1);
				dictionary.putDictionary(FIRST, right.dictionary);
				right.dictionary.remove(PREV);
			} else {
				dictionary.remove(FIRST);
				dictionary.remove(LAST);
			}
		} else if (idx == size - 1) {
			// Removing the last of several children promotes its predecessor to Last.
			if (size > 1) {
				BookmarkImpl left = (BookmarkImpl) getChildAt(idx - 1);
				dictionary.putDictionary(LAST, left.dictionary);
				left.dictionary.remove(NEXT);
			}
		} else {
			// A middle child is bridged over by linking its neighbours to each other.
			BookmarkImpl left = (BookmarkImpl) getChildAt(idx - 1);
			BookmarkImpl right = (BookmarkImpl) getChildAt(idx + 1);
			left.dictionary.putDictionary(NEXT, right.dictionary);
			right.dictionary.putDictionary(PREV, left.dictionary);
		}
	}

	@Override
	public void addAction(Action action) throws PDFException {
		// The in-memory list is always updated; the PDF action chain only when the node is backed.
		actions.add(action);
		
		if (dictionary == null)
			return;
		
		PdfDictionary a = ActionUtil.toDictionary(action, (PdfDictionary) pagesRoot.get("Pages"));
		PdfDictionary current = (PdfDictionary) dictionary.lookup("A");
		
		if (current == null) {
			dictionary.putDictionary("A", a);
		} else {
			// append to the end of the action's Next chain
			PdfDictionary next = null;
			
			// Follows the Next links from the existing action to its tail, then hangs the new
			// action there.
			do {
				next = (PdfDictionary) current.get(NEXT);
				if (next != null)
					current = next;
			} while (next != null);
			current.putDictionary(NEXT, a);
		}
	}

	@Override
	public Bookmark addChildBookmark(String title) throws PDFException {
		BookmarkImpl bi = new BookmarkImpl(this);

		// The new child gets a dictionary only if this node is backed, so backing carries down the
		// tree.
		if (dictionary != null) {
			bi.dictionary = new PdfDictionary();
		}

		bi.setTitle(title);

		appendChild(bi);

		return bi;
	}

	public Bookmark getParent() {
		return parent;
	}

	public void removeChildAt(int index) {
		removeChild(getChildAt(index));
	}

	/**
	 * Unlinks in the PDF first, then drops the child from the vector; a PDFException is logged,
	 * not thrown.
	 */
	public void removeChild(Bookmark bi) {
		try {
			if (dictionary != null)
				unlink((BookmarkImpl) bi);

			if (children != null && children.contains(bi)) {
				children.remove(bi);
			}

			// Recomputes Count for this node only.
			updateCount();
		} catch (PDFException e) {
			DebugFlags.logException(e);
		}
	}

	public void setChildTitle(Bookmark bm, String title) {
		if (children != null && children.contains(bm)) {
			if (bm instanceof Bookmark) {
				bm.setTitle(title);
			}
		}
	}

	/**
	 * Strips references to the given page dictionary from this subtree's Dest or A entries and
	 * drops GotoPageActions targeting the given page. Nothing happens, children included, when
	 * this node is unbacked.
	 */
	public void clearDestinationsFor(PdfDictionary dictionary, PDFPage page) throws PDFException {
		if (this.dictionary != null) {
			PdfObject destObj = this.dictionary.lookup("Dest");

			if (destObj != null) {
				if (destObj instanceof PdfArray) {
					PdfArray destInfo = (PdfArray) destObj;
					
					// The first element of a Dest array is the page reference, compared by
					// identity.
					if (destInfo.get(0) == dictionary) {
						this.dictionary.remove("Dest");
					}
				}
			} else {
				PdfDictionary actionsDict = (PdfDictionary) this.dictionary.lookup("A");

				if (actionsDict != null) {
					ActionUtil.removePageReferences(this.dictionary, "A", actionsDict, dictionary);
				}
			}

			for (int l = 0; l < actions.size(); ++l) {
				Action a = actions.get(l);

				if (a instanceof GotoPageAction) {
					GotoPageAction g = (GotoPageAction) a;

					if (g.getPage() == page) {
						actions.remove(l);
						// Steps back so the element shifted into slot l is not skipped.
						--l;
					}
				}
			}

			for (int i = 0; i < children.size(); i++) {
				((BookmarkImpl) children.get(i)).clearDestinationsFor(dictionary, page);
			}
		}
	}

	public void setParent(BookmarkImpl newParent) {
		if (newParent instanceof Bookmark) {
			this.parent = newParent;
		} 
	}

	/**
	 * Links into the PDF before inserting at the same index, then re-parents and updates Count;
	 * failures are printed, not thrown.
	 */
	public void insertChild(BookmarkImpl bi, int index) {
		if (bi instanceof BookmarkImpl) {
			BookmarkImpl biForm = (BookmarkImpl) bi;
			
			try {
				if (dictionary != null) {
					linkAt(biForm, index);
				}

				if (children == null) {
					children = new Vector<Bookmark>();
				}

				children.insertElementAt(biForm, index);
				bi.setParent(this);
				updateCount();
			} catch (PDFException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies each child dictionary of another bookmark, remaps its references through xrefs and
	 * rebuilds the subtree as backed nodes under this one.
	 */
	public void copyChildren(PDFDocument doc, BookmarkImpl bookmark, Hashtable xrefs, Destinations dests, ViewContext context)
			throws PDFException {
		BookmarkImpl bi;

		for (int l = 0; l < bookmark.getChildCount(); ++l) {
			bi = (BookmarkImpl) bookmark.getChildAt(l);
			PdfDictionary dict = bi.dictionary;
			dict = (PdfDictionary) dict.copy();
			// Parent is dropped because appendChild links the copy to this node's dictionary.
			dict.remove(PARENT);
			dict.remapReferences(xrefs);
			bi = new BookmarkImpl(this, dict, pagesRoot, doc, dests, context, true);
			appendChild(bi);
		}
	}

	public void setTitleFrom(Object value) {
		if (value != null) {
			setTitle(value.toString());
		}
	}

	/**
	 * Clears both the list and the A entry, then re-adds each action so the PDF Next chain is
	 * rebuilt in order.
	 */
	public void setActions(Vector actions) throws PDFException {
		this.actions = new Vector<Action>();

		if (dictionary != null)
			dictionary.remove("A");
		
		if (actions == null)
			return;
		
		for (int l = 0; l < actions.size(); ++l)
			addAction((Action) actions.get(l));
	}

	public int indexOfChild(Bookmark bi) {
		if (children == null) {
			return -1;
		} else {
			return children.indexOf(bi);
		}
	}

	public Bookmark getChildAt(int index) {
		if (children == null)
			return null;
		else
			return children.get(index);
	}

	/**
	 * Requires the parent to be a BookmarkImpl; removal goes through the parent's PDF unlinking.
	 */
	public void detach() {
		((BookmarkImpl) getParent()).removeChild(this);
	}

	public void appendChild(BookmarkImpl bi) throws PDFException {
		if (children == null) {
			children = new Vector<Bookmark>();
		}

		if (dictionary != null) {
			// Linking precedes children.add so linkLast sees the old child count as the insertion
			// index.
			linkLast(bi);
		}
		
		children.add(bi);
		bi.setParent(this);
		updateCount();
	}

	@Override
	public Vector<Action> getActions() {
		return actions;
	}

	@Override
	public int getBookmarkIndex(Bookmark b) {
		int ret = -1;
		
		// Other Bookmark implementations always get -1.
		if (b instanceof BookmarkImpl) {
			ret = indexOfChild(b);
		}
		
		return ret;
	}

	@Override
	public Bookmark getChildBookmarkAt(int index) {
		return getChildAt(index);
	}

	@Override
	public int getChildCount() {
		if (children == null) {
			return 0;
		} else {
			return children.size();
		}
	}

	@Override
	public Vector<Bookmark> getChildren() {
		// Returns the live vector; changes through it bypass PDF linking and Count updates.
		return children;
	}

	@Override
	public Bookmark getParentBookmark() {
		return getParent();
	}

	@Override
	public int getTextColor() {
		return textColor;
	}

	@Override
	public int getTextStyle() {
		return textStyle;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public Bookmark insertChildBookmark(String title, int rowIndex) throws PDFException {
		BookmarkImpl bi = new BookmarkImpl(this);
		
		if (dictionary != null) {
			bi.dictionary = new PdfDictionary();
		}
		
		bi.setTitle(title);
		insertChild(bi, rowIndex);
		return bi;
	}

	@Override
	public boolean isLeaf() {
		return !(children != null && children.size() > 0);
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void removeChildBookmark(int index) throws PDFException {
		removeChildAt(index);
	}

	@Override
	public void setOpen(boolean open) {
		// Only the flag changes; Count is rewritten at the next updateCount on this node.
		this.open = open;
	}

	@Override
	public void setTextColor(int color) {
		textColor = color;
		
		if (dictionary != null) {
			// Channels are written back as fractions of 255, so 127 becomes about 0.498.
			PdfArray array = new PdfArray();
			array.add(new PdfNumber((double)Color.red(color) / 255));
			array.add(new PdfNumber((double)Color.green(color) / 255));
			array.add(new PdfNumber((double)Color.blue(color) / 255));
			dictionary.put("C", array);
		}
	}

	@Override
	public void setTextStyle(int style) {
		textStyle = style;
		
		if (dictionary != null) {
			dictionary.put("F", new PdfInteger(style));
		}
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		
		if (dictionary != null) {
			// The title is stored as a PDF string only on backed nodes.
			dictionary.put(TITLE, new PdfString(title));
		}
	}

	@Override
	public String toString() {
		return title;
	}
}
