/*
 * Holds the metadata of one download. The name, path, URL, MIME type, label, checksum and size are
 * fixed at construction. The active flag and the lastUpdated value can be changed later through
 * their setters. The nine-argument constructor rejects null strings, and the default-argument
 * constructor forwards to it after choosing lastUpdated.
 */
package app.records;

import strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRecord {
    private final String name;
    private final String path;
    private final String url;

    private final String mimeType;
    private final String label;
    private final String checksum;
    private final long size;
    /**
     * active and lastUpdated are the only non-final fields. Neither setter checks its value, so
     * any boolean or long, including a negative timestamp, is stored as given.
     */
    private boolean active;
    private long lastUpdated;

    // Default-argument constructor: mask bit 0x100 defaults lastUpdated to 0.
    public DownloadRecord(String name, String path, String url, String mimeType, String label, String checksum, long size, boolean active, long lastUpdated, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x100 (256) is checked. Mask 256 stores 0L whatever lastUpdated was passed,
        // while mask 0 keeps the passed value. Other bits and the marker are ignored, and every
        // other argument passes through unchanged.
        this(name, path, url, mimeType, label, checksum, size, active, (mask & 256) != 0 ? 0L : lastUpdated);
    }

    public DownloadRecord(String name, String path, String url, String mimeType, String label, String checksum, long size, boolean active, long lastUpdated) {
        // The six strings are checked in this order, and the first null throws. size, active and
        // lastUpdated are primitives and are not checked, so a negative size is accepted.
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(mimeType, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(checksum, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.name = name;
        this.path = path;
        this.url = url;
        this.mimeType = mimeType;
        this.label = label;
        this.checksum = checksum;
        this.size = size;
        this.active = active;
        this.lastUpdated = lastUpdated;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
