package com.galviro;

import model.Reminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

// Orders reminders by date, newest first
public final class DateComparator implements Comparator {
    public final SimpleDateFormat format;

    public DateComparator(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Reminder reminderVar = (Reminder) obj;
        Reminder reminderVar2 = (Reminder) obj2;
        int i = 0;
        // Only the text before the first "-" is parsed. Equal times still return 1, and a parse
        // failure returns 0.
        String[] split = reminderVar.date.split("-");
        String[] split2 = reminderVar2.date.split("-");
        try {
            if (!(format.parse(split[0]) == null || format.parse(split2[0]) == null)) {
                i = format.parse(split[0]).getTime() > format.parse(split2[0]).getTime() ? -1 : 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
}
