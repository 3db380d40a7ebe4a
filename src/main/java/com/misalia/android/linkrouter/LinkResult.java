/*
 * Immutable value for the outcome of a link attempt: a success flag, the uri involved and an error
 * message, where the uri and the error may be null. equals and hashCode use all three fields with
 * null-safe checks.
 */
package com.misalia.android.linkrouter;

import android.net.Uri;

public final class LinkResult {

    private final boolean successful;

    private final Uri uri;

    private final String error;


    public LinkResult(boolean successful, Uri uri, String error) {
        this.successful = successful;
        this.uri = uri;
        this.error = error;
    }

    public boolean isSuccessful() {
        return successful;
    }


    public Uri uri() {
        return uri;
    }

    public String error() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkResult that = (LinkResult) o;

        // Each negated ternary holds when both sides are null or both are equal: a null uri on
        // both sides passes, and a null uri against a non-null one fails.
        return successful == that.successful
                && !(uri != null ? !uri.equals(that.uri) : that.uri != null)
                && !(error != null ? !error.equals(that.error) : that.error != null);

    }

    @Override
    public int hashCode() {
        // The flag seeds the hash with 1 or 0, and a null uri or error adds 0 at its step.
        int result = (successful ? 1 : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LinkResult{ " +
                "successful=" + successful +
                ", uri=" + uri +
                ", error='" + error + '\'' +
                " }";
    }
}
