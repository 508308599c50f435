/*
 * Pairs a Gson JsonElement with a token string so the two travel together. Both fields stay null
 * until set.
 */
package com.fenravia.wallet.entity;

import com.google.gson.JsonElement;

public class ResponseWithTokenEntity {
    private JsonElement jsonElement;
    private String token;

    public JsonElement getJsonElement() {
        return jsonElement;
    }

    public String getToken() {
        return token;
    }

    public void setJsonElement(JsonElement jsonElement) {
        this.jsonElement = jsonElement;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
