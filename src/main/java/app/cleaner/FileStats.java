package app.cleaner;

import java.util.ArrayList;
import java.util.List;

/** Size and name of a scanned file, or the total size and list of a group of them. */
public class FileStats {
    public long size;
    public String name;
    public final List<FileStats> files = new ArrayList<>();
}
