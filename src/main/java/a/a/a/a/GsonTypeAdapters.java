package a.a.a.a;

import com.google.gson.TypeAdapterFactory;

/**
 * The Gson factory for the directions models (see {@link AutoValueGsonAdapterFactory}).
 */
public final class GsonTypeAdapters {

    private GsonTypeAdapters() {
    }

    public static TypeAdapterFactory factory() {
        return AutoValueGsonAdapterFactory.create();
    }
}
