/*
 * A serializable node of an application's group hierarchy, holding its own code, the application
 * it belongs to, its parent's code and a display name. The hierarchy exists only through
 * parentCode matching another Group's code. Nothing here checks that the parent exists or belongs
 * to the same application.
 */
package com.vallalia.corp.appcenter.group;

import java.io.Serializable;

/**
 * 应用组群. parentCode is null for the root group of an application. Setters return this.
 */
public class Group implements Serializable {
    private static final long serialVersionUID = 2871639450186223714L;

    private String code;
    private String appCode;
    /**
     * Holds a code, not a Group reference, so serializing one Group never pulls in its ancestors,
     * and a tree must be rebuilt by matching codes.
     */
    private String parentCode;
    private String name;

    public String getCode() {
        return code;
    }

    public Group setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAppCode() {
        return appCode;
    }

    public Group setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public String getParentCode() {
        return parentCode;
    }

    public Group setParentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    public String getName() {
        return name;
    }

    public Group setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "Group{" +
                "code='" + code + '\'' +
                ", appCode='" + appCode + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
