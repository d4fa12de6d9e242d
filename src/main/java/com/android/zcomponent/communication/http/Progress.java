/*
 * Snapshot of a transfer: bytes done out of the total, a derived percentage and a speed figure.
 */
package com.android.zcomponent.communication.http;

public interface Progress {
	int percentage();

	float speed();

	long bytes();

	long totalBytes();
}
