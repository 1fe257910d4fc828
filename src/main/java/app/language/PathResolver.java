package app.language;

import java.util.Locale;

/** Turns a language's display name into its language code for the translation services; null when unknown. */
public final class PathResolver {
    public static final PathResolver INSTANCE = new PathResolver();

    private PathResolver() {
    }

    public String resolve(String name) {
        String wanted = name.trim();
        if (wanted.isEmpty()) {
            return null;
        }
        for (String code : Locale.getISOLanguages()) {
            Locale language = new Locale(code);
            if (wanted.equalsIgnoreCase(language.getDisplayLanguage(Locale.ENGLISH))
                    || wanted.equalsIgnoreCase(language.getDisplayLanguage())
                    || wanted.equalsIgnoreCase(language.getDisplayLanguage(language))) {
                return code;
            }
        }
        return null;
    }
}
