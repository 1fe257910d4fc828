/*
 * Sorts saved items by timestamp, newest first: a larger timestamp comes earlier, and equal
 * timestamps compare as 0.
 */
package app.storage;

import java.util.Comparator;

import history.HistoryItem;

/** Orders saved items newest first. */
final class HistoryComparator<T extends HistoryItem> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(second.getTimestamp(), first.getTimestamp());
    }
}
