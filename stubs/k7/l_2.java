package k7;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's CollectionsKt under its obfuscated name: each member hands on to the real one. The forms with a mask
 * and a marker are Kotlin's $default calls, whose defaults the callers already pass.
 */
public final class l_2 {
    private l_2() {
    }

    /** joinToString */
    public static <T> String I(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask, Object marker) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                transform);
    }

    /** plus */
    public static <T> List<T> M(Collection<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.plus(items, other);
    }

    /** sortedWith */
    public static <T> List<T> Q(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** take */
    public static <T> List<T> R(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    /** toList */
    public static <T> List<T> T(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** emptyList */
    public static <T> List<T> f() {
        return CollectionsKt.emptyList();
    }

    /** listOf */
    @SafeVarargs
    public static <T> List<T> h(T... items) {
        return CollectionsKt.listOf(items);
    }

    /** throwCountOverflow */
    public static void m() {
        CollectionsKt.throwCountOverflow();
    }

    /** throwIndexOverflow */
    public static void n() {
        CollectionsKt.throwIndexOverflow();
    }

    /** collectionSizeOrDefault */
    public static <T> int o(Iterable<? extends T> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** addAll */
    public static <T> boolean r(Collection<? super T> target, Iterable<? extends T> items) {
        return CollectionsKt.addAll(target, items);
    }

    /** chunked */
    public static <T> List<List<T>> u(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** drop */
    public static <T> List<T> x(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }
}
