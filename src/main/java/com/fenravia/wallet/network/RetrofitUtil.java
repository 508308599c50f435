/*
 * Holds one process-wide OkHttpClient and Retrofit built in a static initializer. A keystore from
 * the raw server resource backs the TLS trust managers, SignInterceptor runs as an application
 * interceptor and LogInterceptor as a network interceptor, and responses pass through
 * HttpEntityConverterFactory with RxJava call adaptation. getRequest builds service proxies from
 * that Retrofit, and creatMapFormBean flattens request beans into string maps.
 */
package com.fenravia.wallet.network;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.network.annotation.DefineName;
import com.fenravia.wallet.network.annotation.NotNeed;
import com.fenravia.wallet.network.interceptor.LogInterceptor;
import com.fenravia.wallet.network.interceptor.SignInterceptor;
import com.fenravia.wallet.ui.base.BaseApplication;

import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {
	private static OkHttpClient okHttpClient;
	private static Retrofit retrofit;
	

	static {
		try {
			//使用自签名证书 START
			KeyStore keyStore = KeyStore.getInstance("bks");
			// The keystore is read through BaseApplication's resources, so the application
			// instance must exist before this class is first loaded.
			keyStore.load(BaseApplication.getInstance().getResources().openRawResource(R.raw.server), "password".toCharArray());
			SSLContext sslContext = SSLContext.getInstance("TLS");
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keyStore);
			sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
			//使用自签名证书 END

			okHttpClient = new OkHttpClient.Builder()
					.retryOnConnectionFailure(false)
					.sslSocketFactory(sslContext.getSocketFactory())
					.addInterceptor(new SignInterceptor())
					.addNetworkInterceptor(new LogInterceptor())
					.writeTimeout(60, TimeUnit.SECONDS)
					.readTimeout(60, TimeUnit.SECONDS)
					.connectTimeout(60, TimeUnit.SECONDS)
					.build();

			retrofit = new Retrofit.Builder()
					.client(okHttpClient)
					.addConverterFactory(new HttpEntityConverterFactory())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.baseUrl(ApiUrls.apiBaseUrl)
					.build();
		} catch (Exception e) {
			// On any exception the stack trace is printed and the static client and retrofit
			// fields keep whatever value they had, null if setup had not reached them.
			e.printStackTrace();
		}
	}
	

	public static Map<String, String> creatMapFormBean(Object body) {
		Map<String, String> map = new HashMap<String,String>();
		try {
			Field[] fields = body.getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				NotNeed notNeed = fields[i].getAnnotation(NotNeed.class);
				if (notNeed != null) {
					continue;
				}
				String name = fields[i].getName();
				DefineName defNameAnno = fields[i].getAnnotation(DefineName.class);
				if (defNameAnno != null) {
					name = defNameAnno.value();
				}
				fields[i].setAccessible(true);
				Object value = fields[i].get(body);
				if (value instanceof String) {
					map.put(name, (String) value);
				}
				fields[i].setAccessible(false);
			}
		} catch (Exception e) {
		}
		return map;
	}
	
	public static <T> T getRequest(Class<T> cla) {
		return retrofit.create(cla);
	}
}
