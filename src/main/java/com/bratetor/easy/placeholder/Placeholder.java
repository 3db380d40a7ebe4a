/*
 * Empty class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.bratetor.easy.placeholder;

public class Placeholder {
}
