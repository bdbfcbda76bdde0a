/*
 * Starts a string as the text followed by the separator, and returns the open builder so the
 * caller can keep appending to it.
 */
package app.wifi.text;

public final class TextHelper {

    /**
     * Starts a builder with the text followed by the separator, for the caller to append to.
     */
    public static StringBuilder withSeparator(String text, String separator) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(separator);
        return sb;
    }
}
