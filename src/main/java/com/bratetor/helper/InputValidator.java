/*
 * Checks login and registration form input in a fixed order and shows a toast only for the first
 * check that fails. It returns true only when every check passes. Both methods run the same
 * empty-phone and phone-format checks first, with the format check done by
 * ActivityLauncher.isMobileNumber.
 */
package com.bratetor.helper;

import android.app.Activity;

import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.util.ToastUtils;

/**
 * 数据验证器
 */
public class InputValidator {

    /** 验证手机和验证码 */
    public static boolean validatePhoneAndCode(Activity activity,
                                                String mobile,
                                                String verifyCode) {

        // Each failing branch shows its toast and then falls through to return false, so only one
        // message appears at a time. For example, an empty mobile together with an empty code
        // reports only the phone.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToast(activity, R.string.message_confirm_phone_empty);

        } else if (!ActivityLauncher.isMobileNumber(mobile)) {
            ToastUtils.showToast(activity, R.string.message_invalid_phone);

        } else if (StringUtils.isEmpty(verifyCode)) {
            // An empty verification code reuses the password-empty message.
            ToastUtils.showToast(activity, R.string.message_confirm_password_empty);

        } else {
            return true;
        }

        return false;
    }

    /**
     * 验证注册数据格式
     *
     * @param activity
     * @param phone
     * @param password
     * @param confirmPassword
     * @return true:格式符合要求
     */
    public static boolean validateRegistration(Activity activity,
                                               String phone,
                                               String password,
                                               String confirmPassword) {

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(activity, R.string.message_confirm_phone_empty);

        } else if (!ActivityLauncher.isMobileNumber(phone)) {
            ToastUtils.showToast(activity, R.string.message_invalid_phone);

        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, R.string.message_confirm_password_empty);

        } else if (password.length() < 6 || password.length() > 20) {
            // Length must be from 6 to 20 inclusive, so 5 or 21 characters fail while 6 and 20
            // pass. This check runs only after the password is known to be non-empty.
            ToastUtils.showToast(activity, R.string.message_password_length_limit);

        } else if (StringUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(activity, R.string.message_confirm_confirmation_password_empty);

        } else if (!StringUtils.isEqual(password, confirmPassword)) {
            ToastUtils.showToast(activity, R.string.message_confirm_second_password);

        } else {
            return true;
        }
        return false;
    }
}
