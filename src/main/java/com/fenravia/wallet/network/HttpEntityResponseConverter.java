/*
 * Turns a response body into the target type in two passes. First it parses the JSON as HttpError
 * and throws MyException whenever the parsed messcode differs from "000000", which includes a
 * missing messcode. Then it parses with the type adapter and throws again if the result is an
 * HttpEntity with a non-zero error code.
 */
package com.fenravia.wallet.network;

import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.network.response.HttpError;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 返回数据的转换类
 * @param <T>
 *            具体的返回实体类
 */
public class HttpEntityResponseConverter<T> implements Converter<ResponseBody,T> {
	private Gson gson;
	private TypeAdapter<T> adapter;

	public HttpEntityResponseConverter(TypeAdapter adapter) {
		this.gson = new Gson();
		this.adapter = adapter;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		// The body is read into a string once so the same text can be parsed by both passes.
		String json = value.string();

		HttpError error=null;
		try {
			// A parse failure is ignored and leaves error null, so unparseable JSON skips the
			// first check and goes straight to the adapter.
			error = gson.fromJson(json, HttpError.class);
		} catch (Exception e) {
		}
		if(error != null && !"000000".equals(error.messcode)){
			throw new MyException(error.messcode, error.message);
		}

		T entity = adapter.fromJson(json);
		//过滤
		filtError(entity);
		value.close();
		return entity;
	}

	private void filtError(T entity) throws MyException{
		if(entity instanceof HttpEntity){
			//errorcode不为0均属异常
			if(((HttpEntity) entity).getErrorCode() !=0){
				throw new MyException(((HttpEntity) entity).getErrorCode() + "", ((HttpEntity) entity).getErrorMsg());
			}
		}
	}
}
