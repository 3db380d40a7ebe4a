/*
 * Declares an empty class; its instances carry no state, only identity.
 */
package com.bratetor.android;

public class EmptyHolder {

}
