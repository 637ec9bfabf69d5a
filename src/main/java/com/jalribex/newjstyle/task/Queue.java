/*
 * A blocking FIFO. add appends under the object's monitor and notifies, and get waits on the same
 * monitor while the list is empty, so a taker sleeps until a producer adds.
 */
package com.jalribex.newjstyle.task;

import java.util.LinkedList;

/**
 * First-in first-out queue shared by the threads that add items and the BackgroundThread that
 * takes them.
 */
public class Queue<T> {

	private final LinkedList<T> items = new LinkedList<T>();

	/**
	 * Appends an item and wakes a thread waiting in get().
	 */
	public synchronized void add(T item) {
		items.addLast(item);
		notifyAll();
	}

	/**
	 * Waits until an item is there and takes it. An interrupt while waiting gives null.
	 */
	public synchronized T get() {
		while (items.isEmpty()) {
			try {
				wait();
			} catch (InterruptedException e) {
				return null;
			}
		}
		return items.removeFirst();
	}
}
