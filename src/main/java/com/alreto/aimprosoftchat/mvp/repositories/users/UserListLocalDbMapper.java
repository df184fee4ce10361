/*
 * Converts whole lists of users between the local database type IUserEntity and UserEntity by
 * running the injected UsersMapper over each element in order. Each call builds a new ArrayList of
 * the same size and order. An empty input gives an empty list, and a null list throws
 * NullPointerException.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import com.alreto.aimprosoftchat.database.models.IUserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserListLocalDbMapper implements EntityMapper<List<UserEntity>, List<IUserEntity>> {
  private final UsersMapper mapper;

  @Inject
  public UserListLocalDbMapper(final UsersMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public List<UserEntity> mapFrom(List<IUserEntity> realmUsers) {
    final List<UserEntity> userList = new ArrayList<>();
    for (IUserEntity realmUser : realmUsers) {
      userList.add(mapper.mapFrom(realmUser));
    }
    return userList;
  }

  @Override
  public List<IUserEntity> mapTo(List<UserEntity> userEntities) {
    final List<IUserEntity> userList = new ArrayList<>();
    for (UserEntity user : userEntities) {
      userList.add(mapper.mapTo(user));
    }
    return userList;
  }
}
