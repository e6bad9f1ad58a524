/*
 * Supplies OkHttpClient to Dagger by resolving a BIDPersistanceLayer from the injected provider
 * and passing it to UtilityModule.provideClient. The instance form holds the module and provider
 * and calls get(). The static provision method takes an already resolved persistence layer.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.utils.BIDPersistanceLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UtilityModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final UtilityModule module;

  private final Provider<BIDPersistanceLayer> persistanceLayerProvider;

  public UtilityModule_ProvideClientFactory(UtilityModule module,
      Provider<BIDPersistanceLayer> persistanceLayerProvider) {
    this.module = module;
    this.persistanceLayerProvider = persistanceLayerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The persistence layer is fetched from its provider on every get(), so whether clients share
    // one depends on that provider's scope; each call builds a new client.
    return provideClient(module, persistanceLayerProvider.get());
  }

  public static UtilityModule_ProvideClientFactory create(UtilityModule module,
      Provider<BIDPersistanceLayer> persistanceLayerProvider) {
    return new UtilityModule_ProvideClientFactory(module, persistanceLayerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static OkHttpClient provideClient(UtilityModule instance,
      BIDPersistanceLayer persistanceLayer) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(persistanceLayer));
  }
}
