/*
 * Converts between epoch seconds or milliseconds, LocalDateTime, LocalDate, LocalTime,
 * java.util.Date and strings, pinned to the Asia/Shanghai zone and a fixed +08 offset. Epoch
 * conversions use the fixed offset while Date conversions use the zone's rules, so the two agree
 * whenever the zone's offset is +08. Pattern-based methods build their formatter through createDtf
 * or createSdf, usually defaulting to yyyy-MM-dd HH:mm:ss. Some parse helpers return null on bad
 * input, while others let the parse exception propagate.
 */
package work.heling.date;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RcDateTimeUtil {

    private final static Logger logger = LoggerFactory.getLogger(RcDateTimeUtil.class);

    public final static ZoneId defaultZoneId = ZoneId.of("Asia/Shanghai");

    /**
     * Every epoch conversion below uses this offset; unlike defaultZoneId, it does not follow the
     * zone's rules.
     */
    public final static ZoneOffset defaultZoneOffset = ZoneOffset.of("+08");


    /**
     * 获取当前时间戳(秒)
     */
    public static long currencySeconds() {
        // Reads the Shanghai wall clock and converts it back through +08, which yields the current
        // epoch second as long as the zone's offset is +08.
        return LocalDateTime.now(defaultZoneId).toEpochSecond(defaultZoneOffset);
    }

    /**
     * 获取当前时间戳(毫秒级)
     */
    public static long currencyMillis() {
        return LocalDateTime.now(defaultZoneId).toInstant(defaultZoneOffset).toEpochMilli();
    }

    public static LocalDateTime strT2LocalDateTime(String time) {
        // Expects the ISO local form with a T separator, where seconds and fractions are optional;
        // a space separator throws DateTimeParseException.
        return LocalDateTime.parse(time);
    }


    /**
     * String转LocalDateTime
     *
     * @param time
     * @param format
     * @return
     */
    public static LocalDateTime str2LocalDateTime(String time, String format) {
        DateTimeFormatter dft = createDtf(format);
        return LocalDateTime.parse(time, dft);
    }

    /**
     * 返回数据库中表示时间的格式
     */
    public static LocalDateTime str2LocalDateTime(String time) {
        DateTimeFormatter dft = createDtf("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(time, dft);
    }

    /**
     * 时间戳转LocalDateTime
     *
     * @param ts 秒时间戳
     * @return
     */
    public static LocalDateTime ts2LocalLocalDateTime(long ts) {
        return LocalDateTime.ofEpochSecond(ts, 0, defaultZoneOffset);
    }

    public static LocalDateTime ts2LocalLocalDateTime(long ts, LocalDateTime startTime) {
        long delta = localDateTime2EpochSecond(startTime);
        // ts is treated as seconds after startTime, so ts 60 gives startTime plus one minute.
        return LocalDateTime.ofEpochSecond(ts + delta, 0, defaultZoneOffset);
    }

    public static LocalDateTime millis2LocalLocalDateTime(long ts) {
        // Integer division drops the milliseconds, so 1500 becomes second 1; it truncates toward
        // zero for negative values, so -1500 becomes second -1.
        return LocalDateTime.ofEpochSecond(ts / 1000, 0, defaultZoneOffset);
    }

    /**
     * LocalDateTime转String
     *
     * @param time
     * @param format
     * @return
     */
    public static String localDateTime2Str(LocalDateTime time, String format) {
        DateTimeFormatter df = createDtf(format);
        return time.format(df);
    }

    /**
     * 返回数据库中表示时间的格式
     */
    public static String localDateTime2Str(LocalDateTime time) {
        return localDateTime2Str(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static long localDateTime2EpochSecond(LocalDateTime time) {
        return time.toEpochSecond(defaultZoneOffset);
    }

    public static long localDateTime2EpochMillSecond(LocalDateTime time) {
        return time.toInstant(defaultZoneOffset).toEpochMilli();
    }

    public static Date localDateTime2date(LocalDateTime localDateTime) {
        // Goes through the zone's rules rather than the fixed offset used by the epoch helpers.
        return Date.from(localDateTime.atZone(defaultZoneId).toInstant());
    }

    public static LocalDateTime date2LocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), defaultZoneId);
    }

    public static LocalDate date2LocalDate(Date date) {
        return date2LocalDateTime(date).toLocalDate();
    }

    public static String date2Str(Date date, String format) {
        SimpleDateFormat sdf = createSdf(format);
        return sdf.format(date);
    }

    public static String date2Str(Date date) {
        return date2Str(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Timestamp getTimestamp() {
        // Uses the JVM default zone, not defaultZoneId.
        return Timestamp.valueOf(LocalDateTime.now());
    }

    public static String localDate2Str(LocalDate localDate, String format) {
        DateTimeFormatter dtf = createDtf(format);
        return dtf.format(localDate);
    }

    public static LocalDateTime localDate2LocalDateTime(LocalDate localDate) {
        if (localDate == null) {
            return null;
        }
        return localDate.atStartOfDay();
    }


    public static LocalDate str2LocalDate(String strDate) {
        return str2LocalDate(strDate, "yyyy-MM-dd");
    }

    public static LocalDate str2LocalDate(String strDate, String format) {
        DateTimeFormatter dtf = createDtf(format);
        try {
            // Any parse failure, including null text, is logged and turned into null, whereas
            // str2LocalTime and str2LocalDateTime throw.
            return LocalDate.parse(strDate, dtf);
        } catch (Exception e) {
            logger.error("str2LocalDate转换失败，strDate:{}，format:{}", strDate, format);
            return null;
        }
    }


    public static LocalTime str2LocalTime(String strTime) {
        return str2LocalTime(strTime, "HH:mm:ss");
    }

    public static LocalTime str2LocalTime(String strTime, String format) {
        DateTimeFormatter dtf = createDtf(format);
        return LocalTime.parse(strTime, dtf);
    }

    public static Date str2Date(String date) {
        return str2Date(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date str2Date(String date, String format) {
        try {
            SimpleDateFormat sdf = createSdf(format);
            // SimpleDateFormat is lenient by default and parses from the start of the text, so
            // trailing text is ignored and out-of-range fields roll over; any exception yields
            // null.
            return sdf.parse(date);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 判断date字符串是否为format格式
     *
     * @param date
     * @param format
     * @return
     */
    public static boolean isDate(String date, String format) {
        try {
            DateTimeFormatter dtf = createDtf(format);
            LocalDate localDate = LocalDate.parse(date, dtf);
            // The default SMART resolver clamps an invalid day, such as 31 in a 30-day month, to
            // the month's last day instead of failing. Formatting the result back and comparing it
            // with the input rejects such values.
            return date.equals(localDate.format(dtf));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 判断date字符串是否为“yyyy-MM-dd”格式
     *
     * @param date
     * @return
     */
    public static boolean isDate(String date) {
        return isDate(date, "yyyy-MM-dd");
    }

    public static boolean isDateTime(String dateTime, String format) {
        try {
            DateTimeFormatter dtf = createDtf(format);
            LocalDateTime localDateTime = LocalDateTime.parse(dateTime, dtf);
            // Applies the same round-trip check as isDate to a date with a time.
            return dateTime.equals(localDateTime.format(dtf));
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean isDateTime(String dateTime) {
        return isDateTime(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获得指定时间的当天的零时
     *
     * @param time
     * @return
     */
    public static LocalDateTime getMidnight(LocalDateTime time) {
        // Keeps the date and sets the time to 00:00.
        return time.with(LocalTime.MIN);
    }

    public static LocalDateTime getMidnight(LocalDate date) {
        return LocalDateTime.of(date, LocalTime.MIN);
    }

    public static DateTimeFormatter createDtf(String pattern) {
        // The formatter is built with the JVM default locale, so locale-dependent text such as
        // month or day names follows the system setting.
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withZone(defaultZoneId);
    }

    /**
     * SimpleDateFormat formats and parses in the JVM default time zone, not defaultZoneId, so
     * date2Str and str2Date follow the system zone.
     */
    public static SimpleDateFormat createSdf(String pattern) {
        // SimpleDateFormat是线程不安全的
        return new SimpleDateFormat(pattern);
    }
}
