/*
 * Dagger Factory that yields the RoomDatabase by calling RoomModule.providesRoomDatabase on the
 * module it holds. Both get and the static proxy throw a NullPointerException with the stated
 * message if that method returns null.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<RoomDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoomDatabase get() {
    return Preconditions.checkNotNull(module.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  /**
   * Runs the same null check against a module supplied by the caller instead of a held one.
   */
  public static RoomDatabase proxyProvidesRoomDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
