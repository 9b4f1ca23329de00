/*
 * Closes the dialog whose button was pressed, whichever button it was.
 */
package com.galviro;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
