package app.model;

import util.Checks;

import util.DefaultConstructorMarker;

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

    public Record(String key, String label, String group, String note, String category, String unit, String source, String value, int count, int priority, boolean enabled) {
        Checks.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(group, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(note, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(unit, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public final void setValue(String value) {
        Checks.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setCategory(String category) {
        Checks.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.category = category;
    }

    public final void setNote(String note) {
        Checks.checkNotNullParameter(note, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.note = note;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setLabel(String label) {
        Checks.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.label = label;
    }
}
