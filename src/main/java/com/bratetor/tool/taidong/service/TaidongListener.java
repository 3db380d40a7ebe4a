/*
 * Callbacks that TaidongService invokes from its handler: ticks, count changes and session end.
 */
package com.bratetor.tool.taidong.service;

public interface TaidongListener {

    void onTick();

    void onCountChanged(int num, int validNum);

    void onFinished();

}
