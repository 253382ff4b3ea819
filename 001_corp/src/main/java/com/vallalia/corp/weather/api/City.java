/*
 * A serializable wrapper around one unchecked, possibly null city name, which toString prints as
 * City{name='...'}.
 */
package com.vallalia.corp.weather.api;

import java.io.Serializable;

/**
 * A city; its name is what WeatherService's ByCity methods take. Setters return this.
 */
public class City implements Serializable {
    private static final long serialVersionUID = -3407125916832740158L;

    private String name;

    public String getName() {
        return name;
    }

    public City setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                '}';
    }
}
