/*
 * Stores User rows in the `user` table of a RoomDatabase and rebuilds User objects from query
 * rows, including their nested Channel, Avatar, Limit and Level parts. The constructor creates the
 * write helpers once: one for insert, one for delete, one for update, and one shared delete-all
 * statement. Insert and update flatten each nested part into prefixed columns, store booleans as 1
 * or 0, and turn lists into strings through ListConverters. Each write method opens its own
 * transaction, so a failure anywhere in a batch rolls back the whole call. Reads look up column
 * positions by name and copy each row field by field, leaving a nested part null only when all of
 * its columns are NULL. Every read except getUserById runs at once on the calling thread;
 * getUserById returns a Single that queries on subscription and fails when nothing matches.
 */
package com.lorlalor.renretro.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlalor.renretro.room.ListConverters;
import com.lorlalor.renretro.room.entity.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the UserDao operations over one database. Every helper field is final and built in
 * the constructor, so one instance can serve repeated calls without rebuilding SQL text.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database that every transaction and query here runs against. The adapters and the shared
   * statement below are bound to this same instance, so they all see the same transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 40-column INSERT. Both insert and insertAll use it, so a change to its
   * column list affects both.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes by uid alone. Every other field of the User passed to delete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all 40 columns of the row whose uid matches. Only updateUser uses it.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Statement for removeAll. Each call takes it with acquire and gives it back with release, so
   * the same statement serves repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * Stores the database and creates the four helpers. No SQL runs here; each helper gets its SQL
   * text from its own createQuery.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Forty columns and forty placeholders, in the order bind fills them: 24 top-level fields,
        // then 5 channel, 4 avatar, 2 limit and 5 level columns (24 + 5 + 4 + 2 + 5 = 40). The
        // first placeholder goes through nullif, so a uid of 0 reaches the table as NULL rather
        // than 0. OR ABORT makes a constraint clash fail the statement with an exception instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `user` (`uid`,`id`,`username`,`biography`,`nickname`,`language`,`score`,`isOnline`,`isWaitingForCall`,`isBanned`,`isPremium`,`voiceUsername`,`voiceId`,`voicePassword`,`platform`,`appVersion`,`notificationId`,`betaTester`,`rank`,`translations`,`paidAvatars`,`lastVideoAwardDoubleCall`,`lastVideoAwardFriendRequest`,`lastVideoAwardGold`,`channel_id`,`channelicon`,`channelcolor`,`channeltranslations`,`channelisActive`,`avatar_id`,`avatarurl`,`avatarminScore`,`avatarisActive`,`limitavailableFriendRequest`,`limitavailableDoubleCall`,`levelname`,`levelfriendLimit`,`leveldoubleLimit`,`levelcallTime`,`levelstartingPoint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Index 1 pairs with nullif(?, 0) in the SQL. Binding the raw uid here means a User whose
        // uid is still 0 is written with a NULL key, while any other uid is written as given.
        stmt.bindLong(1, value.getUid());
        // Each nullable reference field follows this shape: bindNull for null, otherwise the typed
        // bind. Every index from 1 to 40 is bound on every call, null or not, so no column depends
        // on an earlier use of the same statement.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.biography == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.biography);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
        // score is a boxed number. null stays NULL in the table; anything else is bound as a
        // double. The readers check isNull first, so a stored NULL comes back as null rather than
        // 0.0.
        if (value.score == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.score);
        }
        final int _tmp;
        // Booleans are stored as integers: true as 1, false as 0. The readers turn any non-zero
        // value back into true, so only these two values are written.
        _tmp = value.isOnline ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWaitingForCall ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBanned ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPremium ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.voiceUsername == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.voiceUsername);
        }
        // voiceId is bound without a null check, so its column always holds a number after an
        // insert. The readers get it back with getInt.
        stmt.bindLong(13, value.voiceId);
        if (value.voicePassword == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voicePassword);
        }
        if (value.platform == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.platform);
        }
        if (value.appVersion == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.appVersion);
        }
        if (value.notificationId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.notificationId);
        }
        final int _tmp_4;
        _tmp_4 = value.betaTester ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        if (value.rank == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.rank);
        }
        // The friends list is written to the column named translations, as the string that
        // ListConverters.fromFriendArrayList produces. The readers decode that same column with
        // fromFriendString, so the two converters must stay inverse to each other. A null from the
        // converter is stored as NULL.
        final String _tmp_5 = ListConverters.fromFriendArrayList(value.friends);
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // paidAvatars is written the same way, through fromPaidAvatarArrayList, and read back with
        // fromPaidAvatarString.
        final String _tmp_6 = ListConverters.fromPaidAvatarArrayList(value.paidAvatars);
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        // The three lastVideoAward values are boxed longs. A null is kept as NULL, so the readers
        // can tell an unset value apart from 0.
        if (value.lastVideoAwardDoubleCall == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.lastVideoAwardDoubleCall);
        }
        if (value.lastVideoAwardFriendRequest == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.lastVideoAwardFriendRequest);
        }
        if (value.lastVideoAwardGold == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.lastVideoAwardGold);
        }
        // A Channel is flattened into five channel-prefixed columns. When a Channel is present,
        // isActive is always bound as 0 or 1, so at least one of the five columns is non-NULL and
        // the readers rebuild a Channel. When channel is null, all five are NULL and the readers
        // give back null.
        final User.Channel _tmpChannel = value.channel;
        if (_tmpChannel != null) {
          if (_tmpChannel._id == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChannel._id);
          }
          if (_tmpChannel.icon == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpChannel.icon);
          }
          if (_tmpChannel.color == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpChannel.color);
          }
          // channelTranslates is turned into a string with fromArrayList; the readers parse it
          // back with fromString.
          final String _tmp_7 = ListConverters.fromArrayList(_tmpChannel.channelTranslates);
          if (_tmp_7 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_7);
          }
          final int _tmp_8;
          _tmp_8 = _tmpChannel.isActive ? 1 : 0;
          stmt.bindLong(29, _tmp_8);
        } else {
          // All five channel columns must be NULL here for a null channel to survive a round trip,
          // because the readers test exactly these five columns together.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Avatar fills columns 30 to 33. minScore and isActive are primitives bound
        // unconditionally, so a present Avatar never writes four NULLs and always reads back as an
        // Avatar, even when its id and url are null.
        final User.Avatar _tmpAvatar = value.avatar;
        if (_tmpAvatar != null) {
          if (_tmpAvatar.id == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAvatar.id);
          }
          if (_tmpAvatar.url == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAvatar.url);
          }
          stmt.bindLong(32, _tmpAvatar.minScore);
          final int _tmp_9;
          _tmp_9 = _tmpAvatar.isActive ? 1 : 0;
          stmt.bindLong(33, _tmp_9);
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Limit has only two int fields, both always bound, so columns 34 and 35 are both NULL
        // exactly when limits is null. For example, availableFriendRequest 3 and
        // availableDoubleCall 0 write 3 and 0; a reader sees a non-NULL column and rebuilds a
        // Limit with those same values.
        final User.Limit _tmpLimits = value.limits;
        if (_tmpLimits != null) {
          stmt.bindLong(34, _tmpLimits.availableFriendRequest);
          stmt.bindLong(35, _tmpLimits.availableDoubleCall);
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Level fills columns 36 to 40. name may be NULL on its own, but the four ints are always
        // numbers, so a Level with a null name still reads back as a Level.
        final User.Level _tmpLevel = value.level;
        if (_tmpLevel != null) {
          if (_tmpLevel.name == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpLevel.name);
          }
          stmt.bindLong(37, _tmpLevel.friendLimit);
          stmt.bindLong(38, _tmpLevel.doubleLimit);
          stmt.bindLong(39, _tmpLevel.callTime);
          stmt.bindLong(40, _tmpLevel.startingPoint);
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // Deletes through the same uid that insert and update use as the row key.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Matches by uid only. If no row has that uid, nothing is deleted and no error is raised.
        return "DELETE FROM `user` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Update helper that updateUser uses. It binds all fields again, so any column not set on the
    // User is overwritten with its current Java value or NULL.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 40 columns as the insert, in the same order, plus a 41st placeholder for
        // the WHERE uid. Unlike the insert, uid is bound plainly here, not through nullif, so a
        // User with uid 0 updates only a row whose uid is 0. OR ABORT turns a constraint clash
        // into an exception.
        return "UPDATE OR ABORT `user` SET `uid` = ?,`id` = ?,`username` = ?,`biography` = ?,`nickname` = ?,`language` = ?,`score` = ?,`isOnline` = ?,`isWaitingForCall` = ?,`isBanned` = ?,`isPremium` = ?,`voiceUsername` = ?,`voiceId` = ?,`voicePassword` = ?,`platform` = ?,`appVersion` = ?,`notificationId` = ?,`betaTester` = ?,`rank` = ?,`translations` = ?,`paidAvatars` = ?,`lastVideoAwardDoubleCall` = ?,`lastVideoAwardFriendRequest` = ?,`lastVideoAwardGold` = ?,`channel_id` = ?,`channelicon` = ?,`channelcolor` = ?,`channeltranslations` = ?,`channelisActive` = ?,`avatar_id` = ?,`avatarurl` = ?,`avatarminScore` = ?,`avatarisActive` = ?,`limitavailableFriendRequest` = ?,`limitavailableDoubleCall` = ?,`levelname` = ?,`levelfriendLimit` = ?,`leveldoubleLimit` = ?,`levelcallTime` = ?,`levelstartingPoint` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Indexes 1 to 40 follow the insert binder exactly. A change to the column list must be
        // made in both bind methods and in both SQL strings, or values land in the wrong columns.
        stmt.bindLong(1, value.getUid());
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.biography == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.biography);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
        // As in the insert, a null score clears the stored score to NULL rather than leaving the
        // old value in place.
        if (value.score == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.score);
        }
        final int _tmp;
        _tmp = value.isOnline ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWaitingForCall ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBanned ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPremium ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.voiceUsername == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.voiceUsername);
        }
        stmt.bindLong(13, value.voiceId);
        if (value.voicePassword == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.voicePassword);
        }
        if (value.platform == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.platform);
        }
        if (value.appVersion == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.appVersion);
        }
        if (value.notificationId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.notificationId);
        }
        final int _tmp_4;
        _tmp_4 = value.betaTester ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        if (value.rank == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.rank);
        }
        // The new friends string replaces the whole stored value in translations. Nothing is
        // merged with what the row held before.
        final String _tmp_5 = ListConverters.fromFriendArrayList(value.friends);
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6 = ListConverters.fromPaidAvatarArrayList(value.paidAvatars);
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        if (value.lastVideoAwardDoubleCall == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.lastVideoAwardDoubleCall);
        }
        if (value.lastVideoAwardFriendRequest == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.lastVideoAwardFriendRequest);
        }
        if (value.lastVideoAwardGold == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.lastVideoAwardGold);
        }
        // A null nested part binds all of its columns NULL, as in the insert. Setting channel,
        // avatar, limits or level to null before calling updateUser therefore clears that part,
        // and the readers return null for it.
        final User.Channel _tmpChannel = value.channel;
        if (_tmpChannel != null) {
          if (_tmpChannel._id == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChannel._id);
          }
          if (_tmpChannel.icon == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpChannel.icon);
          }
          if (_tmpChannel.color == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpChannel.color);
          }
          final String _tmp_7 = ListConverters.fromArrayList(_tmpChannel.channelTranslates);
          if (_tmp_7 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_7);
          }
          final int _tmp_8;
          _tmp_8 = _tmpChannel.isActive ? 1 : 0;
          stmt.bindLong(29, _tmp_8);
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final User.Avatar _tmpAvatar = value.avatar;
        if (_tmpAvatar != null) {
          if (_tmpAvatar.id == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAvatar.id);
          }
          if (_tmpAvatar.url == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAvatar.url);
          }
          stmt.bindLong(32, _tmpAvatar.minScore);
          final int _tmp_9;
          _tmp_9 = _tmpAvatar.isActive ? 1 : 0;
          stmt.bindLong(33, _tmp_9);
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final User.Limit _tmpLimits = value.limits;
        if (_tmpLimits != null) {
          stmt.bindLong(34, _tmpLimits.availableFriendRequest);
          stmt.bindLong(35, _tmpLimits.availableDoubleCall);
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        final User.Level _tmpLevel = value.level;
        if (_tmpLevel != null) {
          if (_tmpLevel.name == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpLevel.name);
          }
          stmt.bindLong(37, _tmpLevel.friendLimit);
          stmt.bindLong(38, _tmpLevel.doubleLimit);
          stmt.bindLong(39, _tmpLevel.callTime);
          stmt.bindLong(40, _tmpLevel.startingPoint);
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // The 41st placeholder is the WHERE key. It gets the same uid as index 1, so the row keeps
        // its key while every other column is rewritten.
        stmt.bindLong(41, value.getUid());
      }
    };
    // Delete-all statement with no arguments. removeAll runs it through acquire and release.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of user is deleted.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Inserts every given user in one transaction. If any insert fails, for example on an OR ABORT
   * conflict, the exception skips setTransactionSuccessful, and endTransaction rolls back the rows
   * already written, so none of them are kept. An empty array opens and commits a transaction that
   * writes nothing.
   */
  @Override
  public void insertAll(final User... users) {
    // This check fails fast when the blocking call is made inside a suspending transaction on this
    // database. It runs before any transaction is opened, so a failure here leaves nothing to
    // clean up.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      // Success is marked only after the insert has returned. endTransaction in finally then
      // commits, or rolls back when an exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-user form of insertAll, with the same rollback rule. It returns nothing, so a key that
   * the database assigns for a uid of 0 is not reported to the caller.
   */
  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose uid equals user.getUid(), inside its own transaction. With no matching
   * row, the transaction commits with no change.
   */
  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every given user in one transaction, each matched by its uid. A user with no matching
   * row changes nothing and raises no error. A failure on any user rolls back the updates already
   * made in the same call.
   */
  @Override
  public void updateUser(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound UPDATE once per array element, in array order.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the user table inside a transaction, using the shared statement built in the
   * constructor.
   */
  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. It is handed back in finally,
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<User> getAll() {
    final String _sql = "SELECT * FROM user";
    // Takes a statement from the shared pool with zero bound arguments. It must be released
    // exactly once, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false asks for the cursor as it is rather than a copy,
    // and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns in
      // SELECT * does not matter. A missing column throws here rather than producing a wrong value
      // on every row.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsWaitingForCall = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitingForCall");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfVoiceUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUsername");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceId");
      final int _cursorIndexOfVoicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePassword");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "betaTester");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      // The friends field is read from the column named translations, the column the binders write
      // it to.
      final int _cursorIndexOfFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfPaidAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAvatars");
      final int _cursorIndexOfLastVideoAwardDoubleCall = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardDoubleCall");
      final int _cursorIndexOfLastVideoAwardFriendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardFriendRequest");
      final int _cursorIndexOfLastVideoAwardGold = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardGold");
      final int _cursorIndexOfIdChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfIconChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelicon");
      final int _cursorIndexOfColorChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelcolor");
      final int _cursorIndexOfChannelTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "channeltranslations");
      final int _cursorIndexOfIsActiveChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelisActive");
      final int _cursorIndexOfIdAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfUrlAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfMinScoreAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarminScore");
      final int _cursorIndexOfIsActiveAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarisActive");
      final int _cursorIndexOfAvailableFriendRequestLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableFriendRequest");
      final int _cursorIndexOfAvailableDoubleCallLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableDoubleCall");
      final int _cursorIndexOfNameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelname");
      final int _cursorIndexOfFriendLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelfriendLimit");
      final int _cursorIndexOfDoubleLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "leveldoubleLimit");
      final int _cursorIndexOfCallTimeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelcallTime");
      final int _cursorIndexOfStartingPointLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelstartingPoint");
      // getCount sizes the list up front; each pass of the loop adds exactly one User.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User.Channel _tmpChannel;
        // A Channel is built only when at least one of its five columns is non-NULL. When all five
        // are NULL, the user was stored without a channel and the field stays null. For example, a
        // row with NULL id, icon, color and translations but channelisActive 0 still yields a
        // Channel, with isActive false.
        if (!(_cursor.isNull(_cursorIndexOfIdChannel) && _cursor.isNull(_cursorIndexOfIconChannel) && _cursor.isNull(_cursorIndexOfColorChannel) && _cursor.isNull(_cursorIndexOfChannelTranslates) && _cursor.isNull(_cursorIndexOfIsActiveChannel))) {
          _tmpChannel = new User.Channel();
          _tmpChannel._id = _cursor.getString(_cursorIndexOfIdChannel);
          _tmpChannel.icon = _cursor.getString(_cursorIndexOfIconChannel);
          _tmpChannel.color = _cursor.getString(_cursorIndexOfColorChannel);
          _tmpChannel.channelTranslates = ListConverters.fromString(_cursor.getString(_cursorIndexOfChannelTranslates));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActiveChannel);
          _tmpChannel.isActive = _tmp != 0;
        } else {
          _tmpChannel = null;
        }
        final User.Avatar _tmpAvatar;
        // The same all-NULL test over the four avatar columns. A present Avatar always stored
        // minScore and isActive, so it passes this test.
        if (!(_cursor.isNull(_cursorIndexOfIdAvatar) && _cursor.isNull(_cursorIndexOfUrlAvatar) && _cursor.isNull(_cursorIndexOfMinScoreAvatar) && _cursor.isNull(_cursorIndexOfIsActiveAvatar))) {
          _tmpAvatar = new User.Avatar();
          _tmpAvatar.id = _cursor.getString(_cursorIndexOfIdAvatar);
          _tmpAvatar.url = _cursor.getString(_cursorIndexOfUrlAvatar);
          _tmpAvatar.minScore = _cursor.getInt(_cursorIndexOfMinScoreAvatar);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveAvatar);
          _tmpAvatar.isActive = _tmp_1 != 0;
        } else {
          _tmpAvatar = null;
        }
        final User.Limit _tmpLimits;
        // limits is rebuilt when either of its two columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfAvailableFriendRequestLimits) && _cursor.isNull(_cursorIndexOfAvailableDoubleCallLimits))) {
          _tmpLimits = new User.Limit();
          _tmpLimits.availableFriendRequest = _cursor.getInt(_cursorIndexOfAvailableFriendRequestLimits);
          _tmpLimits.availableDoubleCall = _cursor.getInt(_cursorIndexOfAvailableDoubleCallLimits);
        } else {
          _tmpLimits = null;
        }
        final User.Level _tmpLevel;
        // Level uses the same all-NULL test over its five columns. A NULL name alone does not make
        // the Level null.
        if (!(_cursor.isNull(_cursorIndexOfNameLevel) && _cursor.isNull(_cursorIndexOfFriendLimitLevel) && _cursor.isNull(_cursorIndexOfDoubleLimitLevel) && _cursor.isNull(_cursorIndexOfCallTimeLevel) && _cursor.isNull(_cursorIndexOfStartingPointLevel))) {
          _tmpLevel = new User.Level();
          _tmpLevel.name = _cursor.getString(_cursorIndexOfNameLevel);
          _tmpLevel.friendLimit = _cursor.getInt(_cursorIndexOfFriendLimitLevel);
          _tmpLevel.doubleLimit = _cursor.getInt(_cursorIndexOfDoubleLimitLevel);
          _tmpLevel.callTime = _cursor.getInt(_cursorIndexOfCallTimeLevel);
          _tmpLevel.startingPoint = _cursor.getInt(_cursorIndexOfStartingPointLevel);
        } else {
          _tmpLevel = null;
        }
        final User _item;
        _item = new User();
        // uid goes through setUid, while the other top-level fields are assigned directly.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.biography = _cursor.getString(_cursorIndexOfBiography);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.language = _cursor.getString(_cursorIndexOfLanguage);
        // score is checked for NULL before reading, so a stored NULL stays null instead of
        // becoming 0.0.
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _item.score = null;
        } else {
          _item.score = _cursor.getDouble(_cursorIndexOfScore);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        // Each boolean column is read as an int and compared with 0, reversing the 1/0 encoding of
        // the binders. Any non-zero value, not only 1, reads as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmp_2 = _tmp_3 != 0;
        _item.isOnline = _tmp_2;
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWaitingForCall);
        _tmp_4 = _tmp_5 != 0;
        _item.isWaitingForCall = _tmp_4;
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmp_6 = _tmp_7 != 0;
        _item.isBanned = _tmp_6;
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmp_8 = _tmp_9 != 0;
        _item.isPremium = _tmp_8;
        _item.voiceUsername = _cursor.getString(_cursorIndexOfVoiceUsername);
        // voiceId is read with getInt, with no NULL check, matching the binder, which always
        // stores a number there.
        _item.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
        _item.voicePassword = _cursor.getString(_cursorIndexOfVoicePassword);
        _item.platform = _cursor.getString(_cursorIndexOfPlatform);
        _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _item.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfBetaTester);
        _tmp_10 = _tmp_11 != 0;
        _item.betaTester = _tmp_10;
        _item.rank = _cursor.getString(_cursorIndexOfRank);
        // The stored strings are turned back into lists with the decoding counterparts of the
        // converters the binders used.
        _item.friends = ListConverters.fromFriendString(_cursor.getString(_cursorIndexOfFriends));
        _item.paidAvatars = ListConverters.fromPaidAvatarString(_cursor.getString(_cursorIndexOfPaidAvatars));
        // The award timestamps keep the NULL-versus-value distinction through isNull checks, as
        // score does.
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardDoubleCall)) {
          _item.lastVideoAwardDoubleCall = null;
        } else {
          _item.lastVideoAwardDoubleCall = _cursor.getLong(_cursorIndexOfLastVideoAwardDoubleCall);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardFriendRequest)) {
          _item.lastVideoAwardFriendRequest = null;
        } else {
          _item.lastVideoAwardFriendRequest = _cursor.getLong(_cursorIndexOfLastVideoAwardFriendRequest);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardGold)) {
          _item.lastVideoAwardGold = null;
        } else {
          _item.lastVideoAwardGold = _cursor.getLong(_cursorIndexOfLastVideoAwardGold);
        }
        // The nested parts built at the start of this loop pass are attached last. Each may be
        // null according to the all-NULL tests above.
        _item.channel = _tmpChannel;
        _item.avatar = _tmpAvatar;
        _item.limits = _tmpLimits;
        _item.level = _tmpLevel;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first user whose username matches last under SQL LIKE, or null when nothing
   * matches. No wildcards are added, so a plain name asks for a whole-value match, which SQLite's
   * LIKE compares without regard to ASCII letter case. A % or _ inside last acts as a wildcard.
   * With LIMIT 1 and no ORDER BY, which of several matches comes back is not fixed.
   */
  @Override
  public User findByName(final String last) {
    final String _sql = "SELECT * FROM user where username LIKE  ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. username LIKE NULL is never true, so the method then
    // returns null.
    if (last == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, last);
    }
    __db.assertNotSuspendingTransaction();
    // Like getAll, this runs on the calling thread and resolves column positions by name before
    // reading the row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsWaitingForCall = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitingForCall");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfVoiceUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUsername");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceId");
      final int _cursorIndexOfVoicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePassword");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "betaTester");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfPaidAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAvatars");
      final int _cursorIndexOfLastVideoAwardDoubleCall = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardDoubleCall");
      final int _cursorIndexOfLastVideoAwardFriendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardFriendRequest");
      final int _cursorIndexOfLastVideoAwardGold = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardGold");
      final int _cursorIndexOfIdChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfIconChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelicon");
      final int _cursorIndexOfColorChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelcolor");
      final int _cursorIndexOfChannelTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "channeltranslations");
      final int _cursorIndexOfIsActiveChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelisActive");
      final int _cursorIndexOfIdAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfUrlAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfMinScoreAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarminScore");
      final int _cursorIndexOfIsActiveAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarisActive");
      final int _cursorIndexOfAvailableFriendRequestLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableFriendRequest");
      final int _cursorIndexOfAvailableDoubleCallLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableDoubleCall");
      final int _cursorIndexOfNameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelname");
      final int _cursorIndexOfFriendLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelfriendLimit");
      final int _cursorIndexOfDoubleLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "leveldoubleLimit");
      final int _cursorIndexOfCallTimeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelcallTime");
      final int _cursorIndexOfStartingPointLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelstartingPoint");
      final User _result;
      // moveToFirst is false for an empty result, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final User.Channel _tmpChannel;
        // The nested parts use the same all-NULL tests as getAll, so a stored null part comes back
        // as null here too.
        if (!(_cursor.isNull(_cursorIndexOfIdChannel) && _cursor.isNull(_cursorIndexOfIconChannel) && _cursor.isNull(_cursorIndexOfColorChannel) && _cursor.isNull(_cursorIndexOfChannelTranslates) && _cursor.isNull(_cursorIndexOfIsActiveChannel))) {
          _tmpChannel = new User.Channel();
          _tmpChannel._id = _cursor.getString(_cursorIndexOfIdChannel);
          _tmpChannel.icon = _cursor.getString(_cursorIndexOfIconChannel);
          _tmpChannel.color = _cursor.getString(_cursorIndexOfColorChannel);
          _tmpChannel.channelTranslates = ListConverters.fromString(_cursor.getString(_cursorIndexOfChannelTranslates));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActiveChannel);
          _tmpChannel.isActive = _tmp != 0;
        } else {
          _tmpChannel = null;
        }
        final User.Avatar _tmpAvatar;
        if (!(_cursor.isNull(_cursorIndexOfIdAvatar) && _cursor.isNull(_cursorIndexOfUrlAvatar) && _cursor.isNull(_cursorIndexOfMinScoreAvatar) && _cursor.isNull(_cursorIndexOfIsActiveAvatar))) {
          _tmpAvatar = new User.Avatar();
          _tmpAvatar.id = _cursor.getString(_cursorIndexOfIdAvatar);
          _tmpAvatar.url = _cursor.getString(_cursorIndexOfUrlAvatar);
          _tmpAvatar.minScore = _cursor.getInt(_cursorIndexOfMinScoreAvatar);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveAvatar);
          _tmpAvatar.isActive = _tmp_1 != 0;
        } else {
          _tmpAvatar = null;
        }
        final User.Limit _tmpLimits;
        if (!(_cursor.isNull(_cursorIndexOfAvailableFriendRequestLimits) && _cursor.isNull(_cursorIndexOfAvailableDoubleCallLimits))) {
          _tmpLimits = new User.Limit();
          _tmpLimits.availableFriendRequest = _cursor.getInt(_cursorIndexOfAvailableFriendRequestLimits);
          _tmpLimits.availableDoubleCall = _cursor.getInt(_cursorIndexOfAvailableDoubleCallLimits);
        } else {
          _tmpLimits = null;
        }
        final User.Level _tmpLevel;
        if (!(_cursor.isNull(_cursorIndexOfNameLevel) && _cursor.isNull(_cursorIndexOfFriendLimitLevel) && _cursor.isNull(_cursorIndexOfDoubleLimitLevel) && _cursor.isNull(_cursorIndexOfCallTimeLevel) && _cursor.isNull(_cursorIndexOfStartingPointLevel))) {
          _tmpLevel = new User.Level();
          _tmpLevel.name = _cursor.getString(_cursorIndexOfNameLevel);
          _tmpLevel.friendLimit = _cursor.getInt(_cursorIndexOfFriendLimitLevel);
          _tmpLevel.doubleLimit = _cursor.getInt(_cursorIndexOfDoubleLimitLevel);
          _tmpLevel.callTime = _cursor.getInt(_cursorIndexOfCallTimeLevel);
          _tmpLevel.startingPoint = _cursor.getInt(_cursorIndexOfStartingPointLevel);
        } else {
          _tmpLevel = null;
        }
        // The field copying matches getAll exactly. A change to how any column is read must be
        // made in every reader.
        _result = new User();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.biography = _cursor.getString(_cursorIndexOfBiography);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.language = _cursor.getString(_cursorIndexOfLanguage);
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _result.score = null;
        } else {
          _result.score = _cursor.getDouble(_cursorIndexOfScore);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmp_2 = _tmp_3 != 0;
        _result.isOnline = _tmp_2;
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWaitingForCall);
        _tmp_4 = _tmp_5 != 0;
        _result.isWaitingForCall = _tmp_4;
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmp_6 = _tmp_7 != 0;
        _result.isBanned = _tmp_6;
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmp_8 = _tmp_9 != 0;
        _result.isPremium = _tmp_8;
        _result.voiceUsername = _cursor.getString(_cursorIndexOfVoiceUsername);
        _result.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
        _result.voicePassword = _cursor.getString(_cursorIndexOfVoicePassword);
        _result.platform = _cursor.getString(_cursorIndexOfPlatform);
        _result.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _result.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfBetaTester);
        _tmp_10 = _tmp_11 != 0;
        _result.betaTester = _tmp_10;
        _result.rank = _cursor.getString(_cursorIndexOfRank);
        _result.friends = ListConverters.fromFriendString(_cursor.getString(_cursorIndexOfFriends));
        _result.paidAvatars = ListConverters.fromPaidAvatarString(_cursor.getString(_cursorIndexOfPaidAvatars));
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardDoubleCall)) {
          _result.lastVideoAwardDoubleCall = null;
        } else {
          _result.lastVideoAwardDoubleCall = _cursor.getLong(_cursorIndexOfLastVideoAwardDoubleCall);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardFriendRequest)) {
          _result.lastVideoAwardFriendRequest = null;
        } else {
          _result.lastVideoAwardFriendRequest = _cursor.getLong(_cursorIndexOfLastVideoAwardFriendRequest);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardGold)) {
          _result.lastVideoAwardGold = null;
        } else {
          _result.lastVideoAwardGold = _cursor.getLong(_cursorIndexOfLastVideoAwardGold);
        }
        _result.channel = _tmpChannel;
        _result.avatar = _tmpAvatar;
        _result.limits = _tmpLimits;
        _result.level = _tmpLevel;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findByName, but matched against the id column with LIKE, so gid is a pattern as
   * well. Returns null when nothing matches or when gid is null.
   */
  @Override
  public User findById(final String gid) {
    final String _sql = "SELECT * FROM user where id LIKE  ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gid binds NULL, which matches no row under LIKE.
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    // The single-row read below mirrors findByName field for field; only the WHERE column differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsWaitingForCall = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitingForCall");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfVoiceUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUsername");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceId");
      final int _cursorIndexOfVoicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePassword");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "betaTester");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfPaidAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAvatars");
      final int _cursorIndexOfLastVideoAwardDoubleCall = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardDoubleCall");
      final int _cursorIndexOfLastVideoAwardFriendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardFriendRequest");
      final int _cursorIndexOfLastVideoAwardGold = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardGold");
      final int _cursorIndexOfIdChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfIconChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelicon");
      final int _cursorIndexOfColorChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelcolor");
      final int _cursorIndexOfChannelTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "channeltranslations");
      final int _cursorIndexOfIsActiveChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelisActive");
      final int _cursorIndexOfIdAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfUrlAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfMinScoreAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarminScore");
      final int _cursorIndexOfIsActiveAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarisActive");
      final int _cursorIndexOfAvailableFriendRequestLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableFriendRequest");
      final int _cursorIndexOfAvailableDoubleCallLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableDoubleCall");
      final int _cursorIndexOfNameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelname");
      final int _cursorIndexOfFriendLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelfriendLimit");
      final int _cursorIndexOfDoubleLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "leveldoubleLimit");
      final int _cursorIndexOfCallTimeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelcallTime");
      final int _cursorIndexOfStartingPointLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelstartingPoint");
      final User _result;
      // No row gives a null result rather than an exception, as in findByName.
      if(_cursor.moveToFirst()) {
        final User.Channel _tmpChannel;
        if (!(_cursor.isNull(_cursorIndexOfIdChannel) && _cursor.isNull(_cursorIndexOfIconChannel) && _cursor.isNull(_cursorIndexOfColorChannel) && _cursor.isNull(_cursorIndexOfChannelTranslates) && _cursor.isNull(_cursorIndexOfIsActiveChannel))) {
          _tmpChannel = new User.Channel();
          _tmpChannel._id = _cursor.getString(_cursorIndexOfIdChannel);
          _tmpChannel.icon = _cursor.getString(_cursorIndexOfIconChannel);
          _tmpChannel.color = _cursor.getString(_cursorIndexOfColorChannel);
          _tmpChannel.channelTranslates = ListConverters.fromString(_cursor.getString(_cursorIndexOfChannelTranslates));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActiveChannel);
          _tmpChannel.isActive = _tmp != 0;
        } else {
          _tmpChannel = null;
        }
        final User.Avatar _tmpAvatar;
        if (!(_cursor.isNull(_cursorIndexOfIdAvatar) && _cursor.isNull(_cursorIndexOfUrlAvatar) && _cursor.isNull(_cursorIndexOfMinScoreAvatar) && _cursor.isNull(_cursorIndexOfIsActiveAvatar))) {
          _tmpAvatar = new User.Avatar();
          _tmpAvatar.id = _cursor.getString(_cursorIndexOfIdAvatar);
          _tmpAvatar.url = _cursor.getString(_cursorIndexOfUrlAvatar);
          _tmpAvatar.minScore = _cursor.getInt(_cursorIndexOfMinScoreAvatar);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveAvatar);
          _tmpAvatar.isActive = _tmp_1 != 0;
        } else {
          _tmpAvatar = null;
        }
        final User.Limit _tmpLimits;
        if (!(_cursor.isNull(_cursorIndexOfAvailableFriendRequestLimits) && _cursor.isNull(_cursorIndexOfAvailableDoubleCallLimits))) {
          _tmpLimits = new User.Limit();
          _tmpLimits.availableFriendRequest = _cursor.getInt(_cursorIndexOfAvailableFriendRequestLimits);
          _tmpLimits.availableDoubleCall = _cursor.getInt(_cursorIndexOfAvailableDoubleCallLimits);
        } else {
          _tmpLimits = null;
        }
        final User.Level _tmpLevel;
        if (!(_cursor.isNull(_cursorIndexOfNameLevel) && _cursor.isNull(_cursorIndexOfFriendLimitLevel) && _cursor.isNull(_cursorIndexOfDoubleLimitLevel) && _cursor.isNull(_cursorIndexOfCallTimeLevel) && _cursor.isNull(_cursorIndexOfStartingPointLevel))) {
          _tmpLevel = new User.Level();
          _tmpLevel.name = _cursor.getString(_cursorIndexOfNameLevel);
          _tmpLevel.friendLimit = _cursor.getInt(_cursorIndexOfFriendLimitLevel);
          _tmpLevel.doubleLimit = _cursor.getInt(_cursorIndexOfDoubleLimitLevel);
          _tmpLevel.callTime = _cursor.getInt(_cursorIndexOfCallTimeLevel);
          _tmpLevel.startingPoint = _cursor.getInt(_cursorIndexOfStartingPointLevel);
        } else {
          _tmpLevel = null;
        }
        _result = new User();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.biography = _cursor.getString(_cursorIndexOfBiography);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.language = _cursor.getString(_cursorIndexOfLanguage);
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _result.score = null;
        } else {
          _result.score = _cursor.getDouble(_cursorIndexOfScore);
        }
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmp_2 = _tmp_3 != 0;
        _result.isOnline = _tmp_2;
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWaitingForCall);
        _tmp_4 = _tmp_5 != 0;
        _result.isWaitingForCall = _tmp_4;
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBanned);
        _tmp_6 = _tmp_7 != 0;
        _result.isBanned = _tmp_6;
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmp_8 = _tmp_9 != 0;
        _result.isPremium = _tmp_8;
        _result.voiceUsername = _cursor.getString(_cursorIndexOfVoiceUsername);
        _result.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
        _result.voicePassword = _cursor.getString(_cursorIndexOfVoicePassword);
        _result.platform = _cursor.getString(_cursorIndexOfPlatform);
        _result.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        _result.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfBetaTester);
        _tmp_10 = _tmp_11 != 0;
        _result.betaTester = _tmp_10;
        _result.rank = _cursor.getString(_cursorIndexOfRank);
        _result.friends = ListConverters.fromFriendString(_cursor.getString(_cursorIndexOfFriends));
        _result.paidAvatars = ListConverters.fromPaidAvatarString(_cursor.getString(_cursorIndexOfPaidAvatars));
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardDoubleCall)) {
          _result.lastVideoAwardDoubleCall = null;
        } else {
          _result.lastVideoAwardDoubleCall = _cursor.getLong(_cursorIndexOfLastVideoAwardDoubleCall);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardFriendRequest)) {
          _result.lastVideoAwardFriendRequest = null;
        } else {
          _result.lastVideoAwardFriendRequest = _cursor.getLong(_cursorIndexOfLastVideoAwardFriendRequest);
        }
        if (_cursor.isNull(_cursorIndexOfLastVideoAwardGold)) {
          _result.lastVideoAwardGold = null;
        } else {
          _result.lastVideoAwardGold = _cursor.getLong(_cursorIndexOfLastVideoAwardGold);
        }
        _result.channel = _tmpChannel;
        _result.avatar = _tmpAvatar;
        _result.limits = _tmpLimits;
        _result.level = _tmpLevel;
      } else {
        // Callers must check for null, because an unmatched id is not an error here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches name against the username column with LIKE, with the same SQL as findByName, but wraps
   * the read in a Single. The argument is bound now, while the query runs only when the Single is
   * subscribed, and again on each new subscription, each time reading the current table.
   */
  @Override
  public Single<User> getUserById(final String name) {
    final String _sql = "SELECT * FROM user where username LIKE  ? LIMIT 1";
    // The statement is acquired and bound at call time. The Callable below keeps it, because the
    // query runs later, possibly more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // This runs at subscription time, on the subscriber's thread, with the statement bound
        // when getUserById was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsWaitingForCall = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitingForCall");
          final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfVoiceUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUsername");
          final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceId");
          final int _cursorIndexOfVoicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "voicePassword");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfBetaTester = CursorUtil.getColumnIndexOrThrow(_cursor, "betaTester");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfPaidAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAvatars");
          final int _cursorIndexOfLastVideoAwardDoubleCall = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardDoubleCall");
          final int _cursorIndexOfLastVideoAwardFriendRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardFriendRequest");
          final int _cursorIndexOfLastVideoAwardGold = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoAwardGold");
          final int _cursorIndexOfIdChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIconChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelicon");
          final int _cursorIndexOfColorChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelcolor");
          final int _cursorIndexOfChannelTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "channeltranslations");
          final int _cursorIndexOfIsActiveChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channelisActive");
          final int _cursorIndexOfIdAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
          final int _cursorIndexOfUrlAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
          final int _cursorIndexOfMinScoreAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarminScore");
          final int _cursorIndexOfIsActiveAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarisActive");
          final int _cursorIndexOfAvailableFriendRequestLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableFriendRequest");
          final int _cursorIndexOfAvailableDoubleCallLimits = CursorUtil.getColumnIndexOrThrow(_cursor, "limitavailableDoubleCall");
          final int _cursorIndexOfNameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelname");
          final int _cursorIndexOfFriendLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelfriendLimit");
          final int _cursorIndexOfDoubleLimitLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "leveldoubleLimit");
          final int _cursorIndexOfCallTimeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelcallTime");
          final int _cursorIndexOfStartingPointLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "levelstartingPoint");
          final User _result;
          // The row is built exactly as in findByName; only the handling of an empty result
          // differs.
          if(_cursor.moveToFirst()) {
            final User.Channel _tmpChannel;
            if (!(_cursor.isNull(_cursorIndexOfIdChannel) && _cursor.isNull(_cursorIndexOfIconChannel) && _cursor.isNull(_cursorIndexOfColorChannel) && _cursor.isNull(_cursorIndexOfChannelTranslates) && _cursor.isNull(_cursorIndexOfIsActiveChannel))) {
              _tmpChannel = new User.Channel();
              _tmpChannel._id = _cursor.getString(_cursorIndexOfIdChannel);
              _tmpChannel.icon = _cursor.getString(_cursorIndexOfIconChannel);
              _tmpChannel.color = _cursor.getString(_cursorIndexOfColorChannel);
              _tmpChannel.channelTranslates = ListConverters.fromString(_cursor.getString(_cursorIndexOfChannelTranslates));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActiveChannel);
              _tmpChannel.isActive = _tmp != 0;
            } else {
              _tmpChannel = null;
            }
            final User.Avatar _tmpAvatar;
            if (!(_cursor.isNull(_cursorIndexOfIdAvatar) && _cursor.isNull(_cursorIndexOfUrlAvatar) && _cursor.isNull(_cursorIndexOfMinScoreAvatar) && _cursor.isNull(_cursorIndexOfIsActiveAvatar))) {
              _tmpAvatar = new User.Avatar();
              _tmpAvatar.id = _cursor.getString(_cursorIndexOfIdAvatar);
              _tmpAvatar.url = _cursor.getString(_cursorIndexOfUrlAvatar);
              _tmpAvatar.minScore = _cursor.getInt(_cursorIndexOfMinScoreAvatar);
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveAvatar);
              _tmpAvatar.isActive = _tmp_1 != 0;
            } else {
              _tmpAvatar = null;
            }
            final User.Limit _tmpLimits;
            if (!(_cursor.isNull(_cursorIndexOfAvailableFriendRequestLimits) && _cursor.isNull(_cursorIndexOfAvailableDoubleCallLimits))) {
              _tmpLimits = new User.Limit();
              _tmpLimits.availableFriendRequest = _cursor.getInt(_cursorIndexOfAvailableFriendRequestLimits);
              _tmpLimits.availableDoubleCall = _cursor.getInt(_cursorIndexOfAvailableDoubleCallLimits);
            } else {
              _tmpLimits = null;
            }
            final User.Level _tmpLevel;
            if (!(_cursor.isNull(_cursorIndexOfNameLevel) && _cursor.isNull(_cursorIndexOfFriendLimitLevel) && _cursor.isNull(_cursorIndexOfDoubleLimitLevel) && _cursor.isNull(_cursorIndexOfCallTimeLevel) && _cursor.isNull(_cursorIndexOfStartingPointLevel))) {
              _tmpLevel = new User.Level();
              _tmpLevel.name = _cursor.getString(_cursorIndexOfNameLevel);
              _tmpLevel.friendLimit = _cursor.getInt(_cursorIndexOfFriendLimitLevel);
              _tmpLevel.doubleLimit = _cursor.getInt(_cursorIndexOfDoubleLimitLevel);
              _tmpLevel.callTime = _cursor.getInt(_cursorIndexOfCallTimeLevel);
              _tmpLevel.startingPoint = _cursor.getInt(_cursorIndexOfStartingPointLevel);
            } else {
              _tmpLevel = null;
            }
            _result = new User();
            _result.setUid(_cursor.getInt(_cursorIndexOfUid));
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.username = _cursor.getString(_cursorIndexOfUsername);
            _result.biography = _cursor.getString(_cursorIndexOfBiography);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.language = _cursor.getString(_cursorIndexOfLanguage);
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _result.score = null;
            } else {
              _result.score = _cursor.getDouble(_cursorIndexOfScore);
            }
            final boolean _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmp_2 = _tmp_3 != 0;
            _result.isOnline = _tmp_2;
            final boolean _tmp_4;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWaitingForCall);
            _tmp_4 = _tmp_5 != 0;
            _result.isWaitingForCall = _tmp_4;
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBanned);
            _tmp_6 = _tmp_7 != 0;
            _result.isBanned = _tmp_6;
            final boolean _tmp_8;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmp_8 = _tmp_9 != 0;
            _result.isPremium = _tmp_8;
            _result.voiceUsername = _cursor.getString(_cursorIndexOfVoiceUsername);
            _result.voiceId = _cursor.getInt(_cursorIndexOfVoiceId);
            _result.voicePassword = _cursor.getString(_cursorIndexOfVoicePassword);
            _result.platform = _cursor.getString(_cursorIndexOfPlatform);
            _result.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
            _result.notificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfBetaTester);
            _tmp_10 = _tmp_11 != 0;
            _result.betaTester = _tmp_10;
            _result.rank = _cursor.getString(_cursorIndexOfRank);
            _result.friends = ListConverters.fromFriendString(_cursor.getString(_cursorIndexOfFriends));
            _result.paidAvatars = ListConverters.fromPaidAvatarString(_cursor.getString(_cursorIndexOfPaidAvatars));
            if (_cursor.isNull(_cursorIndexOfLastVideoAwardDoubleCall)) {
              _result.lastVideoAwardDoubleCall = null;
            } else {
              _result.lastVideoAwardDoubleCall = _cursor.getLong(_cursorIndexOfLastVideoAwardDoubleCall);
            }
            if (_cursor.isNull(_cursorIndexOfLastVideoAwardFriendRequest)) {
              _result.lastVideoAwardFriendRequest = null;
            } else {
              _result.lastVideoAwardFriendRequest = _cursor.getLong(_cursorIndexOfLastVideoAwardFriendRequest);
            }
            if (_cursor.isNull(_cursorIndexOfLastVideoAwardGold)) {
              _result.lastVideoAwardGold = null;
            } else {
              _result.lastVideoAwardGold = _cursor.getLong(_cursorIndexOfLastVideoAwardGold);
            }
            _result.channel = _tmpChannel;
            _result.avatar = _tmpAvatar;
            _result.limits = _tmpLimits;
            _result.level = _tmpLevel;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no match becomes an EmptyResultSetException that carries
          // the SQL text. Subscribers receive it as an error, not as a null user.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound, so a later
          // subscription can run it again.
          _cursor.close();
        }
      }

      // Returns the statement to the pool when the Callable is garbage collected. This is the only
      // place it is released, so until then each subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the number of rows in user, read from the single COUNT(*) column at index 0.
   */
  @Override
  public int countUsers() {
    final String _sql = "SELECT COUNT(*) from user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, and that row holds 0. The else branch
      // covers a cursor with no row at all and also gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed before the count reaches the caller, even if
      // reading it throws.
      _cursor.close();
      _statement.release();
    }
  }
}
