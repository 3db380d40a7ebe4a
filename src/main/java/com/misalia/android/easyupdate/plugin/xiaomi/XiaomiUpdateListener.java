/*
 * Maps the Xiaomi agent's result code to an UpdateStatus. When an update exists, it follows up
 * according to the mode XiaomiPlugin gave it: 0 from checkUpdate, 1 from installUpdate and 2 from
 * forceUpdate. Only the five-argument constructor sets callback and config.
 */
package com.misalia.android.easyupdate.plugin.xiaomi;

import android.content.Context;

import com.misalia.android.easyupdate.UpdateCallback;
import com.misalia.android.easyupdate.UpdateConfig;
import com.misalia.android.easyupdate.UpdateStatus;

class XiaomiUpdateListener implements com.xiaomi.market.sdk.XiaomiUpdateListener
{
  final XiaomiPlugin plugin;
  private Context context;
  private UpdateConfig config;
  private UpdateCallback callback;
  private int mode;
  
  public XiaomiUpdateListener(XiaomiPlugin plugin, Context context, int mode){
	  this.plugin = plugin;
	  this.context = context;
	  this.mode = mode;
  }

  public XiaomiUpdateListener(XiaomiPlugin plugin, Context context, int mode, UpdateCallback callback, UpdateConfig config){
	  this.plugin = plugin;
	  this.context = context;
	  this.mode = mode;
	  this.callback = callback;
	  this.config = config;
  }
  
  @Override
public void onUpdateReturned(int result, com.xiaomi.market.sdk.UpdateResponse updateInfo) {
	  // 存在新版本
	  if (result == 0) {
		  	// 回调外部callback
		  	if(callback!=null){
		  		callback.onResult(UpdateStatus.HasUpdate, updateInfo);
		  	}
		  
		  	// forceUpdate 模式
		  if (mode == 2) {
			  com.xiaomi.market.sdk.XiaomiUpdateAgent.arrange();
		  }
		  // checkUpdate 模式
		  else if (mode == 0) {
			  // A wifiOnly config chains into installUpdate. That call swaps in a new mode-1
			  // listener and starts a second check, and the second result then leads to arrange.
			  if(config.isWifiOnly()){
				  plugin.installUpdate(context, updateInfo);
			  }
		  }
		  // installUpdate 模式
		  else if (mode == 1) {
			  com.xiaomi.market.sdk.XiaomiUpdateAgent.arrange();
		  } 
	  }
	  // 无新版本或检测出错
	  else {
		  	// 回调外部callback
		  	if(callback!=null){
		  		// Code 0 was handled above and 1 means no update; every other code becomes Error.
		  		if(result==1){
		  			callback.onResult(UpdateStatus.NoUpdate, null);
		  		}else{
		  			callback.onResult(UpdateStatus.Error, null);
		  		}
		  	}
	  } 
  }
}
