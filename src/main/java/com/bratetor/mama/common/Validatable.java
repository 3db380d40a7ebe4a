/*
 * Lets an implementing type report through isValid whether it is valid.
 */
package com.bratetor.mama.common;

public interface Validatable {

    boolean isValid();

}
