package com.vallalia.corp.stub;

import static com.vallalia.corp.publicservice.common.bean.DubboConstants.GROUP;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.R_PROTOCOL;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.VERSION;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;
import com.vallalia.corp.appcenter.app.ApplicationManager;
import com.vallalia.corp.appcenter.app.ApplicationServerManager;
import com.vallalia.corp.appcenter.group.GroupManager;
import com.vallalia.corp.oig.api.OrderIDGeneratorService;
import com.vallalia.corp.weather.api.IpToCityService;
import com.vallalia.corp.weather.api.WeatherService;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * Stand-in for the servers behind the public-service API: a real ZooKeeper on 127.0.0.1:2181, the six
 * services over Dubbo on 127.0.0.1:20880, and the cactus app-check server on 127.0.0.1:8023.
 */
public class PublicServiceStub {

    public static void main(String[] args) throws Exception {
        File dir = Files.createTempDirectory("zk").toFile();
        ServerCnxnFactory zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 2181), 60);
        zookeeper.startup(new ZooKeeperServer(dir, dir, 2000));

        WeatherStub weather = new WeatherStub();
        export(IpToCityService.class, weather);
        export(WeatherService.class, weather);
        export(OrderIDGeneratorService.class, new OrderIDGeneratorStub());
        export(ApplicationManager.class, new AppCenterStub.Applications());
        export(ApplicationServerManager.class, new AppCenterStub.Servers());
        export(GroupManager.class, new AppCenterStub.Groups());

        HttpServer cactus = HttpServer.create(new InetSocketAddress("127.0.0.1", 8023), 0);
        cactus.createContext("/api/app/check", exchange -> {
            byte[] body = ByteStreams.toByteArray(exchange.getRequestBody());
            byte[] query = ("query: " + exchange.getRequestURI().getRawQuery() + "\nbody: ").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, query.length + body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(query);
                out.write(body);
            }
        });
        cactus.start();
        System.out.println("stand-in ready: ZooKeeper 127.0.0.1:2181, Dubbo 127.0.0.1:20880, cactus 127.0.0.1:8023");
    }

    private static <T> void export(Class<T> type, T ref) {
        ApplicationConfig application = new ApplicationConfig("public-service-stub");
        // leaves Dubbo's QoS port to a caller on this machine
        application.setQosEnable(false);
        RegistryConfig registry = new RegistryConfig("127.0.0.1:2181");
        registry.setProtocol(R_PROTOCOL);
        registry.setGroup(GROUP);
        ProtocolConfig protocol = new ProtocolConfig("dubbo", 20880);
        protocol.setHost("127.0.0.1");

        ServiceConfig<T> service = new ServiceConfig<T>();
        service.setApplication(application);
        service.setRegistry(registry);
        service.setProtocol(protocol);
        service.setVersion(VERSION);
        service.setInterface(type);
        service.setRef(ref);
        service.export();
    }
}
