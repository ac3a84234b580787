// Stand-in for LFilePicker's picking screen (leonHua's LFilePickerActivity, renamed into tools.filepicker), written
// from the app's callers: lists the folders and the matching files of a folder; tapping a folder opens it, ".."
// goes up. File mode: single mode returns the tapped file, multi mode toggles files and "确定" returns them.
// Folder mode: "选择此文件夹" returns the folder shown. Results as described in LFilePicker.
package tools.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LFilePickerActivity extends Activity {

    private static final String PARENT_ENTRY = "..";

    private boolean multiMode;
    private String[] filter;
    private boolean chooseFiles;
    private boolean isGreater;
    private long fileSize;

    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private final Set<String> chosen = new LinkedHashSet<>();

    private TextView pathView;
    private ListView listView;
    private Button confirmButton;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multiMode = intent.getBooleanExtra(LFilePicker.EXTRA_MULTI_MODE, true);
        filter = intent.getStringArrayExtra(LFilePicker.EXTRA_FILTER);
        chooseFiles = intent.getBooleanExtra(LFilePicker.EXTRA_CHOOSE_FILES, true);
        isGreater = intent.getBooleanExtra(LFilePicker.EXTRA_IS_GREATER, true);
        fileSize = intent.getLongExtra(LFilePicker.EXTRA_FILE_SIZE, 0);
        String startPath = intent.getStringExtra(LFilePicker.EXTRA_START_PATH);
        currentDir = startPath != null ? new File(startPath) : Environment.getExternalStorageDirectory();
        if (!currentDir.isDirectory()) {
            currentDir = Environment.getExternalStorageDirectory();
        }

        // This stub builds the screen in code from a plain ListView and the platform's list-item
        // layouts. The library's picker uses its own layouts, with a toolbar, file icons and file
        // details; none of these exist here.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        pathView.setPadding(padding, padding, padding, padding);
        root.addView(pathView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        listView.setChoiceMode(chooseFiles && multiMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        confirmButton = new Button(this);
        confirmButton.setText(chooseFiles ? "确定" : "选择此文件夹");
        confirmButton.setVisibility(chooseFiles && !multiMode ? View.GONE : View.VISIBLE);
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setTitle(chooseFiles ? "选择文件" : "选择文件夹");

        adapter = new ArrayAdapter<>(this, chooseFiles && multiMode
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(position);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the button with nothing chosen still returns RESULT_OK with an empty
                // "paths" list. The library's picker instead shows a message and stays open.
                if (chooseFiles) {
                    finishWith(new ArrayList<>(chosen));
                } else {
                    finishWith(new ArrayList<String>());
                }
            }
        });
        showDir(currentDir);
    }

    private void onEntryClicked(int position) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            showDir(file);
            return;
        }
        if (!multiMode) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            finishWith(paths);
            return;
        }
        String path = file.getAbsolutePath();
        if (!chosen.remove(path)) {
            chosen.add(path);
        }
        listView.setItemChecked(position, chosen.contains(path));
        confirmButton.setText("确定(" + chosen.size() + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(LFilePicker.RESULT_PATHS, paths);
        result.putExtra(LFilePicker.RESULT_PATH, currentDir.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private void showDir(File dir) {
        currentDir = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> labels = new ArrayList<>();
        File parent = dir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            labels.add(PARENT_ENTRY);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File child : children) {
                if (child.isDirectory()) {
                    entries.add(child);
                    labels.add(child.getName() + "/");
                } else if (chooseFiles && accepts(child)) {
                    entries.add(child);
                    labels.add(child.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        listView.clearChoices();
        for (int i = 0; i < entries.size(); i++) {
            if (chosen.contains(entries.get(i).getAbsolutePath())) {
                listView.setItemChecked(i, true);
            }
        }
    }

    private boolean accepts(File file) {
        if (filter != null && filter.length > 0) {
            boolean matches = false;
            for (String suffix : filter) {
                if (file.getName().endsWith(suffix)) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                return false;
            }
        }
        if (fileSize > 0) {
            return isGreater ? file.length() >= fileSize : file.length() <= fileSize;
        }
        return true;
    }
}
