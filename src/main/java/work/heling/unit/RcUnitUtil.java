/*
 * Turns raw counts into readable strings by using a table of ascending unit sizes with matching
 * names, held in RoUnitFormat. dealByteSize (powers of 1024) and dealTimeFull (second to day, in
 * milliseconds) build fixed tables and pass them on: to dealSize, which gives one fractional value
 * in the largest fitting unit, or to dealSizeFull, which splits the value into whole units. format
 * repeats dealSize's logic with raw arrays and two fraction digits.
 */
package work.heling.unit;

import java.text.NumberFormat;

import work.heling.exception.RoCustomException;

/**
 * <p>单位转换工具类
 *
 *
 */
public class RcUnitUtil {

    /**=====================================================================================
     * 对外接口
     *=====================================================================================*/

    /**
     * <p>字节大小转换
     *
     * @param byteSize byteSize
     * @return String
     */
    public static String dealByteSize(Long byteSize){
        Long [] units = new Long[]{
                1L,
                1024L,
                1024L * 1024,
                1024L * 1024 * 1024,
                1024L * 1024 * 1024 * 1024
        };
        String [] unitsNames = new String[]{
                "B","K","M","G","T"
        };
        RoUnitFormat unitFormat = new RoUnitFormat();
        unitFormat.setUnits(units);
        unitFormat.setUnitsNames(unitsNames);
        return dealSize(byteSize,unitFormat,2);
    }

    /**
     * <p>时间转换
     *
     * @param millSeconds millSeconds
     * @return String
     */
    public static String dealTimeFull(Long millSeconds){
        Long [] units = new Long[]{
                1000L,
                1000L * 60,
                1000L * 60 * 60,
                1000L * 60 * 60 * 24
        };
        String [] unitsNames = new String []{
                "秒","分钟","小时","天"
        };
        RoUnitFormat unitFormat = new RoUnitFormat();
        unitFormat.setUnits(units);
        unitFormat.setUnitsNames(unitsNames);
        return dealSizeFull(millSeconds,unitFormat);
    }

    /**
     * <p>大小转换
     *
     * @param size size
     * @param unitFormat unitFormat
     * @param digits 小数位数
     * @return String
     */
    public static String dealSize(Long size, RoUnitFormat unitFormat, int digits){
        if(size == null || unitFormat == null){
            return null;
        }

        // Uses the default locale, so grouping and decimal signs vary, and the rounding is
        // NumberFormat's default HALF_EVEN.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(digits);

        Long[] units = unitFormat.getUnits();
        String [] unitsName = unitFormat.getUnitsNames();

        int len = units.length;

        // Walks from the largest unit down and returns at the first with a non-zero integer
        // quotient, so units must be ascending. Example: 1536 gives 0 for T, G and M, then
        // 1536/1024 = 1, so the result is 1.5 and "1.5K".
        for(int i = len - 1;i >= 0;i --){
            Long unit = units[i];
            long mod = size / unit;
            if(mod != 0){
                double dRate = (double)size / unit;
                return nf.format(dRate) + unitsName[i];
            }
        }

        // Reached only when every quotient is zero, e.g. size 0, and it returns the bare number
        // with no unit name.
        return String.valueOf(size);
    }

    /**
     * <p>备注：满位进一
     *
     * @param size size
     * @param unitFormat unitFormat
     * @return String
     */
    public static String dealSizeFull(Long size, RoUnitFormat unitFormat){
        if(size == null || unitFormat == null){
            return null;
        }
        Long[] units = unitFormat.getUnits();
        String [] unitsName = unitFormat.getUnitsNames();
        StringBuilder sb = new StringBuilder();
        int len = units.length;
        long t = size;
        // Example: 90061000 ms → 1天, remainder 3661000 → 1小时, then 61000 → 1分钟, then 1000 → 1秒.
        // Taking the remainder from the original size works because each unit is a multiple of the
        // smaller ones; sub-second parts are dropped, and values under 1000 yield "".
        for(int i = len - 1;i >= 0;i --){
            Long unit = units[i];
            long quotient = t / unit;
            if(quotient != 0){
                sb.append(quotient + unitsName[i]);
                t = size % unit;
            }
        }
        return sb.toString();
    }

    /**
     * <p>具体单位格式化
     *
     * @param m m
     * @param units units
     * @param unitsName unitsName
     * @return String
     */
    public static String format(Long m, Long[] units, String [] unitsName){
        if(m == null){
            return null;
        }
        // Unlike dealSize, this rejects mismatched tables up front instead of risking an index
        // error at unitsName[i].
        if(units.length != unitsName.length){
            throw new RoCustomException("units与unitsName数量必须相等!");
        }
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

        int len = units.length;

        for(int i = len - 1;i >= 0;i --){
            Long unit = units[i];
            long mod = m / unit;
            if(mod != 0){
                double dRate = (double)m / unit;
                return nf.format(dRate) + unitsName[i];
            }
        }

        return String.valueOf(m);
    }
}
