/*
 * A serializable value holding an application's code and its name. Nothing validates either field,
 * so both may be null; toString then prints code='null', with the word null inside the quotes.
 */
package com.vallalia.corp.appcenter.app;

import java.io.Serializable;

/**
 * 应用. Setters return this so that values can be set in one chained expression.
 */
public class Application implements Serializable {
    /**
     * Fixed, so serialized Applications stay readable between builds as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 4032710928475813365L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public Application setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public Application setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "Application{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
