package helpers;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Iterator;

import util.PrefsWriter;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static StringBuilder stringBuilderWith(char c) {
        return new StringBuilder().append(c);
    }

    /** The item's size options, in order: the selected one's position picks the combo entry. */
    public static Iterator sizeModifierItems(MenuItem item) {
        return PrefsWriter.modifierItemIterator(item);
    }
}
