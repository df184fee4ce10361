/*
 * Scope annotation kept at runtime, binding scoped objects to their component's lifetime.
 */
package com.alreto.aimprosoftchat.injectors.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FilePickerScope {
}
