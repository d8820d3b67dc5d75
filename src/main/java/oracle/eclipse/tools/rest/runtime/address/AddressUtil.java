package oracle.eclipse.tools.rest.runtime.address;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;

import oracle.eclipse.tools.rest.runtime.NameValuePair;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;

import org.eclipse.osgi.util.NLS;

/**
 * Static helpers for addresses held as strings, which may contain URI template variables
 * {@code {name}}.
 * <p>
 * A parsed address is {@code {path, query, fragment}}: path is everything before the first '?',
 * query and fragment are raw and without their delimiter, null when the delimiter is absent.
 * <p>
 * A variable is the text between '{' and its matching '}' (nested braces are counted), cut at the
 * first ':' and trimmed; empty names are skipped.
 */
public final class AddressUtil {
    private static final String HEX = "0123456789ABCDEF"; //$NON-NLS-1$

    /**
     * Characters besides letters and digits kept by percent-encoding of query parameter names and
     * values.
     */
    private static final String UNRESERVED = "-._~"; //$NON-NLS-1$

    /**
     * Characters besides letters and digits allowed in a path segment.
     */
    private static final String SEGMENT = UNRESERVED + "!$&'()*+,;=:@"; //$NON-NLS-1$

    /**
     * Characters besides letters and digits allowed in a path.
     */
    private static final String PATH = SEGMENT + "/"; //$NON-NLS-1$

    /**
     * Characters besides letters and digits allowed in a query or fragment.
     */
    private static final String QUERY = PATH + "?"; //$NON-NLS-1$

    /**
     * Stands for a variable when an address is checked.
     */
    private static final String PLACEHOLDER = "x"; //$NON-NLS-1$

    private AddressUtil() {
    }

    /**
     * @param address the address
     * @return {path, query, fragment}; {null, null, null} for null
     */
    public static String[] parsePath(String address) {
        if (address == null)
            return new String[3];

        String fragment = null;
        int index = address.indexOf('#');
        if (index >= 0) {
            fragment = address.substring(index + 1);
            address = address.substring(0, index);
        }

        String query = null;
        index = address.indexOf('?');
        if (index >= 0) {
            query = address.substring(index + 1);
            address = address.substring(0, index);
        }

        return new String[] { address, query, fragment };
    }

    /**
     * @param parsedAddress the parsed address
     * @return the address, or null if there is no path part
     */
    public static String toAddress(String[] parsedAddress) {
        if (parsedAddress[0] == null)
            return null;

        StringBuilder sb = new StringBuilder(parsedAddress[0]);
        if (parsedAddress[1] != null)
            sb.append('?').append(parsedAddress[1]);
        if (parsedAddress[2] != null)
            sb.append('#').append(parsedAddress[2]);
        return sb.toString();
    }

    /**
     * Join the path values of nested paths, outermost first, with one '/' between neighbours. The
     * query and fragment come from the innermost value that has them.
     *
     * @param pathValues the path values, outermost first
     * @return the parsed address; {null, null, null} for null
     */
    public static String[] computeParsedAddress(List<String> pathValues) {
        String[] result = new String[3];
        if (pathValues == null)
            return result;

        StringBuilder path = new StringBuilder();
        for (String value : pathValues) {
            String[] parsed = parsePath(value);
            if (StringUtil.isNotEmpty(parsed[0])) {
                if (path.length() == 0)
                    path.append(parsed[0]);
                else
                    appendSegments(path, parsed[0]);
            }
            if (parsed[1] != null)
                result[1] = parsed[1];
            if (parsed[2] != null)
                result[2] = parsed[2];
        }
        result[0] = path.toString();
        return result;
    }

