/*
 * Dagger Factory for QBCallManagerKt that calls UtilityModule.provideQBCallManagerKT on each get.
 * That method builds a new manager per call, so holding one instance depends on the singleton
 * scope, not on this factory. A null result throws a NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.voip.QBCallManagerKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideQBCallManagerKTFactory implements Factory<QBCallManagerKt> {
  private final UtilityModule module;

  public UtilityModule_ProvideQBCallManagerKTFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public QBCallManagerKt get() {
    return Preconditions.checkNotNull(module.provideQBCallManagerKT(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvideQBCallManagerKTFactory create(UtilityModule module) {
    return new UtilityModule_ProvideQBCallManagerKTFactory(module);
  }

  /**
   * Same check on a caller-supplied module.
   */
  public static QBCallManagerKt proxyProvideQBCallManagerKT(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.provideQBCallManagerKT(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
