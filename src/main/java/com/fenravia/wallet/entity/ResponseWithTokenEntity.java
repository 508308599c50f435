package com.fenravia.wallet.entity;

import com.google.gson.i;

/**
 * This plain holder pairs jsonElement with token. Both stay null until set.
 */
public class ResponseWithTokenEntity {
    private i jsonElement;
    private String token;

    public i getJsonElement() {
        return jsonElement;
    }

    public String getToken() {
        return token;
    }

    public void setJsonElement(i jsonElement) {
        this.jsonElement = jsonElement;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
