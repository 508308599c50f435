/*
 * Retrofit converter factory that builds a Gson TypeAdapter for each declared request or response
 * type. It wraps that adapter in HttpEntityRequestConverter or HttpEntityResponseConverter, and
 * each call creates a new Gson instance.
 */
package com.fenravia.wallet.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpEntityConverterFactory extends Converter.Factory {
	
	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		TypeToken<?> typeToken = TypeToken.get(type);
		Gson gson = new Gson();
		// The adapter is passed on as a raw type; the converter's result type comes only from the
		// TypeToken built from the declared type.
		TypeAdapter adapter = gson.getAdapter(typeToken);
		return new HttpEntityRequestConverter<>(adapter);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		TypeToken<?> typeToken = TypeToken.get(type);
		Gson gson = new Gson();
		TypeAdapter adapter = gson.getAdapter(typeToken);
		return new HttpEntityResponseConverter<>(adapter);
	}
}
