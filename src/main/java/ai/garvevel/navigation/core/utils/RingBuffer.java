package ai.garvevel.navigation.core.utils;

import java.util.ArrayDeque;

/**
 * The newest values up to a capacity; adding to a full buffer drops the oldest.
 */
public class RingBuffer<T> {

    private final int capacity;
    private final ArrayDeque<T> values = new ArrayDeque<>();

    public RingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void add(T value) {
        if (values.size() == capacity) {
            values.removeFirst();
        }
        values.addLast(value);
    }

    /**
     * The newest value, as peekLast.
     */
    public T peek() {
        return values.peekLast();
    }

    public T peekFirst() {
        return values.peekFirst();
    }

    public T peekLast() {
        return values.peekLast();
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public void clear() {
        values.clear();
    }
}
