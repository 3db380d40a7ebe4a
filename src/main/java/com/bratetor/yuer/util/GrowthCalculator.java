/*
 * Turns pregnancy and birth dates and growth measurements into display values: gestation days, age
 * text, and Chinese status labels for weight, height or BMI. Each status method converts
 * birth-to-record time into fractional months with monthsBetween, rounds to a whole month, fetches
 * the row with findStandardForMonth and compares against its p3, p25, p75 and p97 values. Range
 * checks reject implausible entries by age band, and the selected baby id is kept in shared
 * preferences under one key.
 */
package com.bratetor.yuer.util;

import com.bratetor.MamaApplication;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.PrefStore;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.model.GrowthStandard;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class GrowthCalculator {

  private GrowthCalculator() {

  }

  /**
   * Returns 280 minus the whole days left before the expected birthday; 70 days before it gives
   * 210, and days past it push the result above 280.
   */
  public static int daysUntilDue(Date expectedBirthday, Date now) {
    return 280 - (int) ((expectedBirthday.getTime() - now.getTime()) / (24 * 60 * 60 * 1000L));
  }

  /**
   * Splits a day count into weeks and remainder; 47 gives 6周5天.
   */
  public static String formatWeeksAndDays(int days) {
    return (days / 7) + "周" + (days % 7) + "天";
  }

  /**
   * Accepts 140 to 322 days inclusive, that is 20 to 46 weeks.
   */
  public static boolean isValidGestationDays(int days) {
    // 46周
    return days <= 322 && days >= 140;
  }

  public static String formatBabyAge(Baby baby) {
    Calendar birthday = Calendar.getInstance();
    birthday.setTime(baby.birthday);
    Calendar now = Calendar.getInstance();

    // A birthday after today has no age yet, so null is returned.
    if (birthday.after(now) && !DateUtils.isSameDay(birthday, now)) {
      return null;
    }

    if (DateUtils.isSameDay(birthday, now)) {
      return "出生";
    }

    // Differences are taken per field and then borrowed downward: birthday 20 Jan 2023, today 5
    // Mar 2024 gives −15 days, 2 months and 1 year, then borrowing February's 29 days gives 14
    // days and 1 month, shown as 1岁1个月.
    int dday = now.get(Calendar.DAY_OF_MONTH) - birthday.get(Calendar.DAY_OF_MONTH);
    int mmonth = now.get(Calendar.MONTH) - birthday.get(Calendar.MONTH);
    int myear = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);

    if (dday < 0) {
      mmonth -= 1;
      now.add(Calendar.MONTH, -1);// 得到上一个月，用来得到上个月的天数。
      dday += now.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    if (mmonth < 0) {
      mmonth = (mmonth + 12) % 12;
      myear--;
    }

    StringBuffer sb = new StringBuffer();

    if (myear > 0) {
      sb.append(myear).append("岁");
    }

    if (mmonth > 0) {
      sb.append(mmonth).append("个月");
    }

    // Days appear only under one year of age.
    if (myear <= 0 && dday > 0) {
      sb.append(dday).append("天");
    }

    return sb.toString();
  }

  /**
   * Counts whole months, taking one off when the end day of month is earlier than the start day,
   * then adds the day difference over a 30-day month; 20 Jan to 5 Mar of one year gives 2 − 1 = 1
   * plus (5 + 30 − 20) / 30 = 1.5.
   */
  public static float monthsBetween(Date from, Date to) {
    Calendar bd = Calendar.getInstance();
    bd.setTime(from);
    Calendar now = Calendar.getInstance();
    now.setTime(to);

    if (DateUtils.isSameDay(bd, now)) {
      return 0F;
    }

    int decDay = 0;
    int totalDay = now.get(Calendar.DATE);
    int bdDay = bd.get(Calendar.DATE);
    if (totalDay < bdDay) {
      decDay = 1;
    }

    float months = 0;

    if (now.get(Calendar.YEAR) > bd.get(Calendar.YEAR)) {
      months = 12 * (now.get(Calendar.YEAR) - bd.get(Calendar.YEAR)) + now.get(Calendar.MONTH) - decDay - bd.get(Calendar.MONTH);
    } else {
      months = now.get(Calendar.MONTH) - bd.get(Calendar.MONTH) - decDay;
    }

    if (totalDay != bdDay) {
      months = months + (totalDay + decDay * 30 - bdDay) / 30F;
    }

    return months;
  }

  public static String getWeightStatus(List<GrowthStandard> standards, BabyGrowth growth, Baby baby) {
    float months = monthsBetween(baby.birthday, growth.recordedAt);
    int m = (int) months;
    // Rounds up only when the first decimal digit is 9: 5.93 becomes 6, 5.85 stays 5.
    if ((int) (months * 10) % 10 > 8) {
      m += 1;
    }
    GrowthStandard std = findStandardForMonth(standards, m);
    if (std == null) {
      return "";
    }

    String r;
    // Checks p97 before p75 and p3 before p25 so the outer band wins; an empty string means no row
    // exists for that month.
    if (growth.weight > std.p97Value) {
      r = "过重";
    } else if (growth.weight > std.p75Value) {
      r = "偏重";
    } else if (growth.weight < std.p3Value) {
      r = "过瘦";
    } else if (growth.weight < std.p25Value) {
      r = "偏瘦";
    } else {
      r = "正常";
    }

    return r;
  }

  /**
   * Same month rounding and band order as getWeightStatus, applied to height.
   */
  public static String getHeightStatus(List<GrowthStandard> standards, BabyGrowth growth, Baby baby) {
    float months = monthsBetween(baby.birthday, growth.recordedAt);
    int m = (int) months;
    if ((int) (months * 10) % 10 > 8) {
      m += 1;
    }
    GrowthStandard std = findStandardForMonth(standards, m);
    if (std == null) {
      return "";
    }

    String r;
    if (growth.height > std.p97Value) {
      r = "过高";
    } else if (growth.height > std.p75Value) {
      r = "偏高";
    } else if (growth.height < std.p3Value) {
      r = "过矮";
    } else if (growth.height < std.p25Value) {
      r = "偏矮";
    } else {
      r = "正常";
    }

    return r;
  }

  /**
   * Same month rounding and band order as getWeightStatus, applied to BMI, which is recomputed by
   * each comparison.
   */
  public static String getBmiStatus(List<GrowthStandard> standards, BabyGrowth growth, Baby baby) {
    float months = monthsBetween(baby.birthday, growth.recordedAt);
    int m = (int) months;
    if ((int) (months * 10) % 10 > 8) {
      m += 1;
    }
    GrowthStandard std = findStandardForMonth(standards, m);
    if (std == null) {
      return "";
    }

    String r;
    if (growth.getBmi() > std.p97Value) {
      r = "肥胖";
    } else if (growth.getBmi() > std.p75Value) {
      r = "超重";
    } else if (growth.getBmi() < std.p3Value) {
      r = "低体重";
    } else if (growth.getBmi() < std.p25Value) {
      r = "消瘦";
    }   else {
      r = "标准";
    }

    return r;
  }

  /**
   * Scans in order and returns the first row with that month, ignoring sexCode, so the list passed
   * in decides which sex and measure apply; null when no row matches.
   */
  public static GrowthStandard findStandardForMonth(List<GrowthStandard> standards, int month) {
    for (GrowthStandard itr : standards) {
      if (itr.month == month) {
        return itr;
      }
    }
    return null;
  }

  public static String formatDecimal(float f) {
    // Goes through Float.toString so the BigDecimal holds the printed value, then keeps two
    // decimals by truncation: 12.345 becomes 1234 and prints 12.34, 3.05 prints 3.05, 3.5 prints
    // 3.50 and 3.0 prints 3.
    int v = new BigDecimal(Float.toString(f)).movePointRight(2).intValue();
    StringBuffer sb = new StringBuffer();
    sb.append(v / 100);
    int vrem = v % 100;
    if (vrem > 0) {
      sb.append(".");
      if (vrem < 10) {
        sb.append("0").append(vrem);
      } else {
        sb.append(vrem);
      }
    }
    return sb.toString();
  }

  public static long getCurrentBabyId() {
    // Reads the selected baby id, passing −1 as the default; the key must match saveCurrentBabyId.
    return PrefStore.getInstance(MamaApplication.getInstance()).getLong2("grrowth_current_baby", -1L);
  }

  public static void saveCurrentBabyId(long id) {
    // commit writes synchronously, and its boolean result is ignored.
    PrefStore.getInstance(MamaApplication.getInstance()).getPrefs().edit().putLong("grrowth_current_baby", id).commit();
  }

  /**
   * 判断身高是否在合理范围内
   */
  public static boolean isHeightInRange(int month, float height) {
    // Checks centimetres against an inclusive band chosen by the first age limit reached; month 10
    // with 72 cm falls in 50 to 90 and passes, and any month above 84 fails.
    if (month <= 6) {
      if (height >= 35 && height <= 80) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 12) {
      if (height >= 50 && height <= 90) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 18) {
      if (height >= 60 && height <= 100) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 24) {
      if (height >= 65 && height <= 105) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 36) {
      if (height >= 70 && height <= 115) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 48) {
      if (height >= 75 && height <= 125) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 60) {
      if (height >= 80 && height <= 135) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 72) {
      if (height >= 85 && height <= 145) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 84) {
      if (height >= 90 && height <= 150) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * 判断体重是否在合理范围内
   */
  public static boolean isWeightInRange(int month, float weight) {
    // Checks kilograms against an inclusive band chosen like isHeightInRange; month 15 with 3.8 kg
    // falls below the 4 to 25 band and fails, and any month above 84 fails.
    if (month <= 6) {
      if (weight >= 1.5 && weight <= 15) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 12) {
      if (weight >= 3.5 && weight <= 20) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 18) {
      if (weight >= 4 && weight <= 25) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 24) {
      if (weight >= 5 && weight <= 30) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 36) {
      if (weight >= 6 && weight <= 35) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 48) {
      if (weight >= 7 && weight <= 40) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 60) {
      if (weight >= 8 && weight <= 45) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 72) {
      if (weight >= 9 && weight <= 50) {
        return true;
      } else {
        return false;
      }
    } else if (month <= 84) {
      if (weight >= 10 && weight <= 55) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }
}
