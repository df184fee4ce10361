/*
 * Converts lists of users between UserNetworkModel and UserEntity one element at a time through a
 * UserNetworkMapper, keeping order and size.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import java.util.ArrayList;
import java.util.List;

public class UserListNetworkMapper implements EntityMapper<List<UserEntity>, List<UserNetworkModel>> {
  /**
   * Created here rather than injected; UserNetworkMapper holds no state, so one instance serves
   * every call.
   */
  private final UserNetworkMapper mapper = new UserNetworkMapper();

  @Override
  public List<UserEntity> mapFrom(List<UserNetworkModel> userNetworkModels) {
    final List<UserEntity> userList = new ArrayList<>();
    // A null list throws NullPointerException, and an empty one yields a new empty list.
    for (UserNetworkModel realmUser : userNetworkModels) {
      userList.add(mapper.mapFrom(realmUser));
    }
    return userList;
  }

  @Override
  public List<UserNetworkModel> mapTo(List<UserEntity> userEntities) {
    final List<UserNetworkModel> userList = new ArrayList<>();
    for (UserEntity user : userEntities) {
      userList.add(mapper.mapTo(user));
    }
    return userList;
  }
}
