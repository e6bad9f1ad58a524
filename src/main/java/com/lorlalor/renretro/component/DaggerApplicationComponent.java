/*
 * Builds the object graph behind ApplicationComponent and uses it to fill a BaseActivity's fields.
 * The Builder must hold a UtilityModule and a RoomModule before build(), which creates the
 * component and wires its providers once in initialize. Each later inject call takes the API
 * repository, validator, persistence layer, call manager and Room database from those providers,
 * so activities injected by one component share those instances. The analytics object instead is
 * requested from the utility module on every call.
 */
package com.lorlalor.renretro.component;

import com.lorlalor.renretro.base.BaseActivity;
import com.lorlalor.renretro.base.BaseActivity_MembersInjector;
import com.lorlalor.renretro.module.ApplicationModule;
import com.lorlalor.renretro.module.RoomModule;
import com.lorlalor.renretro.module.RoomModule_ProvidesRoomDatabaseFactory;
import com.lorlalor.renretro.module.UtilityModule;
import com.lorlalor.renretro.module.UtilityModule_ProvideApiRepositoryFactory;
import com.lorlalor.renretro.module.UtilityModule_ProvidePersistanceLayerFactory;
import com.lorlalor.renretro.module.UtilityModule_ProvideQBCallManagerKTFactory;
import com.lorlalor.renretro.module.UtilityModule_ProvideValidatorFactory;
import com.lorlalor.renretro.module.UtilityModule_ProvidesFirebaseAnalyticsFactory;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.room.RoomDatabase;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.Validator;
import com.lorlalor.renretro.voip.QBCallManagerKt;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApiRepository> provideApiRepositoryProvider;

  private Provider<Validator> provideValidatorProvider;

  private Provider<BIDPersistanceLayer> providePersistanceLayerProvider;

  private Provider<QBCallManagerKt> provideQBCallManagerKTProvider;

  /**
   * Kept because analytics has no cached provider and is requested from the module directly on
   * each injection.
   */
  private UtilityModule utilityModule;

  private Provider<RoomDatabase> providesRoomDatabaseProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck calls the module method on the first get() and returns that cached result
   * afterwards, also across threads. Both modules must already be set, which build() enforces.
   */
  private void initialize(final Builder builder) {
    this.provideApiRepositoryProvider =
        DoubleCheck.provider(UtilityModule_ProvideApiRepositoryFactory.create(builder.utilityModule));
    this.provideValidatorProvider =
        DoubleCheck.provider(UtilityModule_ProvideValidatorFactory.create(builder.utilityModule));
    this.providePersistanceLayerProvider =
        DoubleCheck.provider(UtilityModule_ProvidePersistanceLayerFactory.create(builder.utilityModule));
    this.provideQBCallManagerKTProvider =
        DoubleCheck.provider(UtilityModule_ProvideQBCallManagerKTFactory.create(builder.utilityModule));
    this.utilityModule = builder.utilityModule;
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(builder.roomModule));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * The first get() on each provider creates its instance, so the first injection pays the
   * creation cost and later activities receive the same objects.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectApiRepository(instance, provideApiRepositoryProvider.get());
    BaseActivity_MembersInjector.injectValidator(instance, provideValidatorProvider.get());
    BaseActivity_MembersInjector.injectPersistanceLayer(instance, providePersistanceLayerProvider.get());
    BaseActivity_MembersInjector.injectCallManagerKt(instance, provideQBCallManagerKTProvider.get());
    BaseActivity_MembersInjector.injectFirebaseAnalytics(instance, UtilityModule_ProvidesFirebaseAnalyticsFactory.proxyProvidesFirebaseAnalytics(utilityModule));
    BaseActivity_MembersInjector.injectRoomDatabase(instance, providesRoomDatabaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private RoomModule roomModule;

    private UtilityModule utilityModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing module class, checking the utility module
     * first, so no component is created with a null module.
     */
    public ApplicationComponent build() {
      if (utilityModule == null) {
        throw new IllegalStateException(UtilityModule.class.getCanonicalName() + " must be set");
      }
      if (roomModule == null) {
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Null is rejected here through Preconditions with a NullPointerException, before build() is
     * reached.
     */
    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }
  }
}
