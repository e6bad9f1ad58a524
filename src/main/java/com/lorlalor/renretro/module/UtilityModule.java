/*
 * Dagger module for shared helpers: validation, persistent storage, globals, networking, a call
 * manager, Gson and Firebase Analytics. Network setup feeds the persistence layer into an
 * OkHttpClient, then into a Retrofit instance at Constants.URL.BaseURL, which creates ApiService.
 * ApiRepository then combines that service with the persistence layer and Globals. Some providers
 * call each other directly and so bypass Dagger's scoping, which is why the persistence layer and
 * Globals are cached in fields.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.BIDApp;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.network.ApiService;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.Constants;
import com.lorlalor.renretro.utils.Globals;
import com.lorlalor.renretro.utils.Validator;
import com.lorlalor.renretro.voip.QBCallManagerKt;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class UtilityModule {

    private BIDApp application;

    /**
     * Set on the first call to providePersistanceLayer and null until then; provideGlobals reads
     * it through that method.
     */
    private BIDPersistanceLayer persistanceLayer;

    private Globals globals;

    public UtilityModule(BIDApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Validator provideValidator() {
        return new Validator();
    }

    @Provides
    @Singleton
    public synchronized BIDPersistanceLayer providePersistanceLayer() {
        // With this field check, direct calls from other providers get the same object as
        // injection does. Because the method is synchronized, two threads cannot each create one.
        if (persistanceLayer == null) {
            persistanceLayer = new BIDPersistanceLayer(application);
        }
        return persistanceLayer;
    }

    /**
     * Unscoped, so each call builds a new client whose header interceptor uses the persistence
     * layer it is given.
     */
    @Provides
    public OkHttpClient provideClient(BIDPersistanceLayer persistanceLayer) {
        return new OkHttpClient.Builder()
                .addInterceptor(ApiRepository.getHeaderInterceptor(persistanceLayer))
                .addNetworkInterceptor(ApiRepository.getBODYHttpLoggingInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(String urlpath, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(urlpath)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public ApiService provideApiService() {
        // Built by direct calls instead of injection, so this client and Retrofit instance differ
        // from any injected ones, while the persistence layer is the cached one.
        return provideRetrofit(Constants.URL.BaseURL, provideClient(providePersistanceLayer())).create(ApiService.class);
    }

    @Provides
    @Singleton
    public ApiRepository provideApiRepository() {
        // Goes through the caching providers, so it shares the module's persistence layer and
        // Globals.
        return new ApiRepository(provideApiService(), providePersistanceLayer(), provideGlobals());
    }

    @Provides
    @Singleton
    public synchronized Globals provideGlobals() {
        // Cached for the same reason as the persistence layer, since provideApiRepository calls
        // this method directly.
        if (globals == null) {
            globals = new Globals(providePersistanceLayer(), application);
        }
        return globals;
    }

    @Provides
    @Singleton
    public QBCallManagerKt provideQBCallManagerKT() {
        return new QBCallManagerKt(application);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    public FirebaseAnalytics providesFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }
}
