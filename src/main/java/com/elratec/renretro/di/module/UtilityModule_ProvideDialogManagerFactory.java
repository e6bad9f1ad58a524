/*
 * Supplies BIDDialogPlusManager to Dagger by delegating to UtilityModule.provideDialogManager.
 * Callers can either hold a factory made by create and call get(), or call the static provision
 * method directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.utils.BIDDialogPlusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideDialogManagerFactory implements Factory<BIDDialogPlusManager> {
  private final UtilityModule module;

  public UtilityModule_ProvideDialogManagerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDDialogPlusManager get() {
    // Keeps no cache, so each get() builds a new dialog manager.
    return provideDialogManager(module);
  }

  public static UtilityModule_ProvideDialogManagerFactory create(UtilityModule module) {
    return new UtilityModule_ProvideDialogManagerFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BIDDialogPlusManager provideDialogManager(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogManager());
  }
}
