package com.bratetor.mama.common.holder;

/**
 * Declares a class with no members, so an instance carries only its type.
 */
public class UnusedPlaceholder {
}
