/*
 * Runtime-retained scope annotation; every binding under it is created once per owning component
 * instance.
 */
package com.alreto.aimprosoftchat.injectors.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NotificationsSettingsScope {
}
