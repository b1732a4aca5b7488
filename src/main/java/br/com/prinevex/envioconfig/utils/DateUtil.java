/*
 * Whole-hour differences between timestamps.
 */
package br.com.prinevex.envioconfig.utils;

import java.util.Date;

public class DateUtil {
	
	public static long diffBetweenDateMillisInHours(long before, long after){
	    // Integer division truncates: 5,400,000 ms (1.5 h) gives 1.
	    return (after - before) / (60 * 60 * 1000);
	}	
	
	public static boolean verifyDiffBetweenDateMillis(Date before, Date after, int maxHoursOfDiff){
	    // Strictly greater, so exactly maxHoursOfDiff returns false.
	    if(diffBetweenDateMillisInHours(before.getTime(), after.getTime()) > maxHoursOfDiff){
	    	return true;
	    }
	    return false;
	}
	

}
