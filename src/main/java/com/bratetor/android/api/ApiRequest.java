package com.bratetor.android.api;

import com.bratetor.android.device.HashHelper;
import com.bratetor.android.environment.Environment;
import com.bratetor.android.environment.EnvironmentConfig;

public class ApiRequest {

    // expires
    public static final int EXPIRE_DEFAULT = -1;
    public static final int EXPIRE_NEVER = -2;
    public static final int EXPIRE_NONE = -3;
    public static final int EXPIRE_BY_ACCESS = -4;

    public CacheType cacheType;

    public String url;

    public HttpMethod method = HttpMethod.get;

    /**
     * Part of the cache key together with url and postParams.
     */
    public int authLevel = AUTH_USER;

    public long expires;

    public boolean useCache = true;

    public Params queryParams;

    public Params postParams;

    public Object tag;

    public static final int CACHE_NONE = 0;
    public static final int AUTH_NONE = 0;
    public static final int DEFAULT_RETRY_COUNT = 3;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int AUTH_USER = 1;
    public static final int AUTH_FULL = 2;

    public ApiRequest(CacheType cacheType, String url) {
        // cacheType is assigned before setExpires because the default duration depends on it.
        this.cacheType = cacheType;
        this.url = url;
        setExpires(EXPIRE_DEFAULT);
    }

    public ApiRequest(String methodName, int version) {
        cacheType = CacheType.api;
        Environment env = EnvironmentConfig.getEnvironment();
        String baseUrl = "";
        if (env == Environment.RELEASE) {
            baseUrl = EnvironmentConfig.getReleaseServerUrl();
        } else if (env == Environment.PRERELEASE) {
            baseUrl = EnvironmentConfig.getPrereleaseServerUrl();
        } else if (env == Environment.TEST) {
            baseUrl = EnvironmentConfig.getServerUrl();
        }
        // Method "login" with version 2 gives base + "/api/login_2.jsp"; a version of 0 or less
        // gives "/api/login.jsp".
        this.url = baseUrl + "/api/" + methodName + (version > 0 ? "_" + version : "") + ".jsp";
        setExpires(EXPIRE_DEFAULT);
    }

    /**
     * Sets the auth scope for the request.
     *
     * @param authLevel  one of the AUTH constants
     * @return this object
     */
    public ApiRequest setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
        return this;
    }

    /**
     * Sets the expiry time.
     * If expires == -1, the cache expiry will be set to the default value.
     * If expires == -2, the cache will never expire.
     * If expires == -3, the cache expiry will be set to 0.
     * Otherwise the cache expiry will be set to this value.
     *
     * @param expires  the time till the cache expires
     * @return this object
     */
    public ApiRequest setExpires(final long expires) {
        if (expires == EXPIRE_DEFAULT) {
            // Reads cacheType, so a null cacheType falls to the default timeout.
            this.expires = ApiHelper.getCacheDuration(cacheType);
        } else if (expires == EXPIRE_NONE) {
            this.expires = 0;
        } else {
            this.expires = expires;
        }
        return this;
    }

    /**
     * Sets whether the cache should be used.
     *
     * @param useCache  true if the cache may be used
     * @return this object
     */
    public ApiRequest setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * Sets the post parameters.
     */
    public ApiRequest setPostParams(Params postParams) {
        this.postParams = postParams;
        return this;
    }

    /**
     * Sets the request method. {@link HttpMethod}.
     */
    public ApiRequest setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from this instance's identity hash, then mixes in the fields. queryParams and tag
        // are not included.
        int hashCode = super.hashCode();
        hashCode = HashHelper.hash(hashCode, cacheType);
        hashCode = HashHelper.hash(hashCode, method);
        hashCode = HashHelper.hash(hashCode, url);
        hashCode = HashHelper.hash(hashCode, authLevel);
        hashCode = HashHelper.hash(hashCode, expires);
        hashCode = HashHelper.hash(hashCode, postParams);
        return hashCode;
    }
}
