/*
 * Declares no fields or methods; it holds no state and does nothing.
 */
package android.drarazo.social.auth;

class EmptyHolder {
}
