/*
 * Gives Retrofit one response converter for every return type. It reads the whole body as text,
 * closes the body, and then either returns that text or parses it with fastjson into the requested
 * type.
 */
package com.drabetro.ctmediacloud.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response body with fastjson; a String is handed over as the raw text.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                String text = value.string();
                return type == String.class ? text : JSON.parseObject(text, type);
            } finally {
                // Closing in finally releases the body even when parsing throws.
                value.close();
            }
        };
    }
}
