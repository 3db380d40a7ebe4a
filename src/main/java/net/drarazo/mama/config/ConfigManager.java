package net.drarazo.mama.config;

import com.bratetor.android.environment.EnvironmentConfig;

/**
 * Addresses of the app's server data, on the server EnvironmentConfig names.
 */
public final class ConfigManager {

	private ConfigManager() {
	}

	/**
	 * The configuration list called name (for example "menu") for a stage of pregnancy (0 without
	 * pregnancy dates).
	 */
	public static String getConfig(String name, int stage) {
		return api("config_" + name) + "?stage=" + stage;
	}

	/**
	 * The goods groups of one necessary item.
	 */
	public static String getNecessaryDetailUrl(int itemId) {
		return api("necessary_detail") + "?id=" + itemId;
	}

	private static String api(String method) {
		return EnvironmentConfig.getServerUrl() + "/api/" + method + ".jsp";
	}
}
