package app.service.parcel;

/** Listens to an API request's progress; the request only holds it and hands it back. */
public interface ApiListener {
}
