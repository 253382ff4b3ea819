package com.vallalia.corp.publicservice.common.util;

import static com.vallalia.corp.publicservice.common.bean.DubboConstants.GROUP;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.R_PROTOCOL;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.VERSION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.vallalia.corp.weather.api.City;
import com.vallalia.corp.weather.api.IpToCityService;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays the remote side: a ZooKeeper server and an IpToCityService provider, both on 127.0.0.1.
 */
public class ReferenceConfigBuilderTest {

    private static ServerCnxnFactory zookeeper;
    private static ServiceConfig<IpToCityService> service;
    private static String registry;

    private static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }

    @BeforeClass
    public static void startRemoteSide() throws Exception {
        File dir = Files.createTempDirectory("zk").toFile();
        int zkPort = freePort();
        zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", zkPort), 10);
        zookeeper.startup(new ZooKeeperServer(dir, dir, 2000));
        registry = "127.0.0.1:" + zkPort;

        RegistryConfig registryConfig = new RegistryConfig(registry);
        registryConfig.setProtocol(R_PROTOCOL);
        registryConfig.setGroup(GROUP);
        ProtocolConfig protocol = new ProtocolConfig("dubbo", freePort());
        protocol.setHost("127.0.0.1");

        service = new ServiceConfig<IpToCityService>();
        service.setApplication(new ApplicationConfig("weather-provider"));
        service.setRegistry(registryConfig);
        service.setProtocol(protocol);
        service.setVersion(VERSION);
        // without it Dubbo hands a reference in the same JVM the local export and skips the registry
        service.setScope("remote");
        service.setInterface(IpToCityService.class);
        service.setRef(new IpToCityService() {
            @Override
            public City getCityFromIp(String ip) {
                return new City().setName("city of " + ip);
            }
        });
        service.export();
    }

    @AfterClass
    public static void stopRemoteSide() {
        service.unexport();
        zookeeper.shutdown();
    }

    @Test
    public void referenceReachesProviderOfDefaultGroup() {
        IpToCityService cities = ReferenceConfigBuilder
                .getReferenceConfigBuilder("weather-client", registry, IpToCityService.class)
                .<IpToCityService>build().get();
        assertEquals("city of 1.2.3.4", cities.getCityFromIp("1.2.3.4").getName());
    }

    @Test
    public void otherGroupFindsNoProvider() {
        try {
            ReferenceConfigBuilder.getReferenceConfigBuilder("weather-client", registry, IpToCityService.class)
                    .withDubboGroup("another_group").build().get();
            fail("a reference of another group found a provider");
        } catch (IllegalStateException expected) {
        }
    }
}
