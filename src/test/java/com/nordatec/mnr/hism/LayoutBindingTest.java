/*
 * Reads every Java source under src/main/java as text, and for each view-binding file gathers the
 * layouts that its target class and related classes name. Each layout is inflated once with the
 * app theme, and every lookup's id must resolve in one of those layouts to a view of the declared
 * type. Problems are collected instead of failing at the first one, so a single run reports all of
 * them. A lower bound on the number of lookups checked keeps the test from passing when the
 * pattern matches nothing.
 */
package com.nordatec.mnr.hism;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every view a checked-in {@code X_ViewBinding} looks up must be in a layout that X (or a class that creates or
 * extends X) names, with a type the binding can cast to: each such layout is inflated with the app's theme.
 */
@RunWith(HismTestRunner.class)
public class LayoutBindingTest {

    /**
     * Group 1 is the id name and group 2 the optional cast type. For example,
     * Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class) yields
     * et_user and EditText.
     */
    private static final Pattern LOOKUP = Pattern.compile(
            "Utils\\.(?:findRequiredViewAsType|findRequiredView|castView)\\((?:source|view), R\\.id\\.(\\w+), \"[^\"]*\"(?:, (\\w+)\\.class)?");
    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");

    @Test
    public void everyBoundViewIsInItsLayoutWithACompatibleType() throws Exception {
        Map<String, String> sources = new HashMap<>();
        // The path is relative, so the test must run from the module root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                sources.put(file.toString(), new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
        // The bare Activity only supplies a context; the wrapper applies AppTheme so that theme
        // attributes in the layouts resolve.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
        // Shared by all bindings so each layout is inflated at most once; a layout that fails to
        // inflate is stored as null, reported once, and skipped afterwards.
        Map<String, View> inflated = new HashMap<>();
        List<String> faults = new ArrayList<>();
        int checked = 0;
        for (Map.Entry<String, String> binding : sources.entrySet()) {
            if (!binding.getKey().endsWith("_ViewBinding.java")) {
                continue;
            }
            // For example, .../LoginActivity_ViewBinding.java maps to .../LoginActivity.java and
            // the name LoginActivity.
            String target = binding.getKey().replace("_ViewBinding.java", ".java");
            String name = Paths.get(target).getFileName().toString().replace(".java", "");
            // the class's own layouts, its superclass's, and those of the classes that create it (an adapter names
            // its holder's row) or extend it (a base screen's subclasses name the layout)
            Set<String> layouts = layoutsOf(sources.get(target));
            // Captures the first "extends" between the class name and its opening brace; find(0)
            // restarts the search on each use, so group(1) is read fresh.
            Matcher parent = Pattern.compile("class " + name + "\\b[^{]*?extends (\\w+)").matcher(sources.get(target));
            for (Map.Entry<String, String> source : sources.entrySet()) {
                // Matched by substring in the source text; the superclass is matched by file name
                // only.
                if (source.getValue().contains("new " + name + "(") || source.getValue().contains("extends " + name)
                        || parent.find(0) && source.getKey().endsWith("/" + parent.group(1) + ".java")) {
                    layouts.addAll(layoutsOf(source.getValue()));
                }
            }
            List<View> roots = new ArrayList<>();
            for (String layout : layouts) {
                if (!inflated.containsKey(layout)) {
                    try {
                        // The layout id is read from the R.layout field; a missing field throws a
                        // checked exception that is not caught here and ends the test.
                        inflated.put(layout, inflater.inflate(R.layout.class.getField(layout).getInt(null), null));
                    } catch (RuntimeException e) {
                        inflated.put(layout, null);
                        faults.add(layout + " does not inflate: " + e);
                    }
                }
                if (inflated.get(layout) != null) {
                    roots.add(inflated.get(layout));
                }
            }
            Matcher lookup = LOOKUP.matcher(binding.getValue());
            while (lookup.find()) {
                checked++;
                // An id name absent from R.id throws NoSuchFieldException and stops the whole
                // test.
                int id = R.id.class.getField(lookup.group(1)).getInt(null);
                boolean found = false;
                for (View root : roots) {
                    View view = root.findViewById(id);
                    // A lookup with no cast only needs the view to exist. A cast such as TextView
                    // also accepts an AppCompatTextView, because isA walks the supertypes.
                    found |= view != null && (lookup.group(2) == null || isA(view.getClass(), lookup.group(2)));
                }
                if (!found) {
                    faults.add(name + ": " + lookup.group(1) + (lookup.group(2) == null ? "" : " as " + lookup.group(2)) + " in " + layouts);
                }
            }
        }
        // Keeps a pattern that stops matching the generated code from letting the test pass with
        // nothing checked.
        assertTrue("bound views checked: " + checked, checked > 1000);
        assertTrue(faults.size() + " bound views missing:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static Set<String> layoutsOf(String source) {
        Set<String> layouts = new LinkedHashSet<>();
        // A null source yields no layouts; LinkedHashSet drops repeats and keeps source order for
        // the fault message.
        Matcher matcher = LAYOUT.matcher(source == null ? "" : source);
        while (matcher.find()) {
            layouts.add(matcher.group(1));
        }
        return layouts;
    }

    /** Whether the class or one of its supertypes has the binding's simple type name. */
    private static boolean isA(Class<?> type, String simpleName) {
        // The recursion ends here: past Object, and for interfaces, getSuperclass() returns null.
        if (type == null) {
            return false;
        }
        if (type.getSimpleName().equals(simpleName)) {
            return true;
        }
        for (Class<?> face : type.getInterfaces()) {
            if (isA(face, simpleName)) {
                return true;
            }
        }
        return isA(type.getSuperclass(), simpleName);
    }
}
