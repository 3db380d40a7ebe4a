/*
 * Keeps the user's account, pregnancy and baby details in memory and mirrors them in the private
 * "account" SharedPreferences file. One instance is built lazily on the application context;
 * construction loads every field and registers the object as a change listener, so later writes to
 * the file refresh the matching field through onSharedPreferenceChanged. Save and clear methods
 * write with commit, and logout, clearPregnancyAndBabyInfo and saveBabyInfo also post an event on
 * the default EventBus. Dates are stored as yyyy-MM-dd text and parsed back; when parsing throws,
 * the date field stays null.
 */
package com.bratetor.mama.common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.drarazo.social.auth.SocialAuthManager;

import com.bratetor.android.api.DownloadManager;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.mama.common.holder.EmptyHolder;
import com.bratetor.mama.common.holder.UnusedPlaceholder;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.Date;

public class UserAccount implements SharedPreferences.OnSharedPreferenceChangeListener, Serializable {

    // constants
    private static final long serialVersionUID = -2658725894691515835L;

    /**
     * Cache key cleared in DownloadManager by clearAuthCache during logout.
     */
    private static final String authLevelKey = "auth_level>=2";

    private static final String uidKey = "_uid";
    private static final String accessTokenKey = "_accessToken";
    private static final String expiresInKey = "_expiresIn";
    private static final String nicknameKey = "_nickname";
    private static final String sexKey = "_sex";
    private static final String birthdayKey = "_birthday";
    private static final String thirdUidKey = "_thirdUid";
    private static final String dueDateKey = "_yuchanqi";
    private static final String pregnancyBeginDateKey = "_pregnancy_begin_date";
    private static final String menstrualPeriodKey = "_menstrual_period";
    private static final String roleKey = "_role";
    private static final String babyIdKey = "_baby_id";
    private static final String babyNameKey = "_baby_name";
    private static final String babyBirthdayKey = "_baby_birthday";
    private static final String babySexKey = "_baby_sex";
    private static final String babyTailingKey = "_baby_tailing";
    private static final String babyInfoSyncKey = "_baby_info_sync";

    // singleton
    private static volatile UserAccount instance;

    /**
     * Always the application context, set by getInstance, so the long-lived singleton never keeps
     * an Activity alive.
     */
    private final Context context;
    /**
     * Source of truth for every field below; the fields are a cache of it, kept current by
     * onSharedPreferenceChanged.
     */
    private final SharedPreferences preferences;

    // account info
    private long uid;
    /**
     * Login state rests only on this being non-empty (see isLoggedIn); at startup the other
     * account fields are read only when it is set.
     */
    private String accessToken;
    private long expiresIn;
    private String nickname;
    private String sex;
    private String birthday;
    private String thirdUid;


    // pregnancy info
    private Date dueDate;
    private Date pregnancyBeginDate;
    /**
     * Zero is both the default and the value that makes isPregnancyInfoMissing return true.
     */
    private int menstrualPeriod;
    /**
     * Defaults to 0; AdRequests adds the baby's sex to ad requests only when this is 3.
     */
    private int role;

    // baby info
    private long babyId;
    private String babyName;
    private Date babyBirthday;
    private String babySex;
    private int babyTailing;
    private boolean babyInfoSync;

