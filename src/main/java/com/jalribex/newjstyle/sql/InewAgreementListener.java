/*
 * Callbacks a listener implements to hear of connection and disconnection.
 */
package com.jalribex.newjstyle.sql;

public interface InewAgreementListener {
	void onconncet();
	void ondisconect();

}
