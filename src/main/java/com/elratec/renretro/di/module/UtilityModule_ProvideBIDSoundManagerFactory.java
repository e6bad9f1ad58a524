/*
 * Supplies BIDSoundManager to Dagger by delegating to UtilityModule.provideBIDSoundManager.
 * Callers can either hold a factory made by create and call get(), or call the static provision
 * method directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.sound.BIDSoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideBIDSoundManagerFactory implements Factory<BIDSoundManager> {
  private final UtilityModule module;

  public UtilityModule_ProvideBIDSoundManagerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDSoundManager get() {
    // Keeps no cache, so each get() builds a new sound manager.
    return provideBIDSoundManager(module);
  }

  public static UtilityModule_ProvideBIDSoundManagerFactory create(UtilityModule module) {
    return new UtilityModule_ProvideBIDSoundManagerFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BIDSoundManager provideBIDSoundManager(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBIDSoundManager());
  }
}
