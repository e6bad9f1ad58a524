/*
 * Dagger module that builds utility and network objects from the application instance: persistence
 * layers, an OkHttp client with TLS and interceptors, the Retrofit API service and repository,
 * Gson, and the sound and dialog managers. Except provideClient and provideRetrofit, providers
 * that need another object here get it by calling the sibling method directly. Each such call runs
 * that method's body and builds a fresh object instead of reusing the scoped one the component
 * holds. The objects Dagger injects and the ones built by these direct calls are therefore
 * separate instances of the persistence layers, client and audio manager.
 */
package com.elratec.renretro.di.module;

import android.content.Context;
import android.media.AudioManager;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.elratec.renretro.BIDApp;
import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ApiService;
import com.elratec.renretro.sound.BIDAudioManagerX;
import com.elratec.renretro.sound.BIDSoundManager;
import com.elratec.renretro.utils.BIDDialogPlusManager;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.elratec.renretro.utils.BIDPersistanceLayer2;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.Log;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import dagger.Provides;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class UtilityModule {

    /**
     * Set once in the constructor; it serves as the Context for the persistence layers and
     * managers and as the source of the audio system service.
     */
    private BIDApp application;

    public UtilityModule(BIDApp application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public BIDPersistanceLayer providePersistanceLayer() {
        return new BIDPersistanceLayer(this.application);
    }

    @Singleton
    @Provides
    public BIDPersistanceLayer2 providePersistanceLayer2() {
        return new BIDPersistanceLayer2(this.application);
    }

    /**
     * Not scoped, so each resolution builds a new client; the persistence layer is passed only to
     * the header interceptor.
     */
    @Provides
    public OkHttpClient provideClient(BIDPersistanceLayer persistanceLayer) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If any step in this block throws, the exception is only logged and the untouched builder
        // is built, giving a client with OkHttp's default timeouts and TLS setup and none of the
        // interceptors.
        try {
            // Use the platform's default X509 trust manager
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 manager is required because sslSocketFactory takes it as a separate
            // argument; any other result throws into the catch below.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            // Create an ssl socket factory backed by that trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // selects the default random source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Logs each host, then checks it against the presented certificate
            HostnameVerifier hostnameVerifier = (hostname, session) -> {
                Log.i("sddsfsdfsfsf", "Trust Host :" + hostname);
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            };

            // Each timeout is 99 seconds. Application interceptors (headers, then Chucker) run
            // once per call in the order added. Network interceptors (body logging, then Stetho)
            // run for each network request after OkHttp adds its own headers, so they see the
            // final request.
            builder.connectTimeout(99, TimeUnit.SECONDS)
                    .readTimeout(99, TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(hostnameVerifier)
                    .writeTimeout(99, TimeUnit.SECONDS)
                    .addInterceptor(ApiRepository.Companion.getHeaderInterceptor(persistanceLayer))
                    .addNetworkInterceptor(ApiRepository.Companion.getBODYHttpLoggingInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new ChuckerInterceptor(application));
        } catch (Exception e) {
            Log.i("sddsfsdfsfsf", "Trust Hostsss :" + e.getMessage());
        }

        return builder.build();

    }

    /**
     * Not scoped. createAsync makes the RxJava calls go through OkHttp's asynchronous enqueue, and
     * GsonConverterFactory.create() makes its own Gson rather than using provideGson's.
     */
    @Provides
    public Retrofit provideRetrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    /**
     * The direct calls create a new persistence layer and client for this service, separate from
     * the ones Dagger injects. The system property "renretro.api.url", when set, replaces the
     * base URL (runs and tests point it at a server on this machine).
     */
    @Singleton
    @Provides
    public ApiService provideApiService() {
        return this.provideRetrofit(
                System.getProperty("renretro.api.url", Constants.URL.INSTANCE.getBaseURL()),
                this.provideClient(
                        this.providePersistanceLayer()
                )
        ).create(ApiService.class);
    }

    @Singleton
    @Provides
    public ApiRepository provideApiRepository() {
        // Calls provideApiService directly, so this repository gets a second service instance, not
        // the singleton Dagger hands out elsewhere, along with a fresh persistence layer.
        return new ApiRepository(
                this.provideApiService(),
                this.providePersistanceLayer()
        );
    }

    @Singleton
    @Provides
    public Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    public BIDDialogPlusManager provideDialogManager() {
        // The audio manager comes from a direct call, so it is a new BIDAudioManagerX, not the one
        // injected elsewhere.
        return new BIDDialogPlusManager(application, this.provideBidAudioManagerX());
    }

    @Provides
    @Singleton
    public BIDSoundManager provideBIDSoundManager() {
        // Receives newly built instances of both persistence layers, not the scoped ones Dagger
        // injects.
        return new BIDSoundManager(this.application,
                this.providePersistanceLayer(),
                this.providePersistanceLayer2()
        );
    }

    @Provides
    @Singleton
    public BIDAudioManagerX provideBidAudioManagerX() {
        // Builds its own BIDPersistanceLayer2 and obtains the platform AudioManager through the
        // application context.
        return new BIDAudioManagerX(this.application,
                this.providePersistanceLayer2(),
                (AudioManager) this.application.getSystemService(Context.AUDIO_SERVICE)
        );
    }
}
