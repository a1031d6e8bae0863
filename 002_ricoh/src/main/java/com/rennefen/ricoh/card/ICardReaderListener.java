/*
 * Callback for a finished card read: gets either the card text or an error.
 */
package com.rennefen.ricoh.card;

public interface ICardReaderListener {

	public void receiveCard(String cardData);
	
	public void receiveError(String error);
	
}
