package com.galviro;

import models.Note;
import models.Reminder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders notes (by date) and reminders (by time) newest first by the part of the date before the first "-". Equal dates return
 * 0, and so does a parse failure.
 */
public final class DateComparator implements Comparator {
	public final SimpleDateFormat format;

	public DateComparator(SimpleDateFormat format) {
		this.format = format;
	}

	@Override
	public final int compare(Object objA, Object objB) {
		String[] splittedDateA = dateOf(objA).split("-");
		String[] splittedDateB = dateOf(objB).split("-");

		int compareResult = 0;
		try {
			String dateA = splittedDateA[0];
			String dateB = splittedDateB[0];
			if (format.parse(dateA) != null && format.parse(dateB) != null) {
				// A later date sorts first, for example a note dated one day after another gets
				// -1.
				compareResult = Long.compare(format.parse(dateB).getTime(), format.parse(dateA).getTime());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return compareResult;

	}

	private static String dateOf(Object item) {
		return item instanceof Reminder ? ((Reminder) item).time : ((Note) item).date;
	}
}
