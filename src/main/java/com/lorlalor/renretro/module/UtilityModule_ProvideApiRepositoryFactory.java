/*
 * Dagger Factory for ApiRepository that calls UtilityModule.provideApiRepository on its held
 * module each time get runs. Both get and the static proxy throw a NullPointerException with the
 * stated message if the result is null.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.network.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final UtilityModule module;

  public UtilityModule_ProvideApiRepositoryFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public ApiRepository get() {
    return Preconditions.checkNotNull(module.provideApiRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvideApiRepositoryFactory create(UtilityModule module) {
    return new UtilityModule_ProvideApiRepositoryFactory(module);
  }

  /**
   * Same check, run against a module supplied by the caller.
   */
  public static ApiRepository proxyProvideApiRepository(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.provideApiRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
