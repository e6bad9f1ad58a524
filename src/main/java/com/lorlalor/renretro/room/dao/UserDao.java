/*
 * Declares storage operations for User records: listing all, lookup by id (plain or as an RxJava
 * Single) or by username, insert, update, count, delete and clearing all.
 */
package com.lorlalor.renretro.room.dao;

import com.lorlalor.renretro.room.entity.User;

import io.reactivex.Single;

import java.util.List;

public interface UserDao {
    List<User> getAll();

    Single<User> getUserById(String userId);

    User findById(String id);

    User findByName(String username);

    void insertAll(User... userModels);

    void insert(User userModel);

    int countUsers();

    void delete(User userModel);

    void removeAll();

    void updateUser(User... user);
}
