package com.elderix.tutuyue.bean;

/**
 * A version offered for update: its name and the address of its package.
 */
public class VersionEntity {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
