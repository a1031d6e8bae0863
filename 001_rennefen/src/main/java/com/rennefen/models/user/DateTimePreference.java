package com.rennefen.models.user;

import com.rennefen.util.LogManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.DateUtils;

/**
 * Wrapper class for all user time/date preference settings. Provides date/time formatting for current user.
 *
 */
public class DateTimePreference {

    private String dateFormat;
    private String timeFormat;
    private String timezoneName;
    private Locale locale;

    /**
     * Formats a date according to the configured date format, optionally followed by the time format.
     *
     * @param toFormat Date to format.
     * @param withTime Whether to append the time
     * @return the formatted date
     */
    public String format(Date toFormat, boolean withTime) {
        String finalFormat = dateFormat;
        if (withTime) {
            finalFormat = new StringBuffer().append(finalFormat).append(" ").append(timeFormat).toString();
        }
        DateFormat dateFormat = new SimpleDateFormat(finalFormat, locale);
        applyTimezone(dateFormat);
        return dateFormat.format(toFormat);
    }

    /**
     * Formats the time part of the given date using the configured time format.
     *
     * @param toFormat
     *
     * @return the formatted time
     */
    public String formatToTime(Date toFormat) {
        DateFormat dateFormat = new SimpleDateFormat(timeFormat, locale);
        applyTimezone(dateFormat);
        return dateFormat.format(toFormat);
    }

    private void applyTimezone(DateFormat dateFormat) {
        if (timezoneName != null) {
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezoneName));
        }
    }

    public String format(String toFormat) {
        String toReturn = "";
        try {
            String[] patterns = new String[]{"yyyy-MM-dd'T'HH:mm:ss.S"};
            Date date = DateUtils.parseDate(toFormat, patterns);
            toReturn = format(date, true);
        } catch (ParseException e) {
            LogManager.getLogger().error(new StringBuffer().append("Could not parse date from ").append(toFormat).toString());
        }
        return toReturn;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat.replaceAll("[tT]{1,2}", "a"); // Java expects the AM/PM marker as "a"
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

}
