package com.vallalia.corp.stub;

import com.vallalia.base.meerkat.service.query.ListQuery;
import com.vallalia.base.meerkat.service.query.ListResult;
import com.vallalia.base.meerkat.service.query.Query;
import com.vallalia.corp.appcenter.app.Application;
import com.vallalia.corp.appcenter.app.ApplicationManager;
import com.vallalia.corp.appcenter.app.ApplicationServer;
import com.vallalia.corp.appcenter.app.ApplicationServer.Type;
import com.vallalia.corp.appcenter.app.ApplicationServerManager;
import com.vallalia.corp.appcenter.group.Group;
import com.vallalia.corp.appcenter.group.GroupManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import qunar.api.tree.TreeNode;

/**
 * Stand-in for the app-center servers: two applications, their servers and groups. Every Query.From
 * answers from the same data.
 */
public class AppCenterStub {

    private static final List<Application> APPS = Arrays.asList(
            new Application().setCode("hotel_search").setName("Hotel search"),
            new Application().setCode("flight_order").setName("Flight order"));

    private static final List<ApplicationServer> SERVERS = Arrays.asList(
            new ApplicationServer().setAppCode("hotel_search").setHost("hs1.dev.example").setPort(8080).setType(Type.dev),
            new ApplicationServer().setAppCode("hotel_search").setHost("hs2.example").setPort(8080).setType(Type.prod),
            new ApplicationServer().setAppCode("hotel_search").setHost("hs2.example").setPort(8081).setType(Type.prod));

    private static final List<Group> GROUPS = Arrays.asList(
            new Group().setAppCode("hotel_search").setCode("hs").setName("Hotel search"),
            new Group().setAppCode("hotel_search").setCode("hs_web").setParentCode("hs").setName("Web"),
            new Group().setAppCode("hotel_search").setCode("hs_job").setParentCode("hs").setName("Jobs"));

    private static <T> List<T> filter(List<T> all, Predicate<T> predicate) {
        return all.stream().filter(predicate).collect(Collectors.toList());
    }

    private static <T> T first(List<T> all, Predicate<T> predicate) {
        return all.stream().filter(predicate).findFirst().orElse(null);
    }

    private static <T> ListResult<T> page(List<T> all, ListQuery<?> query) {
        int from = Math.min(query.getOffset(), all.size());
        int to = Math.min(from + query.getLimit(), all.size());
        return new ListResult<T>(new ArrayList<T>(all.subList(from, to)), all.size());
    }

    public static class Applications implements ApplicationManager {
        @Override
        public Application getAppByCode(String code) {
            return first(APPS, a -> a.getCode().equals(code));
        }

        @Override
        public Application getAppByCode(String code, Query.From from) {
            return getAppByCode(code);
        }

        @Override
        public ListResult<Application> list(ListQuery<?> query) {
            return page(APPS, query);
        }
    }

    public static class Servers implements ApplicationServerManager {
        @Override
        public List<ApplicationServer> getAppServers(String appCode) {
            return filter(SERVERS, s -> s.getAppCode().equals(appCode));
        }

        @Override
        public List<ApplicationServer> getAppServers(String appCode, Type type) {
            return filter(SERVERS, s -> s.getAppCode().equals(appCode) && s.getType() == type);
        }

        @Override
        public ApplicationServer getAppServer(String appCode, String host, int port) {
            return first(SERVERS, s -> s.getAppCode().equals(appCode) && s.getHost().equals(host) && s.getPort() == port);
        }

        @Override
        public ListResult<ApplicationServer> list(ListQuery<?> query) {
            return page(SERVERS, query);
        }

        @Override
        public List<ApplicationServer> getAppServers(String appCode, Query.From from) {
            return getAppServers(appCode);
        }

        @Override
        public List<ApplicationServer> getAppServers(String appCode, Type type, Query.From from) {
            return getAppServers(appCode, type);
        }

        @Override
        public ApplicationServer getAppServer(String appCode, String host, int port, Query.From from) {
            return getAppServer(appCode, host, port);
        }

        @Override
        public ListResult<ApplicationServer> list(ListQuery<?> query, Query.From from) {
            return list(query);
        }
    }

    public static class Groups implements GroupManager {
        @Override
        public TreeNode<Group> getTree(String appCode) {
            Group root = first(GROUPS, g -> g.getAppCode().equals(appCode) && g.getParentCode() == null);
            return root == null ? null : node(root);
        }

        private static TreeNode<Group> node(Group group) {
            TreeNode<Group> node = new TreeNode<Group>(group);
            filter(GROUPS, g -> group.getCode().equals(g.getParentCode())).forEach(g -> node.addChild(node(g)));
            return node;
        }

        @Override
        public Group getGroupByCode(String code) {
            return first(GROUPS, g -> g.getCode().equals(code));
        }

        @Override
        public ListResult<Group> list(ListQuery<?> query) {
            return page(GROUPS, query);
        }
    }
}
