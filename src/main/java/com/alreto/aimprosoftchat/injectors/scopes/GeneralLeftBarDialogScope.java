/*
 * Scope annotation retained at runtime; bindings marked with it share their component's single
 * lifetime.
 */
package com.alreto.aimprosoftchat.injectors.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GeneralLeftBarDialogScope {
}
