/*
 * Makes Gson write a property as an explicit null even when the writer drops nulls.
 * ForceNullTypeAdapterFactory, once registered, matches only GsonForceNull types. It takes Gson's
 * normal adapter for the wrapped type and wraps reading and writing around it.
 */
package com.prilaren.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

/**
 * Container object that holds a nullable (generic) type. This allows gson to
 * output JSON properties with null values when accessing fields of this type.
 *
 * @param <V> the generic type to wrap
 */
public class GsonForceNull<V> {
    public V value;

    public GsonForceNull() {

    }

    public GsonForceNull(V object) {
        value = object;
    }

    public static class ForceNullTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> unusedType) {
            // Returning null tells Gson this factory does not handle the type, so Gson moves on to
            // the next factory.
            if (unusedType.getRawType() != GsonForceNull.class) {
                return null;
            }

            @SuppressWarnings("unchecked")
            ParameterizedType pt = (ParameterizedType) unusedType.getType();
            // Only the first type argument is used, for example Integer for
            // GsonForceNull<Integer>.
            TypeToken wrappedType = TypeToken.get(pt.getActualTypeArguments()[0]);

            return (TypeAdapter<T>) createInternal(gson, wrappedType);
        }

        private <V> TypeAdapter<GsonForceNull<V>> createInternal(Gson gson, TypeToken<V> typeToken) {
            // getDelegateAdapter skips this factory, so the wrapped type gets the adapter Gson
            // would otherwise choose.
            final TypeAdapter<V> delegate = gson.getDelegateAdapter(this, typeToken);
            return new TypeAdapter<GsonForceNull<V>>() {
                @Override
                public void write(JsonWriter out, GsonForceNull<V> value) throws IOException {
                    V nullableValue = (value == null ? null : value.value);
                    // A null wrapper counts as a null value. The flag is turned on only around
                    // nullValue, so the null is written and later fields keep the writer's own
                    // setting.
                    if (nullableValue == null && !out.getSerializeNulls()) {
                        out.setSerializeNulls(true);
                        out.nullValue();
                        out.setSerializeNulls(false);
                    } else {
                        delegate.write(out, nullableValue);
                    }
                }

                @Override
                public GsonForceNull<V> read(JsonReader in) throws IOException {
                    return new GsonForceNull<V>(delegate.read(in));
                }
            };
        }
    }
}
