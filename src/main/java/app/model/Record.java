/*
 * Holds one entry of eleven values: seven strings besides the key, two ints and a boolean, all set
 * at construction and read through getters. The key is final, so it identifies the record for its
 * whole life. Only label, note, value, category, priority and enabled have setters; group, unit,
 * source and count stay as constructed. Every string stored here passes a non-null check, both in
 * the constructor and in each string setter, so getters never return null for string fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringDecoder;

public final class Record {
    private final String key;


    private String label;


    private String group;


    private String note;


    private String value;


    private String category;


    private String unit;


    private String source;


    private boolean enabled;


    private int count;


    private int priority;

    /**
     * The parameter order differs from the field order, since value comes eighth, after source, so
     * callers must pass arguments by position with care. Each string argument is checked for null
     * before any field is assigned, so a failed check leaves no half-built record.
     */
    public Record(String key, String label, String group, String note, String category, String unit, String source, String value, int count, int priority, boolean enabled) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(note, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(unit, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.key = key;
        this.label = label;
        this.group = group;
        this.note = note;
        this.category = category;
        this.unit = unit;
        this.source = source;
        this.value = value;
        this.count = count;
        this.priority = priority;
        this.enabled = enabled;
    }

    /**
     * Lets callers omit the last two arguments by setting bits in defaultsMask: bit 512 replaces
     * priority with 0 and bit 1024 replaces enabled with false; the marker is not read. For
     * example, a mask of 1536 sets both bits and yields priority 0 and enabled false whatever was
     * passed, while a mask of 512 keeps the passed enabled value.
     */
    public /* synthetic */ Record(String key, String label, String group, String note, String category, String unit, String source, String value, int count, int priority, boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
        this(key, label, group, note, category, unit, source, value, count, (defaultsMask & 512) != 0 ? 0 : priority, (defaultsMask & 1024) != 0 ? false : enabled);
    }

    public final String getValue() {
        return this.value;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getGroup() {
        return this.group;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Rejects null before assigning, keeping the rule that string fields are never null.
     */
    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setCategory(String category) {
        Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.category = category;
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.note = note;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.label = label;
    }
}
