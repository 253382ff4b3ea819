package com.vallalia.corp.weather.api;

public interface IpToCityService {
    /**
     * return city or null is not resolve the ip
     * @param ip
     * @return
     */
    City getCityFromIp(String ip);
}
