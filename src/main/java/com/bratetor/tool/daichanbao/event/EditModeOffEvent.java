package com.bratetor.tool.daichanbao.event;

/**
 * 编辑模式取消时 post via EventBus
 */
public class EditModeOffEvent {

}
