package com.bralaren.gen;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;

/**
 * Stores a list or object property as one JSON text column; type is the property's full generic type.
 */
public class GsonPropertyConverter<P> implements PropertyConverter<P, String> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public GsonPropertyConverter(Type type) {
        this.type = type;
    }

    @Override
    public P convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.<P>fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(P entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
