package com.bratetor.event;

// 变动的类型
public enum ChangeType {

    Add, // 增加
    Remove, // 删除
    Update, // 更新

}
