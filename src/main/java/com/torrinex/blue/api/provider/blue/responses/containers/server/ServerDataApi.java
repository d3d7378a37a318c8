package com.torrinex.blue.api.provider.blue.responses.containers.server;

import com.google.gson.annotations.SerializedName;

/**
 * One server of the server-list response ("ServerList"), and the server the Retrofit clients are
 * built for: its display name, base url, whether it is a developer server (longer timeouts) and its
 * environment name (see ServerEnvironment).
 */
public class ServerDataApi {

    @SerializedName("Name")
    private final String name;

    @SerializedName("Url")
    private final String url;

    @SerializedName("IsDeveloper")
    private final boolean isDeveloper;

    @SerializedName("Environment")
    private final String environment;

    public ServerDataApi(String name, String url, boolean isDeveloper, String environment) {
        this.name = name;
        this.url = url;
        this.isDeveloper = isDeveloper;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDeveloper() {
        return isDeveloper;
    }

    public String getEnvironment() {
        return environment;
    }
}
