/*
 * Orders Reminder objects with the later date first. It parses the part of each time string before
 * the first "-" with a SimpleDateFormat supplied by the caller. It takes raw Objects and casts
 * them, so sorting a list that holds anything but Reminder items throws ClassCastException.
 */
package com.galviro;

import models.Reminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class ReminderTimeComparator implements Comparator {

    public final SimpleDateFormat format;

    public ReminderTimeComparator(final SimpleDateFormat sdFormat) {
        format = sdFormat;
    }

    @Override
    public final int compare(final Object object1, final Object object2) {
        Reminder reminder1 = (Reminder) object1;
        Reminder reminder2 = (Reminder) object2;

        // If parsing fails, 0 is returned, and so it is for equal dates.
        int res = 0;
        // When a time has no "-", split returns the whole string as element 0, so the whole time
        // is parsed.
        String[] reminder1DateTime = reminder1.time.split("-");
        String[] reminder2DateTime = reminder2.time.split("-");
        try {
            if (format.parse(reminder1DateTime[0]) != null && format.parse(reminder2DateTime[0]) != null)
                if (format.parse(reminder1DateTime[0]).getTime() > format.parse(reminder2DateTime[0]).getTime()) {
                    // A greater epoch time for the first reminder returns -1, which puts it ahead
                    // of the second.
                    res = -1;
                } else {
                    res = format.parse(reminder1DateTime[0]).equals(format.parse(reminder2DateTime[0])) ? 0 : 1;
                }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

}
