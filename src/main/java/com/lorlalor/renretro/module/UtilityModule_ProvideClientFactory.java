/*
 * Dagger Factory for OkHttpClient. It first resolves a BIDPersistanceLayer from its provider, then
 * passes that to UtilityModule.provideClient. Because that method is unscoped, each get builds a
 * new client. A null result throws a NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.utils.BIDPersistanceLayer;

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
    // The provider is resolved on every call, not once at construction.
    return Preconditions.checkNotNull(module.provideClient(persistanceLayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvideClientFactory create(UtilityModule module,
      Provider<BIDPersistanceLayer> persistanceLayerProvider) {
    return new UtilityModule_ProvideClientFactory(module, persistanceLayerProvider);
  }

  /**
   * Takes the persistence layer directly and skips the provider lookup.
   */
  public static OkHttpClient proxyProvideClient(UtilityModule instance,
      BIDPersistanceLayer persistanceLayer) {
    return Preconditions.checkNotNull(instance.provideClient(persistanceLayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
