// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.notes.javascript;

/**
 * A JavaScript event: the value it carries and whether it was accepted (rc).
 */
public class Event {

    private final Object value;
    private final Boolean rc = Boolean.TRUE;

    public Event(Object value) {
        this.value = value;
    }

    public Object jsGet_value() {
        return value;
    }

    public Boolean jsGet_rc() {
        return rc;
    }
}
