/*
 * Empty class with no fields or methods.
 */
package com.bratetor.huaiyun.token;

public class TokenPlaceholder {
}
