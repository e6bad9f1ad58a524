/*
 * Dagger Factory for Validator that calls UtilityModule.provideValidator on every get. Each call
 * creates a new Validator, so a single shared instance comes only from the singleton scope. A null
 * result throws a NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideValidatorFactory implements Factory<Validator> {
  private final UtilityModule module;

  public UtilityModule_ProvideValidatorFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Validator get() {
    return Preconditions.checkNotNull(module.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvideValidatorFactory create(UtilityModule module) {
    return new UtilityModule_ProvideValidatorFactory(module);
  }

  /**
   * Same check on a module passed in.
   */
  public static Validator proxyProvideValidator(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.provideValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
