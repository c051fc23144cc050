package unnamed;

/**
 * Writes "key = value" lines into the stored connection configuration. A null value writes no
 * line; strings are quoted, with quotes and backslashes escaped.
 */
public final class ConfigurationWriter {
    public final StringBuilder builder;

    public ConfigurationWriter(StringBuilder builder) {
        this.builder = builder;
    }

    public final void valueString(String key, String value) {
        if (value != null) {
            builder.append(key).append(" = \"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"\n");
        }
    }

    public final void valueInt(String key, int value) {
        builder.append(key).append(" = ").append(value).append('\n');
    }

    public final void valueBoolean(String key, boolean value) {
        builder.append(key).append(" = ").append(value ? "yes" : "no").append('\n');
    }
}
