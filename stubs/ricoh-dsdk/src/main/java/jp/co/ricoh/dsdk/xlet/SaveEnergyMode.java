/*
 * Stand-in of the device SDK (jp.co.ricoh.dsdk.xlet): marks an application that takes part in the
 * device's energy saving. The host runner pauses and resumes through the Xlet life cycle instead,
 * so no callback is declared here.
 */
package jp.co.ricoh.dsdk.xlet;

/**
 * An application that takes part in energy saving.
 */
public interface SaveEnergyMode {
}
