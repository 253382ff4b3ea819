/*
 * A serializable record of one server of an application, holding the owning application's code, a
 * host, a port and one of three deployment types. Nothing checks the values. Until they are set,
 * port reads 0 and type reads null, and toString prints all four fields as they stand.
 */
package com.vallalia.corp.appcenter.app;

import java.io.Serializable;

/**
 * 应用服务器, identified by (appCode, host, port). Setters return this.
 */
public class ApplicationServer implements Serializable {
    private static final long serialVersionUID = -6284017354937261920L;

    /**
     * 服务器类型
     */
    public enum Type {
        /**
         * Enum constants serialize and convert by name through name() and valueOf. Renaming one
         * breaks values already stored or sent, and the lower-case spelling is what a string must
         * match exactly.
         */
        dev,

        beta,

        prod
    }

    private String appCode;
    private String host;
    /**
     * An int, so a server whose port was never set reports 0 rather than null.
     */
    private int port;
    private Type type;

    public String getAppCode() {
        return appCode;
    }

    public ApplicationServer setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public String getHost() {
        return host;
    }

    public ApplicationServer setHost(String host) {
        this.host = host;
        return this;
    }

    public int getPort() {
        return port;
    }

    public ApplicationServer setPort(int port) {
        this.port = port;
        return this;
    }

    public Type getType() {
        return type;
    }

    public ApplicationServer setType(Type type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "ApplicationServer{" +
                "appCode='" + appCode + '\'' +
                ", host='" + host + '\'' +
                ", port=" + port +
                ", type=" + type +
                '}';
    }
}
