/*
 * Carries a search query, a result size and a message flag in package-private fields with no
 * getters; the shorter constructors fill in HttpUtils.DEFAULT_SEARCH_SIZE and, when it is omitted,
 * set isMessage to true.
 */
package com.alreto.aimprosoftchat.mvp.models;

import com.alreto.aimprosoftchat.utils.HttpUtils;

public class SearchRequestBody {

    String message;
    int size;
    boolean isMessage;

    public SearchRequestBody(String message) {
        this(message, HttpUtils.DEFAULT_SEARCH_SIZE,true);
    }

    public SearchRequestBody(String message, boolean isMessage){
        this(message,HttpUtils.DEFAULT_SEARCH_SIZE,isMessage);
    }

    public SearchRequestBody(String message, int size, boolean isMessage) {
        this.message = message;
        this.size = size;
        this.isMessage = isMessage;
    }
}
