package com.jalribex.newjstyle.task;

import android.util.Log;

/**
 * Background thread to execute tasks.
 */
public class BackgroundThread extends Thread {

	
	private static final String LOG_TAG = BackgroundThread.class
			.getSimpleName();

	/**
	 * it's the task queue..
	 */
	private Queue<ITask> queue;
	int index;

	public BackgroundThread(String name, Queue<ITask> queue) {

		super(name);
		this.queue = queue;

	}

	@Override
	public void run() {
		// Never returns; a null from the queue is only logged and the loop goes on to the next
		// round.
		for (;;) {
			// an interrupt only skips one round; the loop keeps running
			if (!Thread.interrupted()) {
				// dequeue.
				ITask task = this.queue.get();

				if (task != null) {
					Log.d(LOG_TAG, this.getName() + ": " + "task.task()");
					// execute the task.
					task.task();
				} else
					Log.w(LOG_TAG, this.getName() + ": " + "task is null.");
			}
		}
	}

}
