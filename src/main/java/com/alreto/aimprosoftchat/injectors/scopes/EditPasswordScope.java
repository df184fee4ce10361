/*
 * Runtime-retained scope qualifier grouping bindings that share a single component lifetime.
 */
package com.alreto.aimprosoftchat.injectors.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface EditPasswordScope {
}
