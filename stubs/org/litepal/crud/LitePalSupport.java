// Stand-in for LitePal (not served by Maven Central): the model base class; save() inserts a row
// into the table of the model's class.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        // This always inserts a new row, whereas LitePal's save updates a model that was already
        // saved.
        return LitePal.insert(this);
    }
}
