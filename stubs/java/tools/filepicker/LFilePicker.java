// Stand-in for LFilePicker (leonHua's file picker, renamed into tools.filepicker in this app), written from the
// app's callers: a builder that starts LFilePickerActivity for a result. The result Intent carries
// "paths" (ArrayList<String> of the chosen files; empty in folder mode) and "path" (the chosen folder in folder
// mode, else the folder the files were chosen in).
package tools.filepicker;

import android.app.Activity;
import android.content.Intent;

public class LFilePicker {

    static final String EXTRA_START_PATH = "tools.filepicker.START_PATH";
    static final String EXTRA_MULTI_MODE = "tools.filepicker.MULTI_MODE";
    static final String EXTRA_FILTER = "tools.filepicker.FILTER";
    static final String EXTRA_CHOOSE_FILES = "tools.filepicker.CHOOSE_FILES";
    static final String EXTRA_IS_GREATER = "tools.filepicker.IS_GREATER";
    static final String EXTRA_FILE_SIZE = "tools.filepicker.FILE_SIZE";

    /** Result extra: the chosen files. */
    public static final String RESULT_PATHS = "paths";
    /** Result extra: the chosen folder (folder mode) or the folder of the chosen files. */
    public static final String RESULT_PATH = "path";

    private Activity activity;
    private int requestCode;
    private String startPath;
    private boolean multiMode = true;
    private String[] fileFilter;
    private boolean chooseFiles = true;
    private boolean isGreater = true;
    private long fileSize = 0;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The folder the picker opens in (default: external storage). */
    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    /** true: several files may be chosen; false: tapping a file returns it. */
    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    /** Only files whose name ends with one of these suffixes are listed (folders always are). */
    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    /** true: files are chosen; false: a folder is chosen. */
    public LFilePicker withChooseMode(boolean chooseFiles) {
        this.chooseFiles = chooseFiles;
        return this;
    }

    /** With withFileSize: true lists only files at least that large, false only files at most that large. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public void start() {
        // Activity only here; LFilePicker can also start from a fragment given with withFragment
        // or withSupportFragment.
        if (activity == null) {
            throw new IllegalStateException("withActivity() was not called");
        }
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(EXTRA_START_PATH, startPath);
        intent.putExtra(EXTRA_MULTI_MODE, multiMode);
        intent.putExtra(EXTRA_FILTER, fileFilter);
        intent.putExtra(EXTRA_CHOOSE_FILES, chooseFiles);
        intent.putExtra(EXTRA_IS_GREATER, isGreater);
        intent.putExtra(EXTRA_FILE_SIZE, fileSize);
        activity.startActivityForResult(intent, requestCode);
    }
}
