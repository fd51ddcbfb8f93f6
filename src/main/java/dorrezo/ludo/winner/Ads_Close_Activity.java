/*
 * Builds and shows a styled confirmation dialog in onCreate, with no layout of its own; the two
 * inner listeners handle its buttons, and each finishes this screen in a different scope.
 */
package dorrezo.ludo.winner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Exit screen, opened by Back on the launch screen. Yes closes the whole app; No returns to the
 * launch screen below.
 */
public class Ads_Close_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new CloseConfirmListener())
				.setNegativeButton("No", new CloseCancelListener()).show();
	}

	class CloseConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Ends this activity and every one below it in the task, so the launch screen closes
			// too.
			finishAffinity();
		}
	}

	class CloseCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	}
}
