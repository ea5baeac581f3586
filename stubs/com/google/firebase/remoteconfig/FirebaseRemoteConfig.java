// Stand-in for Firebase Remote Config and its server, which can't be had here: a fetch reads the
// server's parameters from the properties file named by the system property remoteconfig.file
// (by default stubs/remote-config.properties) and fails when that file can't be read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Properties fetched;
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Every fetch goes to the server, so the cache expiration changes nothing here. */
    public Task<Void> fetch(long cacheExpiration) {
        Properties parameters = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("remoteconfig.file", "stubs/remote-config.properties"))) {
            parameters.load(in);
        } catch (IOException unreachable) {
            return new Task<>(false);
        }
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
