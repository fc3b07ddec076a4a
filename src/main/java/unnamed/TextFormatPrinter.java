/*
 * Renders a message object as indented, readable text by reflection. appendMessage scans the
 * message class for public no-argument has- and get- methods and for setter names, decides which
 * fields count as set, and passes each one to appendField. appendField writes one "name: value"
 * line or a nested brace block. For nested messages it calls back into appendMessage, and for list
 * elements and map entries it calls itself. Unknown fields come last, named by their field number.
 * Every field begins with a newline, so the output starts with a line break rather than ending
 * with one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * One shared run of 80 spaces that appendIndent copies from in chunks, so indents wider than
     * the array still work.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Indent 100 appends 80 spaces and then 20; zero or a negative indent appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder sb) {
        while (indent > 0) {
            int n = Math.min(SPACES.length, indent);
            sb.append(SPACES, 0, n);
            indent -= n;
        }
    }

    /**
     * Lists and maps are flattened: each element or entry gets its own line under the same name,
     * so a repeated field prints once per element and an empty list prints nothing.
     */
    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object value1 : ((List<?>) value)) {
                appendField(sb, indent, name, value1);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(indent, sb);
        // Converts camel case to lower snake case by putting an underscore before each later
        // uppercase letter: "FooBar" becomes "foo_bar" and "URL" becomes "u_r_l". Numeric names
        // from unknown fields pass through unchanged because digits are not uppercase.
        if (!name.isEmpty()) {
            StringBuilder fieldNameBuf = new StringBuilder();
            fieldNameBuf.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                final char ch = name.charAt(i);
                if (Character.isUpperCase(ch)) {
                    fieldNameBuf.append("_");
                }
                fieldNameBuf.append(Character.toLowerCase(ch));
            }
            name = fieldNameBuf.toString();
        }
        sb.append(name);
        // Strings are encoded with CharsetHolder.charset and escaped as bytes, so they print the
        // same way as ByteString values.
        if (value instanceof String) {
            sb.append(": \"");
            sb.append(TextEscaper.escape(new ArrayByteString(
                    ((String) value).getBytes(CharsetHolder.charset))));
            sb.append('\"');
        } else if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(TextEscaper.escape((ByteString) value));
            sb.append('\"');
        } else if (value instanceof GeneratedMessage) {
            sb.append(" {");
            appendMessage((GeneratedMessage) value, sb, indent + 2);
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            appendField(sb, indent + 2, "key", entry.getKey());
            appendField(sb, indent + 2, "value", entry.getValue());
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else {
            sb.append(": ");
            sb.append(value);
        }
    }

    /**
     * Fields print in alphabetical order of getter name, because getters are kept in a TreeMap,
     * not in declaration order.
     */
    public static void appendMessage(
            GeneratedMessage message, StringBuilder sb, int indent) {
        // Setter names are recorded before the public and parameter checks, so a non-public or
        // one-argument set method still marks its field as settable.
        Set<String> setters = new HashSet<>();
        Map<String, Method> hazzers = new HashMap<>();
        Map<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            // A name shorter than three characters cannot begin with "set", "has" or "get", so it
            // is skipped.
            if (method.getName().length() < 3) {
                continue;
            }
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
                continue;
            }
            if (!Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            if (method.getParameterTypes().length != 0) {
                continue;
            }
            if (method.getName().startsWith("has")) {
                hazzers.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }
        for (Map.Entry<String, Method> getter : getters.entrySet()) {
            String suffix = getter.getKey().substring(3);
            // A getter whose suffix ends in "List" and that returns java.util.List is printed
            // whole, under a name built from the suffix, without the setter check below. Suffixes
            // ending in "OrBuilderList", and the bare suffix "List", fall through to the normal
            // path.
            if (suffix.endsWith("List")
                    && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                Method listGetter = getter.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, indent, Strings.formatName(4, 0, suffix),
                            GeneratedMessage.invokeGetter(listGetter, message));
                    continue;
                }
            }
            // A Map-returning getter is treated the same way, but only when it is public and not
            // marked @Deprecated.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = getter.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(
                            Deprecated.class)
                        && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, indent, Strings.formatName(3, 0, suffix),
                            GeneratedMessage.invokeGetter(mapGetter, message));
                    continue;
                }
            }
            // Any other getter counts as a field only when a matching setter exists; for example,
            // getName needs setName.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            // getFooBytes is skipped when getFoo also exists, so a string field is not printed a
            // second time as bytes.
            if (suffix.endsWith("Bytes")
                    && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                continue;
            }
            boolean printField;
            Method getMethod = getter.getValue();
            Method hasMethod = hazzers.get("has" + suffix);
            if (getMethod == null) {
                continue;
            }
            Object value = GeneratedMessage.invokeGetter(getMethod, message);
            // With no has-method, a field prints only when it differs from its zero value: false,
            // 0, zero raw bits (so -0.0 prints but 0.0 does not), an empty string or bytes, the
            // default instance, or enum ordinal 0. A Long, or any type not listed, always prints.
            if (hasMethod == null) {
                printField = value instanceof Boolean ? ((Boolean) value) :
                        value instanceof Integer ? ((Integer) value) != 0 :
                        value instanceof Float ? Float.floatToRawIntBits((Float) value) != 0 :
                        value instanceof Double ? Double.doubleToRawLongBits((Double) value) != 0 :
                        value instanceof String ? !value.equals("") :
                        value instanceof ByteString ? !value.equals(ByteString.EMPTY) :
                        value instanceof MessageLite ? value != ((MessageLite) value).getDefaultInstanceForType() :
                        !(value instanceof Enum) || ((Enum<?>) value).ordinal() != 0;
            } else {
                // With a has-method, its boolean result alone decides, so an explicitly set zero
                // value still prints.
                printField = (Boolean) GeneratedMessage.invokeGetter(hasMethod, message);
            }
            if (printField) {
                appendField(sb, indent, suffix, value);
            }
        }
        // Unknown fields are named by tag >>> 3, which drops the three wire-type bits; tag 26
        // prints as "3".
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                appendField(sb, indent,
                        String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
