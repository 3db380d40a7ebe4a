package com.bratetor.tool.daichanbao.event;

/**
 * 进入编辑模式时 post via EventBus
 */
public class EditModeOnEvent {

}
