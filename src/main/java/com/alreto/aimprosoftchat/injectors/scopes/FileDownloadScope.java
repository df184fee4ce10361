/*
 * Runtime-retained scope; each component using it keeps one instance per scoped binding.
 */
package com.alreto.aimprosoftchat.injectors.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FileDownloadScope {
}
