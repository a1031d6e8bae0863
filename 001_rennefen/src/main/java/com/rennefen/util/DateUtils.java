package com.rennefen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The purpose of this class is to extend on the functionality of
 * commons-lang DateUtils with further date shifting/conversion routines
 * etc.
 */
public class DateUtils {

    private static final String EPOCH_DATE = "30 12 1899";
    private static final String DATE_FORMAT = "dd MM yyyy";
    private static final String TIMEZONE = "UTC";
    
    
    /**
     * Creates the date as a double representing as an OA Date value - days
     * since midnight 30/12/1899.
     * @return current OADate value of current time as at UTC
     */
    public static double getCurrentOADate(){
        
        TimeZone globalTimezone = TimeZone.getTimeZone(TIMEZONE);
    
        // the way the OA date is calculated is by calculating the number of days
        // since midnight 30/12/1899
        Calendar currentCal = Calendar.getInstance(globalTimezone);
            
        Date currentDate = currentCal.getTime();
        
        double dateResult = 0.0;
        
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
            dateFormat.setTimeZone(globalTimezone);
        
            Date epochDate = dateFormat.parse(EPOCH_DATE);
  
            // print the date as a double value representing days since midnight
            // 30/12/1899 
            long days = TimeUnit.DAYS.convert(
                currentDate.getTime() - epochDate.getTime(), TimeUnit.MILLISECONDS);
            
            
            dateResult = days +  
                currentCal.get(Calendar.HOUR_OF_DAY) / 24.0 + 
                currentCal.get(Calendar.MINUTE) / 1440.0 + 
                currentCal.get(Calendar.SECOND) / 86400.0; 
                
        } catch (ParseException e  ) {
            LogManager.getLogger().error("Could not create OA Date", e);
        }

        LogManager.getLogger().debug(
            new StringBuffer().append("OA date result: ").append(dateResult).toString());
        
        return dateResult;
    }
}
