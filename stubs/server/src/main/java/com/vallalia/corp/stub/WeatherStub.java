package com.vallalia.corp.stub;

import com.vallalia.corp.weather.api.City;
import com.vallalia.corp.weather.api.IpToCityService;
import com.vallalia.corp.weather.api.WeatherService;
import com.vallalia.corp.weather.bean.Weather;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the weather servers: a few IP prefixes and the weather of their cities.
 */
public class WeatherStub implements WeatherService, IpToCityService {

    private static final Map<String, String> CITY_OF_IP_PREFIX = new HashMap<String, String>();
    private static final Map<String, Weather> WEATHER_OF_CITY = new HashMap<String, Weather>();

    static {
        CITY_OF_IP_PREFIX.put("61.135.", "Beijing");
        CITY_OF_IP_PREFIX.put("202.96.", "Shanghai");
        WEATHER_OF_CITY.put("Beijing", new Weather().setCity("Beijing").setSymbol("sunny").setCurrTemperature(3)
                .setMaxTemperature(6).setMinTemperature(-5).setWindDirection("N").setWindPower("3").setHumidity("30%"));
        WEATHER_OF_CITY.put("Shanghai", new Weather().setCity("Shanghai").setSymbol("cloudy").setCurrTemperature(9)
                .setMaxTemperature(11).setMinTemperature(4).setWindDirection("E").setWindPower("2").setHumidity("70%"));
    }

    @Override
    public City getCityFromIp(String ip) {
        for (Map.Entry<String, String> e : CITY_OF_IP_PREFIX.entrySet()) {
            if (ip.startsWith(e.getKey())) {
                return new City().setName(e.getValue());
            }
        }
        return null;
    }

    private String cityName(String ip) {
        City city = getCityFromIp(ip);
        return city == null ? null : city.getName();
    }

    @Override
    public Weather getCurrentWeatherByIp(String ip) {
        return getCurrentWeatherByCity(cityName(ip));
    }

    @Override
    public Weather getCurrentWeatherByCity(String city) {
        List<Weather> forecast = get3DayForecastByCity(city);
        return forecast.isEmpty() ? null : forecast.get(0);
    }

    @Override
    public List<Weather> get3DayForecastByIp(String ip) {
        return get3DayForecastByCity(cityName(ip));
    }

    /**
     * Today's weather, then two days a degree warmer each.
     */
    @Override
    public List<Weather> get3DayForecastByCity(String city) {
        List<Weather> forecast = new ArrayList<Weather>();
        Weather w = WEATHER_OF_CITY.get(city);
        for (int days = 0; w != null && days < 3; days++) {
            forecast.add(new Weather().setCity(city).setSymbol(w.getSymbol()).setCurrTemperature(w.getCurrTemperature() + days)
                    .setMaxTemperature(w.getMaxTemperature() + days).setMinTemperature(w.getMinTemperature() + days)
                    .setWindDirection(w.getWindDirection()).setWindPower(w.getWindPower()).setHumidity(w.getHumidity())
                    .setDateStr(LocalDate.now().plusDays(days).toString()));
        }
        return forecast;
    }
}
