package com.vallalia.corp.publicservice.common.bean;

/**
 * Dubbo Service发布相关配置
 */
public class DubboConstants {
    /** 接口 版本号，用于接口多版本 */
    public static final String VERSION = "1.0.0";

    /** 分组 */
    public static final String GROUP = "tc_public_service";

    /** 部门 */
    public static final String ORG = "TC";

    /** 负责人 */
    public static final String OWNER = "sample.owner";

    /** 注册中心协议 */
    public static final String R_PROTOCOL = "zookeeper";

}
