/*
 * Keeps a process-wide, in-memory copy of the reader's data and mirrors each change into one
 * SharedPreferences file as JSON strings or string sets. load fills the collections once.
 * Favourites and their times, timed keys, tags and their names, the user's entry list, notes and
 * active days come from preferences. The read-only book entries are parsed from two bundled asset
 * files. Each public mutator changes a static collection and then calls the matching save method,
 * which rewrites that key whole. Queries only read the collections, so they return nothing useful
 * until load has run.
 */
package app.storage;

import strings.StringDecoder;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import history.HistoryItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.model.Record;

import org.json.JSONArray;
import org.json.JSONObject;

import app.records.DownloadRecord;

/**
 * Singleton holder whose state lives entirely in static fields. Every instance method therefore
 * works on the same shared collections, reached through INSTANCE.
 */
public final class ReaderStore {

    /**
     * Name of the preferences file. load and getPreferences both open the file under this name, so
     * reads and writes always hit the same file.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyFavouriteIds = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyFavouriteTimes = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyEntryList = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTagOrder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTagNames = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyNotes = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyActiveDays = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyDurations = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Two asset files read by load. Their entries are tagged with book ids 4 and 6 respectively.
     */
    private static final String assetFileFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String assetFileSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback text used when a tag has no stored name, when a name fails the pattern check, and
     * when getTagName finds no mapping.
     */
    private static final String emptyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final ReaderStore INSTANCE = new ReaderStore();
    /**
     * Entries parsed from the assets. They are filled once in load and never written back to
     * preferences. findEntries, findEntriesByType and getSearchResults read them.
     */
    private static final List<Record> bookEntries = new ArrayList<>();
    /**
     * The user's own editable list, persisted by saveEntries. New entries go to the front, copies
     * go to the end, and rename, read and update calls change items in place.
     */
    private static final List<Record> pendingEntries = new ArrayList<>();
    private static final List<String> tagNames = new ArrayList<>();
    /**
     * Tag name to display name, in insertion order. load gives every tag in tagNames an entry
     * here, so lookups after load find a value for each known tag.
     */
    private static final LinkedHashMap<String, String> tagNameMap = new LinkedHashMap<>();
    private static final List<DownloadRecord> notes = new ArrayList<>();
    /**
     * Keys of favourited book entries. These are the same strings Record.getKey returns for
     * entries loaded from the assets.
     */
    private static final LinkedHashSet<String> favouriteIds = new LinkedHashSet<>();
    /**
     * Millisecond time each favourite was added, keyed like favouriteIds. Entries whose key is no
     * longer a favourite are dropped when this map is serialized.
     */
    private static final Map<String, Long> favouriteTimes = new LinkedHashMap<>();
    /**
     * Timed items keyed by the JSON-array strings from buildDurationKey, with the millisecond time
     * each was switched on as the value.
     */
    private static final Map<String, Long> durations = new LinkedHashMap<>();
    /**
     * Day strings from formatDate, one per day on which markEntryRead ran. Its size is the
     * active-day count.
     */
    private static final LinkedHashSet<String> activeDays = new LinkedHashSet<>();
    private static final char[] separators = {};
    private static final Regex pattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final List<String> defaultTags = CollectionsKt.listOf(new String[]{});
    /**
     * Guards load so the collections are filled only once per process. Repeated calls would
     * otherwise append duplicates to every list.
     */
    private static boolean loaded;

    private ReaderStore() {
    }

    /**
     * Fills every collection from preferences and assets on the first call, then sets loaded.
     * Later calls return at once, even with a different context.
     */
    public final void load(Context context) {
        if (ReaderStore.loaded) {
            return;
        } else {
            Context appContext = context.getApplicationContext();
            SharedPreferences sp = appContext.getSharedPreferences(ReaderStore.prefsName, Context.MODE_PRIVATE);
            Set<String> storedFavouriteIds = sp.getStringSet(ReaderStore.keyFavouriteIds, SetsKt.emptySet());
            // getStringSet may return null, so a null result is treated as an empty set before
            // copying.
            CollectionsKt.addAll(ReaderStore.favouriteIds, storedFavouriteIds == null ? SetsKt.emptySet() : storedFavouriteIds);
            // Favourite times share the JSON-object format of durations, so the same parser reads
            // both keys.
            ReaderStore.favouriteTimes.putAll(this.parseDurations(sp.getString(ReaderStore.keyFavouriteTimes, null)));
            ReaderStore.durations.putAll(this.parseDurations(sp.getString(ReaderStore.keyDurations, null)));
            List<String> tags = ReaderStore.tagNames;
            CollectionsKt.addAll(tags, this.parseTags(sp.getString(ReaderStore.keyTagOrder, null)));
            // With no stored tag order, or one that failed to parse, the built-in default tags are
            // used instead.
            if (tags.isEmpty()) {
                CollectionsKt.addAll(tags, ReaderStore.defaultTags);
            }

            ReaderStore.tagNameMap.putAll(this.parseTagNames(sp.getString(ReaderStore.keyTagNames, null)));
            // Tags stored without a name, or added from the defaults, get emptyValue. This keeps
            // the tag list and tagNameMap in step.
            for (String tag : tags) {
                if (!ReaderStore.tagNameMap.containsKey(tag)) {
                    ReaderStore.tagNameMap.put(tag, ReaderStore.emptyValue);
                }
            }

            CollectionsKt.addAll(ReaderStore.pendingEntries, this.parseEntries(sp.getString(ReaderStore.keyEntryList, null)));
            CollectionsKt.addAll(ReaderStore.notes, this.parseNotes(sp.getString(ReaderStore.keyNotes, null)));
            Set<String> storedActiveDays = sp.getStringSet(ReaderStore.keyActiveDays, SetsKt.emptySet());
            CollectionsKt.addAll(ReaderStore.activeDays, storedActiveDays == null ? SetsKt.emptySet() : storedActiveDays);
            // Asset entries are appended after all preference data. If a file is missing or
            // unreadable, it simply contributes no entries.
            CollectionsKt.addAll(ReaderStore.bookEntries, this.loadAssetEntries(appContext, ReaderStore.assetFileFirst, 4));
            CollectionsKt.addAll(ReaderStore.bookEntries, this.loadAssetEntries(appContext, ReaderStore.assetFileSecond, 6));
            ReaderStore.loaded = true;
        }
    }

