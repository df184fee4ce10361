/*
 * Request parameters whose flow is a CommonRepositoryRequestFlow, the type the request classes
 * switch on. The one-argument constructor passes no request data.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

public class CommonRepositoryRequestParams<Request> extends RepositoryRequestParams<Request, CommonRepositoryRequestFlow> {

    public CommonRepositoryRequestParams(final CommonRepositoryRequestFlow requestFlow) {
        super(requestFlow);
    }

    public CommonRepositoryRequestParams(final CommonRepositoryRequestFlow requestFlow, final Request requestData) {
        super(requestFlow, requestData);
    }
}
