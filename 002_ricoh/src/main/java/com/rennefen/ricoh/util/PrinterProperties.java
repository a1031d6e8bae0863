/*
 * Answers the printer description interface for an embedded machine: computer name and driver
 * version are read from JVM system properties, the serial number from a SystemInfo instance made
 * once per object, and the other methods return fixed strings.
 */
package com.rennefen.ricoh.util;

import com.rennefen.models.copier.IPrinterProperties;

import jp.co.ricoh.dsdk.system.SystemInfo;

public class PrinterProperties implements IPrinterProperties {
  
  private SystemInfo systemInfo = new SystemInfo();

  public String getComputerName() {
    return System.getProperty("dsdk.machine.model.name");
  }

  public String getIpAddress() {
    return "";
  }

  public String getOperatingSystem() {
    return "Ricoh Embedded";
  }

  public String getPrintDriverName() {
    return "Ricoh Embedded";
  }

  public String getPrintDriverVersion() {
    return System.getProperty("dsdk.full.version");
  }

  public String getProcessName() {
    return "Ricoh Embedded";
  }

  public String getSerialNumber() {
    return systemInfo.getProperty("dsdk.machine.serialcode");
  }

}
