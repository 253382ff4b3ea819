package com.vallalia.corp.publicservice.common.bean;

/**
 * Each constant holds a comma-separated list of ZooKeeper host:port entries for that environment's
 * registry.
 */
public enum Environment {
    // dev 环境 ZK
    DEV("zk1.dev.example:2181"),
    // beta 环境 ZK
    BETA("zk1.beta.example:2181,zk2.beta.example:2181,zk3.beta.example:2181"),
    // cn1 环境 ZK
    CN1("zk1.cn1.example:2181,zk2.cn1.example:2181,zk3.cn1.example:2181,zk4.cn1.example:2181,zk5.cn1.example:2181"),
    // cn6 环境 ZK
    CN6("zk1.cn6.example:2181,zk2.cn6.example:2181,zk3.cn6.example:2181,zk4.cn6.example:2181,zk5.cn6.example:2181"),
    // cn8 环境 ZK
    CN8("zk1.cn8.example:2181,zk2.cn8.example:2181,zk3.cn8.example:2181,zk4.cn8.example:2181,zk5.cn8.example:2181");


    Environment(String zkAddress) {
        this.zkAddress = zkAddress;
    }

    public final String zkAddress;
}
