/*
 * Serializes each request value with the given Gson TypeAdapter and wraps the text as an
 * application/json body in UTF-8, for Retrofit to send.
 */
package com.fenravia.wallet.network;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body as JSON.
 */
public class HttpEntityRequestConverter<T> implements Converter<T, RequestBody> {
	private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
	private final TypeAdapter<T> adapter;

	public HttpEntityRequestConverter(TypeAdapter<T> adapter) {
		this.adapter = adapter;
	}

	@Override
	public RequestBody convert(T value) throws IOException {
		return RequestBody.create(JSON, adapter.toJson(value));
	}
}
