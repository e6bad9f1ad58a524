/*
 * Dagger Factory for BIDPersistanceLayer backed by UtilityModule.providePersistanceLayer. That
 * method caches its result in the module, so repeated get calls on one module return the same
 * object. A null result throws a NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.utils.BIDPersistanceLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvidePersistanceLayerFactory implements Factory<BIDPersistanceLayer> {
  private final UtilityModule module;

  public UtilityModule_ProvidePersistanceLayerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDPersistanceLayer get() {
    return Preconditions.checkNotNull(module.providePersistanceLayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvidePersistanceLayerFactory create(UtilityModule module) {
    return new UtilityModule_ProvidePersistanceLayerFactory(module);
  }

  /**
   * Same call and check on a module passed by the caller.
   */
  public static BIDPersistanceLayer proxyProvidePersistanceLayer(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.providePersistanceLayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
