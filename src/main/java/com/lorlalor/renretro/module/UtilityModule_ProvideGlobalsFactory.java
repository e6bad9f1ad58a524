/*
 * Dagger Factory for Globals that calls UtilityModule.provideGlobals on each get. That method
 * caches in the module, so repeated calls on one module return the same object. A null result
 * throws a NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.utils.Globals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideGlobalsFactory implements Factory<Globals> {
  private final UtilityModule module;

  public UtilityModule_ProvideGlobalsFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Globals get() {
    return Preconditions.checkNotNull(module.provideGlobals(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvideGlobalsFactory create(UtilityModule module) {
    return new UtilityModule_ProvideGlobalsFactory(module);
  }

  /**
   * Same call and check on a caller-supplied module.
   */
  public static Globals proxyProvideGlobals(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.provideGlobals(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
