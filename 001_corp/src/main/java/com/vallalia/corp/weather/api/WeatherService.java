/*
 * Declares lookups of current weather and three-day forecasts, each keyed either by client IP or
 * by city name.
 */
package com.vallalia.corp.weather.api;

import com.vallalia.corp.weather.bean.Weather;

import java.util.List;

public interface WeatherService {
    Weather getCurrentWeatherByIp(String ip);

    Weather getCurrentWeatherByCity(String city);

    List<Weather> get3DayForecastByIp(String ip);

    List<Weather> get3DayForecastByCity(String city);
}
