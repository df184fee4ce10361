/*
 * Copies user data field by field between the network model UserNetworkModel and UserEntity, in
 * both directions. mapFrom and mapTo touch the same 26 properties in the same order, so a round
 * trip carries every one of them across. A property added to either class is lost unless both
 * methods copy it. Each call makes a new target object and reads the source only through its
 * getters, so a null source throws NullPointerException.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import com.alreto.aimprosoftchat.mvp.models.UserNetworkModel;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

public class UserNetworkMapper implements EntityMapper<UserEntity, UserNetworkModel> {

  @Override
  public UserEntity mapFrom(final UserNetworkModel userNetworkModel) {
    UserEntity userEntity = new UserEntity();
    userEntity.setId(userNetworkModel.getId());
    userEntity.setUsername(userNetworkModel.getUsername());
    userEntity.setOldUserName(userNetworkModel.getOldUserName());
    userEntity.setRating(userNetworkModel.getRating());
    userEntity.setAuthorities(userNetworkModel.getAuthorities());
    userEntity.setOnline(userNetworkModel.isOnline());
    userEntity.setAvatarId(userNetworkModel.getAvatarId());
    // Avatar presence is copied as its own flag next to avatarId rather than derived from it, so
    // the two can disagree only if the source already does.
    userEntity.setHasAvatar(userNetworkModel.hasAvatar());
    userEntity.setIsLdapUser(userNetworkModel.isLdapUser());
    userEntity.setVersion(userNetworkModel.getVersion());
    userEntity.setFirstName(userNetworkModel.getFirstName());
    userEntity.setLastName(userNetworkModel.getLastName());
    userEntity.setAboutMe(userNetworkModel.getAboutMe());
    userEntity.setEmail(userNetworkModel.getEmail());
    userEntity.setSkype(userNetworkModel.getSkype());
    userEntity.setPhone(userNetworkModel.getPhone());
    userEntity.setWhatIDo(userNetworkModel.getWhatIDo());
    userEntity.setTimezone(userNetworkModel.getTimezone());
    userEntity.setWhereIAm(userNetworkModel.getWhereIAm());
    userEntity.setDepartment(userNetworkModel.getDepartment());
    userEntity.setSupervisor(userNetworkModel.getSupervisor());
    userEntity.setOwnRoomId(userNetworkModel.getOwnRoomId());
    userEntity.setGravatarUrl(userNetworkModel.getGravatarUrl());
    userEntity.setNotDisturb(userNetworkModel.isNotDisturb());
    userEntity.setMuted(userNetworkModel.isMuted());
    userEntity.setLocked(userNetworkModel.isLocked());
    return userEntity;
  }

  @Override
  public UserNetworkModel mapTo(UserEntity userEntity) {
    final UserNetworkModel userNetworkModel = new UserNetworkModel();
    userNetworkModel.setId(userEntity.getId());
    userNetworkModel.setUsername(userEntity.getUsername());
    userNetworkModel.setOldUserName(userEntity.getOldUserName());
    userNetworkModel.setRating(userEntity.getRating());
    userNetworkModel.setAuthorities(userEntity.getAuthorities());
    userNetworkModel.setOnline(userEntity.isOnline());
    userNetworkModel.setAvatarId(userEntity.getAvatarId());
    userNetworkModel.setHasAvatar(userEntity.hasAvatar());
    userNetworkModel.setIsLdapUser(userEntity.isLdapUser());
    userNetworkModel.setVersion(userEntity.getVersion());
    userNetworkModel.setFirstName(userEntity.getFirstName());
    userNetworkModel.setLastName(userEntity.getLastName());
    userNetworkModel.setAboutMe(userEntity.getAboutMe());
    userNetworkModel.setEmail(userEntity.getEmail());
    userNetworkModel.setSkype(userEntity.getSkype());
    userNetworkModel.setPhone(userEntity.getPhone());
    userNetworkModel.setWhatIDo(userEntity.getWhatIDo());
    userNetworkModel.setTimezone(userEntity.getTimezone());
    userNetworkModel.setWhereIAm(userEntity.getWhereIAm());
    userNetworkModel.setDepartment(userEntity.getDepartment());
    userNetworkModel.setSupervisor(userEntity.getSupervisor());
    userNetworkModel.setOwnRoomId(userEntity.getOwnRoomId());
    userNetworkModel.setGravatarUrl(userEntity.getGravatarUrl());
    userNetworkModel.setNotDisturb(userEntity.isNotDisturb());
    userNetworkModel.setMuted(userEntity.isMuted());
    userNetworkModel.setLocked(userEntity.isLocked());
    return userNetworkModel;
  }
}
