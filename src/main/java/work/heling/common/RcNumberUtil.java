package work.heling.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数字转字符串等工具类
 */
public class RcNumberUtil {

	/**
	 * 数字——>以千分位显示的字符串
	 *
	 * @param num 数字
	 * @return
	 */
	public static String toMoneyThousandth(BigDecimal num) {
		DecimalFormat df = new DecimalFormat("###,##0.00");
		return df.format(num);
	}

	/**
	 * 除法运算 ,totalCount做除数,count 做被除数
	 * 
	 * @param totalCount
	 * @param count
	 * @param digitsNum
	 */
	public static String percent(long totalCount, long count, int digitsNum) {
		double doublePercent = count * 100d / totalCount;
		return numberFormatMaxDigits(doublePercent, digitsNum);
	}

	/**
	 * double数字格式化,最大digitsNum位(最终数字精度为digitsNum)，并最后以字符串表示，去掉末尾无用的零,不进行四舍五入
	 * 
	 * @param number    被格式化数字
	 * @param digitsNum 最大精度(最大小数位数)
	 * @return
	 */
	public static String numberFormatMaxDigits(double number, int digitsNum) {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(digitsNum);
		nf.setRoundingMode(RoundingMode.DOWN); // 不进行四舍五入
		return nf.format(number);
	}

	/**
	 * 将number格式化成指定digitsNum位，不足用0填充(double类型变量类型浮点精度问题导致最终数字四舍五入到digitsNum+1位)
	 *
	 * @param number    被格式化数字
	 * @param digitsNum 最大精度(最大小数位数)
	 */
	public static String numberFormatAppointDigits(double number, int digitsNum) {
		String format = String.format("%%.%df", digitsNum);
		return String.format(format, number);
	}
}
