/*
 * Supplies ApiRepository to Dagger by delegating to UtilityModule.provideApiRepository. Callers
 * can either hold a factory made by create and call get(), or call the static provision method
 * directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.network.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final UtilityModule module;

  public UtilityModule_ProvideApiRepositoryFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public ApiRepository get() {
    // Keeps no cache, so each get() builds a new repository.
    return provideApiRepository(module);
  }

  public static UtilityModule_ProvideApiRepositoryFactory create(UtilityModule module) {
    return new UtilityModule_ProvideApiRepositoryFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ApiRepository provideApiRepository(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRepository());
  }
}
