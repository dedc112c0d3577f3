/*
 * Each provideViewModelFactory call builds the chain ViewModelFactory → AppDataRepository →
 * Retrofit ApiService → OkHttpClient with a disk cache and two interceptors. The repository also
 * gets the app's private preferences file. A request first meets the application interceptor,
 * which, when the App reports no connection, lets the cache answer with entries up to seven days
 * stale. Only requests that reach the network pass the network interceptor, whose rewritten
 * Cache-Control sets how long OkHttp treats the stored response as fresh.
 */
package com.alsaza.bboymusic.di.module;

import android.content.Context;
import android.util.Log;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.api.ApiService;
import com.alsaza.bboymusic.data.repository.AppDataRepository;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.presentation.ViewModelFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Every provide method builds fresh objects on each call. One provideViewModelFactory call creates a new
 * repository, API service, client and cache.
 */
public class AppModule {

    /**
     * Log tag, used when cache creation fails.
     */
    private final String tag = AppModule.class.getSimpleName();

    /**
     * Used only to find the cache directory; the preferences come from App.getInstance instead.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    // Without a network connection the request carries a seven-day cache control
    private static Response cacheInterceptor(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Online requests pass through untouched, so ordinary HTTP cache rules apply to them.
        if (!App.getInstance().isNetworkConnected()) {
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxStale(7, TimeUnit.DAYS)
                    .build();

            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }

        return chain.proceed(request);
    }

    // Adds a two-minute cache control header to every response
    private static Response onlineInterceptor(Interceptor.Chain chain) throws IOException {
        // As a network interceptor this runs only on real network calls, so cached answers keep
        // the header they were stored with; header replaces any Cache-Control the server sent.
        Response originalResponse = chain.proceed(chain.request());
        CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(2, TimeUnit.MINUTES)
                .build();
        return originalResponse.newBuilder()
                .header("Cache-Control", cacheControl.toString())
                .build();
    }

    private Retrofit provideRetrofit() {
        // The base URL can be overridden per process through the api.base.url system property;
        // Retrofit requires it to end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://sample.example/wp-json/v1/"))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient provideHttpClient() {
        // 30000 ms gives 30-second read and connect limits.
        return new OkHttpClient.Builder()
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(provideOfflineInterceptor())
                .addNetworkInterceptor(provideOnlineInterceptor())
                .cache(provideCache())
                .build();
    }

    private Cache provideCache() {
        Cache cache = null;
        try {
            // Maximum size is 10 × 1024 × 1024 = 10,485,760 bytes (10 MiB) under the app cache
            // directory.
            cache = new Cache(new File(context.getCacheDir(), "sample_tchq_http_cache"), 10 * 1024 * 1024);
        } catch (Exception e) {
            // On failure the method returns null and the client is built with that value.
            Log.e(tag, "Cant create cache for api call");
        }
        return cache;
    }

    private Interceptor provideOnlineInterceptor() {
        return chain -> onlineInterceptor(chain);
    }

    private Interceptor provideOfflineInterceptor() {
        return chain -> cacheInterceptor(chain);
    }

    private ApiService provideApiService() {
        return provideRetrofit().create(ApiService.class);
    }

    private MusicRepository provideRepository() {
        return new AppDataRepository(provideApiService(), App.getInstance().getSharedPreferences("example_app_share_pref", Context.MODE_PRIVATE));
    }

    ViewModelFactory provideViewModelFactory() {
        return new ViewModelFactory(provideRepository());
    }
}
