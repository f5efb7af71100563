/*
 * Pairs a value with a flag that the first read flips, so when a LiveData value is delivered
 * again, e.g. to a new observer, the content is not handled twice.
 */
package de.codecentric.centerdevice.base.android.presentation.util.livedata;

/**
 * LiveData content that is meant to be handled once, e.g. an error message. Written in Java so
 * that callers may use both getContentIfNotHandled() and contentIfNotHandled.
 */
public class Event<T> {

    private final T content;
    /**
     * Never reset; the only getter sets it, so the content can be read out just once.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content on the first call, null on every later one.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
