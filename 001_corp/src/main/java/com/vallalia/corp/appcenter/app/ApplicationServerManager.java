package com.vallalia.corp.appcenter.app;

import com.vallalia.base.meerkat.service.query.ListQuery;
import com.vallalia.base.meerkat.service.query.ListResult;
import com.vallalia.base.meerkat.service.query.Query;

import java.util.List;

/**
 * 应用服务器管理组件. <br>
 *
 */
public interface ApplicationServerManager {

    /**
     * find all servers of application
     * @param appCode
     * @return
     */
    List<ApplicationServer> getAppServers(String appCode);

    /**
     * find all servers of application
     * @param appCode
     * @param type 服务器类型
     * @return
     */
    List<ApplicationServer> getAppServers(String appCode, ApplicationServer.Type type);

    /**
     * get the server by (appCode,host,port)
     * @param appCode
     * @param host
     * @param port
     * @return
     */
    ApplicationServer getAppServer(String appCode, String host, int port);

    /**
     * list pagination.
     * @param query
     * @return
     */
    ListResult<ApplicationServer> list(ListQuery<?> query);

    /**
     * find all servers of application(可使用的数据源由from指定)
     * @param appCode
     * @param from 数据源
     * @return
     */
    List<ApplicationServer> getAppServers(String appCode, Query.From from);

    /**
     * find all servers of application(可使用的数据源由from指定)
     * @param appCode
     * @param type 服务器类型
     * @param from 数据源
     * @return
     */
    List<ApplicationServer> getAppServers(String appCode, ApplicationServer.Type type, Query.From from);

    /**
     * get the server by (appCode,host,port)(可使用的数据源由from指定)
     * @param appCode
     * @param host
     * @param port
     * @param from
     * @return
     */
    ApplicationServer getAppServer(String appCode, String host, int port, Query.From from);

    /**
     * list pagination(可使用的数据源由from指定)
     * @param query
     * @param from
     * @return
     */
    ListResult<ApplicationServer> list(ListQuery<?> query, Query.From from);
}
