/*
 * Dagger factory for the ApiService binding. Both get() and the static provideApiService call
 * UtilityModule.provideApiService on each use; the static method lets callers obtain the binding
 * without a factory object, and create wraps a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module. checkNotNullFromProvides throws if provideApiService returns null,
 * so get() never yields null.
 */
public final class UtilityModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final UtilityModule module;

  public UtilityModule_ProvideApiServiceFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static UtilityModule_ProvideApiServiceFactory create(UtilityModule module) {
    return new UtilityModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
