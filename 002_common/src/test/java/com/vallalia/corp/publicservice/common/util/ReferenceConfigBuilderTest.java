/*
 * Checks that a reference from ReferenceConfigBuilder reaches a provider through ZooKeeper, and
 * that it finds none once its Dubbo group is changed. Before the tests run, an in-process
 * ZooKeeper server and a Dubbo provider of IpToCityService are started once, on the loopback
 * address, and both tests share them. The provider answers "city of " plus the IP it is given, so
 * a matching reply shows the call crossed the registry to the provider.
 */
package com.vallalia.corp.publicservice.common.util;

import static com.vallalia.corp.publicservice.common.bean.DubboConstants.GROUP;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.R_PROTOCOL;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.VERSION;
import static org.junit.Assert.assertEquals;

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
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays the remote side: a ZooKeeper server and an IpToCityService provider on 127.0.0.1.
 */
public class ReferenceConfigBuilderTest {

    /**
     * The registry's host:port, set once in startRemoteSide and read by both tests.
     */
    private static String registry;

    @BeforeClass
    public static void startRemoteSide() throws Exception {
        // One temporary directory serves as both the snapshot and the transaction log directory of
        // the ZooKeeper server.
        File dir = Files.createTempDirectory("zk").toFile();
        // Port 0 picks a free port, and the 10 limits client connections per host.
        ServerCnxnFactory zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 10);
        zookeeper.startup(new ZooKeeperServer(dir, dir, 2000));
        // Built from the port actually bound, since it is not known in advance.
        registry = "127.0.0.1:" + zookeeper.getLocalPort();

        RegistryConfig registryConfig = new RegistryConfig(registry);
        // Registry protocol, group and version are the shared DubboConstants values. A reference
        // must match all three to see this provider, and the second test relies on a group
        // mismatch.
        registryConfig.setProtocol(R_PROTOCOL);
        registryConfig.setGroup(GROUP);
        // Binding port 0 and closing the socket at once only learns a free port number for the
        // Dubbo protocol.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        ProtocolConfig protocol = new ProtocolConfig("dubbo", socket.getLocalPort());
        protocol.setHost("127.0.0.1");
        ServiceConfig<IpToCityService> service = new ServiceConfig<IpToCityService>();
        service.setApplication(new ApplicationConfig("weather-provider"));
        service.setRegistry(registryConfig);
        service.setProtocol(protocol);
        service.setVersion(VERSION);
        // else Dubbo hands a reference in the same JVM the local export and skips the registry
        service.setScope("remote");
        service.setInterface(IpToCityService.class);
        // The lambda implements getCityFromIp. Export then starts the server and registers the
        // provider in ZooKeeper.
        service.setRef(ip -> new City().setName("city of " + ip));
        service.export();
    }

    @Test
    public void defaultGroupReachesProvider() {
        IpToCityService cities = ReferenceConfigBuilder
                .getReferenceConfigBuilder("weather-client", registry, IpToCityService.class)
                .<IpToCityService>build().get();
        assertEquals("city of 1.2.3.4", cities.getCityFromIp("1.2.3.4").getName());
    }

    @Test(expected = IllegalStateException.class)
    public void otherGroupFindsNoProvider() {
        // The reference asks for a group that has no provider. The test expects get() to throw
        // IllegalStateException, which is how Dubbo reports that no provider is available when the
        // reference checks for one.
        ReferenceConfigBuilder.getReferenceConfigBuilder("weather-client", registry, IpToCityService.class)
                .withDubboGroup("another_group").build().get();
    }
}
