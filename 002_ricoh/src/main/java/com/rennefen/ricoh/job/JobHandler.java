/*
 * Counts the pages a logged-in user produces on the device and saves them as jobs when the session
 * ends. start authenticates the user, registers for logout and registers with DetectionSystem.
 * Each detection event is routed by its type to a handler, which adds a one-page page set, black
 * and white or colour, to the single job kept for that activity type. stop, which also runs on
 * user logout, logs the user out and unregisters the listener. It then hands the collected jobs to
 * a background thread that saves them through the copier web service. The map of jobs is the state
 * shared between event handling and saving.
 */
package com.rennefen.ricoh.job;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.clientservices.service.ICopierWebApiService;
import com.rennefen.enums.ActivityTypes;
import com.rennefen.enums.TrackOption;
import com.rennefen.models.copier.IPrinterProperties;
import com.rennefen.models.job.EmbeddedSessionJob;
import com.rennefen.models.job.PageSet;
import com.rennefen.ricoh.MainXlet;
import com.rennefen.ricoh.auth.AuthManager;
import com.rennefen.ricoh.listeners.IUserLogoutListener;
import com.rennefen.ricoh.session.AbstractSession;
import com.rennefen.ricoh.util.PrinterProperties;
import com.rennefen.ricoh.util.RicohPaperSizeInfo;
import com.rennefen.util.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ricoh.dsdk.auth.external.ColorModeName;
import jp.co.ricoh.dsdk.auth.external.DetectionCopyEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionEventListener;
import jp.co.ricoh.dsdk.auth.external.DetectionFaxSendEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionPrinterEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionScannerEvent;
import jp.co.ricoh.dsdk.auth.external.DetectionSystem;
import jp.co.ricoh.dsdk.auth.external.DuplexModeName;

public class JobHandler implements DetectionEventListener, IUserLogoutListener {

	private AbstractDeviceConfiguration configuration;
	private ICopierWebApiService copierService;
	private IPrinterProperties printerProperties;
	private AbstractSession userSession;
	
	/**
	 * One EmbeddedSessionJob per ActivityTypes value, created on the first event of that type and
	 * removed all at once by clearCurrentJobs.
	 */
	private Map currentJobs;
	
	public JobHandler(AbstractSession userSession) {
		init(userSession);
	}
	
	private void init(AbstractSession userSession) {
		currentJobs = new HashMap();
		this.userSession = userSession;
		this.copierService = userSession.getCopierService();
		this.configuration = userSession.getEmbeddedSession();
		printerProperties = new PrinterProperties();
	}
	
	public void userLogout() {
		stop();
	}
	
	public void start() {
		AuthManager.getInstance().authenticateUserToDevice(userSession);
		AuthManager.getInstance().addUserLogoutListener(this);
		boolean result = DetectionSystem.addDetectionEventListener(this);
		LogManager.getLogger().debug(new StringBuffer().append("Added job handler as event listener (result: ").append(result).append(")").toString());
	}
	
	/**
	 * The listener is removed before the jobs are taken, so the map is emptied only after this
	 * handler has been unregistered from event delivery.
	 */
	public void stop() {
		AuthManager.getInstance().logoutUserFromDevice();
		boolean result = DetectionSystem.removeDetectionEventListener(this);
		LogManager.getLogger().debug(new StringBuffer().append("Removed job handler as event listener (result: ").append(result).append(")").toString());
		saveJobs();
	}
	
	private void saveJobs() {
		// The save runs on a thread in the xlet's thread group, so stop returns without waiting on
		// the web service.
		JobSaveRunner jobSaveRunner = new JobSaveRunner(clearCurrentJobs(), copierService, 
				(ThreadGroup) MainXlet.getCurrentContext().getXletProperty("jp.co.ricoh.dsdk.xlet.threadGroup"));
		jobSaveRunner.start();
	}
	
	public List clearCurrentJobs() {
		// The values are copied before clearing, so the returned list keeps the jobs while the map
		// starts empty for any later events.
		List jobs = new ArrayList(currentJobs.values());
		currentJobs.clear();
		return jobs;
	}
	
	public void receive(DetectionEvent event) {
		LogManager.getLogger().debug(new StringBuffer().append("detection event: ").append(event).toString());
		// Events of any other type are logged and otherwise ignored.
		if(event instanceof DetectionCopyEvent) {
			handleCopyEvent((DetectionCopyEvent) event);
		} else if(event instanceof DetectionFaxSendEvent) {
			handleFaxEvent((DetectionFaxSendEvent) event);
		} else if(event instanceof DetectionScannerEvent) {
			handleScannerEvent((DetectionScannerEvent) event);
		} else if(event instanceof DetectionPrinterEvent) {
			handlePrinterEvent((DetectionPrinterEvent) event);
		}
	}
	
