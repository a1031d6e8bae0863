/*
 * Read-only view of a printing host: its computer name, operating system, print driver name and
 * version, IP address, serial number and process name.
 */
package com.rennefen.models.copier;

public interface IPrinterProperties
{
	public abstract String getComputerName();

	public abstract String getOperatingSystem();

	public abstract String getPrintDriverName();

	public abstract String getPrintDriverVersion();

	public abstract String getIpAddress();

	public abstract String getSerialNumber();

	public abstract String getProcessName();
}
