package es.selsaren.q.applibros.utils;

/**
 * A value sent once through LiveData: the first reader takes it, later readers (after a rotation)
 * get null, while peekContent reads it without taking it. Kotlin callers read it either as
 * getContentIfNotHandled() or as contentIfNotHandled.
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

    public T peekContent() {
        return content;
    }
}
