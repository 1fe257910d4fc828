package app.service.parcel;

/** Marks the request constructor that only the builder calls. */
final class BuilderTag {
    private BuilderTag() {
    }
}
