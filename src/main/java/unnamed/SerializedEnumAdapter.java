/*
 * Chooses its write path by whether a SerializerMarker was supplied. With a marker, each value is
 * written as a text element built from the enum name and its code. Without one, writing, like
 * every read, goes to a delegate adapter that is fetched from gson on first use and cached.
 * resolve returns whichever adapter actually writes.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/** Adapter that writes marked coded enum values as "name (code)" elements and otherwise defers to a lazily resolved delegate. */
public final class SerializedEnumAdapter extends DelegatingAdapter {
    public final SerializerMarker annotation;
    public final ApiErrorLog gson;
    public final TypeDescriptor typeToken;
    public final ValueAdapterFactory factory;
    public final boolean nullable;
    /**
     * The fetch is not locked, so threads that arrive first may each call getDelegateAdapter, and
     * any of their results may remain cached.
     */
    public volatile ValueAdapter delegate;

    public SerializedEnumAdapter(SerializerMarker annotation, ApiErrorLog gson, TypeDescriptor typeToken, ValueAdapterFactory factory, boolean nullable) {
        this.annotation = annotation;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
        this.nullable = nullable;
    }

    @Override
    public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonReadException {
        // Reading ignores the annotation and always uses the delegate.
        ValueAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = gson.getDelegateAdapter(factory, typeToken);
            this.delegate = delegate;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        if (annotation == null) {
            ValueAdapter delegate = this.delegate;
            if (delegate == null) {
                delegate = gson.getDelegateAdapter(factory, typeToken);
                this.delegate = delegate;
            }
            delegate.write(writer, value);
            return;
        }
        // With nullable set, a null value is written as a JSON null.
        if (nullable && value == null) {
            writer.writeNull();
        } else {
            Type type = typeToken.type;
            CodedEnum codedEnum = (CodedEnum) value;
            // For example, a constant named ACTIVE with code 3 is written as the string "ACTIVE
            // (3)".
            JsonTextValue jsonElement = new JsonTextValue(codedEnum.name() + " (" + codedEnum.code + ")");
            ElementAdapter numberConverter = StandardAdapters.ELEMENT;
            numberConverter.getClass();
            numberConverter.writeElement(jsonElement, writer);
        }
    }

    @Override
    public final ValueAdapter resolve() {
        // When the marker is present this adapter handles writing itself, so it returns itself;
        // otherwise callers receive the delegate directly.
        if (annotation != null) return this;
        ValueAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = gson.getDelegateAdapter(factory, typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }
}
