package a.a.a.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Gson factory for the SDK's value classes: a class that declares a public static
 * typeAdapter(Gson) is read and written by the adapter that method returns; any other type is
 * left to Gson.
 */
public final class AutoValueGsonAdapterFactory implements TypeAdapterFactory {

    private AutoValueGsonAdapterFactory() {
    }

    public static TypeAdapterFactory create() {
        return new AutoValueGsonAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Method method;
        try {
            method = type.getRawType().getMethod("typeAdapter", Gson.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
        if (!Modifier.isStatic(method.getModifiers()) || !TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
            return null;
        }
        try {
            return (TypeAdapter<T>) method.invoke(null, gson);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No type adapter for " + type, e);
        }
    }
}
