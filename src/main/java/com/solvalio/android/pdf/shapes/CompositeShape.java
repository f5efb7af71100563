package com.solvalio.android.pdf.shapes;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds segments in list order and keeps the union of their start bounds and end bounds; order,
 * span and sort key are all read from the end bounds.
 */
public class CompositeShape
	extends BaseShape
	implements Segment {
	
	/**
	 * This is a compile-time true constant, so none of the AssertionError checks guarded by it
	 * ever run.
	 */
	private static final boolean assertionsOff = true;

	protected List<Segment<?>> shapes = new LinkedList<Segment<?>>();

	protected Bounds startBounds;
	protected Bounds endBounds;

	public CompositeShape(Segment<?> s1, Segment<?> s2) {
		if ((s1 == null) || (s2 == null))
			throw new IllegalArgumentException();

		// A composite operand contributes its children rather than itself, so this constructor
		// never nests one CompositeShape inside another.
		if (s1 instanceof CompositeShape) {
			shapes.addAll(((CompositeShape) s1).shapes);
		} else {
			shapes.add(s1);
		}

		if (s2 instanceof CompositeShape) {
			shapes.addAll(((CompositeShape) s2).shapes);
		} else {
			shapes.add(s2);
		}
		
		startBounds = s1.getStartBounds().copy();
		endBounds = s1.getEndBounds().copy();

		startBounds.union(s2.getStartBounds());
		endBounds.union(s2.getEndBounds());
	}

	/**
	 * Unlike the two-segment constructor, this does not flatten composites. An empty list leaves
	 * both bounds null, so getSpanX, getOrder and getSortKey would throw NullPointerException.
	 */
	public CompositeShape(List<Segment<?>> list) {
		for (Segment<?> s : list) {
			shapes.add(s);
			if (startBounds == null) {
				startBounds = s.getStartBounds().copy();
				endBounds = s.getEndBounds().copy();
			} else {
				startBounds.union(s.getStartBounds());
				endBounds.union(s.getEndBounds());
			}
		}
	}

	/**
	 * Merges the shapes of both composite shapes into one sorted list.
	 * 
	 * @return a new composite shape if any shape was subtracted, otherwise null.
	 */
	private Segment<?> mergeLists(CompositeShape subtracted) {
		// Works like one merge step over two sorted lists. Overlapping heads become a single
		// entry, either the subtraction result or a JoinedShape, and both lists advance.
		List<Segment<?>> merged = new LinkedList<Segment<?>>();
		boolean modified = false;

		// Add items from both lists into the merged list by their sorting order
		// stopping when one of the lists runs out of items.
		Iterator<Segment<?>> myit = shapes.listIterator();
		Iterator<Segment<?>> ait = subtracted.shapes.listIterator();

		if (!assertionsOff) {
			if (!myit.hasNext())
				throw new AssertionError();
			if (!ait.hasNext())
				throw new AssertionError();
		}

		// Both lists must be non-empty; next() throws NoSuchElementException otherwise, because
		// the checks above never run.
		Segment<?> First = myit.next();
		Segment<?> a = ait.next();

		// Add each item from each list that exists into the merged list.
		// Any time there are two items in the active list that are the
		// same or rather are a subtraction, then do the subtraction and
		// continue.
		while (First != null && a != null) {
			if (ShapeUtil.overlaps(First, a)) {
				// If the two shapes affect each other then subtract one
				// shape from the other and keep going.
				Segment<?> remains = First.subtractShape(a);

				// If nothing was subtracted then put both shapes joined
				// into the merged list
				if (remains == null) {
					// Only a non-null subtraction result marks the merge as modified; building a
					// JoinedShape does not.
					remains = new JoinedShape(First, a);
				} else {
					modified = true;
				}

				merged.add(remains);
				First = null;
				a = null;

			} else if (First.getSortKey() < a.getSortKey()) {
				merged.add(First);
				First = null;
			} else {
				merged.add(a);
				a = null;
			}

			// Only a side whose head was consumed is refilled, so the loop stops once either
			// iterator is exhausted.
			if (First == null)
				if (myit.hasNext())
					First = myit.next();
			if (a == null)
				if (ait.hasNext())
					a = ait.next();
		}

		// This is ok, because either First or A is the last item in it's list
		// and the other is not in it's list. What this will do is preserve
		// the 1 or 0 items that either list didn't process before running out
		// of items.
		if (!assertionsOff) {
			// If First has another item then A should have finished and null'd
			if (myit.hasNext() && First == null)
				throw new AssertionError();
			if (ait.hasNext() && a == null)
				throw new AssertionError();
			// Both should not have leftovers
			if (First != null && a != null)
				throw new AssertionError();
		}

		// add the leftovers to the end
		Segment<?> leftover = First != null ? First : a;
		if (leftover != null)
			merged.add(leftover);

		// Only one iterator can still have elements: the loop ended because the other one ran out.
		Iterator<Segment<?>> lit = myit.hasNext() ? myit : ait;
		while (lit.hasNext())
			merged.add(lit.next());

		// If nothing was subtracted, the merged list is discarded and null is returned, even if
		// JoinedShapes were built.
		return modified ? new CompositeShape(merged) : null;
	}

	/**
	 * Prepend the shape to this composite shape. If the newly inserted shape is
	 * close enough then start merging at the beginning of this composite shape.
	 * 
	 * The caller should check to make sure that the given shape overlaps the
	 * start of this composite shape.
	 * 
	 * @param toMerge
	 * @return the shape after the new shape has been merged in. If the
	 *         collision detection failed then null is returned.
	 */
	private Segment<?> prependShape(Segment<?> toMerge) {
		Segment<?> merged = null;
		Segment<?> preexisting;
		// Requires at least one shape; next() throws on an empty list.
		ListIterator<Segment<?>> li = shapes.listIterator();

		preexisting = li.next();

		// Only merge if the shape is not farther away than the gap to the
		// next shape of this composite shape.
		if (li.hasNext()) {
			// The shape is accepted only if it is no farther from the first shape than the
			// first-to-second gap. For example, with a gap of 5 and a distance of 6, null is
			// returned.
			int g = preexisting.gapTo(li.next());
			if (preexisting.distanceFrom(toMerge) > g)
				return null;
			// Back twice, then forward once, so the cursor sits just after the first element and
			// remove() below deletes it.
			li.previous();
			li.previous();
			li.next();
		}

		// intersecting shape0 with shapen will cause the merging process to
		// occur from the beginning (shape.get(0)) of the composite shape.
		merged = toMerge.joinWith(preexisting);

		// If there was collision detection then remove the original reference
		// shape and merge.
		if (merged != null) {
			li.remove();

			// The merger will attempt to load up the Segment at the beginning
			while (li.hasNext()) {
				Segment<?> next;
				next = merged.joinWith(li.next());
				if (next == null) {
					li.previous();
					break;
				}
				li.remove();
				merged = next;
			}
			li.add(merged);
			// Bounds only grow here; shapes absorbed by joining never shrink them.
			startBounds.union(merged.getStartBounds());
			endBounds.union(merged.getEndBounds());

			// Simplify the composite shape if possible.
			return simplify();
		} else {
			return null;
		}
	}

	/**
	 * If this composite shape is only composed of a single shape then return
	 * that shape instead of returning this. Otherwise return this.
	 */
	private Segment<?> simplify() {
		Segment<?> retval = null;
		// When one element is left, that segment replaces the wrapper. An empty list still returns
		// this.
		if (shapes.size() == 1) {
			retval = shapes.get(0);
		} else {
			retval = this;
		}
		return retval;
	}

	private Segment<?> appendShape(Segment<?> toMerge) {
		Segment<?> merged = null;
		Segment<?> preexisting;
		// The cursor starts past the last element, so previous() yields the last shape; an empty
		// list throws.
		ListIterator<Segment<?>> li = shapes.listIterator(shapes.size());

		// Start the merger process at the very end of the list of shapes.
		preexisting = li.previous();

		merged = preexisting.joinWith(toMerge);

		// If there was collision detection then remove the original reference
		// shape and merge.
		if (merged != null) {
			li.remove();

			// The merger will attempt to load up the Segment at the end
			while (li.hasPrevious()) {
				Segment<?> next;
				// Earlier shapes join onto the front of the merged result. On null, next() moves
				// back past that shape so add() inserts after it.
				next = li.previous().joinWith(merged);
				if (next == null) {
					li.next();
					break;
				}
				li.remove();
				merged = next;
			}
			li.add(merged);
			startBounds.union(merged.getStartBounds());
			endBounds.union(merged.getEndBounds());

			// Simplify the composite shape if possible.
			return simplify();
		} else {
			return null;
		}
	}

	@Override
	public Segment<?> combineWith(PathSegment o) {
		return mergeBefore(o);
	}

	@Override
	public Segment<?> combineWith(ArcSegment o) {
		return mergeBefore(o);
	}

	@Override
	public Segment<?> combineWith(RectSegment o) {
		return mergeBefore(o);
	}

	/**
	 * Merges the given shape in front of this composite shape.
	 */
	public Segment<?> mergeBefore(Segment<?> o) {
		Segment<?> retval = null;

		if (o instanceof CompositeShape) {
			return ((CompositeShape) o).mergeTail(this);
		}

		retval = prependShape(o);
		return retval;
	}

	/**
	 * Inserts the shape in front of the first shape of a lower order.
	 */
	protected void insertSorted(Segment<?> shape) {
		ListIterator<Segment<?>> li = shapes.listIterator();

		while (li.hasNext()) {
			Segment<?> next;
			next = li.next();

			// Keeps the list in descending getOrder(). The new shape goes before the first
			// lower-order element, after any of equal order, or at the end.
			if (shape.getOrder() > next.getOrder()) {
				li.previous();
				break;
			}
		}

		li.add(shape);
		startBounds.union(shape.getStartBounds());
		endBounds.union(shape.getEndBounds());
	}

	/**
	 * With a composite argument the roles swap: this shape's list is the one subtracted from the
	 * argument.
	 */
	public Segment<?> cutShape(Segment<?> shape) {
		// Reverse the order so that the given composite shape merges this
		// one into its list.
		if (shape instanceof CompositeShape)
			return ((CompositeShape) shape).mergeLists(this);

		Segment<?> retval = null;

		boolean modified = false;
		ListIterator<Segment<?>> li = shapes.listIterator();

		// test each base shape to find one that this shape affects
		while (li.hasNext()) {
			Segment<?> next;
			next = li.next();

			// Only the first overlapping shape whose subtraction yields a result is replaced, and
			// the method returns right after.
			if (ShapeUtil.overlaps(next, shape)) {
				modified = true;
				// If the two shapes affect each other then subtract one
				// shape from the other and keep going.
				Segment<?> remains = shape.subtractShape(next);

				// If the shape has been modified then remove it here
				// and re-insert it into
				// the retval.
				if (remains != null) {
					li.remove();
					// The local variable for this function is simply
					// a pointer to next. This must be updated since it is
					// about to
					// be subtracted from.
					next = remains;
					startBounds.union(next.getStartBounds());
					endBounds.union(next.getEndBounds());

					// The merger will attempt to load up the Segment at the
					// beginning
					while (li.hasNext()) {
						Segment<?> retval2;
						retval2 = next.joinWith(li.next());
						if (retval2 == null) {
							li.previous();
							break;
						}
						li.remove();
						next = retval2;
					}

					// After an overlap, there is a possibility that the new
					// segment overlaps one of the previously accepted segments.
					while (li.hasPrevious()) {
						Segment<?> retval2;
						retval2 = li.previous().joinWith(next);
						if (retval2 == null) {
							li.next();
							break;
						}
						li.remove();
						next = retval2;
					}

					li.add(next);
					retval = simplify();
					return retval;
				}
			}
		}

		// If an overlap was found but every subtraction returned null, the shape is not inserted
		// and null is returned.
		if (!modified) {
			insertSorted(shape);
			retval = this;
		}

		return retval;
	}

	public CompositeShape intersectWith(CompositeShape compositeShape, Bounds into) {
		return null;
	}

	public CompositeShape unionWith(CompositeShape cs, Bounds into) {
		return null;
	}

	@Override
	public double getSpanX() {
		return endBounds.spanX();
	}

	@Override
	public double getSpanY() {
		return endBounds.spanY();
	}

	@Override
	public double getOrder() {
		return endBounds.order();
	}

	@Override
	public double getOffsetX() {
		return 0;
	}

	@Override
	public double getOffsetY() {
		return 0;
	}

	@Override
	public Bounds getStartBounds() {
		return startBounds;
	}

	@Override
	public Bounds getEndBounds() {
		return endBounds;
	}

	@Override
	public double getSortKey() {
		return endBounds.sortKey();
	}

	@Override
	public Segment intersectWith(Segment s, Bounds into) {
		return unionWith((CompositeShape) s, into);
	}

	@Override
	public Segment unionWith(Segment shape, Bounds into) {
		return intersectWith((CompositeShape) shape, into);
	}

	@Override
	public Segment<?> cutWith(PathSegment o) {
		return cutShape(o);
	}

	@Override
	public Segment<?> cutWith(ArcSegment o) {
		return cutShape(o);
	}

	@Override
	public Segment<?> cutWith(RectSegment o) {
		return cutShape(o);
	}

	@Override
	public Segment subtractShape(Segment shape) {
		if (shape instanceof CompositeShape)
			return mergeLists((CompositeShape) shape);

		boolean modified = false;
		// test each base shape to find one that this shape affects
		ListIterator<Segment<?>> li = shapes.listIterator();
		while (li.hasNext()) {
			Segment<?> next;
			next = li.next();

			if (ShapeUtil.overlaps(next, shape)) {
				modified = true;
				// If the two shapes affect each other then subtract one
				// shape from the other and keep going.
				Segment<?> remains = next.subtractShape(shape);
				// If the shape has been modified then remove it here
				// and re-insert it into
				// the retval.
				if (remains != null) {
					li.remove();
					// The local variable for this function is simply
					// a pointer to next. This must be updated since it is
					// about to
					// be subtracted from.
					next = remains;
					startBounds.union(next.getStartBounds());
					endBounds.union(next.getEndBounds());

					// The merger will attempt to load up the Segment at the
					// beginning
					while (li.hasNext()) {
						Segment<?> retval2;
						retval2 = next.joinWith(li.next());
						if (retval2 == null) {
							li.previous();
							break;
						}
						li.remove();
						next = retval2;
					}

					// After an overlap, there is a possibility that the new
					// segment overlaps one of the previously accepted segments.
					while (li.hasPrevious()) {
						Segment<?> retval2;
						retval2 = li.previous().joinWith(next);
						if (retval2 == null) {
							li.next();
							break;
						}
						li.remove();
						next = retval2;
					}

					li.add(next);
					return simplify();
				}
			}
		}

		// Same rule as cutShape: an overlap without any subtraction result returns null and
		// inserts nothing.
		if (modified) {
			return null;
		} else {
			insertSorted(shape);
			return this;
		}
	}

	@Override
	public int gapTo(Segment s) {
		// The gap is measured from the last shape and distanceFrom from the first. On an empty
		// list, get throws IndexOutOfBoundsException.
		Segment<?> last = shapes.get(shapes.size() - 1);
		return last.gapTo(s);
	}

	@Override
	public int distanceFrom(Segment s) {
		Segment<?> test = shapes.get(0);
		int i = test.distanceFrom(s);
		return i;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<? extends WriteOptions> getSegments() {
		return shapes;
	}

	@Override
	public Segment joinWith(Segment o) {
		if (o instanceof CompositeShape) {
			return mergeTail((CompositeShape) o);
		} else {
			return appendShape(o);
		}
	}

	/**
	 * Merges the shapes of the given composite shape onto the end of this one.
	 */
	private Segment<?> mergeTail(CompositeShape compositeShape) {
		// Joins this list's last shape with the other list's first. If that join fails, neither
		// list is changed.
		ListIterator<Segment<?>> myit = shapes.listIterator(shapes.size());
		ListIterator<Segment<?>> ait = compositeShape.shapes.listIterator();

		Segment<?> a = ait.next();
		Segment<?> b = myit.previous();

		Segment<?> merged = b.joinWith(a);
		if (merged == null)
			return null;

		// Removes elements from the argument's list as well, so the other composite loses every
		// shape absorbed here.
		ait.remove();
		myit.remove();

		while (myit.hasPrevious()) {
			b = myit.previous();
			Segment<?> next;
			next = b.joinWith(merged);
			if (next == null) {
				myit.next();
				break;
			}
			myit.remove();
			merged = next;
		}

		while (ait.hasNext()) {
			a = ait.next();
			Segment<?> next;
			next = merged.joinWith(a);
			if (next == null) {
				ait.previous();
				break;
			}
			ait.remove();
			merged = next;
		}

		// Append the merged shape and the remaining shapes of the other list.
		while (true) {
			myit.add(merged);

			startBounds.union(merged.getStartBounds());
			endBounds.union(merged.getEndBounds());

			if (!ait.hasNext())
				return simplify();
			merged = ait.next();
		}
	}

	@Override
	public void writeTo(Appendable out, WriteOptions options) {
		try {
			if (options.writesSeparators()) {
				out.append(String.valueOf(separator) + separator);
			}
		} catch (IOException e) {
			// ignored
		}

	}
}
