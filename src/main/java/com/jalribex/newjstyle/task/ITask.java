package com.jalribex.newjstyle.task;

/**
 * Interface of task.
 *
 */
public interface ITask {

	/**
	 * Runs on the BackgroundThread that dequeued it; returning ends that round.
	 */
	void task();
	
}
