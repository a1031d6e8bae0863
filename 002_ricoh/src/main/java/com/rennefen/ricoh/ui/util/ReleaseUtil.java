/*
 * Turns a ReleaseJobResult into a ModalOk dialog. The count-based modal picks summary texts from
 * how many jobs were released and how many were not, filling each COUNT placeholder. The
 * release-code modal picks a success or error message and, on error, a detail text for the
 * cancellation reason. Both pass the caller's window and listener to ModalOk unchanged, with the
 * MODAL_OK identifier.
 */
package com.rennefen.ricoh.ui.util;

import com.rennefen.enums.JobCancellationReason;
import com.rennefen.models.job.ReleaseJobResult;
import com.rennefen.ricoh.ui.widget.ModalOk;

import jp.co.ricoh.dsdk.panel.Text;
import jp.co.ricoh.dsdk.panel.Window;
import jp.co.ricoh.dsdk.panel.event.ActionListener;

/**
 * Utilities that help out with various release related tasks.
 */
public class ReleaseUtil {

	/**
	 * Build a release summary modal. This is the modal that lets the user know that the job was released successfully, or not.
	 * 
	 * @param window
	 *            the window
	 * @param listener
	 *            the listener
	 * @param releaseResult
	 *            the release result
	 * @return the modal ok
	 */
	public static ModalOk buildReleaseSummaryModal(Window window, ActionListener listener, ReleaseJobResult releaseResult) {

		Text title = new Text("secure.releaseSummaryTitle");
		Text details1 = null;
		// details2 stays null unless both counts are positive, and ModalOk then receives a null
		// second line.
		Text details2 = null;

		// Mixed outcome: for example, 3 released and 1 not released gives a success line with 3
		// and a failed line with 1.
		if (releaseResult.getReleasedCount() > 0 && releaseResult.getNotReleasedCount() > 0) {
			details1 = new Text("secure.releaseSummarySuccess");
			// addReplace puts the count into the COUNT placeholder of the text.
			details1.addReplace("COUNT", Integer.toString(releaseResult.getReleasedCount()));

			details2 = new Text("secure.releaseSummaryFailed");
			details2.addReplace("COUNT", Integer.toString(releaseResult.getNotReleasedCount()));

		} else if (releaseResult.getReleasedCount() > 0) {

			details1 = new Text("secure.releaseSummarySuccess");
			details1.addReplace("COUNT", Integer.toString(releaseResult.getReleasedCount()));

		} else if (releaseResult.getNotReleasedCount() > 0) {
			details1 = new Text("secure.releaseSummaryFailed");
			details1.addReplace("COUNT", Integer.toString(releaseResult.getNotReleasedCount()));
		} else {
			details1 = new Text("secure.releaseSummaryNoJobs");
		}

		return new ModalOk(window, listener, title, details1, details2, "MODAL_OK");

	}

	/**
	 * Builds the release code summary modal.
	 * 
	 * @param window
	 *            the window
	 * @param listener
	 *            the listener
	 * @param releaseResult
	 *            the release result
	 * @return the modal ok
	 */
	public static ModalOk buildReleaseCodeSummaryModal(Window window, ActionListener listener, ReleaseJobResult releaseResult) {
		Text message = null;
		Text details1 = null;

		// On success only the message is shown, and details1 stays null.
		if (releaseResult.isSuccess() == true) {
			message = new Text("secure.releaseCodeSuccess");
		} else {
			message = new Text("secure.releaseCodeError");
			
			JobCancellationReason cancellationReason = releaseResult.getCancellationReason();
			
			// Each known reason maps to its own fixed text; CUSTOM instead shows the text carried
			// in the result's cancel message.
			if (cancellationReason == JobCancellationReason.CUSTOM)
			{
				details1 = new Text(releaseResult.getCancelMessage().getMessage());
			}
			else if (cancellationReason == JobCancellationReason.CANNOT_DUPLEX)
			{
				details1 = new Text("jobCancellationReason.cannotDuplex");
			}
			else if (cancellationReason == JobCancellationReason.COLOR_ONLY)
			{
				details1 = new Text("jobCancellationReason.colorOnly");
			}
			else if (cancellationReason == JobCancellationReason.COMPATIBILITY)
			{
				details1 = new Text("jobCancellationReason.compatibility");
			}
			else if (cancellationReason == JobCancellationReason.MONO_ONLY)
			{
				details1 = new Text("jobCancellationReason.monoOnly");
			}
			else if (cancellationReason == JobCancellationReason.N_UP)
			{
				details1 = new Text("jobCancellationReason.nUp");
			}
			else if (cancellationReason == JobCancellationReason.REQUIRES_DUPLEX)
			{
				details1 = new Text("jobCancellationReason.requiresDuplex");
			}
			else if (cancellationReason == JobCancellationReason.SECURITY)
			{
				details1 = new Text("jobCancellationReason.security");
			}
			else if (cancellationReason == JobCancellationReason.SERVER_ERROR)
			{
				details1 = new Text("jobCancellationReason.serverError");
			}
			else if (cancellationReason == JobCancellationReason.ZERO_BALANCE)
			{
				details1 = new Text("jobCancellationReason.zeroBalance");
			}
			else 
			{
				// Any other reason, including a null one, since all the tests above compare by
				// identity, falls to the unknown text.
				details1 = new Text("jobCancellationReason.unknown");
			}

		}
			
		// Unlike the summary modal, this uses the ModalOk constructor that takes a single detail
		// line.
		return new ModalOk(window, listener, message, details1, "MODAL_OK");

	}
}
