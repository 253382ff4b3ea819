package com.vallalia.corp.appcenter.group;

import com.vallalia.base.meerkat.service.query.ListQuery;
import com.vallalia.base.meerkat.service.query.ListResult;

import qunar.api.tree.TreeNode;

/**
 * 应用组群管理组件. <br>
 *
 */
public interface GroupManager {

    /**
     * get the tree of the hierarchical group.
     * @param appCode
     * @return root node
     */
    TreeNode<Group> getTree(String appCode);

    /**
     * get the group by code
     * @param code
     * @return
     */
    Group getGroupByCode(String code);

    /**
     * list pagination
     * @param query
     * @return
     */
    ListResult<Group> list(ListQuery<?> query);

}
