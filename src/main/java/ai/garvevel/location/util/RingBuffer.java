package ai.garvevel.location.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The last {@code capacity} items offered, oldest first.
 */
public class RingBuffer<T> {

    private final int capacity;
    private final ArrayDeque<T> items;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        items = new ArrayDeque<>(capacity);
    }

    /** Adds the item, dropping the oldest when full. */
    public void offer(T item) {
        if (items.size() == capacity) {
            items.poll();
        }
        items.offer(item);
    }

    /** How many items it holds now (at most the capacity). */
    public int size() {
        return items.size();
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
