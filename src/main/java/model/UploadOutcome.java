package model;

/** What an upload or a recognition gave: its text, or an error message. */
public final class UploadOutcome {
    private final String text;
    private final String error;

    public UploadOutcome(String text, String error) {
        this.text = text;
        this.error = error;
    }

    public String getText() {
        return text;
    }

    public String getError() {
        return error;
    }
}
