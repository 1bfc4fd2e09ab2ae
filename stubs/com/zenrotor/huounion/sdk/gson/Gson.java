// Stand-in for the union SDK's bundled Gson; not the real SDK. It hands on to com.google.code.gson.
package com.zenrotor.huounion.sdk.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