    /**
     * @param path the path
     * @return the non-empty segments between '/'; an empty array for null or empty
     */
    public static String[] splitSegments(String path) {
        if (StringUtil.isEmpty(path))
            return StringUtil.EMPTY_STRING_ARRAY;

        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) { //$NON-NLS-1$
            if (!segment.isEmpty())
                segments.add(segment);
        }
        return segments.toArray(StringUtil.EMPTY_STRING_ARRAY);
    }

    /**
     * @param address the address
     * @return null if the address is null, empty or a valid absolute URI once its variables are
     *         replaced; else a message saying why it is not valid
     */
    public static String validateAddress(String address) {
        if (StringUtil.isEmpty(address))
            return null;

        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int[] template : findTemplates(address)) {
            sb.append(address, pos, template[0]).append(PLACEHOLDER);
            pos = template[1] + 1;
        }
        sb.append(address, pos, address.length());

        try {
            if (!new URI(sb.toString()).isAbsolute())
                return NLS.bind(Messages.relativeAddress, address);
        }
        catch (URISyntaxException e) {
            return NLS.bind(Messages.invalidAddress, address, e.getReason());
        }
        return null;
    }

    /**
     * @param address the address
     * @return {@code scheme://authority} with the scheme in lower case, or null if the address has
     *         no "://"
     */
    public static String getSchemeAuthority(String address) {
        int index = address.indexOf("://"); //$NON-NLS-1$
        if (index < 0)
            return null;

        int start = index + 3;
        int end = start;
        while (end < address.length() && "/?#".indexOf(address.charAt(end)) < 0) //$NON-NLS-1$
            end++;
        return address.substring(0, index).toLowerCase(Locale.ROOT) + address.substring(index, end);
    }

    /**
     * @param s the string
     * @return the variable names in order of occurrence, duplicates kept; empty for null
     */
    public static List<String> getVariables(String s) {
        List<String> variables = new ArrayList<>();
        if (s != null) {
            for (int[] template : findTemplates(s)) {
                String name = getVariableName(s, template);
                if (!name.isEmpty())
                    variables.add(name);
            }
        }
        return variables;
    }

    /**
     * Replace the k-th variable of the address by the value of the k-th replacement. Surplus
     * replacements are ignored; variables without a replacement stay as they are.
     *
     * @param address the address
     * @param variableReplacements the replacements in the order of the variables
     * @param valueConverter converts a replacement to its string value; null when the replacements
     *            are strings
     * @param encode true to percent-encode the values as path segments
     * @return the address with the variables replaced; the given address if nothing was replaced
     */
    public static <R> String replaceAddressVariables(String address, List<Pair<String, R>> variableReplacements,
            Function<? super R, String> valueConverter, boolean encode) {
        if (address == null)
            return null;

        StringBuilder sb = new StringBuilder();
        int pos = 0;
        int k = 0;
        for (int[] template : findTemplates(address)) {
            if (getVariableName(address, template).isEmpty())
                continue;
            if (k >= variableReplacements.size())
                break;

            R element = variableReplacements.get(k++).getElement2();
            String value = valueConverter != null ? valueConverter.apply(element) : (String) element;
            if (value != null) {
                sb.append(address, pos, template[0]).append(encode ? encode(value, SEGMENT, false) : value);
                pos = template[1] + 1;
            }
        }

        if (pos == 0)
            return address;
        return sb.append(address, pos, address.length()).toString();
    }

    /**
     * Replace the variables in names and values whose names are keys of the given map. No encoding
     * is done.
     *
     * @param nameValuePairs the pairs
     * @param variables the values of the variables by name
     * @param valueConverter converts a variable value to its string value; null when the values are
     *            strings
     * @return one pair per given pair, in the same order
     */
    public static <R> List<NameValuePair> replaceVariables(List<NameValuePair> nameValuePairs, Map<String, R> variables,
            Function<? super R, String> valueConverter) {
        List<NameValuePair> result = new ArrayList<>();
        for (NameValuePair pair : nameValuePairs) {
            result.add(new NameValuePair(replaceVariables(pair.getName(), variables, valueConverter),
                    replaceVariables(pair.getValue(), variables, valueConverter)));
        }
        return result;
    }

    private static <R> String replaceVariables(String s, Map<String, R> variables, Function<? super R, String> valueConverter) {
        if (s == null)
            return s;

        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int[] template : findTemplates(s)) {
            String name = getVariableName(s, template);
            if (!name.isEmpty() && variables.containsKey(name)) {
                R element = variables.get(name);
                String value = valueConverter != null ? valueConverter.apply(element) : (String) element;
                if (value != null) {
                    sb.append(s, pos, template[0]).append(value);
                    pos = template[1] + 1;
                }
            }
        }
        return sb.append(s, pos, s.length()).toString();
    }

    /**
     * Decode a query: parameters are separated by '&amp;', name and value by the first '='. A
     * parameter without '=' has the value "".
     *
     * @param query the raw query
     * @param decodeNames true to decode the names ('+' and %XX escapes as in HTML forms)
     * @param decodeValues true to decode the values
     * @return the values by name in order of first occurrence
     */
    public static Map<String, List<String>> decodeQuery(String query, boolean decodeNames, boolean decodeValues) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String parameter : query.split("&")) { //$NON-NLS-1$
            if (parameter.isEmpty())
                continue;

            int index = parameter.indexOf('=');
            String name = index >= 0 ? parameter.substring(0, index) : parameter;
            String value = index >= 0 ? parameter.substring(index + 1) : ""; //$NON-NLS-1$
            if (decodeNames)
                name = decode(name, true);
            if (decodeValues)
                value = decode(value, true);
            map.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return map;
    }

    /**
     * Encode query parameters as {@code n1=v1&n2=v2}, a parameter with a null value as its name
     * alone. Names and values are percent-encoded except for their variables.
     *
     * @param parameters the parameters
     * @return the query; "" for no parameters
     */
    public static String encodeQuery(List<NameValuePair> parameters) {
        StringJoiner query = new StringJoiner("&"); //$NON-NLS-1$
        for (NameValuePair parameter : parameters) {
            String name = encode(parameter.getName() != null ? parameter.getName() : "", UNRESERVED, true); //$NON-NLS-1$
            query.add(parameter.getValue() != null ? name + '=' + encode(parameter.getValue(), UNRESERVED, true) : name);
        }
        return query.toString();
    }

    /**
     * Merge a query into an address, before its fragment.
     *
     * @param address the address
     * @param query the raw query
     * @return the address with the query added to its own query
     */
    public static String mergeQuery(String address, String query) {
        if (StringUtil.isEmpty(query))
            return address;

        int index = address.indexOf('#');
        String base = index >= 0 ? address.substring(0, index) : address;
        String fragment = index >= 0 ? address.substring(index) : ""; //$NON-NLS-1$

        index = base.indexOf('?');
        if (index < 0)
            base = base + '?' + query;
        else if (index == base.length() - 1)
            base = base + query;
        else
            base = base + '&' + query;
        return base + fragment;
    }

    /**
     * @param base the base URI
     * @param rest the part to add: a path, or a query or fragment starting with '?' or '#'
     * @return the base and the rest, a path joined with one '/'
     */
    public static String concatenateURIParts(String base, String rest) {
        if (rest.charAt(0) == '?' || rest.charAt(0) == '#')
            return base + rest;

        StringBuilder sb = new StringBuilder(base);
        appendSegments(sb, rest);
        return sb.toString();
    }

    /**
     * @param value a path value
     * @return {segments, query, fragment}, each percent-decoded; {null, null, null} for null
     */
    public static String[] decodePath(String value) {
        String[] parsed = parsePath(value);
        for (int i = 0; i < parsed.length; i++) {
            if (parsed[i] != null)
                parsed[i] = decode(parsed[i], false);
        }
        return parsed;
    }

    /**
     * Inverse of {@link #decodePath(String)}.
     *
     * @param segments the segments
     * @param query the query
     * @param fragment the fragment
     * @return the path value, or null if all parts are null
     */
    public static String encodePath(String segments, String query, String fragment) {
        if (segments == null && query == null && fragment == null)
            return null;

        StringBuilder sb = new StringBuilder();
        if (segments != null)
            sb.append(encode(segments, PATH, true));
        if (query != null)
            sb.append('?').append(encode(query, QUERY, true));
        if (fragment != null)
            sb.append('#').append(encode(fragment, QUERY, true));
        return sb.toString();
    }

    /**
     * Append a path to another with exactly one '/' between them.
     */
    private static void appendSegments(StringBuilder sb, String path) {
        while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/')
            sb.setLength(sb.length() - 1);
        int start = 0;
        while (start < path.length() && path.charAt(start) == '/')
            start++;
        sb.append('/').append(path, start, path.length());
    }

    /**
     * @return the positions of every '{' and its matching '}', outermost only
     */
    private static List<int[]> findTemplates(String s) {
        List<int[]> templates = new ArrayList<>();
        int start = s.indexOf('{');
        while (start >= 0) {
            int depth = 0;
            int end = start;
            for (; end < s.length(); end++) {
                char c = s.charAt(end);
                if (c == '{')
                    depth++;
                else if (c == '}' && --depth == 0)
                    break;
            }
            if (end < s.length()) {
                templates.add(new int[] { start, end });
                start = s.indexOf('{', end + 1);
            }
            else {
                // no matching '}': this '{' is no template
                start = s.indexOf('{', start + 1);
            }
        }
        return templates;
    }

    private static String getVariableName(String s, int[] template) {
        String name = s.substring(template[0] + 1, template[1]);
        int index = name.indexOf(':');
        return (index >= 0 ? name.substring(0, index) : name).trim();
    }

    /**
     * Percent-encode the UTF-8 octets of a string except letters, digits and the given characters.
     *
     * @param keepTemplates true to copy variables unchanged
     */
    private static String encode(String s, String keep, boolean keepTemplates) {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        if (keepTemplates) {
            for (int[] template : findTemplates(s)) {
                StringUtil.percentEncode(sb, s.substring(pos, template[0]), keep);
                sb.append(s, template[0], template[1] + 1);
                pos = template[1] + 1;
            }
        }
        StringUtil.percentEncode(sb, s.substring(pos), keep);
        return sb.toString();
    }

    /**
     * Decode %XX escapes as UTF-8; a '%' not followed by two hex digits stays as it is.
     *
     * @param plusAsSpace true to decode '+' as space, as in HTML forms
     */
    private static String decode(String s, boolean plusAsSpace) {
        StringBuilder sb = new StringBuilder(s.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && hexValue(s.charAt(i + 1)) >= 0 && hexValue(s.charAt(i + 2)) >= 0) {
                bytes.write(hexValue(s.charAt(i + 1)) * 16 + hexValue(s.charAt(i + 2)));
                i += 2;
                continue;
            }
            if (bytes.size() > 0) {
                sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            sb.append(plusAsSpace && c == '+' ? ' ' : c);
        }
        if (bytes.size() > 0)
            sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return sb.toString();
    }

    private static int hexValue(char c) {
        return HEX.indexOf(Character.toUpperCase(c));
    }
}
