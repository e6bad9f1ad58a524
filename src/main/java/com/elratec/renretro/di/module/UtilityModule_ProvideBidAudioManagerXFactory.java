/*
 * Supplies BIDAudioManagerX to Dagger by delegating to UtilityModule.provideBidAudioManagerX.
 * Callers can either hold a factory made by create and call get(), or call the static provision
 * method directly with a module.
 */
package com.elratec.renretro.di.module;

import com.elratec.renretro.sound.BIDAudioManagerX;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideBidAudioManagerXFactory implements Factory<BIDAudioManagerX> {
  private final UtilityModule module;

  public UtilityModule_ProvideBidAudioManagerXFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public BIDAudioManagerX get() {
    // Keeps no cache, so each get() builds a new audio manager.
    return provideBidAudioManagerX(module);
  }

  public static UtilityModule_ProvideBidAudioManagerXFactory create(UtilityModule module) {
    return new UtilityModule_ProvideBidAudioManagerXFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BIDAudioManagerX provideBidAudioManagerX(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBidAudioManagerX());
  }
}
