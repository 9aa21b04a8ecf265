package com.elvezo.elvezo.model.common;

/**
 * Wraps content delivered as a one-time event: getContentIfNotHandled returns it once, then null.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) return null;
        hasBeenHandled = true;
        return content;
    }
}
