// Stand-in for Firebase Remote Config and its server, which can't be had here: a fetch reads the
// server's parameters from the properties file named by the system property remoteconfig.file
// (by default stubs/remote-config.properties) and fails when that file can't be read, or when
// the app has already fetched from the server five times in the last hour (throttling).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

public class FirebaseRemoteConfig {

    private static final long HOUR = 3600 * 1000;
    private static final int SERVER_FETCHES_AN_HOUR = 5;
    /**
     * Values live in memory per Application and are lost with it, unlike the real one, which
     * persists fetched and active values on disk.
     */
    private static final Map<Application, FirebaseRemoteConfig> INSTANCES = new WeakHashMap<>();

    private final List<Long> serverFetches = new ArrayList<>();
    private long fetchedAt = -1;
    private Properties fetched;
    private Properties active = new Properties();

    /** One instance for each running app, as the real one belongs to the app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (!INSTANCES.containsKey(app)) {
            INSTANCES.put(app, new FirebaseRemoteConfig());
        }
        return INSTANCES.get(app);
    }

    /**
     * Values fetched less than cacheExpiration seconds ago are kept without asking the server;
     * else the server is asked, and it refuses a sixth fetch within an hour.
     */
    public Task<Void> fetch(long cacheExpiration) {
        long now = System.currentTimeMillis();
        if (fetchedAt >= 0 && now - fetchedAt < cacheExpiration * 1000) {
            return new Task<>(true);
        }
        while (!serverFetches.isEmpty() && now - serverFetches.get(0) >= HOUR) {
            serverFetches.remove(0);
        }
        if (serverFetches.size() >= SERVER_FETCHES_AN_HOUR) {
            return new Task<>(false);
        }
        Properties parameters = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("remoteconfig.file", "stubs/remote-config.properties"))) {
            parameters.load(in);
        } catch (IOException unreachable) {
            return new Task<>(false);
        }
        serverFetches.add(now);
        fetchedAt = now;
        fetched = parameters;
        return new Task<>(true);
    }

    /** Makes the last fetched values the ones getString returns; false when there are none. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
