/*
 * The application class. On creation it sets up the link router with four annotation application
 * ids and points the environment at the server address. It then gives the API layer its cache
 * authority, cache directory, content resolver and common-parameter preprocessor, and finally
 * starts Fresco with a fallback path. It also keeps a synchronized in-memory map that other code
 * reaches through getInstance; its values last only as long as the process.
 */
package com.bratetor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bratetor.android.ABApplication;
import com.bratetor.android.api.ApiConfig;
import com.bratetor.android.api.DownloadManager;
import com.bratetor.android.api.processors.impl.CommonParamsPreprocessor;
import com.bratetor.android.api.processors.impl.UriContentLoader;
import com.bratetor.android.environment.EnvironmentConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.misalia.android.linkrouter.Configuration;
import com.misalia.android.linkrouter.LinkRouter;
import com.misalia.android.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化链接路由、服务器地址、接口缓存和图片加载，
 * 并提供进程内的键值存储（get/put、getCache/removeCache）。
 */
public class MamaApplication extends ABApplication {

    /** 默认 SharedPreferences 中覆盖服务器地址的键 */
    public static final String KEY_SERVER_URL = "server_url";

    /** 接口缓存 ContentProvider 的 authority，须与清单中 ApiContentProvider 的一致 */
    public static final String CACHE_AUTHORITY = "com.bratetor.caches";

    /**
     * One lock guards the whole map. get, put and removeCache each hold it for a single operation,
     * so a get followed by a put is not atomic.
     */
    private final Map<String, Object> values = new HashMap<String, Object>();

    public static MamaApplication getInstance() {
        // The cast throws ClassCastException if the running application object is some other
        // ABApplication type.
        return (MamaApplication) ABApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // The base class setup runs first, before anything below.
        super.onCreate();

        LinkRouter.init(this, new Configuration.Builder()
                .addAnnotationApplicationId("com.bratetor")
                .addAnnotationApplicationId("com.bratetor.mama.common")
                .addAnnotationApplicationId("com.bratetor.mama.learn")
                .addAnnotationApplicationId("com.bratetor.mama.store")
                .create());

        // This class sets the server address only here, at startup. A changed preference is not
        // applied until onCreate runs again.
        EnvironmentConfig.setServerUrl(getServerUrl());

        ApiConfig.setAuthority(CACHE_AUTHORITY);
        // Cached API responses go into an "api" folder inside the app's cache directory.
        ApiConfig.setCacheDir(new File(getCacheDir(), "api"));
        DownloadManager downloadManager = DownloadManager.getInstance(this);
        downloadManager.setResolver(new UriContentLoader());
        // The preprocessor gets the app id, key and signing salt from string resources.
        downloadManager.setListener(new CommonParamsPreprocessor(getString(R.string.api_app_id),
                getString(R.string.api_app_key), getString(R.string.api_sign_salt)));

        // Image loading is started last, after the API setup.
        try {
            Fresco.initialize(this);
        } catch (Throwable e) {
            // 本地库加载不了时，不经 SoLoader 的本地库初始化 Fresco（图片管线和控制器）
            Logger.e(e, "Fresco initialize failed, using the pipeline without SoLoader");
            // After the first attempt throws, test mode is switched on and initialisation is tried
            // once more. If that second call also throws, the error leaves onCreate.
            SoLoader.setInTestMode();
            Fresco.initialize(this);
        }
    }

    /**
     * 默认 SharedPreferences 中 "server_url" 的值，没有时用字符串资源 server_url
     */
    public String getServerUrl() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The resource value is used only when the preference key is absent.
        return prefs.getString(KEY_SERVER_URL, getString(R.string.server_url));
    }

    public Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public void put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    public Object getCache(String key) {
        // Uses the same map and the same lookup as get.
        return get(key);
    }

    public Object removeCache(String key) {
        synchronized (values) {
            // Returns the removed value, or null when the key was absent or mapped to null.
            return values.remove(key);
        }
    }
}
