/*
 * Supplies BIDPersistanceLayer to Dagger by delegating to UtilityModule.providePersistanceLayer.
 * Callers can either hold a factory made by create and call get(), or call the static provision
 * method directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.utils.BIDPersistanceLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvidePersistanceLayerFactory implements Factory<BIDPersistanceLayer> {
  private final UtilityModule module;

  public UtilityModule_ProvidePersistanceLayerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDPersistanceLayer get() {
    // Keeps no cache, so each get() builds a new persistence layer.
    return providePersistanceLayer(module);
  }

  public static UtilityModule_ProvidePersistanceLayerFactory create(UtilityModule module) {
    return new UtilityModule_ProvidePersistanceLayerFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BIDPersistanceLayer providePersistanceLayer(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistanceLayer());
  }
}
