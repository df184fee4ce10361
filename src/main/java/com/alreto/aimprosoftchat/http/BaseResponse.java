/*
 * Holds one value of type T, set once and read through body().
 */
package com.alreto.aimprosoftchat.http;

public class BaseResponse<T> {

    private T body;

    public BaseResponse(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
