// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the files of a multipart POST: form field names and file paths.
package com.garsadex.ssl.service.https;

public class FileInfo {

    private final String[] names;
    private final String[] paths;

    public FileInfo(String[] names, String[] paths) {
        this.names = names != null ? names : new String[0];
        this.paths = paths != null ? paths : new String[0];
    }

    /** Two parallel arrays: [0] the field names, [1] the file paths. */
    public String[][] toArrays() {
        return new String[][]{names, paths};
    }
}
