/*
 * Holds one shared string constant meant for use as a key.
 */
package com.bratetor.android;

public class EnvironmentKeys {

	public static final String ENVIRONMENT_KEY = "_ENVIRONMENT_";

}
