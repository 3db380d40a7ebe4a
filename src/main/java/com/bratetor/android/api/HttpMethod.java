/*
 * Lists the two request methods as lowercase constants, get and post.
 */
package com.bratetor.android.api;

public enum HttpMethod {

	get, post

}
