/*
 * Calls every public-service API and prints each result: weather and IP-to-city lookups, order-ID
 * generation and syscode checks, and application, server and group queries. Each interface gets
 * its own reference, built by ReferenceConfigBuilder for the application name "example" against
 * Environment.DEV's ZooKeeper address. A call fails if no provider of that interface is registered
 * there.
 */
package com.vallalia.corp.example;

import com.vallalia.base.meerkat.service.query.ListQuery;
import com.vallalia.corp.appcenter.app.ApplicationManager;
import com.vallalia.corp.appcenter.app.ApplicationServer;
import com.vallalia.corp.appcenter.app.ApplicationServerManager;
import com.vallalia.corp.appcenter.group.GroupManager;
import com.vallalia.corp.oig.api.OrderIDGeneratorService;
import com.vallalia.corp.publicservice.common.bean.Environment;
import com.vallalia.corp.publicservice.common.util.ReferenceConfigBuilder;
import com.vallalia.corp.weather.api.IpToCityService;
import com.vallalia.corp.weather.api.WeatherService;

/**
 * A caller of the public services: a reference to each API interface over the dev registry.
 */
public class PublicServiceExample {

    /**
     * The explicit type argument lets get() return T without a cast. Each call builds a new
     * reference, so the same interface asked for twice gets two proxies.
     */
    private static <T> T reference(Class<T> clazz) {
        return ReferenceConfigBuilder.getReferenceConfigBuilder("example", Environment.DEV.zkAddress, clazz)
                .<T>build().get();
    }

    public static void main(String[] args) {
        WeatherService weather = reference(WeatherService.class);
        // Results print through their toString, and a null result prints as null.
        System.out.println(weather.getCurrentWeatherByCity("Shanghai"));
        System.out.println(weather.getCurrentWeatherByIp("61.135.169.121"));
        System.out.println(weather.get3DayForecastByCity("Beijing"));
        System.out.println(reference(IpToCityService.class).getCityFromIp("202.96.209.5"));

        OrderIDGeneratorService orderIds = reference(OrderIDGeneratorService.class);
        System.out.println(orderIds.generateOrderId("hotel"));
        System.out.println(orderIds.generateOrderIdWithSuffix("hotel", 4, 20));
        System.out.println(orderIds.checkSyscodeExist("hotel", "req-1"));
        System.out.println(orderIds.checkSyscodeAndSuffixLength("hotel", "0001", 20));

        ApplicationManager apps = reference(ApplicationManager.class);
        ApplicationServerManager servers = reference(ApplicationServerManager.class);
        System.out.println(apps.getAppByCode("hotel_search"));
        System.out.println(servers.getAppServers("hotel_search"));
        // The two-argument overload narrows the servers to the given ApplicationServer.Type.
        System.out.println(servers.getAppServers("hotel_search", ApplicationServer.Type.prod));
        System.out.println(servers.getAppServer("hotel_search", "hs2.example", 8081));
        System.out.println(reference(GroupManager.class).getTree("hotel_search"));
        System.out.println(apps.list(new ListQuery<Object>(0, 1)));

        // a mistake that the service answers: an unknown syscode
        System.out.println(orderIds.checkSyscodeExist("boat", "req-2"));
        // Ends the JVM outright, whatever threads the references may have left running.
        System.exit(0);
    }
}
