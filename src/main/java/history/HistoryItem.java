/*
 * Holds one saved item as final values: a type code, an id, source text, a note, target text and a
 * timestamp. All are set once in the constructor and read through getters. No value is checked, so
 * nulls and any type number pass through unchanged.
 */
package history;

/** A saved item: a starred book word (type 1), a starred translation (2) or a starred glossary term (3). */
public final class HistoryItem {
    private final int type;
    private final String id;
    private final String sourceText;
    private final String note;
    private final String targetText;
    /**
     * HistoryComparator orders items by this value descending, so a larger timestamp lists the
     * item earlier.
     */
    private final long timestamp;

    public HistoryItem(int type, String id, String sourceText, String note, String targetText, long timestamp) {
        this.type = type;
        this.id = id;
        this.sourceText = sourceText;
        this.note = note;
        this.targetText = targetText;
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getNote() {
        return note;
    }

    public String getTargetText() {
        return targetText;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
