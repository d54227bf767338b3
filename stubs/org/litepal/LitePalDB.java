// Stand-in for LitePal's LitePalDB: a named, versioned database and the model classes it maps.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public final class LitePalDB {
    final String name;
    final int version;
    final List<String> classNames = new ArrayList<>();

    public LitePalDB(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addClassName(String className) {
        classNames.add(className);
    }
}
