package oracle.eclipse.tools.rest.runtime.util;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Static string helpers.
 */
public final class StringUtil {
    /**
     * An empty string array.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private static final String HEX = "0123456789ABCDEF"; //$NON-NLS-1$

    private static final String ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"; //$NON-NLS-1$

    private StringUtil() {
    }

    /**
     * @param s the string
     * @return true if the string is null or has no characters (whitespace is not empty)
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * @param s the string
     * @return true if the string has at least one character
     */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * @param s the string
     * @return null for a null or empty string, else the string itself
     */
    public static String toNotEmptyString(String s) {
        return isEmpty(s) ? null : s;
    }

    /**
     * @param s the string
     * @return the string itself
     * @throws IllegalArgumentException if the string is null or empty
     */
    public static String requireNonEmpty(String s) {
        if (isEmpty(s))
            throw new IllegalArgumentException("empty string"); //$NON-NLS-1$
        return s;
    }

    /**
     * @param strings the strings
     * @return a new list of the non-null strings, sorted with the collator of the default locale
     */
    public static List<String> collatorSort(Iterable<String> strings) {
        List<String> list = new ArrayList<>();
        for (String s : strings) {
            if (s != null)
                list.add(s);
        }
        list.sort(Collator.getInstance());
        return list;
    }

    /**
     * @param length the length
     * @return a random string of letters and digits of the given length
     */
    public static String computeRandonString(int length) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        return sb.toString();
    }

    /**
     * Append the string with its UTF-8 octets percent-encoded, except letters, digits and the given
     * characters.
     *
     * @param sb where to append
     * @param s the string
     * @param keep the characters besides letters and digits to keep
     */
    public static void percentEncode(StringBuilder sb, String s, String keep) {
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || keep.indexOf(c) >= 0)
                sb.append(c);
            else
                sb.append('%').append(HEX.charAt((b >> 4) & 0xF)).append(HEX.charAt(b & 0xF));
        }
    }
}
