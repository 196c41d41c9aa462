package unnamed;

public final class StringsKt__StringsKt {
    private StringsKt__StringsKt() {
    }

    /** The first n characters, or the whole string when shorter. */
    public static String take(String text, int n) {
        return text.substring(0, Math.min(n, text.length()));
    }

    /** The string without its first n characters. */
    public static String drop(String text, int n) {
        return text.substring(Math.min(n, text.length()));
    }
}
