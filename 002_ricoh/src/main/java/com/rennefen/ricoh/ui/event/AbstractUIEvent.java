package com.rennefen.ricoh.ui.event;

/**
 * Base class for all event types that can be raised from
 * the UI layer.
 */
public class AbstractUIEvent {

}
