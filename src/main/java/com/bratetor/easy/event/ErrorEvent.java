package com.bratetor.easy.event;

/**
 * Posted on the default EventBus when a request fails with an account error (codes 2007 and
 * 2008); it carries no data.
 */
public class ErrorEvent {
}
