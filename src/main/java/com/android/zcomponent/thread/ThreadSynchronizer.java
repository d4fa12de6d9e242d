/*
 * Count-based latch: sync blocks until set has been called as many times as the semaphore value,
 * one by default, and reset starts the count over.
 */
package com.android.zcomponent.thread;

public class ThreadSynchronizer {
	private int _semaphore;

	private int _count;

	public ThreadSynchronizer() {
		this(1);
	}

	public ThreadSynchronizer(int semaphore) {
		_semaphore = semaphore;
	}

	public synchronized void reset() {
		_count = 0;
	}

	public synchronized void set() {
		_count++;
		if (_count == _semaphore) {
			notifyAll();
		}
	}

	/**
	 * Returns false if interrupted while waiting.
	 */
	public synchronized boolean sync() {
		try {
			while (_count < _semaphore) {
				wait();
			}
		} catch (InterruptedException ex) {
			return false;
		}

		return true;
	}
}