    /**
     * Private so instances come only from getInstance.
     */
    private UserAccount(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        loadPreferences();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static UserAccount getInstance(Context context) {
        if (instance == null) {
            synchronized (UserAccount.class) {
                if (instance == null) {
                    instance = new UserAccount(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void loadPreferences() {
        // Registered before any reads, so no change committed after this point is missed.
        preferences.registerOnSharedPreferenceChangeListener(this);
        accessToken = preferences.getString(accessTokenKey, null);
        // Pushes the token, null included, so EnvironmentConfig matches the stored login state
        // from startup.
        EnvironmentConfig.setAccessToken(accessToken);
        // With no token, uid and the profile fields keep their defaults (0 and null), even if
        // older values are still in the file.
        if (StringUtils.isNotEmpty(accessToken)) {
            uid = preferences.getLong(uidKey, 0L);
            expiresIn = preferences.getLong(expiresInKey, 0L);
            nickname = preferences.getString(nicknameKey, null);
            sex = preferences.getString(sexKey, null);
            birthday = preferences.getString(birthdayKey, null);
            thirdUid = preferences.getString(thirdUidKey, null);
        }

        try {
            // An exception from parsing is swallowed and dueDate keeps null; the two other date
            // reads below follow the same rule.
            dueDate = DateUtils.parseDate(preferences.getString(dueDateKey, null), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignored) {
        }

        try {
            pregnancyBeginDate = DateUtils.parseDate(preferences.getString(pregnancyBeginDateKey, null), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignored) {
        }

        menstrualPeriod = preferences.getInt(menstrualPeriodKey, 0);
        role = preferences.getInt(roleKey, 0);

        // -1 marks no baby id, unlike the 0 default used for uid.
        babyId = preferences.getLong(babyIdKey, -1L);
        babyName = preferences.getString(babyNameKey, null);
        babySex = preferences.getString(babySexKey, null);
        babyTailing = preferences.getInt(babyTailingKey, 0);
        try {
            babyBirthday = DateUtils.parseDate(preferences.getString(babyBirthdayKey, null), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignored) {
        }
        babyInfoSync = preferences.getBoolean(babyInfoSyncKey, false);
    }

    /**
     * Re-reads only the field whose key changed, so any commit to the account file, from this
     * class or elsewhere, updates the cache one key at a time. A null or empty key, which newer
     * Android versions send when the whole file is cleared, is ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }

        // Unlike loadPreferences, the account keys here are read whatever the token state, so
        // after saveLogin each field updates as its key is notified.
        if (key.equals(uidKey)) {
            uid = preferences.getLong(uidKey, 0L);
        }else if (key.equals(expiresInKey)) {
            expiresIn = preferences.getLong(expiresInKey, 0L);
        }else if (key.equals(nicknameKey)) {
            nickname = preferences.getString(nicknameKey, null);
        }else if (key.equals(sexKey)) {
            sex = preferences.getString(sexKey, null);
        }else if (key.equals(birthdayKey)) {
            birthday = preferences.getString(birthdayKey, null);
        }else if (key.equals(thirdUidKey)) {
            thirdUid = preferences.getString(thirdUidKey, null);
        }else if (key.equals(accessTokenKey)) {
            // When logout removes the key this reads null, which clears EnvironmentConfig's token
            // and makes isLoggedIn false.
            accessToken = preferences.getString(accessTokenKey, null);
            EnvironmentConfig.setAccessToken(accessToken);
        }else if (key.equals(dueDateKey)) {
            // On a failed parse or a removed key the date is left null.
            dueDate = null;
            try {
                dueDate = DateUtils.parseDate(preferences.getString(dueDateKey, null), new String[]{"yyyy-MM-dd"});
            } catch (Exception ignored) {
            }
        }else if (key.equals(pregnancyBeginDateKey)) {
            pregnancyBeginDate = null;
            try {
                pregnancyBeginDate = DateUtils.parseDate(preferences.getString(pregnancyBeginDateKey, null), new String[]{"yyyy-MM-dd"});
            } catch (Exception ignored) {
            }
        }else if (key.equals(menstrualPeriodKey)) {
            menstrualPeriod = preferences.getInt(menstrualPeriodKey, 0);
        }else if (key.equals(roleKey)) {
            role = preferences.getInt(roleKey, 0);
        }else if (key.equals(babyIdKey)) {
            // Uses -1, as loadPreferences does, so a removed id returns to the no-baby value.
            babyId = preferences.getLong(babyIdKey, -1);
        }else if (key.equals(babyNameKey)) {
            babyName = preferences.getString(babyNameKey, null);
        }else if (key.equals(babySexKey)) {
            babySex = preferences.getString(babySexKey, null);
        }else if (key.equals(babyTailingKey)) {
            babyTailing = preferences.getInt(babyTailingKey, 0);
        }else if (key.equals(babyBirthdayKey)) {
            babyBirthday = null;
            try {
                babyBirthday = DateUtils.parseDate(preferences.getString(babyBirthdayKey, null), new String[]{"yyyy-MM-dd"});
            } catch (Exception ignored) {
            }
        }else if (key.equals(babyInfoSyncKey)) {
            babyInfoSync = preferences.getBoolean(babyInfoSyncKey, false);
        }
    }

    /**
     * Only writes preferences; the fields, token included, change through
     * onSharedPreferenceChanged as each key is notified, so isLoggedIn turns true only once those
     * notifications have run.
     */
    public void saveLogin(long uid,
                          String accessToken,
                          long expiresIn,
                          String nickname,
                          String sex,
                          String birthday,
                          String thirdUid){
        preferences.edit()
                .putLong(uidKey, uid)
                .putString(accessTokenKey, accessToken)
                .putLong(expiresInKey, expiresIn)
                .putString(nicknameKey, nickname)
                .putString(sexKey, sex)
                .putString(birthdayKey, birthday)
                .putString(thirdUidKey, thirdUid)
                .commit();
    }

    /**
     * Removes only the login keys, keeping pregnancy and baby data; the fields fall back through
     * the listener, the token to null.
     */
    public void logout() {
        clearAuthCache();   // 清空授权接口缓存
        SocialAuthManager.getInstance(context).logoutAll();  // 清除三方认证记录
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(uidKey);
        editor.remove(accessTokenKey);
        editor.remove(expiresInKey);
        editor.remove(nicknameKey);
        editor.remove(sexKey);
        editor.remove(birthdayKey);
        editor.remove(thirdUidKey);
        editor.commit();

        // Posted after the commit, so the stored account keys are already gone when subscribers
        // run.
        EventBus.getDefault().post(new EmptyHolder());    // 通知账号信息改变
    }

    /**
     * Removes role, pregnancy and baby keys in one commit while the login keys stay; through the
     * listener role and period go to 0, babyId to -1 and the rest to null or false.
     */
    public void clearPregnancyAndBabyInfo() {
        preferences.edit()
                .remove(dueDateKey)
                .remove(pregnancyBeginDateKey)
                .remove(menstrualPeriodKey)
                .remove(roleKey)
                .remove(babyIdKey)
                .remove(babySexKey)
                .remove(babyNameKey)
                .remove(babyBirthdayKey)
                .remove(babyTailingKey)
                .remove(babyInfoSyncKey)
                .commit();
        // Same event type that saveBabyInfo posts, sent once the keys are gone.
        EventBus.getDefault().post(new UnusedPlaceholder());
    }

    /**
     * The field is set directly as well as stored, so getRole is current before the listener runs;
     * the listener then reads back the same value.
     */
    public void setRole(int role) {
        this.role = role;
        preferences.edit()
                .putInt(roleKey, role)
                .commit();
    }

    /**
     * As in setRole, fields are set before the write; the dates are stored as yyyy-MM-dd text
     * only, so any time of day in them is not kept in the file.
     */
    public void savePregnancyInfo(Date dueDate, Date pregnancyBeginDate, int menstrualPeriod) {
        this.dueDate = dueDate;
        this.pregnancyBeginDate = pregnancyBeginDate;
        this.menstrualPeriod = menstrualPeriod;
        preferences.edit()
                .putString(dueDateKey, DateUtils.formatDate(this.dueDate, "yyyy-MM-dd"))
                .putString(pregnancyBeginDateKey, DateUtils.formatDate(pregnancyBeginDate, "yyyy-MM-dd"))
                .putInt(menstrualPeriodKey, this.menstrualPeriod)
                .commit();
    }

    /**
     * Same direct-set-then-write pattern, followed by an UnusedPlaceholder event; babyInfoSync is
     * left as it is and changes only through setBabyInfoSync.
     */
    public void saveBabyInfo(long babyId, String babyName, String babySex, Date babyBirthday, int babyTailing) {
        this.babyId = babyId;
        this.babyName = babyName;
        this.babySex = babySex;
        this.babyBirthday = babyBirthday;
        this.babyTailing = babyTailing;
        preferences.edit()
                .putLong(babyIdKey, this.babyId)
                .putString(babyNameKey, this.babyName)
                .putString(babySexKey, this.babySex)
                .putString(babyBirthdayKey, DateUtils.formatDate(this.babyBirthday, "yyyy-MM-dd"))
                .putInt(babyTailingKey, this.babyTailing)
                .commit();
        EventBus.getDefault().post(new UnusedPlaceholder());
    }

    public void setBabyInfoSync(boolean babyInfoSync) {
        this.babyInfoSync = babyInfoSync;
        preferences.edit()
                .putBoolean(babyInfoSyncKey, this.babyInfoSync)
                .commit();
    }

    public boolean isBabyInfoMissing() {
        // True when name or sex is blank per StringUtils.isBlank, or the birthday is null; babyId
        // and babyTailing are not checked.
        return StringUtils.isBlank(babyName) || babyBirthday == null || StringUtils.isBlank(babySex);
    }

    public boolean isPregnancyInfoMissing() {
        // A period of 0, the default when nothing is stored, counts as missing just like a null
        // date.
        return dueDate == null || pregnancyBeginDate == null || menstrualPeriod == 0;
    }

    public boolean isLoggedIn() {
        // Only the token is checked; expiresIn is not compared with any time here.
        return StringUtils.isNotEmpty(accessToken);
    }

    // 清空授权接口缓存
    private void clearAuthCache() {
        // Called first in logout, while the token is still stored.
        DownloadManager
                .getInstance(context)
                .clearCache(UserAccount.authLevelKey, null);
    }

    // getters
    public long getUid() {
        // Stays 0 after a logged-out startup, since loadPreferences skips it without a token.
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Date getPregnancyBeginDate() {
        return pregnancyBeginDate;
    }

    public int getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public int getRole() {
        // 0 when no role is stored.
        return role;
    }

    public long getBabyId() {
        // -1 when no baby id is stored.
        return babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getBabySex() {
        return babySex;
    }

    public Date getBabyBirthday() {
        return babyBirthday;
    }

    public int getBabyTailing() {
        return babyTailing;
    }

    public boolean isBabyInfoSync() {
        return babyInfoSync;
    }
}
