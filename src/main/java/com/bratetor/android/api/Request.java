/*
 * Holds one caller's request: its spec, type, listener and delivery mode, plus the result that
 * notifyResult attaches before dispatch. Equality over spec, type, sync and listener decides both
 * deduplication in DownloadManager's pending sets and which entries a cancel removes.
 */
package com.bratetor.android.api;

import com.bratetor.android.device.HashHelper;
import com.bratetor.android.b.base.ObjectUtils;

/**
 * 优先级私有类，不可随意更改
 * 此处的equals算法决定了网络请求时的取消逻辑
 */
public final class Request {

	final int requestType;
	final ApiRequest spec;
	final ApiCallback listener;
	final boolean sync;
	Object result;

	Request(final ApiRequest spec, final int requestType, final ApiCallback listener, final boolean isSync) {
		this.spec = spec;
		this.requestType = requestType;
		this.listener = listener;
		this.sync = isSync;
	}

	/**
	 * A null or non-Request argument throws inside the try and gives false. Two Requests with the
	 * same spec and listener but different sync values are distinct.
	 */
	public boolean equals(Object o) {
		if( this == o ) return true;
		try {
			final Request thatRequest = (Request) o;
			if (!ObjectUtils.equal(this.spec, thatRequest.spec)) {
				return false;
			}
			if (this.requestType != thatRequest.requestType) {
				return false;
			}
			if (this.sync != thatRequest.sync) {
				return false;
			}
			if (ObjectUtils.equal(this.listener, thatRequest.listener)) {
				return true;
			}
			return false;
		}
		catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Hashes the same four fields that equals compares, so equal Requests fall into the same
	 * HashSet bucket.
	 */
	public int hashCode() {
		return HashHelper.hash(
				HashHelper.hash(
						HashHelper.combineHash(
								HashHelper.hash(0, spec),
								requestType),
						sync),
				listener);
	}
}