    /**
     * Opens the same private preferences file as load. Each save method calls it afresh rather
     * than caching the instance.
     */
    private final SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(ReaderStore.prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Parses one asset file into Records. It reads all lines as UTF-8, trims them, strips a fixed
     * prefix and drops empty lines. Any I/O or decoding failure is caught and yields an empty
     * list.
     */
    private final List<Record> loadAssetEntries(Context context, String fileName, int bookId) {
        Object object;

        try {
            InputStream inputStream = context.getAssets().open(fileName);
            Charset charset = Charsets.UTF_8;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            List<String> nonEmptyLines;
            try {
                List<String> rawLines = TextStreamsKt.readLines(reader);
                List<String> strippedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawLines, 10));
                for (String rawLine : rawLines) {
                    strippedLines.add(StringsKt.removePrefix(StringsKt.trim(rawLine).toString(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                nonEmptyLines = new ArrayList<>();
                for (String strippedLine : strippedLines) {
                    if (strippedLine.length() > 0) {
                        nonEmptyLines.add(strippedLine);
                    }
                }
            } catch (Throwable error) {
                // The reader is closed on both the failure and the success path. On failure the
                // original error is rethrown to the outer catch and becomes a Result failure.
                CloseableKt.closeFinally(reader, error);
                throw error;
            }

            CloseableKt.closeFinally(reader, null);
            object = nonEmptyLines;
        } catch (Throwable error) {
            object = ResultKt.createFailure(error);
        }

        if (object instanceof Result.Failure) {
            return CollectionsKt.emptyList();
        } else {
            List<String> lines = (List<String>) object;

            // Entries start at the first line that begins with a quote.
            int start = 0;
            Iterator<String> lineIterator = lines.iterator();
            while (true) {
                if (!lineIterator.hasNext()) {
                    start = -1;
                    break;
                }
                // The quote test is case-sensitive and only checks the first character. If no line
                // starts with a quote, start becomes -1 and the file yields nothing.
                if (StringsKt.startsWith(lineIterator.next(), '"', false)) {
                    break;
                }
                start++;
            }

            if (start < 0) {
                return CollectionsKt.emptyList();
            }

            // Every entry spans five consecutive lines.
            List<List<String>> chunks = CollectionsKt.chunked(CollectionsKt.drop(lines, start), 5);
            ArrayList<Record> result = new ArrayList<>();
            int index = 0;

            for (List<String> entry : chunks) {
                // position counts every chunk, including skipped ones, so keys keep the chunk's
                // place in the file even when earlier chunks were dropped.
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Record record;
                if (entry.size() != 5) {
                    record = null;
                } else {
                    String label = this.normalizeText(entry.get(0));
                    if (StringsKt.isBlank(label)) {
                        record = null;
                    } else {
                        // The third line holds a leading token and the rest of the text. The code
                        // splits at the first whitespace character.
                        String value = this.normalizeText(entry.get(2));
                        int length = value.length();
                        int firstWhitespaceIndex = 0;

                        while (true) {
                            if (firstWhitespaceIndex >= length) {
                                firstWhitespaceIndex = -1;
                                break;
                            }

                            if (CharsKt.isWhitespace(value.charAt(firstWhitespaceIndex))) {
                                break;
                            }

                            ++firstWhitespaceIndex;
                        }

                        String countToken;
                        // If the line starts with a non-space token, it is split off. For example,
                        // "12 abc def" gives countToken "12" and value "abc def". A line with no
                        // whitespace gives countToken "" and keeps the whole text as value.
                        if (firstWhitespaceIndex > 0) {
                            countToken = value.substring(0, firstWhitespaceIndex);
                        } else {
                            countToken = "";
                        }

                        if (firstWhitespaceIndex > 0) {
                            value = StringsKt.trim(value.substring(firstWhitespaceIndex)).toString();
                        }

                        // The key joins book id, lower-cased label and chunk position. For
                        // example, book 4, label "Foo", third chunk gives "4:foo:2". The key stays
                        // unique per file even when labels repeat.
                        String key = new StringBuilder().append(bookId).append(':')
                                .append(label.toLowerCase(Locale.ROOT)).append(':').append(position).toString();
                        record = new Record(key, label, this.normalizeText(entry.get(1)), countToken, value,
                                this.normalizeText(entry.get(3)), this.normalizeText(entry.get(4)),
                                StringDecoder.decode(new byte[]{}, new byte[]{}), bookId, 0, false, 1536, null);
                    }
                }

                if (record != null) {
                    result.add(record);
                }
            }

            return result;
        }
    }

    /**
     * Trims the text, removes one fixed suffix, trims again, removes one fixed prefix and suffix
     * pair, and trims a final time. Each fixed part is removed at most once per step.
     */
    private final String normalizeText(String value) {
        String text = StringsKt.removeSuffix(StringsKt.trim(value).toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.trim(text).toString(), StringDecoder.decode(new byte[]{}, new byte[]{})),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringsKt.trim(text).toString();
    }

    /**
     * Reads a JSON array of tag names. Blank items are dropped. Null, blank or malformed input
     * yields an empty list instead of an exception.
     */
    private final List<String> parseTags(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            Object object;
            try {
                JSONArray array = new JSONArray(raw);
                List<String> tags = new ArrayList<>();
                int length = array.length();

                for (int i = 0; i < length; i++) {
                    // optString returns an empty string for missing slots, so those slots are
                    // filtered out together with blank names.
                    String label = StringsKt.trim(array.optString(i)).toString();
                    if (label.length() > 0) {
                        tags.add(label);
                    }
                }

                object = tags;
            } catch (Throwable error) {
                object = ResultKt.createFailure(error);
            }

            return (List<String>) (object instanceof Result.Failure ? CollectionsKt.emptyList() : object);
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Reads a JSON object of tag name to display name. Keys are trimmed and blank keys are
     * skipped. Values go through toUpperTag. Bad input yields an empty map.
     */
    private final Map<String, String> parseTagNames(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            Object object;
            try {
                JSONObject json = new JSONObject(raw);
                Map<String, String> names = new LinkedHashMap<>();
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = StringsKt.trim(keys.next()).toString();
                    if (key.length() != 0) {
                        names.put(key, this.toUpperTag(json.optString(key)));
                    }
                }

                object = names;
            } catch (Throwable error) {
                object = ResultKt.createFailure(error);
            }

            return (Map<String, String>) (object instanceof Result.Failure ? MapsKt.emptyMap() : object);
        } else {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Accepts a display name only if the whole string matches the pattern, and then upper-cases it
     * in the root locale. Anything else becomes emptyValue.
     */
    private final String toUpperTag(String value) {
        String upper;

        if (ReaderStore.pattern.matches(value)) {
            upper = value.toUpperCase(Locale.ROOT);
        } else {
            upper = ReaderStore.emptyValue;
        }

        return upper;
    }

    /**
     * Rebuilds notes from a JSON array. Non-object items, and objects with a blank type or label
     * field, are skipped. Missing optional fields fall back to a fresh random id, fixed strings,
     * the current time, false or 0.
     */
    private final List<DownloadRecord> parseNotes(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            Object object;
            try {
                JSONArray array = new JSONArray(raw);
                List<DownloadRecord> result = new ArrayList<>();
                int length = array.length();

                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        String mime = StringsKt.trim(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString();
                        String label = StringsKt.trim(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString();
                        if (mime.length() != 0 && label.length() != 0) {
                            String id = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                            String path = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String url = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String checksum = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long lastUpdated = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                            boolean isActive = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            long lifetime = obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                            result.add(new DownloadRecord(id, path, url, mime, label, checksum, lastUpdated, isActive, lifetime));
                        }
                    }
                }

                object = result;
            } catch (Throwable error) {
                object = ResultKt.createFailure(error);
            }

            return (List<DownloadRecord>) (object instanceof Result.Failure ? CollectionsKt.emptyList() : object);
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Rebuilds the user's entry list from a JSON array. An object is kept only when its first two
     * text fields are non-blank after trimming. Numbers and the flag default to 0 and false.
     * Malformed JSON yields an empty list.
     */
    private final List<Record> parseEntries(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            Object object;
            try {
                JSONArray array = new JSONArray(raw);
                List<Record> result = new ArrayList<>();
                int length = array.length();

                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        String candidate = StringsKt.trim(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString();
                        String summary = StringsKt.trim(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).toString();
                        if (candidate.length() != 0 && summary.length() != 0) {
                            String group = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String category = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String unit = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String source = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String note = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            int count = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            int priority = obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            boolean enabled = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            result.add(new Record(candidate, summary, group, value, category, unit, source, note, count, priority, enabled));
                        }
                    }
                }

                object = result;
            } catch (Throwable error) {
                object = ResultKt.createFailure(error);
            }

            return (List<Record>) (object instanceof Result.Failure ? CollectionsKt.emptyList() : object);
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Writes favourite ids and their times in one editor. apply updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    private final void saveFavourites(Context context) {
        this.getPreferences(context).edit().putStringSet(ReaderStore.keyFavouriteIds, ReaderStore.favouriteIds).putString(ReaderStore.keyFavouriteTimes, this.serializeFavouriteTimes()).apply();
    }

    /**
     * Only timestamps above zero are written. This matches parseDurations, which also drops
     * non-positive values on load.
     */
    private final void saveDurations(Context context) {
        try {
            JSONObject array = new JSONObject();
            for (Map.Entry<String, Long> entry : ReaderStore.durations.entrySet()) {
                String key = entry.getKey();
                long startedAt = entry.getValue().longValue();
                if (startedAt > 0L) {
                    array.put(key, startedAt);
                }
            }

            this.getPreferences(context).edit().putString(ReaderStore.keyDurations, array.toString()).apply();
        } catch (Throwable error) {
            // JSONObject.put declares a checked exception. sneakyThrow passes it on unchanged, so
            // callers see the original error and not a wrapper.
            throw sneakyThrow(error);
        }
    }

    /**
     * Stores the tag list as a JSON array in its current order. That order is what parseTags
     * restores on the next load.
     */
    private final void saveTagOrder(Context context) {
        JSONArray array = new JSONArray();
        Iterator<String> iterator = ReaderStore.tagNames.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            array.put(name);
        }

        this.getPreferences(context).edit().putString(ReaderStore.keyTagOrder, array.toString()).apply();
    }

    /**
     * Writes a name for every tag through getTagName. Tags without a mapping are saved with
     * emptyValue, and mappings for tags no longer in the list are left out.
     */
    private final void saveTagNames(Context context) {
        try {
            JSONObject array = new JSONObject();
            for (String value : ReaderStore.tagNames) {
                array.put(value, this.getTagName(value));
            }

            this.getPreferences(context).edit().putString(ReaderStore.keyTagNames, array.toString()).apply();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Serializes every note, active or not, into one JSON array under the notes key. The whole
     * array is rewritten on each call.
     */
    private final void saveNotes(Context context) {
        try {
            JSONArray array = new JSONArray();
            for (DownloadRecord item : ReaderStore.notes) {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getPath());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getUrl());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getMimeType());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getLabel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getChecksum());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getSize());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.isActive());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getLastUpdated());
                array.put(object);
            }

            this.getPreferences(context).edit().putString(ReaderStore.keyNotes, array.toString()).apply();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private final void saveActiveDays(Context context) {
        this.getPreferences(context).edit().putStringSet(ReaderStore.keyActiveDays, ReaderStore.activeDays).apply();
    }

    /**
     * Serializes the whole pending list with eleven fields per entry. This is the list
     * parseEntries reads back on load.
     */
    private final void saveEntries(Context context) {
        try {
            JSONArray array = new JSONArray();
            for (Record item : ReaderStore.pendingEntries) {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getKey());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getLabel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getGroup());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getNote());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getCategory());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getUnit());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getSource());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getValue());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getCount());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getPriority());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getEnabled());
                array.put(object);
            }

            this.getPreferences(context).edit().putString(ReaderStore.keyEntryList, array.toString()).apply();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Parses a JSON object of key to long time. Non-numeric values read as 0 and, like
     * non-positive ones, are dropped. Bad JSON yields an empty map.
     */
    private final Map<String, Long> parseDurations(String raw) {
        if (raw != null && !StringsKt.isBlank(raw)) {
            Object object;
            try {
                JSONObject json = new JSONObject(raw);
                Map<String, Long> result = new LinkedHashMap<>();
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String value = keys.next();
                    long time = json.optLong(value, 0L);
                    if (time > 0L) {
                        result.put(value, time);
                    }
                }

                object = result;
            } catch (Throwable error) {
                object = ResultKt.createFailure(error);
            }

            return (Map<String, Long>) (object instanceof Result.Failure ? MapsKt.emptyMap() : object);
        } else {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Emits only times whose key is still a favourite and positive. Stale or zero entries in
     * favouriteTimes therefore never reach storage.
     */
    private final String serializeFavouriteTimes() {
        try {
            JSONObject array = new JSONObject();
            for (Map.Entry<String, Long> entry : ReaderStore.favouriteTimes.entrySet()) {
                String key = entry.getKey();
                long seenAt = entry.getValue().longValue();
                if (ReaderStore.favouriteIds.contains(key) && seenAt > 0L) {
                    array.put(key, seenAt);
                }
            }

            return array.toString();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds one mixed list from three sources: type 1 for favourited book entries, type 2 for
     * active notes and type 3 for parsable timed keys. It sorts them with HistoryComparator and
     * keeps the first limit items.
     */
    public final List<HistoryItem> getSearchResults(int limit) {
        ArrayList<Record> favourites = new ArrayList<>();
        for (Record entry : ReaderStore.bookEntries) {
            if (ReaderStore.favouriteIds.contains(entry.getKey())) {
                favourites.add(entry);
            }
        }

        Collection<HistoryItem> favouriteItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        for (Record entry : favourites) {
            String note = entry.getNote();
            // A favourite with a blank note shows a fixed fallback text. A favourite with no
            // recorded time gets 0.
            if (StringsKt.isBlank(note)) {
                note = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Long savedAt = ReaderStore.favouriteTimes.get(entry.getKey());
            favouriteItems.add(new HistoryItem(1, entry.getKey(), entry.getLabel(), note, entry.getCategory(), savedAt != null ? savedAt : 0L));
        }

        ArrayList<DownloadRecord> activeNotes = new ArrayList<>();
        for (DownloadRecord item : ReaderStore.notes) {
            if (item.isActive()) {
                activeNotes.add(item);
            }
        }

        Collection<HistoryItem> noteItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeNotes, 10));
        for (DownloadRecord item : activeNotes) {
            String result = item.getPath() + "" + item.getUrl();
            long lastUpdated = item.getLastUpdated();
            // An active note uses its last-updated time when positive and otherwise falls back to
            // getSize.
            long time = lastUpdated > 0L ? lastUpdated : item.getSize();
            noteItems.add(new HistoryItem(2, item.getName(), item.getMimeType(), result, item.getLabel(), time));
        }

        Collection<HistoryItem> durationItems = new ArrayList<>();
        for (Map.Entry<String, Long> entry : ReaderStore.durations.entrySet()) {
            // Keys that fail to parse, or have a blank part, give null and are skipped rather than
            // failing the whole list.
            HistoryItem item = ReaderStore.INSTANCE.parseSearchResult(entry.getKey(), entry.getValue().longValue());
            if (item != null) {
                durationItems.add(item);
            }
        }

        // Kotlin take throws IllegalArgumentException when limit is negative. A limit of 0 gives
        // an empty list.
        return CollectionsKt.take(CollectionsKt.sortedWith(CollectionsKt.plus(CollectionsKt.plus(favouriteItems, noteItems), durationItems), new HistoryComparator<>()), limit);
    }

    /**
     * Decodes a timed key built by buildDurationKey. The three array slots come back in the order
     * they were written. Any blank slot, or input that is not a JSON array, gives null.
     */
    private final HistoryItem parseSearchResult(String rawUrl, long createdAt) {
        Object object;

        try {
            JSONArray array = new JSONArray(rawUrl);
            String label = StringsKt.trim(array.optString(0)).toString();
            String code = StringsKt.trim(array.optString(1)).toString();
            String name = StringsKt.trim(array.optString(2)).toString();
            object = label.length() != 0 && code.length() != 0 && name.length() != 0
                    ? new HistoryItem(3, rawUrl, code, label + StringDecoder.decode(new byte[]{}, new byte[]{}), name, createdAt)
                    : null;
        } catch (Throwable error) {
            object = ResultKt.createFailure(error);
        }

        return (HistoryItem) (object instanceof Result.Failure ? null : object);
    }

    /**
     * Fills in the default checksum when bit 0x20 of mask is set. The other mask bits and marker
     * are ignored.
     */
    public static DownloadRecord addNote$default(ReaderStore store, Context context, String mimeType, String label, String path, String url, String checksum, int mask, Object marker) {
        if ((mask & 0x20) != 0) {
            checksum = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return store.addNote(context, mimeType, label, path, url, checksum);
    }

    /**
     * Rejects blank path or url with null. Otherwise it inserts a new inactive note, with a random
     * id and the current time, at the front of the list and saves all notes.
     */
    public final DownloadRecord addNote(Context context, String mimeType, String label, String path, String url, String checksum) {
        if (!StringsKt.isBlank(path) && !StringsKt.isBlank(url)) {
            String id = UUID.randomUUID().toString();
            DownloadRecord record = new DownloadRecord(id, mimeType, label, path, url, checksum, System.currentTimeMillis(), false, 0L, 256, null);
            ReaderStore.notes.add(0, record);
            this.saveNotes(context);
            return record;
        } else {
            return null;
        }
    }

    /**
     * Undoes one item from getSearchResults according to its type. Each type writes to preferences
     * only when something actually changed, and types other than 1 to 3 are ignored.
     */
    public final void removeSearchResult(Context context, HistoryItem entry) {
        switch (entry.getType()) {
            case 1:
                if (ReaderStore.favouriteIds.remove(entry.getId())) {
                    ReaderStore.favouriteTimes.remove(entry.getId());
                    this.saveFavourites(context);
                }

                return;
            case 2:
                DownloadRecord item = null;
                // Notes are matched by name against the item id. Only the first match is used.
                for (DownloadRecord candidate : ReaderStore.notes) {
                    if (Intrinsics.areEqual(candidate.getName(), entry.getId())) {
                        item = candidate;
                        break;
                    }
                }

                // The note is deactivated rather than deleted, and its time reset to 0, so it
                // stays in notes but leaves the search results.
                if (item != null && item.isActive()) {
                    item.setActive(false);
                    item.setLastUpdated(0L);
                    this.saveNotes(context);
                }

                return;
            case 3:
                if (ReaderStore.durations.remove(entry.getId()) != null) {
                    this.saveDurations(context);
                }
        }

    }

    /**
     * Normalizes the query, then splits it on the separator characters. Empty pieces, such as
     * those from doubled separators, are dropped.
     */
    private final List<String> splitKeywords(String query) {
        String normalized = this.normalizeQuery(query);
        Iterable<String> parts = StringsKt.split(normalized, ReaderStore.separators, false, 0);
        ArrayList<String> keywords = new ArrayList<>();

        for (String part : parts) {
            if (part.length() > 0) {
                keywords.add(part);
            }
        }

        return keywords;
    }

    /**
     * Lower-cases in the root locale and turns the ideographic space, curly double quotes,
     * straight double quote and apostrophe into plain spaces. Quoted words then split like
     * ordinary words.
     */
    private final String normalizeQuery(String query) {
        String text = query.toLowerCase(Locale.ROOT);
        text = StringsKt.replace(text, '\u3000', ' ', false);
        text = StringsKt.replace(text, '\u201c', ' ', false);
        text = StringsKt.replace(text, '\u201d', ' ', false);
        text = StringsKt.replace(text, '"', ' ', false);
        text = StringsKt.replace(text, '\'', ' ', false);
        return text;
    }

    /**
     * Builds a JSON array string of the trimmed value, group and name, in that order. Equal inputs
     * after trimming always give the same key, which is what containsDuration and toggleDuration
     * compare.
     */
    private final String buildDurationKey(String group, String name, String value) {
        JSONArray array = new JSONArray();
        JSONArray withValue = array.put(StringsKt.trim(value).toString());
        JSONArray withGroup = withValue.put(StringsKt.trim(group).toString());
        return withGroup.put(StringsKt.trim(name).toString()).toString();
    }

    /**
     * Removes the first element that equals entry and saves. The list is rewritten even when
     * nothing was removed.
     */
    public final void removeEntry(Context context, Record entry) {
        ReaderStore.pendingEntries.remove(entry);
        this.saveEntries(context);
    }

    /**
     * Compares today's formatted date with the stored day strings. It only works while formatDate
     * keeps the same pattern used when the days were recorded.
     */
    public final boolean isActiveToday() {
        return ReaderStore.activeDays.contains(this.formatDate(System.currentTimeMillis()));
    }

    public final int getActiveDayCount() {
        return ReaderStore.activeDays.size();
    }

    /**
     * A new formatter is built on each call. The pattern is read in Locale.US, so digits and names
     * do not vary with the device locale.
     */
    private final String formatDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
        return format.format(new Date(timestamp));
    }

    /**
     * Flips favourite state by key and records or drops its timestamp. It saves in both cases and
     * returns true when the entry became a favourite.
     */
    public final boolean toggleFavourite(Context context, Record entry) {
        boolean added;
        if (ReaderStore.favouriteIds.contains(entry.getKey())) {
            ReaderStore.favouriteIds.remove(entry.getKey());
            ReaderStore.favouriteTimes.remove(entry.getKey());
            added = false;
        } else {
            ReaderStore.favouriteIds.add(entry.getKey());
            ReaderStore.favouriteTimes.put(entry.getKey(), System.currentTimeMillis());
            added = true;
        }

        this.saveFavourites(context);
        return added;
    }

    public final boolean isFavourite(Record entry) {
        return ReaderStore.favouriteIds.contains(entry.getKey());
    }

    /**
     * Flips the note's active flag, stamping the current time when it turns on and 0 when it turns
     * off. It returns the new state after saving.
     */
    public final boolean toggleNoteCompleted(Context context, DownloadRecord note) {
        note.setActive(!note.isActive());
        note.setLastUpdated(note.isActive() ? System.currentTimeMillis() : 0L);
        this.saveNotes(context);
        return note.isActive();
    }

    /**
     * Adds the key with the current time if absent, or removes it if present. It saves and returns
     * true only when the key was added.
     */
    public final boolean toggleDuration(Context context, String group, String name, String value) {
        String key = this.buildDurationKey(group, name, value);
        boolean added;
        if (ReaderStore.durations.containsKey(key)) {
            ReaderStore.durations.remove(key);
            added = false;
        } else {
            ReaderStore.durations.put(key, System.currentTimeMillis());
            added = true;
        }

        this.saveDurations(context);
        return added;
    }

    public final boolean containsDuration(String group, String name, String value) {
        String key = this.buildDurationKey(group, name, value);
        return ReaderStore.durations.containsKey(key);
    }

    /**
     * Creates an entry with a fixed prefix plus a random UUID as key and no read count. It is
     * placed at the front of the pending list and saved.
     */
    public final Record addEntry(Context context, String category, String group, String value, String label) {
        Record record = new Record(StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID(), category, "", label, group, "", "", value, 0, 0, false, 1536, null);
        ReaderStore.pendingEntries.add(0, record);
        this.saveEntries(context);
        return record;
    }

    /**
     * Parameters are applied by position to the setters: category to label, group to category,
     * value to value and label to note. The entry is changed in place and the whole list is saved.
     */
    public final void updateEntry(Context context, Record entry, String category, String group, String value, String label) {
        entry.setLabel(category);
        entry.setCategory(group);
        entry.setValue(value);
        entry.setNote(label);
        this.saveEntries(context);
    }

    /**
     * Returns book entries in which every query keyword occurs. A blank query matches all of them.
     */
    public final List<Record> findEntries(String query) {
        String normalized = StringsKt.trim(query).toString();
        ArrayList<Record> result = new ArrayList<>();

        for (Record entry : ReaderStore.bookEntries) {
            if (ReaderStore.INSTANCE.matchesQuery(entry, normalized)) {
                result.add(entry);
            }
        }

        return result;
    }

    /**
     * Filters the pending list by exact group match against getValue, unless group is null or
     * blank, and then by keywords.
     */
    public final List<Record> findEntriesInList(String group, String query) {
        String normalized = StringsKt.trim(query).toString();
        ArrayList<Record> result = new ArrayList<>();

        for (Record entry : ReaderStore.pendingEntries) {
            if ((group == null || StringsKt.isBlank(group) || Intrinsics.areEqual(group, entry.getValue()))
                    && ReaderStore.INSTANCE.matchesQuery(entry, normalized)) {
                result.add(entry);
            }
        }

        return result;
    }

    /**
     * Refuses a second copy with the same key and returns false. A new copy is appended at the end
     * with priority 0, not completed, and sourceName as its note.
     */
    public final boolean copyEntryToList(Context context, Record entry, String sourceName) {
        boolean exists = false;
        for (Record item : ReaderStore.pendingEntries) {
            if (Intrinsics.areEqual(item.getKey(), entry.getKey())) {
                exists = true;
                break;
            }
        }

        if (exists) {
            return false;
        } else {
            Record copy = new Record(entry.getKey(), entry.getLabel(), entry.getGroup(), entry.getNote(), entry.getCategory(), entry.getUnit(), entry.getSource(), sourceName, entry.getCount(), 0, false, 1536, null);
            ReaderStore.pendingEntries.add(copy);
            this.saveEntries(context);
            return true;
        }
    }

    /**
     * Skips blank names and names already used as a label in the pending list, ignoring case.
     * Otherwise it passes name, value and group on to addEntry in that order.
     */
    public final boolean addTagIfAbsent(Context context, String name, String value, String group) {
        if (StringsKt.isBlank(name)) {
            return false;
        } else {
            boolean exists = false;
            for (Record item : ReaderStore.pendingEntries) {
                if (StringsKt.equals(item.getLabel(), name, true)) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                return false;
            } else {
                this.addEntry(context, name, value, group, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
    }

    /**
     * Returns a snapshot, so callers cannot change tagNames through it.
     */
    public final List<String> getTagNames() {
        return CollectionsKt.toList(ReaderStore.tagNames);
    }

    public final String getTagName(String name) {
        String tagName = ReaderStore.tagNameMap.get(name);
        return tagName != null ? tagName : ReaderStore.emptyValue;
    }

    /**
     * Rejects blank or case-insensitively duplicate names. It appends the tag, stores its checked
     * display name and saves both tag keys.
     */
    public final boolean addTag(Context context, String name, String value) {
        if (StringsKt.isBlank(name)) {
            return false;
        } else {
            boolean exists = false;
            for (String tag : ReaderStore.tagNames) {
                if (StringsKt.equals(tag, name, true)) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                return false;
            } else {
                ReaderStore.tagNames.add(name);
                ReaderStore.tagNameMap.put(name, this.toUpperTag(value));
                this.saveTagOrder(context);
                this.saveTagNames(context);
                return true;
            }
        }
    }

    /**
     * The clash check ignores the tag being renamed, so changing only letter case, such as "a" to
     * "A", is allowed. The check runs before oldName is looked up, and a missing oldName returns
     * false.
     */
    public final boolean renameTag(Context context, String oldName, String newName, String icon) {
        if (StringsKt.isBlank(newName)) {
            return false;
        } else {
            boolean exists = false;
            for (String tag : ReaderStore.tagNames) {
                if (!Intrinsics.areEqual(tag, oldName) && StringsKt.equals(tag, newName, true)) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                return false;
            } else {
                int index = ReaderStore.tagNames.indexOf(oldName);
                if (index < 0) {
                    return false;
                } else {
                    // Replacing in place keeps the tag's position in the ordered list.
                    ReaderStore.tagNames.set(index, newName);
                    if (!Intrinsics.areEqual(oldName, newName)) {
                        ArrayList<Record> tagged = new ArrayList<>();
                        for (Record item : ReaderStore.pendingEntries) {
                            // Pending entries filed under the old tag, matched exactly on
                            // getValue, are moved to the new name so they stay grouped.
                            if (Intrinsics.areEqual(item.getValue(), oldName)) {
                                tagged.add(item);
                            }
                        }

                        for (Record entry : tagged) {
                            entry.setValue(newName);
                        }

                        ReaderStore.tagNameMap.remove(oldName);
                        this.saveEntries(context);
                    }

                    // The display name is rewritten even when the tag name is unchanged, so this
                    // call also edits a tag's name only.
                    ReaderStore.tagNameMap.put(newName, this.toUpperTag(icon));
                    this.saveTagOrder(context);
                    this.saveTagNames(context);
                    return true;
                }
            }
        }
    }

    public final int getPendingEntryCount() {
        return ReaderStore.pendingEntries.size();
    }

    /**
     * Increments the read count, marks the entry done only when completed is true (it never clears
     * it), records today as an active day and saves both keys.
     */
    public final void markEntryRead(Context context, Record entry, boolean completed) {
        entry.setPriority(entry.getPriority() + 1);
        if (completed) {
            entry.setEnabled(true);
        }

        ReaderStore.activeDays.add(this.formatDate(System.currentTimeMillis()));
        this.saveEntries(context);
        this.saveActiveDays(context);
    }

    public final int countUnfinishedEntries() {
        int count = 0;
        for (Record entry : ReaderStore.pendingEntries) {
            // The overflow check fires only if the count wraps past Integer.MAX_VALUE.
            if (!entry.getEnabled() && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        return count;
    }

    public final int countCompletedEntries() {
        int count = 0;
        for (Record entry : ReaderStore.pendingEntries) {
            if (entry.getEnabled() && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        return count;
    }

    /**
     * Keeps list order, so the newest added entries come first. Kotlin take throws on a negative
     * limit.
     */
    public final List<Record> getUnfinishedEntries(int limit) {
        Collection<Record> unfinished = new ArrayList<>();
        for (Record entry : ReaderStore.pendingEntries) {
            if (!entry.getEnabled()) {
                unfinished.add(entry);
            }
        }

        return CollectionsKt.take(unfinished, limit);
    }

    /**
     * Filters book entries whose getCount equals type, combined with the keyword match.
     */
    public final List<Record> findEntriesByType(int type, String query) {
        String normalized = StringsKt.trim(query).toString();
        ArrayList<Record> result = new ArrayList<>();

        for (Record entry : ReaderStore.bookEntries) {
            if (entry.getCount() == type && ReaderStore.INSTANCE.matchesQuery(entry, normalized)) {
                result.add(entry);
            }
        }

        return result;
    }

    /**
     * An empty query matches every note. activeOnly further limits the result to active ones.
     */
    public final List<DownloadRecord> findNotes(String query, boolean activeOnly) {
        String normalized = StringsKt.trim(query).toString();
        ArrayList<DownloadRecord> result = new ArrayList<>();

        for (DownloadRecord note : ReaderStore.notes) {
            if ((!activeOnly || note.isActive()) && ReaderStore.INSTANCE.matchesNote(note, normalized)) {
                result.add(note);
            }
        }

        return result;
    }

    /**
     * Plain case-insensitive substring search on three fields. Unlike matchesQuery, the query is
     * not split into keywords.
     */
    private final boolean matchesNote(DownloadRecord record, String normalized) {
        return normalized.length() == 0 || StringsKt.contains(record.getMimeType(), normalized, true) || StringsKt.contains(record.getLabel(), normalized, true) || StringsKt.contains(record.getChecksum(), normalized, true);
    }

    /**
     * Every keyword must occur in the normalized text of six fields joined by spaces. A keyword
     * can therefore match across a field boundary, and an empty keyword list matches everything.
     */
    private final boolean matchesQuery(Record entry, String normalized) {
        List<String> keywords = this.splitKeywords(normalized);
        if (keywords.isEmpty()) {
            return true;
        } else {
            String haystack = this.normalizeQuery(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{entry.getLabel(), entry.getGroup(), entry.getNote(), entry.getCategory(), entry.getUnit(), entry.getSource()}), " ", "", "", -1, "...", null));
            for (String item : keywords) {
                if (!StringsKt.contains(haystack, item, false)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Counts favourites, active notes and timed keys, then clears all three. For example, 2
     * favourites, 1 active note and 3 timed keys return 6. A total of 0 returns early without
     * writing to preferences.
     */
    public final int clearCompleted(Context context) {
        int favouriteCount = ReaderStore.favouriteIds.size();
        int completedDownloads = 0;
        for (DownloadRecord item : ReaderStore.notes) {
            if (item.isActive() && ++completedDownloads < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        int total = favouriteCount + completedDownloads + ReaderStore.durations.size();
        if (total == 0) {
            return 0;
        } else {
            ReaderStore.favouriteIds.clear();
            ReaderStore.favouriteTimes.clear();
            ArrayList<DownloadRecord> active = new ArrayList<>();
            for (DownloadRecord item : ReaderStore.notes) {
                if (item.isActive()) {
                    active.add(item);
                }
            }

            // Active notes are only deactivated and their time reset, not removed. notes keeps the
            // same size.
            for (DownloadRecord item : active) {
                item.setActive(false);
                item.setLastUpdated(0L);
            }

            ReaderStore.durations.clear();
            this.saveFavourites(context);
            this.saveNotes(context);
            this.saveDurations(context);
            return total;
        }
    }

    /**
     * Compares the note's day, taken from getSize, with today and with 86,400,000 ms (24 hours)
     * earlier. Those two cases give fixed labels, and any other day is formatted with a separate
     * pattern.
     */
    public final String formatRelativeDate(DownloadRecord note) {
        String today = this.formatDate(System.currentTimeMillis());
        String yesterday = this.formatDate(System.currentTimeMillis() - 86400000L);
        String entryDate = this.formatDate(note.getSize());
        String label;
        if (Intrinsics.areEqual(entryDate, today)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (Intrinsics.areEqual(entryDate, yesterday)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
            label = format.format(new Date(note.getSize()));
        }

        return label;
    }

    /**
     * Removes every note, active or not, and saves an empty array.
     */
    public final void clearNotes(Context context) {
        ReaderStore.notes.clear();
        this.saveNotes(context);
    }

    public final int getNoteCount() {
        return ReaderStore.notes.size();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
