/*
 * Background startup step run from WelcomeActivity. It initializes the database and closes the
 * welcome screen if that fails. Otherwise, for role 3 accounts, it restores missing baby info from
 * older stored keys, then hands over to startNextPage.
 */
package com.bratetor.ui.activity;

import com.bratetor.MamaApplication;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.yuer.util.GrowthCalculator;

import java.util.Date;

class WelcomeCheckRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeCheckRunnable(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        com.bratetor.startup.DatabaseInitializer initializer = new com.bratetor.startup.DatabaseInitializer();
        boolean isInitSucc = initializer.init();
        if(!isInitSucc){
            activity.finish();
        }else{
        	
        	UserAccount userAccount = UserAccount.getInstance(activity);
        	// Restore runs only when the account lacks baby info while GrowthCalculator still
        	// reports a current baby id above zero.
        	if(userAccount.getRole() == 3 && userAccount.isBabyInfoMissing() && GrowthCalculator.getCurrentBabyId() > 0){
        		// 从旧的配置中恢复宝宝信息
    			String babyName = PrefStore.getInstance(MamaApplication.getInstance()).getString2("grrowth_current_baby_name", null);
    			String babySex = PrefStore.getInstance(MamaApplication.getInstance()).getString2("grrowth_current_baby_sex", null);
    			Date babyBirthDay = null;
    			// An absent or unparsable birthday leaves babyBirthDay null; the info is still
    			// saved with the name and sex.
    			try {
    				babyBirthDay = DateUtils.parse(PrefStore.getInstance(MamaApplication.getInstance()).getString2("grrowth_current_baby_birthday", null), new String[] { "yyyy-MM-dd" });
				} catch (Exception e) {
					// Ignore this
				}
    			userAccount.saveBabyInfo(GrowthCalculator.getCurrentBabyId(), babyName, babySex, babyBirthDay, 0);
    			userAccount.setBabyInfoSync(true);
        	}
        	
            // Called from this runnable's thread, so the splash sleep in startNextPage happens
            // there as well.
            activity.startNextPage();
        }

    }
}
