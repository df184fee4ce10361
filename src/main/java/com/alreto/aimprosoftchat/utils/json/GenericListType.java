/*
 * Describes List of elementType at runtime, so a reflective reader such as Gson can learn the
 * element type even though it is erased.
 */
package com.alreto.aimprosoftchat.utils.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;elementType&gt;, for Gson to build a typed list.
 */
public class GenericListType implements ParameterizedType {

    private final Class<?> elementType;

    public GenericListType(Class<?> elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // The owner is null because List is a top-level type with no enclosing class.
        return null;
    }
}
