/*
 * Sets up process-wide state when the app starts. onCreate records the singleton and configures
 * the cache name, expiry times and two cache stores. It also sets the WeChat app id read by
 * BaseWXEntryActivity, the debug flags, the image loader and a screen-off receiver. A concurrent
 * map of extras lets callers park objects by key, and onTerminate clears it and unregisters the
 * receiver.
 */
package net.drarazo.mama;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.feiben.FBApplication;
import android.feiben.cache.CacheConfig;
import android.feiben.cache.CacheManager;
import android.feiben.cache.store.impl.PrimaryCacheStore;
import android.feiben.cache.store.impl.SecondaryCacheStore;
import android.feiben.core.CoreConfig;
import android.feiben.share.ShareConfig;
import android.feiben.share.SharePlatform;
import android.feiben.util.DebugConfig;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.ConcurrentHashMap;

public class YunApplication extends FBApplication {

	private static YunApplication instance;
	
	private ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<String, Object>();
	
	private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
	
	public static YunApplication getInstance() {
		return instance;
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		// Assigned before super.onCreate so getInstance already returns this application while the
		// superclass starts up.
		instance = this;
		super.onCreate();
		
		CacheConfig.setCacheName("net.drarazo.mama.huaiyun.cache");
		CacheConfig.setShortExpireTime(900000L);
		CacheConfig.setLongExpireTime(3600000L);
		CacheManager.getInstance(this).addStore(new PrimaryCacheStore());
		CacheManager.getInstance(this).addStore(new SecondaryCacheStore());
		
		ShareConfig.setAppId(SharePlatform.Weixin, "YOUR_WEIXIN_APP_ID");
		
		DebugConfig.setLogEnabled(false);
		DebugConfig.setToastEnabled(false);
		DebugConfig.setDebugEnabled(false);
		CoreConfig.setEnabled(true);
		
		initImageLoader(getApplicationContext());
		
		registerScreenOffReceiver();
	}
	
	public static void initImageLoader(Context context) {
		// Loads images at thread priority 3 and keeps one decoded size per image in memory. Disk
		// cache files are named by MD5 and capped at 500, and the most recently queued request is
		// served first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).discCacheFileCount(500).tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
    }

	@Override
	public void onTerminate() {
		// After this extras is null, so putExtra and removeExtra must not be called again.
		if (extras != null) {
			extras.clear();
			extras = null;
		}
		
		unregisterScreenOffReceiver();
		
		super.onTerminate();
	}
	
	public void putExtra(String key, Object obj) {
		 // ConcurrentHashMap rejects a null key or value with NullPointerException, and an
		 // existing key is overwritten.
		 extras.put(key, obj);
	}
	
	public Object removeExtra(String key) {
		// Returns null when the key was never put or has already been removed.
		return extras.remove(key);
	}
	
	private void registerScreenOffReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenOffReceiver, filter);
	}
	
	private void unregisterScreenOffReceiver() {
		unregisterReceiver(screenOffReceiver);
	}
	
	
}
