package com.lorlalor.renretro.base;

import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.room.RoomDatabase;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.Validator;
import com.lorlalor.renretro.voip.QBCallManagerKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the injected fields of BaseActivity from their providers.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<BIDPersistanceLayer> persistanceLayerProvider;

  private final Provider<QBCallManagerKt> callManagerKtProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RoomDatabase> roomDatabaseProvider;

  public BaseActivity_MembersInjector(Provider<ApiRepository> apiRepositoryProvider,
      Provider<Validator> validatorProvider, Provider<BIDPersistanceLayer> persistanceLayerProvider,
      Provider<QBCallManagerKt> callManagerKtProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RoomDatabase> roomDatabaseProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.validatorProvider = validatorProvider;
    this.persistanceLayerProvider = persistanceLayerProvider;
    this.callManagerKtProvider = callManagerKtProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  /**
   * Factory used by generated component code. It only keeps the providers; nothing is resolved
   * until injectMembers.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<ApiRepository> apiRepositoryProvider, Provider<Validator> validatorProvider,
      Provider<BIDPersistanceLayer> persistanceLayerProvider,
      Provider<QBCallManagerKt> callManagerKtProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RoomDatabase> roomDatabaseProvider) {
    return new BaseActivity_MembersInjector(apiRepositoryProvider, validatorProvider, persistanceLayerProvider, callManagerKtProvider, firebaseAnalyticsProvider, roomDatabaseProvider);
  }

  /**
   * Calls get() on every provider on each injection, in field order. Whether this yields a new
   * instance depends on each binding's scope.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectPersistanceLayer(instance, persistanceLayerProvider.get());
    injectCallManagerKt(instance, callManagerKtProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  /**
   * Static setters let generated code inject a single field directly. Each assigns the given value
   * as is, with no null check.
   */
  public static void injectApiRepository(BaseActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectValidator(BaseActivity instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectPersistanceLayer(BaseActivity instance,
      BIDPersistanceLayer persistanceLayer) {
    instance.persistanceLayer = persistanceLayer;
  }

  public static void injectCallManagerKt(BaseActivity instance, QBCallManagerKt callManagerKt) {
    instance.callManagerKt = callManagerKt;
  }

  public static void injectFirebaseAnalytics(BaseActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectRoomDatabase(BaseActivity instance, RoomDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
