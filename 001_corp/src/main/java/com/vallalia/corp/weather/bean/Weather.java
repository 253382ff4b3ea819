/*
 * Serializable value object carrying one weather record for a city: condition symbol, current and
 * daily extreme temperatures, wind, humidity and a date text.
 */
package com.vallalia.corp.weather.bean;

import java.io.Serializable;

public class Weather implements Serializable {
    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1985165475234910535L;

    private String city;
    private String symbol;
    /**
     * Temperatures are boxed Integer, so an unknown value stays null instead of reading as 0
     * degrees.
     */
    private Integer currTemperature;
    private Integer maxTemperature;
    private Integer minTemperature;
    private String windDirection;
    private String windPower;
    /**
     * 湿度
     */
    private String humidity;
    /**
     * Date is kept as preformatted text; nothing here parses or checks its format.
     */
    private String dateStr;

    public String getCity() {
        return city;
    }

    /**
     * Setters return this for chaining, e.g. new
     * Weather().setCity(c).setMinTemperature(-2).setMaxTemperature(5) fills three fields in one
     * expression.
     */
    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public Weather setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public Integer getCurrTemperature() {
        return currTemperature;
    }

    /**
     * No check ties current to min or max; any Integer, including null, is accepted.
     */
    public Weather setCurrTemperature(Integer currTemperature) {
        this.currTemperature = currTemperature;
        return this;
    }

    public Integer getMaxTemperature() {
        return maxTemperature;
    }

    public Weather setMaxTemperature(Integer maxTemperature) {
        this.maxTemperature = maxTemperature;
        return this;
    }

    public Integer getMinTemperature() {
        return minTemperature;
    }

    public Weather setMinTemperature(Integer minTemperature) {
        this.minTemperature = minTemperature;
        return this;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public Weather setWindDirection(String windDirection) {
        this.windDirection = windDirection;
        return this;
    }

    public String getWindPower() {
        return windPower;
    }

    public Weather setWindPower(String windPower) {
        this.windPower = windPower;
        return this;
    }

    public String getHumidity() {
        return humidity;
    }

    public Weather setHumidity(String humidity) {
        this.humidity = humidity;
        return this;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Weather setDateStr(String dateStr) {
        this.dateStr = dateStr;
        return this;
    }

    @Override
    public String toString() {
        // Lists all nine fields, quoting the string ones; nulls print as the word null.
        return "Weather{" +
                "city='" + city + '\'' +
                ", symbol='" + symbol + '\'' +
                ", currTemperature=" + currTemperature +
                ", maxTemperature=" + maxTemperature +
                ", minTemperature=" + minTemperature +
                ", windDirection='" + windDirection + '\'' +
                ", windPower='" + windPower + '\'' +
                ", humidity='" + humidity + '\'' +
                ", dateStr='" + dateStr + '\'' +
                '}';
    }
}
