/*
 * Builds the ad list API request and gives the fastjson type for parsing its PageData<AdInfo>
 * response.
 */
package com.bratetor.mama.common.ad;

import com.bratetor.android.ABApplication;
import com.bratetor.android.api.ApiRequest;
import com.bratetor.android.api.Params;
import com.bratetor.mama.common.account.UserAccount;

import java.lang.reflect.Type;

public final class AdRequests {

    public static ApiRequest buildAdListRequest(int position, int day) {
        Params params = new Params();
        params.addParam("position", String.valueOf(position));
        params.addParam("day", String.valueOf(day));
        // Goes through the application context, so the account singleton is created here if
        // nothing has built it yet.
        UserAccount userAccount = UserAccount.getInstance(ABApplication.getInstance().getApplicationContext());
        // Only role 3 sends the baby's sex; for any other role the sex param is left out.
        if (userAccount.getRole() == 3) {
            params.addParam("sex", userAccount.getBabySex());
        }
        return new ApiRequest(AdConstants.adListKey, 0)
                .setPostParams(params)
                .setExpires(-4L);
    }

    public static Type getAdListType() {
        // Each call makes a new token, whose generic superclass yields PageData<AdInfo>.
        return new AdListTypeToken().getType();
    }

    private AdRequests() {}
}
