package com.nordatec.mnr.hism;

import android.support.v4.content.FileProvider;

import com.nordatec.mnr.hism.server.LoopbackOnly;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Robolectric runner for the app's tests: the backend stand-in (package {@code com.nordatec.mnr.hism.server}) is
 * loaded once by the JVM, not once per sandbox, so every test talks to the one server that {@code hism.server}
 * names and can read what it stored (SMS codes, posted records). Nothing the app opens leaves this machine
 * ({@link LoopbackOnly}), and each test starts FileProvider afresh.
 */
public class HismTestRunner extends RobolectricTestRunner {

    public HismTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        LoopbackOnly.install();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.nordatec.mnr.hism.server")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // FileProvider keeps the storage roots of its first use in a static cache; every test has its own folders
        Field roots = sandbox.bootstrappedClass(FileProvider.class).getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
