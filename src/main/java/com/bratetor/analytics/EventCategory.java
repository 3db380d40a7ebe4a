/*
 * The kind of interface element an event came from. Its name appears in brackets in the event's
 * log line.
 */
package com.bratetor.analytics;

/**
 * 事件所属的界面元素类别
 */
public enum EventCategory {
    Button,
    Dialog,
    ListItem,
    Text
}
