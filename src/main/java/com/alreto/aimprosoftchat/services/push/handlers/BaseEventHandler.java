/*
 * Common base for push event handlers that gives each handler instance its own RequestExecutor,
 * used to run use cases with success and error callbacks.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor;
import com.alreto.aimprosoftchat.services.push.PushEventHandler;

public abstract class BaseEventHandler<T> implements PushEventHandler<T> {
    protected RequestExecutor requestExecutor = new RequestExecutor();
}
