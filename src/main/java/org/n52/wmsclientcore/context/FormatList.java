package org.n52.wmsclientcore.context;

import java.util.ArrayList;

/**
 * The image formats a layer can be requested in.
 */
public class FormatList {

    private ArrayList<Format> _formatList = new ArrayList<Format>();

    public void addFormat(Format vFormat) {
        this._formatList.add(vFormat);
    }

    /**
     * All entries in list order; Castor reads them through this getter when it writes the list.
     */
    public Format[] getFormat() {
        return this._formatList.toArray(new Format[this._formatList.size()]);
    }

    public Format getFormat(int index) {
        return this._formatList.get(index);
    }

    public int getFormatCount() {
        return this._formatList.size();
    }
}
