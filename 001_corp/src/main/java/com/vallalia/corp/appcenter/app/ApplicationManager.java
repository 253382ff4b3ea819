package com.vallalia.corp.appcenter.app;

import com.vallalia.base.meerkat.service.query.ListQuery;
import com.vallalia.base.meerkat.service.query.ListResult;
import com.vallalia.base.meerkat.service.query.Query;

/**
 * 应用管理组件. <br>
 *
 */
public interface ApplicationManager {

    /**
     * get application by code
     * @param code
     * @return
     */
    Application getAppByCode(String code);

    /**
     * get application by code(可使用的数据源由from指定)
     * @param code
     * @param from 数据源
     * @return
     */
    Application getAppByCode(String code, Query.From from);

    /**
     * list pagination
     * @param query
     * @return
     */
    ListResult<Application> list(ListQuery<?> query);

}
