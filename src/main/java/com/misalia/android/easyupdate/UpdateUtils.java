package com.misalia.android.easyupdate;

/**
 * 更新工具类<br/>
 */
class UpdateUtils {
}
