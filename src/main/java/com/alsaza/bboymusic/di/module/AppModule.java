package com.alsaza.bboymusic.di.module;

import android.content.Context;
import android.util.Log;

import com.a.a.a.a.g;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.api.ApiService;
import com.alsaza.bboymusic.data.repository.AppDataRepository;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.presentation.ViewModelFactory;

import d.aa;
import d.ac;
import d.c_2;
import d.d_2;
import d.u;
import d.x;

import f.l;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Every provide method builds fresh objects on each call. One providePresenter call creates a new
 * repository, API service, client and cache.
 */
public class AppModule {

    private final String tag = AppModule.class.getSimpleName();

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    // Without a network connection the request carries a seven-day cache control
    private static ac cacheInterceptor(u.a_2 chain) throws IOException {
        aa request = chain.a();

        if (!App.getInstance().isNetworkConnected()) {
            d_2 cacheControl = new d_2.a_2()
                    .b(7, TimeUnit.DAYS)
                    .d();

            request = request.e()
                    .a(cacheControl)
                    .a();
        }

        return chain.a(request);
    }

    // Adds a two-minute cache control header to every response
    private static ac offlineInterceptor(u.a_2 chain) throws IOException {
        ac originalResponse = chain.a(chain.a());
        d_2 cacheControl = new d_2.a_2()
                .a(2, TimeUnit.MINUTES)
                .d();
        return originalResponse.i()
                .a("cache_control", cacheControl.toString())
                .a();
    }

    /**
     * The base URL ends in a slash so that relative endpoint paths resolve beneath it.
     */
    private l provideRetrofit() {
        return new l.a_2()
                .a("https://sample.example/wp-json/v1/")
                .a(provideHttpClient())
                .a(f.a.a.a_2.a())
                .a(g.a())
                .a();
    }

    private x provideHttpClient() {
        return new x.a_2()
                .b(30000, TimeUnit.MILLISECONDS)
                .a(30000, TimeUnit.MILLISECONDS)
                .a(provideOfflineInterceptor())
                .b(provideOnlineInterceptor())
                .a(provideCache())
                .a();
    }

    private c_2 provideCache() {
        c_2 cache = null;
        try {
            // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cache in the app's cache directory.
            cache = new c_2(new File(context.getCacheDir(), "sample_tchq_http_cache"), 10 * 1024 * 1024);
        } catch (Exception e) {
            Log.e(tag, "Cant create cache for api call");
        }
        return cache;
    }

    /**
     * This provider wraps offlineInterceptor and the next one wraps cacheInterceptor; go by the
     * method called, not the provider name.
     */
    private u provideOnlineInterceptor() {
        return chain -> offlineInterceptor(chain);
    }

    private u provideOfflineInterceptor() {
        return chain -> cacheInterceptor(chain);
    }

    private ApiService provideApiService() {
        return provideRetrofit().a(ApiService.class);
    }

    private MusicRepository provideRepository() {
        // The preferences file is private to the app; AppDataRepository reads the stored settings
        // from it.
        return new AppDataRepository(provideApiService(), App.getInstance().getSharedPreferences("sample_app_share_pref", Context.MODE_PRIVATE));
    }

    ViewModelFactory providePresenter() {
        return new ViewModelFactory(provideRepository());
    }
}
