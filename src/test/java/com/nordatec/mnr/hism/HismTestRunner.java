package com.nordatec.mnr.hism;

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
 * ({@link LoopbackOnly}), and each test starts without an earlier test's cached Application.
 */
public class HismTestRunner extends RobolectricTestRunner {

    public HismTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in this package are loaded by the JVM's loader, not per sandbox, so their
        // statics, and the one server, are shared by every test.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.nordatec.mnr.hism.server")
                .build();
    }

    /**
     * Static caches that would keep an earlier test's Application, storage folders or screens (each test has its own),
     * and ButterKnife's click debounce, which a test that fails right after a click would leave off for the next ones.
     */
    private static final String[][] PER_TEST_STATICS = {
            {"android.support.v4.content.FileProvider", "sCache"},
            {"com.nordatec.mnr.hism.app.iexmport.ImportGeoManager", "instance"},
            {"com.nordatec.mnr.hism.app.sqllite.MyDataBase", "myDataBase"},
            {"com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager", "dbManager"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"butterknife.internal.DebouncingOnClickListener", "enabled"},
    };

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // super runs first so the sandbox's Application and classes exist before their statics are
        // reset.
        super.beforeTest(sandbox, method, bootstrappedMethod);
        for (String[] cache : PER_TEST_STATICS) {
            // bootstrappedClass gives the sandbox's copy of the class, the one the app's code
            // uses, not the JVM's. A listed class or field that does not exist fails every test.
            Field field = sandbox.bootstrappedClass(Class.forName(cache[0])).getDeclaredField(cache[1]);
            field.setAccessible(true);
            // A map is cleared in place rather than replaced. A boolean is set to true, which
            // turns ButterKnife's clicks back on.
            if (Map.class.isAssignableFrom(field.getType())) {
                ((Map<?, ?>) field.get(null)).clear();
            } else if (field.getType() == boolean.class) {
                field.set(null, true);
            } else {
                // A null singleton makes the app's next lookup build a fresh one for this test's
                // Application.
                field.set(null, null);
            }
        }
    }
}
