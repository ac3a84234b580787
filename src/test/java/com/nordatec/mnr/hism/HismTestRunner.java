package com.nordatec.mnr.hism;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for the app's tests: the backend stand-in (package {@code com.nordatec.mnr.hism.server}) is
 * loaded once by the JVM, not once per sandbox, so every test talks to the one server that {@code hism.server}
 * names and can read what it stored (SMS codes, posted records).
 */
public class HismTestRunner extends RobolectricTestRunner {

    public HismTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.nordatec.mnr.hism.server")
                .build();
    }
}
