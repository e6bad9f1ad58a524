/*
 * Supplies BIDPersistanceLayer2 to Dagger by delegating to UtilityModule.providePersistanceLayer2.
 * Callers can either hold a factory made by create and call get(), or call the static provision
 * method directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.utils.BIDPersistanceLayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvidePersistanceLayer2Factory implements Factory<BIDPersistanceLayer2> {
  private final UtilityModule module;

  public UtilityModule_ProvidePersistanceLayer2Factory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDPersistanceLayer2 get() {
    // Keeps no cache, so each get() builds a new persistence layer.
    return providePersistanceLayer2(module);
  }

  public static UtilityModule_ProvidePersistanceLayer2Factory create(UtilityModule module) {
    return new UtilityModule_ProvidePersistanceLayer2Factory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BIDPersistanceLayer2 providePersistanceLayer2(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistanceLayer2());
  }
}
