/*
 * Shared constants for HTTP work: buffer size, user agent, numeric codes, placeholder values and
 * two task states; interface fields are implicitly static final.
 */
package com.bratetor.android.api;

public interface HttpConstants {

	public static final int BUFFER_SIZE = 2048;
	public static final String USER_AGENT = "Apache-HttpClient/Android";

	public static final int HTTP_OK = 200;

	public static final int CODE_CACHE_MISS = 491;
	public static final int CODE_CACHE_ERROR = 492;

	public static final String EMPTY_VALUE = "-";

	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;

    public static final String NULL_VALUE = null;

}
