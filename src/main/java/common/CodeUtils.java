/*
 * Formats ids the way the bid server expects them.
 */
package common;

import java.util.Locale;

public class CodeUtils {
    /** A numeric id as a string of at least three digits, zero-padded: 15 gives "015". */
    public static String formatId(int id) {
        return String.format(Locale.US, "%03d", id);
    }
}
