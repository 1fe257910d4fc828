package androidx.viewbinding;

/** Stand-in for androidx.databinding:viewbinding (not served here): a binding's root view, one type with o2.a_2. */
public interface ViewBinding extends o2.a_2 {
}
