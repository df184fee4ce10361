/*
 * Holds a request's flow selector and optional payload; the flow is fixed at construction, while
 * the payload can be replaced later and stays null when only the one-argument constructor is used.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

public class RepositoryRequestParams<Request, Flow> {

    private Flow requestFlow;
    private Request requestData;

    public RepositoryRequestParams(final Flow requestFlow) {
        this.requestFlow = requestFlow;
    }

    public RepositoryRequestParams(final Flow requestFlow, final Request requestData) {
        this(requestFlow);
        this.requestData = requestData;
    }

    public Flow getRequestFlow() {
        return requestFlow;
    }

    public Request getRequestData() {
        return requestData;
    }

    public void setRequestData(Request requestData) {
        this.requestData = requestData;
    }
}