	private void handleCopyEvent(DetectionCopyEvent event) {
		LogManager.getLogger().debug(new StringBuffer().append("copy event: ").append(event).toString());
		EmbeddedSessionJob job = getJob(ActivityTypes.COPY);
		// duplex
		if(DuplexModeName.CHARGE_FACE_2.equals(event.getDuplexMode())) {
			job.setDuplex(true);
		}
		RicohPaperSizeInfo ricohPaperSizeInfo = RicohPaperSizeInfo.findPapersize(event.getPaperSize());
		PageSet pageSet = job.addPageSetToJob(configuration, ActivityTypes.COPY, ricohPaperSizeInfo.getPricingPaperSize(configuration));
		// color
		LogManager.getLogger().trace(new StringBuffer().append("color mode: ").append(event.getColorMode()).toString());
		// Any colour mode other than CHARGE_BLACK is counted as a colour page, and each event adds
		// exactly one page.
		if(ColorModeName.CHARGE_BLACK.equals(event.getColorMode())) {
			pageSet.updateBwPageCount(1);
		} else {
			pageSet.updateColorPageCount(1);
		}
		LogManager.getLogger().debug(new StringBuffer().append("page set: ").append(pageSet).append(", (total page sets in job: ").append(job.totalPageSets()).append(")").toString());
	}
	
	private void handleFaxEvent(DetectionFaxSendEvent event) {
		EmbeddedSessionJob job = getJob(ActivityTypes.FAX);
		// Fax pages are priced as letter size and always counted as black and white, whatever the
		// event reports.
		RicohPaperSizeInfo ricohPaperSizeInfo = RicohPaperSizeInfo.findPapersize(RicohPaperSizeInfo.LETTER_PAPER_SIZE_ID);
		PageSet pageSet = job.addPageSetToJob(configuration, ActivityTypes.FAX, ricohPaperSizeInfo.getPricingPaperSize(configuration));
		pageSet.updateBwPageCount(1);
	}
	
	private void handleScannerEvent(DetectionScannerEvent event) {
		// fixed paper size code, the event's paper size is not used
		EmbeddedSessionJob job = getJob(ActivityTypes.SCAN);
		RicohPaperSizeInfo ricohPaperSizeInfo = RicohPaperSizeInfo.findPapersize(RicohPaperSizeInfo.LETTER_PAPER_SIZE_ID);
		PageSet pageSet = job.addPageSetToJob(configuration, ActivityTypes.SCAN, ricohPaperSizeInfo.getPricingPaperSize(configuration));
		if(ColorModeName.CHARGE_BLACK.equals(event.getColorMode())) {
			pageSet.updateBwPageCount(1);
		} else {
			pageSet.updateColorPageCount(1);
		}
	}
	
	private void handlePrinterEvent(DetectionPrinterEvent event) {
		EmbeddedSessionJob job = getJob(ActivityTypes.PRINT);
		// Unlike fax and scan, print and copy take the paper size from the event.
		RicohPaperSizeInfo ricohPaperSizeInfo = RicohPaperSizeInfo.findPapersize(event.getPaperSize());
		PageSet pageSet = job.addPageSetToJob(configuration, ActivityTypes.PRINT, ricohPaperSizeInfo.getPricingPaperSize(configuration));
		// color
		if(ColorModeName.CHARGE_BLACK.equals(event.getColorMode())) {
			pageSet.updateBwPageCount(1);
		} else {
			pageSet.updateColorPageCount(1);
		}
	}
	
	private EmbeddedSessionJob getJob(ActivityTypes activityType) {
		// Example: a copy event then a print event create two jobs, keyed COPY and PRINT, and a
		// second copy event reuses the COPY job.
		EmbeddedSessionJob job = (EmbeddedSessionJob) currentJobs.get(activityType);
		if(job == null) {
			job = new EmbeddedSessionJob(printerProperties);
			job.initialize(userSession, activityType);
			job.setCopies(1);
			currentJobs.put(activityType, job);
		}
		return job;
	}
	
	/**
	 * Saves a snapshot of the jobs one by one; it keeps its own copy of the list, so later changes
	 * to the handler's map do not affect it.
	 */
	private class JobSaveRunner extends Thread {
		
		private List currentJobs;
		private ICopierWebApiService service;
		
		JobSaveRunner(Collection jobs, ICopierWebApiService copierService, ThreadGroup threadGroup) {
			super(threadGroup, "JobSaveRunner");
			currentJobs = new ArrayList(jobs);
			service = copierService;
		}
		
		public void run() {
			LogManager.getLogger().debug("Starting job save run...");
			Iterator jobs = currentJobs.iterator();
			while(jobs.hasNext()) {
				EmbeddedSessionJob job = (EmbeddedSessionJob) jobs.next();
				// Jobs whose track option is IGNORE are skipped; a failure saving one job is
				// logged, and the remaining jobs are still tried.
				if(job.getTrackOption() != TrackOption.IGNORE) {
					LogManager.getLogger().debug(new StringBuffer().append("Job to save: ").append(job).toString());
					try {
						service.saveJob(job);
					} catch (Exception e) {
						LogManager.getLogger().error("Unexpected error when saving job.", e);
					} 
				} else {
					LogManager.getLogger().debug("Job not saved, activity type not set to be tracked");
				}
			}
		}
	}
}
