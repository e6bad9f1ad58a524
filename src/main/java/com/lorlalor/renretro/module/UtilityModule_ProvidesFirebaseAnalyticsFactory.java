/*
 * Dagger Factory for FirebaseAnalytics that delegates to UtilityModule.providesFirebaseAnalytics
 * on every get. The provider is unscoped, so each call goes back to FirebaseAnalytics.getInstance
 * with the module's application. A null result from get or the static proxy throws a
 * NullPointerException with the stated message.
 */
package com.lorlalor.renretro.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final UtilityModule module;

  public UtilityModule_ProvidesFirebaseAnalyticsFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(module.providesFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilityModule_ProvidesFirebaseAnalyticsFactory create(UtilityModule module) {
    return new UtilityModule_ProvidesFirebaseAnalyticsFactory(module);
  }

  /**
   * Runs the same check against a module the caller supplies.
   */
  public static FirebaseAnalytics proxyProvidesFirebaseAnalytics(UtilityModule instance) {
    return Preconditions.checkNotNull(instance.providesFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
