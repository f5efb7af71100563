package com.solvalio.viewer.search;

import java.util.Vector;

/**
 * Fixed-size buffer ordered from oldest at index 0 to newest at the end. A null entry is an empty
 * slot, and all matching is by identity, not equals.
 */
public class FixedObjectBuffer {
	protected Object[] slots;

    
    public FixedObjectBuffer(int slots) {
    	this.slots = new Object[slots];
    }

	/**
     * Push an object to the end of the slots. If the object is already in the FIFO, it is moved to the end.
     * 
     * @param obj the object to push
     * @return the object evicted from the first slot by the push, or null if none was evicted or obj was already in the buffer
     */
	public synchronized Object push(Object obj) {
		synchronized (slots) {
			// Pushing an object that is already present only moves it to the end, so nothing
			// leaves the buffer.
			if (remove(obj))
				return null;

			Object removed = slots[0];

			//insert obj to end of array and shift the rest back.
			int populatedSlotIdx = slots.length - 1;
			int firstShiftIdx = 1;
			// Finds the highest empty slot at index 2 or above. Shifting only the slots after it
			// fills that hole and keeps earlier entries in place. If there is none, everything
			// shifts and slot 0 is overwritten.
			while (populatedSlotIdx >= 2) {
				if (slots[populatedSlotIdx] == null) {
					//we found the last empty slot, shift only the slots after it.
					firstShiftIdx = populatedSlotIdx + 1;
					removed = null;
					break;
				}
				--populatedSlotIdx;
			}

			for (int i = firstShiftIdx; i < slots.length; ++i) {
				slots[i - 1] = slots[i];
			}

			slots[slots.length - 1] = obj;

			return removed;
		}
	}

    public synchronized void removeAll(Vector<Object> selObj){
    	// Each object clears only its first matching slot, leaving a null hole.
    	for (Object object : selObj) {
    		for (int i = 0; i < slots.length; ++i) {
				if (slots[i] == object) {
					slots[i] = null;
					break;
				}
			}
		}
    }
    
    public synchronized boolean isFull(){
    	for (int i = 0; i < slots.length; ++i) {
			if (slots[i] == null) {
				return false;
			}
		}
		return true;
    }
    
    /**
     * Move the given object to the end of the buffer if it is in the buffer.
     * 
     * @param obj the object to look for
     * @return true if obj was in the buffer, false otherwise
     */
    public synchronized boolean remove(Object obj) {
		synchronized (slots) {
			int index = -1;
			for (int i = 0; i < slots.length; ++i) {
				if (slots[i] != null && slots[i] == obj) {
					index = i;
					break;
				}
			}

			//we found obj, so we need to shift all elements up to remove it, and 
			//insert obj at the end.

			if (index >= 0) {
				for (int i = index + 1; i < slots.length; ++i) {
					slots[i - 1] = slots[i];
				}
				slots[slots.length - 1] = obj;
			}

			return index >= 0;
		}
	}

    /**
     * Get a copy of the array of buffer objects
     */
    public synchronized Object[] snapshot() {
    	// The array is new but its elements are shared.
    	return slots.clone();
    }
}
