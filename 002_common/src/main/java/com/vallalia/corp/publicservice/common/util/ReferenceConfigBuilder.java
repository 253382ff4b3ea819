/*
 * Assembles a Dubbo consumer ReferenceConfig for one interface from an application name, a
 * registry address string and shared constants for owner, organization, registry protocol and
 * service version. A builder comes from the static factory and may get a registry group through
 * withDubboGroup. build then creates fresh application, registry and reference configs on every
 * call without connecting; only the group can vary between builds.
 */
package com.vallalia.corp.publicservice.common.util;

import static com.vallalia.corp.publicservice.common.bean.DubboConstants.GROUP;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.ORG;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.OWNER;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.R_PROTOCOL;
import static com.vallalia.corp.publicservice.common.bean.DubboConstants.VERSION;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.google.common.base.Strings;

public class ReferenceConfigBuilder {
    private final String appName;
    private final String enviromentAdds;
    private final Class clazz;
    /**
     * Optional; build falls back to GROUP when this is null or empty.
     */
    private String group;

    private ReferenceConfigBuilder(String appName, String enviromentAdds, Class clazz) {
        this.appName = appName;
        this.enviromentAdds = enviromentAdds;
        this.clazz = clazz;
    }

    public ReferenceConfigBuilder withDubboGroup(String group) {
        this.group = group;
        return this;
    }


    public static ReferenceConfigBuilder getReferenceConfigBuilder(String appName, String enviromentAdds, Class clazz) {
        return new ReferenceConfigBuilder(appName, enviromentAdds, clazz);
    }


    public <T> ReferenceConfig<T> build() {
        ApplicationConfig applicationConfig = new ApplicationConfig(appName);
        applicationConfig.setOwner(OWNER);
        applicationConfig.setOrganization(ORG);

        RegistryConfig registryConfig = new RegistryConfig(enviromentAdds);
        // For example, an empty string or no withDubboGroup call gives GROUP, while
        // withDubboGroup("x") gives "x".
        registryConfig.setGroup(Strings.isNullOrEmpty(group) ? GROUP : group);
        registryConfig.setProtocol(R_PROTOCOL);

        ReferenceConfig<T> referenceConfig = new ReferenceConfig<T>();
        referenceConfig.setApplication(applicationConfig);
        referenceConfig.setRegistry(registryConfig);
        // Every reference requests version VERSION, so only providers published under that version
        // match.
        referenceConfig.setVersion(VERSION);

        referenceConfig.setInterface(clazz);
        return referenceConfig;
    }

}
