/*
 * Extends Robolectric's runner only to change the class-loader configuration built for each test
 * method.
 */
package com.jalribex.newjstyle;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs every test in Robolectric with tool.EcgNative kept out of the sandboxes: its native library
 * can load only once in a JVM.
 */
public class AppRunner extends RobolectricTestRunner {

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default configuration and adds EcgNative to the classes the sandbox does
		// not acquire. The class then comes from the ordinary loader and is shared by every
		// sandbox.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquireClass("com.jalribex.newjstyle.tool.EcgNative").build();
	}
}
