/*
 * Bundles what one copier session works with: the Copier, lists of all fields and all paper sizes,
 * shared CommonSettings and a licensed flag. The lists start empty and are handed out and replaced
 * by reference.
 */
package com.rennefen.models.copier;

import com.rennefen.models.CommonSettings;

import java.util.ArrayList;
import java.util.List;

public class CopierSession {
	private Copier copier;
	private List allFields = new ArrayList();
	private List allSizes = new ArrayList();
	private CommonSettings settings;	
	/**
	 * False until setLicensed is called.
	 */
	private boolean isLicensed;
	
	public Copier getCopier() {
		return copier;
	}

	public List getAllFields() {
		return allFields;
	}

	public CommonSettings getSettings() {
		return settings;
	}

	public void setSettings(CommonSettings settings) {
		this.settings = settings;
	}

	public List getAllSizes() {
		return allSizes;
	}

	public void setCopier(Copier copier) {
		this.copier = copier;
	}

	public void setAllFields(List allFields) {
		this.allFields = allFields;
	}

	public void setAllSizes(List allSizes) {
		this.allSizes = allSizes;
	}

	public boolean isLicensed() {
		return isLicensed;
	}

	public void setLicensed(boolean isLicensed) {
		this.isLicensed = isLicensed;
	}

	/**
	 * Leaves out settings and the licensed flag, and prints the copier through Copier.toString.
	 */
	public String toString() {
		return new StringBuffer()
			.append("CopierSession [copier=")
			.append(copier)
			.append(", allFields=")
			.append(allFields)
			.append(", allSizes=")
			.append(allSizes)
			.append("]")
			.toString();
	}
}
